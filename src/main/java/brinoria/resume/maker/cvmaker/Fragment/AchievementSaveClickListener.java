package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

/**
 * Saves all five activity sections at once and then updates the save state and button label.
 */
class AchievementSaveClickListener implements View.OnClickListener {
    final AchievementFragment fragment;

    AchievementSaveClickListener(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.hideKeyboard();
        // Each section is saved to its own table; the order does not affect the result.
        fragment.saveToTable("achievement_table", "achieve", fragment.achieveData, fragment.achieveIds, fragment.achieveItems);
        fragment.saveToTable("industrial_table", "industrial", fragment.industrialData, fragment.industrialIds, fragment.industrialItems);
        fragment.saveToTable("inplant_table", "inplant", fragment.inplantData, fragment.inplantIds, fragment.inplantItems);
        fragment.saveToTable("cocurricular_table", "cocurricular", fragment.cocurricularData, fragment.cocurricularIds, fragment.cocurricularItems);
        fragment.saveToTable("extracurricular_table", "extracurricular", fragment.extracurricularData, fragment.extracurricularIds, fragment.extracurricularItems);
        fragment.hideKeyboard();

        // "first" means nothing has been saved before. The button changes to "update" only if at
        // least one of the five tables now holds a row for this profile and language.
        if (fragment.prefs.getString(AchievementFragment.activity, "save").equals("first")) {
            Cursor c2 = fragment.database.rawQuery("Select profile_id from achievement_table where profile_id='" + fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "' and lang='" + fragment.prefs.getString(AchievementFragment.activity, "app_language") + "'", null);
            Cursor c3 = fragment.database.rawQuery("Select profile_id from industrial_table where profile_id='" + fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "' and lang='" + fragment.prefs.getString(AchievementFragment.activity, "app_language") + "'", null);
            Cursor c4 = fragment.database.rawQuery("Select profile_id from inplant_table where profile_id='" + fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "' and lang='" + fragment.prefs.getString(AchievementFragment.activity, "app_language") + "'", null);
            Cursor c5 = fragment.database.rawQuery("Select profile_id from cocurricular_table where profile_id='" + fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "' and lang='" + fragment.prefs.getString(AchievementFragment.activity, "app_language") + "'", null);
            Cursor c6 = fragment.database.rawQuery("Select profile_id from extracurricular_table where profile_id='" + fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "' and lang='" + fragment.prefs.getString(AchievementFragment.activity, "app_language") + "'", null);

            if (c2.getCount() > 0) {
                fragment.prefs.putString(AchievementFragment.activity, "save", "two");
                ToastUtil.showToast(AchievementFragment.activity, "" + AchievementFragment.activity.getResources().getString(R.string.achievesave));
                fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.update));
            } else if (c2.getCount() > 0) {
                fragment.prefs.putString(AchievementFragment.activity, "save", "two");
                ToastUtil.showToast(AchievementFragment.activity, "" + AchievementFragment.activity.getResources().getString(R.string.achievesave));
                fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.update));
            } else if (c3.getCount() > 0) {
                fragment.prefs.putString(AchievementFragment.activity, "save", "two");
                ToastUtil.showToast(AchievementFragment.activity, "" + AchievementFragment.activity.getResources().getString(R.string.achievesave));
                fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.update));
            } else if (c4.getCount() > 0) {
                fragment.prefs.putString(AchievementFragment.activity, "save", "two");
                ToastUtil.showToast(AchievementFragment.activity, "" + AchievementFragment.activity.getResources().getString(R.string.achievesave));
                fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.update));
            } else if (c5.getCount() > 0) {
                fragment.prefs.putString(AchievementFragment.activity, "save", "two");
                ToastUtil.showToast(AchievementFragment.activity, "" + AchievementFragment.activity.getResources().getString(R.string.achievesave));
                fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.update));
            } else if (c6.getCount() > 0) {
                fragment.prefs.putString(AchievementFragment.activity, "save", "two");
                ToastUtil.showToast(AchievementFragment.activity, "" + AchievementFragment.activity.getResources().getString(R.string.achievesave));
                fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.update));
            } else {
                fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.save));
            }
            c2.close();
            c3.close();
            c4.close();
            c5.close();
            c6.close();
        } else {
            fragment.prefs.putString(AchievementFragment.activity, "save", "two");
            ToastUtil.showToast(AchievementFragment.activity, "" + AchievementFragment.activity.getResources().getString(R.string.achieveupdate));
            fragment.saveButton.setText("" + AchievementFragment.activity.getResources().getString(R.string.update));
        }
    }
}
