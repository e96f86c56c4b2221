/*
 * Builds a resume page as HTML from the SQLite data of the chosen profile and language, shows it
 * in a WebView, and turns that page into a PDF that can be saved, shared or printed. onCreate sets
 * the locale and opens the database. It then runs loadResumeData, which fills the many section
 * string fields, and buildHtml, which joins those fields into one page loaded against the app's
 * asset folder. The section fields are shared state: loadResumeData first resets them all to "",
 * and buildHtml must run after it, so every rebuild (including the one after a colour pick in
 * updateColorAndReload) repeats that order. Listener classes built with this activity call back
 * into checkStoragePermission, exportPdf, sharePdf, printWebView and showColorDialog. exportPdf
 * and sharePdf differ only in the callback they hand to PdfPrintHandler.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.Manifest;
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
import brinoria.resume.maker.cvmaker.showcase.DelayTask;
import brinoria.resume.maker.cvmaker.showcase.GuideSequence;
import brinoria.resume.maker.cvmaker.showcase.PromptItem;

/**
 * Activity for one resume layout; its fields have package access and stay empty or null until
 * onCreate and loadResumeData fill them.
 */
public class Format_16 extends AppCompatActivity {

    /**
     * Container handed to MainActivity.showPreloadedBanner on every onResume.
     */
    LinearLayout adsLayout;
    /**
     * HTML fragments written by loadResumeData. The *Section fields hold either "" or a finished
     * block, so buildHtml can join them with no checks. The *Body and row fields grow with +=
     * inside loops, so they depend on the reset at the top of loadResumeData to avoid repeating
     * rows on a rebuild.
     */
    String signRow, signNameText, img, sign, emailText, nameText, latestRole, phoneText, addressText, personalRow, headerSection, objectiveSection, workbody, workSection, projectSectionBody, projectSection, academicBody, academicSection, skillBody, skillSection, interestBody, interestSection, industrialBody, industrialSection, inplantSection, inplantBody, achieveBody, achieveSection, cocurricularBody, curricularSection, hobbybody, hobbiesSection, refSection, refbody, strengthBody, strengthSection, extracurricularBody, covercontent, personalSection;
    /**
     * Read from the date and place columns of objective_table and shown in the closing date and
     * place table; they stay "" when the profile has no objective row.
     */
    String placeText, dateText;
    /**
     * Key handed to GuideSequence for the save-button prompt; being static, every instance of this
     * activity passes the same value.
     */
    static String previewTag = "PREVIEW";
    /**
     * Card that the guide prompt points at and that gets the permission-checking click listener.
     */
    CardView save;
    /**
     * Every read of profile_id, app_language, the *_check flags, "key", "type" and "permissiond"
     * goes through this helper, with the activity as context.
     */
    PrefsHelper prefs = new PrefsHelper();
    /**
     * Opened in onCreate before loadResumeData runs; every query in loadResumeData uses this
     * handle.
     */
    SQLiteDatabase sql;
    /**
     * Both are full-screen translucent dialogs created once in onCreate and reused after that.
     */
    Dialog colorDialog, loadDialog;
    /**
     * Each of these image views gets its own listener in onCreate: the colour flow, sharing and
     * printing.
     */
    ImageView picker, share, _print;
    WebView webView;
    /**
     * Passed to ColorPickerDialog and formatted as hex in updateColorAndReload; until something
     * else sets it, it holds the resource id assigned in onCreate.
     */
    int colorResId;
    /**
     * Label set in onResume to the generate or regenerate string, depending on whether the PDF
     * file is already on disk.
     */
    TextView generate;
    /**
     * Six hex digits with no '#', placed after '#' in the background style of the cover letter's
     * top and bottom images.
     */
    String textColor;
    /**
     * Same hex format as textColor; set instead of textColor when the stored "type" is not "text".
     */
    String colorCode;
    /**
     * Declaration heading and paragraph, placed above the date and place table by buildHtml.
     */
    String textRow;
    /**
     * Rebuilt on each createPdfFile call. onResume builds the same name by hand to test whether
     * the file exists, so the two must stay in step.
     */
    String pdfFileName;

