/*
 * Starts selection mode on a long press. It shows the delete and select-all items, enables the up
 * button, and makes the pressed row the only selection. It does this by setting selectedIds to
 * that row's single clause and rebuilding checkedItems before redrawing the list.
 */
package brinoria.resume.maker.cvmaker.Fcm;

import android.view.MenuItem;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class ItemLongClickListener implements View.OnLongClickListener {
    private final Noti_Fragment.NotiAdapter adapter;
    private final int position;

    ItemLongClickListener(Noti_Fragment.NotiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        MenuItem overflowRefresh = adapter.fragment.menu.findItem(R.id.action_delete);
        MenuItem refresh = adapter.fragment.menu.findItem(R.id.action_refresh);
        MenuItem all = adapter.fragment.menu.findItem(R.id.action_all);
        MenuItem no = adapter.fragment.menu.findItem(R.id.action_no);
        overflowRefresh.setVisible(true);
        all.setVisible(true);
        refresh.setVisible(false);
        no.setVisible(false);
        adapter.fragment.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter.fragment.getSupportActionBar().setHomeButtonEnabled(true);
        // selectedIds is replaced rather than appended, so any earlier selection is dropped.
        adapter.fragment.selectedIds = " or id='" + adapter.fragment.notifications.get(position).get("idd") + "'";
        adapter.fragment.selectionMode = true;
        adapter.fragment.singleSelection = true;
        adapter.fragment.selectAll = false;
        adapter.fragment.selectedPosition = position;
        adapter.fragment.checkedItems[position] = true;

        // selectionMode and singleSelection were just set true, so the loop always takes the
        // single-selection branch. For 5 rows and position 2, the array becomes false, false,
        // true, false, false.
        if (adapter.fragment.selectionMode) {
            // A fresh array sized to notifications.size() replaces the old one, so its length
            // always matches the current list.
            adapter.fragment.checkedItems = new boolean[adapter.fragment.notifications.size()];
            for (int i = 0; i < adapter.fragment.notifications.size(); i++) {
                if (adapter.fragment.singleSelection) {
                    adapter.fragment.checkedItems[i] = adapter.fragment.selectedPosition == i;
                } else {
                    adapter.fragment.checkedItems[i] = adapter.fragment.selectAll;
                }
            }
        } else {
            adapter.fragment.checkedItems = new boolean[adapter.fragment.notifications.size()];
        }
        adapter.fragment.listAdapter.notifyDataSetChanged();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
