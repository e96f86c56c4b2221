/*
 * Orders resume items by value text with the case-sensitive String.compareTo, so uppercase sorts
 * first, for example Zoo before apple.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import java.util.Comparator;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;

class ProjectValueComparator implements Comparator<ResumeItem> {
    ProjectValueComparator(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    final ProjectFragment fragment;

    public int compare(ResumeItem a, ResumeItem b) {
        return a.getValue().compareTo(b.getValue());
    }
}
