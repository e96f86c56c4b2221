/*
 * Builds and shows a confirmation dialog when a row's delete control is clicked. It hands the
 * clicked view to the "yes" handler, whose tag later identifies which item to delete.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.app.AlertDialog;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class ItemDeleteDialogListener implements View.OnClickListener {
    final ItemListAdapter owner;

    ItemDeleteDialogListener(ItemListAdapter owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        // The message wraps the row's current text between two string resources and ends with "?".
        // setCancelable(false) stops back or outside taps from dismissing the dialog, so only yes
        // or no closes it.
        builder.setMessage(owner.context.getResources().getString(R.string.del_this_1) + owner.textView.getText().toString() + " " + owner.context.getResources().getString(R.string.del_this_2) + "?").setCancelable(false).setPositiveButton("" + owner.context.getResources().getString(R.string.yes), new ItemDeleteListener(this, view)).setNegativeButton("" + owner.context.getResources().getString(R.string.no), new ItemDeleteCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
