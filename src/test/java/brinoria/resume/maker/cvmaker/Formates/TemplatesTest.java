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
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import brinoria.resume.maker.cvmaker.MainActivity;
import brinoria.resume.maker.cvmaker.PdfPrintHandler;
import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.showcase.PromptItem;
import shadows.ShadowHostPrintManager;

/** The template screens: the resume HTML from the profile, the colour choice, the guide, the PDF. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    static final PrefsHelper prefs = new PrefsHelper();
    Context context;

    /**
     * A returning English user whose profile "Ana" (made by the main screen) has personal
     * details, work, education and a skill, but no projects.
     */
    @Before
    public void profile() {
        context = RuntimeEnvironment.getApplication();
        prefs.putString(context, "app_language", "English");
        prefs.putString(context, "old_phone_Lang", "English");
        prefs.putBoolean(context, "restart", true);
        prefs.putBoolean(context, "install", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(3);
        SQLiteDatabase db = context.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);
        db.execSQL("insert into profile_table(name,photo,sign,lang) values('Ana','','','English')");
        prefs.putString(context, "profile_id", "1");
        prefs.putString(context, "profile_name", "Ana");
        db.execSQL("insert into personal_info(profile_id,name,address,email,phone,dob,maritalstatus,language,nationality,lang)"
                + " values(1,'Ana Lima','Rua 1, Recife','ana@example.com','5551234','1990','Single','Portuguese','Brazilian','English')");
        db.execSQL("insert into work_table(profile_id,organization,designation,date_of_join,end_date,role,lang)"
                + " values(1,'Acme Ltd','Engineer','2019','2023','Built things','English')");
        db.execSQL("insert into academic_table(profile_id,course,institute,percentage,yop,lang) values(1,'BSc Physics','UFPE','90',2018,'English')");
        db.execSQL("insert into skill_table(profile_id,skill,lang) values(1,'Java','English')");
        db.execSQL("insert into title_table(profile_id,work_title,academic_title,project_title,skill_title,lang)"
                + " values(1,'Work','Education','Projects','Skills','English')");
        db.execSQL("insert into objective_table(profile_id,objective,date,place,declaration,lang) values(1,'To build','2024','Recife','All true','English')");
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Opens a template screen as the gallery does: with pref "key" set to its position. */
    <T extends Activity> T open(Class<T> screen, int key) {
        prefs.putInt(context, "key", key);
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle(1);
        return activity;
    }

    static String html(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    static PromptItem guide(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        View top = decor.getChildAt(decor.getChildCount() - 1);
        return top instanceof PromptItem ? (PromptItem) top : null;
    }

    @Test
    public void templateShowsProfileRowsAndLeavesOutEmptySections() {
        Class<?>[] screens = {Preview.class, Format_10.class, Format_11.class, Format_12.class, Format_13.class, Format_14.class};
        int[] keys = {4, 9, 10, 11, 12, 13};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            String page = html(open((Class<Activity>) screens[i], keys[i]));
            for (String row : new String[]{"Ana Lima", "ana@example.com", "Acme Ltd", "Engineer", "UFPE", "Java", "To build"}) {
                assertTrue(screens[i].getSimpleName() + " shows " + row, page.contains(row));
            }
            assertFalse(screens[i].getSimpleName() + " leaves out the empty projects", page.contains("Projects"));
        }
        // A screen opened for another template's key shows nothing.
        assertEquals("", html(open(Format_13.class, 9)));
    }

    @Test
    public void guideShowsOnceAndColourPickedReachesHtml() {
        Preview preview = open(Preview.class, 4);
        PromptItem prompt = guide(preview);
        assertNotNull(prompt);
        clickDismiss(prompt);
        assertNull(guide(preview));

        preview.findViewById(R.id.picker).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        String hex = String.format("%x", preview.colorResId).substring(2);
        assertEquals(6, hex.length());
        assertTrue(html(preview).contains("color:#" + hex));
        // The guide was dismissed once: no other template shows it again.
        assertNull(guide(open(Format_13.class, 12)));
    }

    /** Taps the prompt's dismiss text (its second text). */
    static void clickDismiss(PromptItem prompt) {
        ViewGroup texts = (ViewGroup) prompt.getChildAt(0);
        texts.getChildAt(1).performClick();
    }

    @Test
    public void savedPdfIsOpenedSharedAndPrintedUnderItsTemplateName() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(Environment.getExternalStorageDirectory(), "Vendor/ResumeBrazil");
        Format_10 screen = open(Format_10.class, 9);
        TextView generate = screen.findViewById(R.id.generat_txt);
        assertEquals(context.getString(R.string.generate), generate.getText().toString());
        screen.findViewById(R.id.save).performClick();
        screen.findViewById(R.id.save).performClick();
        idle(1);
        File pdf = new File(folder, "Ana_functional.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(pdf), view.getData());

        screen.findViewById(R.id.share).performClick();
        idle(1);
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(pdf), share.getParcelableExtra(Intent.EXTRA_STREAM));

        screen.findViewById(R.id.print).performClick();
        assertEquals("Resume", ShadowHostPrintManager.lastJobName);
        screen.onResume();
        assertEquals(context.getString(R.string.regenerate), generate.getText().toString());

        // Every template writes under its own title.
        open(Preview.class, 8).findViewById(R.id.save).performClick();
        open(Format_11.class, 10).findViewById(R.id.save).performClick();
        open(Format_12.class, 11).findViewById(R.id.save).performClick();
        open(Format_13.class, 12).findViewById(R.id.save).performClick();
        open(Format_14.class, 13).findViewById(R.id.save).performClick();
        for (String name : new String[]{"graduate", "perfect", "creative", "elegant", "basic"}) {
            assertTrue(name, new File(folder, "Ana_" + name + ".pdf").length() > 0);
        }
    }

    @Test
    public void failedLayoutReachesTheCallback() throws Exception {
        PrintDocumentAdapter failing = new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal,
                                 LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFailed("no page");
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal,
                                WriteResultCallback callback) {
            }
        };
        final Boolean[] outcome = {null};
        new PdfPrintHandler(context, failing, File.createTempFile("resume", ".pdf")).startLayout(new PdfPrintHandler.Callback() {
            @Override
            public void onDone(boolean success) {
                outcome[0] = success;
            }
        });
        assertEquals(Boolean.FALSE, outcome[0]);
    }
}
