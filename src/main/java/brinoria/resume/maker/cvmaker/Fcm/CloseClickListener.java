/*
 * Closes the Noti_Fragment screen by calling finish on it when the attached view is clicked.
 */
package brinoria.resume.maker.cvmaker.Fcm;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    private final Noti_Fragment fragment;

    CloseClickListener(Noti_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.finish();
    }
}
