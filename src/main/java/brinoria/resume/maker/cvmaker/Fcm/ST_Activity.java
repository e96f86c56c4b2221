/*
 * Shows one notification in full and lets the user share it. onCreate reads the id, title, message
 * and Noti_add extras and stores Noti_add in preferences. It then marks the row read in noti_cal
 * and renders the message in a WebView, loading it as a URL when it starts with http and as
 * wrapped HTML otherwise. It also applies the saved language, loads a banner and an interstitial
 * ad, and wires the close and share buttons. The stored Noti_add value later decides in
 * onBackPressed whether leaving goes to MainActivity or only finishes.
 */
package brinoria.resume.maker.cvmaker.Fcm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.MainActivity;
import brinoria.resume.maker.cvmaker.R;

public class ST_Activity extends AppCompatActivity {
    WebView webView;
    /**
     * subject starts empty and becomes the title only when extras are present, so without them the
     * header and share subject stay blank.
     */
    String title, message, tableName = "noti_cal", subject = "";
    PackageManager packageManager;
    /**
     * Both stay 0 when the activity starts without extras.
     */
    int noteId, notiAdd;
    SQLiteDatabase database;
    NestedScrollView scrollView;
    InterstitialAd interstitialAd ;
    PrefsHelper prefs;
    LinearLayout adsLayout;

