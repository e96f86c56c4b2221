/*
 * Base for the entry screens, keeping every row under the current profile and language, which are
 * read from prefs on each call and bound into each of its queries. Saved entries live in a section
 * table ordered by extra_id: saveRow gives a new row the next free position, and saveOrder
 * renumbers all rows 1, 2, 3… to match a list. A drag runs through dragList, then DragCallback
 * swapping the shared list as the row moves, then onDrop on release, then a full rebind. Custom
 * fields are replaced as a whole by saveFields, and the dialog builders return unshown dialogs for
 * callers to wire.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import java.util.Comparator;
import java.util.List;

import brinoria.resume.maker.cvmaker.BackPressHandler;
import brinoria.resume.maker.cvmaker.MainActivity;
import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;

/**
 * What the education, work, project and reference screens share: the keyboard, their dialogs,
 * their lists, and the rows they keep per profile and language (prefs profile_id and
 * app_language): the entries of their table, each entry's custom fields (extra_table, table_id =
 * the entry's id), the title suggestions of those fields (search_table) and the section heading
 * (title_table). The skills and achievements screens use the keyboard, dialogs and headings;
 * the personal details screen its one row's custom fields, suggestions and heading; the photo and
 * signature and cover letter screens the exit dialog.
 */
abstract class EntryFragment extends Fragment implements BackPressHandler {
    /**
     * One helper shared by every subclass; profileLang reads through it on each call, so a switch
     * of profile or language applies from the next query on.
     */
    static final PrefsHelper settings = new PrefsHelper();

    /** The profile and language every row of these screens is kept under. */
    static String[] profileLang(Context context) {
        // Profile first, language second: queries that end with profile_id=? and lang=? pass this
        // array straight in as their bind values.
        return new String[]{settings.getString(context, "profile_id"), settings.getString(context, "app_language")};
    }

    static ResumeItem item(String title, String value) {
        ResumeItem item = new ResumeItem();
        item.setTitle(title);
        item.setValue(value);
        return item;
    }

    static String text(Cursor cursor, String column) {
        // getColumnIndex gives -1 for a name the query did not select, so column must be one of
        // the cursor's columns.
        return cursor.getString(cursor.getColumnIndex(column));
    }

    /** Shows the stored heading of the section in view; without one the view keeps its default. */
    static void loadTitle(SQLiteDatabase db, Context context, String column, TextView view) {
        // column names one section's heading column in title_table and is spliced into the SQL,
        // since a column name cannot be bound.
        Cursor cursor = db.rawQuery("select " + column + " from title_table where profile_id=? and lang=?", profileLang(context));
        // Only the first row is read, and a null heading is skipped, so a saved row without this
        // section's heading never blanks the view.
        if (cursor.moveToFirst() && cursor.getString(0) != null) {
            view.setText(cursor.getString(0));
        }
        cursor.close();
    }

