/*
 * Builds a one-column resume page from the local RESUME_MULTI_LANGUAGE database, shows it in a
 * WebView, and prints it, shares it or writes it to a PDF. onCreate wires the buttons and dialogs,
 * then calls reload. reload runs loadResumeData, which turns the profile's rows into HTML
 * fragments stored in fields, and then buildHtml joins those fragments with the two colour hex
 * strings. updateColor rewrites one colour slot and reloads. exportPdf and sharePdf both go
 * through writePdf, which uses the same file name that onResume checks to label the save card.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import brinoria.resume.maker.cvmaker.MainActivity;
import brinoria.resume.maker.cvmaker.PdfPrintHandler;
import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.color.ColorPickerDialog;
import brinoria.resume.maker.cvmaker.showcase.DelayTask;
import brinoria.resume.maker.cvmaker.showcase.GuideSequence;
import brinoria.resume.maker.cvmaker.showcase.PromptItem.GuideBuilder;

import static brinoria.resume.maker.cvmaker.Formates.ResumeRows.text;

/**
 * Resume template 19: a header band with the name, role, contact lines and photo over one column
 * of sections. Like its siblings it reads the profile from RESUME_MULTI_LANGUAGE, builds the page
 * in buildHtml and shows it in the WebView, from which it is printed, shared or saved as a PDF.
 * The picked text colour tints the section headings and the cover letter, the background colour
 * the header band.
 */
public class Format_19 extends AppCompatActivity {

    /**
     * Key handed to GuideSequence in showGuide; because it is static, every instance of this
     * activity passes the same key.
     */
    static String showcaseId = "PREVIEW";
    PrefsHelper prefs = new PrefsHelper();
    SQLiteDatabase database;
    WebView webView;
    CardView saveCard;
    TextView generateText;
    LinearLayout adsLayout;
    Dialog colorDialog, loadDialog;
    /**
     * Holds the colour given to ColorPickerDialog as its starting value and later read by
     * updateColor as an ARGB int.
     */
    int colorRes;
    String pdfFileName;
    /**
     * Six hex digits without the '#'. buildHtml and the cover bands put them after a '#', and the
     * defaults apply until updateColor replaces one.
     */
    String textColorHex = "1f3a5f", backgroundColorHex = "e6ecf3";
    /**
     * Filled only by loadResumeData and read by buildHtml, so buildHtml is only valid after a
     * loadResumeData pass.
     */
    String name, currentRole, contactLine, photoSection, signatureCell, signatureName;
    String coverLetterSection, bodySections, dateText, placeText;

    /** Shows a single highlight over the save card after a 500 ms delay, keyed by showcaseId. */
    private void showGuide() {
        DelayTask delayTask = new DelayTask();
        delayTask.setDelay(500L);

        GuideSequence sequence = new GuideSequence(this, showcaseId);
        sequence.setConfig(delayTask);

        GuideBuilder builder = new GuideBuilder(this);
        builder.setTarget(saveCard);
        builder.setDismissText("" + getResources().getString(R.string.ok));
        builder.setContentText("" + getResources().getString(R.string.guide_gen));
        builder.withRectangleShape();
        builder.setMaskColor(getResources().getColor(R.color.red));
        builder.setDismissTextColor(getResources().getColor(R.color.colorAccent));
        // The typeface is loaded from assets again on every call; the file must exist in the
        // assets folder or createFromAsset fails.
        builder.setTypeface(Typeface.createFromAsset(getAssets(), "Chunkfive.otf"));

        sequence.addItem(builder.build());
        sequence.start();
    }

