/*
 * Orders items with String.compareTo on their titles, which is case-sensitive and goes by
 * character code, so "Zeta" sorts before "alpha".
 */
package brinoria.resume.maker.cvmaker.Fragment;

import java.util.Comparator;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;

/**
 * Sorts list items by ascending title.
 */
class ItemTitleComparator2 implements Comparator<ResumeItem> {
    public int compare(ResumeItem itemLeft, ResumeItem itemRight) {
        return itemLeft.getTitle().compareTo(itemRight.getTitle());
    }
}
