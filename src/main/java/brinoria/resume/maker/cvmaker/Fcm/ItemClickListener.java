/*
 * Handles a tap on a whole notification row. If the row's checkbox is visible, the list is in
 * selection mode and the tap toggles that row the same way a checkbox tap does. Otherwise it marks
 * the notification read, both in readStates and in the table's isclose column. It then redraws the
 * list and opens ST_Activity with the row's message, its bm value as title, and its id.
 */
package brinoria.resume.maker.cvmaker.Fcm;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;

import brinoria.resume.maker.cvmaker.R;

class ItemClickListener implements View.OnClickListener {
    private final Noti_Fragment.NotiAdapter adapter;
    private final int position;

    ItemClickListener(Noti_Fragment.NotiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.selectAll = false;
        // Checkbox visibility is the only test used here to tell selection mode from normal
        // browsing.
        if (view.findViewById(R.id.checkk).getVisibility() == View.VISIBLE) {
            final MenuItem overflowRefresh = adapter.fragment.menu.findItem(R.id.action_delete);
            final MenuItem refresh = adapter.fragment.menu.findItem(R.id.action_refresh);
            final MenuItem all = adapter.fragment.menu.findItem(R.id.action_all);
            final MenuItem no = adapter.fragment.menu.findItem(R.id.action_no);
            overflowRefresh.setVisible(true);
            no.setVisible(false);
            all.setVisible(true);
            refresh.setVisible(false);

            CheckBox c = view.findViewById(R.id.checkk);
            // Unlike a direct checkbox tap, the box has not toggled yet. The current state is read
            // first and then flipped by hand.
            if (!c.isChecked()) {
                c.setChecked(true);
                adapter.fragment.checkedItems[position] = true;
                adapter.fragment.selectedIds += " or id='" + adapter.fragment.notifications.get(position).get("idd") + "'";
            } else {
                c.setChecked(false);
                adapter.fragment.checkedItems[position] = false;
                adapter.fragment.selectedIds = adapter.fragment.selectedIds.replace(" or id='" + adapter.fragment.notifications.get(position).get("idd") + "'", "");
            }
        } else {
            // readStates is updated together with the database, so the redrawn row shows as read
            // without reloading from the table.
            adapter.fragment.readStates[position] = 1;
            adapter.fragment.database.execSQL("update " + adapter.fragment.tableName + " set isclose='1' where id='" + adapter.fragment.notifications.get(position).get("idd") + "'");
            adapter.fragment.listAdapter.notifyDataSetChanged();
            Intent intent = new Intent(adapter.fragment, ST_Activity.class);
            intent.putExtra("message", (String) adapter.fragment.notifications.get(position).get("message"));
            intent.putExtra("title", (String) adapter.fragment.notifications.get(position).get("bm"));
            // The idd entry is cast to int, so the map must hold an Integer there. Passing
            // Noti_add 0 makes ST_Activity store 0, so its back press only finishes instead of
            // going to MainActivity.
            intent.putExtra("idd", (int) adapter.fragment.notifications.get(position).get("idd"));
            intent.putExtra("Noti_add", 0);
            adapter.fragment.startActivity(intent);
        }
    }
}
