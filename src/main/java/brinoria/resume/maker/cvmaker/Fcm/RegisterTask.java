/*
 * Runs the owning referrer's sendReferrer with its stored source, medium and campaign on the
 * AsyncTask background thread, and returns null.
 */
package brinoria.resume.maker.cvmaker.Fcm;

import android.content.Context;
import android.os.AsyncTask;

class RegisterTask extends AsyncTask<String, String, String> {
    final referrer owner;
    final Context context;

    RegisterTask(referrer owner, Context context) {
        this.owner = owner;
        this.context = context;
    }


    @Override
    protected String doInBackground(String... params) {

        referrer referrer = owner;
        referrer.sendReferrer(context, referrer.source, referrer.medium, referrer.campaign);

        return null;
    }
}
