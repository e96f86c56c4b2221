/*
 * Turns one profile's saved resume rows into an HTML page in the chosen language, shows it in a
 * WebView, and prints it, shares it or writes it to a PDF from there. onCreate applies the locale,
 * opens the database, sets up the WebView, the dialogs and the click listeners, then calls reload.
 * reload runs loadResumeData, which fills sideColumn, mainColumn, coverContent and footer, and
 * buildHtml then joins those with the current textColor and colorCode. A colour change goes
 * through updateColorAndReload, which rebuilds the whole page. generatePdf and sharePdf both go
 * through writePdf, and printing and PDF output take whatever page the WebView holds at that
 * moment.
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
import brinoria.resume.maker.cvmaker.showcase.PromptItem;

import static brinoria.resume.maker.cvmaker.Formates.ResumeRows.text;

/**
 * Resume template 21: a side column with the photo, contact details and the short lists, beside
 * a main column with the entries. Built like its siblings from the profile's rows and shown in the
 * WebView, from which it is printed, shared or saved as a PDF. The picked text colour tints the
 * main column's headings and the cover letter, the background colour the side column.
 */
public class Format_21 extends AppCompatActivity {

    /**
     * Passed to GuideSequence as the id of the guide that points at the save card.
     */
    static String previewTag = "PREVIEW";
    PrefsHelper prefs = new PrefsHelper();
    SQLiteDatabase database;
    WebView webView;
    CardView save;
    TextView generate;
    LinearLayout adsLayout;
    Dialog colorDialog, loadDialog;
    /**
     * Starts as a colour resource id and is handed to the colour picker as its starting value;
     * updateColorAndReload later reads it as an ARGB colour.
     */
    int colorRes;
    String fileName;
    /**
     * Six hex digits with no leading '#'; buildHtml and the cover border add the '#'. These
     * defaults apply until a colour is picked.
     */
    String textColor = "7a1f3d", colorCode = "f3ece6";
    /**
     * Filled by loadResumeData and read by buildHtml, so each reload rebuilds them before the HTML
     * is joined.
     */
    String sideColumn, mainColumn, coverContent, footer;

    /** Points the one-time guide at the save card after a 500 ms delay. */
    private void showGuide() {
        // The guide waits 500 ms before it appears.
        DelayTask delayTask = new DelayTask();
        delayTask.setDelay(500L);

        GuideSequence guideSequence = new GuideSequence(this, previewTag);
        guideSequence.setConfig(delayTask);

        PromptItem.GuideBuilder builder = new PromptItem.GuideBuilder(this);
        builder.setTarget(save);
        builder.setDismissText("" + getResources().getString(R.string.ok));
        builder.setContentText("" + getResources().getString(R.string.guide_gen));
        builder.withRectangleShape();
        builder.setMaskColor(getResources().getColor(R.color.red));
        builder.setDismissTextColor(getResources().getColor(R.color.colorAccent));
        builder.setTypeface(Typeface.createFromAsset(getAssets(), "Chunkfive.otf"));
        guideSequence.addItem(builder.build());
        guideSequence.start();
    }

