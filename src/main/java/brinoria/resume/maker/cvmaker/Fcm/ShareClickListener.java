package brinoria.resume.maker.cvmaker.Fcm;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import brinoria.resume.maker.cvmaker.R;

/**
 * The share button of ST_Activity: lists the apps that take shared text, and shares the
 * notification's message with the one picked.
 */
class ShareClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    private final ST_Activity activity;

    ShareClickListener(ST_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareApps = activity.getShareActivities();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.share_via)
                .setAdapter(activity.new ShareAppAdapter(), this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.shareWith(activity.shareApps.get(which), activity.message);
    }
}
