package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import brinoria.resume.maker.cvmaker.BackPressHandler;
import brinoria.resume.maker.cvmaker.MainActivity;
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
public class PersonalInfoFragment extends Fragment implements BackPressHandler {
    /** personal_info columns, in the order of {@link #fields()}. */
    static final String[] COLUMNS = {"name", "address", "email", "phone", "dob", "maritalstatus", "language", "nationality"};
    /**
     * Static so the listener classes in this package can reach the host activity; it is reset on
     * every onCreateView.
     */
    static Activity activity;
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
    Dialog suggestionDialog;
    SQLiteDatabase database;
    PrefsHelper prefs = new PrefsHelper();
    /** personal_id of the shown row, 0 while it has none; the custom fields' table_id. */
    int personalId;
    /** The custom fields, in their saved order. */
    final List<ResumeItem> items = new ArrayList<>();
    PersonalInfoAdapter adapter;
    final Handler handler = new Handler();
    /** Shortly after the screen opens: scrolls down and counts the visits (the guide shows on the second). */
    final ScrollCountRunnable scrollCount = new ScrollCountRunnable(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_personal_info, container, false);
        scrollView = view.findViewById(R.id.personal_scroll);
        titleLabel = view.findViewById(R.id.personal_title);
        titleEditPanel = view.findViewById(R.id.personal_title_panel);
        titleInput = view.findViewById(R.id.personal_title_input);
        nameInput = view.findViewById(R.id.personal_name);
        addressInput = view.findViewById(R.id.personal_address);
        emailInput = view.findViewById(R.id.personal_email);
        phoneInput = view.findViewById(R.id.personal_phone);
        dobInput = view.findViewById(R.id.personal_dob);
        maritalInput = view.findViewById(R.id.personal_marital);
        languageInput = view.findViewById(R.id.personal_language);
        nationalityInput = view.findViewById(R.id.personal_nationality);
        saveButton = view.findViewById(R.id.personal_save);
        database = activity.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", 0, null);

        String[] profile = {prefs.getString(activity, "profile_id"), prefs.getString(activity, "app_language")};
        Cursor c = database.rawQuery("Select * from personal_info where profile_id=? and lang=?", profile);
        personalId = 0;
        if (c.moveToFirst()) {
            personalId = c.getInt(c.getColumnIndex("personal_id"));
            EditText[] fields = fields();
            for (int i = 0; i < fields.length; i++) {
                fields[i].setText(c.getString(c.getColumnIndex(COLUMNS[i])));
            }
            saveButton.setText(R.string.update);
        }
        c.close();
        prefs.putInt(activity, "personal_id", personalId);

        items.clear();
        Cursor e = database.rawQuery("Select title, value from extra_table where profile_id=? and table_name='personal_info' and table_id=? and lang=? order by extra_id", new String[]{profile[0], "" + personalId, profile[1]});
        while (e.moveToNext()) {
            ResumeItem item = new ResumeItem();
            item.setTitle(e.getString(0));
            item.setValue(e.getString(1));
            items.add(item);
        }
        e.close();
        Cursor t = database.rawQuery("Select personal_title from title_table where profile_id=? and lang=? and personal_title is not null", profile);
        if (t.moveToFirst()) {
            titleLabel.setText(t.getString(0));
        }
        t.close();

