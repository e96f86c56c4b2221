package brinoria.resume.maker.cvmaker.Formates;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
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
 * Template 13 ("elegant"): a one-column resume with a heading bar per section, built from the
 * profile's rows in the current language and shown in the WebView; saved as
 * <profile_name>_elegant.pdf in the app folder, then opened or shared, or printed. Renders only
 * when the stored "key" is 12.
 */
public class Format_13 extends AppCompatActivity {
    static String previewTag = "PREVIEW";
    PrefsHelper prefs = new PrefsHelper();
    SQLiteDatabase database;
    WebView webView;
    CardView saveCard;
    TextView generateText;
    LinearLayout adsLayout;
    Dialog colorDialog, loadingDialog;
    String fileName;
    /** The last picked colour (ARGB) and the text and background colours as CSS hex. */
    int selectedColor;
    String textColorHex = "212121", backgroundColorHex = "ffffff";

    private String pdfName() {
        return prefs.getString(this, "profile_name") + "_" + getResources().getString(R.string.elegant) + ".pdf";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // File URIs of the saved PDF are handed to other apps.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        setContentView(R.layout.preview_activity);
        webView = findViewById(R.id.webview);
        adsLayout = findViewById(R.id.ads_lay);
        saveCard = findViewById(R.id.save);
        generateText = findViewById(R.id.generat_txt);
        applyLanguage();
        ((AppCompatTextView) findViewById(R.id.title_name)).setText(getResources().getString(R.string.elegant));
        database = openOrCreateDatabase("RESUME_MULTI_LANGUAGE", MODE_PRIVATE, null);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setOnLongClickListener(new ConsumeLongClickListener(this));
        selectedColor = getResources().getColor(R.color.colorPrimary);
        showGuide();
        reload();
        saveCard.setOnClickListener(new Format13FolderClickListener(this));
        findViewById(R.id.print).setOnClickListener(new Format13ActionClickListener(this));
        findViewById(R.id.share).setOnClickListener(new Format13FolderRetryClickListener(this));
        ((ImageView) findViewById(R.id.picker)).setOnClickListener(new Format13KeyClickListener(this));
        colorDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        colorDialog.setContentView(R.layout.dialog_color_view);
        colorDialog.findViewById(R.id.text_lay).setOnClickListener(new Format13TextClickListener(this));
        colorDialog.findViewById(R.id.border_lay).setOnClickListener(new Format13BgClickListener(this));
        colorDialog.setCanceledOnTouchOutside(true);
        loadingDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadingDialog.setContentView(R.layout.dialog_load);
        loadingDialog.setCancelable(false);
    }

    /** The one-time guide pointing at the save card. */
    private void showGuide() {
        DelayTask delay = new DelayTask();
        delay.setDelay(500L);
        GuideSequence sequence = new GuideSequence(this, previewTag);
        sequence.setConfig(delay);
        PromptItem.GuideBuilder builder = new PromptItem.GuideBuilder(this);
        builder.setTarget(saveCard);
        builder.setDismissText(getResources().getString(R.string.ok));
        builder.setContentText(getResources().getString(R.string.guide_gen));
        builder.withRectangleShape();
        builder.setMaskColor(getResources().getColor(R.color.red));
        builder.setDismissTextColor(getResources().getColor(R.color.colorAccent));
        builder.setTypeface(Typeface.createFromAsset(getAssets(), "Chunkfive.otf"));
        sequence.addItem(builder.build());
        sequence.start();
    }

    @Override
    public void onResume() {
        MainActivity.showPreloadedBanner(this, adsLayout);
        generateText.setText(new File(Preview.getResumeDirectory(), pdfName()).exists() ? R.string.regenerate : R.string.generate);
        applyLanguage();
        super.onResume();
    }