    /** Fills into with the custom fields of one entry, in their stored order. */
    static void loadFields(SQLiteDatabase db, Context context, String table, int tableId, List<ResumeItem> into) {
        String[] pl = profileLang(context);
        // Cleared first, so an entry with no fields leaves the list empty rather than holding the
        // previous entry's fields.
        into.clear();
        Cursor cursor = db.rawQuery("select title, value from extra_table where profile_id=? and table_name=? and table_id=? and lang=? order by extra_id",
                new String[]{pl[0], table, "" + tableId, pl[1]});
        while (cursor.moveToNext()) {
            into.add(item(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
    }

    /** Stores the custom fields of one entry as the list holds them, in its order. */
    static void saveFields(SQLiteDatabase db, Context context, String table, int tableId, List<ResumeItem> fields) {
        String[] pl = profileLang(context);
        // Delete, then reinsert: a field removed from the list disappears from the table, and the
        // rest come back in the list's order.
        db.execSQL("delete from extra_table where profile_id=? and table_name=? and table_id=? and lang=?", new Object[]{pl[0], table, tableId, pl[1]});
        // An empty list leaves the entry with no custom fields.
        for (ResumeItem field : fields) {
            db.execSQL("insert into extra_table (profile_id, table_id, table_name, title, value, lang) values (?,?,?,?,?,?)",
                    new Object[]{pl[0], tableId, table, field.getTitle(), field.getValue(), pl[1]});
        }
    }

    /** The stored titles offered for the custom fields of the table's entries; each holds its title also as its value. */
    static List<ResumeItem> loadSuggestions(SQLiteDatabase db, Context context, String table) {
        String[] pl = profileLang(context);
        List<ResumeItem> titles = new ArrayList<>();
        // There is no order by here, so rows come in the database's order; suggestionDialog sorts
        // its items before showing them.
        Cursor cursor = db.rawQuery("select title from search_table where profile_id=? and table_name=? and lang=?", new String[]{pl[0], table, pl[1]});
        while (cursor.moveToNext()) {
            // The title fills value too, so a row showing either one shows the title.
            titles.add(item(cursor.getString(0), cursor.getString(0)));
        }
        cursor.close();
        return titles;
    }

    /**
     * Updates the entry's row with these column values, or inserts it when no row has this id (a
     * new entry, or one deleted meanwhile); returns the row's id. A new row's extra_id is the next
     * place in the saved list.
     */
    static int saveRow(SQLiteDatabase db, Context context, String table, String key, int id, String[] columns, String... values) {
        String[] pl = profileLang(context);
        ContentValues row = new ContentValues();
        // columns and values are matched by position; values needs at least as many items as
        // columns, or values[i] throws.
        for (int i = 0; i < columns.length; i++) {
            row.put(columns[i], values[i]);
        }
        // The id is matched together with profile and language, so only this profile's row is
        // updated; an id matching no row, such as a new entry's or a deleted one's, falls through
        // to insert.
        if (db.update(table, row, key + "=? and profile_id=? and lang=?", new String[]{"" + id, pl[0], pl[1]}) > 0) {
            return id;
        }
        // Profile and language are added only for an insert, since the update already filters on
        // them.
        row.put("profile_id", pl[0]);
        row.put("lang", pl[1]);
        // The next place after the last: with saved extra_ids 1, 2 and 3 the new row gets 4; with
        // none, ifnull turns the null max into 0 and it gets 1.
        row.put("extra_id", DatabaseUtils.longForQuery(db, "select ifnull(max(extra_id), 0) + 1 from " + table + " where profile_id=? and lang=?", pl));
        // insert returns the new row's rowid, or -1 if the insert failed, cast to int.
        return (int) db.insert(table, null, row);
    }

    /** Fills into with the saved entries: id = extra_id, name (and title) and value from two columns. */
    static void loadEntries(SQLiteDatabase db, Context context, String table, String name, String detail, List<ResumeItem> into) {
        into.clear();
        // name and detail are column names spliced into the SQL; rows come in extra_id order, the
        // order saveRow and saveOrder keep.
        Cursor cursor = db.rawQuery("select extra_id, " + name + ", " + detail + " from " + table + " where profile_id=? and lang=? order by extra_id", profileLang(context));
        while (cursor.moveToNext()) {
            // The name column fills both title and name, the detail column the value.
            ResumeItem entry = item(cursor.getString(1), cursor.getString(2));
            // profileId here carries the entry's list place (extra_id), not the profile.
            entry.setProfileId(cursor.getInt(0));
            entry.setName(cursor.getString(1));
            into.add(entry);
        }
        cursor.close();
    }

    /** The row of the saved entry with this extra_id, moved to it; the caller closes it. */
    static Cursor entryRow(SQLiteDatabase db, Context context, String table, int extraId) {
        String[] pl = profileLang(context);
        // The lookup is by list place, not by row key; moveToFirst's result is not checked, so the
        // caller must know that such a row exists before reading it.
        Cursor cursor = db.rawQuery("select * from " + table + " where extra_id=? and profile_id=? and lang=?", new String[]{"" + extraId, pl[0], pl[1]});
        cursor.moveToFirst();
        return cursor;
    }

    /** Stores the order of the saved list: each entry's extra_id becomes its place in it. */
    static void saveOrder(SQLiteDatabase db, Context context, String table, List<ResumeItem> entries) {
        String[] pl = profileLang(context);
        // Negating every extra_id first frees the positive numbers, so setting i + 1 below never
        // hits a row still holding that place. For example, to swap two rows they become -1 and
        // -2, then the row at -2 gets 1 and the row at -1 gets 2.
        db.execSQL("update " + table + " set extra_id=-extra_id where profile_id=? and lang=?", pl);
        for (int i = 0; i < entries.size(); i++) {
            // getId must hold the entry's current extra_id as a decimal number: a non-numeric id
            // throws, and an id matching no row leaves that row's extra_id negative.
            db.execSQL("update " + table + " set extra_id=? where extra_id=? and profile_id=? and lang=?",
                    new Object[]{i + 1, -Integer.parseInt(entries.get(i).getId()), pl[0], pl[1]});
            // The item gets its new place too, so list and table agree without a reload.
            entries.get(i).setProfileId(i + 1);
        }
    }

    /** After a saved entry was deleted: if it was the one open in the form, the form starts a new entry. */
    static void afterDelete(SQLiteDatabase db, Context context, String idKey, String table, String key, View newButton) {
        // idKey names the pref holding the id of the entry open in the form; an id of 0 is
        // skipped.
        int id = settings.getInt(context, idKey);
        // Counts rows by key only; zero means the open entry's row is gone.
        if (id != 0 && DatabaseUtils.queryNumEntries(db, table, key + "=?", new String[]{"" + id}) == 0) {
            // performClick runs that button's own listener as if tapped, so the form resets
            // exactly as it would on a tap.
            newButton.performClick();
        }
    }

    /** The list with this id in root, made as tall as all its rows, as it is inside a ScrollView. */
    static ExpandableHeightRecyclerView expandedList(View root, int id) {
        ExpandableHeightRecyclerView list = root.findViewById(id);
        list.setExpanded(true);
        return list;
    }

    /** Shows the list, its rows moved by their handle; returns the helper that starts a drag. */
    static ItemTouchHelper dragList(RecyclerView list, List<?> items, Runnable onDrop) {
        // A default LinearLayoutManager lays rows out vertically, so callers only attach the
        // adapter.
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // items must be the adapter's own list, since the callback swaps it directly and then
        // tells the adapter about the move.
        ItemTouchHelper helper = new ItemTouchHelper(new DragCallback(items, onDrop));
        helper.attachToRecyclerView(list);
        return helper;
    }

    /** A dialog of the given layout without a title bar, not yet shown. */
    static Dialog dialog(Activity activity, int layout) {
        // The MinWidth theme keeps the dialog from shrinking to its content's width.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * The tip that rows are reordered by dragging their handle, not yet shown: its two sample rows
     * blink, each kept blinking by the listener its loop makes. The caller wires OK (drag_ok) and,
     * on a screen that has one, shows and wires the close button (drag_close).
     */
    static Dialog dragTip(Activity activity, BlinkLoop first, BlinkLoop second) {
        Dialog dialog = dialog(activity, R.layout.dialog_entry_drag);
        blink(dialog.findViewById(R.id.drag_card), dialog.findViewById(R.id.drag_hand), first);
        blink(dialog.findViewById(R.id.drag_card2), dialog.findViewById(R.id.drag_hand2), second);
        return dialog;
    }

    static void blink(CardView card, ImageView hand, BlinkLoop loop) {
        // A new Animation is loaded for each card, so the two sample rows blink on their own,
        // while a card and its hand share this one instance.
        Animation blink = AnimationUtils.loadAnimation(card.getContext(), R.anim.blink);
        // The listener is set before the start, so the very first end already restarts the blink.
        blink.setAnimationListener(loop.listener(card, blink, hand));
        card.startAnimation(blink);
        hand.startAnimation(blink);
    }

    /** Makes the listener that starts a sample row's blink again each time it ends. */
    interface BlinkLoop {
        Animation.AnimationListener listener(CardView card, Animation blink, ImageView hand);
    }

    /**
     * getActivity() is null once the fragment is detached, so this and showKeyboard must only be
     * called while it is attached.
     */
    public void hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from.
        Activity activity = getActivity();
        if (activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showKeyboard(EditText edit) {
        // Focus comes first so the field is the input target when the keyboard is requested;
        // SHOW_IMPLICIT marks the request as not made directly by the user.
        edit.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }

    /** The exit dialog with its native ad; the caller wires yes and no and shows it. */
    Dialog exitDialog() {
        // Unlike dialog(), this one uses a translucent, full-screen theme with no title.
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_exit);
        MainActivity.showNativeAd(getActivity(), dialog.findViewById(R.id.ads_lay));
        // The back key cannot cancel this dialog, but a touch outside it still can.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /** The custom-field dialog holding this title and value (both empty to add a field), not yet shown. */
    Dialog fieldDialog(String title, String value) {
        // TextView shows null as empty text, so a null title or value behaves like an empty one.
        Dialog dialog = dialog(getActivity(), R.layout.dialog_entry_field);
        ((TextView) dialog.findViewById(R.id.field_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.field_value)).setText(value);
        return dialog;
    }

    /**
     * The title-suggestion dialog over the adapter's items, sorted, not yet shown. What is typed
     * into its edit field shows in its "use" view, which the caller wires.
     */
    Dialog suggestionDialog(RecyclerView.Adapter<?> adapter, List<ResumeItem> items, Comparator<ResumeItem> order) {
        // Sorted in place before the adapter is attached; items must be the list the adapter
        // shows, so its rows appear in this order.
        Collections.sort(items, order);
        Dialog dialog = dialog(getActivity(), R.layout.dialog_entry_suggestion);
        RecyclerView list = dialog.findViewById(R.id.suggestion_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        AppCompatTextView use = dialog.findViewById(R.id.suggestion_use);
        ((AppCompatEditText) dialog.findViewById(R.id.suggestion_edit)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change copies the whole current text, so use always mirrors the edit field,
                // and an empty field empties it.
                use.setText(s);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        return dialog;
    }

    /** Moves a list's rows by their drag handle; onDrop runs when a row is let go. */
    static class DragCallback extends ItemTouchHelper.SimpleCallback {
        final List<?> items;
        final Runnable onDrop;

        DragCallback(List<?> items, Runnable onDrop) {
            // Up and down drag directions and no swipe directions, so rows can be reordered but
            // never swiped away.
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            this.items = items;
            this.onDrop = onDrop;
        }

        @Override
        public boolean onMove(RecyclerView list, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            // The backing list is swapped first; both positions are read as arguments before
            // notifyItemMoved, so they still hold the places from before the move. For example,
            // dragging row 0 over row 1 swaps items 0 and 1 and moves view 0 to 1.
            Collections.swap(items, from.getAdapterPosition(), to.getAdapterPosition());
            list.getAdapter().notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
            // True tells the helper that the move was made, so the drag carries on from the new
            // place.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        }

        /** Only the handle starts a drag, so a long press on a row does not. */
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public void clearView(RecyclerView list, RecyclerView.ViewHolder holder) {
            // super resets the dragged row's look first; onDrop then runs with the list already in
            // its final order.
            super.clearView(list, holder);
            onDrop.run();
            // The rows' listeners hold the positions they were bound at, so all are bound again.
            list.post(list.getAdapter()::notifyDataSetChanged);
        }
    }
}
