/*
 * Previews one resume layout in a WebView and exports it as a PDF, sends it to the system print
 * service or shares it. onCreate opens the local SQLite database and calls load_profile_data,
 * which reads every section table for the current profile_id and app_language preferences and
 * turns the rows into HTML fragments held in string fields. buildHtml then joins those fragments
 * into one page, which is loaded against the app's asset folder so its CSS, fonts and images
 * resolve. The page is built only when the "key" preference is 14, and a colour change reruns the
 * same load-and-build path through refreshTemplate. PDF output goes through createPdfFile and
 * PdfPrintHandler, and the outcome is passed to callback classes.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import brinoria.resume.maker.cvmaker.BoxLoaderView;
import brinoria.resume.maker.cvmaker.MainActivity;
import brinoria.resume.maker.cvmaker.PdfPrintHandler;
import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.color.ColorPickerDialog;
import brinoria.resume.maker.cvmaker.guide.DelayTask;
import brinoria.resume.maker.cvmaker.guide.GuideSequence;
import brinoria.resume.maker.cvmaker.guide.PromptItem;

/**
 * Helper classes get this activity passed to their constructors and call back into it through
 * showColorPicker, refreshTemplate, printResume, shareResume and checkStoragePermission. The
 * fragment fields below are therefore shared state, and each full reload resets and rebuilds them.
 */
public class Format_15 extends AppCompatActivity {
    /**
     * Passed to GuideSequence in show_guide as the identifier of the guide sequence that
     * highlights the save button.
     */
    static String PREVIEW = "PREVIEW";
    /**
     * Opened once in onCreate. load_profile_data needs it, so that method must not run before
     * onCreate reaches the openOrCreateDatabase call.
     */
    SQLiteDatabase db;
    CardView save_card;
    /**
     * All preference reads and writes in this class go through this helper, with the activity
     * passed as the context.
     */
    PrefsHelper pref = new PrefsHelper();
    TextView generat_txt;
    WebView webView;
    ImageView picker, pint, share;
    /**
     * Full-screen dialog with two choices, text colour and border colour, whose click handlers are
     * attached in onCreate.
     */
    Dialog colorDialog;
    /**
     * Full-screen loading dialog holding a BoxLoaderView. onCreate builds it but does not display
     * it.
     */
    Dialog loadDialog;
    LinearLayout ads_layout;
    /**
     * Starts as R.color.colorPrimary and is handed to ColorPickerDialog as the initial colour.
     * refreshTemplate formats it as hexadecimal and drops the first two digits, so the value is
     * expected to be a 32-bit colour int whose top byte is alpha.
     */
    int colorResId;
    /**
     * Hex digits without a leading '#'. textColorHex is placed after '#' in the inline
     * background-color style of the cover letter's top and bottom images.
     */
    String textColorHex, backgroundColorHex;
    /**
     * Filled by createPdfFile each time a PDF is written, in the form profile name + "_" +
     * localized template name + ".pdf".
     */
    String pdfFileName;

    /**
     * Each field holds either plain profile text or a ready-made HTML fragment for one resume
     * section. load_profile_data resets them all to "" first, so a section with no rows
     * contributes nothing to the page. The per-row accumulators such as wt, pd1 and project_val1
     * are appended to, which is why that reset is needed before every rebuild.
     */
    String name, pq, foot_name, photo, sign, mail, phoneNumber, caddress, cover, etitle, contact, pd1, objective, pro, wt,
            projectval, project_val1, academic, academic_val1, skillss, skil, prostr, strength1, interests, interest1,
            industrial1, inn1, industrial2, inplant1, achieve, achievement1, curr1, co_curricular1, curr2,
            extra_curricular1, hobby, hobb1, dd, currentDATE, currentPlace, personal, industrial, curricular, reference,
            reference_values1, designation;

