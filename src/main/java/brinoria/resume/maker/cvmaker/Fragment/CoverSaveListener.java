/*
 * Checks and saves the cover letter form of a CoverLetterFragment when its save button is clicked.
 * The date, address and body fields are checked in that order. The first empty one gets an error
 * message and focus, so at most one error shows per click. Once all three hold text, the address
 * and body are turned into HTML and written to cover_table under the profile id and app language
 * from the fragment's shared preference. The row is inserted or updated, a toast reports which,
 * and the button label switches to the update text.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.text.Html;
import android.util.Log;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class CoverSaveListener implements View.OnClickListener {
    final CoverLetterFragment fragment;

    CoverSaveListener(CoverLetterFragment coverLetterFragment) {
        this.fragment = coverLetterFragment;
    }

    @Override
    public void onClick(View v) {
        String spdate2 = this.fragment.dateEdit.getText().toString().trim();
        String spadd = this.fragment.addressEdit.getText().toString().trim();
        String spbody = this.fragment.bodyEdit.getText().toString().trim();
        // The values were trimmed, so a field holding only spaces counts as empty here.
        if (spdate2.equals("")) {
            this.fragment.dateEdit.setError("" + CoverLetterFragment.context.getResources().getString(R.string.enter_cover_date));
            this.fragment.dateEdit.requestFocus();
        } else if (spadd.equals("")) {
            this.fragment.addressEdit.setError("" + CoverLetterFragment.context.getResources().getString(R.string.enter_cover_address));
            this.fragment.addressEdit.requestFocus();
        } else if (spbody.equals("")) {
            this.fragment.bodyEdit.setError("" + CoverLetterFragment.context.getResources().getString(R.string.enter_cover_body));
            this.fragment.bodyEdit.requestFocus();
        } else {
            // Html.toHtml turns the body's styled spans into markup, so formatting applied in the
            // editor is stored along with the text.
            String myHtml_span = Html.toHtml(this.fragment.bodyEdit.getText());
            Log.e("***********", myHtml_span);
            this.fragment.hideKeyboard();
            // Insert a cover letter for this profile and language if none exists yet, otherwise update it
            if (this.fragment.database.rawQuery("Select profile_id from cover_table where profile_id='" + this.fragment.sharedPreference.getString(CoverLetterFragment.context, "profile_id") + "' and lang='" + this.fragment.sharedPreference.getString(CoverLetterFragment.context, "app_language") + "'", null).getCount() == 0) {
                // Single quotes are doubled so they cannot end the SQL string literal. The date is
                // stored as the untrimmed raw field text, while the address goes through
                // Html.toHtml like the body.
                this.fragment.database.execSQL("INSERT INTO cover_table " + "(profile_id, date, address, body,lang) " + "VALUES " + "('" + this.fragment.sharedPreference.getString(CoverLetterFragment.context, "profile_id") + "', '" + this.fragment.dateEdit.getText().toString().replaceAll("'", "''") + "', " + "'" + Html.toHtml(this.fragment.addressEdit.getText()).replaceAll("'", "''") + "', " + "'" + myHtml_span.replaceAll("'", "''") + "','" + this.fragment.sharedPreference.getString(CoverLetterFragment.context, "app_language") + "');");
                ToastUtil.showToast(CoverLetterFragment.context, "" + CoverLetterFragment.context.getResources().getString(R.string.saved));
                // With a row now present, later clicks take the update path below. The return
                // keeps this click from also running that update.
                this.fragment.saveButton.setText("" + this.fragment.getResources().getString(R.string.update));
                return;
            }
            // Reached only when a row for this profile and language already exists. It overwrites
            // date, address and body, doubling quotes the same way as the insert.
            this.fragment.database.execSQL("UPDATE cover_table SET date = '" + this.fragment.dateEdit.getText().toString().replaceAll("'", "''") + "', " + "address = '" + Html.toHtml(this.fragment.addressEdit.getText()).replaceAll("'", "''") + "', " + "body = '" + myHtml_span.replaceAll("'", "''") + "' " + "WHERE profile_id = '" + this.fragment.sharedPreference.getString(CoverLetterFragment.context, "profile_id") + "' and lang='" + this.fragment.sharedPreference.getString(CoverLetterFragment.context, "app_language") + "';");
            ToastUtil.showToast(CoverLetterFragment.context, "" + CoverLetterFragment.context.getResources().getString(R.string.updated));
            this.fragment.saveButton.setText("" + this.fragment.getResources().getString(R.string.update));
        }
    }
}
