/*
 * Asks for confirmation before an academic item in ItemAdapter is deleted. A click logs the item's
 * name and shows a dialog: "yes" hands off to AcademicDeleteConfirmListener with this listener and
 * the clicked view, and "no" only cancels.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class DeleteClickListener implements View.OnClickListener {
    final ItemAdapter adapter;
    /**
     * Fixed when the listener is built, so it is the item index at binding time.
     */
    final int position;

    DeleteClickListener(ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Log.e("sample", adapter.items.get(position).getName());
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        // setCancelable(false) stops the back key and outside touches from closing the dialog, so
        // one of the two buttons must be pressed.
        builder.setMessage("" + adapter.context.getResources().getString(R.string.delete_academic)).setCancelable(false).setPositiveButton("" + adapter.context.getResources().getString(R.string.yes), new AcademicDeleteConfirmListener(this, v)).setNegativeButton("" + adapter.context.getResources().getString(R.string.no), new CancelClickListener(this));
        builder.create().show();
    }
}
