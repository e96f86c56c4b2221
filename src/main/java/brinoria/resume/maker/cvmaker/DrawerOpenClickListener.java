package brinoria.resume.maker.cvmaker;

import android.view.Gravity;
import android.view.View;

class DrawerOpenClickListener implements View.OnClickListener {
    final MainActivity activity;

    DrawerOpenClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // The drawer closes first, then showNotificationDialog is called within
        // the same click.
        this.activity.drawerLayout.closeDrawer(Gravity.START);
        this.activity.showNotificationDialog();
    }
}