    /**
     * Returns the Vendor/ResumeBrazil folder under the external storage root, creating it and any
     * missing parents when absent; the File is returned whether or not mkdirs succeeds.
     */
    public static File getResumeDir() {
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/Vendor/ResumeBrazil");
        // Writes the resolved path to standard output only; nothing reads it.
        System.out.println("dir==1" + dir);
        // The exists check skips mkdirs once the folder is there, so repeated exports reuse the
        // same folder.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Sets up a one-step guide that highlights the save card with a rectangular red mask after a
     * 500 ms delay. The dismiss and content texts come from string resources in the current
     * locale.
     */
    private void showGuide() {
        // The delay task becomes the sequence's config, so the prompt waits the set delay before
        // it appears.
        DelayTask delayTask = new DelayTask();
        delayTask.setDelay(500L);

        GuideSequence guideSequence = new GuideSequence(this, previewTag);
        guideSequence.setConfig(delayTask);

        // Loaded from the assets folder on each call; Typeface.createFromAsset throws a
        // RuntimeException if the font file is missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Chunkfive.otf");
        PromptItem.GuideBuilder builder = new PromptItem.GuideBuilder(this);
        builder.setTarget(save);
        // Prefixing "" turns the resource text into a plain String for the builder.
        builder.setDismissText("" + getResources().getString(R.string.ok));
        builder.setContentText("" + getResources().getString(R.string.guide_gen));
        builder.withRectangleShape();
        builder.setMaskColor(getResources().getColor(R.color.red));
        builder.setDismissTextColor(getResources().getColor(R.color.colorAccent));
        builder.setTypeface(typeface);
        // The prompt must be built and added before start, because start runs the items the
        // sequence holds at that moment.
        PromptItem build = builder.build();
        guideSequence.addItem(build);
        guideSequence.start();
    }

    /**
     * Makes the output file for a PDF export or share. The name is the stored profile_name, an
     * underscore, the localized "modern" string and ".pdf"; a profile named "MyCV" gives "MyCV_"
     * plus that string plus ".pdf". Because the name depends on the locale, changing language
     * yields a different file.
     */
    private File createPdfFile() throws IOException {
        // The result is also kept in pdfFileName.
        pdfFileName = prefs.getString(Format_16.this, "profile_name") + "_" + getResources().getString(R.string.modern) + ".pdf";
        File pdfDir = getResumeDir();

        System.out.println("dir==" + pdfDir);

        File pdfFile = new File(pdfDir, pdfFileName);
        // An old file of the same name is removed first because createNewFile does nothing and
        // returns false when the file already exists; the delete lets each export start from a
        // fresh empty file.
        if (pdfFile.exists()) {
            pdfFile.delete();
        }
        // Throws IOException when the folder is missing or not writable; exportPdf and sharePdf
        // catch it and report it through their callback's onWriteFailed.
        pdfFile.createNewFile();
        return pdfFile;
    }

    /**
     * Reads each table for the current profile_id and app_language and turns the rows into HTML
     * fragments. For every table with rows, a heading is read from the matching column of
     * title_table. Tables with no rows leave their section "" so it drops out of the page. The
     * order matters: nameText must be read before the signature lines, and latestRole and sign
     * must be set before the cover letter that uses them.
     */
    private void loadResumeData() {
        // Every field is cleared first. Without this, the += loops would append this run's rows to
        // the previous run's rows when the page is rebuilt after a colour change.
        emailText = "";
        addressText = "";
        phoneText = "";
        nameText = "";
        signRow = "";
        signNameText = "";
        img = "";
        sign = "";
        covercontent = "";
        personalRow = "";
        textRow = "";
        dateText = "";
        placeText = "";
        headerSection = "";
        objectiveSection = "";
        workbody = "";
        workSection = "";
        projectSectionBody = "";
        projectSection = "";
        academicBody = "";
        academicSection = "";
        skillBody = "";
        skillSection = "";
        strengthBody = "";
        strengthSection = "";
        interestBody = "";
        interestSection = "";
        industrialBody = "";
        industrialSection = "";
        inplantSection = "";
        inplantBody = "";
        achieveSection = "";
        achieveBody = "";
        cocurricularBody = "";
        curricularSection = "";
        extracurricularBody = "";
        hobbybody = "";
        hobbiesSection = "";
        personalSection = "";
        refSection = "";
        refbody = "";
        latestRole = "";
        // Only the first profile_table row is used; its photo and sign columns hold image paths.
        Cursor personal = sql.rawQuery("select * from profile_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
        if (personal.getCount() > 0) {
            personal.moveToFirst();
            String Img = personal.getString(personal.getColumnIndex("photo"));

            Log.e("0000901", personal.getString(personal.getColumnIndex("photo")));

            String signature = personal.getString(personal.getColumnIndex("sign"));
            // The stored photo is shown only when its path is neither empty nor the literal text
            // "null" and photo_check is true. Otherwise the placeholder man.png is used, resolved
            // against the asset base URL set in onCreate.
            if (!Img.equals("") && !Img.equals("null")) {
                if (prefs.getBoolean(Format_16.this, "photo_check")) {
                    img = " <div class='w3-display-container w3-img-div w3-padding-24'>" +
                            "     <img class='w3-profile-image' src='" + Img + "' id='image' alt='Avatar'>" +
                            "                         </div>";
                } else {
                    img = " <div class='w3-display-container w3-img-div w3-padding-24'>" +
                            "     <img class='w3-profile-image' src='" + "man.png" + "' id='image' alt='Avatar'>" +
                            "                         </div>";
                }
            } else {
                img = " <div class='w3-display-container w3-img-div w3-padding-24'>" +
                        "     <img class='w3-profile-image' src='" + "man.png" + "' id='image' alt='Avatar'>" +
                        "                         </div>";
            }
            // A signature image needs a non-empty path that is not "null" and the sign_check flag.
            // Otherwise an empty two-column cell keeps the table's shape. The same sign cell is
            // used in both the cover letter and the closing table.
            if (!signature.equals("null") && !signature.equals("") && prefs.getBoolean(Format_16.this, "sign_check")) {
                sign = "<td class='t3-signature' colspan='2'><img src='" + signature + "'></td>";
            } else {
                sign = "<td colspan='2'>  </td>";
            }
        } else {
            // With no profile row, the placeholder uses different markup classes, and sign keeps
            // its reset value of "", so the closing table's place row gets no signature cell.
            Log.e("0000901", "man.png");
            img = "<div class='w3-quarter t3-profile1 w3-padding'>" +
                    "    <img class='t3-profile-smallimage' src='" + "man.png" + "' id='image' alt='Avatar'></div>";
        }
        personal.close();

        // Name, email, phone and address come from the first personal_info row; the header and
        // personal sections are built only when such a row exists.
        Cursor personal_info = sql.rawQuery("select * from personal_info where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
        if (personal_info.getCount() > 0) {
            personal_info.moveToFirst();

            nameText = personal_info.getString(personal_info.getColumnIndex("name"));
            emailText = personal_info.getString(personal_info.getColumnIndex("email"));
            phoneText = personal_info.getString(personal_info.getColumnIndex("phone"));
            addressText = personal_info.getString(personal_info.getColumnIndex("address"));

            // The personal heading falls back to "" when title_table has no row or the column is
            // null. moveToFirst on an empty cursor just returns false, and getString runs only
            // when the count is above zero.
            Cursor title = sql.rawQuery("Select personal_title from title_table" + " where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
            title.moveToFirst();
            String pesonal_title = "";
            if (title.getCount() > 0) {
                String nametitle = title.getString(title.getColumnIndex("personal_title"));
                if (nametitle != null)
                    pesonal_title = nametitle;
            }
            title.close();

            Log.e("addressss", addressText);

            String phoneRow, emailRow, addressRow;

            // Each contact cell is built only for a non-empty value, so no icon appears next to a
            // blank field.
            if (!phoneText.equals("")) {
                phoneRow = "<td><i class='fa fa-mobile fa-fw w3-margin-right w3-border'> </i></td><td>" + phoneText + "</td>";
            } else phoneRow = "";

            if (!emailText.equals("")) {
                emailRow = "<td><i class='fa fa-envelope fa-fw w3-margin-right w3-border'> </i></td><td>" + emailText + "</td>";
            } else emailRow = "";

            if (!addressText.equals("")) {
                addressRow = "<tr><td><i class='fa fa-map-marker fa-fw w3-margin-right w3-border'> </i></td><td colspan=3>" + addressText + "</td></tr>";
            } else addressRow = "";

            // Extra fields saved against personal_info become "title : value" paragraphs.
            // personalSection, and with it pesonal_title, appears only when at least one extra
            // field exists.
            Cursor cursor = sql.rawQuery("select *from extra_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and table_name='personal_info' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (int e = 0; e < cursor.getCount(); e++) {
                    String title_name = cursor.getString(cursor.getColumnIndex("title"));
                    String value_name = cursor.getString(cursor.getColumnIndex("value"));
                    personalRow += "<p><b>" + title_name + " : </b>" + value_name + "</p>";
                    cursor.moveToNext();
                }
                personalSection = "<div class='w3-container w3-white'>" +
                        "       <h2 class='w3-capitalize w3-text-templete_color_1'>" + pesonal_title + "</h2>" +
                        "       <div class='w3-container'>" + personalRow
                        + "       </div>" +
                        "   </div>";
            }
            cursor.close();

            String leftRow =
                    "<table>" +
                            "<tr>" + phoneRow + emailRow + "</tr>" +
                            addressRow +
                            "</table>";

            // The header repeats email, phone and address as plain paragraphs. The address loses
            // its <p dir="ltr">, </p> and <br> tags so rich text fits inside one paragraph; for
            // example <p dir="ltr">12 Main St<br></p> becomes 12 Main St. None of these patterns
            // has a regex special character, so replaceAll matches them literally.
            headerSection = "<div class='w3-no-break w3-container w3-white'>" +
                    "       <h1 class='w3-padding-top w3-margin-bottom-0 name-line-ht-25 w3-capitalize w3-text-templete_color_1'>" + nameText + "</h1>" +
                    "       <hr style='margin: 0; border: 1px solid #000;'>" +
                    "       <div class='w3-container'>" +
                    "           <p class='font-weight-500 margin-5'> " + emailText + "</p>" +
                    "           <p class='font-weight-500 margin-5'> " + phoneText + "</p>" +
                    "           <p class='font-weight-500 margin-5'> " + addressText.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "") + "</p>" +
                    "       </div>" +
                    "   </div>";

        }
        personal_info.close();

        // These lines use nameText, so they must come after the personal_info read. With no
        // personal_info row, the name lines show empty brackets. signRow goes into the cover
        // letter, and signNameText goes under the closing table.
        if (prefs.getBoolean(Format_16.this, "sign_name_check")) {
            signRow = "<tr><td width='85%'></td><td class='w3-center'><h6>(" + nameText + ")</h6></td></tr>";
            signNameText = "<h6 style='text-align:right;width: 85%;'>( " + nameText + ")</h6>";
        } else {
            signRow = "";
            signNameText = "";
        }

        // Bound parameters fill the two placeholders. moveToLast picks the last designation in
        // cursor order, or "Fresher" when there are no work rows. The cover letter below uses this
        // value because it is built before the work loop sets latestRole again.
        Cursor roleCursor = sql.rawQuery("select designation from work_table where profile_id=? and lang=?", new String[]{prefs.getString(Format_16.this, "profile_id"), prefs.getString(Format_16.this, "app_language")});
        latestRole = roleCursor.moveToLast() ? roleCursor.getString(0) : "Fresher";
        roleCursor.close();
        // Only the first cover_table row is used: its date, recipient address and body text.
        Cursor cover = sql.rawQuery("select * from cover_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
        if (cover.getCount() > 0) {
            cover.moveToFirst();

            String coverdate = cover.getString(cover.getColumnIndex("date"));
            String coveraddress = cover.getString(cover.getColumnIndex("address"));
            String coverbody = cover.getString(cover.getColumnIndex("body"));


            // The letter is built only when cover_check is set. textColor colours the top and
            // bottom images, and the same address tag stripping as the header is applied.
            // buildHtml puts covercontent before the resume, so the letter comes first in the PDF.
            if (prefs.getBoolean(Format_16.this, "cover_check")) {
                covercontent = "<div class='w3-row cover-letter-full back-white'>" +
                        "           <img style='background-color:#" + textColor + ";' class='top-img t5-background-color' src='w3images/top.png'>" +
                        "           <div class='w3-row w3-container w3-cover-letter'>" +
                        "               <div class='w3-col w3-container w3-cover-letter-from'>" +
                        "                   <h2 class='w3-upper-case t5-profile-name margin-0'>" + nameText + "</h2>" +
                        "                   <h4 class='w3-upper-case t5-profile-role margin-0'>" + latestRole + "</h4>" +
                        "                   <h6><span>" + phoneText + " | </span><span>" + emailText + "</span><br><span>" + addressText.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "") + "</span></h6>" +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-to'>" + coveraddress +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-date'>" +
                        "                   <h6 class='w3-upper-case margin-0'><b>" + coverdate + "</b></h6>" +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-content'>" + coverbody +
                        "                   <div class='w3-row'>" +
                        "                       <h6>" +
                        "                           <table>" +
                        "                               <tr><td width='100%'></td><td</td><td>" + getResources().getString(R.string.sincerely) + "</td></tr>" +
                        "                               <tr><td width='87%'></td>" + sign + "</tr>" + signRow +
                        "                           </table>" +
                        "                       </h6>" +
                        "                   </div>" +
                        "               </div>" +
                        "           </div>" +
                        "           <img style='background-color:#" + textColor + ";' class='bottom-img w3-right t5-background-color' src='w3images/bottom.png'>" +
                        "       </div>";
            } else {
                // An unchecked cover flag leaves the letter out even when a cover row exists.
                covercontent = "";
            }
        }

        // The first objective_table row gives the objective text, the declaration, and the date
        // and place for the closing table. An empty objective or declaration drops just that
        // block.
        Cursor objective = sql.rawQuery("select * from objective_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
        if (objective.getCount() > 0) {
            objective.moveToFirst();
            String objectiveText = objective.getString(objective.getColumnIndex("objective"));
            String declaredText = objective.getString(objective.getColumnIndex("declaration"));
            dateText = objective.getString(objective.getColumnIndex("date"));
            placeText = objective.getString(objective.getColumnIndex("place"));


            // The objective block gets its heading from a string resource, not from title_table.
            if (!objectiveText.equals("")) {
                objectiveSection = "<div class='w3-container w3-white'>" +
                        "       <h2 class='w3-capitalize w3-text-templete_color_1'>" + getResources().getString(R.string.objective_title) + "</h2>" +
                        "       <div class='w3-container'>" +
                        "           <p class=''>" + objectiveText + "</p>" +
                        "       </div>" +
                        "   </div>";
            }
            if (!declaredText.equals("")) {
                textRow = " <h2 class='w3-capitalize w3-text-templete_color_1'>" + getResources().getString(R.string.declaration) + "</h2>" +
                        " <div class='w3-container'>" +
                        "     <p class=''>" + declaredText + "</p>" +
                        "                                                                 </div>";
            }
        }

        // Each work row becomes an organisation heading, a designation line with join and end
        // values, an optional role line and any extra fields.
        Cursor work = sql.rawQuery("select * from work_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);

        if (work.getCount() > 0) {
            work.moveToFirst();
            String work_title = "";
            // Every section repeats this pattern: it reads only its own column from the first
            // title_table row and keeps "" when that value is null.
            Cursor c = sql.rawQuery("Select work_title from title_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                String title_text = c.getString(c.getColumnIndex("work_title"));
                if (title_text != null)
                    work_title = title_text;
            }
            c.close();

            // The loop starts from moveToFirst above and ends each pass with moveToNext, so
            // getCount bounds it to exactly one pass per row.
            for (int i = 0; i < work.getCount(); i++) {

                int work_id = work.getInt(work.getColumnIndex("work_id"));
                String work_joined = work.getString(work.getColumnIndex("date_of_join"));
                String work_end = work.getString(work.getColumnIndex("end_date"));
                String work_desination = work.getString(work.getColumnIndex("designation"));
                String work_orgenisation = work.getString(work.getColumnIndex("organization"));
                String work_role = work.getString(work.getColumnIndex("role"));

                // After the loop, latestRole holds the last row's designation, the same value
                // roleCursor gave, since both read work_table in default order.
                latestRole = work_desination;


                // Extras are matched to this job through table_name and its work_id as table_id.
                Cursor cursor = sql.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and table_name='work_table' and table_id='" + work_id + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
                cursor.moveToFirst();
                String extra = "";
                if (cursor.getCount() > 0) {
                    for (int e = 0; e < cursor.getCount(); e++) {
                        String title_name = cursor.getString(cursor.getColumnIndex("title"));
                        String value_name = cursor.getString(cursor.getColumnIndex("value"));
                        extra += "<p class='w3-margin-top-0'><b>" + title_name + " : </b>" + value_name + "</p>";
                        cursor.moveToNext();
                    }
                }
                cursor.close();

                String workRoleLabel;
                // The role line is added only for a non-empty role.
                if (!work_role.equals("") && !work_role.equals(null)) {
                    workRoleLabel = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.wrk_role) + " : </b>" + work_role + "</p>";
                } else workRoleLabel = "";

                // For organisation "Org", designation "Engineer", join "A" and end "B", this adds
                // an Org heading and the line "Designation : Engineer, A - B", with the label from
                // R.string.designation_in.
                workbody += "<h6 class='w3-margin-top-2 w3-margin-bottom-0'><b>" + work_orgenisation + "</b></h6>" +
                        "             <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.designation_in) + " : </b><b>" + work_desination + ", " + work_joined + " - " + work_end + "</b></p>                        " +
                        workRoleLabel + extra;
                work.moveToNext();
            }
            workSection = "<div class='w3-container w3-white'>" +
                    "        <h2 class='w3-capitalize w3-text-templete_color_1'>" + work_title + "</h2>" +
                    "        <div class='w3-container'>" + workbody +
                    "        </div>" +
                    "    </div>";
        } else latestRole = "Fresher";
        work.close();

        // Each project row becomes a title heading plus description, duration with team size,
        // role, optional company and extra fields.
        Cursor project = sql.rawQuery("select * from project_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
        if (project.getCount() > 0) {
            project.moveToFirst();
            String pro_title = "";
            Cursor c = sql.rawQuery("Select project_title from title_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                String title_text = c.getString(c.getColumnIndex("project_title"));
                if (title_text != null)
                    pro_title = title_text;
            }
            c.close();
            for (int i = 0; i < project.getCount(); i++) {
                int proId = project.getInt(project.getColumnIndex("project_id"));
                String proTitle = project.getString(project.getColumnIndex("title"));
                String proDiscription = project.getString(project.getColumnIndex("discription"));
                String proDuration = project.getString(project.getColumnIndex("duration"));
                String proRole = project.getString(project.getColumnIndex("role"));
                String proTeamSize = project.getString(project.getColumnIndex("team_size"));
                String proCompany = project.getString(project.getColumnIndex("company"));

                // The company line is added only when the value is not blank after trimming.
                // Otherwise the raw value, empty or spaces, is appended as it is.
                if (!proCompany.trim().equals("")) {
                    proCompany = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.company) + " : </b>" + proCompany + "</p>";
                }

                // Team size text that already contains "member" is shown as typed. Any other value
                // gets a space and the localized members string added, so "4" becomes "4" followed
                // by that word.
                if (!proTeamSize.equals("")) {
                    if (proTeamSize.contains("member")) {
                        proTeamSize = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.team_size) + " : </b>" + proTeamSize + "</p>";
                    } else {
                        proTeamSize = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.team_size) + " : </b>" + proTeamSize + " " + getResources().getString(R.string.members) + "</p>";
                    }
                }

                Cursor cursor = sql.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and table_name='project_table' and table_id='" + proId + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
                cursor.moveToFirst();
                String extra = "";
                if (cursor.getCount() > 0) {
                    for (int e = 0; e < cursor.getCount(); e++) {
                        String title_name = cursor.getString(cursor.getColumnIndex("title"));
                        String value_name = cursor.getString(cursor.getColumnIndex("value"));
                        extra += "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + title_name + " : </b>" + value_name + "</p>";
                        cursor.moveToNext();
                    }
                }
                cursor.close();

                // Duration and team size share one line, separated by eight non-breaking spaces.
                projectSectionBody += "<h6 class='w3-margin-top-2 w3-margin-bottom-0'><b>" + proTitle + "</b></h6>" +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.discription) + " : </b>" + proDiscription + "</p>" +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.duration) + " : </b>" + proDuration + " &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + proTeamSize +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.wrk_role) + " : </b>" + proRole + "</p>" + proCompany + extra;
                project.moveToNext();
            }
            projectSection = "<div class='w3-container w3-white'>" +
                    "     <h2 class='w3-capitalize w3-text-templete_color_1'>" + pro_title + "</h2>" +
                    "     <div class='w3-container'>" + projectSectionBody +
                    "     </div> </div>";
        }
        project.close();

