/*
 * Sends device details to a registration server and records the server's reply in preferences.
 * register posts email, registration id, version, OS release and screen metrics; sendUpdate posts
 * a smaller payload of version, email and id. Both methods call HttpClient.post and expect a JSON
 * array back. For each element they write the app's version code under "fcm_update", and register
 * also stores the element's "isvalid" and "vcode". A null reply or a parse failure is only
 * printed, so callers get no signal that the call failed.
 */
package brinoria.resume.maker.cvmaker.Fcm;

import android.content.Context;
import android.net.ParseException;
import android.os.Build;

import brinoria.resume.maker.cvmaker.HttpClient;
import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FcmRegistration {

    /**
     * Both methods share these fields and overwrite them on every call, so afterwards they hold
     * only the last call's reply text and parsed array.
     */
    private static JSONArray results;
    private static String response = null;

    public static void register(String gcmid, String mail, String vname, int vcode, Context context) {
        PrefsHelper prefs = new PrefsHelper();
        HttpClient client = new HttpClient();
        JSONObject j = new JSONObject();
        try {
            j.put("email", mail);
            j.put("regId", gcmid);
            j.put("vname", vname);
            // The int is stored as text, so vcode 42 becomes "42", like the string values around
            // it.
            j.put("vcode", vcode + "");
            j.put("andver", Build.VERSION.RELEASE);
            j.put("sw", context.getResources().getString(R.string.screen_identification) + "");
            // The screen metrics are read back from preference keys that other code writes;
            // register does not measure them itself.
            j.put("asw", prefs.getString(context, "smallestWidth"));
            j.put("w", prefs.getString(context, "widthPixels"));
            j.put("h", prefs.getString(context, "heightPixels"));
            j.put("d", prefs.getString(context, "density"));

        } catch (JSONException e) {
            // A failed put is only logged, and the post still goes out with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        response = client.post("https://www.app-server.example/appgcm/gcmresumebuildernew/register.php", j);
        System.out.println("response : " + response);

        try {
            System.out.println("ERROR----" + response);
            if (response != null) {
                System.out.println("ERROR----" + response + "2");
                // A reply that is not a JSON array, such as an object, throws JSONException and
                // ends in the branch that prints marker 3.
                results = new JSONArray(response);

                System.out.println("result---/" + response);

                // Each element overwrites the same keys, so with several elements the last one
                // wins, and an empty array "[]" writes nothing.
                for (int i = 0; i < results.length(); i++) {
                    prefs.putInt(context, "isvalid", results.getJSONObject(i).getInt("isvalid"));
                    prefs.putInt(context, "vcode", ToastUtil.getVersionCode(context));
                    prefs.putInt(context, "fcm_update", ToastUtil.getVersionCode(context));
                }
            } else {
                System.out.println("ERROR----" + response + "1");
            }

        } catch (JSONException e) {
            System.out.println("ERROR----" + response + "3");
        } catch (ParseException e) {
            System.out.println("ERROR----" + response + "4");
        }
    }

    public static void sendUpdate(Context context, String vname, int vcode, String gcmid) {
        PrefsHelper prefs = new PrefsHelper();
        HttpClient client = new HttpClient();
        JSONObject j = new JSONObject();
        try {
            j.put("vname", vname);
            j.put("vcode", vcode + "");
            j.put("email", "" + ToastUtil.getEmail(context));
            j.put("regid", gcmid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        response = client.post("https://www.app-server.example/appgcm/gcmresumebuildernew/update.php", j);
        System.out.println("response : " + response);

        try {
            System.out.println("ERROR----" + response);
            if (response != null) {
                System.out.println("ERROR----" + response + "2");
                results = new JSONArray(response);

                System.out.println("result---/" + response);

                for (int i = 0; i < results.length(); i++) {
                    results.getJSONObject(i).getInt("isvalid");
                    prefs.putInt(context, "fcm_update", ToastUtil.getVersionCode(context));
                }
            } else {
                System.out.println("ERROR----" + response + "1");
            }

        } catch (JSONException e) {
            System.out.println("ERROR----" + response + "3");
        } catch (ParseException e) {
            System.out.println("ERROR----" + response + "4");
        }
    }


}
