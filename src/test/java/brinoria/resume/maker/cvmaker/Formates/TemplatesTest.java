/*
 * Tests the resume template screens. Before each test, a profile is created through MainActivity,
 * and rows for every section but the hobbies are written straight into the database, tagged with
 * that profile and the English language. Each test walks TEMPLATES, stores a template's gallery
 * key in prefs, builds its screen and inspects one of three things: the HTML last loaded into the
 * WebView, the colour dialogs, or the PDF and the intents produced by save, share and print. Print
 * jobs are observed through the static ShadowHostPrintManager.lastJobName, which is cleared before
 * each print.
 */
package brinoria.resume.maker.cvmaker.Formates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import brinoria.resume.maker.cvmaker.MainActivity;
import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.showcase.PromptItem;
import shadows.ShadowHostPrintManager;

/** The template screens: the resume HTML from the profile, the colour, the guide, the PDF. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    /** Each screen with the gallery key that renders it and its title (the PDF's name part). */
    static final Object[][] TEMPLATES = {{Preview.class, 4, R.string.traditional}, {Format_10.class, 9, R.string.functional},
            {Format_11.class, 10, R.string.perfect}, {Format_12.class, 11, R.string.creative}, {Format_13.class, 12, R.string.elegant},
            {Format_14.class, 13, R.string.basic}, {Format_15.class, 14, R.string.smart}, {Format_16.class, 15, R.string.modern},
            {Format_17.class, 16, R.string.spick}, {Format_18.class, 17, R.string.modish}, {Format_19.class, 18, R.string.corporate},
            {Format_20.class, 19, R.string.technical}, {Format_21.class, 20, R.string.minimal}};

    /**
     * Shared by the prefs, the database, the string lookups and the permission grant.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final PrefsHelper prefs = new PrefsHelper();

    static void idle() {
        // One second of main-looper time, enough for the page loads and dialog changes these tests
        // wait on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Creates the profile "Ana Lima" on the main screen, then fills it in as the editor stores it:
     * every section but the hobbies, whose title is set all the same.
     */
    @Before
    public void fillProfile() {
        prefs.putString(app, "app_language", "English");
        prefs.putString(app, "old_phone_Lang", "English");
        prefs.putBoolean(app, "restart", true);
        prefs.putBoolean(app, "install", true);
        // Built after the language and install flags are set, so it starts as a returning English
        // user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((EditText) main.findViewById(R.id.en_name)).setText("Ana Lima");
        // Creating the profile here comes first: insert tags every row with the profile_id read
        // from prefs after this click, so the rows belong to this profile.
        main.findViewById(R.id.crt_btn).performClick();
        SQLiteDatabase db = main.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", 0, null);
        // The hobbies get no row anywhere, only a title in title_table below, which is what the
        // first test checks for.
        insert(db, "personal_info", "name", "Ana Lima", "email", "ana@mail.test", "phone", "5581999990000", "address", "Rua Azul 7",
                "dob", "1990", "maritalstatus", "Single", "language", "Portuguese", "nationality", "Brazilian");
        insert(db, "objective_table", "objective", "Clear reports", "declaration", "All true", "date", "01/02/2024", "place", "Recife");
        insert(db, "work_table", "organization", "Orbita Ltda", "designation", "Analyst", "date_of_join", "2019", "end_date", "2023", "role", "Audits");
        insert(db, "project_table", "title", "Atlas", "discription", "Maps", "duration", "6 months", "role", "Lead", "company", "Orbita", "team_size", "4");
        insert(db, "academic_table", "course", "BSc Physics", "institute", "UFPE", "percentage", "80", "yop", "2018");
        insert(db, "skill_table", "skill", "Kotlin");
        insert(db, "reference_table", "name", "Rui Costa", "designation", "Manager", "organization", "Orbita", "email", "rui@mail.test", "phone", "5581");
        insert(db, "title_table", "work_title", "Experience", "skill_title", "Skills", "project_title", "Projects",
                "academic_title", "Education", "reference_title", "References", "hobbies_title", "Hobbies");
        insert(db, "cover_table", "date", "02/02/2024", "address", "HR, Orbita", "body", "Dear HR");
    }

    private void insert(SQLiteDatabase db, String table, String... columnsAndValues) {
        ContentValues row = new ContentValues();
        // Every row carries the current profile_id and lang English, so the screens' queries for
        // this profile and language find it.
        row.put("profile_id", prefs.getString(app, "profile_id"));
        row.put("lang", "English");
        // Arguments are read in column, value pairs; an odd count throws at columnsAndValues[i +
        // 1].
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            row.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        db.insert(table, null, row);
    }

    /** Opens a template as the gallery does: its key stored, then the screen started. */
    private ActivityController<? extends Activity> open(Object[] template) {
        // Element 1 of a TEMPLATES row is the key and element 0 the screen class; the cast below
        // is unchecked.
        prefs.putInt(app, "key", (Integer) template[1]);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity((Class<? extends Activity>) template[0]).setup();
        idle();
        return screen;
    }

    private static String html(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void everyTemplateShowsTheProfileUnderItsTitlesAndLeavesOutEmptySections() {
        // Turns the cover letter on, so its date, address and body are part of each page.
        prefs.putBoolean(app, "cover_check", true);
        for (Object[] template : TEMPLATES) {
            String html = html(open(template).get());
            for (String data : new String[]{"Ana Lima", "ana@mail.test", "Clear reports", "Experience", "Orbita Ltda", "Atlas",
                    "BSc Physics", "Kotlin", "Rui Costa"}) {
                assertTrue(template[0] + " shows " + data, html.contains(data));
            }
            assertFalse(template[0] + " leaves out the empty hobbies", html.contains("Hobbies"));
            // An empty role heading here would mean the cover letter printed no role.
            assertFalse(template[0] + " names the role in the cover letter", html.contains("-role margin-0'></h4>"));
        }
        // A screen opened for another template's key shows nothing.
        prefs.putInt(app, "key", 9);
        // Key 9 belongs to Format_10, so Format_13 built under it loads an empty page.
        assertEquals("", html(Robolectric.buildActivity(Format_13.class).setup().get()));
    }

    /**
     * The guide shows once across the screens; white picked through each colour button reaches the
     * page, and so does black picked as the background where the button offers the choice.
     */
    @Test
    public void guideShowsOnceAndColourPickedReachesThePage() {
        prefs.putBoolean(app, "cover_check", true);
        // Only the first screen opened shows the guide, and dismissing it here is what later
        // screens must remember.
        PromptItem prompt = guide(open(TEMPLATES[0]).get());
        assertNotNull(prompt);
        ((ViewGroup) prompt.getChildAt(0)).getChildAt(1).performClick();  // its dismiss text

        for (Object[] template : TEMPLATES) {
            Activity screen = open(template).get();
            assertNull(template[0] + " shows the guide again", guide(screen));
            // Counted before the pick, so the assertion below checks that picking white adds
            // occurrences rather than relying on whites already in the page.
            int white = whites(html(screen));
            pickWhite(screen, R.id.text_lay);
            assertTrue(template[0] + " takes the colour", whites(html(screen)) > white);
            // Float.MAX_VALUE asks for a point far past the bottom of the picker, meaning black;
            // only screens whose button opens the colour-type dialog get this check.
            if (pickColour(screen, R.id.border_lay, Float.MAX_VALUE)) {
                // (?s) lets . match newlines, so the pattern spans the whole page; the space after
                // the colon is optional.
                assertTrue(template[0] + " takes the background colour", html(screen).matches("(?s).*background-color: ?#000000.*"));
            }
        }
        // On Format_21 the text and the background colour go where the chosen type says.
        Format_21 minimal = (Format_21) open(TEMPLATES[12]).get();
        pickWhite(minimal, R.id.text_lay);
        assertTrue(html(minimal).contains(".main h2 { color: #ffffff;"));
        // Picking white for the text leaves the side panel at its own background colour; only the
        // border_lay pick below changes it.
        assertTrue(html(minimal).contains(".side { background-color: #f3ece6;"));
        pickWhite(minimal, R.id.border_lay);
        assertTrue(html(minimal).contains(".side { background-color: #ffffff;"));
    }

    private static int whites(String html) {
        // A limit of -1 keeps trailing empty parts, so the length is always occurrences plus one:
        // "aaffffffbb" splits into 2. Only comparisons between counts matter.
        return html.split("ffffff", -1).length;
    }

    private static PromptItem guide(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // The guide is the topmost child of the decor view when shown; anything else on top means
        // no guide.
        View top = decor.getChildAt(decor.getChildCount() - 1);
        return top instanceof PromptItem ? (PromptItem) top : null;
    }

    private static void pickWhite(Activity screen, int row) {
        pickColour(screen, row, 0);
    }

    /**
     * Taps the screen's colour button, then the given row of the colour-type dialog if the button
     * opens one, then the picker's left edge at height y (0 is white, the bottom black), then OK;
     * tells whether the row was offered.
     */
    private static boolean pickColour(Activity screen, int row, float y) {
        screen.findViewById(R.id.picker).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        // The picker itself is an android.app.AlertDialog; any other dialog is the colour-type
        // dialog, whose row must be tapped before the picker appears.
        boolean offered = !(shown instanceof AlertDialog);
        if (offered) {
            shown.findViewById(row).performClick();
        }
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Only the y of a single ACTION_DOWN at x = 0 chooses the colour; the picker is then
        // confirmed with its positive button.
        picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return offered;
    }

    /** Save opens, share offers, the PDF named <profile>_<title>.pdf in the app folder; print queues it; then the card says regenerate. */
    @Test
    public void savedPdfIsOpenedSharedAndPrinted() throws Exception {
        // Granted up front so save can write to external storage without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (Object[] template : TEMPLATES) {
            ActivityController<? extends Activity> controller = open(template);
            Activity screen = controller.get();
            // Expected file: the external storage root, the app folder, then the profile name, an
            // underscore and the template's title string.
            File pdf = new File(Environment.getExternalStorageDirectory(), "Vendor/ResumeBrazil/Ana Lima_" + app.getString((Integer) template[2]) + ".pdf");
            // Before any save, the card reads generate; the check after pause and resume below
            // expects it to change.
            assertEquals(app.getString(R.string.generate), ((TextView) screen.findViewById(R.id.generat_txt)).getText().toString());
            screen.findViewById(R.id.save).performClick();  // the first tap records the granted permission
            screen.findViewById(R.id.save).performClick();
            idle();
            Intent view = shadowOf(screen).getNextStartedActivity();
            if (screen instanceof Format_12) {  // it tells where the PDF went instead of opening it
                assertEquals(app.getString(R.string.pdf_success) + " : " + pdf.getPath(), ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals(template[0] + " opens", Intent.ACTION_VIEW, view.getAction());
                assertEquals(pdf.getPath(), view.getData().getPath());
            }
            // ISO-8859-1 maps each byte to one char, so the binary file's first four bytes compare
            // as text against the PDF magic.
            assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").substring(0, 4));

            screen.findViewById(R.id.share).performClick();
            idle();
            // The share goes through a chooser, so the real ACTION_SEND is carried inside it as
            // EXTRA_INTENT.
            Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(template[0] + " shares", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("Vendor/ResumeBrazil/" + pdf.getName()));

            // Cleared first, so a job name left by the previous template cannot satisfy this
            // template's print check.
            ShadowHostPrintManager.lastJobName = null;
            screen.findViewById(R.id.print).performClick();
            assertEquals(template[0] + " prints", "Resume", ShadowHostPrintManager.lastJobName);

            // Once the PDF exists, the label read after pause and resume must say regenerate.
            controller.pause().resume();
            assertEquals(app.getString(R.string.regenerate), ((TextView) screen.findViewById(R.id.generat_txt)).getText().toString());
        }
    }
}