    // Creates the directory that holds the generated PDFs
    public static File getResumeDirectory() {
        // The folder is the external storage root plus a fixed two-level subfolder. onResume
        // rebuilds this same path by hand to decide the button label, so the two must be changed
        // together. mkdirs creates any missing parent folders as well.
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/Vendor/ResumeBrazil");
        System.out.println("dir==1" + dir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private void show_guide() {

        // The guide prompt appears after a 500 ms delay rather than immediately as the activity
        // opens.
        DelayTask task = new DelayTask();
        task.setDelay(500L);

        GuideSequence sequence = new GuideSequence(this, PREVIEW);
        sequence.setConfig(task);

        // The prompt font is read from the assets folder on every call.
        Typeface face = Typeface.createFromAsset(getAssets(), "Chunkfive.otf");

        // A single prompt item with a rectangular highlight around the save card, a red mask, and
        // a dismiss label taken from the current locale's R.string.ok.
        PromptItem.GuideBuilder builder = new PromptItem.GuideBuilder(this);
        builder.setTarget(save_card);
        builder.setDismissText("" + getResources().getString(R.string.ok));
        builder.setContentText("" + getResources().getString(R.string.guide_gen));
        builder.withRectangleShape();
        builder.setMaskColor(getResources().getColor(R.color.red));
        builder.setDismissTextColor(getResources().getColor(R.color.colorAccent));
        builder.setTypeface(face);

        sequence.addItem(builder.build());

        // start runs the sequence built above. Nothing here checks whether the guide was already
        // seen, so any such check belongs to GuideSequence and its PREVIEW identifier.
        sequence.start();

    }

    /**
     * Returns an empty file at a stable path so each export overwrites the previous one. Any
     * IOException from createNewFile propagates to printResume and shareResume, which route it to
     * their callbacks' failure paths.
     */
    private File createPdfFile() throws IOException {

        // The template name is resolved through the current resources, so the file name follows
        // the active language. For example, profile_name "Anna" and a template string "Modern"
        // give "Anna_Modern.pdf" inside the resume folder.
        pdfFileName = pref.getString(this, "profile_name") + "_" + getResources().getString(R.string.smart) + ".pdf";

        File dir = getResumeDirectory();
        System.out.println("dir==" + dir);

        File file = new File(dir, pdfFileName);
        // An existing file with the same name is deleted and then recreated, so the print handler
        // always writes into a fresh, empty file.
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();

        return file;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Installs a VM policy built with no detections, which replaces whatever VM policy was
        // active for the whole process, not just this screen.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());

        setContentView(R.layout.preview_activity);


        webView = findViewById(R.id.webview);
        ads_layout = findViewById(R.id.ads_lay);
        save_card = findViewById(R.id.save);
        generat_txt = findViewById(R.id.generat_txt);
        picker = findViewById(R.id.picker);
        pint = findViewById(R.id.print);
        share = findViewById(R.id.share);

        AppCompatTextView title_name_tv = findViewById(R.id.title_name);
        // The locale is applied before the title string is read, so the toolbar title uses the
        // language chosen in the preferences.
        applyLanguage();
        title_name_tv.setText("" + getResources().getString(R.string.smart));


        // The database name and MODE_PRIVATE must match those used by the screens that store the
        // profile data, or every query below finds no rows.
        db = openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);

        // File access and JavaScript are enabled for the template page. Wide viewport with
        // overview mode fits the page width on screen, and the zoom settings allow pinch and
        // on-screen zoom.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Format15LongClick receives the activity, so anything it does on a long press runs in
        // this context.
        webView.setOnLongClickListener(new Format15LongClick(Format_15.this));

        // Default colour for the picker until the user chooses one.
        colorResId = R.color.colorPrimary;

        // Runs before the data load, so the guide's delay timer starts while the page is still
        // being built.
        show_guide();

        // Fragments must be loaded before buildHtml, which only concatenates the fields. With any
        // "key" value other than 14 the WebView is loaded with an empty string, so a blank page is
        // shown.
        load_profile_data();
        String base = Environment.getExternalStorageDirectory().getAbsolutePath();

        String keys = "";
        if (pref.getInt(this, "key") == 14) {
            keys = buildHtml();
        }
        String mime = "text/html";
        String encoding = "utf-8";
        String historyUrl = null;
        webView.loadDataWithBaseURL("file:///android_asset/", keys, mime, encoding, historyUrl);

        // Wiring of the four toolbar actions: save card, print icon, share icon and colour picker.
        // Each handler gets this activity and calls back into its public or package-level methods.
        save_card.setOnClickListener(new Format15PermissionClick(this));
        pint.setOnClickListener(new Format15SaveClick(this));
        share.setOnClickListener(new Format15PermissionClickAlt(this));
        picker.setOnClickListener(new Format15KeyClick(this));
        // The translucent full-screen theme lets the dialog layout draw its own backdrop. The two
        // rows inside pick whether the next colour applies to text or to the border.
        colorDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        colorDialog.setContentView(R.layout.dialog_color_view);
        LinearLayout bl = colorDialog.findViewById(R.id.border_lay);
        LinearLayout tl = colorDialog.findViewById(R.id.text_lay);

        // These listeners are attached once here, so the dialog's layout must contain both
        // text_lay and border_lay, or findViewById returns null and this line throws.
        tl.setOnClickListener(new Format15TextClick(this));
        bl.setOnClickListener(new Format15BackgroundClick(this));

        colorDialog.setCancelable(false);
        colorDialog.setCanceledOnTouchOutside(true);

        // Same theme as the colour dialog. The BoxLoaderView lookup only confirms the layout; the
        // dialog is not shown in onCreate.
        loadDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadDialog.setContentView(R.layout.dialog_load);
        BoxLoaderView bv = loadDialog.findViewById(R.id.boxer);

        loadDialog.setCancelable(false);
        loadDialog.setCanceledOnTouchOutside(true);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 151 is handled here, and everything else goes to the superclass. The
        // result is stored in the "permissiond" preference so that checkStoragePermission can
        // choose its message later.
        switch (requestCode) {

            case 151:

                // A granted first result records 1. An empty result array, as when the request is
                // interrupted, leaves the stored value unchanged.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pref.putInt(this, "permissiond", 1);
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // On a denial the rationale check tells the two cases apart. When the platform
                    // would still show a rationale, the state becomes 0, and only for
                    // WRITE_EXTERNAL_STORAGE. When it would not, for example after "don't ask
                    // again", the state becomes 2.
                    boolean shouldShow = false;
                    // Below API 23 shouldShow stays false, so a denial there is always recorded as
                    // 2.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shouldShow = shouldShowRequestPermissionRationale(permissions[0]);
                    }
                    if (shouldShow) {
                        if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permissions[0])) {
                            pref.putInt(this, "permissiond", 0);
                        }
                    } else {
                        pref.putInt(this, "permissiond", 2);
                    }
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        // The banner is refreshed before the label check, on every return to this screen.
        MainActivity.showPreloadedBanner(this, ads_layout);
        // Must match the path from getResumeDirectory and the naming in createPdfFile. For profile
        // "Anna" and template string "Modern" it checks /Vendor/ResumeBrazil/Anna_Modern.pdf under
        // the external storage root.
        String pdf = Environment.getExternalStorageDirectory().getPath() + "/Vendor/ResumeBrazil/" + pref.getString(this, "profile_name") + "_" + getResources().getString(R.string.smart) + ".pdf";
        File file = new File(pdf);

        // If the file exists, the save card shows the regenerate text. Otherwise it shows the
        // generate text.
        if (file.exists()) {
            generat_txt.setText("" + getResources().getString(R.string.regenerate));
        } else {
            generat_txt.setText("" + getResources().getString(R.string.generate));
        }

