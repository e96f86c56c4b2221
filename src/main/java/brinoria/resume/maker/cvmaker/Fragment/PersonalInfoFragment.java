/*
 * Personal-details editor screen. onCreateView opens RESUME_MULTI_LANGUAGE and fills the eight
 * inputs from the personal_info row for the profile and language. It records that row's
 * personal_id here and in prefs, loads the custom fields and heading, and wires each control to
 * listener classes in this package. Those listeners reach back through package-private fields and
 * the static activity. saveData writes the inputs, refreshList writes the custom fields keyed by
 * personalId, and the dialogs from populateFields and handleFieldClick change items and then call
 * refreshList.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;
import brinoria.resume.maker.cvmaker.showcase.DelayTask;
import brinoria.resume.maker.cvmaker.showcase.GuideSequence;
import brinoria.resume.maker.cvmaker.showcase.PromptItem;

/**
 * Personal details of the current profile and language: the personal_info row (name, address,
 * e-mail, phone, birth date, marital status, languages, nationality), its custom fields in
 * extra_table (table_name 'personal_info', table_id = personal_id) with title suggestions from
 * search_table, and the section heading title_table.personal_title.
 */
public class PersonalInfoFragment extends EntryFragment {
    /** personal_info columns, in the order of {@link #fields()}. */
    static final String[] COLUMNS = {"name", "address", "email", "phone", "dob", "maritalstatus", "language", "nationality"};
    /**
     * Static so the listener classes in this package can reach the host activity; it is reset on
     * every onCreateView.
     */
    static Activity activity;
    /**
     * One EditText per personal_info column, all found in onCreateView; they stay null until that
     * runs.
     */
    EditText nameInput, addressInput, emailInput, phoneInput, dobInput, maritalInput, languageInput, nationalityInput;
    /** Title and value of the open custom-field dialog. */
    EditText titleEdit, subtitleEdit;
    /** The section heading, and the panel with the field that edits it. */
    TextView titleLabel;
    View titleEditPanel;
    EditText titleInput;
    Button saveButton;
    /** The card that adds a custom field. */
    CardView addCard;
    ScrollView scrollView;
    /**
     * The open suggestion dialog, kept in a field so code outside handleFieldClick can reach it.
     */
    Dialog suggestionDialog;
    SQLiteDatabase database;
    PrefsHelper prefs = new PrefsHelper();
    /** personal_id of the shown row, 0 while it has none; the custom fields' table_id. */
    int personalId;
    /** The custom fields, in their saved order. */
    final List<ResumeItem> items = new ArrayList<>();
    /**
     * Adapter of the custom-field list; the dialog listeners call its notifyDataSetChanged after
     * changing items.
     */
    PersonalInfoAdapter adapter;
    /**
     * Bound to the looper of the thread that constructs the fragment; scrollCount is posted to it
     * and removed in onDestroyView.
     */
    final Handler handler = new Handler();
    /** Shortly after the screen opens: scrolls down and counts the visits (the guide shows on the second). */
    final ScrollCountRunnable scrollCount = new ScrollCountRunnable(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_personal_info, container, false);
        scrollView = view.findViewById(R.id.personal_scroll);
        titleLabel = view.findViewById(R.id.entry_title);
        titleEditPanel = view.findViewById(R.id.entry_title_layout);
        titleInput = view.findViewById(R.id.entry_title_edit);
        nameInput = view.findViewById(R.id.personal_name);
        addressInput = view.findViewById(R.id.personal_address);
        emailInput = view.findViewById(R.id.personal_email);
        phoneInput = view.findViewById(R.id.personal_phone);
        dobInput = view.findViewById(R.id.personal_dob);
        maritalInput = view.findViewById(R.id.personal_marital);
        languageInput = view.findViewById(R.id.personal_language);
        nationalityInput = view.findViewById(R.id.personal_nationality);
        saveButton = view.findViewById(R.id.personal_save);
        database = activity.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);

        // profileLang supplies the profile_id and lang selection arguments in that order, as
        // saveData's use of its two elements also shows.
        Cursor c = database.rawQuery("Select * from personal_info where profile_id=? and lang=?", profileLang(activity));
        // Reset before the query, so a profile and language without a row leaves 0, which saveData
        // treats as insert.
        personalId = 0;
        if (c.moveToFirst()) {
            // Only the first matching row is read; with none, the inputs keep their current text
            // and the save button keeps its layout label.
            personalId = c.getInt(c.getColumnIndex("personal_id"));
            EditText[] fields = fields();
            for (int i = 0; i < fields.length; i++) {
                // COLUMNS[i] and fields()[i] must stay aligned; for example, index 4 pairs dob
                // with dobInput.
                fields[i].setText(c.getString(c.getColumnIndex(COLUMNS[i])));
            }
            // The update label shows that saving will change this row rather than insert one.
            saveButton.setText(R.string.update);
        }
        c.close();
        // Stored even when 0, so prefs personal_id matches the row shown here;
        // PersonalFieldSaveClickListener reloads it from prefs when adding a field.
        prefs.putInt(activity, "personal_id", personalId);

        loadFields(database, activity, "personal_info", personalId, items);
        titleLabel.setText(R.string.editor_personal);
        loadTitle(database, activity, "personal_title", titleLabel);

        RecyclerView list = view.findViewById(R.id.personal_extra_list);
        // dragList is passed the same items list and refreshList. The non-null helper it returns
        // is what puts this adapter in custom-field mode instead of suggestion mode.
        adapter = new PersonalInfoAdapter(this, items, dragList(list, items, this::refreshList));
        list.setAdapter(adapter);

        view.setOnClickListener(new NoOpClickListenerPersonalInfo(this));
        view.findViewById(R.id.entry_title_rename).setOnClickListener(new TitleToggleListener(this));
        view.findViewById(R.id.entry_title_save).setOnClickListener(new PersonalTitleSaveListener(this));
        titleInput.setOnKeyListener(new EnterKeyListenerPersonal(this));
        saveButton.setOnClickListener(new PersonalSaveClickListener(this));
        addCard = view.findViewById(R.id.personal_add);
        ImageView addIcon = view.findViewById(R.id.personal_add_icon);
        addCard.setOnClickListener(new FormResetClickListener(this));
        Animation blink = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
        blink.setAnimationListener(new RevealAnimationListener(this, addCard, blink, addIcon));
        addCard.startAnimation(blink);
        addIcon.startAnimation(blink);
        // Posted once per onCreateView with a 1000 ms delay, the second that onDestroyView's
        // comment refers to.
        handler.postDelayed(scrollCount, 1000);
        return view;
    }

    /** A screen left within the second does not scroll or count. */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(scrollCount);
        super.onDestroyView();
    }

    /**
     * Returns a new array on each call; index i must hold the input for COLUMNS[i].
     */
    EditText[] fields() {
        return new EditText[]{nameInput, addressInput, emailInput, phoneInput, dobInput, maritalInput, languageInput, nationalityInput};
    }

    /**
     * Writes the fields into the shown personal_info row; without one it inserts the row and
     * remembers its id in prefs personal_id.
     */
    public void saveData() {
        ContentValues values = new ContentValues();
        EditText[] fields = fields();
        for (int i = 0; i < fields.length; i++) {
            // Every input is written as text, so an empty input stores an empty string rather than
            // leaving the column unset.
            values.put(COLUMNS[i], fields[i].getText().toString());
        }
        if (personalId != 0) {
            // Updates by personal_id alone; profile_id and lang are written only on insert and
            // never changed here.
            database.update("personal_info", values, "personal_id=?", new String[]{"" + personalId});
        } else {
            String[] profile = profileLang(activity);
            values.put("profile_id", profile[0]);
            values.put("lang", profile[1]);
            // personalId is taken from the row ID that insert returns, cast to int;
            // SQLiteDatabase.insert returns -1 when the insert fails.
            personalId = (int) database.insert("personal_info", null, values);
            prefs.putInt(activity, "personal_id", personalId);
        }
    }

    /** Stores the custom fields, in the list's order, as the row's extra_table rows. */
    public void refreshList() {
        // Uses the current personalId as table_id, so saveData or onCreateView must have set it
        // before fields are stored for a new row.
        saveFields(database, activity, "personal_info", personalId, items);
    }

    /**
     * Opens the custom-field dialog: an empty title adds a field, otherwise the field at position
     * is edited.
     */
    public void populateFields(String title, String value, int position) {
        // The two inputs are looked up in the dialog and kept in fragment fields so
        // PersonalFieldSaveClickListener can read them.
        Dialog dialog = fieldDialog(title, value);
        titleEdit = dialog.findViewById(R.id.field_title);
        subtitleEdit = dialog.findViewById(R.id.field_value);
        // In add mode, the value input keeps its layout hint; for a title such as Email, the hint
        // becomes the your string followed by Email.
        if (!title.equals("")) {
            subtitleEdit.setHint(getResources().getString(R.string.your) + title);
        }
        titleEdit.setOnClickListener(new ClearErrorListener(this));
        // The original title, value and position are captured in the listener, so saving compares
        // the edits against what the dialog opened with.
        dialog.findViewById(R.id.field_save).setOnClickListener(new PersonalFieldSaveClickListener(this, title, dialog, value, position));
        dialog.findViewById(R.id.field_cancel).setOnClickListener(new PersonalDialogDismissListener(this, dialog));
        dialog.show();
    }

    /** Opens the title suggestions of this section, with a field to type a new title. */
    public void handleFieldClick() {
        // Loaded into a new list every time the dialog opens, so deletions made earlier show at
        // once.
        List<ResumeItem> suggestions = loadSuggestions(database, activity, "personal_info");
        // The suggestion adapter gets a null touch helper, which switches FieldListAdapter into
        // suggestion mode: no value, no drag handle, and a tap picks.
        suggestionDialog = suggestionDialog(new PersonalInfoAdapter(this, suggestions, null), suggestions, new PersonalItemComparator(this));
        suggestionDialog.findViewById(R.id.suggestion_use).setOnClickListener(new PersonalSearchClickListener(this,
                suggestionDialog.findViewById(R.id.suggestion_use), suggestionDialog.findViewById(R.id.suggestion_edit)));
        suggestionDialog.findViewById(R.id.suggestion_close).setOnClickListener(new PersonalDialogDismissListener(this, suggestionDialog));
        suggestionDialog.show();
    }

    /** Shows how the custom fields are reordered; its OK stops it from showing again. */
    public void removeDuplicates() {
        Dialog dialog = dragTip(activity, (card, blink, hand) -> new AchievementAnimationListener(this, card, blink, hand), CardAnimationListener2::new);
        dialog.findViewById(R.id.drag_ok).setOnClickListener(new DragDismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * The screen's guide, shown once: the card that adds more details, then the save button; the
     * second dismissal scrolls back up (RatingPromptListener).
     */
    public void showRatingPrompt() {
        DelayTask delayTask = new DelayTask();
        // A 500 ms delay is configured for the whole sequence.
        delayTask.setDelay(500L);
        // The PERSONAL key names this screen's guide; the items show in the order they are added,
        // card first.
        GuideSequence sequence = new GuideSequence(activity, "PERSONAL");
        sequence.setConfig(delayTask);
        sequence.addItem(prompt(addCard, R.string.editor_guide_add));
        sequence.addItem(prompt(saveButton, R.string.editor_guide_save));
        sequence.setOnItemDismissedListener(new RatingPromptListener(this));
        sequence.start();
    }

    /**
     * One guide step aimed at target, with text from the given string resource and the ok string
     * as its dismiss text.
     */
    PromptItem prompt(View target, int text) {
        PromptItem.GuideBuilder builder = new PromptItem.GuideBuilder(activity);
        builder.setTarget(target);
        builder.setContentText(getResources().getString(text));
        builder.setDismissText(getResources().getString(R.string.ok));
        return builder.build();
    }

    /** Tells that an existing custom field was changed. */
    public void notifyEdited() {
        ToastUtil.showToast(activity, getResources().getString(R.string.updated));
    }

    /** Back asks before leaving; yes finishes the editor, no closes the dialog. */
    @Override
    public void onBackPressed() {
        // exitDialog supplies the dialog; only its yes and no buttons get listeners here.
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.yes).setOnClickListener(new ExitAppClickListener(this, dialog));
        dialog.findViewById(R.id.no).setOnClickListener(new DialogCloseClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Rows of the custom fields (tap edits, delete, drag handle) or, built without a touch helper,
     * of the title suggestions (tap picks, delete).
     */
    static class PersonalInfoAdapter extends FieldListAdapter<PersonalInfoAdapter.PersonalInfoItemHolder> {
        /**
         * PersonalSuggestionDeleteClick and PersonalSuggestionDeleteConfirm reach the screen's
         * resources and database through this field.
         */
        final PersonalInfoFragment fragment;
        final ItemTouchHelper touchHelper;

        PersonalInfoAdapter(PersonalInfoFragment fragment, List<ResumeItem> items, ItemTouchHelper touchHelper) {
            // Passes the static activity as context, so onCreateView must have set it before any
            // adapter is built; a null touch helper selects suggestion mode.
            super(activity, items, touchHelper == null);
            this.fragment = fragment;
            this.touchHelper = touchHelper;
        }

        static class PersonalInfoItemHolder extends FieldHolder {
            PersonalInfoItemHolder(View row) {
                super(row);
            }
        }

        @Override
        PersonalInfoItemHolder holder(View row) {
            return new PersonalInfoItemHolder(row);
        }

        @Override
        void bind(PersonalInfoItemHolder holder, int position) {
            // Listeners are rebuilt on every bind. Suggestion listeners capture the current
            // position, while custom-field listeners get only the adapter, with the row's title
            // tag already set.
            if (suggestions) {
                holder.itemView.setOnClickListener(new SuggestionPickClick(this, position));
                holder.delete.setOnClickListener(new PersonalSuggestionDeleteClick(this, position));
            } else {
                holder.itemView.setOnClickListener(new TagMatchClick(this));
                holder.delete.setOnClickListener(new ExtraDeleteClick(this));
                // Only custom-field rows get the touch listener, since the drag handle is hidden
                // in suggestion mode.
                holder.drag.setOnTouchListener(new TouchDownListener(this, holder));
            }
        }
    }
}
