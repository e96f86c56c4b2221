package brinoria.resume.maker.cvmaker;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import brinoria.resume.maker.cvmaker.Fcm.Noti_Fragment;

class NotificationDrawerClickListener implements View.OnClickListener {
    final MainActivity activity;

    NotificationDrawerClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // The drawer closes first. Then Noti_Fragment is started as an activity
        // through an explicit Intent.
        this.activity.drawerLayout.closeDrawer(Gravity.START);
        this.activity.startActivity(new Intent(this.activity, Noti_Fragment.class));
    }
}
