package brinoria.resume.maker.cvmaker.Fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import brinoria.resume.maker.cvmaker.HttpClient;
import brinoria.resume.maker.cvmaker.ToastUtil;

/**
 * Receives the install referrer the Play Store broadcasts on installation
 * (com.android.vending.INSTALL_REFERRER), keeps its utm_source, utm_medium and utm_campaign, and
 * sends them to the app's server from a RegisterTask.
 */
public class referrer extends BroadcastReceiver {
    String source, medium, campaign;

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri uri = Uri.parse("?" + intent.getStringExtra("referrer"));
        source = uri.getQueryParameter("utm_source");
        medium = uri.getQueryParameter("utm_medium");
        campaign = uri.getQueryParameter("utm_campaign");
        new RegisterTask(this, context).execute();
    }

    /** Blocking network call: RegisterTask runs it off the main thread. */
    void sendReferrer(Context context, String source, String medium, String campaign) {
        JSONObject j = new JSONObject();
        try {
            j.put("source", source);
            j.put("medium", medium);
            j.put("campaign", campaign);
            j.put("vcode", ToastUtil.getVersionCode(context) + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpClient().post("https://www.app-server.example/appgcm/gcmresumebuildernew/referrer.php", j);
    }
}
