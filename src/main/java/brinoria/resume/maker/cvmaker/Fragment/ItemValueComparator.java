package brinoria.resume.maker.cvmaker.Fragment;

import java.util.Comparator;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;

/**
 * Orders items by their value text, case-sensitively, through String.compareTo.
 */
class ItemValueComparator implements Comparator<ResumeItem> {
    public int compare(ResumeItem a, ResumeItem b) {
        return a.getValue().compareTo(b.getValue());
    }
}
