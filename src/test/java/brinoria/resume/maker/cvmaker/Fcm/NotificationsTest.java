/*
 * Exercises the notifications feature under Robolectric against a local AppServer. Each test seeds
 * rows into the noti_cal table of the app database and starts MainActivity as a returning user. It
 * then opens the Noti_Fragment list from the main screen's icon and works its rows through taps,
 * long presses, the toolbar menu and the confirm dialog. The unread badge is read back off the
 * main screen after a pause and resume. The server is started before every test and its address is
 * published in the cvmaker.server property; the registration test stops and replaces it mid-test
 * to check that registration waits for a reachable server.
 */
package brinoria.resume.maker.cvmaker.Fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import brinoria.resume.maker.cvmaker.MainActivity;
import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;
import server.AppServer;

/** Notifications: the list from the main screen, reading, deleting, and the push registration. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsTest {
    /**
     * Shared by the prefs, the database and the activities, so values written here are what
     * MainActivity reads during setup.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final PrefsHelper prefs = new PrefsHelper();
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer(0);
        // Set before any activity is built, so every screen started in the test sees this server's
        // address.
        System.setProperty("cvmaker.server", server.address());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void idle() {
        // Runs every main-looper task due within the next three seconds, including delayed posts,
        // so UI effects of a click have landed before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Waits for the background posts to the server to end. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart (about five seconds of wall time), idling the main
        // looper each round so callbacks from the background posts can run.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Fails the test if the condition never became true within the polling budget.
        assertTrue(done.getAsBoolean());
    }

    /** Puts rows "Title 1".."Title n" into noti_cal, unread, and starts the app as a returning user. */
    private ActivityController<MainActivity> startMain(int rows) {
        // These four keys are written before the activity is built, so MainActivity reads them
        // during its first onCreate.
        prefs.putString(context, "app_language", "English");
        prefs.putString(context, "old_phone_Lang", "English");
        prefs.putBoolean(context, "restart", true);
        prefs.putBoolean(context, "install", true);
        SQLiteDatabase db = context.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", 0, null);
        // Created only if absent, so it works whether or not the app already made the table;
        // isshow defaults to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
        for (int i = 1; i <= rows; i++) {
            // The title goes into bm, not title; the list and the detail screen show bm as the
            // title, as the first test asserts. Ids run from 1 to rows in insert order.
            db.execSQL("INSERT INTO noti_cal (message, date, time, isclose, bm) VALUES (?, '2024-05-01', '10:00', 0, ?)", new Object[]{"Message " + i, "Title " + i});
        }
        // Built after the inserts, so the badge computed at startup already counts the new unread
        // rows.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main;
    }

    /** Taps the notification icon of the main screen and opens the list it starts. */
    private static Noti_Fragment openList(MainActivity main) {
        main.findViewById(R.id.noti).performClick();
        // Robolectric only records started intents, so the intent recorded by the click is used to
        // build Noti_Fragment, which is an activity.
        Noti_Fragment list = Robolectric.buildActivity(Noti_Fragment.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return list;
    }

    private static List<String> titles(Noti_Fragment list) {
        ListView rows = list.findViewById(R.id.noti_list);
        List<String> titles = new ArrayList<>();
        // Reads only child views currently laid out; with at most five rows in these tests, every
        // row is attached.
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.noti_title)).getText().toString());
        }
        return titles;
    }

    private static View row(Noti_Fragment list, int position) {
        return ((ListView) list.findViewById(R.id.noti_list)).getChildAt(position);
    }

    private static void longPress(Noti_Fragment list, int position) {
        row(list, position).performLongClick();
        idle();
    }

    private static void tap(Noti_Fragment list, int position) {
        row(list, position).performClick();
        idle();
    }

    /** Picks a toolbar menu entry, which must be shown. */
    private static void menu(Noti_Fragment list, int id) {
        Menu menu = ((Toolbar) list.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(id).isVisible());
        menu.performIdentifierAction(id, 0);
        idle();
    }

    private static void deleteTicked(Noti_Fragment list) {
        menu(list, R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idle();
    }

    private static String unreadCount(ActivityController<MainActivity> main) {
        // The badge is read after a pause and resume, so it reflects reads and deletes made on
        // other screens; a hidden badge is returned as the empty string.
        main.pause().resume();
        TextView count = main.get().findViewById(R.id.nocount);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    @Test
    public void listFromMainScreenOpenMarksReadDeleteTicked() {
        ActivityController<MainActivity> main = startMain(3);
        assertEquals("3", unreadCount(main));

        Noti_Fragment list = openList(main.get());
        // Newest first: the row with the highest id, Title 3, is at position 0.
        assertEquals(Arrays.asList("Title 3", "Title 2", "Title 1"), titles(list));

        // Opening the top row and closing its detail screen marks it read, which takes the badge
        // from 3 to 2.
        tap(list, 0);
        ST_Activity shown = Robolectric.buildActivity(ST_Activity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Title 3", ((TextView) shown.findViewById(R.id.sticky)).getText().toString());
        assertTrue(shadowOf(shown.webView).getLastLoadDataWithBaseURL().data.contains("Message 3"));
        shown.findViewById(R.id.btn_close).performClick();
        assertTrue(shown.isFinishing());
        assertEquals("2", unreadCount(main));

        // The long press starts a selection with row 0 (Title 3) ticked, and the tap ticks row 1
        // (Title 2). Deleting both leaves Title 1, still unread, so the badge reads 1.
        longPress(list, 0);
        tap(list, 1);
        deleteTicked(list);
        assertEquals(Arrays.asList("Title 1"), titles(list));
        assertEquals("1", unreadCount(main));
    }

    /** Share lists the apps that take text; the one picked gets the whole message, ampersand and all. */
    @Test
    public void shareHandsTheWholeMessageToThePickedApp() {
        // Started with no rows; the row inserted next shows up only because the list queries the
        // table when it opens later.
        ActivityController<MainActivity> main = startMain(0);
        context.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", 0, null)
                .execSQL("INSERT INTO noti_cal (message, date, time, isclose, bm) VALUES ('Salary & benefits', '2024-05-01', '10:00', 0, 'Jobs')");
        // Registers two handlers for text/plain ACTION_SEND so the share dialog offers exactly two
        // entries, in this order.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        for (String app : new String[]{"com.whatsapp", "org.mail"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app;
            info.activityInfo.name = app + ".Share";
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = app;
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(send, info);
        }
        Noti_Fragment list = openList(main.get());
        tap(list, 0);
        ST_Activity shown = Robolectric.buildActivity(ST_Activity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        pickShareApp(shown, 0);
        Uri whatsapp = shadowOf(shown).getNextStartedActivity().getData();
        assertEquals("whatsapp", whatsapp.getScheme());
        // getQueryParameter decodes the URI, so finding the whole text proves the ampersand was
        // encoded rather than splitting the query.
        assertTrue(whatsapp.getQueryParameter("text").contains("\n\nSalary & benefits \n"));

        pickShareApp(shown, 1);
        Intent mail = shadowOf(shown).getNextStartedActivity();
        // The second pick goes out as an explicit intent to that package, with the message in
        // EXTRA_TEXT instead of a URI.
        assertEquals("org.mail", mail.getComponent().getPackageName());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("\n\nSalary & benefits \n"));
    }

    private static void pickShareApp(ST_Activity shown, int position) {
        shown.findViewById(R.id.fab_share).performClick();
        ListView apps = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs the row view, so it is taken from the adapter; position doubles
        // as the item id.
        apps.performItemClick(apps.getAdapter().getView(position, null, apps), position, position);
    }

    @Test
    public void deleteRemovesExactlyTheTickedRows() {
        // Five rows, shown Title 5 down to Title 1. Ticking row 0 and then clearing its checkbox
        // leaves nothing ticked, so the delete removes no row.
        Noti_Fragment list = openList(startMain(5).get());
        // ticked, then unticked: nothing to delete
        longPress(list, 0);
        row(list, 0).findViewById(R.id.checkk).performClick();
        deleteTicked(list);
        assertEquals(5, titles(list).size());

        // a second long press starts a new selection; a second tap unticks
        longPress(list, 0);
        // Per the comment above, this second long press starts a new selection with only row 2
        // (Title 3) ticked. The two taps on row 3 tick and then untick it, so only Title 3 is
        // deleted.
        longPress(list, 2);
        tap(list, 3);
        tap(list, 3);
        deleteTicked(list);
        assertEquals(Arrays.asList("Title 5", "Title 4", "Title 2", "Title 1"), titles(list));
    }

    @Test
    public void selectAllDeletesAllButTheUnticked() {
        ActivityController<MainActivity> main = startMain(3);
        Noti_Fragment list = openList(main.get());
        longPress(list, 0);
        // Select all ticks all three rows; the tap on row 1 (Title 2) then unticks it, so the
        // delete leaves only Title 2.
        menu(list, R.id.action_all);
        tap(list, 1);
        deleteTicked(list);
        assertEquals(Arrays.asList("Title 2"), titles(list));

        longPress(list, 0);
        menu(list, R.id.action_all);
        deleteTicked(list);
        assertEquals(0, titles(list).size());
        // With every row gone, the badge is hidden and reads as empty.
        assertEquals("", unreadCount(main));
    }

    @Test
    public void registrationWaitsForTheServerAndUpdatesOnANewVersion() throws Exception {
        // With the server down, the app still records fcm_update as 1, but isvalid stays 0 because
        // nothing reached the server.
        server.stop();
        startMain(0);
        await(() -> prefs.getInt(context, "fcm_update") == 1);
        assertEquals(0, prefs.getInt(context, "isvalid"));

        server = new AppServer(0);
        System.setProperty("cvmaker.server", server.address());
        startMain(0);
        // Once a server is reachable, the next start sets isvalid to 1.
        await(() -> prefs.getInt(context, "isvalid") == 1);

        String token = FirebaseInstanceId.getInstance().getToken();
        // The device record is keyed by the instance token. Setting its vcode to "0" and clearing
        // fcm_update makes the next start post again, which the wait sees when the stored vcode is
        // "1" once more.
        server.devices.get(token).put("vcode", "0");
        prefs.putInt(context, "fcm_update", 0);
        startMain(0);
        await(() -> "1".equals(server.devices.get(token).optString("vcode")));
    }
}
