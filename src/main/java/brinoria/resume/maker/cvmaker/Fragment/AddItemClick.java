/*
 * Handles the save button of an add-item dialog in DetailsFragment. It rejects a blank name.
 * Otherwise it looks the name up, ignoring case, in the given table for the current profile and
 * language, and only when it is absent does it append a new ResumeItem to the shared list, refresh
 * the adapter and the fragment, and close the dialog. A blank or duplicate name leaves the dialog
 * open with an error on the input.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.listeners.ItemListAdapter;

class AddItemClick implements View.OnClickListener {


    @Override
    public void onClick(View v) {

        if (nameInput.getText().toString().trim().equals("")) {

            nameInput.setError("" + parent.getContext().getString(R.string.enter_ur) + titleView.getText().toString() + " !!!");
            nameInput.requestFocus();

        } else {
            // Both sides are upper-cased, so the match ignores case: "Java" is rejected when
            // "JAVA" is stored. Single quotes in the input are doubled so a name such as O'Neil
            // stays inside the SQL string literal.
            if (parent.database.rawQuery("Select upper(" + columnName + ") as " + columnName + " from " + tableName + " where profile_id='" + parent.prefs.getString(parent.activity, "profile_id") + "' and  upper(" + columnName + ")='" + nameInput.getText().toString().toUpperCase().replaceAll("'", "''") + "' and lang='" + parent.prefs.getString(parent.activity, "app_language") + "'", null).getCount() == 0) {
                ResumeItem item = new ResumeItem();
                item.setTitle(nameInput.getText().toString());
                items.add(item);
                adapter.notifyDataSetChanged();
                parent.refreshList(tableName, columnName, titleView, items);
                parent.refreshView();
                // The dialog closes only when the item was added; on either error it stays open so
                // the name can be corrected.
                dialog.dismiss();
            } else {
                nameInput.setError("" + parent.getContext().getString(R.string.already_exist));
                nameInput.requestFocus();
            }

        }

                // Runs after every click, whether an item was added, rejected or blank, unless the
                // "drag" preference holds "draged". More than one row for this profile and
                // language shows the notice.
                if (!parent.prefs.getString(parent.activity, "drag").equals("draged")) {
                    Cursor c = parent.database.rawQuery("Select profile_id from " + tableName + " where profile_id='" + parent.prefs.getString(parent.activity, "profile_id") + "' and lang='" + parent.prefs.getString(parent.activity, "app_language") + "'", null);
                    if (c.getCount() > 1) {
                        parent.showDuplicateNotice();
                    }
                    c.close();
                }


    }

    AddItemClick(DetailsFragment titleFragment, final AppCompatEditText appCompatEditText, final AppCompatTextView appCompatTextView,
                 final String columnName, final String tableName, final List list, final ItemListAdapter itemListAdapter,
                 final Dialog dialog) {

        this.parent= titleFragment;
        this.nameInput=appCompatEditText;
        this.titleView=appCompatTextView;
        this.columnName=columnName;
        this.tableName=tableName;
        this.items=list;
        this.adapter=itemListAdapter;
        this.dialog=dialog;
    }

    final String columnName;

    final String tableName;

    final List items;

    final AppCompatTextView titleView;

    final ItemListAdapter adapter;

    final Dialog dialog;

    final DetailsFragment parent;

    final AppCompatEditText nameInput;
}
