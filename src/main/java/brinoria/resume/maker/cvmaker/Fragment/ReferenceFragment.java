package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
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
import brinoria.resume.maker.cvmaker.listeners.ItemMoveCallback;
import brinoria.resume.maker.cvmaker.listeners.ItemOwner;

/**
 * Screen for the references: the saved ones of the profile and language (reference_table, a tap
 * opens one in the form, its button deletes it) above the form for one reference: referrer name,
 * designation, organization, e-mail, phone and extra fields (title and value, in extra_table with
 * table_name 'reference_table' and table_id its reference_id, ordered by dragging; titles are
 * picked from those used before, in search_table). The section title is kept in title_table.
 * The reference in the form is the one whose reference_id is stored in the prefs, 0 for a new one.
 * The state is static so the listener classes of this package reach it.
 */
public class ReferenceFragment extends Fragment implements BackPressHandler {
    static Activity activity;
    static SQLiteDatabase database;
    static PrefsHelper prefs = new PrefsHelper();
    static TextView titleText;
    EditText titleEdit;
    View titleEditLayout;
    static EditText nameEdit, designationEdit, organizationEdit, emailEdit, phoneEdit;
    static Button saveButton;
    /** The form's fields, not clickable while the reference shown is the one just saved. */
    static View formView;
    static ScrollView formScrollView;
    /** The saved references: their list's panel and list, and their columns in parallel lists. */
    static View listLayout;
    static RecyclerView referenceLayout;
    static final List<String> nameList = new ArrayList<>(), designationList = new ArrayList<>(),
            organizationList = new ArrayList<>(), phoneList = new ArrayList<>();
    static final List<Integer> idList = new ArrayList<>();
    ItemOwner addButton;
    /** The extra fields of the reference in the form, and their list. */
    static final List<ResumeItem> references = new ArrayList<>();
    static ReferenceAdapter referenceAdapter;
    static RecyclerView containerLayout;
    /** The extra-field dialog's title and value, and the dialog of titles to pick from. */
    AppCompatEditText titleInput;
    AppCompatEditText descriptionInput;
    Dialog referenceDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_reference, container, false);
        database = activity.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", 0, null);
        view.setOnClickListener(new NoOpClickListenerReference(this));

        titleText = view.findViewById(R.id.section_title);
        titleEdit = view.findViewById(R.id.section_title_edit);
        titleEditLayout = view.findViewById(R.id.section_title_layout);
        Cursor titles = database.rawQuery("Select reference_title from title_table where profile_id=? and lang=?", profileArgs());
        String saved = titles.moveToFirst() ? titles.getString(0) : null;
        titles.close();
        titleText.setText(saved == null ? getString(R.string.section_references) : saved);
        view.findViewById(R.id.section_title_toggle).setOnClickListener(new ToggleInputPanelClickListenerReference(this));
        view.findViewById(R.id.section_title_save).setOnClickListener(new TitleSaveClickListener(this));
        titleEdit.setOnKeyListener(new EnterKeyListenerReference(this));

        formScrollView = view.findViewById(R.id.reference_scroll);
        formView = view.findViewById(R.id.reference_form);
        nameEdit = view.findViewById(R.id.reference_name_edit);
        designationEdit = view.findViewById(R.id.reference_designation_edit);
        organizationEdit = view.findViewById(R.id.reference_organization_edit);
        emailEdit = view.findViewById(R.id.reference_email_edit);
        phoneEdit = view.findViewById(R.id.reference_phone_edit);
        phoneEdit.setOnKeyListener(new DragFormKeyListener(this));
        saveButton = view.findViewById(R.id.reference_save);
        saveButton.setOnClickListener(new ReferrerSaveClickListener(this));
        view.findViewById(R.id.reference_add_field).setOnClickListener(new ClearReferenceFormClickListener(this));
        view.findViewById(R.id.reference_new).setOnClickListener(new ResetFormClickListener(this));

        containerLayout = view.findViewById(R.id.reference_fields);
        containerLayout.setLayoutManager(new LinearLayoutManager(activity));
        ItemTouchHelper dragHelper = new ItemTouchHelper(new ItemMoveCallback(references, this::storeReferences));
        dragHelper.attachToRecyclerView(containerLayout);
        referenceAdapter = new ReferenceAdapter(this, dragHelper);
        containerLayout.setAdapter(referenceAdapter);

        listLayout = view.findViewById(R.id.reference_list_layout);
        referenceLayout = view.findViewById(R.id.reference_list);
        referenceLayout.setLayoutManager(new LinearLayoutManager(activity));
        addButton = new ItemOwner(activity, database, nameList, designationList, organizationList, phoneList, idList);
        referenceLayout.setAdapter(addButton);
        loadReferences();

        // The form starts empty, for a new reference.
        prefs.putInt(activity, "reference_id", 0);
        saveButton.setText(R.string.save);
        reloadList();
        return view;
    }

    static String[] profileArgs() {
        return new String[]{prefs.getString(activity, "profile_id"), prefs.getString(activity, "app_language")};
    }

    /** Reloads the saved references (those with a name) and shows their list when there is one. */
    static void loadReferences() {
        nameList.clear();
        designationList.clear();
        organizationList.clear();
        phoneList.clear();
        idList.clear();
        Cursor cursor = database.rawQuery("Select * from reference_table where profile_id=? and lang=? and name<>''", profileArgs());
        while (cursor.moveToNext()) {
            nameList.add(cursor.getString(cursor.getColumnIndex("name")));
            designationList.add(cursor.getString(cursor.getColumnIndex("designation")));
            organizationList.add(cursor.getString(cursor.getColumnIndex("organization")));
            phoneList.add(cursor.getString(cursor.getColumnIndex("phone")));
            idList.add(cursor.getInt(cursor.getColumnIndex("extra_id")));
        }
        cursor.close();
        listLayout.setVisibility(idList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** After a saved reference was deleted: its list is read again. */
    public static void onItemDeleted() {
        loadReferences();
    }

    /** Opens the saved reference with this extra_id in the form, to be updated. */
    public static void showReference(int extraId) {
        String[] args = profileArgs();
        Cursor cursor = database.rawQuery("Select * from reference_table where extra_id=? and profile_id=? and lang=?",
                new String[]{String.valueOf(extraId), args[0], args[1]});
        cursor.moveToFirst();
        prefs.putInt(activity, "reference_id", cursor.getInt(cursor.getColumnIndex("reference_id")));
        nameEdit.setText(cursor.getString(cursor.getColumnIndex("name")));
        designationEdit.setText(cursor.getString(cursor.getColumnIndex("designation")));
        organizationEdit.setText(cursor.getString(cursor.getColumnIndex("organization")));
        emailEdit.setText(cursor.getString(cursor.getColumnIndex("email")));
        phoneEdit.setText(cursor.getString(cursor.getColumnIndex("phone")));
        cursor.close();
        saveButton.setText(R.string.update);
        formView.setClickable(true);
        reloadList();
        formScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /** Reloads the extra fields of the reference in the form, in their stored order. */
    static void reloadList() {
        String[] args = profileArgs();
        references.clear();
        Cursor cursor = database.rawQuery("Select title, value from extra_table where profile_id=? and table_name='reference_table' and table_id=? and lang=?",
                new String[]{args[0], String.valueOf(prefs.getInt(activity, "reference_id")), args[1]});
        while (cursor.moveToNext()) {
            ResumeItem item = new ResumeItem();
            item.setTitle(cursor.getString(0));
            item.setValue(cursor.getString(1));
            references.add(item);
        }
        cursor.close();
        referenceAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the form as the reference in the form: its row is updated, or inserted (with its
     * extra_id) when it has none yet, which makes it the reference in the form.
     */
    void saveReference() {
        String[] args = profileArgs();
        int id = prefs.getInt(activity, "reference_id");
        ContentValues values = new ContentValues();
        values.put("name", nameEdit.getText().toString());
        values.put("designation", designationEdit.getText().toString());
        values.put("organization", organizationEdit.getText().toString());
        values.put("email", emailEdit.getText().toString());
        values.put("phone", phoneEdit.getText().toString());
        Cursor cursor = database.rawQuery("Select reference_id from reference_table where reference_id=? and profile_id=? and lang=?",
                new String[]{String.valueOf(id), args[0], args[1]});
        boolean stored = cursor.getCount() > 0;
        cursor.close();
        if (stored) {
            database.update("reference_table", values, "reference_id=?", new String[]{String.valueOf(id)});
        } else {
            values.put("profile_id", args[0]);
            values.put("lang", args[1]);
            id = (int) database.insert("reference_table", null, values);
            database.execSQL("update reference_table set extra_id=reference_id where reference_id=?", new Object[]{id});
            prefs.putInt(activity, "reference_id", id);
        }
    }

    /**
     * Stores the extra fields in their list order. A reference not saved yet is first stored as
     * typed so far (maybe without a name), for the fields to belong to.
     */
    void storeReferences() {
        saveReference();
        String[] args = profileArgs();
        String id = String.valueOf(prefs.getInt(activity, "reference_id"));
        database.execSQL("delete from extra_table where profile_id=? and table_name='reference_table' and table_id=? and lang=?", new Object[]{args[0], id, args[1]});
        for (ResumeItem item : references) {
            database.execSQL("insert into extra_table (profile_id, table_id, table_name, title, value, lang) values (?, ?, 'reference_table', ?, ?, ?)",
                    new Object[]{args[0], id, item.getTitle(), item.getValue(), args[1]});
        }
    }

    /** Opens the extra-field dialog on a field (title, value, list position), or on a new one with an empty title. */
    void showForm(String title, String value, int position) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_reference_field);
        titleInput = dialog.findViewById(R.id.field_title_input);
        descriptionInput = dialog.findViewById(R.id.field_value_input);
        titleInput.setText(title);
        descriptionInput.setText(value);
        titleInput.setOnClickListener(new ErrorResetClickListener(this));
        descriptionInput.setOnKeyListener(new DragFormKeyListener(this));
        dialog.findViewById(R.id.field_save).setOnClickListener(new ReferenceSaveClickListener(this, title, dialog, value, position));
        dialog.findViewById(R.id.field_cancel).setOnClickListener(new DismissClickListener3(this, dialog));
        dialog.setOnDismissListener(new ReferenceDismissListener(this));
        dialog.show();
    }

    /** Opens the dialog of field titles: those used before, in order, or a new one typed. */
    void resetReferenceForm() {
        referenceDialog = new Dialog(activity);
        referenceDialog.setContentView(R.layout.dialog_reference_titles);
        AppCompatTextView typedTitle = referenceDialog.findViewById(R.id.title_search);
        referenceDialog.findViewById(R.id.title_add).setOnClickListener(new ReferenceAddClickListener(this, typedTitle, titleInput));
        referenceDialog.findViewById(R.id.title_close).setOnClickListener(new DismissClickListener(this, referenceDialog));
        List<ResumeItem> titles = new ArrayList<>();
        String[] args = profileArgs();
        Cursor cursor = database.rawQuery("Select title from search_table where profile_id=? and table_name='reference_table' and lang=?", args);
        while (cursor.moveToNext()) {
            ResumeItem item = new ResumeItem();
            item.setTitle(cursor.getString(0));
            titles.add(item);
        }
        cursor.close();
        Collections.sort(titles, new ReferenceItemComparator(this));
        RecyclerView titleList = referenceDialog.findViewById(R.id.title_list);
        titleList.setLayoutManager(new LinearLayoutManager(activity));
        titleList.setAdapter(new ReferenceViewHolder(this, titles));
        referenceDialog.show();
    }

    /** The drag tip: two blinking sample rows; its OK stores that it was seen. It has no close button here. */
    static void removeDuplicates() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_drag_tip);
        CardView card = dialog.findViewById(R.id.tip_card);
        ImageView hand = dialog.findViewById(R.id.tip_hand);
        Animation blink = AnimationUtils.loadAnimation(activity, R.anim.blink);
        blink.setAnimationListener(new ReferenceCardAnimationListener(card, blink, hand));
        card.startAnimation(blink);
        hand.startAnimation(blink);
        CardView secondCard = dialog.findViewById(R.id.tip_card2);
        ImageView secondHand = dialog.findViewById(R.id.tip_hand2);
        Animation secondBlink = AnimationUtils.loadAnimation(activity, R.anim.blink);
        secondBlink.setAnimationListener(new CardAnimationTarget(secondCard, secondBlink, secondHand));
        secondCard.startAnimation(secondBlink);
        secondHand.startAnimation(secondBlink);
        dialog.findViewById(R.id.tip_ok).setOnClickListener(new DragDialogListener(dialog));
        dialog.findViewById(R.id.tip_close).setVisibility(View.GONE);
        dialog.show();
    }

    void showKeyboard(EditText editText) {
        editText.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard() {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_exit);
        FrameLayout ads = dialog.findViewById(R.id.ads_lay);
        MainActivity.showNativeAd(activity, ads);
        dialog.findViewById(R.id.yes).setOnClickListener(new FinishActivityDialogClickListener(this, dialog));
        dialog.findViewById(R.id.no).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    /** Holder of one row of field titles or of extra fields: title, value, delete button and drag handle. */
    static class FieldHolder extends RecyclerView.ViewHolder {
        final TextView title, value;
        final ImageView delete, drag;

        FieldHolder(View view) {
            super(view);
            title = view.findViewById(R.id.field_title);
            value = view.findViewById(R.id.field_value);
            delete = view.findViewById(R.id.field_delete);
            drag = view.findViewById(R.id.field_drag);
        }
    }

    /**
     * The extra fields of the reference in the form. A row's title and delete button carry the
     * field's title as tag; a tap on the title opens the field, the handle drags it.
     */
    static class ReferenceAdapter extends RecyclerView.Adapter<ReferenceAdapter.ReferenceViewHolder> {
        final ReferenceFragment fragment;
        final Context context;
        final List<ResumeItem> items = references;
        final ItemTouchHelper dragHelper;

        ReferenceAdapter(ReferenceFragment fragment, ItemTouchHelper dragHelper) {
            this.fragment = fragment;
            this.context = fragment.getActivity();
            this.dragHelper = dragHelper;
        }

        static class ReferenceViewHolder extends FieldHolder {
            ReferenceViewHolder(View view) {
                super(view);
            }
        }

        @Override
        public ReferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReferenceViewHolder(LayoutInflater.from(context).inflate(R.layout.row_field, parent, false));
        }

        @Override
        public void onBindViewHolder(ReferenceViewHolder holder, int position) {
            holder.title.setText(items.get(position).getTitle());
            holder.value.setText(items.get(position).getValue());
            holder.title.setTag(items.get(position).getTitle());
            holder.delete.setTag(items.get(position).getTitle());
            holder.title.setOnClickListener(new ReferenceEditClickListener(this));
            holder.delete.setOnClickListener(new ReferenceDeleteDialogListener(this));
            holder.drag.setOnTouchListener(new ItemTouchListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        void refresh() {
            notifyDataSetChanged();
        }
    }

    /**
     * Despite its name, the list of field titles used before (search_table): a tap picks one,
     * its delete button forgets it.
     */
    static class ReferenceViewHolder extends RecyclerView.Adapter<FieldHolder> {
        final ReferenceFragment fragment;
        final Context context;
        final List<ResumeItem> items;
        final PrefsHelper prefs = new PrefsHelper();

        ReferenceViewHolder(ReferenceFragment fragment, List<ResumeItem> items) {
            this.fragment = fragment;
            this.context = fragment.getActivity();
            this.items = items;
        }

        @Override
        public FieldHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FieldHolder holder = new FieldHolder(LayoutInflater.from(context).inflate(R.layout.row_field, parent, false));
            holder.value.setVisibility(View.GONE);
            holder.drag.setVisibility(View.GONE);
            return holder;
        }

        @Override
        public void onBindViewHolder(FieldHolder holder, int position) {
            holder.title.setText(items.get(position).getTitle());
            holder.title.setOnClickListener(new ReferenceSuggestionClickListener(this, position));
            holder.delete.setOnClickListener(new DeleteConfirmListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
