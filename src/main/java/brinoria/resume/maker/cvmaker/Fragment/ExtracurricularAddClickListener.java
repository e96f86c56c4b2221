package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * The section is saved before it is refreshed and reloaded, so the reload shows the row just
 * added. Swapping the order would show stale data.
 */
class ExtracurricularAddClickListener implements View.OnClickListener {

    ExtracurricularAddClickListener(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    final AchievementFragment fragment;

    public void onClick(View v) {
        fragment.saveSection("extracurricular_table", "extracurricular", fragment.sectionTitle, fragment.sectionDetail, fragment.sectionContainer);
        fragment.refreshSection();
        fragment.loadSection(fragment.sectionContainer, fragment.sectionTarget, "extracurricular_table", "extracurricular", fragment.sectionTitle, fragment.sectionDetail);
    }
}
