/*
 * Opens the résumé layout chosen at one list position of the photo fragment. On click it saves the
 * position under "mark_position" in preferences, starts the activity picked from that position,
 * refreshes the fragment's adapter and closes the dialog. The position is fixed when the listener
 * is built, so each list entry needs its own instance.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import brinoria.resume.maker.cvmaker.Formates.Format_10;
import brinoria.resume.maker.cvmaker.Formates.Format_11;
import brinoria.resume.maker.cvmaker.Formates.Format_12;
import brinoria.resume.maker.cvmaker.Formates.Format_13;
import brinoria.resume.maker.cvmaker.Formates.Format_14;
import brinoria.resume.maker.cvmaker.Formates.Format_15;
import brinoria.resume.maker.cvmaker.Formates.Format_16;
import brinoria.resume.maker.cvmaker.Formates.Format_17;
import brinoria.resume.maker.cvmaker.Formates.Format_18;
import brinoria.resume.maker.cvmaker.Formates.Format_19;
import brinoria.resume.maker.cvmaker.Formates.Format_20;
import brinoria.resume.maker.cvmaker.Formates.Format_21;
import brinoria.resume.maker.cvmaker.Formates.Preview;

class FormatOpenClickListener implements View.OnClickListener {
    final PhotoFragment fragment;
    /**
     * Zero-based list position. It selects the activity to open and is the value stored as
     * mark_position.
     */
    final int position;
    final Dialog openingDialog;

    FormatOpenClickListener(PhotoFragment photoFragment, int i, Dialog dialog) {
        this.fragment = photoFragment;
        this.position = i;
        this.openingDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Written before the intent is built, whatever branch follows. Any position other than 9
        // to 20, including values above 20 or below 0, falls through to Preview.
        this.fragment.preferences.putInt(PhotoFragment.activity, "mark_position", this.position);

        // Positions 9 to 20 open Format_10 to Format_21, so the class number is position + 1; for
        // example, 12 opens Format_13. Positions 0 to 8 open Preview.
        Intent intent = (this.position == 9) ? new Intent(PhotoFragment.activity, Format_10.class) :
                (this.position == 10) ? new Intent(PhotoFragment.activity, Format_11.class) :
                        (this.position == 11) ? new Intent(PhotoFragment.activity, Format_12.class) :
                                (this.position == 12) ? new Intent(PhotoFragment.activity, Format_13.class) :
                                        (this.position == 13) ? new Intent(PhotoFragment.activity, Format_14.class) :
                                                (this.position == 14) ? new Intent(PhotoFragment.activity, Format_15.class) :
                                                        (this.position == 15) ? new Intent(PhotoFragment.activity, Format_16.class) :
                                                                (this.position == 16) ? new Intent(PhotoFragment.activity, Format_17.class) :
                                                                        (this.position == 17) ? new Intent(PhotoFragment.activity, Format_18.class) :
                                                                                (this.position == 18) ? new Intent(PhotoFragment.activity, Format_19.class) :
                                                                                        (this.position == 19) ? new Intent(PhotoFragment.activity, Format_20.class) :
                                                                                        (this.position == 20) ? new Intent(PhotoFragment.activity, Format_21.class) :
                                                                                                new Intent(PhotoFragment.activity, Preview.class);

        // startActivity goes through the fragment, so the fragment must still be attached to its
        // activity when the click arrives.
        this.fragment.startActivity(intent);

        // Tells the fragment's adapter that its data changed, after mark_position has been
        // written.
        this.fragment.adapter.notifyDataSetChanged();
        // The dialog is dismissed last, after the new activity has been requested.
        this.openingDialog.dismiss();
    }
}
