package brinoria.resume.maker.cvmaker.Formates;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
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

    /** The app folder for the PDFs, created on first use. */
    static File getResumeDir() {
        File dir = new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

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
        generateText.setText(new File(getResumeDir(), pdfName()).exists() ? R.string.regenerate : R.string.generate);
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

    /** The first row of a query on the profile and language, or null. */
    private Cursor row(String sql) {
        Cursor cursor = database.rawQuery(sql + " where profile_id=? and lang=?",
                new String[]{prefs.getString(this, "profile_id"), prefs.getString(this, "app_language")});
        if (cursor.moveToFirst()) {
            return cursor;
        }
        cursor.close();
        return null;
    }

    /** A column of the first row ("" when there is none or it is null). */
    private String value(String column, String table) {
        Cursor cursor = row("select " + column + " from " + table);
        if (cursor == null) {
            return "";
        }
        String value = cursor.isNull(0) ? "" : cursor.getString(0);
        cursor.close();
        return value;
    }

    /** A section: its title bar and body, or nothing when the body is empty. */
    private String section(String title, String body) {
        return body.isEmpty() ? "" : "<div class='w3-no-break'><h4 class='t7-block_background w3-padding-tinysmall w3-upper-case'>"
                + title + "</h4><div class='w3-container'>" + body + "</div></div>";
    }

    /** The rows of a table as paragraphs: each row's non-empty columns, the first in bold. */
    private String rows(String table, String... columns) {
        StringBuilder body = new StringBuilder();
        Cursor cursor = row("select " + TextUtils.join(",", columns) + " from " + table);
        if (cursor != null) {
            do {
                body.append("<p class='w3-margin-top-0'>");
                for (int i = 0; i < columns.length; i++) {
                    String text = cursor.isNull(i) ? "" : cursor.getString(i);
                    if (!text.isEmpty()) {
                        body.append(i == 0 ? "<b>" + text + "</b>" : "<br>" + text);
                    }
                }
                body.append("</p>");
            } while (cursor.moveToNext());
            cursor.close();
        }
        return body.toString();
    }

    /** A one-column list section (skills, hobbies...) titled from title_table. */
    private String list(String table, String column, String titleColumn) {
        return section(value(titleColumn, "title_table"), rows(table, column));
    }

    /** The whole page; sections without rows are left out. */
    String buildHtml() {
        String photo = value("photo", "profile_table"), sign = value("sign", "profile_table");
        Cursor cover = prefs.getBoolean(this, "cover_check") ? row("select date, address, body from cover_table") : null;
        String coverHtml = "";
        if (cover != null) {
            coverHtml = "<div class='w3-cover-letter'><p>" + cover.getString(0) + "</p><p>" + cover.getString(1)
                    + "</p><p>" + cover.getString(2) + "</p><p>" + getResources().getString(R.string.sincerely)
                    + "<br>" + value("name", "personal_info") + "</p></div>";
            cover.close();
        }
        String date = value("date", "objective_table"), place = value("place", "objective_table");
        return "<!DOCTYPE html><html><head><meta charset='UTF-8'><title>Resume Template 13</title>"
                + "<link rel='stylesheet' href='css/13.css'>"
                + "<style>@page { size: A4 portrait; margin: 10mm; }</style></head>"
                + "<body style='color:#" + textColorHex + ";background-color:#" + backgroundColorHex + ";'><div class='w3-content'>"
                + coverHtml
                + "<div class='w3-row w3-container'>"
                + (prefs.getBoolean(this, "photo_check") && !photo.isEmpty() && !photo.equals("null")
                ? "<div class='w3-quarter'><img class='t3-profile-image w3-circle' src='" + photo + "'></div>" : "")
                + "<div class='w3-threequarter'><h1>" + value("name", "personal_info") + "</h1><p>"
                + value("address", "personal_info") + "<br>" + value("phone", "personal_info") + "<br>"
                + value("email", "personal_info") + "</p></div></div>"
                + section(getResources().getString(R.string.objective_title), value("objective", "objective_table"))
                + section(value("work_title", "title_table"), rows("work_table", "designation", "organization", "date_of_join", "end_date", "role"))
                + section(value("project_title", "title_table"), rows("project_table", "title", "company", "duration", "role", "discription"))
                + section(value("academic_title", "title_table"), rows("academic_table", "course", "institute", "percentage", "yop"))
                + list("skill_table", "skill", "skill_title")
                + list("strength_table", "strength", "strength_title")
                + list("interest_table", "interest", "interest_title")
                + list("industrial_table", "industrial", "industrial_title")
                + list("inplant_table", "inplant", "inplant_title")
                + list("achievement_table", "achieve", "achieve_title")
                + list("cocurricular_table", "cocurricular", "cocurricular_title")
                + list("extracurricular_table", "extracurricular", "extracurricular_title")
                + list("hobbies_table", "hobbies", "hobbies_title")
                + section(value("reference_title", "title_table"), rows("reference_table", "name", "designation", "organization", "email", "phone"))
                + section(getResources().getString(R.string.declaration), value("declaration", "objective_table"))
                + "<div class='w3-container w3-no-break'><table width='100%'><tr><td>" + getResources().getString(R.string.date_title)
                + " : " + date + "<br>" + getResources().getString(R.string.Place) + " : " + place + "</td><td class='w3-right'>"
                + (prefs.getBoolean(this, "sign_check") && !sign.isEmpty() && !sign.equals("null") ? "<img src='" + sign + "' height='50'><br>" : "")
                + getResources().getString(R.string.sign)
                + (prefs.getBoolean(this, "sign_name_check") ? "<br>" + value("name", "personal_info") : "")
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
            File file = new File(getResumeDir(), fileName);
            file.delete();
            file.createNewFile();
            new PdfPrintHandler(getApplicationContext(), webView.createPrintDocumentAdapter(), file).startLayout(callback);
        } catch (IOException e) {
            callback.onWriteFailed();
        }
    }
}
