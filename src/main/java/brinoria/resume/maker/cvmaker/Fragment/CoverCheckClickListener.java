/*
 * Toggles the cover-letter checkbox of the photo fragment and stores its state under "cover_check"
 * in the fragment's preferences. Unchecking always succeeds. Checking succeeds only when
 * cover_table holds a row for the current profile_id and app_language; otherwise the box stays
 * unchecked and a toast appears.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class CoverCheckClickListener implements View.OnClickListener {
    final PhotoFragment fragment;
    final CheckBox coverDialogCheck;

    CoverCheckClickListener(PhotoFragment photoFragment, CheckBox checkBox) {
        this.fragment = photoFragment;
        this.coverDialogCheck = checkBox;
    }

    @Override
    public void onClick(View v) {
        // A click on a checked box unchecks it without querying the database.
        if (this.coverDialogCheck.isChecked()) {
            this.coverDialogCheck.setChecked(false);
            this.fragment.preferences.putBoolean(PhotoFragment.activity, "cover_check", false);
            return;
        }
        Cursor cover = this.fragment.database.rawQuery("select * from cover_table where profile_id='" + this.fragment.preferences.getString(PhotoFragment.activity, "profile_id") + "' and lang='" + this.fragment.preferences.getString(PhotoFragment.activity, "app_language") + "'", null);
        if (cover.getCount() > 0) {
            this.coverDialogCheck.setChecked(true);
            this.fragment.preferences.putBoolean(PhotoFragment.activity, "cover_check", true);
        } else {
            // With no letter saved for this profile and language, the stored cover_check flag is
            // not written.
            this.coverDialogCheck.setChecked(false);
            ToastUtil.showToast(PhotoFragment.activity, this.fragment.getResources().getString(R.string.no_letter) + "");
        }
        cover.close();
    }
}
