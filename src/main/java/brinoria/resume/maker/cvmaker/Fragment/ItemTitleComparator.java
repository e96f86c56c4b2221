/*
 * Sorts ResumeItem objects by title in ascending, case-sensitive String.compareTo order; a null
 * title throws NullPointerException.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import java.util.Comparator;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;

class ItemTitleComparator implements Comparator<ResumeItem> {
    public int compare(ResumeItem left, ResumeItem right) {
        return left.getTitle().compareTo(right.getTitle());
    }
}
