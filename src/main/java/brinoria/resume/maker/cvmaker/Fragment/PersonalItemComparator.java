/*
 * Sorts items by title with case-sensitive String.compareTo, so uppercase letters sort before
 * lowercase. The fragment passed in is stored but not used in comparing.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import java.util.Comparator;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;

class PersonalItemComparator implements Comparator<ResumeItem> {
    final PersonalInfoFragment fragment;

    PersonalItemComparator(PersonalInfoFragment personalInfoFragment) {
        this.fragment = personalInfoFragment;
    }

    public int compare(ResumeItem lhs, ResumeItem rhs) {
        return lhs.getTitle().compareTo(rhs.getTitle());
    }
}
