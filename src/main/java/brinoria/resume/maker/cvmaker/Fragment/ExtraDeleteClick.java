/*
 * Confirms deletion of an extra personal info entry: a non-cancelable yes/no dialog passes the
 * tapped view to ExtraDeleteConfirmListener, while no only cancels.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.AlertDialog;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class ExtraDeleteClick implements View.OnClickListener {
    final PersonalInfoFragment.PersonalInfoAdapter holder;

    ExtraDeleteClick(PersonalInfoFragment.PersonalInfoAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.context);
        // No position is stored here; the tapped view is handed on so its tag can identify the
        // entry.
        builder.setMessage("" + holder.fragment.getResources().getString(R.string.del_this))
                .setCancelable(false)
                .setPositiveButton("" + PersonalInfoFragment.activity.getResources().getString(R.string.yes), new ExtraDeleteConfirmListener(this, view))
                .setNegativeButton("" + holder.fragment.getResources().getString(R.string.no), new ExtraNegativeCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
