/*
 * Drives MainActivity under Robolectric the way a user would. Each test launches the screen
 * through start() or startReturning(), taps views with click(), and then checks shown dialogs,
 * started intents, toasts, stored preferences and rows in the activity's database. click()
 * advances the paused main looper after every tap, so work the screen posts has run before the
 * next assertion. Preferences written in one launch carry into the next start() within the same
 * test, which is how the restart paths are checked. The helpers that read MainActivity's static
 * views and prefs assume a start() has already run in the test.
 */
package brinoria.resume.maker.cvmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.time.Duration;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;
import server.AppServer;
import java.util.List;

/** The main screen's tasks, driven as a user does from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the main screen as the launcher does and lets the launch splash go. */
    static MainActivity start() {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the screen is fully shown before any time is advanced.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advancing three seconds runs every main-thread post due within that window, so dialogs
        // the launch schedules are already showing when the caller looks for them.
        idle(3);
        return activity;
    }

    static void idle(int seconds) {
        // idleFor moves the paused looper's clock forward and runs each task scheduled up to the
        // new time; nothing waits in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The last shown dialog still showing, or null. */
    static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog to the oldest, so a later dialog that is already dismissed
        // does not hide an earlier one still on screen; with none showing, or none ever shown, the
        // result is null, which tests use to assert that no dialog is up.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    static void click(View view) {
        // The listener runs synchronously here, and the one-second idle then runs whatever it
        // posted, such as a dismissal or a delayed restart.
        view.performClick();
        idle(1);
    }

    static Intent nextStarted(Activity activity) {
        // Each call takes the next queued intent off the shadow, so two reads of one launch do not
        // return the same intent, and a tap that started nothing gives null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksLanguageThenPrivacy() {
        MainActivity activity = start();
        // No language is stored on a first start, so the language dialog is the one showing.
        Dialog language = topDialog();
        assertTrue(language.isShowing());
        click(language.findViewById(R.id.tamil));
        click(language.findViewById(R.id.process));
        // Choosing a language and pressing process starts MainActivity again and finishes this
        // instance.
        Intent restart = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainActivity second = start();
        // On the second launch the privacy dialog shows; btnSet opens the policy link and btnok
        // closes it.
        Dialog privacy = topDialog();
        assertTrue(privacy.isShowing());
        click(privacy.findViewById(R.id.btnSet));
        assertEquals(PolicyLinkListener.PRIVACY_URL, nextStarted(second).getDataString());
        click(privacy.findViewById(R.id.btnok));
        assertFalse(privacy.isShowing());

        second.finish();
        // A third launch shows no dialog, and the value saved for the tamil choice is still stored
        // under app_language.
        start();
        assertNull(topDialog());
        assertEquals("தமிழ்", MainActivity.prefs.getString(second, "app_language"));
    }

    /** Starts the main screen for a user who has chosen English and agreed to the privacy policy. */
    static MainActivity startReturning() {
        Context context = RuntimeEnvironment.getApplication();
        // Writes the same four preferences the first-start path leaves behind, so the screen opens
        // with no dialog up, as the back-press test confirms.
        MainActivity.prefs.putString(context, "app_language", "English");
        MainActivity.prefs.putString(context, "old_phone_Lang", "English");
        MainActivity.prefs.putBoolean(context, "restart", true);
        MainActivity.prefs.putBoolean(context, "install", true);
        return start();
    }

    /** Types a name into the name card and presses create; returns the editor intent, if any. */
    static Intent create(MainActivity activity, String name) {
        // When the name is refused nothing is started, so the returned intent is null.
        MainActivity.nameInput.setText(name);
        click(activity.createButton);
        return nextStarted(activity);
    }

    /** The profile list's row at the given position. */
    static View row(int position) {
        // Holders exist only after layout, so an unspecified measure followed by a 320 by 400
        // layout binds the rows; a position that does not fit in that height would give a null
        // holder and the itemView read would throw.
        MainActivity.profileRecycler.measure(0, 0);
        MainActivity.profileRecycler.layout(0, 0, 320, 400);
        return MainActivity.profileRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(MainActivity activity, String sql, String... args) {
        // The query must return one row with the number in column 0, such as a count(*); each arg
        // binds to the next ? placeholder in order.
        Cursor cursor = activity.database.rawQuery(sql, args);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    @Test
    public void createProfileOpensEditorAndEmptyNameIsRefused() {
        MainActivity activity = startReturning();
        // An empty name sets an error on the input and inserts no profile row.
        assertNull(create(activity, ""));
        assertNotNull(MainActivity.nameInput.getError());
        assertEquals(0, count(activity, "SELECT count(*) FROM profile_table"));

        Intent editor = create(activity, "Ann");
        assertEquals(Resume_Activity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Ann", MainActivity.prefs.getString(activity, "profile_name"));
        // The new row is found by the id stored in prefs, and it carries the screen's current
        // language, English.
        assertEquals(1, count(activity, "SELECT count(*) FROM profile_table WHERE name='Ann' AND lang='English' AND profile_id=?",
                MainActivity.prefs.getString(activity, "profile_id")));

        // onResume is called directly to rebuild the profile list; with one profile the add card
        // is hidden until addNewText is tapped, which then hides the list.
        activity.onResume();
        assertEquals(View.GONE, MainActivity.addProfileCard.getVisibility());
        click(MainActivity.addNewText);
        assertEquals(View.VISIBLE, MainActivity.addProfileCard.getVisibility());
        assertEquals(View.GONE, MainActivity.profileRecycler.getVisibility());
    }

    /** Drawn with the graphics of the README's start, where a photo is decoded for real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileListOpensCopiesEveryRowAndDeletesOnlyItsOwn() throws Exception {
        MainActivity activity = startReturning();
        create(activity, "Ann");
        String ann = MainActivity.prefs.getString(activity, "profile_id");
        // Gives Ann one row in every table the activity treats as profile data, so the copy and
        // the delete can be counted table by table.
        for (String table : activity.profileTables) {
            activity.database.execSQL("INSERT INTO " + table + " (profile_id, lang) VALUES (?, 'English')", new Object[]{ann});
        }
        // Points the only extra_table row at Ann's academic row, so the copy can later be checked
        // to link to its own academic row rather than to Ann's.
        activity.database.execSQL("UPDATE extra_table SET table_name='academic_table', table_id=(SELECT academic_id FROM academic_table)");
        create(activity, "Bob");
        // A 30 by 30 PNG is written to the cache folder and stored as Ann's photo and sign, so her
        // row shows a decoded bitmap while Bob's has none.
        File photo = new File(activity.getCacheDir(), "ann.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.database.execSQL("UPDATE profile_table SET photo=?, sign=? WHERE name='Ann'", new Object[]{photo.getPath(), photo.getPath()});
        activity.onResume();
        idle(1);
        // Rows follow creation order: Ann at position 0, Bob at 1.
        assertEquals(2, MainActivity.profileRecycler.getAdapter().getItemCount());
        assertEquals("Ann", ((TextView) row(0).findViewById(R.id.v_name)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) row(0).findViewById(R.id.profile_img)).getDrawable()).getBitmap());
        assertNull(((BitmapDrawable) ((ImageView) row(1).findViewById(R.id.profile_img)).getDrawable()).getBitmap());

        // Tapping a row opens the editor for that profile and stores its name in prefs.
        click(row(1));
        Intent editor = nextStarted(activity);
        assertEquals(Resume_Activity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Bob", MainActivity.prefs.getString(activity, "profile_name"));

        // The copy button prefills the name card with the source name after a "Copy of " prefix;
        // pressing create then makes a new profile id.
        click(row(0).findViewById(R.id.copy));
        assertEquals("Copy of Ann", MainActivity.nameInput.getText().toString());
        click(activity.createButton);
        String copy = MainActivity.prefs.getString(activity, "profile_id");
        for (String table : activity.profileTables) {
            assertEquals(table, 1, count(activity, "SELECT count(*) FROM " + table + " WHERE profile_id=?", copy));
        }
        // The join only matches when the copied extra_table row and the academic row it names both
        // belong to the copy, so a link left pointing at Ann's row would count 0.
        assertEquals(1, count(activity, "SELECT count(*) FROM extra_table e JOIN academic_table a ON e.table_id=a.academic_id"
                + " WHERE e.profile_id=? AND a.profile_id=?", copy, copy));
        activity.onResume();
        idle(1);
        assertEquals(3, MainActivity.profileRecycler.getAdapter().getItemCount());
        // The copy keeps the same photo and sign paths as Ann, and its row at position 2 shows the
        // decoded bitmap.
        assertEquals(1, count(activity, "SELECT count(*) FROM profile_table WHERE profile_id=? AND photo=? AND sign=?", copy, photo.getPath(), photo.getPath()));
        assertNotNull(((BitmapDrawable) ((ImageView) row(2).findViewById(R.id.profile_img)).getDrawable()).getBitmap());

        click(row(2).findViewById(R.id.delete));
        // The delete asks first, and only the positive button removes anything.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(2, MainActivity.profileRecycler.getAdapter().getItemCount());
        assertEquals(0, count(activity, "SELECT count(*) FROM profile_table WHERE name='Copy of Ann'"));
        // The copy loses every row in every profile table while Ann keeps exactly one in each.
        for (String table : activity.profileTables) {
            assertEquals(table, 0, count(activity, "SELECT count(*) FROM " + table + " WHERE profile_id=?", copy));
            assertEquals(table, 1, count(activity, "SELECT count(*) FROM " + table + " WHERE profile_id=?", ann));
        }
        create(activity, "Cid");
        // A profile made without a photo stores the text 'null' in photo and sign, not an SQL
        // NULL, so the query compares against the string.
        assertEquals(1, count(activity, "SELECT count(*) FROM profile_table WHERE name='Cid' AND photo='null' AND sign='null'"));
    }

    @Test
    public void languageChoiceChangesLocaleAndProfiles() {
        MainActivity activity = startReturning();
        create(activity, "Ann");
        // The drawer's language item opens the same picker; pressing process starts the screen
        // again.
        click(activity.findViewById(R.id.language_change));
        click(topDialog().findViewById(R.id.portuguese));
        click(topDialog().findViewById(R.id.process));
        assertNotNull(nextStarted(activity));

        MainActivity portuguese = start();
        // The restarted screen runs with the Portuguese locale.
        assertEquals("pt", portuguese.getResources().getConfiguration().locale.getLanguage());
        assertEquals(View.VISIBLE, MainActivity.addProfileCard.getVisibility());
        // Profiles are listed by language, so English Ann is not shown and, with the list empty,
        // the add card is visible.
        assertEquals(0, MainActivity.profileRecycler.getAdapter().getItemCount());
        create(portuguese, "Ana");

        click(portuguese.findViewById(R.id.languages));
        click(topDialog().findViewById(R.id.english));
        click(topDialog().findViewById(R.id.process));
        start();
        // After switching back to English only Ann is listed; Ana stays with Portuguese.
        assertEquals(1, MainActivity.profileRecycler.getAdapter().getItemCount());
        assertEquals("Ann", ((TextView) row(0).findViewById(R.id.v_name)).getText().toString());
    }

    @Test
    public void backupThenRestoreBringsRowsBack() {
        MainActivity activity = startReturning();
        create(activity, "Ann");
        click(activity.findViewById(R.id.backup));
        click(topDialog().findViewById(R.id.backup_card));
        String[] storage = activity.storagePermissions;
        // Backing up first requests the storage permissions; the test then grants them and hands
        // the result to onRequestPermissionsResult itself with the request code the activity
        // checks, since nothing on Robolectric calls back.
        assertEquals(storage[1], shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        shadowOf(activity.getApplication()).grantPermissions(storage);
        activity.onRequestPermissionsResult(MainActivity.backupPermissionRequest, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.backup_done), ShadowToast.getTextOfLatestToast());

        // Bob is added only after the backup, so a restore that brings back the backup leaves him
        // out.
        create(activity, "Bob");
        click(activity.findViewById(R.id.backup));
        click(topDialog().findViewById(R.id.restore_card));
        // Restoring asks for confirmation and then restarts MainActivity.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        MainActivity restored = start();
        // The restarted screen sees the backed-up database: Ann alone.
        assertEquals(1, count(restored, "SELECT count(*) FROM profile_table"));
        assertEquals(1, count(restored, "SELECT count(*) FROM profile_table WHERE name='Ann'"));
    }

    @Test
    public void feedbackReachesServerAndEmptyIsRefused() throws Exception {
        // Port 0 lets the server take any free port; its address reaches the app through the
        // cvmaker.server system property.
        AppServer server = new AppServer(0);
        System.setProperty("cvmaker.server", server.address());
        try {
            MainActivity activity = startReturning();
            click(activity.findViewById(R.id.feedback));
            Dialog feedback = topDialog();
            // Sending with an empty feedback shows a toast and keeps the dialog open.
            click(feedback.findViewById(R.id.btnSend));
            assertEquals(activity.getString(R.string.enter_feedback), ShadowToast.getTextOfLatestToast());
            assertTrue(feedback.isShowing());

            ((EditText) feedback.findViewById(R.id.editText1)).setText("Nice app");
            ((EditText) feedback.findViewById(R.id.mail_txt)).setText("ann@example.com");
            click(feedback.findViewById(R.id.btnSend));
            assertFalse(feedback.isShowing());
            // The request is sent off the main thread, so the test polls for up to 50 times 100
            // ms, five seconds of real time, before checking.
            for (int i = 0; i < 50 && server.feedbacks.isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertEquals(1, server.feedbacks.size());
            // The feedback text arrives URL-encoded and is decoded before comparing; the email is
            // compared as received.
            assertEquals("Nice app", URLDecoder.decode(server.feedbacks.get(0).getString("feedback"), "UTF-8"));
            assertEquals("ann@example.com", server.feedbacks.get(0).getString("email"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void drawerLinksFireTheirIntents() {
        MainActivity activity = startReturning();
        click(activity.findViewById(R.id.rate_us));
        // Rate opens the store details URI built from the package name.
        assertEquals("market://details?id=" + activity.getPackageName(), nextStarted(activity).getDataString());
        click(activity.findViewById(R.id.share_app));
        // Share starts a chooser, so the send intent is read from its EXTRA_INTENT extra.
        Intent share = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        click(activity.findViewById(R.id.more_apps));
        assertEquals(Intent.ACTION_VIEW, nextStarted(activity).getAction());
        click(activity.findViewById(R.id.privacy));
        assertEquals(PolicyLinkListener.PRIVACY_URL, nextStarted(activity).getDataString());
    }

    @Test
    public void notificationSettingAndUnreadCount() {
        MainActivity activity = startReturning();
        click(activity.findViewById(R.id.notification_off));
        Dialog setting = topDialog();
        // The setting dialog opens with noti_on checked; choosing noti_off stores true under
        // notificationstatus and closes the dialog.
        assertTrue(((RadioButton) setting.findViewById(R.id.noti_on)).isChecked());
        click(setting.findViewById(R.id.noti_off));
        assertTrue(MainActivity.prefs.getBoolean(activity, "notificationstatus"));
        assertFalse(setting.isShowing());

        TextView count = activity.findViewById(R.id.nocount);
        // With no rows in noti_cal the unread badge is hidden.
        assertEquals(View.GONE, count.getVisibility());
        // Three notices, two with isclose 0, so after onResume the badge shows 2.
        activity.database.execSQL("INSERT INTO noti_cal (title, isclose) VALUES ('a', 0), ('b', 0), ('c', 1)");
        activity.onResume();
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void backTwiceAsksToExitYesLeavesNoStays() {
        MainActivity activity = startReturning();
        // The first back press only shows a toast; the second opens the exit dialog.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.tym_to_exit), ShadowToast.getTextOfLatestToast());
        assertNull(topDialog());
        activity.onBackPressed();
        // Choosing no closes the dialog and keeps the activity running.
        click(topDialog().findViewById(R.id.no));
        assertNull(topDialog());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Choosing yes on this launch opens a rating dialog; its button2 and then the next
        // dialog's button2 lead to the store page.
        click(topDialog().findViewById(R.id.yes));
        Dialog rate = topDialog();
        click(rate.findViewById(R.id.button2));
        click(topDialog().findViewById(R.id.button2));
        assertEquals("market://details?id=" + activity.getPackageName(), nextStarted(activity).getDataString());
        // The finish is delayed, so two more seconds are run before checking it.
        idle(2);
        assertTrue(activity.isFinishing());

        // On the next launch, after the rating path was taken, two back presses and yes are enough
        // to finish.
        MainActivity rated = start();
        rated.onBackPressed();
        rated.onBackPressed();
        click(topDialog().findViewById(R.id.yes));
        idle(2);
        assertTrue(rated.isFinishing());
    }

    @Test
    public void adsRunAgainstStandInAndShowNothing() {
        MainActivity activity = startReturning();
        LinearLayout banner = activity.findViewById(R.id.adds_lay);
        // The banner layout holds an AdView but stays gone because no ad loads.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, banner.getVisibility());
        // Both ad counters stay 0 and the interstitial is not loaded.
        assertEquals(0, MainActivity.prefs.getInt(activity, "add_loadd_1"));
        assertEquals(0, MainActivity.prefs.getInt(activity, "addloded"));
        assertFalse(activity.mInterstitialAd.isLoaded());
        activity.onBackPressed();
        activity.onBackPressed();
        // The exit dialog keeps its ads area hidden as well.
        assertEquals(View.GONE, topDialog().findViewById(R.id.ads_lay).getVisibility());
    }
}