    /** The stored language label to a locale; anything unknown is English. */
    void applyLanguage() {
        String language = prefs.getString(this, "app_language");
        Locale locale = new Locale(language.equals("தமிழ்") ? "ta" : language.equals("Portuguese") ? "pt"
                : language.equals("हिन्दी") ? "hi" : "en");
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    void openColorPicker(boolean alpha) {
        new ColorPickerDialog(this, selectedColor, alpha, new ColorSelectionListener(this)).show();
    }

    /** The picked colour goes to the text or the background ("type"), then the page is rebuilt. */
    void applySelectedColor() {
        String hex = String.format("%x", selectedColor).substring(2);
        if (prefs.getString(this, "type").equals("text")) {
            textColorHex = hex;
        } else {
            backgroundColorHex = hex;
        }
        reload();
    }

    private void reload() {
        String html = prefs.getInt(this, "key") == 12 ? buildHtml() : "";
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    /** A section: its title bar and body, or nothing when the body is empty. */
    private String section(String title, String body) {
        return body.isEmpty() ? "" : "<div class='w3-no-break'><h4 class='t7-block_background w3-padding-tinysmall w3-upper-case'>"
                + title + "</h4><div class='w3-container'>" + body + "</div></div>";
    }

    /**
     * The rows of a table as paragraphs: each row's non-empty columns, the first in bold, then the
     * extra fields of the entry whose id is in idColumn (none when idColumn is null).
     */
    private String rows(ResumeRows data, String table, String idColumn, String... columns) {
        StringBuilder body = new StringBuilder();
        for (ContentValues row : data.rows(table)) {
            body.append("<p class='w3-margin-top-0'>");
            for (int i = 0; i < columns.length; i++) {
                String text = text(row, columns[i]);
                if (!text.isEmpty()) {
                    body.append(i == 0 ? "<b>" + text + "</b>" : "<br>" + text);
                }
            }
            body.append(idColumn == null ? "" : extras(data, table, text(row, idColumn))).append("</p>");
        }
        return body.toString();
    }

    /** The extra "title : value" fields of an entry, each on its own line. */
    private String extras(ResumeRows data, String table, String id) {
        StringBuilder extras = new StringBuilder();
        for (ContentValues extra : data.extras(table, id)) {
            extras.append("<br>").append(text(extra, "title")).append(" : ").append(text(extra, "value"));
        }
        return extras.toString();
    }

    /** A one-column list section (skills, hobbies...) titled from title_table's column + "_title". */
    private String list(ResumeRows data, ContentValues titles, String table, String column) {
        return section(text(titles, column + "_title"), rows(data, table, null, column));
    }

    /** The whole page; sections without rows are left out. */
    String buildHtml() {
        ResumeRows data = new ResumeRows(database, prefs.getString(this, "profile_id"), prefs.getString(this, "app_language"));
        ContentValues profile = data.first("profile_table"), personal = data.first("personal_info");
        ContentValues objective = data.first("objective_table"), titles = data.first("title_table"), cover = data.first("cover_table");
        String photo = text(profile, "photo"), sign = text(profile, "sign"), name = text(personal, "name");
        String coverHtml = prefs.getBoolean(this, "cover_check") && cover.size() > 0
                ? "<div class='w3-cover-letter'><p>" + text(cover, "date") + "</p><p>" + text(cover, "address") + "</p><p>"
                + text(cover, "body") + "</p><p>" + getResources().getString(R.string.sincerely) + "<br>" + name + "</p></div>" : "";
        return "<!DOCTYPE html><html><head><meta charset='UTF-8'><title>Resume Template 13</title>"
                + "<link rel='stylesheet' href='css/13.css'>"
                + "<style>@page { size: A4 portrait; margin: 10mm; }</style></head>"
                + "<body style='color:#" + textColorHex + ";background-color:#" + backgroundColorHex + ";'><div class='w3-content'>"
                + coverHtml
                + "<div class='w3-row w3-container'>"
                + (prefs.getBoolean(this, "photo_check") && !photo.isEmpty() && !photo.equals("null")
                ? "<div class='w3-quarter'><img class='t3-profile-image w3-circle' src='" + photo + "'></div>" : "")
                + "<div class='w3-threequarter'><h1>" + name + "</h1><p>" + text(personal, "address") + "<br>"
                + text(personal, "phone") + "<br>" + text(personal, "email") + "</p></div></div>"
                + section(getResources().getString(R.string.objective_title), text(objective, "objective"))
                + section(text(titles, "personal_title"), extras(data, "personal_info", null))
                + section(text(titles, "work_title"), rows(data, "work_table", "work_id", "designation", "organization", "date_of_join", "end_date", "role"))
                + section(text(titles, "project_title"), rows(data, "project_table", "project_id", "title", "company", "duration", "role", "discription"))
                + section(text(titles, "academic_title"), rows(data, "academic_table", "academic_id", "course", "institute", "percentage", "yop"))
                + list(data, titles, "skill_table", "skill")
                + list(data, titles, "strength_table", "strength")
                + list(data, titles, "interest_table", "interest")
                + list(data, titles, "industrial_table", "industrial")
                + list(data, titles, "inplant_table", "inplant")
                + list(data, titles, "achievement_table", "achieve")
                + list(data, titles, "cocurricular_table", "cocurricular")
                + list(data, titles, "extracurricular_table", "extracurricular")
                + list(data, titles, "hobbies_table", "hobbies")
                + section(text(titles, "reference_title"), rows(data, "reference_table", "reference_id", "name", "designation", "organization", "email", "phone"))
                + section(getResources().getString(R.string.declaration), text(objective, "declaration"))
                + "<div class='w3-container w3-no-break'><table width='100%'><tr><td>" + getResources().getString(R.string.date_title)
                + " : " + text(objective, "date") + "<br>" + getResources().getString(R.string.Place) + " : " + text(objective, "place")
                + "</td><td class='w3-right'>"
                + (prefs.getBoolean(this, "sign_check") && !sign.isEmpty() && !sign.equals("null") ? "<img src='" + sign + "' height='50'><br>" : "")
                + getResources().getString(R.string.sign)
                + (prefs.getBoolean(this, "sign_name_check") ? "<br>" + name : "")
                + "</td></tr></table></div></div></body></html>";
    }

    /** The page to the system print dialog, A4. */
    void printWebView(WebView view) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        printManager.print("Resume", view.createPrintDocumentAdapter(),
                new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build());
    }

    /** Asks for storage permission through the permission dialog unless it is held. */
    void checkStoragePermission() {
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            prefs.putInt(this, "permissiond", 1);
            return;
        }
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.permission_dialog_layout);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.txt)).setText(prefs.getInt(this, "permissiond") == 2 ? R.string.photo_set : R.string.photo_per);
        dialog.findViewById(R.id.permission_ok).setOnClickListener(new PermissionOkClick(this, dialog));
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 151 && grantResults.length > 0) {
            prefs.putInt(this, "permissiond", grantResults[0] == PackageManager.PERMISSION_GRANTED ? 1
                    : shouldShowRequestPermissionRationale(permissions[0]) ? 0 : 2);
        }
    }

    void savePdf() {
        writePdf(new Format13ViewListener(this));
    }

    void sharePdf() {
        writePdf(new Format13ShareListener(this));
    }

    /** Writes the page into a fresh <profile_name>_elegant.pdf, then tells the callback. */
    private void writePdf(PdfPrintHandler.Callback callback) {
        try {
            fileName = pdfName();
            File file = new File(Preview.getResumeDirectory(), fileName);
            file.delete();
            file.createNewFile();
            new PdfPrintHandler(getApplicationContext(), webView.createPrintDocumentAdapter(), file).startLayout(callback);
        } catch (IOException e) {
            callback.onWriteFailed();
        }
    }
}
