/*
 * Saves the five sections of the achievement screen, then sets the save button label and the save
 * preference. Each section goes through AchievementFragment.saveToTable with its table name, key,
 * data, ids and items. While the save preference is first, the click queries all five tables for
 * rows of the current profile_id and app_language. Any row found moves the flag to two, shows the
 * saved toast and labels the button Update. With no rows the flag stays first and the button says
 * Save; once the flag holds anything else, each click shows the updated toast instead.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class AchievementSaveClickListener implements View.OnClickListener {
    final AchievementFragment fragment;

    AchievementSaveClickListener(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.hideKeyboard();
        // The five saves run before the row checks below, so those checks see whatever rows the
        // saves leave in the tables.
        fragment.saveToTable("achievement_table", "achieve", fragment.achieveData, fragment.achieveIds, fragment.achieveItems);
        fragment.saveToTable("industrial_table", "industrial", fragment.industrialData, fragment.industrialIds, fragment.industrialItems);
        fragment.saveToTable("inplant_table", "inplant", fragment.inplantData, fragment.inplantIds, fragment.inplantItems);
        fragment.saveToTable("cocurricular_table", "cocurricular", fragment.cocurricularData, fragment.cocurricularIds, fragment.cocurricularItems);
        fragment.saveToTable("extracurricular_table", "extracurricular", fragment.extracurricularData, fragment.extracurricularIds, fragment.extracurricularItems);
        fragment.hideKeyboard();

        // Any value other than first, including the two written below, takes the update branch at
        // the end.
        if (fragment.prefs.getString(AchievementFragment.activity, "save").equals("first")) {
            // Each query matches the stored profile_id and app_language; only the row count is
            // used, no column is read.
            Cursor achievements = fragment.database.rawQuery("Select profile_id from achievement_table where profile_id='" + fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "' and lang='" + fragment.prefs.getString(AchievementFragment.activity, "app_language") + "'", null);
            Cursor industrial = fragment.database.rawQuery("Select profile_id from industrial_table where profile_id='" + fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "' and lang='" + fragment.prefs.getString(AchievementFragment.activity, "app_language") + "'", null);
            Cursor inplant = fragment.database.rawQuery("Select profile_id from inplant_table where profile_id='" + fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "' and lang='" + fragment.prefs.getString(AchievementFragment.activity, "app_language") + "'", null);
            Cursor cocurricular = fragment.database.rawQuery("Select profile_id from cocurricular_table where profile_id='" + fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "' and lang='" + fragment.prefs.getString(AchievementFragment.activity, "app_language") + "'", null);
            Cursor extracurricular = fragment.database.rawQuery("Select profile_id from extracurricular_table where profile_id='" + fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "' and lang='" + fragment.prefs.getString(AchievementFragment.activity, "app_language") + "'", null);

            // The tables are tried in order and every matching branch does the same three things,
            // so one row in any table is enough: with no achievement rows and one inplant row, the
            // inplant branch sets two, shows the toast and labels the button Update.
            if (achievements.getCount() > 0) {
                fragment.prefs.putString(AchievementFragment.activity, "save", "two");
                ToastUtil.showToast(AchievementFragment.activity, "" + AchievementFragment.activity.getResources().getString(R.string.achievesave));
                fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.update));
            } else if (achievements.getCount() > 0) {
                fragment.prefs.putString(AchievementFragment.activity, "save", "two");
                ToastUtil.showToast(AchievementFragment.activity, "" + AchievementFragment.activity.getResources().getString(R.string.achievesave));
                fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.update));
            } else if (industrial.getCount() > 0) {
                fragment.prefs.putString(AchievementFragment.activity, "save", "two");
                ToastUtil.showToast(AchievementFragment.activity, "" + AchievementFragment.activity.getResources().getString(R.string.achievesave));
                fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.update));
            } else if (inplant.getCount() > 0) {
                fragment.prefs.putString(AchievementFragment.activity, "save", "two");
                ToastUtil.showToast(AchievementFragment.activity, "" + AchievementFragment.activity.getResources().getString(R.string.achievesave));
                fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.update));
            } else if (cocurricular.getCount() > 0) {
                fragment.prefs.putString(AchievementFragment.activity, "save", "two");
                ToastUtil.showToast(AchievementFragment.activity, "" + AchievementFragment.activity.getResources().getString(R.string.achievesave));
                fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.update));
            } else if (extracurricular.getCount() > 0) {
                fragment.prefs.putString(AchievementFragment.activity, "save", "two");
                ToastUtil.showToast(AchievementFragment.activity, "" + AchievementFragment.activity.getResources().getString(R.string.achievesave));
                fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.update));
            } else {
                // With all five tables empty the flag stays first and no toast appears, so the
                // next click runs these queries again.
                fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.save));
            }
            // All five cursors are closed whichever branch ran; they are opened only on this
            // first-save path.
            achievements.close();
            industrial.close();
            inplant.close();
            cocurricular.close();
            extracurricular.close();
        } else {
            // Writing two keeps later clicks on this branch; nothing in this listener sets the
            // flag back to first.
            fragment.prefs.putString(AchievementFragment.activity, "save", "two");
            ToastUtil.showToast(AchievementFragment.activity, "" + AchievementFragment.activity.getResources().getString(R.string.achieveupdate));
            fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.update));
        }
    }
}
