package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * The section is saved before it is redrawn from its table, so the redraw shows the row just
 * added. Swapping the order would show stale data.
 */
class ExtracurricularAddClickListener implements View.OnClickListener {

    ExtracurricularAddClickListener(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    final AchievementFragment fragment;

    public void onClick(View v) {
        fragment.saveToTable("extracurricular_table", "extracurricular", fragment.extracurricularData, fragment.extracurricularIds, fragment.extracurricularItems);
        fragment.hideKeyboard();
        fragment.fillLayout(fragment.extracurricularItems, fragment.extracurricularLayout, "extracurricular_table", "extracurricular", fragment.extracurricularData, fragment.extracurricularIds);
    }
}