        // Each academic row becomes a course heading and a line reading institute, percentage and
        // year of passing, followed by its extra fields.
        Cursor academic = sql.rawQuery("select * from academic_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
        if (academic.getCount() > 0) {
            academic.moveToFirst();
            String academic_title = "";
            Cursor c = sql.rawQuery("Select academic_title from title_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                String title_text = c.getString(c.getColumnIndex("academic_title"));
                if (title_text != null)
                    academic_title = title_text;
            }
            c.close();

            for (int i = 0; i < academic.getCount(); i++) {
                int academic_id = academic.getInt(academic.getColumnIndex("academic_id"));
                String academic_body = academic.getString(academic.getColumnIndex("course"));
                String academic_institute = academic.getString(academic.getColumnIndex("institute"));
                String academic_percentage = academic.getString(academic.getColumnIndex("percentage"));
                String academic_year = academic.getString(academic.getColumnIndex("yop"));

                // Extras for a course are matched on academic_id, as for work and projects.
                Cursor cursor = sql.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and table_name='academic_table' and table_id='" + academic_id + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
                cursor.moveToFirst();
                String extra = "";
                if (cursor.getCount() > 0) {
                    for (int e = 0; e < cursor.getCount(); e++) {
                        String title_name = cursor.getString(cursor.getColumnIndex("title"));
                        String value_name = cursor.getString(cursor.getColumnIndex("value"));
                        extra += "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + title_name + " : </b>" + value_name + "</p>";
                        cursor.moveToNext();
                    }
                }
                cursor.close();

                academicBody += "<h6 class='w3-margin-top-2 w3-margin-bottom-0'><b>" + academic_body + "</b></h6>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + academic_institute + ", <b>" + academic_percentage + "</b>,<b> " + academic_year + "</b></p>" + extra;
                academic.moveToNext();
            }

            academicSection = "<div class='w3-container w3-white'>" +
                    "       <h2 class='w3-capitalize w3-text-templete_color_1'>" + academic_title + "</h2>" +
                    "       <div class='w3-container'>" + academicBody +
                    "       </div>" +
                    "   </div>";
        }
        academic.close();

        // Skills become list items without bullets in white text. buildHtml places them in the
        // narrow left column under the photo.
        Cursor skills = sql.rawQuery("select * from skill_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
        if (skills.getCount() > 0) {
            skills.moveToFirst();
            String skill_title = "";
            Cursor c = sql.rawQuery("Select skill_title from title_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                String title_text = c.getString(c.getColumnIndex("skill_title"));
                if (title_text != null) skill_title = title_text;
            }
            c.close();
            for (int i = 0; i < skills.getCount(); i++) {
                String skill_text = skills.getString(skills.getColumnIndex("skill"));
                skillBody += "<li>" + skill_text + "</li>";
                skills.moveToNext();
            }

            // w3-no-break asks the print layout to keep the skill block on one page.
            skillSection = " <div class='w3-no-break w3-padding-left-20'>" +
                    "     <p class='w3-large w3-capitalize green'><b>" + skill_title + "</b></p>" +
                    "     <ul class='w3-large ul-margin-0' style='list-style: none;color: white;'>" + skillBody +
                    "     </ul>" +
                    "     <br> </div>";
        }
        skills.close();

        // Each strength row becomes one medium-weight h6 line in its own right-column section.
        Cursor strength = sql.rawQuery("select * from strength_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);

        if (strength.getCount() > 0) {
            strength.moveToFirst();
            String strength_title = "";
            Cursor c = sql.rawQuery("Select strength_title from title_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                String title_text = c.getString(c.getColumnIndex("strength_title"));
                if (title_text != null)
                    strength_title = title_text;
            }
            c.close();
            for (int i = 0; i < strength.getCount(); i++) {

                String strengthText = strength.getString(strength.getColumnIndex("strength"));
                strengthBody += "<h6 class='font-weight-500'>" + strengthText + "</h6>";
                strength.moveToNext();
            }

            strengthSection = "<div class='w3-container w3-white'>" +
                    "     <h2 class='w3-capitalize w3-text-templete_color_1'>" + strength_title + "</h2>" +
                    "     <div class='w3-container'>" + strengthBody +
                    "     </div> </div>";
        }
        strength.close();
        // Interests use the same list markup as skills and sit below them in the left column.
        Cursor interest = sql.rawQuery("select * from interest_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
        if (interest.getCount() > 0) {
            interest.moveToFirst();
            String interest_title = "";
            Cursor c = sql.rawQuery("Select interest_title from title_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                String title_text = c.getString(c.getColumnIndex("interest_title"));
                if (title_text != null)
                    interest_title = title_text;
            }
            c.close();

            for (int i = 0; i < interest.getCount(); i++) {
                String interest1 = interest.getString(interest.getColumnIndex("interest"));
                interestBody += "<li>" + interest1 + "</li>";
                interest.moveToNext();
            }
            interestSection = " <div class='w3-no-break w3-padding-left-20'>" +
                    "     <p class='w3-large w3-capitalize green w3-margin-top-0'><b>" + interest_title + "</b></p>" +
                    "     <ul class='w3-large' style='list-style: none;color: white;'>" + interestBody +
                    "     </ul>" +
                    "     <br> </div>";
        }
        interest.close();

        // Industrial rows become a "title : " sub-heading plus one line each. This partial block
        // is wrapped together with the inplant block further down.
        Cursor industrial = sql.rawQuery("select * from industrial_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);

        if (industrial.getCount() > 0) {
            industrial.moveToFirst();
            String industrial_title = "";
            Cursor c = sql.rawQuery("Select industrial_title from title_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                String title_text = c.getString(c.getColumnIndex("industrial_title"));
                if (title_text != null)
                    industrial_title = title_text;
            }
            c.close();

            for (int i = 0; i < industrial.getCount(); i++) {
                String industrialText = industrial.getString(industrial.getColumnIndex("industrial"));
                industrialBody += "<h6 class='font-weight-500'>" + industrialText + "</h6>";
                industrial.moveToNext();
            }
            industrialSection = "  <h5><b>" + industrial_title + " : </b></h5>" + industrialBody;
        }

        // Inplant rows are built the same way as industrial rows into inplantSection, with no
        // outer wrapper yet.
        Cursor inplant = sql.rawQuery("select * from inplant_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);

        if (inplant.getCount() > 0) {
            inplant.moveToFirst();
            String inplant_title = "";
            Cursor c = sql.rawQuery("Select inplant_title from title_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                String title_text = c.getString(c.getColumnIndex("inplant_title"));
                if (title_text != null)
                    inplant_title = title_text;
            }
            c.close();
            for (int i = 0; i < inplant.getCount(); i++) {
                String inplantText = inplant.getString(inplant.getColumnIndex("inplant"));
                inplantBody += "<h6 class='font-weight-500'>" + inplantText + "</h6>";
                inplant.moveToNext();
            }
            inplantSection = "  <h5><b>" + inplant_title + " : </b></h5>" + inplantBody;
        }
        // Either table having rows is enough. industrialSection is then replaced by one wrapper,
        // headed by R.string.industrial_ex, that holds both sub-blocks; an empty sub-block adds
        // nothing. Both counts are read here before either cursor is closed below.
        if (inplant.getCount() > 0 || industrial.getCount() > 0) {
            industrialSection = "<div class='w3-container w3-white'>" +
                    "     <h2 class='w3-capitalize w3-text-templete_color_1'>" + getResources().getString(R.string.industrial_ex) + "</h2>" +
                    "     <div class='w3-container'>" + industrialSection + inplantSection +
                    "     </div>                             </div>";
        }

        inplant.close();
        industrial.close();

        // Each achievement row becomes one h6 line under the achievements heading from
        // title_table.
        Cursor achieve = sql.rawQuery("select * from achievement_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
        if (achieve.getCount() > 0) {
            achieve.moveToFirst();
            String achieve_title = "";
            Cursor c = sql.rawQuery("Select achieve_title from title_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                String title_text = c.getString(c.getColumnIndex("achieve_title"));
                if (title_text != null)
                    achieve_title = title_text;
            }
            c.close();

            for (int i = 0; i < achieve.getCount(); i++) {
                String achieveText = achieve.getString(achieve.getColumnIndex("achieve"));
                achieveBody += "<h6 class='font-weight-500'>" + achieveText + "</h6>";
                achieve.moveToNext();
            }

            achieveSection = "<div class='w3-container w3-white'>" +
                    "    <h2 class='w3-capitalize w3-text-templete_color_1'>" + achieve_title + "</h2>" +
                    "    <div class='w3-container'>" + achieveBody +
                    "    </div></div>";
        }
        achieve.close();

        // Co-curricular rows are gathered into cocurricularBody and only wrapped in the combined
        // section further down.
        Cursor cocurricular = sql.rawQuery("select * from cocurricular_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);

        if (cocurricular.getCount() > 0) {
            cocurricular.moveToFirst();
            String cocurricularTitle = "";
            Cursor c = sql.rawQuery("Select cocurricular_title from title_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                String title_text = c.getString(c.getColumnIndex("cocurricular_title"));
                if (title_text != null)
                    cocurricularTitle = title_text;
            }
            c.close();
            for (int i = 0; i < cocurricular.getCount(); i++) {
                String cocurricularText = cocurricular.getString(cocurricular.getColumnIndex("cocurricular"));
                cocurricularBody += "<h6 class='font-weight-500'>" + cocurricularText + "</h6>";
                cocurricular.moveToNext();
            }
            // The sub-heading is put in front of the rows already gathered, giving "title : "
            // followed by each line.
            cocurricularBody = "<h5><b>" + cocurricularTitle + " : </b></h5>" + cocurricularBody;
        }

        // Extra-curricular rows follow the same two-step build as the co-curricular rows.
        Cursor extracurricular = sql.rawQuery("select * from extracurricular_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
        if (extracurricular.getCount() > 0) {
            extracurricular.moveToFirst();
            String extracurricularTitle = "";
            Cursor c = sql.rawQuery("Select extracurricular_title from title_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                String title_text = c.getString(c.getColumnIndex("extracurricular_title"));
                if (title_text != null)
                    extracurricularTitle = title_text;
            }
            c.close();
            for (int i = 0; i < extracurricular.getCount(); i++) {
                String extracurricularText = extracurricular.getString(extracurricular.getColumnIndex("extracurricular"));
                extracurricularBody += "<h6 class='font-weight-500'>" + extracurricularText + "</h6>";
                extracurricular.moveToNext();
            }
            extracurricularBody = " <h5><b>" + extracurricularTitle + " : </b></h5>" + extracurricularBody;
        }


        // As with the industrial block, either list having rows produces one section headed by
        // R.string.curricular, with the co-curricular block first.
        if (extracurricular.getCount() > 0 || cocurricular.getCount() > 0) {
            curricularSection = " <div class='w3-container w3-white'>" +
                    "     <h2 class='w3-capitalize w3-text-templete_color_1'>" + getResources().getString(R.string.curricular) + "</h2>" +
                    "     <div class='w3-container'>" + cocurricularBody + extracurricularBody +
                    "     </div>                             </div>";
        }

        extracurricular.close();
        cocurricular.close();

        // Each hobby row becomes one h6 line in its own section.
        Cursor hobbies = sql.rawQuery("select * from hobbies_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);

        if (hobbies.getCount() > 0) {
            hobbies.moveToFirst();
            String hobbies_title = "";
            Cursor c = sql.rawQuery("Select hobbies_title from title_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                String title_text = c.getString(c.getColumnIndex("hobbies_title"));
                if (title_text != null) hobbies_title = title_text;
            }
            c.close();
            for (int i = 0; i < hobbies.getCount(); i++) {
                String hobbiesText = hobbies.getString(hobbies.getColumnIndex("hobbies"));
                hobbybody += "<h6 class='font-weight-500'>" + hobbiesText + "</h6>";
                hobbies.moveToNext();
            }
            hobbiesSection = "<div class='w3-container w3-white'>" +
                    "    <h2 class='w3-capitalize w3-text-templete_color_1'>" + hobbies_title + "</h2>" +
                    "    <div class='w3-container'>" + hobbybody +
                    "    </div>                            </div>";
        }

        hobbies.close();

        // Each reference becomes a bold name followed by separate lines for designation,
        // organisation, email and phone, then any extras matched on reference_id.
        Cursor reference = sql.rawQuery("select * from reference_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);

        if (reference.getCount() > 0) {
            reference.moveToFirst();
            String reference_title = "";
            Cursor c = sql.rawQuery("Select reference_title from title_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                String title_text = c.getString(c.getColumnIndex("reference_title"));
                if (title_text != null)
                    reference_title = title_text;
            }
            c.close();
            for (int i = 0; i < reference.getCount(); i++) {
                int referenceId = reference.getInt(reference.getColumnIndex("reference_id"));
                String referenceName = reference.getString(reference.getColumnIndex("name"));
                String referenceDesination = reference.getString(reference.getColumnIndex("designation"));
                String referenceOrganisation = reference.getString(reference.getColumnIndex("organization"));
                String referenceEmail = reference.getString(reference.getColumnIndex("email"));
                String referencePhone = reference.getString(reference.getColumnIndex("phone"));

                Cursor cursor = sql.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_16.this, "profile_id") + "' and table_name='reference_table' and table_id='" + referenceId + "' and lang='" + prefs.getString(Format_16.this, "app_language") + "'", null);
                cursor.moveToFirst();
                String extra = "";
                if (cursor.getCount() > 0) {
                    for (int e = 0; e < cursor.getCount(); e++) {
                        String title_name = cursor.getString(cursor.getColumnIndex("title"));
                        String value_name = cursor.getString(cursor.getColumnIndex("value"));
                        extra += "<h6 class='w3-margin-top-0 font-weight-500  w3-margin-bottom-0'><b>" + title_name + " : </b> " + value_name + "</h6>";
                        cursor.moveToNext();
                    }
                }
                cursor.close();

                refbody += "<h5 class='w3-margin-top-2 w3-margin-bottom-0'><b>" + referenceName + "</b></h5>" +
                        "            <h6 class='w3-margin-top-0 font-weight-500  w3-margin-bottom-0'>" + referenceDesination + "</h6>" +
                        "            <h6 class='w3-margin-top-0 font-weight-500  w3-margin-bottom-0'>" + referenceOrganisation + "</h6>" +
                        "            <h6 class='w3-margin-top-0 font-weight-500  w3-margin-bottom-0'>" + referenceEmail + "</h6>" +
                        "            <h6 class='w3-margin-top-0 font-weight-500  w3-margin-bottom-0'>" + referencePhone + "</h6>" + extra;

                reference.moveToNext();
            }
            refSection = "<div class='w3-container w3-white'>" +
                    "      <h2 class='w3-capitalize w3-text-templete_color_1'>" + reference_title + "</h2>" +
                    "      <div class='w3-container '>" + refbody +
                    "      </div>                              </div>";
        }
        reference.close();
    }

    /**
     * Sends the WebView's current page to the system print service as an A4 job named "Resume".
     * The job status is read once, right after print returns, so a toast shows only if the job is
     * already completed or failed at that moment.
     */
    public void printWebView(WebView webView) {
        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

        // Create a print job with name and adapter instance
        String jobName = "Resume";
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
        PrintJob printJob = printManager.print(jobName, printAdapter, builder.build());
        if (printJob.isCompleted()) {
            Toast.makeText(getApplicationContext(), "success", Toast.LENGTH_LONG).show();
        } else if (printJob.isFailed()) {

            Toast.makeText(getApplicationContext(), "faild", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets both the JVM default locale and the resource configuration, so later getString calls
     * return that language. This also changes the localized part of the PDF file name.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and the view lookups.
        super.onCreate(savedInstanceState);


        // An empty VmPolicy builder replaces any current VM policy with one that enables no
        // checks, including the file URI exposure check, for the rest of the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        setContentView(R.layout.preview_activity);
        webView = findViewById(R.id.webview);
        adsLayout = findViewById(R.id.ads_lay);
        save = findViewById(R.id.save);
        generate = findViewById(R.id.generat_txt);
        picker = findViewById(R.id.picker);
        TextView title = findViewById(R.id.title_name);
        _print = findViewById(R.id.print);
        share = findViewById(R.id.share);
        // The stored language name maps to a locale code, and any unknown value falls back to
        // English. This runs before the title is set so the title is localized.
        String theme_name = prefs.getString(Format_16.this, "app_language");
        if (theme_name.equals("English")) setLocale("en");
        else if (theme_name.equals("தமிழ்")) setLocale("ta");
        else if (theme_name.equals("Portuguese")) setLocale("pt");
        else if (theme_name.equals("हिन्दी")) setLocale("hi");
        else setLocale("en");


        title.setText("" + getResources().getString(R.string.modern));

        // The shared database is opened or created in private mode. It must be open before
        // loadResumeData runs its queries.
        sql = openOrCreateDatabase("RESUME_MULTI_LANGUAGE", MODE_PRIVATE, null);

        String data = "";
        // File access lets the page load local images by path. Wide viewport with overview mode
        // shows the whole page width zoomed out, and the zoom settings let the user enlarge it.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setOnLongClickListener(new Format16LongClick(this));

        // The starting value for the colour picker and for the hex conversion until a colour is
        // chosen.
        colorResId = R.color.colorPrimary;
        // The guide is set up before the page data loads; its 500 ms delay lets the layout appear
        // first.
        showGuide();
        loadResumeData();

        Environment.getExternalStorageDirectory().getAbsolutePath();
        // The page is built only when the stored int "key" equals 15. For any other value, data
        // stays "" and a blank page is loaded.
        int j = prefs.getInt(Format_16.this, "key");
        if (j == 15)
            data = buildHtml();

        // The asset base URL makes relative paths such as css/16.css, man.png and w3images/top.png
        // resolve from the app's assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null);


        // Save, print, share and colour each get a listener object that holds this activity.
        save.setOnClickListener(new Format16PermissionClick(this));

        _print.setOnClickListener(new Format16ItemClick(this));

        share.setOnClickListener(new Format16PermissionLayoutClick(this));


        picker.setOnClickListener(new TypeKeyClick16(this));


        // The colour dialog offers two choices: text_lay goes to TextTypeClick16 and border_lay to
        // BgTypeClick16. The back key cannot close it, but a touch outside dismisses it.
        colorDialog = new Dialog(Format_16.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        colorDialog.setContentView(R.layout.dialog_color_view);
        LinearLayout _sData = colorDialog.findViewById(R.id.border_lay);
        LinearLayout _sname = colorDialog.findViewById(R.id.text_lay);
        _sname.setOnClickListener(new TextTypeClick16(this));
        _sData.setOnClickListener(new BgTypeClick16(this));
        colorDialog.setCancelable(false);
        colorDialog.setCanceledOnTouchOutside(true);

        // The loading dialog is shown by the save and share clicks and dismissed by the PDF
        // callbacks. Its cancel settings match the colour dialog.
        loadDialog = new Dialog(Format_16.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadDialog.setContentView(R.layout.dialog_load);
        BoxLoaderView clipView = loadDialog.findViewById(R.id.boxer);
        loadDialog.setCancelable(false);
        loadDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Handles the result of request code 151. Granted stores 1. Denied with no rationale, meaning
     * the user chose not to be asked again, stores 2. Denied with a rationale for the storage
     * write permission stores 0. checkStoragePermission reads the 2 to pick its dialog text.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 151:
                // The length check keeps an empty result array, as after a cancelled request, from
                // being indexed; in that case nothing is stored.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    prefs.putInt(Format_16.this, "permissiond", 1);
                } else if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_DENIED)) {
                    // Only the first permission entry is looked at.
                    boolean showRationale = shouldShowRequestPermissionRationale(permissions[0]);
                    if (!showRationale) {
                        prefs.putInt(Format_16.this, "permissiond", 2);
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                        prefs.putInt(Format_16.this, "permissiond", 0);//denied
                    }
                }
                break;
            default:
                // Request codes other than 151 go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Refreshes the banner, sets the generate or regenerate label by checking whether the PDF
     * exists, then reapplies the language.
     */
    @Override
    public void onResume() {
        MainActivity.showPreloadedBanner(this, adsLayout);
        // This path must match getResumeDir plus the file name in createPdfFile. The name uses the
        // "modern" string in the resources' locale at this point, which comes before applyLanguage
        // runs.
        String path = Environment.getExternalStorageDirectory().getPath() + "/Vendor/ResumeBrazil/" + prefs.getString(Format_16.this, "profile_name") + "_" + getResources().getString(R.string.modern) + ".pdf";

        if (new File(path).exists()) {
            generate.setText("" + getResources().getString(R.string.regenerate));
        } else {
            generate.setText("" + getResources().getString(R.string.generate));
        }
        // The saved language is reapplied on every resume, so a language change made elsewhere
        // takes effect here.
        applyLanguage();
        super.onResume();
    }

    /**
     * On API 23 and later without storage write permission, shows a dialog whose text depends on
     * whether the user blocked further requests (stored 2). On older versions, or when already
     * granted, it only stores 1.
     */
    public void checkStoragePermission() {
        if ((android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            final Dialog dialog = new Dialog(Format_16.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.permission_dialog_layout);
            dialog.setCancelable(false);
            TextView ok = dialog.findViewById(R.id.permission_ok);
            TextView txt = dialog.findViewById(R.id.txt);
            if (prefs.getInt(Format_16.this, "permissiond") == 2) {
                txt.setText(""+getResources().getString(R.string.photo_set));
            } else {
                txt.setText(""+getResources().getString(R.string.photo_per));
            }
            // The OK listener gets both this activity and the dialog.
            ok.setOnClickListener(new PermissionOkClick(this, dialog));
            dialog.show();

        } else {
            prefs.putInt(Format_16.this, "permissiond", 1);
        }

    }

    /**
     * Creates a fresh file, then PdfPrintHandler lays out the WebView's print adapter into it and
     * reports to OpenPdfCallback16. An IOException from file creation goes to the same callback's
     * onWriteFailed, so the caller sees one failure path.
     */
    public void exportPdf() {
        try {

            File pdfFile = createPdfFile();

            PrintDocumentAdapter printDocumentAdapter = webView.createPrintDocumentAdapter();

            PdfPrintHandler pdfPrintHandler = new PdfPrintHandler(getApplicationContext(), printDocumentAdapter, pdfFile);

            // startLayout only starts the work; the result arrives later through the callback, not
            // on return.
            pdfPrintHandler.startLayout(new OpenPdfCallback16(this));

        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            new OpenPdfCallback16(this).onWriteFailed();
        }
    }

    /**
     * Same steps as exportPdf but reports to SharePdfCallback16. Because the file name is the
     * same, sharing replaces any PDF saved earlier for this profile and language.
     */
    public void sharePdf() {
        try {

            File pdfFile = createPdfFile();

            PrintDocumentAdapter printDocumentAdapter = webView.createPrintDocumentAdapter();

            PdfPrintHandler pdfPrintHandler = new PdfPrintHandler(getApplicationContext(), printDocumentAdapter, pdfFile);

            pdfPrintHandler.startLayout(new SharePdfCallback16(this));

        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            new SharePdfCallback16(this).onWriteFailed();
        }
    }

    /**
     * Same language-to-locale mapping as in onCreate; the two lists must stay the same or the
     * language will change between create and resume.
     */
    public void applyLanguage() {
        String theme_name = prefs.getString(Format_16.this, "app_language");
        if (theme_name.equals("English")) setLocale("en");
        else if (theme_name.equals("தமிழ்")) setLocale("ta");
        else if (theme_name.equals("Portuguese")) setLocale("pt");
        else if (theme_name.equals("हिन्दी")) setLocale("hi");
        else setLocale("en");
    }

    /**
     * Opens the picker with the current colour value and the stxt flag; the chosen colour comes
     * back through Format16ColorCallback.
     */
    void showColorDialog(boolean stxt) {
        new ColorPickerDialog(this, colorResId, stxt, new Format16ColorCallback(this)).show();
    }

    /**
     * The stored "type" decides whether the new colour goes to textColor or colorCode. After that,
     * every section is rebuilt and the page is reloaded under the same "key" rule as onCreate.
     */
    void updateColorAndReload() {
        if (prefs.getString(Format_16.this, "type").equals("text")) {
            // colorResId is an ARGB int printed as hex, and the first two digits are dropped to
            // leave the RGB part used after '#' in the HTML. For example, 0xFF3F51B5 gives
            // "ff3f51b5", which becomes "3f51b5".
            textColor = String.format("%x", colorResId);
            textColor = textColor.substring(2);
        } else {
            // Dropping two digits leaves the RGB part only when the hex text is eight digits long,
            // which holds when the alpha byte is at least 0x10.
            colorCode = String.format("%x", colorResId);
            colorCode = colorCode.substring(2);
        }

        String data = "";
        // The data must be reloaded before buildHtml because the cover letter reads textColor
        // while the fields are built, not while the page is joined.
        loadResumeData();
        int j = prefs.getInt(Format_16.this, "key");
        if (j == 15)
            data = buildHtml();
        webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null);
    }

    public String buildHtml() {
        return "<!DOCTYPE html><html>" +
                "    <title>BrinoRia - Resume Template 16</title>" +
                "    <meta charset='UTF-8'>" +
                "    <link rel='stylesheet' href='css/16.css'>" +
                "    <link rel='stylesheet' href='css/font-awesome.min.css'>" +
                "    <style>" +
                "        @page { size: A4 portrait;margin: 4mm;}" +
                "        html,body,h1,h2,h3,h4,h5,h6 {font-family: 'twcent', sans-serif}" +
                "    </style>" +
                "    <body class=''>" +
                "        <div class='w3-content' style='max-width:1400px;'>" +
                covercontent +
                "            <div class='w3-row w3-padding w3-templete_color_1'> <div class='color-div'>" +
                "               <div class='w3-third'>" + img +
                "                    <div class='w3-container w3-txt-div'>                                            " + skillSection + interestSection +
                "                    </div><br>" +
                "                </div>" +
                "                <div class='w3-twothird w3-templete_color_1'>" +
                "                    <div class='main-content w3-white'>" + headerSection +
                objectiveSection +
                academicSection +
                workSection +
                projectSection +
                industrialSection +
                achieveSection +
                curricularSection +
                strengthSection +
                hobbiesSection +
                personalSection +
                refSection + "                </div>" +
                "                        <div class='w3-container w3-white'>" + textRow +
                "                            <div class='w3-container'>                                                               " +
                " <h6>" +
                "                                    <table>" +
                "                                        <tr><td width='7%'>" + getResources().getString(R.string.date_title) + "</td><td width='1%'> : </td><td width='84.5%'>" + dateText + "</td><td>" + getResources().getString(R.string.sign) + ",</td></tr>" +
                "                                        <tr><td width='7%'>" + getResources().getString(R.string.Place) + "</td><td  width='1%'> : </td><td width='80%'>" + placeText + "</td>" + sign + "</tr> " + "                                                                          " +
                " </table>                                </h6>" + signNameText +
                "                                 </div>                        </div>" +
                "                    </div>" +
                "                </div>" +
                "            </div>" +
                "        </div>" +
                "    </body></html>";
    }
}
