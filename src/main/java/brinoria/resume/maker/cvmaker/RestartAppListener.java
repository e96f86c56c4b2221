/*
 * Closes the activity's database, starts a new MainActivity and finishes the current one. Closing
 * first releases the handle on the old file before the new screen opens the database again.
 */
package brinoria.resume.maker.cvmaker;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK of the "restored" alert: starts the main screen anew so the restored database is opened.
 */
class RestartAppListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RestartAppListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.database.close();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
