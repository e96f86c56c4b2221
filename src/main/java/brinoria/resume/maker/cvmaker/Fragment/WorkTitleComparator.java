/*
 * Orders ResumeItem objects by title using String.compareTo, which is ascending, case-sensitive
 * and compares UTF-16 code units.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import java.util.Comparator;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;

    class WorkTitleComparator implements Comparator<ResumeItem> {

        final WorkFragment owner;

        WorkTitleComparator(WorkFragment ownerRef){
            this.owner=ownerRef;
        }
        public int compare(ResumeItem left, ResumeItem right) {
            // Uppercase sorts before lowercase, so "Zeta Labs" comes before "acme".
            return left.getTitle().compareTo(right.getTitle());
        }
    }