    /** The PDF's name: the profile's and the localised template title. */
    private String pdfName() {
        // For example, a profile_name of demo gives demo_ followed by the localised title and
        // .pdf. onResume and writePdf both use this name, so each export overwrites the last one
        // for that profile.
        return prefs.getString(this, "profile_name") + "_" + getResources().getString(R.string.corporate) + ".pdf";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty VmPolicy lets the PDF be handed to other apps as a file URI.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        setContentView(R.layout.preview_activity);

        webView = findViewById(R.id.webview);
        adsLayout = findViewById(R.id.ads_lay);
        saveCard = findViewById(R.id.save);
        generateText = findViewById(R.id.generat_txt);
        ImageView pickerButton = findViewById(R.id.picker);
        ImageView printButton = findViewById(R.id.print);
        ImageView shareButton = findViewById(R.id.share);
        AppCompatTextView title = findViewById(R.id.title_name);

        // The language is applied before the title and the section labels are read.
        applyAppLanguage();
        title.setText(getResources().getString(R.string.corporate));

        // Opens or creates the database in app-private storage. On a fresh install it has no rows,
        // so every section of the page drops out.
        database = openOrCreateDatabase("RESUME_MULTI_LANGUAGE", MODE_PRIVATE, null);

        // File access lets the page load the stored photo and signature paths as well as the asset
        // files under the base URL used in reload.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // The long-click handler receives this activity so it can reach its state.
        webView.setOnLongClickListener(new Format19LongClick(this));

        // Gives the picker a starting value before any colour has been chosen.
        colorRes = R.color.colorPrimary;
        // The guide is queued before the first load. It highlights saveCard, so the view must
        // already be found.
        showGuide();
        reload();

        // Each listener class receives this activity rather than a callback, so the methods it
        // calls here must stay reachable from this package.
        saveCard.setOnClickListener(new Format19PermissionClick(this));
        printButton.setOnClickListener(new Format19SaveClick(this));
        shareButton.setOnClickListener(new Format19PermissionClickAlt(this));
        pickerButton.setOnClickListener(new Format19KeyTypeClick(this));

        // Back does not close the colour or loading dialog, a touch outside does.
        colorDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        colorDialog.setContentView(R.layout.dialog_color_view);
        colorDialog.findViewById(R.id.text_lay).setOnClickListener(new Format19TextTypeClick(this));
        colorDialog.findViewById(R.id.border_lay).setOnClickListener(new Format19BgTypeClick(this));
        colorDialog.setCancelable(false);
        colorDialog.setCanceledOnTouchOutside(true);

        loadDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadDialog.setContentView(R.layout.dialog_load);
        loadDialog.setCancelable(false);
        loadDialog.setCanceledOnTouchOutside(true);
    }

    /** The save card reads "regenerate" once this template's PDF exists for the profile. */
    @Override
    public void onResume() {
        MainActivity.showPreloadedBanner(this, adsLayout);
        // Uses the same directory and the same pdfName as writePdf, so the label changes to
        // regenerate after the first successful write.
        if (new File(Preview.getResumeDirectory(), pdfName()).exists()) {
            generateText.setText(getResources().getString(R.string.regenerate));
        } else {
            generateText.setText(getResources().getString(R.string.generate));
        }
        // The locale is applied again on every resume, so a language changed elsewhere takes
        // effect before the next reload. super.onResume runs last.
        applyAppLanguage();
        super.onResume();
    }

