package brinoria.resume.maker.cvmaker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears "registrationComplete" (a new push token was stored as "token") while the main screen is
 * shown, and registers that token with the push server.
 */
class RegistrationReceiver extends BroadcastReceiver {
    final MainActivity activity;

    RegistrationReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.new RegisterTokenTask().execute(MainActivity.prefs.getString(context, "token"));
    }
}
