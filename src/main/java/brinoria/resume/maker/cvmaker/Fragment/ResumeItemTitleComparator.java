/*
 * Orders resume items by title with String.compareTo. That comparison is case-sensitive and goes
 * by char value, so "Zed" sorts before "alpha".
 */
package brinoria.resume.maker.cvmaker.Fragment;

import java.util.Comparator;

import brinoria.resume.maker.cvmaker.ProfileItem;

class ResumeItemTitleComparator implements Comparator<ProfileItem.ResumeItem> {
    @Override
    public int compare(ProfileItem.ResumeItem resumeItem, ProfileItem.ResumeItem resumeItem2) {
        return resumeItem.getTitle().compareTo(resumeItem2.getTitle());
    }
}