    /** The PDF's name: the profile's and the localised template title. */
    private String pdfName() {
        // The localised template title is part of the name, so the file looked for in onResume and
        // the file written in writePdf match only while the same language is set. For example, a
        // profile_name of cv and a title of Minimal give cv_Minimal.pdf.
        return prefs.getString(this, "profile_name") + "_" + getResources().getString(R.string.minimal) + ".pdf";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty VmPolicy lets the PDF be handed to other apps as a file URI.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        setContentView(R.layout.preview_activity);

        webView = findViewById(R.id.webview);
        adsLayout = findViewById(R.id.ads_lay);
        save = findViewById(R.id.save);
        generate = findViewById(R.id.generat_txt);
        ImageView picker = findViewById(R.id.picker);
        ImageView print = findViewById(R.id.print);
        ImageView share = findViewById(R.id.share);
        AppCompatTextView title = findViewById(R.id.title_name);
        // The locale is set before the title and the section labels are read.
        applyLanguage();
        // Read after applyLanguage, so the title follows the stored language.
        title.setText(getResources().getString(R.string.minimal));

        // The same database the editor screens write to; every query is later scoped to the
        // profile and the language by ResumeRows.
        database = openOrCreateDatabase("RESUME_MULTI_LANGUAGE", MODE_PRIVATE, null);

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        // Wide viewport with overview mode opens the A4-styled page zoomed out to the screen
        // width; the zoom settings above let the user enlarge it.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setOnLongClickListener(new Format21LongClick(this));

        // The picker's starting colour until a colour has been picked.
        colorRes = R.color.colorPrimary;
        showGuide();
        // The page is built once here; later colour picks call reload again through
        // updateColorAndReload.
        reload();

        // Each listener is given this activity and calls back into it.
        save.setOnClickListener(new PermissionDownloadClick21(this));
        print.setOnClickListener(new ShowPreviewClick21(this));
        share.setOnClickListener(new PermissionRenderClick21(this));
        picker.setOnClickListener(new TypeKeyClick21(this));

        // Back does not close the colour or loading dialog, a touch outside does.
        colorDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        colorDialog.setContentView(R.layout.dialog_color_view);
        colorDialog.findViewById(R.id.text_lay).setOnClickListener(new TextTypeClick21(this));
        colorDialog.findViewById(R.id.border_lay).setOnClickListener(new BgTypeClick21(this));
        colorDialog.setCancelable(false);
        colorDialog.setCanceledOnTouchOutside(true);

        // Created here but not shown here; its content comes from dialog_load.
        loadDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadDialog.setContentView(R.layout.dialog_load);
        loadDialog.setCancelable(false);
        loadDialog.setCanceledOnTouchOutside(true);
    }

    /** Stores the storage permission answer: 1 granted, 0 denied, 2 denied for good. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 151 is the request code PermissionOkClick uses, so only that request is handled here. If
        // grantResults is empty, as when the request is interrupted, nothing is stored.
        if (requestCode != 151) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            prefs.putInt(this, "permissiond", 1);
        } else if (grantResults.length > 0) {
            // When no rationale should be shown after a denial, the user chose not to be asked
            // again, so 2 is stored; PermissionOkClick then sends them to the app settings.
            prefs.putInt(this, "permissiond", shouldShowRequestPermissionRationale(permissions[0]) ? 0 : 2);
        }
    }

    /** The save card reads "regenerate" once this template's PDF exists for the profile. */
    @Override
    public void onResume() {
        // The banner is shown again on every resume.
        MainActivity.showPreloadedBanner(this, adsLayout);
        // The check uses the same directory and pdfName as writePdf, so the label switches to
        // regenerate after the first successful write.
        generate.setText(getResources().getString(new File(Preview.getResumeDirectory(), pdfName()).exists()
                ? R.string.regenerate : R.string.generate));
        applyLanguage();
        super.onResume();
    }

