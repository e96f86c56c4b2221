/*
 * Fills the cover letter body with the template picked from a list, then closes the picker dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.database.Cursor;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

class CoverItemClickListener implements AdapterView.OnItemClickListener {
    final CoverLetterFragment fragment;
    final Dialog dialog;

    CoverItemClickListener(CoverLetterFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        fragment.bodyEdit.setText("");
        // The list position doubles as the cursor row, so the picker must list this language's
        // cover_body_table rows in the same order.
        Cursor cursor=fragment.database.rawQuery("Select * from cover_body_table where lang='"+fragment.sharedPreference.getString(CoverLetterFragment.context,"app_language")+"'",null);
        cursor.moveToPosition(position);
        if (cursor.getCount() > 0) {
            // Html.fromHtml turns stored markup into plain text, e.g. '<b>Dear</b>' becomes
            // 'Dear', before it goes into the editor.
            fragment.bodyEdit.setText("" + Html.fromHtml(cursor.getString(cursor.getColumnIndex("cover_body"))).toString());
            fragment.bodyEdit.setError(null);
        }
        cursor.close();
        dialog.dismiss();
    }
}
