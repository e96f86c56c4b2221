package brinoria.resume.maker.cvmaker.Fcm;

import android.view.View;

/** The close button of ST_Activity: leaves it as the back key does. */
class CloseButtonClickListener implements View.OnClickListener {
    private final ST_Activity activity;

    CloseButtonClickListener(ST_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