    /**
     * The share text is the download_resume string and the app link, then the message, then the
     * string and link again. For one hardcoded messaging package, the text is URI-encoded into a
     * send URI and opened with ACTION_VIEW restricted to that package. Because setData clears the
     * type set earlier, only the URI and package steer that intent. Any other app gets ACTION_SEND
     * with the text in EXTRA_TEXT, pinned to that exact activity through setComponent.
     */
    void shareWith(ResolveInfo app, String text) {


        if (app.activityInfo.packageName.equals("com.whatsapp")) {
            android.content.Intent shareIntent = new android.content.Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/*");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(getResources().getString(R.string.download_resume) + "\n http://short.example/app" + "\n\n" + text + " \n" + getResources().getString(R.string.download_resume) + "\n\n http://short.example/app"));
            shareIntent.setAction(Intent.ACTION_VIEW);
            shareIntent.setData(uri);
            shareIntent.setPackage("com.whatsapp");
            startActivity(shareIntent);

        } else {
            android.content.Intent shareIntent = new android.content.Intent();
            shareIntent.setAction(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.download_resume) + "\n http://short.example/app" + "\n\n" + text + " \n" + getResources().getString(R.string.download_resume) + " \n\n http://short.example/app");
            shareIntent.setComponent(new ComponentName(app.activityInfo.packageName, app.activityInfo.name));
            shareIntent.setType("text/*");
            startActivity(shareIntent);
        }

    }

    AppCompatButton closeButton;
    /**
     * Lists the apps in shareApps with their icon, label and package name, reusing row views
     * through a ShareViewHolder kept in each view's tag. shareApps must be set before this adapter
     * is attached, because getCount reads it directly.
     */
    class ShareAppAdapter extends BaseAdapter {

        private PackageManager packageManager = null;

        public ShareAppAdapter() {
            super();
            packageManager = getPackageManager();
        }

        @Override
        public int getCount() {
            return shareApps.size();
        }

        @Override
        public Object getItem(int position) {
            return shareApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the position, not the id, identifies the chosen app.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            ShareViewHolder holder=null;

            // A new row is inflated and its views are looked up only once. A recycled row gets its
            // holder back from the tag, so only the icon and texts are reset.
            if (null == view) {
                holder = new ShareViewHolder();
                view = LayoutInflater.from(ST_Activity.this).inflate(R.layout.layout_share_app, parent, false);
                holder.icon = view.findViewById(R.id.iv_logo);
                holder.appName = view.findViewById(R.id.tv_app_name);
                holder.packageName = view.findViewById(R.id.tv_app_package_name);
                view.setTag(holder);
            }else {
               holder = (ShareViewHolder) view.getTag();
            }

            ResolveInfo resolveInfo = shareApps.get(position);

            holder.icon.setImageDrawable(resolveInfo.loadIcon(packageManager));
            holder.appName.setText(resolveInfo.loadLabel(packageManager));
            holder.packageName.setText(resolveInfo.activityInfo.packageName);

            return view;
        }

    }
    static class ShareViewHolder {
        ImageView icon;
        TextView appName;
        TextView packageName;
    }

   List<ResolveInfo> shareApps;
    /**
     * Asks the package manager for every activity that accepts ACTION_SEND with text/plain. Extras
     * play no part in intent matching, and flags 0 add no filter.
     */
    final List<ResolveInfo> getShareActivities() {
        List<ResolveInfo> resInfos = new ArrayList<>();
        android.content.Intent shareIntent = new android.content.Intent(android.content.Intent.ACTION_SEND, null);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "This is my text to send.");
        shareIntent.setType("text/plain");
        return getPackageManager().queryIntentActivities(shareIntent, 0);
    }
    PrefsHelper languagePrefs = new PrefsHelper();
    /**
     * Each call builds a new AdView, clears whatever the container held, and adds the new banner.
     * The container is made visible only when that banner loads.
     */
    public void loadAd(final LinearLayout ads_lay) {
        AdView mAdView1 = new AdView(ST_Activity.this);
        mAdView1.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        mAdView1.setAdSize(AdSize.SMART_BANNER);
        try {
            ads_lay.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ads_lay.addView(mAdView1);
        mAdView1.setAdListener(new AdLoadListener(this,ads_lay));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest);
    }
    public void setLocale(String languageCode) {
        // Locale.setDefault changes the default for the whole process. updateConfiguration
        // rewrites this app's Resources, so later getString calls, such as the share text, use
        // that language.
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public void applyLanguage() {
        // Maps a stored app_language of தமிழ் to ta, Portuguese to pt and हिन्दी to hi. English
        // and any other value fall back to en.
        if (!languagePrefs.getString(ST_Activity.this, "app_language").equals("English")) {
            if (languagePrefs.getString(ST_Activity.this, "app_language").equals("தமிழ்")) {
                setLocale("ta");
            } else if (languagePrefs.getString(ST_Activity.this, "app_language").equals("Portuguese")) {
                setLocale("pt");
            } else if (languagePrefs.getString(ST_Activity.this, "app_language").equals("हिन्दी")) {
                setLocale("hi");
            } else {
                setLocale("en");
            }
        } else {
            setLocale("en");
        }
    }
    @Override
    public void onBackPressed() {
        // When Noti_add was stored as 1, leaving resets it to 0 and goes to MainActivity;
        // otherwise the screen just finishes. If the interstitial has loaded, it is shown first
        // and the matching listener is attached to it.
        if (prefs.getInt(ST_Activity.this, "Noti_add") == 1) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                interstitialAd.setAdListener(new MainScreenAdListener(this));
            } else {
                prefs.putInt(getApplicationContext(), "Noti_add", 0);
                Intent in = new Intent(ST_Activity.this, MainActivity.class);
                finish();
                startActivity(in);
            }
        } else {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                interstitialAd.setAdListener(new FinishAdListener(this));
            } else {
                finish();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_lay);

        prefs = new PrefsHelper();
        database = openOrCreateDatabase("RESUME_MULTI_LANGUAGE", MODE_PRIVATE, null);
        packageManager = getPackageManager();

        // The table is created if it is absent, so the update below works even when this screen
        // opens before anything else has made it.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts here so the interstitial may be ready when onBackPressed checks isLoaded.
        // If it is not ready by then, the ad is skipped.
        interstitialAd.loadAd(adRequest);

        webView = findViewById(R.id.web);
        scrollView = findViewById(R.id.scrool);
        applyLanguage();
        adsLayout = findViewById(R.id.ads_lay);
        loadAd(adsLayout);
        Bundle bundle = getIntent().getExtras();
        // Without extras, noteId stays 0, title and message stay null, and subject stays empty.
        // AUTOINCREMENT ids start at 1, so the update below then matches no row.
        if (bundle != null) {
            noteId = bundle.getInt("idd");
            notiAdd = bundle.getInt("Noti_add");
            title = bundle.getString("title");
            message = bundle.getString("message");
            // The value is written to preferences because onBackPressed reads the preference, not
            // the field.
            prefs.putInt(getApplicationContext(), "Noti_add", notiAdd);
            subject = title;
        }


        database.execSQL("update " + tableName + " set isclose='1' where id='" + noteId + "'");

        webView.setOnLongClickListener(new WebLongClickListener(ST_Activity.this));


        TextView dd = findViewById(R.id.sticky);
        dd.setText(subject);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        String text = "<!DOCTYPE html> <html><head> </head> <body ><br>";
        String mimeType = "text/html";
        String encoding = "utf-8";
        // String concatenation turns a null message into the literal text "null" inside the page.
        text = text + message + "</body></html>";
        // messages that are links are opened directly, others are shown as HTML
        if (message != null && message.length() > 4 && message.substring(0, 4).equals("http")) {

            webView.loadUrl(message);
        } else {

            // A null message, a shorter one, or exactly "http" with nothing after it falls to this
            // HTML branch.
            webView.loadDataWithBaseURL("", text, mimeType, encoding, null);
        }
        webView.setWebViewClient(new MessageWebViewClient(ST_Activity.this));


        closeButton=findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new CloseButtonClickListener(this));

        FloatingActionButton sharebtn = findViewById(R.id.fab_share);
        sharebtn.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    protected void onResume() {
        // Reapplies the saved language each time the screen returns to the foreground, so the
        // resources follow the stored choice.
        applyLanguage();
        super.onResume();
    }
}
