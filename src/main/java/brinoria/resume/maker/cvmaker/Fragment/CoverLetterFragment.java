/*
 * Loads the cover letter of the current profile and language into three fields and hands saving,
 * date picking and preset choosing to listener classes that receive this fragment. On each
 * creation it first checks cover_body_table for the current language and seeds it if it is empty;
 * later views find the rows and skip that step. onActionClicked shows the presets as a tappable
 * list, turning their stored HTML back into plain text.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.listeners.OptionAdapter;

/**
 * Screen for the cover letter (date, address, body), stored per profile and language in
 * cover_table. The body can be taken from the preset letters of cover_body_table, which this
 * screen fills from R.array.cover_bodies the first time a language has none.
 */
public class CoverLetterFragment extends EntryFragment {
    /** Static so the listener classes in this package can reach the host activity. */
    static Activity context;
    SQLiteDatabase database;
    PrefsHelper sharedPreference = new PrefsHelper();
    EditText dateEdit, addressEdit, bodyEdit;
    Button saveButton;
    /**
     * Starts at the current date and time when the fragment object is constructed.
     */
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener dateSetListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_cover_letter, container, false);
        dateEdit = view.findViewById(R.id.cover_date);
        addressEdit = view.findViewById(R.id.cover_address);
        bodyEdit = view.findViewById(R.id.cover_body);
        saveButton = view.findViewById(R.id.cover_save);
        database = context.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);
        // Read once and used both for seeding and for loading the letter below.
        String lang = sharedPreference.getString(context, "app_language");
        // title_id is selected only so the rows can be counted; the cursor is closed without being
        // read.
        Cursor letters = database.rawQuery("Select title_id from cover_body_table where lang=?", new String[]{lang});
        if (letters.getCount() == 0) {
            // Stored as HTML, like the saved bodies: the line breaks survive Html.fromHtml.
            for (String letter : getResources().getStringArray(R.array.cover_bodies)) {
                // Each string of R.array.cover_bodies becomes one row, in array order.
                database.execSQL("INSERT INTO cover_body_table (cover_body, lang) VALUES (?, ?)", new String[]{Html.toHtml(new SpannedString(letter)), lang});
            }
        }
        letters.close();
        // Only the first matching row is read, through moveToFirst. The date is shown as stored,
        // while the address and body are HTML turned back into text.
        Cursor c = database.rawQuery("Select * from cover_table where profile_id=? and lang=?", new String[]{sharedPreference.getString(context, "profile_id"), lang});
        if (c.moveToFirst()) {
            dateEdit.setText(c.getString(c.getColumnIndex("date")));
            // trim drops the spaces and line breaks left around the text by the HTML conversion.
            addressEdit.setText(Html.fromHtml(c.getString(c.getColumnIndex("address"))).toString().trim());
            bodyEdit.setText(Html.fromHtml(c.getString(c.getColumnIndex("body"))).toString().trim());
            // The label shows whether a letter is already stored for this profile and language.
            saveButton.setText(R.string.update);
        } else {
            saveButton.setText(R.string.save);
        }
        c.close();
        // Created after the fields are filled; each listener receives this fragment, so they work
        // on these fields and this database.
        dateSetListener = new DatePickListener(this);
        view.findViewById(R.id.cover_sel_date).setOnClickListener(new DatePickerShowClick(this));
        view.findViewById(R.id.cover_choose).setOnClickListener(new FragmentClickListener(this));
        saveButton.setOnClickListener(new CoverSaveListener(this));
        return view;
    }

    /** Offers the preset letters of the current language; the tapped one becomes the body. */
    public void onActionClicked() {
        // A full-screen translucent dialog that reuses the objective list layout; the tab strip is
        // hidden because there is only one list here.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_objective);
        dialog.setOnCancelListener(new DialogCancelListener(this));
        dialog.findViewById(R.id.tabs).setVisibility(View.GONE);
        // Listed in the query order CoverItemClickListener reads back by position.
        List<String> letters = new ArrayList<>();
        // Uses the current language setting, so it lists the presets seeded for that language in
        // onCreateView.
        Cursor c = database.rawQuery("Select cover_body from cover_body_table where lang=?", new String[]{sharedPreference.getString(context, "app_language")});
        while (c.moveToNext()) {
            // The same conversion as the body in onCreateView, so a chosen preset reads like a
            // loaded letter.
            letters.add(Html.fromHtml(c.getString(0)).toString().trim());
        }
        c.close();
        ListView list = dialog.findViewById(R.id.obj_list);
        list.setAdapter(new OptionAdapter(context, R.layout.option_row, letters));
        list.setOnItemClickListener(new CoverItemClickListener(this, dialog));
        dialog.findViewById(R.id.closefile).setOnClickListener(new CloseDialogClick(this, dialog));
        // The close button and dismissal are both routed to listeners that receive this fragment,
        // and the close button also receives the dialog.
        dialog.setOnDismissListener(new FragmentDismissListener(this));
        dialog.show();
    }

    /** Back asks before leaving; yes finishes the editor, no closes the dialog. */
    @Override
    public void onBackPressed() {
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.yes).setOnClickListener(new FinishAndDismissClick(this, dialog));
        dialog.findViewById(R.id.no).setOnClickListener(new DismissDialogClick(this, dialog));
        dialog.show();
    }
}
