/*
 * Lists the resume templates by title and opens an options dialog for the one tapped. onCreateView
 * opens the shared database and fills the adapter with the resolved TITLES strings. Each row's
 * listener calls back into selectResume, which first runs loadProfile so the option listeners can
 * see what the profile holds. The static activity and the database are set only in onCreateView,
 * so selectResume and onBackPressed rely on it having run first.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brinoria.resume.maker.cvmaker.BackPressHandler;
import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;

/**
 * The template gallery of the editor: every resume template by its title. A tap stores the
 * template as pref "key" and opens its dialog, where the photo, signature, signer's name and cover
 * letter are chosen (each only when the profile has it) and the template screen is opened; the
 * PDF already saved for a template can be opened from its row.
 */
public class PhotoFragment extends Fragment implements BackPressHandler {
    /** The template titles by position; each is also the name part of its PDF file. */
    static final int[] TITLES = {R.string.formal, R.string.expert, R.string.innovative,
            R.string.professional, R.string.traditional, R.string.simple, R.string.effective,
            R.string.classic, R.string.graduate, R.string.functional, R.string.perfect,
            R.string.creative, R.string.elegant, R.string.basic, R.string.smart, R.string.modern,
            R.string.spick, R.string.modish, R.string.corporate, R.string.technical, R.string.minimal};
    /**
     * Static, so it is shared across instances. Each onCreateView overwrites it with the current
     * host, and loadProfile, selectResume and onBackPressed all read it.
     */
    static Activity activity;
    PrefsHelper preferences = new PrefsHelper();
    /**
     * Opened in onCreateView and queried by loadProfile on every template tap, so no template can
     * be selected before the view exists.
     */
    SQLiteDatabase database;
    /** The profile's photo and signature paths and its name; "" or "null" when missing. */
    String photoPath = "", signImage = "", signName = "";
    /**
     * Kept after creation; it holds the ResumeItemHolder built from the title strings.
     */
    RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        // The other editor screens open the same database name, so this screen reads the profile
        // rows they write.
        database = activity.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);
        List<String> items = new ArrayList<>();
        // Titles are resolved in TITLES order, so a row's position is the same TITLES index that
        // selectResume later receives.
        for (int title : TITLES) {
            items.add(getResources().getString(title));
        }
        RecyclerView list = view.findViewById(R.id.template_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ResumeItemHolder(this, activity, items);
        list.setAdapter(adapter);
        return view;
    }

    /** Reads the profile's photo, signature and name, which the dialog's options need. */
    void loadProfile() {
        // Both queries below filter on this pair, the current profile_id and app_language prefs,
        // so rows of another profile or language are never read.
        String[] args = {preferences.getString(activity, "profile_id"), preferences.getString(activity, "app_language")};
        Cursor profile = database.rawQuery("select photo, sign from profile_table where profile_id=? and lang=?", args);
        // When no profile row matches, photoPath and signImage keep the values from the previous
        // call instead of being reset.
        if (profile.moveToFirst()) {
            // getString returns null for a SQL NULL, and String.valueOf turns that into the text
            // "null". This is why "null" counts as missing, as well as "".
            photoPath = String.valueOf(profile.getString(0));
            signImage = String.valueOf(profile.getString(1));
        }
        profile.close();
        Cursor personal = database.rawQuery("select name from personal_info where profile_id=? and lang=?", args);
        // Unlike the photo fields, the name is reset to "" when personal_info has no matching row.
        signName = personal.moveToFirst() ? String.valueOf(personal.getString(0)) : "";
        personal.close();
    }

    /** The dialog of the template at position: its options, open and close. */
    void selectResume(int position) {
        // Reloaded on every open, so the options reflect edits made on other screens since the
        // last tap.
        loadProfile();
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.dialog_format);
        ((TextView) dialog.findViewById(R.id.format_title)).setText(TITLES[position]);
        CheckBox photo = dialog.findViewById(R.id.photo_check);
        CheckBox sign = dialog.findViewById(R.id.sign_check);
        CheckBox name = dialog.findViewById(R.id.sign_name_check);
        CheckBox cover = dialog.findViewById(R.id.cover_check);
        // The four boxes start from their last stored prefs, so the choices carry over from one
        // template to the next.
        photo.setChecked(preferences.getBoolean(activity, "photo_check"));
        sign.setChecked(preferences.getBoolean(activity, "sign_check"));
        name.setChecked(preferences.getBoolean(activity, "sign_name_check"));
        cover.setChecked(preferences.getBoolean(activity, "cover_check"));
        // The rows take the taps: a box is ticked only when its listener allows it.
        dialog.findViewById(R.id.photo_lay).setOnClickListener(new PhotoCheckClickListener(this, photo));
        dialog.findViewById(R.id.sign_lay).setOnClickListener(new SignCheckListener(this, sign));
        dialog.findViewById(R.id.sign_name_lay).setOnClickListener(new SignNameCheckListener(this, name));
        dialog.findViewById(R.id.cover_lay).setOnClickListener(new CoverCheckClickListener(this, cover));
        // Receives the position, so the open action knows which template to launch.
        dialog.findViewById(R.id.format_open).setOnClickListener(new FormatOpenClickListener(this, position, dialog));
        // The same dismiss listener class also serves as the exit dialog's "no" button.
        dialog.findViewById(R.id.format_close).setOnClickListener(new FormatDialogDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // A fullscreen translucent dialog, so the exit prompt covers the whole gallery rather than
        // showing as a small box.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.yes).setOnClickListener(new FinishDialogClickListenerPhoto(this, dialog));
        dialog.findViewById(R.id.no).setOnClickListener(new FormatDialogDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * The gallery's adapter: one row per template title; the title and the row open the
     * template's dialog, the PDF button opens the template's saved PDF. The template opened last
     * (pref "mark_position") is marked.
     */
    static class ResumeItemHolder extends RecyclerView.Adapter<ResumeItemHolder.Row> {
        /**
         * Rows report taps back through this reference, and onBindViewHolder also reads its prefs
         * helper.
         */
        final PhotoFragment fragment;
        final Context context;
        /**
         * A raw list of the resolved title strings; onBindViewHolder casts each element to String.
         */
        final List items;

        ResumeItemHolder(PhotoFragment fragment, Context context, List items) {
            this.fragment = fragment;
            this.context = context;
            this.items = items;
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(context).inflate(R.layout.template_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            row.name.setText((String) items.get(position));
            // Only the row whose position equals pref mark_position is activated. For example,
            // mark_position 3 highlights the fourth title, professional. The pref is read on every
            // bind, so a change shows only once a row is rebound.
            row.itemView.setActivated(fragment.preferences.getInt(context, "mark_position") == position);
            // The title and the rest of the row get separate listeners for the same position, and
            // the PDF button gets a third.
            row.name.setOnClickListener(new ResumeItemClickListener(this, position));
            row.itemView.setOnClickListener(new ResumeRowClickListener(this, position));
            row.pdf.setOnClickListener(new OpenResumePdfListener(this, position));
        }

        @Override
        public int getItemCount() {
            // This is always TITLES.length, because onCreateView builds items from TITLES.
            return items.size();
        }

        static class Row extends RecyclerView.ViewHolder {
            final TextView name, pdf;

            Row(View view) {
                super(view);
                name = view.findViewById(R.id.template_name);
                pdf = view.findViewById(R.id.template_pdf);
            }
        }
    }
}
