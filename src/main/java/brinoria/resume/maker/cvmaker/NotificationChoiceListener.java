/*
 * Saves the notification choice as soon as a radio button is checked and closes the dialog, with
 * no separate confirm step. Any checked id other than noti_off stores false, which means
 * notifications are on.
 */
package brinoria.resume.maker.cvmaker;

import android.app.Dialog;
import android.widget.RadioGroup;

/**
 * The notification on/off choice: "notificationstatus" is true when notifications are off.
 */
class NotificationChoiceListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;
    final Dialog dialog;

    NotificationChoiceListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        MainActivity.prefs.putBoolean(activity, "notificationstatus", checkedId == R.id.noti_off);
        dialog.dismiss();
    }
}
