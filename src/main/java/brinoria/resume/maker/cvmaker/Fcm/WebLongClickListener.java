package brinoria.resume.maker.cvmaker.Fcm;

import android.view.View;

/** Swallows long presses on the message, so no text selection starts. */
class WebLongClickListener implements View.OnLongClickListener {
    private final ST_Activity activity;

    WebLongClickListener(ST_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
