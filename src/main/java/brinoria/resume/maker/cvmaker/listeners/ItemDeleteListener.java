/*
 * Runs when deletion is confirmed. It finds the item whose id equals the clicked view's tag and
 * deletes its database row. It then drops the item from the adapter's list and refreshes the
 * display.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.DialogInterface;
import android.view.View;

class ItemDeleteListener implements DialogInterface.OnClickListener {
    final ItemDeleteDialogListener owner;
    final View view;

    ItemDeleteListener(ItemDeleteDialogListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        int i;
        for (i = 0; i < owner.owner.items.size(); i++) {
            if (owner.owner.items.get(i).getId().equals(view.getTag().toString())) {
                // The table and id column come from the adapter's table and key fields. The delete
                // is also scoped to the session's current profile_id and app_language, so rows for
                // other profiles or languages stay.
                owner.owner.database.execSQL("delete from " + owner.owner.table + " where profile_id=? and " + owner.owner.key + "=? and lang=?;", new Object[]{owner.owner.session.getString(owner.owner.context, "profile_id"), owner.owner.items.get(i).getId(), owner.owner.session.getString(owner.owner.context, "app_language")});
                owner.owner.items.remove(i);
                owner.owner.refresh();
                // Stopping right after removal matters because the removal shifts later indexes,
                // and continuing the loop would skip or misread entries.
                break;

            }
        }

    }

}
