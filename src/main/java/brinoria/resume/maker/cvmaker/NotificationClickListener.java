/*
 * Click handler that starts Noti_Fragment as an activity through an explicit Intent, using
 * MainActivity both as the Intent's Context and as the caller of startActivity.
 */
package brinoria.resume.maker.cvmaker;

import android.content.Intent;
import android.view.View;

import brinoria.resume.maker.cvmaker.Fcm.Noti_Fragment;

class NotificationClickListener implements View.OnClickListener {
    final MainActivity activity;

    NotificationClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // This starts Noti_Fragment directly, without closing the drawer first.
        this.activity.startActivity(new Intent(this.activity, Noti_Fragment.class));
    }
}