        // applyLanguage runs after the label above is set, so that label uses whichever locale was
        // active before this call.
        applyLanguage();
        super.onResume();

    }

    /**
     * On API 23 and above without WRITE_EXTERNAL_STORAGE, shows an explanation dialog. In every
     * other case it records state 1 straight away, so callers can read "permissiond" after this
     * returns.
     */
    public void checkStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (Format_15.this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {

            final Dialog dialog = new Dialog(Format_15.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.permission_dialog_layout);
            dialog.setCancelable(false);
            TextView tv = dialog.findViewById(R.id.permission_ok);
            TextView msg = dialog.findViewById(R.id.txt);

            // State 2, stored by onRequestPermissionsResult when no rationale may be shown,
            // selects the photo_set text. Any other state selects photo_per.
            if (pref.getInt(this, "permissiond") == 2) {

                msg.setText("" + getResources().getString(R.string.photo_set));

            } else {

                msg.setText("" + getResources().getString(R.string.photo_per));

            }

            // The OK handler receives the dialog so it can dismiss it. The dialog is not
            // cancelable, so this button is the way out.
            tv.setOnClickListener(new PermissionOkClick(this, dialog));

            dialog.show();

        } else {
            // Below API 23, or when the permission is already held, no dialog is shown.
            pref.putInt(Format_15.this, "permissiond", 1);
        }

    }

    /**
     * Rebuilds every section fragment from the database for the current profile_id and
     * app_language. Order matters: cover uses the plain name, phone, mail and address before name
     * is replaced with its HTML heading, and designation is fixed before the cover letter is
     * built.
     */
    private void load_profile_data() {
        name = "";
        pq = "";
        foot_name = "";
        photo = "";
        sign = "";
        mail = "";
        phoneNumber = "";
        caddress = "";
        cover = "";
        etitle = "";
        contact = "";
        pd1 = "";
        objective = "";
        pro = "";
        wt = "";
        projectval = "";
        project_val1 = "";
        academic = "";
        academic_val1 = "";
        skillss = "";
        skil = "";
        prostr = "";
        strength1 = "";
        interests = "";
        interest1 = "";
        industrial1 = "";
        inn1 = "";
        industrial2 = "";
        inplant1 = "";
        achieve = "";
        achievement1 = "";
        curr1 = "";
        co_curricular1 = "";
        curr2 = "";
        extra_curricular1 = "";
        hobby = "";
        hobb1 = "";
        dd = "";
        currentDATE = "";
        currentPlace = "";
        personal = "";
        industrial = "";
        curricular = "";
        reference = "";
        reference_values1 = "";
        designation = "";

        // cursor and cursor1 are reused for several tables. Each query result is closed once its
        // section is built, apart from the cases noted below.
        Cursor cursor;
        Cursor cursor1;
        Cursor c;
        Cursor excursor;

        // Every query here filters on the same two preference values, profile_id and app_language,
        // so each language keeps its own copy of the profile.
        cursor = db.rawQuery("select * from profile_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            /*profile */
            String img = cursor.getString(cursor.getColumnIndex("photo"));

            Log.e("0000901", cursor.getString(cursor.getColumnIndex("photo")));

            String tempSign = cursor.getString(cursor.getColumnIndex("sign"));

            // The user's photo path is used only when it is non-empty, is not the literal text
            // "null", and photo_check is on. Every other case falls back to man.png from the
            // assets.
            if (!img.equals("") && !img.equals("null")) {
                if (pref.getBoolean(this, "photo_check")) {
                    photo = " <div class='w3-quarter t3-profile1 w3-padding'>     <img class='t3-profile-image' src='"
                            + img + "' id='image' alt='Avatar'></div>";
                } else {
                    photo = " <div class='w3-quarter t3-profile1 w3-padding'>     <img class='t3-profile-image' src='"
                            + "man.png" + "' id='image' alt='Avatar'></div>";
                }
            } else {
                photo = " <div class='w3-quarter t3-profile1 w3-padding'>     <img class='t3-profile-image' src='"
                        + "man.png" + "' id='image' alt='Avatar'></div>";
            }

            // A signature image cell is added only when a path exists and sign_check is set.
            // Otherwise an empty two-column cell keeps the table shape used by the cover letter
            // and the footer.
            if (!tempSign.equals("null") && !tempSign.equals("") && pref.getBoolean(this, "sign_check")) {
                sign = "<td class='t3-signature' colspan='2'><img src='" + tempSign + "'></td>";
            } else {
                sign = "<td colspan='2'>  </td>";
            }

        } else {
            Log.e("0000901", "man.png");
            // With no profile row, the small-image class is used and sign keeps the "" set by the
            // reset, so no signature cell is emitted.
            photo = "<div class='w3-quarter t3-profile1 w3-padding'>    <img class='t3-profile-smallimage' src='"
                    + "man.png" + "' id='image' alt='Avatar'></div>";
        }
        cursor.close();
        /*personal_info */
        cursor = db.rawQuery("select * from personal_info where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        // Only the first personal_info row is read. If there is none, name, mail, phoneNumber and
        // caddress stay "", and the contact and personal sections stay empty.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            name = cursor.getString(cursor.getColumnIndex("name"));
            mail = cursor.getString(cursor.getColumnIndex("email"));
            phoneNumber = cursor.getString(cursor.getColumnIndex("phone"));
            caddress = cursor.getString(cursor.getColumnIndex("address"));

            // The personal section heading comes from title_table. A missing row or null column
            // leaves etitle as "".
            Cursor cu = db.rawQuery("Select personal_title from title_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
            cu.moveToFirst();
            if (cu.getCount() > 0) {
                String personalTitle = cu.getString(cu.getColumnIndex("personal_title"));
                if (personalTitle != null) {
                    etitle = personalTitle;
                }
            }
            cu.close();

            Log.e("addressss", caddress);

            String p2n = "";
            if (!phoneNumber.equals("")) {
                p2n = "<td><i class='fa fa-mobile fa-fw w3-margin-right w3-border'> </i></td><td>" + phoneNumber + "</td>";
            }

            String em = "";
            if (!mail.equals("")) {
                em = "<td><i class='fa fa-envelope fa-fw w3-margin-right w3-border'> </i></td><td>" + mail + "</td>";
            }

            String am = "";
            if (!caddress.equals("")) {
                am = "<tr><td><i class='fa fa-map-marker fa-fw w3-margin-right w3-border'> </i></td><td colspan=3>" + caddress
                        + "</td></tr>";
            }

            // Each extra personal_info row becomes one "<b>title : </b>value" paragraph. For
            // example, rows (Age, 30) and (Gender, F) give two paragraphs. The personal section
            // exists only when at least one such row exists.
            cursor1 = db.rawQuery("select *from extra_table where profile_id='" + pref.getString(this, "profile_id") + "' and table_name='personal_info' and lang='" + pref.getString(this, "app_language") + "'", null);
            if (cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                for (int j = 0; j < cursor1.getCount(); j++) {
                    pd1 = pd1 + "<p><b>" + cursor1.getString(cursor1.getColumnIndex("title")) + " : </b>"
                            + cursor1.getString(cursor1.getColumnIndex("value")) + "</p>";
                    cursor1.moveToNext();
                }

                personal = "  <div class='w3-half'>      <h5 class='t7-block_background w3-two w3-padding w3-center w3-padding-tinysmall'>"
                        + etitle + "</h5>      <div class='w3-container w3-two'>" + pd1 + "      </div>  </div>";
            }
            cursor1.close();

            String contactTable = "<table><tr>" + p2n + em + "</tr>" + am + "</table>";

            // Built whenever a personal_info row exists, even if its fields are empty. The address
            // has its <p dir="ltr">, </p> and <br> tags stripped so it sits inside one paragraph;
            // for example '<p dir="ltr">12 Main St<br></p>' becomes '12 Main St'.
            contact = "<div class='w3-half'>      <h5 class='t7-block_background w3-two w3-padding w3-center w3-padding-tinysmall'>Contact Info</h5>      <div class='w3-container w3-two'>          <p><i class='fa fa-envelope fa-fw  w3-large'></i> "
                    + mail + "</p>          <p><i class='fa fa-phone fa-fw  w3-large'></i> " + phoneNumber
                    + "</p>          <p><i class='fa fa-map-marker fa-fw  w3-large'></i> "
                    + caddress.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "")
                    + "</p>      </div>  </div>";
        }
        cursor.close();

        // The bracketed name under the signature appears in two places: pq goes into the cover
        // letter table and foot_name goes under the page footer. Both use the plain name, which is
        // why this runs before name is turned into HTML.
        if (pref.getBoolean(this, "sign_name_check")) {
            pq = "<tr><td width='87%'></td><td class='w3-center'><h6>(" + name + ")</h6></td></tr>";
            foot_name = "<h6 style='text-align:right;width: 90%;'>( " + name + ")</h6>";
        } else {
            pq = "";
            foot_name = "";
        }

        // The cover letter needs the role before the work section is built, so the designation
        // of the last work row is read here, with the same "Fresher" fallback.
        Cursor dc = db.rawQuery("select designation from work_table where profile_id=? and lang=?", new String[]{pref.getString(this, "profile_id"), pref.getString(this, "app_language")});
        // moveToLast returns false on an empty result, which selects the Fresher fallback.
        if (dc.moveToLast()) {
            designation = dc.getString(dc.getColumnIndex("designation"));
        } else {
            designation = "Fresher";
        }
        dc.close();

        /*cover_table */
        cursor1 = db.rawQuery("select * from cover_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        // Without a cover_table row, cover stays "" whatever cover_check says.
        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();
            String date = cursor1.getString(cursor1.getColumnIndex("date"));
            String refaddress = cursor1.getString(cursor1.getColumnIndex("address"));
            String sub = cursor1.getString(cursor1.getColumnIndex("body"));

            // The cover letter is included only when cover_check is set. textColorHex supplies the
            // colour for the top and bottom images.
            if (pref.getBoolean(this, "cover_check")) {
                cover = "<div class='w3-row cover-letter-full back-white'>           <img style='background-color:#" + textColorHex
                        + ";' class='top-img t5-background-color' src='w3images/top.png'>           <div class='w3-row w3-container w3-cover-letter'>               <div class='w3-col w3-container w3-cover-letter-from'>                   <h2 class='w3-upper-case t5-profile-name margin-0'>"
                        + name + "</h2>                   <h4 class='w3-upper-case t5-profile-role margin-0'>" + designation
                        + "</h4>                   <h6><span>" + phoneNumber + " | </span><span>" + mail + "</span><br><span>"
                        + caddress.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "")
                        + "</span></h6>               </div>               <div class='w3-col w3-container w3-cover-letter-to'>"
                        + refaddress
                        + "               </div>               <div class='w3-col w3-container w3-cover-letter-date'>                   <h6 class='w3-upper-case margin-0'><b>"
                        + date
                        + "</b></h6>               </div>               <div class='w3-col w3-container w3-cover-letter-content'>"
                        + sub
                        + "                   <div class='w3-row'>                       <h6>                           <table>                               <tr><td width='100%'></td><td</td><td>"
                        + getResources().getString(R.string.sincerely)
                        + "</td></tr>                               <tr><td width='87%'></td>" + sign + "</tr>" + pq
                        + "                           </table>                       </h6>                   </div>               </div>           </div>           <img style='background-color:#"
                        + textColorHex
                        + ";' class='bottom-img w3-right t5-background-color' src='w3images/bottom.png'>       </div>";

            } else {
                cover = "";
            }

        }
        // From here on, name holds the heading HTML, not the plain name. Code that needs the plain
        // text must run above this line.
        name = "<div class='w3-half'><h2 class='w3-upper-case t3-profile-name w3-margin-bottom-0 w3-mrg-top-12'>" + name
                + "</h2>                    </div> ";

        /*objective_table */
        cursor1 = db.rawQuery("select * from objective_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        // currentDATE and currentPlace come only from this table and feed the footer. Without a
        // row both stay "".
        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();
            String objectiveText = cursor1.getString(cursor1.getColumnIndex("objective"));
            String declaration = cursor1.getString(cursor1.getColumnIndex("declaration"));
            currentDATE = cursor1.getString(cursor1.getColumnIndex("date"));
            currentPlace = cursor1.getString(cursor1.getColumnIndex("place"));

            // The objective and declaration sections are each added only when their text is
            // non-empty, so either can appear without the other.
            if (!objectiveText.equals("")) {
                objective = "<div class='w3-half'>       <h5  class='t7-block_background w3-two w3-padding w3-center w3-padding-tinysmall'>"
                        + getResources().getString(R.string.objective_title)
                        + "</h5>       <div  class='w3-container w3-two'>           <p>" + objectiveText
                        + "</p>       </div>   </div>";
            }

            if (!declaration.equals("")) {
                dd = "<div class='w3-half'>    <h5 class='t7-block_background w3-two w3-padding w3-center w3-padding-tinysmall'>"
                        + getResources().getString(R.string.declaration)
                        + "</h5>    <div class='w3-container w3-two'>        <h6>" + declaration + "</h6>    </div></div>";
            }
        }

        /*WORK_TABLE */
        cursor = db.rawQuery("select * from work_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        // All work rows are joined into wt, and pro wraps them in one half-width section headed by
        // the title_table work_title.
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            c = db.rawQuery("Select work_title from title_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
            c.moveToFirst();
            String work_title;
            // If there is no title row, the short-circuit skips getString. If the column is null,
            // the assignment inside the condition yields null. Both cases end with "".
            if (c.getCount() <= 0 || (work_title = c.getString(c.getColumnIndex("work_title"))) == null) {
                work_title = "";
            }

            c.close();

            // Rows come in whatever order the query returns them, and the loop walks them by count
            // with moveToNext at the end of each pass.
            for (int i = 0; i < cursor.getCount(); i++) {
                int work_id = cursor.getInt(cursor.getColumnIndex("work_id"));
                String date_of_join = cursor.getString(cursor.getColumnIndex("date_of_join"));
                String end_date = cursor.getString(cursor.getColumnIndex("end_date"));
                String workDesignation = cursor.getString(cursor.getColumnIndex("designation"));
                String organisation = cursor.getString(cursor.getColumnIndex("organization"));
                String role = cursor.getString(cursor.getColumnIndex("role"));
                // Overwritten on every row, so after the loop it holds the last row's designation,
                // the same value read earlier with moveToLast.
                designation = workDesignation;

                // Extra fields are matched on table_name 'work_table' and this row's work_id, so
                // each job gets only its own extra lines.
                excursor = db.rawQuery("Select * from extra_table where profile_id='" + pref.getString(this, "profile_id") + "' and table_name='work_table' and table_id='" + work_id + "' and lang='" + pref.getString(this, "app_language") + "'", null);
                excursor.moveToFirst();
                String exWork_title = "";
                if (excursor.getCount() > 0) {
                    for (int g = 0; g < excursor.getCount(); g++) {
                        exWork_title = exWork_title + "<p class='w3-margin-top-0'><b>" + excursor.getString(excursor.getColumnIndex("title"))
                                + " : </b>" + excursor.getString(excursor.getColumnIndex("value")) + "</p>";
                        excursor.moveToNext();
                    }
                }
                excursor.close();

                // The role line is added only when role is not "", so an empty role leaves no
                // blank label.
                String roleLine = "";
                if (!role.equals("") && !role.equals(null)) {
                    roleLine = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                            + getResources().getString(R.string.wrk_role) + " : </b>" + role
                            + "</p>";
                }

                // One entry per job. For example, organisation "Acme", designation "Engineer" and
                // dates "2019" and "2021" render as a bold "Acme" heading followed by
                // "<designation_in label> : Engineer, 2019 - 2021", then the role line and any
                // extra lines.
                wt = wt + "<h6 class='w3-margin-bottom-2'><b>" + organisation
                        + "</b></h6>             <p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                        + getResources().getString(R.string.designation_in) + " : </b><b>"
                        + workDesignation + ", " + date_of_join + " - " + end_date + "</b></p>                        " + roleLine + exWork_title;
                cursor.moveToNext();
            }
            pro = "<div class='w3-half'>        <h5 class='t7-block_background w3-two w3-padding w3-center w3-padding-tinysmall'>"
                    + work_title + "</h5>        <div class='w3-container w3-two'>" + wt + "        </div>    </div>";

        } else {
            // No work rows means the cover letter fallback and this value agree on "Fresher".
            designation = "Fresher";
        }
        cursor.close();

        /*project_table */
        cursor = db.rawQuery("select * from project_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        // Same pattern as the work section: a title from title_table, one entry per project row
        // with its extra_table lines, wrapped in a half-width section.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            c = db.rawQuery("Select project_title from title_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
            c.moveToFirst();
            String project_title;
            if (c.getCount() <= 0 || (project_title = c.getString(c.getColumnIndex("project_title"))) == null) {
                project_title = "";
            }
            c.close();

            for (int p = 0; p < cursor.getCount(); p++) {
                int pro_id = cursor.getInt(cursor.getColumnIndex("project_id"));
                String ptitle = cursor.getString(cursor.getColumnIndex("title"));
                String projectdescription = cursor.getString(cursor.getColumnIndex("discription"));
                String duration = cursor.getString(cursor.getColumnIndex("duration"));
                String prorole = cursor.getString(cursor.getColumnIndex("role"));
                String teamsize = cursor.getString(cursor.getColumnIndex("team_size"));
                String proCompany = cursor.getString(cursor.getColumnIndex("company"));

                // The company line is added only when a company is set. Otherwise proCompany stays
                // "" and adds nothing.
                if (!proCompany.equals("")) {
                    proCompany = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                            + getResources().getString(R.string.company) + " : </b>"
                            + proCompany + "</p>";
                }

                // Team size text that already contains "member" is kept as is. Otherwise the
                // localized members word is appended, so "4" becomes "4 <members>" and "4 members"
                // stays unchanged. The check is case-sensitive.
                String proTeamSize = "";
                if (!teamsize.equals("")) {
                    if (teamsize.contains("member")) {
                        proTeamSize = "<b>" + getResources().getString(R.string.team_size) + " : </b>" + teamsize;
                    } else {
                        proTeamSize = "<b>" + getResources().getString(R.string.team_size) + " : </b>" + teamsize + " " + getResources().getString(R.string.members);
                    }

                    proTeamSize = "<p class='w3-margin-top-0 w3-margin-bottom-0'>" + proTeamSize + "</p>";
                }

                // Extra lines are matched on table_name 'project_table' and this project's
                // project_id.
                excursor = db.rawQuery("Select * from extra_table where profile_id='" + pref.getString(this, "profile_id") + "' and table_name='project_table' and table_id='" + pro_id + "' and lang='" + pref.getString(this, "app_language") + "'", null);
                excursor.moveToFirst();
                String exproject_title = "";
                if (excursor.getCount() > 0) {

                    for (int g = 0; g < excursor.getCount(); g++) {
                        exproject_title = exproject_title + "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                                + excursor.getString(excursor.getColumnIndex("title")) + " : </b>"
                                + excursor.getString(excursor.getColumnIndex("value")) + "</p>";
                        excursor.moveToNext();
                    }
                }
                excursor.close();

                // The duration and team size share one line, separated by eight non-breaking
                // spaces, followed by the role, company and extra lines.
                project_val1 = project_val1 + "<h6 class='w3-margin-bottom-2'><b>" + ptitle
                        + "</b></h6>          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                        + getResources().getString(R.string.discription) + " : </b>"
                        + projectdescription + "</p>          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                        + getResources().getString(R.string.duration) + " : </b>" + duration
                        + " &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + proTeamSize
                        + "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                        + getResources().getString(R.string.wrk_role) + " : </b>" + prorole
                        + "</p>" + proCompany + exproject_title;
                cursor.moveToNext();
            }


            projectval = "<div class='w3-half'>      <h5 class='t7-block_background w3-two w3-padding w3-center w3-padding-tinysmall'>"
                    + project_title + "</h5>      <div class='w3-container w3-two'>" + project_val1 + "      </div>  </div>";
        }
        cursor.close();

        /*academic_table */
        cursor = db.rawQuery("select * from academic_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        // Each academic row renders as the course as a heading, then "institute, percentage,
        // year", then its extra lines, which are matched on academic_id.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            c = db.rawQuery("Select academic_title from title_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
            c.moveToFirst();
            String academic_title;
            if (c.getCount() <= 0
                    || (academic_title = c.getString(c.getColumnIndex("academic_title"))) == null) {
                academic_title = "";
            }
            c.close();

            for (int a = 0; a < cursor.getCount(); a++) {

                int aca_id = cursor.getInt(cursor.getColumnIndex("academic_id"));
                String course = cursor.getString(cursor.getColumnIndex("course"));
                String clgName = cursor.getString(cursor.getColumnIndex("institute"));
                String marks = cursor.getString(cursor.getColumnIndex("percentage"));
                String acyear = cursor.getString(cursor.getColumnIndex("yop"));

                excursor = db.rawQuery("Select * from extra_table where profile_id='" + pref.getString(this, "profile_id") + "' and table_name='academic_table' and table_id='" + aca_id + "' and lang='" + pref.getString(this, "app_language") + "'", null);
                excursor.moveToFirst();
                String exaca_title = "";
                if (excursor.getCount() > 0) {

                    for (int k = 0; k < excursor.getCount(); k++) {
                        exaca_title = exaca_title + "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                                + excursor.getString(excursor.getColumnIndex("title")) + " : </b>"
                                + excursor.getString(excursor.getColumnIndex("value")) + "</p>";
                        excursor.moveToNext();
                    }
                }
                excursor.close();

                // For example, course "BSc", institute "City College", percentage "80%" and year
                // "2018" give "City College, 80%, 2018" under a "BSc" heading.
                academic_val1 = academic_val1 + "<h6 class='w3-margin-bottom-2'><b>" + course
                        + "</b></h6>            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + clgName + ", <b>"
                        + marks + "</b>,<b> " + acyear + "</b></p>" + exaca_title;
                cursor.moveToNext();
            }

            academic = "<div class='w3-half'>     <h5 class='t7-block_background w3-two w3-padding w3-center w3-padding-tinysmall'>"
                    + academic_title + "</h5>     <div class='w3-container w3-two'>" + academic_val1 + "     </div>    </div>";

        }
        cursor.close();

        /*skill_table */
        cursor1 = db.rawQuery("select * from skill_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        // Skills are one h6 per row. skillss has no half-width wrapper because buildHtml places it
        // inside a shared half-width div together with interests.
        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();

            c = db.rawQuery("Select skill_title from title_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
            c.moveToFirst();
            String skill_title;
            if (c.getCount() <= 0 || (skill_title = c.getString(c.getColumnIndex("skill_title"))) == null) {
                skill_title = "";
            }
            c.close();

            for (int s = 0; s < cursor1.getCount(); s++) {
                String skill = cursor1.getString(cursor1.getColumnIndex("skill"));
                skil = skil + "<h6>" + skill + "</h6>";
                cursor1.moveToNext();
            }


            skillss = " <h5 class='t7-block_background w3-two w3-padding w3-center w3-padding-tinysmall'>" + skill_title
                    + "</h5> <div class='w3-container w3-two'>" + skil + " </div>";
        }
        cursor1.close();

        /*strength_table */
        cursor = db.rawQuery("select * from strength_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        // Strengths use the same one-line-per-row pattern as skills, but carry their own
        // half-width wrapper.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            c = db.rawQuery("Select strength_title from title_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
            c.moveToFirst();
            String strength_title;
            if (c.getCount() <= 0
                    || (strength_title = c.getString(c.getColumnIndex("strength_title"))) == null) {
                strength_title = "";
            }
            c.close();

            for (int s = 0; s < cursor.getCount(); s++) {
                String strength = cursor.getString(cursor.getColumnIndex("strength"));
                strength1 = strength1 + "<h6>" + strength + "</h6>";
                cursor.moveToNext();
            }


            prostr = "<div class='w3-half'>      <h5 class='t7-block_background  w3-center w3-two  w3-padding w3-padding-tinysmall'>"
                    + strength_title + "</h5>      <div class='w3-container w3-two'>" + strength1 + "      </div>  </div>";

        }
        cursor.close();

        /*interest_table */
        cursor = db.rawQuery("select * from interest_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            c = db.rawQuery("Select interest_title from title_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
            c.moveToFirst();
            String interest_title;
            if (c.getCount() <= 0
                    || (interest_title = c.getString(c.getColumnIndex("interest_title"))) == null) {
                interest_title = "";
            }
            c.close();

            for (int i = 0; i < cursor.getCount(); i++) {
                String interest = cursor.getString(cursor.getColumnIndex("interest"));
                interest1 = interest1 + "<h6>" + interest + "</h6>";
                cursor.moveToNext();
            }
            // Like skillss, this has no half-width wrapper, since it shares the column opened in
            // buildHtml.
            interests = "<h5 class='t7-block_background w3-two w3-padding w3-center w3-padding-tinysmall'>" + interest_title
                    + "</h5>  <div class='w3-container w3-two'>" + interest1 + "  </div>";
        }
        cursor.close();

        /*industrial_table */
        cursor = db.rawQuery("select * from industrial_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        // Industrial and inplant rows are combined into one section. The industrial cursor is kept
        // open past the inplant query because the combined check below reads both counts.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            c = db.rawQuery("Select industrial_title from title_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
            c.moveToFirst();
            String in_title;
            if (c.getCount() <= 0
                    || (in_title = c.getString(c.getColumnIndex("industrial_title"))) == null) {
                in_title = "";
            }
            c.close();
            for (int i = 0; i < cursor.getCount(); i++) {
                String inn = cursor.getString(cursor.getColumnIndex("industrial"));
                inn1 = inn1 + "<h6>" + inn + "</h6>";
                cursor.moveToNext();
            }
            // Each part gets an inline bold " : " heading, so either part can appear alone inside
            // the shared section.
            industrial1 = "  <h5><b>" + in_title + " : </b></h5>" + inn1;
        }


        cursor1 = db.rawQuery("select * from inplant_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();

            c = db.rawQuery("Select inplant_title from title_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
            c.moveToFirst();
            String in_title1;
            if (c.getCount() <= 0
                    || (in_title1 = c.getString(c.getColumnIndex("inplant_title"))) == null) {
                in_title1 = "";
            }
            c.close();

            for (int i = 0; i < cursor1.getCount(); i++) {
                String inplant = cursor1.getString(cursor1.getColumnIndex("inplant"));
                inplant1 = inplant1 + "<h6>" + inplant + "</h6>";
                cursor1.moveToNext();
            }
            industrial2 = "  <h5><b>" + in_title1 + " : </b></h5>" + inplant1;
        }

        // The section appears if either table has rows and uses the fixed localized industrial_ex
        // heading, not a title_table entry.
        if (cursor1.getCount() > 0 || cursor.getCount() > 0) {

            industrial = " <div class='w3-half'>     <h5 class='t7-block_background w3-two w3-padding w3-center w3-padding-tinysmall'>"
                    + getResources().getString(R.string.industrial_ex)
                    + "</h5>     <div class='w3-container w3-two'>" + industrial1 + industrial2 + "     </div> </div>";
        }
        cursor1.close();
        // Both cursors are closed only after the combined count check, which needs them open.
        cursor.close();

        /*achievement_table */
        cursor = db.rawQuery("select * from achievement_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        // Achievements follow the single-list pattern, with the heading from title_table's
        // achieve_title.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            c = db.rawQuery("Select achieve_title from title_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
            c.moveToFirst();
            String achievement_title;
            if (c.getCount() <= 0
                    || (achievement_title = c.getString(c.getColumnIndex("achieve_title"))) == null) {
                achievement_title = "";
            }
            c.close();

            for (int i = 0; i < cursor.getCount(); i++) {
                String achievement = cursor.getString(cursor.getColumnIndex("achieve"));
                achievement1 = achievement1 + "<h6>" + achievement + "</h6>";
                cursor.moveToNext();
            }

            achieve = " <div class='w3-half'>     <h5 class='t7-block_background w3-two w3-padding w3-center w3-padding-tinysmall'>"
                    + achievement_title + "</h5>     <div class='w3-container w3-two'>                      " + achievement1
                    + "     </div> </div>";
        }
        cursor.close();

        /*cocurricular_table */
        cursor = db.rawQuery("select * from cocurricular_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        // Co-curricular and extra-curricular rows are combined in the same way as industrial and
        // inplant: each part gets an inline heading, and the section appears if either table has
        // rows.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            c = db.rawQuery("Select cocurricular_title from title_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
            c.moveToFirst();
            String coex_title1;
            if (c.getCount() <= 0
                    || (coex_title1 = c.getString(c.getColumnIndex("cocurricular_title"))) == null) {
                coex_title1 = "";
            }
            c.close();

            for (int i = 0; i < cursor.getCount(); i++) {
                String cocurricular = cursor.getString(cursor.getColumnIndex("cocurricular"));
                co_curricular1 = co_curricular1 + "<h6>" + cocurricular + "</h6>";
                cursor.moveToNext();
            }
            curr1 = "<h5><b>" + coex_title1 + " : </b></h5>" + co_curricular1;
        }

        cursor1 = db.rawQuery("select * from extracurricular_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();

            c = db.rawQuery("Select extracurricular_title from title_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
            c.moveToFirst();
            String coex_title2;
            if (c.getCount() <= 0
                    || (coex_title2 = c.getString(c.getColumnIndex("extracurricular_title"))) == null) {
                coex_title2 = "";
            }
            c.close();

            for (int i = 0; i < cursor1.getCount(); i++) {
                String extracurricular = cursor1.getString(cursor1.getColumnIndex("extracurricular"));
                extra_curricular1 = extra_curricular1 + "<h6>" + extracurricular + "</h6>";
                cursor1.moveToNext();
            }
            curr2 = " <h5><b>" + coex_title2 + " : </b></h5>" + extra_curricular1;
        }

        // Uses the fixed localized curricular heading. The cocurricular cursor stays open until
        // this check for the same reason as above.
        if (cursor1.getCount() > 0 || cursor.getCount() > 0) {
            curricular = "<div class='w3-half'>        <h5 class='t7-block_background w3-two w3-padding w3-center w3-padding-tinysmall'>"
                    + getResources().getString(R.string.curricular)
                    + "</h5>        <div class='w3-container w3-two'>" + curr1 + curr2 + "        </div>    </div>";
        }
        cursor1.close();
        cursor.close();

        /*HOBBIES_TABLE */
        cursor = db.rawQuery("select * from hobbies_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        // Hobbies follow the single-list pattern in their own half-width section.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            c = db.rawQuery("Select hobbies_title from title_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
            c.moveToFirst();
            String hobby_title;
            if (c.getCount() <= 0
                    || (hobby_title = c.getString(c.getColumnIndex("hobbies_title"))) == null) {
                hobby_title = "";
            }
            c.close();

            for (int i = 0; i < cursor.getCount(); i++) {
                String hobbies = cursor.getString(cursor.getColumnIndex("hobbies"));
                hobb1 = hobb1 + "<h6>" + hobbies + "</h6>";
                cursor.moveToNext();
            }
            hobby = " <div class='w3-half'>     <h5 class='t7-block_background w3-two w3-padding w3-center w3-padding-tinysmall'>"
                    + hobby_title + "</h5>     <div class='w3-container w3-two'>" + hobb1 + "     </div></div>";
        }
        cursor.close();

        /*REFERENCE_TABLE */
        cursor = db.rawQuery("select * from reference_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
        // References list each person as a bold name followed by designation, organisation, email
        // and phone paragraphs, plus extra lines matched on reference_id.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            c = db.rawQuery("Select reference_title from title_table where profile_id='" + pref.getString(this, "profile_id") + "' and lang='" + pref.getString(this, "app_language") + "'", null);
            c.moveToFirst();
            String ref_title;
            if (c.getCount() <= 0
                    || (ref_title = c.getString(c.getColumnIndex("reference_title"))) == null) {
                ref_title = "";
            }
            c.close();

            for (int i = 0; i < cursor.getCount(); i++) {

                int ref_id = cursor.getInt(cursor.getColumnIndex("reference_id"));
                String referencename = cursor.getString(cursor.getColumnIndex("name"));
                String refDesignation = cursor.getString(cursor.getColumnIndex("designation"));
                String referencecompany = cursor.getString(cursor.getColumnIndex("organization"));
                String referenceemail = cursor.getString(cursor.getColumnIndex("email"));
                String referencenumber = cursor.getString(cursor.getColumnIndex("phone"));

                excursor = db.rawQuery("Select * from extra_table where profile_id='" + pref.getString(this, "profile_id") + "' and table_name='reference_table' and table_id='" + ref_id + "' and lang='" + pref.getString(this, "app_language") + "'", null);
                excursor.moveToFirst();
                String exreference_title = "";
                if (excursor.getCount() > 0) {

                    for (int g = 0; g < excursor.getCount(); g++) {
                        exreference_title = exreference_title + "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                                + excursor.getString(excursor.getColumnIndex("title")) + " : </b>"
                                + excursor.getString(excursor.getColumnIndex("value")) + "</p>";
                        excursor.moveToNext();
                    }
                }
                excursor.close();

                // Every reference field is printed as its own paragraph even when empty, so a
                // missing email still leaves an empty line.
                reference_values1 = reference_values1 + "<h5 class='w3-margin-bottom-0'><b>" + referencename
                        + "</b></h5>            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + refDesignation
                        + "</p>            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + referencecompany
                        + "</p>            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + referenceemail
                        + "</p>            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + referencenumber + "</p>" + exreference_title;
                cursor.moveToNext();
            }

            reference = "<div class='w3-half'>        <h5 class='t7-block_background w3-two w3-padding w3-center w3-padding-tinysmall'>"
                    + ref_title + "</h5>        <div class='w3-container w3-two'>" + reference_values1 + "        </div>    </div>";
        }
        cursor.close();

    }

    /**
     * Sends the WebView's current page to the system print service as an A4 job named "Resume".
     */
    public void printWebView(WebView webView) {
        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = webView
                .createPrintDocumentAdapter();
        String jobName = "Resume";

        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
        PrintJob printJob = printManager.print(jobName, printAdapter,
                builder.build());
        // The state is read right after print() returns. A toast appears only if the job already
        // reports completed or failed at that moment.
        if (printJob.isCompleted()) {
            Toast.makeText(getApplicationContext(), "success", Toast.LENGTH_LONG).show();

        } else if (printJob.isFailed()) {
            Toast.makeText(getApplicationContext(), "faild", Toast.LENGTH_LONG).show();

        }

    }

    /*Language Change Module*/
    public void setAppLocale(String localeCode) {
        // Changes both the process-wide default locale and this activity's resource configuration.
        // Later getString calls return text in the new language, but views that are already drawn
        // keep their text until they are set again.
        Locale locale = new Locale(localeCode);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    void showColorPicker(boolean alpha) {
        // The picker starts from colorResId. The alpha flag decides whether transparency can be
        // chosen, and Format15ColorListener receives the result.
        ColorPickerDialog pick = new ColorPickerDialog(this, colorResId, alpha, new Format15ColorListener(this));
        pick.show();
    }

    public void applyLanguage() {
        // The stored preference holds language names, some in their native script. Four names map
        // to en, ta, pt and hi, and any other value, including an unset one, falls back to
        // English.
        if (pref.getString(this, "app_language").equals("English")) {
            setAppLocale("en");
        } else if (pref.getString(this, "app_language").equals("தமிழ்")) {
            setAppLocale("ta");
        } else if (pref.getString(this, "app_language").equals("Portuguese")) {
            setAppLocale("pt");
        } else if (pref.getString(this, "app_language").equals("हिन्दी")) {
            setAppLocale("hi");
        } else {
            setAppLocale("en");
        }
    }

    /**
     * Writes the current WebView page into a fresh PDF. Format15WriteCallback receives the result.
     * If the file cannot be created, the user is asked to try again.
     */
    public void printResume() {
        // Both the PDF file and the print adapter are taken from the current page, so the WebView
        // must already hold the finished template.
        try {
            File pdfFile = createPdfFile();
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
            PdfPrintHandler pdfP = new PdfPrintHandler(getApplicationContext(), printAdapter, pdfFile);
            pdfP.startLayout(new Format15WriteCallback(this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            // A failure to create the file goes to the same onWriteFailed path that
            // PdfPrintHandler would use, so the user sees one failure message either way.
            new Format15WriteCallback(this).onWriteFailed();
        }
    }

    /**
     * Same steps as printResume, but finishes in Format15ShareCallback. Both write to the same
     * file name, so sharing also replaces the last saved PDF.
     */
    public void shareResume() {
        try {
            File pdfFile = createPdfFile();
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
            PdfPrintHandler pdfP = new PdfPrintHandler(getApplicationContext(), printAdapter, pdfFile);
            // startLayout begins an asynchronous layout and write. The callback, not this method,
            // learns whether the PDF was written.
            pdfP.startLayout(new Format15ShareCallback(this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            new Format15ShareCallback(this).onWriteFailed();
        }
    }

    /**
     * Turns the chosen colour into hex, reloads every fragment, and reloads the page, so a colour
     * change always rebuilds the whole document from the database.
     */
    void refreshTemplate() {
        if (pref.getString(this, "type").equals("text")) {
            // For example, an opaque colour 0xFF3366CC formats as "ff3366cc", and substring(2)
            // keeps "3366cc", which the HTML prefixes with '#'.
            textColorHex = String.format("%x", colorResId);
            textColorHex = textColorHex.substring(2);
        } else {
            // Same conversion as above, stored in backgroundColorHex instead of textColorHex, so
            // the text and background choices are kept apart according to the "type" preference.
            backgroundColorHex = String.format("%x", colorResId);
            backgroundColorHex = backgroundColorHex.substring(2);
        }


        // This is a full reload. The reset at the start of load_profile_data stops list sections
        // from doubling on each colour change.
        load_profile_data();
        String keys = "";
        // Uses the same "key" check as onCreate, so with any other value the refresh also loads an
        // empty page.
        if (pref.getInt(this, "key") == 14) {
            keys = buildHtml();
        }
        webView.loadDataWithBaseURL("file:///android_asset/", keys, "text/html", "utf-8", null);
    }

    /**
     * Joins the loaded fragments into the full page. After an optional cover letter, it lays out a
     * header with the name and photo, then rows of two halves: objective and contact, work and
     * academic, a skills-and-interests column beside projects, achievements and industrial,
     * references and curricular, personal and strengths, declaration and hobbies. A footer with
     * date, place and signature follows. Empty fragments simply drop out of their row.
     */
    public String buildHtml() {


        // The @page rule sets A4 portrait and the page margins for print output. The stylesheet
        // paths are relative and resolve under the asset base URL given to loadDataWithBaseURL.
        String page = "<!DOCTYPE html><html>    <title>ExampleCo - Resume Template 15</title>    <meta charset='UTF-8'>    <link rel='stylesheet' href='css/15.css'>    <link rel='stylesheet' href='css/font-awesome.min.css'>    <style>        @page { size: A4 portrait;margin: 7.5mm 2.5mm 7.5mm 7.5mm;  cover-letter { page-break-after: always;}}            </style>    <body class='w3-templete_background'>        <div class='w3-content' style='max-width:1400px;'>"
                + cover + "            <div class='w3-row w3-container  w3-top-background w3-margin'>                " + name
                + photo + "            </div>            <div class='w3-row w3-container'>" + objective + contact
                + "            </div>            <div class='w3-row w3-container'>" + pro + academic
                + "            </div>            <div class='w3-row w3-container'>                <div class='w3-half'>"
                + skillss + interests + "                </div>" + projectval
                + "            </div>            <div class='w3-row w3-container'>" + achieve + industrial
                + "            </div>            <div class='w3-row w3-container'>" + reference + curricular
                + "            </div>            <div class='w3-row w3-container'>" + personal + prostr
                + "            </div>            <div class='w3-row w3-container'>" + dd + hobby
                + "            </div>            <div class='w3-row'>                <div class='w3-container'>                                <h6>                                    <table>                                        <tr><td width='7%'>"
                + getResources().getString(R.string.date_title)
                + "</td><td width='1%'> : </td><td width='84.5%'>" + currentDATE + "</td><td>"
                + getResources().getString(R.string.sign)
                + ",</td></tr>                                        <tr><td width='7%'>"
                + getResources().getString(R.string.Place)
                + "</td><td  width='1%'> : </td><td width='80%'>" + currentPlace + "</td>" + sign
                + "</tr>                                                                           </table>                                </h6>"
                + foot_name + "                     </div>            </div>        </div>    </body></html>";
        // Returns the page string only. Callers decide whether to load it, and onCreate and
        // refreshTemplate do so only when "key" is 14.
        return page;
    }


}
