package brinoria.resume.maker.cvmaker;

import android.view.Gravity;
import android.view.View;

class DrawerCloseClickListener implements View.OnClickListener {
    final MainActivity activity;

    DrawerCloseClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // The drawer closes first, then showFeedbackDialog is called within the
        // same click.
        this.activity.drawerLayout.closeDrawer(Gravity.START);
        this.activity.showFeedbackDialog();
    }
}
