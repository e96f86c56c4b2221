/*
 * Runs the app's home screen: it creates the SQLite schema for resume profiles, lists the profiles
 * stored for the current app language, and hosts the drawer actions for backup and restore,
 * language choice, notifications, feedback, rating and exit. onCreate binds the views, creates the
 * tables, starts ad loading and push-token registration, and ends by showing a timed splash.
 * onResume then reapplies the locale, switches between the add-profile card and the profile list,
 * and refreshes the unread-notification badge. Native and banner ad views live in static fields,
 * so the static show methods and the separate listener classes can move the same preloaded view
 * into whichever container asks for it. Backup and restore copy the database files between app
 * storage and a folder on external storage, and onRequestPermissionsResult runs them when request
 * codes 1001 and 1002 come back granted.
 */
package brinoria.resume.maker.cvmaker;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import brinoria.resume.maker.cvmaker.Drawer.AdvanceDrawerLayout;
import brinoria.resume.maker.cvmaker.Fcm.FcmRegistration;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Request codes that come back to onRequestPermissionsResult. Its switch uses the literals
     * 1001 and 1002 rather than these fields, so changing either value means changing the matching
     * case label too.
     */
    public static int backupPermissionRequest = 1001;
    public static int restorePermissionRequest = 1002;
    /**
     * Home-screen views are kept static so the static ad helpers and the separate listener classes
     * can reach them without an activity reference; onCreate reassigns them each time it runs, so
     * they point at the views of the most recently created activity.
     */
    static CardView addProfileCard;
    static AppCompatEditText nameInput;
    static FloatingActionButton addNewButton;
    static AppCompatTextView addNewText;
    static RecyclerView profileRecycler;
    static AdView bannerAd;
    /**
     * The container that last received a native ad view from showNativeAd or showSecondNativeAd;
     * each call overwrites it.
     */
    static FrameLayout lastAdLayout;
    /**
     * Four native ad views are inflated on each loadNativeAds call, a primary and a secondary of
     * each format, so two containers can hold an ad at once. The install views' names run opposite
     * to their layouts: appInstallAdViewSecondary comes from ad_app_install and appInstallAdView
     * from ad_app_install1.
     */
    static NativeContentAdView contentAdView;
    static NativeContentAdView contentAdViewSecondary;
    static NativeAppInstallAdView appInstallAdView;
    static NativeAppInstallAdView appInstallAdViewSecondary;
    public static LinearLayout newAddLayout;
    /**
     * The request used for the shared banner; preloadBannerAd builds it together with bannerAd,
     * and showPreloadedBanner later moves that banner into a layout.
     */
    private static AdRequest bannerAdRequest;
    public static LinearLayout bannerAdLayout;
    /**
     * Preference helper shared by every static and instance method here; showLaunchSplash replaces
     * it with a fresh instance.
     */
    static PrefsHelper prefs = new PrefsHelper();
    String baseDirectory;
    String resumedirectory;
    ImageView languageChangeIcon;
    ProfileAdapter adapter;
    LinearLayout privacyLayout, backupLayout, rateUsLayout, shareAppLayout, feedbackLayout, moreAppsLayout, notificationLayout, languagesLayout;
    LinearLayout notificationOffLayout;
    RecyclerView.LayoutManager layoutManager;
    LinearLayout bottomAdsLayout;
    ImageView notiIcon;
    TextView notificationCountText;
    SQLiteDatabase database;
    /**
     * Read comes before write in this array; onRequestPermissionsResult judges a denial only by
     * permissions[0], the first entry of the answered request.
     */
    String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Of these names, profile_table, cover_body_table and noti_cal stay out of profileTables: the
     * first is the profile list itself, keyed by profile_id, and the other two have no profile_id
     * column. noti_cal holds notifications, whose unread rows onResume counts for the badge.
     */
    String profileTable = "profile_table", personalInfoTable = "personal_info",
            academicTable = "academic_table", workTable = "work_table", projectTable = "project_table",
            skillTable = "skill_table", interestTable = "interest_table", strengthTable = "strength_table",
            hobbiesTable = "hobbies_table", achievementTable = "achievement_table", cocurricularTable = "cocurricular_table",
            extracurricularTable = "extracurricular_table", industrialTable = "industrial_table",
            inplantTable = "inplant_table", referenceTable = "reference_table", objmainTable = "objmain_table",
            objectiveTable = "objective_table", extraTable = "extra_table", searchTable = "search_table",
            coverTable = "cover_table", coverBodyTable = "cover_body_table", titleTable = "title_table",
            notiCalTable = "noti_cal";
    /** The tables whose rows belong to a profile (column profile_id): copied and deleted with it. */
    final String[] profileTables = {personalInfoTable, academicTable, workTable, projectTable, skillTable,
            interestTable, strengthTable, hobbiesTable, achievementTable, cocurricularTable, extracurricularTable,
            industrialTable, inplantTable, referenceTable, objmainTable, objectiveTable, searchTable, coverTable,
            titleTable, extraTable};
    /**
     * Chooses which native format the show methods place: true uses a content-ad view, false, the
     * starting value, an app-install view.
     */
    static boolean showContentAd = false;
    AdvanceDrawerLayout drawerLayout;
    Button createButton;
    /**
     * Streams for the main database copy in restoreDatabase; they are opened and closed inside
     * that method.
     */
    FileOutputStream myOutput;
    InputStream myInput;
    /**
     * Backing list for the profile RecyclerView; loadProfiles clears and refills this same list on
     * each call rather than creating a new one.
     */
    ArrayList<ProfileItem.ResumeItem> profileList = new ArrayList<>();
    InterstitialAd mInterstitialAd;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * exitPressCount drives the two-step exit: at 0 a back press only shows a toast and raises it
     * to 1; from then on each back press that reaches the exit branch opens the exit dialog.
     */
    int exitPressCount = 0, tempCount = 0;
    String extraText = "";

    /**
     * Database Backup method
     */
    final void backupDatabase() {

        // creating file directories
        createAppDirectories();

        // All three database files are copied because with write-ahead logging recent changes can
        // still be held in the -wal file, so the main file alone may not contain them. Each file
        // is copied only when it exists, and the backups are named with the .db, -shm and -wal
        // suffixes.
        try {
            File sd = Environment.getExternalStorageDirectory();

            // When external storage cannot be written nothing is copied and no message appears;
            // only a thrown exception produces a toast, and that toast shows the exception text.
            if (sd.canWrite()) {
                File currentDB = getDatabasePath("RESUME_MULTI_LANGUAGE");
                File currentshm = getDatabasePath("RESUME_MULTI_LANGUAGE-shm");
                File currentwal = getDatabasePath("RESUME_MULTI_LANGUAGE-wal");
                File backupDB = new File(sd, "/Vendor/ResumeBrazil/"
                        + "RESUME_MULTI_LANGUAGE" + ".db");
                File backupDBshm = new File(sd, "/Vendor/ResumeBrazil/"
                        + "RESUME_MULTI_LANGUAGE" + "-shm");
                File backupDBwal = new File(sd, "/Vendor/ResumeBrazil/"
                        + "RESUME_MULTI_LANGUAGE" + "-wal");
                if (currentDB.exists()) {
                    // Opening the FileOutputStream truncates any earlier backup file, and
                    // transferFrom then writes src.size() bytes starting at position 0, so an
                    // older, longer backup leaves no stale tail behind.
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                }
                if (currentshm.exists()) {
                    FileChannel src = new FileInputStream(currentshm).getChannel();
                    FileChannel dst = new FileOutputStream(backupDBshm).getChannel();
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                }
                if (currentwal.exists()) {
                    FileChannel src = new FileInputStream(currentwal).getChannel();
                    FileChannel dst = new FileOutputStream(backupDBwal).getChannel();
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                }
                // The success toast is reached only when every present file has been copied; an
                // exception from any copy skips it and the catch below reports the error instead.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.backup_done) + "", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

            Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();

        }

    }

    /*
     * Hide the keyboard of the name input
     **/
    final void hideKeyboard() {

        // Hides the soft keyboard through the name field's window token, then clears focus so the
        // field stops holding the cursor.
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
        nameInput.clearFocus();
    }

    /*
     * Restore Database method
     * */
    final void restoreDatabase() {
        // The whole backup .db is read into memory before the live database file is opened for
        // writing, so a missing backup throws FileNotFoundException, and a read error throws
        // IOException, before anything in app storage is overwritten.
        try {
            File currentshm = getDatabasePath("RESUME_MULTI_LANGUAGE-shm");

            File sdcard = Environment.getExternalStorageDirectory();

            File d = new File(sdcard.getAbsolutePath()
                    + "/Vendor/ResumeBrazil/");
            // mkdirs creates the backup folder and any missing parent, so the path exists even on
            // first use; opening the backup file below still fails if no backup is in it.
            d.mkdirs();
            baseDirectory = Environment.getExternalStorageDirectory()
                    .getPath() + "/Vendor";
            resumedirectory = baseDirectory + "/ResumeBrazil";
            File directory = new File(resumedirectory);
            System.out.println("directory=" + directory);
            myInput = new FileInputStream(directory + "/RESUME_MULTI_LANGUAGE.db");
            System.out.println("myInputs=" + myInput);
            byte[] buffer = new byte[1024];
            int length;
            ByteArrayOutputStream backupData = new ByteArrayOutputStream();
            // read returns -1 at end of stream, ending the loop; with the 1024-byte buffer a
            // 3000-byte file is taken in reads of 1024, 1024 and 952 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                backupData.write(buffer, 0, length);
            }
            myInput.close();

            myOutput = new FileOutputStream(getDatabasePath("RESUME_MULTI_LANGUAGE"));
            System.out.println("myOutput=" + myOutput);
            backupData.writeTo(myOutput);
            myOutput.flush();
            myOutput.close();


            // The -shm and -wal backups are copied over the live pair only when a live -shm file
            // exists; in that case both backup files are opened and each is copied in 1024-byte
            // chunks like the main file.
            if (currentshm.exists()) {
                FileOutputStream myshm = new FileOutputStream(currentshm);
                FileOutputStream mywal = new FileOutputStream(getDatabasePath("RESUME_MULTI_LANGUAGE-wal"));
                FileInputStream myshms = new FileInputStream(directory + "/RESUME_MULTI_LANGUAGE-shm");
                FileInputStream mywals = new FileInputStream(directory + "/RESUME_MULTI_LANGUAGE-wal");

                byte[] bufferSHM = new byte[1024];
                int lengthSHM;


                while ((lengthSHM = myshms.read(bufferSHM)) > 0) {
                    myshm.write(bufferSHM, 0, lengthSHM);
                }

                byte[] bufferWAL = new byte[1024];
                int lengthWAL;

                while ((lengthWAL = mywals.read(bufferWAL)) > 0) {
                    mywal.write(bufferWAL, 0, lengthWAL);
                }

                myshm.flush();
                myshm.close();
                myshms.close();

                mywal.flush();
                mywal.close();
                mywals.close();

            }


            //Perform an alert, to inform user about data restore.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // setCancelable(false) keeps back presses and outside taps from closing this alert,
            // leaving the OK button, wired to RestartAppListener, as the only way out.
            builder.setTitle("" + getString(R.string.restore_success));
            builder.setMessage("" + getString(R.string.restart_app))
                    .setCancelable(false)
                    .setPositiveButton("" + getString(R.string.ok), new RestartAppListener(MainActivity.this));
            AlertDialog alert = builder.create();
            alert.show();

        } catch (FileNotFoundException e) {
            // Recreating noti_cal after a failed restore makes sure onResume's unread-notification
            // query finds that table, whatever state the database file was left in.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.not_restore_exp) + "", Toast.LENGTH_LONG).show();
            openOrCreateDatabase("RESUME_MULTI_LANGUAGE", MODE_PRIVATE, null)
                    .execSQL(
                            "CREATE TABLE IF NOT EXISTS " + "noti_cal"
                                    + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
            e.printStackTrace();
        } catch (IOException e) {
            openOrCreateDatabase("RESUME_MULTI_LANGUAGE", MODE_PRIVATE, null)
                    .execSQL(
                            "CREATE TABLE IF NOT EXISTS " + "noti_cal"
                                    + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
            // Other I/O failures get the same noti_cal guarantee above, followed by a shorter
            // toast.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.not_restore) + "", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static void loadNativeAds(final Context con) {

        // The loaded flag is reset to 0 before the request starts, so showNativeAd and
        // showSecondNativeAd place nothing until the flag reads 1 again.
        prefs.putInt(con, "add_loadd_1", 0);

        LayoutInflater li = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One AdLoader serves both native formats: each format registers its own load callback,
        // and AdLoadErrorListener, given the context, is set as the loader's AdListener.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(con, "ca-app-pub-0000000000000000/0000000001");

        // Content Ads
        contentAdView = (NativeContentAdView) li.inflate(R.layout.ad_content, null);
        contentAdViewSecondary = (NativeContentAdView) li.inflate(R.layout.ad_content1, null);
        adLoaderBuilder.forContentAd(new ContentAdLoadListener());

        // App install ads
        appInstallAdViewSecondary = (NativeAppInstallAdView) li.inflate(R.layout.ad_app_install, null);
        appInstallAdView = (NativeAppInstallAdView) li.inflate(R.layout.ad_app_install1, null);
        adLoaderBuilder.forAppInstallAd(new AppInstallAdLoadListener());

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video assets in these native ads start muted.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        adOptionsBuilder.setAdChoicesPlacement(0);
        adLoaderBuilder.withNativeAdOptions(adOptionsBuilder.build());
        adLoaderBuilder.withAdListener(new AdLoadErrorListener(con));
        AdLoader adLoader = adLoaderBuilder.build();

        // loadAd only starts the request; results arrive later through the registered listeners,
        // so the static views exist but hold no ad content when this method returns.
        adLoader.loadAd(new AdRequest.Builder().build());
        // Each view is detached from any parent so a later addView into a new container does not
        // throw, since an Android view can have only one parent. Detaching calls removeAllViews on
        // the old parent, which empties that whole container.
        if (contentAdView != null) {
            ViewGroup vg = (ViewGroup) (contentAdView.getParent());
            if (vg != null) {
                vg.removeAllViews();
            }
        }
        if (appInstallAdViewSecondary != null) {
            ViewGroup vg = (ViewGroup) (appInstallAdViewSecondary.getParent());
            if (vg != null) {
                vg.removeAllViews();
            }
        }

        if (contentAdViewSecondary != null) {
            ViewGroup vg = (ViewGroup) (contentAdViewSecondary.getParent());
            if (vg != null) {
                vg.removeAllViews();
            }
        }
        if (appInstallAdView != null) {
            ViewGroup vg = (ViewGroup) (appInstallAdView.getParent());
            if (vg != null) {
                vg.removeAllViews();
            }
        }
    }

    public static void showNativeAd(final Context con, FrameLayout frameLayout) {

        // The primary native view is placed only once the loaded flag reads 1; otherwise
        // frameLayout is left exactly as it was, and lastAdLayout is not updated.
        if (prefs.getInt(con, "add_loadd_1") == 1) {
            lastAdLayout = frameLayout;
            try {
                // The chosen view is first pulled out of its current container, emptying that
                // container, then the target is cleared, shown and given the view, so one
                // preloaded ad moves between screens instead of being requested again. Any
                // exception is swallowed and may leave the target empty.
                if (showContentAd) {
                    if (contentAdView != null) {
                        ViewGroup vg = (ViewGroup) (contentAdView.getParent());
                        if (vg != null) {
                            vg.removeAllViews();
                        }
                    }
                    frameLayout.setVisibility(View.VISIBLE);
                    frameLayout.removeAllViews();
                    frameLayout.addView(contentAdView);
                } else {
                    if (appInstallAdViewSecondary != null) {
                        ViewGroup vg = (ViewGroup) (appInstallAdViewSecondary.getParent());
                        if (vg != null) {
                            vg.removeAllViews();
                        }
                    }
                    frameLayout.setVisibility(View.VISIBLE);
                    frameLayout.removeAllViews();
                    frameLayout.addView(appInstallAdViewSecondary);

                }


            } catch (Exception e) {
            }
        }

    }


    /**
     * The target layout is remembered even when no banner is ready; the shared banner is always
     * detached from its old parent, but moved into this layout only when addloded reads 1.
     */
    public static void showPreloadedBanner(final Context con, LinearLayout layout) {
        bannerAdLayout = layout;
        try {
            if (bannerAd != null) {
                ViewGroup vg = (ViewGroup) (bannerAd.getParent());
                if (vg != null) {
                    vg.removeAllViews();
                }
            }
            if (prefs.getInt(con, "addloded") == 1) {
                layout.setVisibility(View.VISIBLE);
                layout.removeAllViews();
                // Measuring with zero specs gives the banner's own measured width and height,
                // which become the size of the RelativeLayout wrapper built around it.
                bannerAd.measure(0, 0);


                RelativeLayout bannerLayer1 = new RelativeLayout(con);
                RelativeLayout.LayoutParams bannerParams1 =
                        new RelativeLayout.LayoutParams(bannerAd.getMeasuredWidth(),
                                bannerAd.getMeasuredHeight());
                bannerParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bannerParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                bannerParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bannerLayer1.setLayoutParams(bannerParams1);
                bannerLayer1.addView(bannerAd);

                layout.addView(bannerLayer1);
                layout.setVisibility(View.VISIBLE);


            }
        } catch (Exception e) {
        }
    }

    /**
     * Works like showNativeAd but with the other two views, contentAdViewSecondary or
     * appInstallAdView, so it can fill a second container without taking the ad out of the first;
     * it also overwrites lastAdLayout.
     */
    public static void showSecondNativeAd(final Context con, FrameLayout frameLayout) {
        if (prefs.getInt(con, "add_loadd_1") == 1) {
            lastAdLayout = frameLayout;
            try {
                if (showContentAd) {
                    if (contentAdViewSecondary != null) {
                        ViewGroup vg = (ViewGroup) (contentAdViewSecondary.getParent());
                        if (vg != null) {
                            vg.removeAllViews();
                        }
                    }
                    frameLayout.setVisibility(View.VISIBLE);
                    frameLayout.removeAllViews();
                    frameLayout.addView(contentAdViewSecondary);
                } else {
                    if (appInstallAdView != null) {
                        ViewGroup vg = (ViewGroup) (appInstallAdView.getParent());
                        if (vg != null) {
                            vg.removeAllViews();
                        }
                    }
                    frameLayout.setVisibility(View.VISIBLE);
                    frameLayout.removeAllViews();
                    frameLayout.addView(appInstallAdView);
                }


            } catch (Exception e) {
            }
        }
    }


    /**
     * Populates a {@link NativeAppInstallAdView} object with data from a given
     * {@link NativeAppInstallAd}.
     */
    static void populateAppInstallAdView(NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView) {
        // Some assets are guaranteed to be in every NativeAppInstallAd.
        appInstallAd.getVideoController().setVideoLifecycleCallbacks(new VideoControllerCallback());
        // Asset views are registered on the ad view and filled before setNativeAd at the end,
        // which hands the ad to this view; the lookups expect the layout to contain all five ids
        // and the call-to-action to be an AppCompatButton.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_desc));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media));

        ((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(appInstallAd.getBody());
        ((AppCompatButton) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());


        NativeAd.Image icon = appInstallAd.getIcon();

        // A missing icon is made INVISIBLE, which keeps its space so the neighbouring text does
        // not shift; the content-ad method below uses GONE instead, collapsing the space.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // assign native ad object to the native view
        adView.setNativeAd(appInstallAd);
    }

    /**
     * Populates a {@link NativeContentAdView} object with data from a given
     * {@link NativeContentAd}.
     */
    static void populateContentAdView(NativeContentAd nativeContentAd,
                                              NativeContentAdView adView) {
        // Some assets are guaranteed to be in every NativeContentAd.

        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        // The content layout is bound through six asset views; unlike the install layout it has
        // image, logo and advertiser views and no media view or video callback.
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline() + "");
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody() + "");
        ((AppCompatButton) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction() + "");
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser() + "");

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is used: with three images images.get(0) is shown and the rest
        // ignored; with none the image view is collapsed with GONE.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        } else {
            adView.getImageView().setVisibility(View.GONE);
        }

        // The logo is optional: null collapses its view, otherwise the drawable is set and the
        // view made visible.
        NativeAd.Image logoImage = nativeContentAd.getLogo();
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // assign native ad object to the native view
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * mkdir creates a single level only, so the base folder must be created before its child;
     * existing folders are left as they are and a failed mkdir is not reported.
     */
    public static void createAppDirectories() {
        File baseDir = new File(Environment.getExternalStorageDirectory() + "/Vendor");
        if (!baseDir.exists()) {
            baseDir.mkdir();
        }

        File ResumeBrazil = new File(baseDir + "/ResumeBrazil");
        if (!ResumeBrazil.exists()) {
            ResumeBrazil.mkdir();
        }
    }

    /**
     * Scales the view between 90% and 83% of its size around its centre; with 500 ms per leg and
     * REVERSE repeat, one shrink-and-grow cycle takes 1000 ms and continues until the animation is
     * replaced or cleared. onResume sets it on the notification icon while unread notifications
     * exist.
     */
    public Animation createPulseAnimation() {
        final Animation scaleAnimation = new ScaleAnimation(0.9f, 0.83f, 0.9f, 0.83f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        return scaleAnimation;
    }

    /**
     * Creates a new smart banner on every call, unlike preloadBannerAd's shared one; the holder is
     * emptied and the new view added before loading, and AdVisibilityCallback receives both this
     * activity and the holder.
     */
    public void showBannerAd(LinearLayout addHolder) {
        final AdView adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        adView.setAdSize(AdSize.SMART_BANNER);
        try {
            addHolder.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        addHolder.addView(adView);

        adView.setAdListener(new AdVisibilityCallback(MainActivity.this, addHolder));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }


    /**
     * Builds the language picker from the stored app_language value: one of the four ticks is set,
     * the others unset, and the current-language label filled. Stored values are English,
     * Portuguese and the Tamil- and Hindi-script names; Portuguese is stored as the English word
     * but shown as Português, so applyLanguage must compare with the stored word, not the label.
     */
    public void showLanguageDialog(Boolean cancelable) {
        final Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.language_dia);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout english = dialog.findViewById(R.id.english);
        LinearLayout tamil = dialog.findViewById(R.id.tamil);
        LinearLayout portugueese = dialog.findViewById(R.id.portuguese);
        LinearLayout hindi = dialog.findViewById(R.id.hindi);

        ImageView englishTick = dialog.findViewById(R.id.english_tick);
        ImageView tamilTick = dialog.findViewById(R.id.tamil_tick);
        ImageView portugueeseTick = dialog.findViewById(R.id.portuguese_tick);
        ImageView hindiTick = dialog.findViewById(R.id.hindi_tick);

        CardView Process = dialog.findViewById(R.id.process);

        TextView phnLag = dialog.findViewById(R.id.phone_lang);
        TextView appLang = dialog.findViewById(R.id.app_lang);
        // Shows the device language name saved in onCreate beside the chosen app language.
        phnLag.setText(prefs.getString(MainActivity.this, "phone_Lang") + "");
        // An empty stored value is shown as English and English is written back, so this dialog
        // and applyLanguage agree from then on. A value matching none of the branches leaves all
        // four tick images as the layout sets them.
        if (prefs.getString(MainActivity.this, "app_language").equals("")) {
            englishTick.setImageResource(R.drawable.tickk);
            appLang.setText("English");
            tamilTick.setImageResource(R.drawable.untick);
            portugueeseTick.setImageResource(R.drawable.untick);
            hindiTick.setImageResource(R.drawable.untick);
            prefs.putString(MainActivity.this, "app_language", "English");
        } else if (prefs.getString(MainActivity.this, "app_language").equals("English")) {
            englishTick.setImageResource(R.drawable.tickk);
            appLang.setText("English");
            tamilTick.setImageResource(R.drawable.untick);
            portugueeseTick.setImageResource(R.drawable.untick);
            hindiTick.setImageResource(R.drawable.untick);
        } else if (prefs.getString(MainActivity.this, "app_language").equals("தமிழ்")) {
            englishTick.setImageResource(R.drawable.untick);
            appLang.setText("தமிழ்");
            tamilTick.setImageResource(R.drawable.tickk);
            portugueeseTick.setImageResource(R.drawable.untick);
            hindiTick.setImageResource(R.drawable.untick);
        } else if (prefs.getString(MainActivity.this, "app_language").equals("Portuguese")) {
            englishTick.setImageResource(R.drawable.untick);
            appLang.setText("Português");
            tamilTick.setImageResource(R.drawable.untick);
            portugueeseTick.setImageResource(R.drawable.tickk);
            hindiTick.setImageResource(R.drawable.untick);
        } else if (prefs.getString(MainActivity.this, "app_language").equals("हिन्दी")) {
            englishTick.setImageResource(R.drawable.untick);
            appLang.setText("हिन्दी");
            tamilTick.setImageResource(R.drawable.untick);
            portugueeseTick.setImageResource(R.drawable.untick);
            hindiTick.setImageResource(R.drawable.tickk);
        }


        // Each language row's listener receives all four ticks and the label so it can update the
        // whole selection; the Process card's listener receives the dialog, which this method does
        // not close itself.
        english.setOnClickListener(new EnglishSelectListener(MainActivity.this, englishTick, tamilTick, portugueeseTick, hindiTick, appLang));

        tamil.setOnClickListener(new TamilSelectListener(MainActivity.this, englishTick, tamilTick, portugueeseTick, hindiTick, appLang));
        portugueese.setOnClickListener(new PortugueseSelectListener(MainActivity.this, englishTick, tamilTick, portugueeseTick, hindiTick, appLang));
        hindi.setOnClickListener(new HindiSelectListener(MainActivity.this, englishTick, tamilTick, portugueeseTick, hindiTick, appLang));

        Process.setOnClickListener(new ProcessLanguageListener(MainActivity.this, dialog));

        dialog.show();
    }


    /**
     * Replaces the JVM default locale and the resource configuration; only strings and layouts
     * read from resources after this call come out in the new language. Example: applyLanguage
     * passes ta for the Tamil choice, so later getString calls return Tamil resources.
     */
    public void setAppLocale(String languageCode) {
        Locale myLocale = new Locale(languageCode);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        Locale.setDefault(myLocale);
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);


    }

    /**
     * Sends the feedback over the network on the calling thread; onCreate's permit-all StrictMode
     * thread policy keeps that from being flagged on the main thread. The text is URL-encoded
     * before it goes into the JSON, so spaces become plus signs, e.g. good app is sent as
     * good+app.
     */
    public void sendFeedback(String feed, String mail) {
        try {
            HttpClient esr = new HttpClient();
            String feedback = URLEncoder.encode(feed, "UTF-8");

            JSONObject jobj = new JSONObject();
            // A JSONException only skips the remaining fields; the post still goes out with
            // whatever fields were already added.
            try {
                jobj.put("type", "Resume_Multi_Language");
                jobj.put("feedback", feedback);
                jobj.put("email", mail);
                jobj.put("vcode", ToastUtil.getVersionCode(MainActivity.this)
                        + "");
                jobj.put("model", ToastUtil.getDeviceModel());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String rest = esr.post("https://feedback.example/apps/appfeedback.php",
                    jobj);

            // The response is only printed; an IOException from the encoding or the post goes to
            // standard error and the user is not told.
            System.out.println("response : " + rest);
        } catch (IOException e) {
            System.err.println(e);
        }
    }

    /**
     * Every drawer item does the same thing: it closes the start drawer, and returning true marks
     * the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();

        AdvanceDrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void preloadBannerAd(LinearLayout addHolder) {

        // The banner is stored in a static field so showPreloadedBanner can move it into any
        // layout later. addloded is reset to 0 before loading, so that method does not place this
        // banner until the flag reads 1 again, and InlineAdListener is attached before loadAd so
        // it is in place for every callback.
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.SMART_BANNER);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
        bannerAdRequest = new AdRequest.Builder().build();

        prefs.putInt(getApplicationContext(), "addloded", 0);
        bannerAd.setAdListener(new InlineAdListener(MainActivity.this));

        bannerAd.loadAd(bannerAdRequest);
        if (bannerAd != null) {
            ViewGroup vg = (ViewGroup) (bannerAd.getParent());
            if (vg != null) {
                vg.removeAllViews();
            }
        }

    }

    /**
     * Offers the backup and restore cards; the dialog can be cancelled with back but not by
     * touching outside, and each card's listener receives this dialog.
     */
    public void showBackupDialog() {
        final Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.backup_dia);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        CardView backup = dialog.findViewById(R.id.backup_card);
        CardView restore = dialog.findViewById(R.id.restore_card);
        TextView backuptxt = dialog.findViewById(R.id.backup_txt);

        backuptxt.setText(getResources().getString(R.string.information) + "\n\n"
                + getResources().getString(R.string.backup_path) + ":/storage/emulated/0/Vendor/ResumeBrazil/RESUME_MULTI_LANGUAGE.db");

        backup.setOnClickListener(new BackupCardListener(MainActivity.this, dialog));


        restore.setOnClickListener(new RestoreCardListener(MainActivity.this, dialog));


        // Shown only while the activity is not finishing, since a dialog needs the window of a
        // live activity to attach to.
        if (!isFinishing())
            dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back press order: an open start drawer is closed first; otherwise, when the add-profile
        // card is visible and the current language already has a profile, the card is swapped for
        // the list; every other case runs the two-step exit.
        AdvanceDrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            if (addProfileCard.isShown()) {

                // Only asks whether any profile exists for the current app language; ORDER BY with
                // LIMIT keeps the result to the newest row, so at most one row comes back.
                Cursor check1 = database.rawQuery("Select * from profile_table where lang='" + prefs.getString(MainActivity.this, "app_language") + "' ORDER by profile_id DESC LIMIT '1'", null);

                if (check1.getCount() > 0) {

                    check1.moveToFirst();


                    addProfileCard.setVisibility(View.GONE);
                    profileRecycler.setVisibility(View.VISIBLE);
                    newAddLayout.setVisibility(View.VISIBLE);


                } else {
                    // With no profiles the name field is cleared, the add card stays visible, and
                    // this press counts toward exit like any other.
                    nameInput.setText("");
                    addProfileCard.setVisibility(View.VISIBLE);
                    profileRecycler.setVisibility(View.GONE);
                    newAddLayout.setVisibility(View.GONE);
                    if (exitPressCount != 0) {
                        showExitDialog();
                    } else {
                        exitPressCount++;
                        ToastUtil.showToast(MainActivity.this, getResources().getString(R.string.tym_to_exit) + "");

                    }
                }
                check1.close();

            } else {
                if (exitPressCount != 0) {

                    showExitDialog();
                } else {
                    exitPressCount++;
                    ToastUtil.showToast(MainActivity.this, getResources().getString(R.string.tym_to_exit) + "");

                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // StrictMode policies are set before super.onCreate: the thread policy permits everything,
        // so disk and network calls on the main thread, such as the database work below, are not
        // reported; the VM policy is built with no checks.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);

        addProfileCard = findViewById(R.id.add_profile);
        nameInput = findViewById(R.id.en_name);
        createButton = findViewById(R.id.crt_btn);

        newAddLayout = findViewById(R.id.new_add);

        privacyLayout = findViewById(R.id.privacy);
        backupLayout = findViewById(R.id.backup);
        rateUsLayout = findViewById(R.id.rate_us);
        shareAppLayout = findViewById(R.id.share_app);
        feedbackLayout = findViewById(R.id.feedback);
        moreAppsLayout = findViewById(R.id.more_apps);
        notificationLayout = findViewById(R.id.notification);
        languagesLayout = findViewById(R.id.languages);
        notificationOffLayout = findViewById(R.id.notification_off);
        notificationCountText = findViewById(R.id.nocount);
        notiIcon = findViewById(R.id.noti);
        languageChangeIcon = findViewById(R.id.language_change);
        bottomAdsLayout = findViewById(R.id.adds_lay);

        // The copy flag is reset to no each time the activity is created.
        prefs.putString(MainActivity.this, "copy", "no");
        // The device language is saved as its own name in its own language, e.g. a Portuguese
        // device stores português; onResume compares it with old_phone_Lang to decide whether to
        // force the language dialog.
        Locale phoneLocale = Resources.getSystem().getConfiguration().locale;
        prefs.putString(MainActivity.this, "phone_Lang", phoneLocale.getDisplayLanguage(phoneLocale));

        addNewButton = findViewById(R.id.add_new);
        addNewText = findViewById(R.id.add_new_text);
        profileRecycler = findViewById(R.id.profile_recycle);
        drawerLayout = findViewById(R.id.drawer_layout);

        // The locale is applied before any dialog or string lookup below, so they all appear in
        // the chosen language.
        applyLanguage();
        // The privacy dialog opens only when restart is true and install is false.
        if (prefs.getBoolean(MainActivity.this, "restart")) {
            if (!prefs.getBoolean(MainActivity.this, "install")) {
                showPrivacyDialog();
            }
        }

        languageChangeIcon.setOnClickListener(new LanguageChangeListener(MainActivity.this));

        languagesLayout.setOnClickListener(new LanguagesOpenListener(MainActivity.this));

        // use the toolbar as the action bar
        setSupportActionBar(toolbar);

        /**
         * Open or Create database
         */
        database = openOrCreateDatabase("RESUME_MULTI_LANGUAGE", MODE_PRIVATE, null);
        // The tables below are created with IF NOT EXISTS on every launch, so an existing table is
        // left untouched: adding a column to one of these statements does not change databases
        // that already have that table. Every per-profile table has profile_id and lang columns,
        // and profile_table rows are filtered by lang, so each app language keeps its own set of
        // profiles.
        Log.e("system languageee", Locale.getDefault().getDisplayLanguage().toString());

        //Create table for noti_cal
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + notiCalTable
                        + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");

        /**
         * Create a table for profile
         */
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + profileTable
                        + " (profile_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,name VARCHAR,photo VARCHAR,sign VARCHAR,lang VARCHAR);");

        /**
         * personal table table
         */
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + personalInfoTable
                        + " (personal_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,name VARCHAR,address VARCHAR,email VARCHAR,phone INT,dob VARCHAR,maritalstatus VARCHAR,language VARCHAR,nationality VARCHAR,lang VARCHAR);");

        /**
         * Academic table
         */
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + academicTable
                        + " (academic_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,course VARCHAR,institute VARCHAR,pertype VARCHAR,percentage VARCHAR,yop INT,extra_id INT,lang VARCHAR);");

        /**
         * work table table
         */
        database
                .execSQL("CREATE TABLE IF NOT EXISTS " + workTable
                        + " (work_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,organization VARCHAR,designation VARCHAR,emptype VARCHAR,date_of_join VARCHAR,end_date VARCHAR,role VARCHAR,extra_id INT,lang VARCHAR);");

        /**
         * Project table
         */
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + projectTable
                        + " (project_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,title VARCHAR,discription VARCHAR,duration VARCHAR,role VARCHAR,company VARCHAR,team_size INT,extra_id INT,lang VARCHAR);");

        /**
         * skill table
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS " + skillTable
                + " (skill_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,skill VARCHAR,lang VARCHAR);");

        /**
         * Interest table
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS " + interestTable
                + " (interest_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,interest VARCHAR,lang VARCHAR);");

        /**
         * Strength table
         */
        database
                .execSQL("CREATE TABLE IF NOT EXISTS " + strengthTable
                        + " (strength_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,strength VARCHAR,lang VARCHAR);");

        /**
         * hobbies table
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS " + hobbiesTable
                + " (hobbies_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,hobbies VARCHAR,lang VARCHAR);");

        /**
         * Achievement table
         */
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + achievementTable
                        + " (achieve_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,achieve VARCHAR,lang VARCHAR);");

        /**
         * Co-curricular table
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS " + cocurricularTable
                + " (cocurricular_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,cocurricular VARCHAR,lang VARCHAR);");

        /**
         * Extra-curricular table
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS " + extracurricularTable
                + " (extracurricular_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,extracurricular VARCHAR,lang VARCHAR);");

        /**
         * industrial table
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS " + industrialTable
                + " (industrial_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,industrial VARCHAR,lang VARCHAR);");

        /**
         * In-plant table
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS " + inplantTable
                + " (inplant_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,inplant VARCHAR,lang VARCHAR);");

        /**
         * Reference table
         */
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + referenceTable
                        + " (reference_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,name VARCHAR,designation VARCHAR,organization VARCHAR,email VARCHAR,phone INT,extra_id INT,lang VARCHAR);");

        /**
         * objective table
         */
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + objectiveTable
                        + " (objective_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,objective VARCHAR,date VARCHAR,place VARCHAR,declaration VARCHAR,lang VARCHAR);");

        /**
         * objective main table
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS " + objmainTable
                + " (objmain_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,objective_id INT,date VARCHAR,place VARCHAR,declar_id INT,lang VARCHAR);");

        /**
         * extra add table
         */
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + extraTable
                        + " (extra_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,table_id INT,table_name VARCHAR,title VARCHAR,value VARCHAR,lang VARCHAR);");

        /**
         * search table
         */
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + searchTable
                        + " (search_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,table_name VARCHAR,title VARCHAR,lang VARCHAR);");


        /**
         * Cover letter table
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS " + coverTable
                + " (cover_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,date VARCHAR,address VARCHAR,body VARCHAR,lang VARCHAR);");

        /**
         * title table
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS " + titleTable
                + " (title_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,profile_id INT,"
                + "personal_title VARCHAR,academic_title VARCHAR,work_title VARCHAR,"
                + "project_title VARCHAR,skill_title VARCHAR,"
                + "interest_title VARCHAR,strength_title VARCHAR,"
                + "hobbies_title VARCHAR,achieve_title VARCHAR,"
                + "cocurricular_title VARCHAR,extracurricular_title VARCHAR,"
                + "industrial_title VARCHAR,inplant_title VARCHAR,"
                + "reference_title VARCHAR,lang VARCHAR);");

        /**
         * Cover letter body table
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS " + coverBodyTable
                + " (title_id integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "cover_body VARCHAR,lang VARCHAR);");

        // The ads SDK is initialised before any ad view or loader below is created.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        layoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.VERTICAL, false);
        profileRecycler.setLayoutManager(layoutManager);
        // The shared banner, the native ads and the interstitial are all requested here so they
        // are ready to show later without waiting; the interstitial is what showRateDialog falls
        // back to.
        preloadBannerAd(bannerAdLayout);
        MainActivity.loadNativeAds(MainActivity.this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000004");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The bottom banner gets its own AdView from showBannerAd rather than the preloaded shared
        // one.
        showBannerAd(bottomAdsLayout);

        // Each drawer row and button gets a listener object holding this activity; the add button
        // and its label share the same behaviour through two separate FabAddListener instances.
        privacyLayout.setOnClickListener(new PrivacyOpenListener(MainActivity.this));

        backupLayout.setOnClickListener(new DrawerOpenListener(MainActivity.this));

        rateUsLayout.setOnClickListener(new RateUsListener(MainActivity.this));

        shareAppLayout.setOnClickListener(new ShareAppListener(MainActivity.this));

        feedbackLayout.setOnClickListener(new DrawerCloseClickListener(MainActivity.this));

        moreAppsLayout.setOnClickListener(new MoreAppsListener(MainActivity.this));

        notificationLayout.setOnClickListener(new NotificationDrawerClickListener(MainActivity.this));

        notificationOffLayout.setOnClickListener(new DrawerOpenClickListener(MainActivity.this));

        notiIcon.setOnClickListener(new NotificationClickListener(MainActivity.this));

        nameInput.setOnEditorActionListener(new EditorActionListener(MainActivity.this));

        createButton.setOnClickListener(new CreateButtonListener(MainActivity.this));

        addNewButton.setOnClickListener(new FabAddListener(MainActivity.this));

        addNewText.setOnClickListener(new FabAddListener(MainActivity.this));
        //Navigation Drawer
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer, and syncState sets the icon to
        // match whether the drawer is currently open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        drawerLayout.setViewScale(GravityCompat.START, 0.90f);
        drawerLayout.setViewElevation(GravityCompat.START, (float) 20);
        drawerLayout.useCustomBehavior(GravityCompat.END);

        logScreenMetrics();

        // Created here but registered only in onResume and unregistered in onPause, so it receives
        // registrationComplete broadcasts only while this screen is in front.
        mRegistrationBroadcastReceiver = new RegistrationReceiver(MainActivity.this);

        PrefsHelper prf = new PrefsHelper();
        // the push token the device holds (none yet: null, which clears the key)
        prf.putString(MainActivity.this, "token", FirebaseInstanceId.getInstance().getToken());

        // While isvalid reads 0, each launch with a non-empty stored token starts registration;
        // otherwise an update is sent whenever the stored fcm_update is below the current version
        // code. Both tasks write the version code to fcm_update when they finish, e.g. stored 5
        // with version 6 sends one update and stores 6, so later launches of version 6 skip it.
        if (prf.getInt(MainActivity.this, "isvalid") == 0) {
            if (prf.getString(MainActivity.this, "token").length() > 0) {
                String token = FirebaseInstanceId.getInstance().getToken();
                RegisterTokenTask rt = new RegisterTokenTask();
                rt.execute(new String[]{token});
            }
        } else {
            if (prf.getInt(MainActivity.this, "fcm_update") < ToastUtil.getVersionCode(MainActivity.this)) {
                String token = FirebaseInstanceId.getInstance().getToken();
                UpdateTokenTask ut = new UpdateTokenTask();
                ut.execute(new String[]{token});
            }
        }

        // The launch splash is shown last, after all the setup above has run;
        // SplashTimeoutListener runs after 2500 ms.
        showLaunchSplash();
    }

    @Override
    protected void onPause() {

        // Unregisters the receiver that onResume registers; these two calls must stay paired with
        // the activity lifecycle.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Both cases follow the same rule: a denial with no rationale to show stores permission as
        // 2, a denial with a rationale and the write permission first stores 0, and a grant stores
        // 1, creates the folders and then restores for 1002 or backs up for 1001.
        switch (requestCode) {
            case 1002:
                // An empty grantResults means the request was interrupted before an answer; if
                // permissions is empty too, nothing is stored.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (permissions.length == 0) {
                        return;
                    }
                    Log.i("", "Permission has been denied by user");
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {

                        prefs.putInt(MainActivity.this, "permission", 2);
                    } else if ((Manifest.permission.WRITE_EXTERNAL_STORAGE).equals(permissions[0])) {

                        prefs.putInt(MainActivity.this, "permission", 0);
                    }
                } else {
                    Log.i("", "Permission has been granted by user");
                    prefs.putInt(MainActivity.this, "permission", 1);
                    createAppDirectories();
                    // Restore runs only when the backup .db exists; a missing backup shows the
                    // not-found message here without restoreDatabase touching the database.
                    File f = new File(Environment.getExternalStorageDirectory().toString() + "/Vendor/ResumeBrazil/" + "RESUME_MULTI_LANGUAGE" + ".db");
                    if (f.exists()) {
                        restoreDatabase();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.not_restore_exp) + "", Toast.LENGTH_LONG).show();
                    }
                }
                return;
            case 1001:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.i("", "Permission has been denied by user");
                    if (permissions.length == 0) {
                        return;
                    }
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {

                        prefs.putInt(MainActivity.this, "permission", 2);
                    } else if ((Manifest.permission.WRITE_EXTERNAL_STORAGE).equals(permissions[0])) {

                        prefs.putInt(MainActivity.this, "permission", 0);
                    }
                } else {
                    Log.i("", "Permission has been granted by user");
                    prefs.putInt(MainActivity.this, "permission", 1);
                    createAppDirectories();
                    // The folders are created before the copy, and backupDatabase creates them
                    // again itself.
                    backupDatabase();
                }
                return;


        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to this screen, so the locale, the profile list
        // and the badge reflect changes made elsewhere since the last visit.
        applyLanguage();
        // Any profile for the current app language shows the list and the add button; none shows
        // only the add card, with an emptied name field.
        Cursor check = database.rawQuery("Select * from profile_table where lang='" + prefs.getString(MainActivity.this, "app_language") + "'", null);

        if (check.getCount() > 0) {

            check.moveToFirst();


            addProfileCard.setVisibility(View.GONE);
            profileRecycler.setVisibility(View.VISIBLE);
            newAddLayout.setVisibility(View.VISIBLE);


        } else {
            nameInput.setText("");
            addProfileCard.setVisibility(View.VISIBLE);
            profileRecycler.setVisibility(View.GONE);
            newAddLayout.setVisibility(View.GONE);
        }
        check.close();

        loadProfiles();

        // Counts notifications whose isclose is 0; the badge shows the exact number up to 9 and 9+
        // beyond, e.g. 4 shows 4 and 12 shows 9+, while zero hides the badge and clears the pulse
        // animation.
        Cursor check1 = database.rawQuery("Select id from " + notiCalTable + " where isclose='0'", null);
        check1.moveToFirst();


        if (check1.getCount() == 0) {
            notificationCountText.setVisibility(View.GONE);
            notiIcon.setAnimation(null);
        } else if (check1.getCount() <= 9) {
            notiIcon.setAnimation(createPulseAnimation());
            notificationCountText.setVisibility(View.VISIBLE);
            notificationCountText.setText("" + check1.getCount());
        } else if (check1.getCount() > 9) {
            notiIcon.setAnimation(createPulseAnimation());
            notificationCountText.setVisibility(View.VISIBLE);
            notificationCountText.setText("9+");
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("registrationComplete"));
        // When the device language differs from old_phone_Lang, the language dialog opens and
        // cannot be cancelled; it opens again on every resume until the two stored values match.
        if (!prefs.getString(MainActivity.this, "phone_Lang").equals(prefs.getString(MainActivity.this, "old_phone_Lang"))) {
            showLanguageDialog(false);
        }

        super.onResume();
    }


    /**
     * Method to display the profiles in recyclerview
     */
    public void loadProfiles() {

        // Rebuilds the list from profile_table rows of the current language, keeping id, name and
        // photo, then attaches a new ProfileAdapter over it; a query error is printed and the
        // adapter is still set with whatever rows were read.
        try {
            profileList.clear();
            Cursor check = database.rawQuery("SELECT * FROM " + profileTable + " where lang='" + prefs.getString(MainActivity.this, "app_language") + "'", null);
            if (check.getCount() < 0) {

                addNewButton.hide();
                addNewText.setVisibility(View.GONE);
            } else {

                addNewButton.show();
                addNewText.setVisibility(View.VISIBLE);
            }

            // moveToFirst returns false on an empty result, so the loop is skipped and the list
            // stays empty; otherwise getCount rows are read in query order.
            if (check.moveToFirst()) {
                for (int i = 0; i < check.getCount(); i++) {
                    ProfileItem.ResumeItem resumeItem = new ProfileItem.ResumeItem();
                    resumeItem.setProfileId(check.getInt(check.getColumnIndex("profile_id")));
                    resumeItem.setName(check.getString(check.getColumnIndex("name")));
                    resumeItem.setPhoto(check.getString(check.getColumnIndex("photo")));
                    profileList.add(resumeItem);
                    check.moveToNext();
                }
                check.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new ProfileAdapter(MainActivity.this, profileList);
        profileRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Maps the stored choice to a language code: the Tamil-script value to ta, Portuguese to pt,
     * the Hindi-script value to hi, and English, an empty value or anything else to en.
     */
    public void applyLanguage() {
        if (!prefs.getString(MainActivity.this, "app_language").equals("English")) {
            if (prefs.getString(MainActivity.this, "app_language").equals("தமிழ்")) {
                setAppLocale("ta");
            } else if (prefs.getString(MainActivity.this, "app_language").equals("Portuguese")) {
                setAppLocale("pt");
            } else if (prefs.getString(MainActivity.this, "app_language").equals("हिन्दी")) {
                setAppLocale("hi");
            } else {
                setAppLocale("en");
            }
        } else {
            setAppLocale("en");
        }
    }

    public void showSplashScreen() {

        // Exit splash: a full-screen dialog with the exscrn background that neither back nor
        // outside taps can close; FinishActivityRunnable receives the dialog and runs after 1500
        // ms.
        final Dialog splashScreen = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        splashScreen.setContentView(R.layout.activity_splashscreen);
        splashScreen.setCanceledOnTouchOutside(false);
        splashScreen.setCancelable(false);
        RelativeLayout layout = splashScreen.findViewById(R.id.layy);
        layout.setBackgroundResource(R.drawable.exscrn);

        Handler splashHandler = new Handler();
        splashHandler.postDelayed(new FinishActivityRunnable(MainActivity.this, splashScreen), 1500);


        splashScreen.show();
    }

    public void showExitDialog() {
        // Exit confirmation with the primary native ad placed into its ads_lay container; the yes
        // and no listeners each receive this dialog.
        final Dialog exitdialog = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        exitdialog.setContentView(R.layout.dialog_exit);

        TextView yes = exitdialog.findViewById(R.id.yes);
        TextView no = exitdialog.findViewById(R.id.no);
        FrameLayout adsLayout = exitdialog.findViewById(R.id.ads_lay);
        MainActivity.showNativeAd(MainActivity.this, adsLayout);
        yes.setOnClickListener(new ConfirmActionListener(MainActivity.this, exitdialog));

        no.setOnClickListener(new DialogDismissListener(MainActivity.this, exitdialog));
        exitdialog.setCancelable(false);
        exitdialog.setCanceledOnTouchOutside(true);
        exitdialog.show();
    }

    public void showNotificationDialog() {
        final Dialog notificationDialog = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        notificationDialog.setContentView(R.layout.dialog_notifi_onoff);


        RadioGroup notificationGroup = notificationDialog.findViewById(R.id.noti_grp);
        RadioButton notiYes = notificationDialog.findViewById(R.id.noti_off);
        RadioButton notiNo = notificationDialog.findViewById(R.id.noti_on);

        // When notificationstatus is false the noti_on radio is checked; when true, noti_off is
        // checked.
        if (!prefs.getBoolean(MainActivity.this, "notificationstatus")) {
            notiNo.setChecked(true);
            notiYes.setChecked(false);
        } else {
            notiNo.setChecked(false);
            notiYes.setChecked(true);
        }


        notificationGroup.setOnCheckedChangeListener(new NotificationChoiceListener(MainActivity.this, notificationDialog));

        notificationDialog.setCancelable(true);
        notificationDialog.setCanceledOnTouchOutside(false);
        notificationDialog.show();
    }

    public void showPrivacyDialog() {

        // setCancelable(false) blocks back presses, leaving the dialog's own buttons as the way to
        // act on it.
        final Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.privacy_dia);
        dialog.setCancelable(false);

        TextView priv = dialog.findViewById(R.id.privacy);
        TextView set = dialog.findViewById(R.id.btnSet);
        TextView ok = dialog.findViewById(R.id.btnok);
        TextView thanks = dialog.findViewById(R.id.editText1);

        priv.setText(" " + getResources().getString(R.string.privacy));
        ok.setText("" + getResources().getString(R.string.agree));
        thanks.setText(getResources().getString(R.string.thanks_download) + " \n\n" + getResources().getString(R.string.thanks_download1));
        ok.setOnClickListener(new PrivacyAgreeListener(MainActivity.this, dialog));

        set.setOnClickListener(new PolicyLinkListener(MainActivity.this));

        dialog.show();

    }

    /**
     * Three dialogs are built up front, the rate prompt, rate1 and the feedback form, and their
     * buttons are cross-wired, but only the first is shown here; when
     * ToastUtil.shouldShowRateDialog says no, the interstitial is shown if loaded, otherwise the
     * exit splash.
     */
    public void showRateDialog() {
        final Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.rate);
        Button btnLater = dialog.findViewById(R.id.button2);
        Button btnLove = dialog.findViewById(R.id.button1);

        final Dialog dialog1 = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog1.setContentView(R.layout.rate1);
        Button btnFeedback = dialog1.findViewById(R.id.button2);
        Button btnOk = dialog1.findViewById(R.id.button1);


        final Dialog feedbackDialog = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        feedbackDialog.setContentView(R.layout.send_feedback);
        feedbackDialog.setCanceledOnTouchOutside(true);
        ImageView submit = feedbackDialog.findViewById(R.id.btnSend);
        EditText et = feedbackDialog.findViewById(R.id.editText1);
        final EditText emailText = feedbackDialog.findViewById(R.id.mail_txt);
        AppCompatTextView polcy = feedbackDialog.findViewById(R.id.polcy_txt);

        polcy.setOnClickListener(new PolicyLinkListener(MainActivity.this));
        emailText.requestFocus();
        et.addTextChangedListener(new FeedbackTextWatcher(MainActivity.this, et));


        submit.setOnClickListener(new FeedbackSubmitListener(MainActivity.this, et, emailText, feedbackDialog));


        // Wiring by id: rate1's button2 gets RateOkListener and its button1 leads to the feedback
        // form; on the rate prompt, button2 passes rate1 and button1 passes the feedback form,
        // both through RateLaterListener.
        btnFeedback.setOnClickListener(new RateOkListener(MainActivity.this, dialog1));


        btnOk.setOnClickListener(new RateFeedbackSendListener(MainActivity.this, feedbackDialog, dialog1));
        btnLater.setOnClickListener(new RateLaterListener(MainActivity.this, dialog, dialog1));

        btnLove.setOnClickListener(new RateLaterListener(MainActivity.this, dialog, feedbackDialog));

        // Dismissing the rate prompt triggers InterstitialDismissListener; dismissing rate1 or the
        // feedback form triggers SecondInterstitialDismissListener.
        dialog1.setOnDismissListener(new SecondInterstitialDismissListener(MainActivity.this));
        dialog.setOnDismissListener(new InterstitialDismissListener(MainActivity.this));


        feedbackDialog.setOnDismissListener(new SecondInterstitialDismissListener(MainActivity.this));

        if (ToastUtil.shouldShowRateDialog(MainActivity.this)) {
            dialog.show();
        } else {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // The listener is attached right after show(); AdFinishCallback runs only if it is
                // in place before the ad closes.
                mInterstitialAd.setAdListener(new AdFinishCallback(MainActivity.this));
            } else {
                showSplashScreen();
            }
        }
    }

    public void showFeedbackDialog() {
        // Standalone feedback form in a light dialog theme; it shares FeedbackSubmitListener with
        // the form in the rate flow but has no text watcher.
        final Dialog feedbackDialog = new Dialog(MainActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        feedbackDialog.setContentView(R.layout.send_feedback);
        ImageView submit = feedbackDialog.findViewById(R.id.btnSend);
        EditText et = feedbackDialog.findViewById(R.id.editText1);
        final EditText emailText = feedbackDialog.findViewById(R.id.mail_txt);
        emailText.requestFocus();
        AppCompatTextView polcy = feedbackDialog.findViewById(R.id.polcy_txt);
        polcy.setOnClickListener(new PolicyLinkListener(MainActivity.this));
        submit.setOnClickListener(new FeedbackSubmitListener(MainActivity.this, et, emailText, feedbackDialog));

        feedbackDialog.show();
    }


    public void logScreenMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Pixels are converted to dp by dividing by density, and the smaller side is kept: 1080 by
        // 1920 at density 3.0 gives 360 by 640 dp, so smallestWidth is saved as 360.0. All four
        // values are saved as strings.
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        float scaleFactor = metrics.density;
        float widthDp = widthPixels / scaleFactor;
        float heightDp = heightPixels / scaleFactor;
        float smallestWidth = Math.min(widthDp, heightDp);
        System.out.println("Width Pixels : " + widthPixels);
        System.out.println("Height Pixels : " + heightPixels);
        System.out.println("Dots per inch : " + metrics.densityDpi);
        System.out.println("Scale Factor : " + scaleFactor);
        System.out.println("Smallest Width : " + smallestWidth);
        prefs.putString(getApplicationContext(), "smallestWidth", smallestWidth + "");
        prefs.putString(getApplicationContext(), "widthPixels", widthPixels + "");
        prefs.putString(getApplicationContext(), "heightPixels", heightPixels + "");
        prefs.putString(getApplicationContext(), "density", metrics.densityDpi + "");


    }

    public void showLaunchSplash() {

        // Launch splash with the frntscrn background; neither back nor outside taps close it.
        final Dialog splashScreen = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        splashScreen.setContentView(R.layout.activity_splashscreen);
        splashScreen.setCanceledOnTouchOutside(false);
        splashScreen.setCancelable(false);
        RelativeLayout layout = splashScreen.findViewById(R.id.layy);
        layout.setBackgroundResource(R.drawable.frntscrn);


        // prefs is replaced and the language applied again before the dialog is shown;
        // SplashTimeoutListener receives the dialog and runs after 2500 ms.
        prefs = new PrefsHelper();

        applyLanguage();

        Handler splashHandler = new Handler();
        splashHandler.postDelayed(new SplashTimeoutListener(MainActivity.this, splashScreen), 2500);


        splashScreen.show();
    }

    private class RegisterTokenTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {

            // Registers the token on a background thread, together with the device id, version
            // name and version code.
            FcmRegistration.register(params[0], ToastUtil.getDeviceId(MainActivity.this), ToastUtil.getVersionName(MainActivity.this), ToastUtil.getVersionCode(MainActivity.this), MainActivity.this);

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            PrefsHelper prf = new PrefsHelper();
            // doInBackground always returns an empty string, so this step runs the same way after
            // every registration; back on the main thread it stores the current version code in
            // fcm_update, the value onCreate compares against.
            prf.putInt(MainActivity.this, "fcm_update", ToastUtil.getVersionCode(MainActivity.this));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


    }

    private class UpdateTokenTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {

            // Sends the token with the version name and code on a background thread.
            FcmRegistration.sendUpdate(MainActivity.this, ToastUtil.getVersionName(MainActivity.this), ToastUtil.getVersionCode(MainActivity.this), params[0]);

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            PrefsHelper prf = new PrefsHelper();
            // Storing the version code here means the next launch of the same version finds
            // fcm_update equal to it and does not start another update.
            prf.putInt(MainActivity.this, "fcm_update", ToastUtil.getVersionCode(MainActivity.this));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


    }


}
