package brinoria.resume.maker.cvmaker.Fragment;

import java.util.Comparator;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;

/**
 * Orders items by their value text, case-sensitively, through String.compareTo. The listOwner
 * field is stored but not read in compare.
 */
class ItemValueComparator implements Comparator<ResumeItem> {
    ItemValueComparator(ItemSorter listOwner) {
        this.listOwner = listOwner;
    }

    final ItemSorter listOwner;

    public int compare(ResumeItem a, ResumeItem b) {
        return a.getValue().compareTo(b.getValue());
    }
}