    /** Explains and asks for storage permission when it is not held; otherwise records it as 1. */
    public void requestStoragePermission() {
        // Below Android M the permission is granted at install, so the else branch records it as
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.permission_dialog_layout);
            dialog.setCancelable(false);
            TextView txt = dialog.findViewById(R.id.txt);
            // With a stored 2 the text explains the settings route that PermissionOkClick then
            // opens; otherwise it asks for the permission.
            txt.setText(getResources().getString(prefs.getInt(this, "permissiond") == 2 ? R.string.photo_set : R.string.photo_per));
            dialog.findViewById(R.id.permission_ok).setOnClickListener(new PermissionOkClick(this, dialog));
            dialog.show();
        } else {
            prefs.putInt(this, "permissiond", 1);
        }
    }

    /** Writes the page to the resume PDF; OpenPdfListener opens it. */
    public void generatePdf() {
        // Both this method and sharePdf write to the same file name, so each call replaces the
        // last PDF of this template.
        writePdf(new OpenPdfListener(this));
    }

    /** Writes the same PDF as generatePdf; SharePdfListener shares it. */
    public void sharePdf() {
        writePdf(new SharePdfListener(this));
    }

    /** Writes the page into a fresh PDF of this template's name, then tells the callback. */
    private void writePdf(PdfPrintHandler.Callback callback) {
        try {
            // The name is also kept in the fileName field.
            fileName = pdfName();
            File file = new File(Preview.getResumeDirectory(), fileName);
            // Deleting first means createNewFile always starts from an empty file. Deleting a
            // missing file is harmless.
            file.delete();
            // An IOException here, for instance when the resume directory cannot be written,
            // reaches callback.onWriteFailed and no layout is started.
            file.createNewFile();
            // The adapter prints the page the WebView currently holds, so a colour change applied
            // through reload appears in the next PDF.
            new PdfPrintHandler(getApplicationContext(), webView.createPrintDocumentAdapter(), file).startLayout(callback);
        } catch (IOException e) {
            callback.onWriteFailed();
        }
    }

    /** Sends the page to the system print service on A4. */
    public void printWebView(WebView webView) {
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        // The job is named Resume, and A4 matches the @page size that buildHtml sets.
        printManager.print("Resume", webView.createPrintDocumentAdapter(),
                new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build());
    }

    /** Maps the stored language label to its locale; anything else is English. */
    public void applyLanguage() {
        // For example, "Portuguese" gives "pt", and any label not listed gives "en".
        String language = prefs.getString(this, "app_language");
        Locale locale = new Locale(language.equals("தமிழ்") ? "ta" : language.equals("Portuguese") ? "pt"
                : language.equals("हिन्दी") ? "hi" : "en");
        // Both the JVM default and the resources' configuration are changed, so getString calls
        // made afterwards return text in that language.
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Opens the colour picker; Format21ColorCallback receives the colour. */
    void showColorDialog(boolean stxt) {
        new ColorPickerDialog(this, colorRes, stxt, new Format21ColorCallback(this)).show();
    }

    /**
     * Puts the picked colour (ARGB, its alpha byte dropped) into textColor or colorCode as the
     * "type" preference says, then rebuilds the page.
     */
    void updateColorAndReload() {
        // The "type" preference decides the target: "text" sets textColor, and any other value
        // sets the side column's colorCode.
        if (prefs.getString(this, "type").equals("text")) {
            // An opaque colour such as 0xff7a1f3d formats as "ff7a1f3d", and dropping the first
            // two characters leaves "7a1f3d".
            textColor = String.format("%x", colorRes).substring(2);
        } else {
            colorCode = String.format("%x", colorRes).substring(2);
        }
        reload();
    }

    /**
     * Loads the page into the WebView: only layout key 20 produces this template, any other key an
     * empty page. The asset base URL resolves css/21.css, man.png and w3images/.
     */
    private void reload() {
        // The rows are loaded first because buildHtml only joins the strings that loadResumeData
        // fills. The colours are read while the page is built, so a colour change needs only this
        // method.
        loadResumeData();
        String data = prefs.getInt(this, "key") == 20 ? buildHtml() : "";
        // The page is passed as a string with no history URL; the base URL resolves its relative
        // links.
        webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null);
    }

    /** Builds both columns, the cover letter and the footer from the profile's rows. */
    private void loadResumeData() {
        // Every query made through rows is limited to the current profile_id and app_language, so
        // entries stored in another language are left out.
        ResumeRows rows = new ResumeRows(database, prefs.getString(this, "profile_id"), prefs.getString(this, "app_language"));
        // first returns an empty row when a table has none, so text() yields "" and the matching
        // block or line drops out instead of failing.
        ContentValues profile = rows.first("profile_table");
        ContentValues personal = rows.first("personal_info");
        ContentValues objectives = rows.first("objective_table");
        ContentValues titles = rows.first("title_table");

        // The stored photo and signature show only when the gallery's check boxes ask for them.
        String img = text(profile, "photo");
        // An empty photo, the literal text "null", or an unchecked photo box all fall back to the
        // bundled man.png.
        if (img.equals("") || img.equals("null") || !prefs.getBoolean(this, "photo_check")) {
            img = "man.png";
        }
        String sign = text(profile, "sign");
        // The same signature cell and name line are reused in the footer and in the cover letter.
        String signCell = sign.equals("") || sign.equals("null") || !prefs.getBoolean(this, "sign_check") ? "" : "<img class='sign' src='" + sign + "'>";
        String nameText = text(personal, "name");
        String signName = prefs.getBoolean(this, "sign_name_check") ? "<div class='sign-name'>( " + nameText + " )</div>" : "";
        // Paragraph and line-break tags from the editor are stripped so the address sits inline in
        // one <p>. For example, <p dir="ltr">Line</p><br> becomes Line.
        String address = text(personal, "address").replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "");

        // The loop overwrites latestRole on every work row, so it ends up holding the designation
        // of the last row in stored order, or "" when there is no work row. It feeds the side
        // heading and the cover letter.
        String latestRole = "", work = "", projects = "", academics = "", references = "";
        for (ContentValues row : rows.rows("work_table")) {
            latestRole = text(row, "designation");
            work += "<div class='item'><div class='when'>" + text(row, "date_of_join") + " - " + text(row, "end_date") + "</div><b>"
                    + latestRole + "</b>, " + text(row, "organization") + labelled(R.string.wrk_role, text(row, "role"))
                    + extras(rows, "work_table", text(row, "work_id")) + "</div>";
        }
        for (ContentValues row : rows.rows("project_table")) {
            // An empty team size stays empty, so labelled drops the line. A value that already
            // contains "member" is kept as it is. Any other value gets the localised members word,
            // so "4" becomes "4 " followed by that word.
            String team = text(row, "team_size");
            projects += "<div class='item'><div class='when'>" + text(row, "duration") + "</div><b>" + text(row, "title") + "</b>"
                    + labelled(R.string.company, text(row, "company")) + labelled(R.string.wrk_role, text(row, "role"))
                    + labelled(R.string.team_size, team.equals("") || team.contains("member") ? team : team + " " + getResources().getString(R.string.members))
                    + labelled(R.string.discription, text(row, "discription")) + extras(rows, "project_table", text(row, "project_id")) + "</div>";
        }
        // Each entry shows year, course and institute, with the percentage in italics, followed by
        // its extra fields.
        for (ContentValues row : rows.rows("academic_table")) {
            academics += "<div class='item'><div class='when'>" + text(row, "yop") + "</div><b>" + text(row, "course") + "</b>, "
                    + text(row, "institute") + " <i>" + text(row, "percentage") + "</i>" + extras(rows, "academic_table", text(row, "academic_id")) + "</div>";
        }
        // Email and phone share a line under the name, separated by a middle dot.
        for (ContentValues row : rows.rows("reference_table")) {
            references += "<div class='item'><b>" + text(row, "name") + "</b>, " + text(row, "designation") + ", " + text(row, "organization")
                    + "<br>" + text(row, "email") + " &middot; " + text(row, "phone") + extras(rows, "reference_table", text(row, "reference_id")) + "</div>";
        }

        // The side column shows the photo, name, latest role and contacts, then the short lists as
        // chips. extras with a null id collects every personal_info extra field of the profile.
        sideColumn = "<img class='photo' src='" + img + "' alt='Avatar'><h1>" + nameText + "</h1><h3>" + latestRole + "</h3>"
                + "<p>" + text(personal, "email") + "</p><p>" + text(personal, "phone") + "</p><p>" + address + "</p>"
                + block(text(titles, "skill_title"), chips(rows, "skill_table", "skill"))
                + block(text(titles, "strength_title"), chips(rows, "strength_table", "strength"))
                + block(text(titles, "interest_title"), chips(rows, "interest_table", "interest"))
                + block(text(titles, "hobbies_title"), chips(rows, "hobbies_table", "hobbies"))
                + block(text(titles, "personal_title"), extras(rows, "personal_info", null));
        // Empty sections vanish through block. The industrial and curricular blocks each join two
        // labelled chip lists, so such a block disappears only when both lists are empty. The
        // objective and declaration headings come from string resources, not from title_table.
        mainColumn = block(getResources().getString(R.string.objective_title), text(objectives, "objective"))
                + block(text(titles, "work_title"), work)
                + block(text(titles, "project_title"), projects)
                + block(text(titles, "academic_title"), academics)
                + block(getResources().getString(R.string.industrial_ex), labelled(text(titles, "industrial_title"), chips(rows, "industrial_table", "industrial"))
                        + labelled(text(titles, "inplant_title"), chips(rows, "inplant_table", "inplant")))
                + block(text(titles, "achieve_title"), chips(rows, "achievement_table", "achieve"))
                + block(getResources().getString(R.string.curricular), labelled(text(titles, "cocurricular_title"), chips(rows, "cocurricular_table", "cocurricular"))
                        + labelled(text(titles, "extracurricular_title"), chips(rows, "extracurricular_table", "extracurricular")))
                + block(text(titles, "reference_title"), references)
                + block(getResources().getString(R.string.declaration), text(objectives, "declaration"));
        // The footer is always built, even with an empty date and place, and sits at the bottom of
        // the main column.
        footer = "<table class='footer'><tr><td>" + getResources().getString(R.string.date_title) + " : " + text(objectives, "date") + "<br>"
                + getResources().getString(R.string.Place) + " : " + text(objectives, "place") + "</td><td class='signed'>"
                + getResources().getString(R.string.sign) + "<br>" + signCell + signName + "</td></tr></table>";

        // The cover letter needs a cover row and the gallery's cover check; its rules take the text colour.
        ContentValues cover = rows.first("cover_table");
        // Reset on every load, so unchecking the cover box removes the letter on the next reload.
        coverContent = "";
        // A non-empty first row means a cover row exists for this profile and language.
        if (cover.size() > 0 && prefs.getBoolean(this, "cover_check")) {
            // textColor is read here, inside loadResumeData, so the border follows a colour picked
            // before the reload.
            coverContent = "<div class='cover' style='border-color:#" + textColor + "'><h1>" + nameText + "</h1><p>" + latestRole + " &middot; "
                    + text(personal, "phone") + " &middot; " + text(personal, "email") + "<br>" + address + "</p><p><b>" + text(cover, "date")
                    + "</b></p><div>" + text(cover, "address") + "</div>" + text(cover, "body") + "<p>" + getResources().getString(R.string.sincerely)
                    + "</p>" + signCell + signName + "</div>";
        }
    }

    /** A titled block of a column; "" when it has no body. */
    private String block(String title, String body) {
        // This empty check is what hides every section whose rows, chips or text are missing.
        return body.equals("") ? "" : "<div class='block'><h2>" + title + "</h2>" + body + "</div>";
    }

    /** A line led by its label in bold; "" when the value is empty. */
    private String labelled(int label, String value) {
        return labelled(getResources().getString(label), value);
    }

    private String labelled(String label, String value) {
        // For example, label Role with value Lead gives a bold "Role : " followed by Lead; an
        // empty value gives "".
        return value.equals("") ? "" : "<div><b>" + label + " : </b>" + value + "</div>";
    }

    /** The values of a one-column table as chips. */
    private String chips(ResumeRows rows, String table, String column) {
        // A table with no rows gives "", which lets the enclosing block disappear.
        String chips = "";
        for (ContentValues row : rows.rows(table)) {
            chips += "<span class='chip'>" + text(row, column) + "</span>";
        }
        return chips;
    }

    /** The extra fields of an entry, each a labelled line. */
    private String extras(ResumeRows rows, String table, String id) {
        String extras = "";
        // Each extra row's title becomes the bold label and its value the text; rows with an empty
        // value add nothing.
        for (ContentValues extra : rows.extras(table, id)) {
            extras += labelled(text(extra, "title"), text(extra, "value"));
        }
        return extras;
    }

    /**
     * Joins the parts that loadResumeData built with the current colours. The inline style comes
     * after the css/21.css link, so the picked heading and side colours win over rules of the same
     * specificity there. The cover letter, when present, comes before the two-column page table,
     * and the footer closes the main cell.
     */
    public String buildHtml() {
        return "<!DOCTYPE html><html><head><title>Resume Template 21</title><meta charset='UTF-8'>"
                + "<link rel='stylesheet' href='css/21.css'>"
                + "<style>@page { size: A4 portrait; margin: 5mm; } .main h2 { color: #" + textColor + "; }"
                + " .side { background-color: #" + colorCode + "; }</style></head><body>"
                + coverContent
                + "<table class='page'><tr><td class='side'>" + sideColumn + "</td><td class='main'>" + mainColumn + footer + "</td></tr></table>"
                + "</body></html>";
    }
}