        RecyclerView list = view.findViewById(R.id.personal_extra_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                Collections.swap(items, from.getAdapterPosition(), to.getAdapterPosition());
                adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
                super.clearView(recyclerView, holder);
                refreshList();
            }
        });
        touchHelper.attachToRecyclerView(list);
        adapter = new PersonalInfoAdapter(this, items, touchHelper);
        list.setAdapter(adapter);

        view.setOnClickListener(new NoOpClickListenerPersonalInfo(this));
        view.findViewById(R.id.personal_title_edit).setOnClickListener(new TitleToggleListener(this));
        view.findViewById(R.id.personal_title_save).setOnClickListener(new TitleSaveClickListener3(this));
        titleInput.setOnKeyListener(new EnterKeyListener4(this));
        saveButton.setOnClickListener(new PersonalSaveClickListener(this));
        addCard = view.findViewById(R.id.personal_add);
        ImageView addIcon = view.findViewById(R.id.personal_add_icon);
        addCard.setOnClickListener(new FormResetClickListener(this));
        Animation blink = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
        blink.setAnimationListener(new RevealAnimationListener(this, addCard, blink, addIcon));
        addCard.startAnimation(blink);
        addIcon.startAnimation(blink);
        handler.postDelayed(scrollCount, 1000);
        return view;
    }

    /** A screen left within the second does not scroll or count. */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(scrollCount);
        super.onDestroyView();
    }

    EditText[] fields() {
        return new EditText[]{nameInput, addressInput, emailInput, phoneInput, dobInput, maritalInput, languageInput, nationalityInput};
    }

    /**
     * Writes the fields into the profile's personal_info row (inserted when it has none) and
     * remembers its id in prefs personal_id.
     */
    public void saveData() {
        ContentValues values = new ContentValues();
        EditText[] fields = fields();
        for (int i = 0; i < fields.length; i++) {
            values.put(COLUMNS[i], fields[i].getText().toString());
        }
        String[] profile = {prefs.getString(activity, "profile_id"), prefs.getString(activity, "app_language")};
        Cursor c = database.rawQuery("Select personal_id from personal_info where profile_id=? and lang=?", profile);
        if (c.moveToFirst()) {
            personalId = c.getInt(0);
            database.update("personal_info", values, "personal_id=?", new String[]{"" + personalId});
        } else {
            values.put("profile_id", profile[0]);
            values.put("lang", profile[1]);
            personalId = (int) database.insert("personal_info", null, values);
        }
        c.close();
        prefs.putInt(activity, "personal_id", personalId);
    }

    /** Stores the custom fields, in the list's order, as the row's extra_table rows. */
    public void refreshList() {
        String[] key = {prefs.getString(activity, "profile_id"), "" + personalId, prefs.getString(activity, "app_language")};
        database.execSQL("delete from extra_table where profile_id=? and table_name='personal_info' and table_id=? and lang=?", key);
        for (ResumeItem item : items) {
            database.execSQL("INSERT INTO extra_table (profile_id, table_id, table_name, title, value, lang) VALUES (?, ?, 'personal_info', ?, ?, ?)", new String[]{key[0], key[1], item.getTitle(), item.getValue(), key[2]});
        }
    }

    /**
     * Opens the custom-field dialog: an empty title adds a field, otherwise the field at position
     * is edited.
     */
    public void populateFields(String title, String value, int position) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_extra_field);
        titleEdit = dialog.findViewById(R.id.extra_title);
        subtitleEdit = dialog.findViewById(R.id.extra_value);
        titleEdit.setText(title);
        subtitleEdit.setText(value);
        if (!title.equals("")) {
            subtitleEdit.setHint(getResources().getString(R.string.your) + title);
        }
        titleEdit.setOnClickListener(new ClearErrorListener(this));
        dialog.findViewById(R.id.extra_save).setOnClickListener(new SaveTitleClickListener2(this, title, dialog, value, position));
        dialog.findViewById(R.id.extra_cancel).setOnClickListener(new PersonalDialogDismissListener(this, dialog));
        dialog.show();
    }

    /** Opens the title suggestions of this section, with a field to type a new title. */
    public void handleFieldClick() {
        suggestionDialog = new Dialog(activity);
        suggestionDialog.setContentView(R.layout.dialog_suggestion);
        final AppCompatTextView typed = suggestionDialog.findViewById(R.id.suggestion_typed);
        AppCompatEditText input = suggestionDialog.findViewById(R.id.suggestion_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                typed.setText(s);
            }
        });
        typed.setOnClickListener(new PersonalSearchClickListener(this, typed, input));
        List<ResumeItem> suggestions = new ArrayList<>();
        Cursor c = database.rawQuery("Select title from search_table where profile_id=? and table_name='personal_info' and lang=?", new String[]{prefs.getString(activity, "profile_id"), prefs.getString(activity, "app_language")});
        while (c.moveToNext()) {
            ResumeItem item = new ResumeItem();
            item.setTitle(c.getString(0));
            suggestions.add(item);
        }
        c.close();
        Collections.sort(suggestions, new PersonalItemComparator(this));
        RecyclerView list = suggestionDialog.findViewById(R.id.suggestion_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new PersonalInfoAdapter(this, suggestions, null));
        suggestionDialog.show();
    }

    /** Shows how the custom fields are reordered; its OK stops it from showing again. */
    public void removeDuplicates() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_drag);
        dialog.findViewById(R.id.drag_ok).setOnClickListener(new DragDismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * The screen's guide, shown once: the card that adds more details, then the save button; the
     * second dismissal scrolls back up (RatingPromptListener).
     */
    public void showRatingPrompt() {
        DelayTask delayTask = new DelayTask();
        delayTask.setDelay(500L);
        GuideSequence sequence = new GuideSequence(activity, "PERSONAL");
        sequence.setConfig(delayTask);
        sequence.addItem(prompt(addCard, R.string.editor_guide_add));
        sequence.addItem(prompt(saveButton, R.string.editor_guide_save));
        sequence.setOnItemDismissedListener(new RatingPromptListener(this));
        sequence.start();
    }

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

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /** Back asks before leaving; yes finishes the editor, no closes the dialog. */
    public void showExitDialog() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_exit);
        MainActivity.showNativeAd(activity, (FrameLayout) dialog.findViewById(R.id.ads_lay));
        dialog.findViewById(R.id.yes).setOnClickListener(new ExitAppClickListener(this, dialog));
        dialog.findViewById(R.id.no).setOnClickListener(new DialogCloseClickListener(this, dialog));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void showKeyboard(EditText editText) {
        editText.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    public void hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Rows of the custom fields (tap edits, delete, drag handle) or, built without a touch helper,
     * of the title suggestions (tap picks, delete).
     */
    static class PersonalInfoAdapter extends RecyclerView.Adapter<PersonalInfoAdapter.PersonalInfoItemHolder> {
        final Context context;
        final PersonalInfoFragment fragment;
        final List<ResumeItem> items;
        final PrefsHelper sharedPreference;
        final ItemTouchHelper touchHelper;

        PersonalInfoAdapter(PersonalInfoFragment fragment, List<ResumeItem> items, ItemTouchHelper touchHelper) {
            this.context = activity;
            this.fragment = fragment;
            this.items = items;
            this.sharedPreference = fragment.prefs;
            this.touchHelper = touchHelper;
        }

        @Override
        public PersonalInfoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PersonalInfoItemHolder(LayoutInflater.from(context).inflate(R.layout.item_personal_field, parent, false));
        }

        @Override
        public void onBindViewHolder(PersonalInfoItemHolder holder, int position) {
            ResumeItem item = items.get(position);
            holder.title.setText(item.getTitle());
            if (touchHelper == null) {
                holder.value.setVisibility(View.GONE);
                holder.drag.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new SuggestionPickClick(this, position));
                holder.delete.setOnClickListener(new PersonalSuggestionDeleteClick(this, position));
            } else {
                holder.value.setText(item.getValue());
                holder.itemView.setTag(item.getTitle());
                holder.delete.setTag(item.getTitle());
                holder.itemView.setOnClickListener(new TagMatchClick(this));
                holder.delete.setOnClickListener(new ExtraDeleteClick(this));
                holder.drag.setOnTouchListener(new TouchDownListener(this, holder));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class PersonalInfoItemHolder extends RecyclerView.ViewHolder {
            final TextView title, value, delete, drag;

            PersonalInfoItemHolder(View view) {
                super(view);
                title = view.findViewById(R.id.field_title);
                value = view.findViewById(R.id.field_value);
                delete = view.findViewById(R.id.field_delete);
                drag = view.findViewById(R.id.field_drag);
            }
        }
    }
}
