/*
 * onReceive is empty, so a delivered broadcast changes nothing. Registering and unregistering
 * happen outside this class; it only supplies the handler.
 */
package brinoria.resume.maker.cvmaker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for "registrationComplete" while the main screen is shown. Nothing in the app sends
 * that broadcast: the main screen registers the push token itself in onCreate, so there is nothing
 * to do here.
 */
class RegistrationReceiver extends BroadcastReceiver {
    final MainActivity activity;

    RegistrationReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
