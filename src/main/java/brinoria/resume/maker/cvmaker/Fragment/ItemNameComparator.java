package brinoria.resume.maker.cvmaker.Fragment;

import java.util.Comparator;

import brinoria.resume.maker.cvmaker.ProfileItem;

/**
 * Orders resume items by title with String.compareTo, so the order is case-sensitive and uppercase
 * letters sort before lowercase.
 */
class ItemNameComparator implements Comparator<ProfileItem.ResumeItem> {
    @Override
    public int compare(ProfileItem.ResumeItem o1, ProfileItem.ResumeItem o2) {
        return o1.getTitle().compareTo(o2.getTitle());
    }
}
