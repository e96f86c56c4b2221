/*
 * Handles a tap on a row's checkbox in the Noti_Fragment list. It switches the menu to delete mode
 * and keeps the fragment's checkedItems array and selectedIds clause in step with the tick.
 */
package brinoria.resume.maker.cvmaker.Fcm;

import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import brinoria.resume.maker.cvmaker.R;

class CheckBoxClickListener implements View.OnClickListener {
    private final Noti_Fragment.NotiAdapter adapter;
    private final int position;

    CheckBoxClickListener(Noti_Fragment.NotiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Any manual tick ends a select-all state. The menu then shows delete and select-all, and
        // hides refresh and the deselect item.
        adapter.fragment.selectAll = false;
        final MenuItem overflowRefresh = adapter.fragment.menu.findItem(R.id.action_delete);
        final MenuItem refresh = adapter.fragment.menu.findItem(R.id.action_refresh);
        final MenuItem all = adapter.fragment.menu.findItem(R.id.action_all);
        final MenuItem no = adapter.fragment.menu.findItem(R.id.action_no);
        overflowRefresh.setVisible(true);
        no.setVisible(false);
        all.setVisible(true);
        refresh.setVisible(false);

        // A CheckBox toggles itself before its click listener runs, so isChecked here is already
        // the new state.
        if (((CheckBox) view).isChecked()) {
            adapter.fragment.checkedItems[position] = true;
            adapter.fragment.selectedIds += " or id='" + adapter.fragment.notifications.get(position).get("idd") + "'";
        } else {
            adapter.fragment.checkedItems[position] = false;
            // replace drops every copy of this row's fragment. The closing quote keeps id='1' from
            // matching id='12', so " or id='1' or id='12'" becomes " or id='12'".
            adapter.fragment.selectedIds = adapter.fragment.selectedIds.replace(" or id='" + adapter.fragment.notifications.get(position).get("idd") + "'", "");
        }
    }
}
