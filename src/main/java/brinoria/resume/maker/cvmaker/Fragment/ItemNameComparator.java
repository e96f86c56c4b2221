package brinoria.resume.maker.cvmaker.Fragment;

import java.util.Comparator;

import brinoria.resume.maker.cvmaker.ProfileItem;

/**
 * Orders resume items by title with String.compareTo, so the order is case-sensitive and uppercase
 * letters sort before lowercase; the host reference is kept but never read here.
 */
class ItemNameComparator implements Comparator<ProfileItem.ResumeItem> {
    final ProfileListFragment host;

    ItemNameComparator(ProfileListFragment owner) {
        host = owner;
    }

    @Override
    public int compare(ProfileItem.ResumeItem o1, ProfileItem.ResumeItem o2) {
        return o1.getTitle().compareTo(o2.getTitle());
    }
}