    /** Stores the storage permission answer: 1 granted, 0 denied, 2 denied for good. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 151 is handled here; any other code goes to the superclass.
        if (requestCode != 151) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            prefs.putInt(this, "permissiond", 1);
        } else if (grantResults.length > 0) {
            // After a denial, shouldShowRequestPermissionRationale is false once the user has
            // chosen not to be asked again. That case is stored as 2; a plain denial is stored as
            // 0.
            prefs.putInt(this, "permissiond", shouldShowRequestPermissionRationale(permissions[0]) ? 0 : 2);
        }
    }

    /** Explains and asks for storage permission when it is not held; otherwise records it as 1. */
    public void checkStoragePermission() {
        // Below Android M, permissions are granted at install time, so that path records 1
        // directly, as does an already granted permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Dialog permission = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            permission.setContentView(R.layout.permission_dialog_layout);
            permission.setCancelable(false);
            TextView txt = permission.findViewById(R.id.txt);
            // A stored 2 selects a different message, because the system will no longer show its
            // own permission prompt.
            txt.setText(getResources().getString(prefs.getInt(this, "permissiond") == 2 ? R.string.photo_set : R.string.photo_per));
            permission.findViewById(R.id.permission_ok).setOnClickListener(new PermissionOkClick(this, permission));
            permission.show();
        } else {
            prefs.putInt(this, "permissiond", 1);
        }
    }

    /** Writes the page to the resume PDF; Format19OpenCallback opens it. */
    public void exportPdf() {
        writePdf(new Format19OpenCallback(this));
    }

    /** Writes the same PDF as exportPdf; Format19ShareCallback shares it. */
    public void sharePdf() {
        writePdf(new Format19ShareCallback(this));
    }

    /** Writes the page into a fresh PDF of this template's name, then tells the callback. */
    private void writePdf(PdfPrintHandler.Callback callback) {
        try {
            pdfFileName = pdfName();
            File pdfFile = new File(Preview.getResumeDirectory(), pdfFileName);
            // Delete followed by createNewFile leaves an empty file of that name; delete simply
            // returns false when no file exists. If createNewFile throws, for example because the
            // directory is missing, the callback gets onWriteFailed and PdfPrintHandler is never
            // started.
            pdfFile.delete();
            pdfFile.createNewFile();
            // The adapter is made from the page currently in the WebView, so the PDF holds
            // whatever the last reload produced.
            new PdfPrintHandler(getApplicationContext(), webView.createPrintDocumentAdapter(), pdfFile).startLayout(callback);
        } catch (IOException e) {
            callback.onWriteFailed();
        }
    }

    /** Sends the page to the system print service on A4. */
    public void printWebView(WebView webView) {
        // The parameter shadows the webView field, so the caller decides which view is printed.
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        printManager.print("Resume", webView.createPrintDocumentAdapter(),
                new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build());
    }

    /** Maps the stored language label to its locale; anything else is English. */
    public void applyAppLanguage() {
        String language = prefs.getString(this, "app_language");
        String code = "en";
        // Trace: a stored label of Portuguese gives the code pt. Any label not matched here,
        // including English, falls through to en.
        if (language.equals("தமிழ்")) {
            code = "ta";
        } else if (language.equals("Portuguese")) {
            code = "pt";
        } else if (language.equals("हिन्दी")) {
            code = "hi";
        }
        Locale locale = new Locale(code);
        // setDefault changes the default locale for the whole process, not only for this
        // activity's resources.
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** Opens the colour picker; Format19ColorPickListener receives the colour. */
    void showColorPicker(boolean alpha) {
        new ColorPickerDialog(this, colorRes, alpha, new Format19ColorPickListener(this)).show();
    }

    /**
     * Puts the picked colour (ARGB, its alpha byte dropped) into the text or background slot named
     * by the "type" preference, then rebuilds the page.
     */
    void updateColor() {
        // Trace: colorRes 0xFF1F3A5F formats as ff1f3a5f, and substring(2) leaves 1f3a5f. Any type
        // value other than text writes the background slot.
        if (prefs.getString(this, "type").equals("text")) {
            textColorHex = String.format("%x", colorRes).substring(2);
        } else {
            backgroundColorHex = String.format("%x", colorRes).substring(2);
        }
        // reload reads the database again and rebuilds every fragment, not only the coloured
        // parts.
        reload();
    }

    /**
     * Loads the page into the WebView: only layout key 18 produces this template, any other key an
     * empty page. The asset base URL resolves css/19.css, man.png and w3images/.
     */
    private void reload() {
        loadResumeData();
        // loadResumeData runs before the key check, so the database is read even when the page
        // stays empty.
        String html = prefs.getInt(this, "key") == 18 ? buildHtml() : "";
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    /** Builds every part of the page from the profile's rows; a section without rows is left out. */
    private void loadResumeData() {
        ResumeRows rows = new ResumeRows(database, prefs.getString(this, "profile_id"), prefs.getString(this, "app_language"));

        // The stored photo and signature show only when the gallery's check boxes ask for them.
        ContentValues profile = rows.first("profile_table");
        String photo = text(profile, "photo");
        String sign = text(profile, "sign");
        // The bundled man.png stands in when the photo column is empty, holds the literal text
        // null, or photo_check is off. In the same three cases the signature is left out
        // altogether.
        boolean noPhoto = photo.equals("") || photo.equals("null") || !prefs.getBoolean(this, "photo_check");
        photoSection = "<img class='photo' src='" + (noPhoto ? "man.png" : photo) + "' alt='Avatar'>";
        boolean noSign = sign.equals("") || sign.equals("null") || !prefs.getBoolean(this, "sign_check");
        signatureCell = noSign ? "" : "<img class='signature' src='" + sign + "'>";

        ContentValues personal = rows.first("personal_info");
        name = text(personal, "name");
        // Stripping these tags keeps the address inline after the contact line's break.
        String address = text(personal, "address").replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "");
        contactLine = text(personal, "email") + " | " + text(personal, "phone") + "<br>" + address;
        // This uses the name read just above, so it must follow the personal_info lookup.
        signatureName = prefs.getBoolean(this, "sign_name_check") ? "<p class='sign-name'>( " + name + " )</p>" : "";

        currentRole = "";
        String work = "";
        // currentRole is overwritten for each row, so it ends as the designation of the last work
        // row in the order returned. With no work rows it stays empty, as does the role heading
        // under the name.
        for (ContentValues row : rows.rows("work_table")) {
            currentRole = text(row, "designation");
            work += "<div class='entry'><h4>" + text(row, "organization") + "<span>" + text(row, "date_of_join")
                    + " - " + text(row, "end_date") + "</span></h4>" + line(R.string.designation_in, currentRole)
                    + line(R.string.wrk_role, text(row, "role")) + extras(rows, "work_table", text(row, "work_id")) + "</div>";
        }
        String projects = "";
        for (ContentValues row : rows.rows("project_table")) {
            String team = text(row, "team_size");
            // Trace: a team of 4 becomes 4 followed by the members label. An empty value, or one
            // that already contains member, is kept as it is.
            if (!team.equals("") && !team.contains("member")) {
                team += " " + getResources().getString(R.string.members);
            }
            projects += "<div class='entry'><h4>" + text(row, "title") + "<span>" + text(row, "duration") + "</span></h4>"
                    + line(R.string.company, text(row, "company")) + line(R.string.wrk_role, text(row, "role"))
                    + line(R.string.team_size, team) + line(R.string.discription, text(row, "discription"))
                    + extras(rows, "project_table", text(row, "project_id")) + "</div>";
        }
        String academics = "";
        for (ContentValues row : rows.rows("academic_table")) {
            academics += "<div class='entry'><h4>" + text(row, "course") + "<span>" + text(row, "yop") + "</span></h4><p>"
                    + text(row, "institute") + ", <b>" + text(row, "percentage") + "</b></p>"
                    + extras(rows, "academic_table", text(row, "academic_id")) + "</div>";
        }
        String references = "";
        for (ContentValues row : rows.rows("reference_table")) {
            references += "<div class='entry'><h4>" + text(row, "name") + "</h4><p>" + text(row, "designation") + ", "
                    + text(row, "organization") + "</p><p>" + text(row, "email") + " | " + text(row, "phone") + "</p>"
                    + extras(rows, "reference_table", text(row, "reference_id")) + "</div>";
        }

        // dateText and placeText come from the same row as the objective and the declaration.
        ContentValues objectives = rows.first("objective_table");
        String objective = text(objectives, "objective");
        String declaration = text(objectives, "declaration");
        dateText = text(objectives, "date");
        placeText = text(objectives, "place");
        ContentValues titles = rows.first("title_table");

        // The order here is the order on the page. The objective, industrial, curricular and
        // declaration headings come from string resources; the rest come from title_table columns.
        // Each combined section disappears only when both of its groups are empty.
        bodySections = section(getResources().getString(R.string.objective_title), objective.equals("") ? "" : "<p>" + objective + "</p>")
                + section(text(titles, "academic_title"), academics)
                + section(text(titles, "work_title"), work)
                + section(text(titles, "project_title"), projects)
                + section(text(titles, "skill_title"), items(rows, "skill_table", "skill"))
                + section(text(titles, "strength_title"), items(rows, "strength_table", "strength"))
                + section(text(titles, "interest_title"), items(rows, "interest_table", "interest"))
                + section(getResources().getString(R.string.industrial_ex),
                        group(text(titles, "industrial_title"), items(rows, "industrial_table", "industrial"))
                                + group(text(titles, "inplant_title"), items(rows, "inplant_table", "inplant")))
                + section(text(titles, "achieve_title"), items(rows, "achievement_table", "achieve"))
                + section(getResources().getString(R.string.curricular),
                        group(text(titles, "cocurricular_title"), items(rows, "cocurricular_table", "cocurricular"))
                                + group(text(titles, "extracurricular_title"), items(rows, "extracurricular_table", "extracurricular")))
                + section(text(titles, "hobbies_title"), items(rows, "hobbies_table", "hobbies"))
                + section(text(titles, "personal_title"), extras(rows, "personal_info", null))
                + section(text(titles, "reference_title"), references)
                + section(getResources().getString(R.string.declaration), declaration.equals("") ? "" : "<p>" + declaration + "</p>");

        // The cover letter needs a cover row and the gallery's cover check; its bands take the text colour.
        coverLetterSection = "";
        ContentValues letter = rows.first("cover_table");
        // An empty ContentValues from rows.first means there is no cover row, so no letter is
        // built even when cover_check is on.
        if (letter.size() > 0 && prefs.getBoolean(this, "cover_check")) {
            // The letter reuses name, currentRole, contactLine, signatureCell and signatureName,
            // so it must be built after they are set. Both of its bands take the text colour.
            coverLetterSection = "<div class='cover'><img class='cover-band' style='background-color:#" + textColorHex + "' src='w3images/top.png'>"
                    + "<h2>" + name + "</h2><h4>" + currentRole + "</h4><p>" + contactLine + "</p><div class='cover-to'>"
                    + text(letter, "address") + "</div><p><b>" + text(letter, "date") + "</b></p>" + text(letter, "body")
                    + "<p class='sincerely'>" + getResources().getString(R.string.sincerely) + "</p><div class='sincerely'>" + signatureCell + "</div>"
                    + signatureName + "<img class='cover-band' style='background-color:#" + textColorHex + "' src='w3images/bottom.png'></div>";
        }
    }

    /** A titled section of the page; "" when it has no body. */
    private String section(String title, String body) {
        // Trace: a title of Skills with an empty body returns an empty string, so no empty heading
        // is drawn.
        return body.equals("") ? "" : "<div class='section'><h3>" + title + "</h3>" + body + "</div>";
    }

    /** A titled group inside a section; "" when it has no items. */
    private String group(String title, String items) {
        // Returning an empty string lets section drop a combined block when both of its groups
        // return one.
        return items.equals("") ? "" : "<h5>" + title + "</h5>" + items;
    }

    /** A labelled line of an entry; "" when the value is empty. */
    private String line(int label, String value) {
        // The label resource is resolved on each call under the locale current at that moment.
        return value.equals("") ? "" : "<p><b>" + getResources().getString(label) + " : </b>" + value + "</p>";
    }

    /** The values of a one-column table as a list; "" when there are none. */
    private String items(ResumeRows rows, String table, String column) {
        String items = "";
        for (ContentValues row : rows.rows(table)) {
            items += "<li>" + text(row, column) + "</li>";
        }
        // The ul wrapper is added only when at least one row exists, which keeps the empty check
        // in section effective.
        return items.equals("") ? "" : "<ul>" + items + "</ul>";
    }

    /** The extra "title : value" fields of an entry. */
    private String extras(ResumeRows rows, String table, String id) {
        // personal_info passes a null id, taking the extra fields of the personal section as a
        // whole.
        String extras = "";
        for (ContentValues extra : rows.extras(table, id)) {
            extras += "<p><b>" + text(extra, "title") + " : </b>" + text(extra, "value") + "</p>";
        }
        // Returns an empty string when there are no extra fields, so an entry without any still
        // renders.
        return extras;
    }

    public String buildHtml() {
        return "<!DOCTYPE html><html><head><title>Resume Template 19</title><meta charset='UTF-8'>"
                + "<link rel='stylesheet' href='css/19.css'>"
                + "<style>@page { size: A4 portrait; margin: 8mm; } h3 { color: #" + textColorHex + "; border-color: #" + textColorHex + "; }"
                + " .band { background-color: #" + backgroundColorHex + "; }</style></head><body>"
                + coverLetterSection
                + "<div class='band'>" + photoSection + "<h1>" + name + "</h1><h2>" + currentRole + "</h2><p>" + contactLine + "</p></div>"
                + bodySections
                + "<table class='footer'><tr><td>" + getResources().getString(R.string.date_title) + " : " + dateText + "</td><td class='sign'>"
                + getResources().getString(R.string.sign) + ",</td></tr><tr><td>" + getResources().getString(R.string.Place) + " : " + placeText
                + "</td><td class='sign'>" + signatureCell + "</td></tr></table>" + signatureName
                + "</body></html>";
    }
}
