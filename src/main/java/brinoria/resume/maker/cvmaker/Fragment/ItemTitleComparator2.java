package brinoria.resume.maker.cvmaker.Fragment;

import java.util.Comparator;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;

/**
 * Sorts list items by ascending sort key. The fragment field is not used in comparing.
 */
class ItemTitleComparator2 implements Comparator<ResumeItem> {
    final ResumeListFragment fragment;

    ItemTitleComparator2(ResumeListFragment resumeListFragment) {
        this.fragment = resumeListFragment;
    }


    public int compare(ResumeItem itemLeft, ResumeItem itemRight) {
        return itemLeft.getSortKey().compareTo(itemRight.getSortKey());
    }
}
