/*
 * Wires four sections built by one showSection method, each backed by an in-memory list that its
 * RecyclerView adapter and drag helper share. Adding an entry goes through saveEntry, which
 * inserts a row, and then showEntries, which reloads the list in rowid order and clears the input.
 * A drag acts on the list itself, and the drag callback then passes the list to refreshList.
 * refreshList rewrites the table so its rowid order matches the screen. The table holds the
 * entries between views, and the lists only mirror it for the adapters.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.listeners.ItemListAdapter;

/**
 * Screen for skills, interests, strengths and hobbies: four lists, each in its own table
 * (skill_table, interest_table, strength_table, hobbies_table) per profile and language, with its
 * title in title_table. An entry typed under a list is added to it unless it is empty or already
 * there. Rows are deleted with their button and reordered by dragging their handle; a list is
 * stored in the order it shows, which is the order the resume lists it in.
 */
public class DetailsFragment extends EntryFragment {
    /** Static so the listener classes in this package can reach the host activity. */
    static Activity activity;
    /**
     * Shared by the adapters, which each receive it, and by the save, reload and reorder methods.
     */
    SQLiteDatabase database;
    PrefsHelper prefs = new PrefsHelper();
    /** The title editors, texts and editor panels of skills (first), interests, strengths and hobbies. */
    AppCompatEditText firstTitleEdit, secondTitleEdit, thirdTitleEdit, hobbiesTitleEdit;
    TextView firstTitleText, secondTitleText, thirdTitleText, hobbiesTitleText;
    View firstTitleLayout, secondTitleLayout, thirdTitleLayout, hobbiesTitleLayout;
    AppCompatEditText skillInput, interestInput, strengthInput, hobbiesInput;
    RecyclerView skillLayout, interestLayout, strengthLayout, hobbiesLayout;
    /**
     * Each list is the one instance that its adapter and drag helper hold, so it is cleared and
     * refilled in place and never replaced.
     */
    final List<ResumeItem> skillList = new ArrayList<>();
    final List<ResumeItem> interestList = new ArrayList<>();
    final List<ResumeItem> strengthList = new ArrayList<>();
    final List<ResumeItem> hobbiesList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        database = activity.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);
        // showSection runs before the fields below are assigned, so it finds the input and list
        // views itself within the section.
        View section = showSection(view, R.id.skill_section, "skill_title", R.string.section_skills, skillList, "skill_table", "skill");
        firstTitleText = section.findViewById(R.id.entry_title);
        firstTitleEdit = section.findViewById(R.id.entry_title_edit);
        firstTitleLayout = section.findViewById(R.id.entry_title_layout);
        // All four sections use the same ids, so each lookup must start from its own section view.
        skillInput = section.findViewById(R.id.section_input);
        skillLayout = section.findViewById(R.id.section_list);
        section.setOnClickListener(new NoOpClickListener(this));
        section.findViewById(R.id.entry_title_rename).setOnClickListener(new ToggleSearchOneClick(this));
        section.findViewById(R.id.entry_title_save).setOnClickListener(new SkillTitleSaveClick(this));
        section.findViewById(R.id.section_add).setOnClickListener(new SkillSaveClickListener(this));
        firstTitleEdit.setOnKeyListener(new EnterKeyListenerDetailsTitle(this));

        section = showSection(view, R.id.interest_section, "interest_title", R.string.section_interests, interestList, "interest_table", "interest");
        secondTitleText = section.findViewById(R.id.entry_title);
        secondTitleEdit = section.findViewById(R.id.entry_title_edit);
        secondTitleLayout = section.findViewById(R.id.entry_title_layout);
        interestInput = section.findViewById(R.id.section_input);
        interestLayout = section.findViewById(R.id.section_list);
        section.setOnClickListener(new EmptyClickListener(this));
        section.findViewById(R.id.entry_title_rename).setOnClickListener(new ToggleSearchTwoClick(this));
        section.findViewById(R.id.entry_title_save).setOnClickListener(new TitleSaveListener(this));
        section.findViewById(R.id.section_add).setOnClickListener(new InterestSaveClickListener(this));
        secondTitleEdit.setOnKeyListener(new EnterKeyListener(this));

        section = showSection(view, R.id.strength_section, "strength_title", R.string.section_strengths, strengthList, "strength_table", "strength");
        thirdTitleText = section.findViewById(R.id.entry_title);
        thirdTitleEdit = section.findViewById(R.id.entry_title_edit);
        thirdTitleLayout = section.findViewById(R.id.entry_title_layout);
        strengthInput = section.findViewById(R.id.section_input);
        strengthLayout = section.findViewById(R.id.section_list);
        section.setOnClickListener(new BlankClickListener(this));
        section.findViewById(R.id.entry_title_rename).setOnClickListener(new ToggleSearchThreeClick(this));
        section.findViewById(R.id.entry_title_save).setOnClickListener(new TitleSaveClick(this));
        section.findViewById(R.id.section_add).setOnClickListener(new StrengthSaveClickListener(this));
        thirdTitleEdit.setOnKeyListener(new SubmitKeyListener(this));

        section = showSection(view, R.id.hobbies_section, "hobbies_title", R.string.section_hobbies, hobbiesList, "hobbies_table", "hobbies");
        hobbiesTitleText = section.findViewById(R.id.entry_title);
        hobbiesTitleEdit = section.findViewById(R.id.entry_title_edit);
        hobbiesTitleLayout = section.findViewById(R.id.entry_title_layout);
        hobbiesInput = section.findViewById(R.id.section_input);
        hobbiesLayout = section.findViewById(R.id.section_list);
        section.setOnClickListener(new EmptyClickListenerDetails(this));
        section.findViewById(R.id.entry_title_rename).setOnClickListener(new ToggleSearchFourClick(this));
        section.findViewById(R.id.entry_title_save).setOnClickListener(new SaveHobbyClick(this));
        section.findViewById(R.id.section_add).setOnClickListener(new HobbiesSaveClickListener(this));
        hobbiesTitleEdit.setOnKeyListener(new EnterKeyListenerDetailsTitle(this));
        return view;
    }

    /**
     * Shows one section: its saved title (or its default name) and its entries, in rows that
     * can be deleted and dragged. Returns the section's view.
     */
    View showSection(View view, int sectionId, String titleColumn, int defaultTitle,
                     final List<ResumeItem> list, final String table, final String column) {
        View section = view.findViewById(sectionId);
        final TextView title = section.findViewById(R.id.entry_title);
        title.setText(defaultTitle);
        loadTitle(database, activity, titleColumn, title);
        EditText input = section.findViewById(R.id.section_input);
        // The hint follows the title, so saveEntry's error names the section: with the hint
        // "Skills" the error is the enter_ur text followed by "Skills !!!".
        input.setHint(title.getText());
        input.setOnKeyListener(new EnterKeyListenerDetails(this));
        RecyclerView layout = expandedList(section, R.id.section_list);
        // The callback given to dragList writes the list's current order back through refreshList,
        // using this section's table, column, title and list.
        ItemTouchHelper touchHelper = dragList(layout, list, () -> refreshList(table, column, title, list));
        // The adapter receives touchHelper::startDrag, so a row can start a drag on this section's
        // own helper.
        layout.setAdapter(new ItemListAdapter(activity, list, title, database, table, column, touchHelper::startDrag));
        // Must come after setAdapter, because showEntries calls layout.getAdapter() to redraw.
        showEntries(list, layout, table, column, input);
        return section;
    }

    /**
     * Adds the typed entry to its table; the caller then shows the list again. An empty entry, or
     * one the table already holds in any letter case, is refused with an error on the input.
     */
    void saveEntry(String table, String column, EditText input, List<ResumeItem> list) {
        String entry = input.getText().toString();
        // Blank or whitespace-only input is refused; any other text is stored exactly as typed,
        // untrimmed.
        if (entry.trim().equals("")) {
            input.setError(getString(R.string.enter_ur) + input.getHint() + " !!!");
            input.requestFocus();
            return;
        }
        String[] args = profileLang(activity);
        // A case-insensitive duplicate check within the same profile and language: typing "java"
        // while "Java" is stored compares "JAVA" with "JAVA", so the entry is refused.
        if (DatabaseUtils.queryNumEntries(database, table, "profile_id=? and upper(" + column + ")=? and lang=?",
                new String[]{args[0], entry.toUpperCase(), args[1]}) > 0) {
            input.setError(getString(R.string.already_exist));
            input.requestFocus();
            return;
        }
        // Appends a row; because showEntries orders by rowid, a new entry normally shows last.
        database.execSQL("insert into " + table + " (profile_id, " + column + ", lang) values (?, ?, ?)", new Object[]{args[0], entry, args[1]});
        // The drag tip comes once the list has a second entry to reorder, until its OK is pressed.
        if (!list.isEmpty() && !prefs.getString(activity, "drag").equals("draged")) {
            showDuplicateNotice();
        }
    }

    /** Reloads a list from its table in stored order, redraws it and empties an accepted input. */
    void showEntries(List<ResumeItem> list, RecyclerView layout, String table, String column, EditText input) {
        // Cleared in place so the adapter, which holds this same list, sees the new contents.
        list.clear();
        Cursor cursor = database.rawQuery("Select " + column + " from " + table + " where profile_id=? and lang=? order by rowid", profileLang(activity));
        while (cursor.moveToNext()) {
            ResumeItem item = new ResumeItem();
            // Both id and title are set to the entry text, because the query selects no separate
            // key.
            item.setId(cursor.getString(0));
            item.setTitle(cursor.getString(0));
            list.add(item);
        }
        cursor.close();
        layout.getAdapter().notifyDataSetChanged();
        // A refused entry carries an error and keeps its text for correcting; the input is emptied
        // only when it has no error.
        if (input.getError() == null) {
            input.setText("");
        }
    }

    /** Stores a list in its current order: the table's rows of the profile are replaced by the entries. */
    void refreshList(String table, String column, TextView titleView, List<ResumeItem> items) {
        String[] args = profileLang(activity);
        // Deletes every row of the profile and language, not just the listed ones, then reinserts
        // them in list order. Example: after a drag gives [B, A], B is inserted first, so the next
        // showEntries lists B before A.
        database.execSQL("delete from " + table + " where profile_id=? and lang=?", args);
        for (ResumeItem item : items) {
            database.execSQL("insert into " + table + " (profile_id, " + column + ", lang) values (?, ?, ?)", new Object[]{args[0], item.getTitle(), args[1]});
        }
    }

    /** Redraws the four lists. */
    void refreshView() {
        // Only notifies the adapters; the lists are not reloaded from the tables here.
        skillLayout.getAdapter().notifyDataSetChanged();
        interestLayout.getAdapter().notifyDataSetChanged();
        strengthLayout.getAdapter().notifyDataSetChanged();
        hobbiesLayout.getAdapter().notifyDataSetChanged();
    }

    /** The drag tip; OK stores that it was seen, close lets it show again later. */
    void showDuplicateNotice() {
        // dragTip receives two factories, and each one builds an animation listener from the card,
        // blink and hand views that it is given.
        Dialog dialog = dragTip(activity, (card, blink, hand) -> new AnimationEndDelayListener(this, card, blink, hand),
                (card, blink, hand) -> new AnimationEndDelayListenerB(this, card, blink, hand));
        dialog.findViewById(R.id.drag_ok).setOnClickListener(new DragDialogDismissListener(this, dialog));
        View close = dialog.findViewById(R.id.drag_close);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(new DismissDialogClickDetails(this, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // exitDialog supplies the prompt; yes and no are wired to listeners that receive this
        // fragment and the dialog.
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.yes).setOnClickListener(new FinishDismissListener(this, dialog));
        dialog.findViewById(R.id.no).setOnClickListener(new DismissProfileListener(this, dialog));
        dialog.show();
    }
}
