package brinoria.resume.maker.cvmaker.Fragment;

import java.util.Comparator;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;

/**
 * Sorts items by ascending title. The fragment field is not used in comparing.
 */
class ReferenceItemComparator implements Comparator<ResumeItem> {
    final ReferenceFragment fragment;

    ReferenceItemComparator(ReferenceFragment referenceFragment) {
        this.fragment = referenceFragment;
    }

    public int compare(ResumeItem lhs, ResumeItem rhs) {
        return lhs.getTitle().compareTo(rhs.getTitle());
    }
}
