package brinoria.resume.maker.cvmaker;

import android.view.View;

class DrawerOpenListener implements View.OnClickListener {
    final MainActivity activity;

    DrawerOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // 8388611 is Gravity.START, so the drawer on the start edge is closed before the backup
        // dialog is shown.
        activity.drawerLayout.closeDrawer(8388611);
        activity.showBackupDialog();
    }
}
