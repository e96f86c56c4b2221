/*
 * Builds a resume preview screen. It reads one profile's data from a local SQLite database, turns
 * each resume section into HTML fragments and joins them into one page shown in a WebView; from
 * there the page can be printed or written to a PDF file and shared. onCreate sets the locale,
 * opens the database, calls loadResumeData and then buildResumeHtml, and loads the result with the
 * app's assets folder as base so stylesheets and images resolve. loadResumeData fills many string
 * fields that buildResumeHtml only reads, so the load must always come before the build. A colour
 * change goes through updateColorAndReload, which repeats the same load, build and display path.
 * Storage permission state lives in the permissiond preference: 1 for granted, 0 for denied, and 2
 * for denied with no further prompts.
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
 * Activity that owns the WebView, the two dialogs and every HTML fragment. Its click listeners and
 * print callbacks are separate classes, and each is constructed with this activity as its
 * argument.
 */
public class Format_10 extends AppCompatActivity {
    LinearLayout adsLayout;
    CardView saveCard;
    /**
     * Preference wrapper read throughout. Every query in loadResumeData filters on the profile_id
     * and app_language values from it, and the section switches photo_check, sign_check,
     * sign_name_check and cover_check are also read through it.
     */
    PrefsHelper preferences = new PrefsHelper();
    /**
     * Both dialogs are full-screen translucent dialogs built at the end of onCreate, loadDialog
     * with the dialog_load layout and colorDialog with the dialog_color_view layout.
     */
    Dialog loadDialog, colorDialog;
    TextView generateText;
    ImageView pickerButton;
    ImageView printButton;
    ImageView shareButton;
    /**
     * Raw profile values and HTML fragments for every resume section. loadResumeData resets almost
     * all of them to empty strings and then refills them, and buildResumeHtml concatenates the
     * fragments, so a section whose table has no rows adds nothing to the page. Names ending in
     * Rows collect one entry per database row, and the matching Html or Section field wraps those
     * rows in a heading block. textColorHex and backgroundColorHex are set only by
     * updateColorAndReload, not by the reset.
     */
    String photoHtml, phone, email, address, personName, qualifications, workRows, academicRows, skillRows, strengthRows, interestRows, inplantRows, industrialRows, cocurricularRows, extracurricularRows, hobbyRows, referenceRows, signHtml, summaryHtml, coverLetterHtml, backgroundColorHex, textColorHex, headerHtml, personalExtraRows, workHtml, projectHtml, skillsHtml, pendingData, signRowHtml, declarationHtml, signNameHtml, projectRows, academicHtml, strengthsHtml, interestsHtml, industrialSection, inplantSection, achievementsHtml, cocurricularSection, extracurricularSection, hobbiesHtml, curricularHtml, objectiveHtml, referencesHtml, industrialHtml, achievementRows, personalExtraHtml, jobRole, date, personalTitle, place;
    /**
     * Opened in onCreate before loadResumeData runs; every rawQuery in this class goes through it,
     * so it must be open before any load.
     */
    SQLiteDatabase database;

    /**
     * Static text passed to GuideSequence when the guide is built in showGuideDialog.
     */
    static String previewTitle = "PREVIEW";
    /**
     * Set on each call to createPdfFile, from the profile_name preference joined to the localized
     * functional string.
     */
    String pdfFileName;
    /**
     * Shows the generated HTML and is also the source for both printing and PDF export, each of
     * which calls createPrintDocumentAdapter on it.
     */
    WebView webView;

    /**
     * Returns the export folder under external storage, creating any missing folders first. The
     * File is returned whether or not creation succeeded; if the folder is still absent,
     * createNewFile in createPdfFile throws IOException, which savePdf and sharePdf catch and pass
     * to their callbacks' failure path.
     */
    public static File getResumeDir() {
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Vendor/ResumeBrazil");
        System.out.println("dir==1" + folder);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * Builds a one-step guide that highlights saveCard with a rectangular frame, a red mask, a
     * dismiss label and the Chunkfive font from assets, using a DelayTask set to 500. The label
     * and body come from string resources, so the locale must already be applied, which onCreate
     * does by calling applyLanguage earlier.
     */
    private void showGuideDialog() {
        DelayTask delayTask = new DelayTask();
        delayTask.setDelay(500L);
        GuideSequence sequence = new GuideSequence(this, previewTitle);
        sequence.setConfig(delayTask);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Chunkfive.otf");
        PromptItem.GuideBuilder builder = new PromptItem.GuideBuilder(this);
        builder.setTarget(saveCard);
        builder.setDismissText(getResources().getString(R.string.ok) + "");
        builder.setContentText(getResources().getString(R.string.guide_gen) + "");
        builder.withRectangleShape();
        builder.setMaskColor(getResources().getColor(R.color.red));
        builder.setDismissTextColor(getResources().getColor(R.color.colorAccent));
        builder.setTypeface(typeface);
        sequence.addItem(builder.build());
        sequence.start();
    }

    /**
     * Creates an empty PDF target file in getResumeDir. For example, a profile_name of demo and a
     * functional string of Functional give demo_Functional.pdf. onResume builds the same path by
     * hand to choose between the generate and regenerate labels, so the two must change together.
     * Any IOException from createNewFile propagates to savePdf or sharePdf.
     */
    private File createPdfFile() throws IOException {
        pdfFileName = preferences.getString(this, "profile_name") + "_"
                + getResources().getString(R.string.functional) + ".pdf";

        File dir = getResumeDir();
        System.out.println("dir==" + dir);
        File file = new File(dir, pdfFileName);

        // An older export of the same name is deleted first so createNewFile, which returns false
        // instead of replacing an existing file, leaves a new empty file for the writer.
        if (file.exists()) {
            file.delete();
        }

        file.createNewFile();
        return file;
    }

    /**
     * Colour handed to ColorPickerDialog as its starting value and formatted as hex in
     * updateColorAndReload. onCreate starts it at R.color.colorPrimary.
     */
    int colorRes;

    /**
     * Reads every section of the current profile and stores the resulting HTML in fields. The
     * sections run in a fixed order because later steps reuse earlier results: the cover letter
     * needs signHtml and signRowHtml, the footer needs date and place from the objective row, and
     * the cover letter's role heading is patched only after the work rows have set jobRole. Each
     * cursor reads only the rows matching both the profile_id and app_language preferences.
     */
    private void loadResumeData() {
        // Reset first because every Rows field is extended with +=; without this, the second call
        // that updateColorAndReload makes would list every entry twice.
        photoHtml = "";
        personName = "";
        personalTitle = "";
        phone = "";
        email = "";
        photoHtml = "";
        signHtml = "";
        address = "";
        qualifications = "";
        summaryHtml = "";
        pendingData = "";

        signNameHtml = "";
        summaryHtml = "";
        pendingData = "";
        signRowHtml = "";
        signRowHtml = "";
        headerHtml = "";
        personalExtraRows = "";
        personalExtraHtml = "";
        summaryHtml = "";
        coverLetterHtml = "";
        objectiveHtml = "";
        workHtml = "";
        workRows = "";
        projectHtml = "";
        projectRows = "";
        academicHtml = "";
        academicRows = "";
        skillsHtml = "";
        skillRows = "";
        strengthsHtml = "";
        strengthRows = "";
        interestsHtml = "";
        interestRows = "";
        industrialSection = "";
        industrialRows = "";
        inplantSection = "";
        inplantRows = "";
        achievementsHtml = "";
        achievementRows = "";
        cocurricularSection = "";
        cocurricularRows = "";
        extracurricularSection = "";
        extracurricularRows = "";
        hobbiesHtml = "";
        hobbyRows = "";
        referenceRows = "";
        referencesHtml = "";
        curricularHtml = "";
        industrialHtml = "";
        skillsHtml = "";
        phone = "";
        place = "";
        date = "";
        declarationHtml = "";
        date = "";
        place = "";
        jobRole = "";
        // The profile row holds the photo and signature values, which are placed straight into img
        // src attributes. Only the first matching row is read.
        Cursor profileCursor = database.rawQuery("select * from profile_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (profileCursor.getCount() > 0) {
            profileCursor.moveToFirst();
            String photoString = profileCursor.getString(profileCursor.getColumnIndex("photo"));
            Log.e("0000901", profileCursor.getString(profileCursor.getColumnIndex("photo")));
            String sign = profileCursor.getString(profileCursor.getColumnIndex("sign"));
            // The photo cell keeps its quarter-width column in every branch so the header layout
            // stays the same. An empty value, the literal text null, or photo_check being off all
            // give an empty cell; only a stored photo with photo_check on gives an image.
            if (photoString.equals("") || photoString.equals("null")) {
                photoHtml = "<div class='w3-quarter t3-profile1 w3-padding'>    </div>";
            } else if (preferences.getBoolean(this, "photo_check")) {
                photoHtml = "<div class='w3-quarter t3-profile1 w3-padding'>" +
                        "    <img class='t3-profile-image' src='" + photoString + "' id='image' alt='Avatar'></div>";
            } else {
                photoHtml = "<div class='w3-quarter t3-profile1 w3-padding'> </div>";
            }
            // The signature image appears only when a value is stored and sign_check is on.
            // Otherwise an empty cell spanning two columns keeps the table shape in both the cover
            // letter and the footer, which embed signHtml.
            if (!sign.equals("null") && !sign.equals("") && preferences.getBoolean(this, "sign_check")) {
                signHtml = "<td class='t3-signature' colspan='2'><img src='" + sign + "'></td>";
            } else {
                signHtml = "<td colspan='2'>  </td>";
            }
        } else {
            // With no profile row the photo cell is still emitted, while signHtml stays empty from
            // the reset above, so the signature cell is left out entirely.
            Log.e("0000901", "");
            photoHtml = "<div class='w3-quarter t3-profile1 w3-padding'> </div>";
        }
        profileCursor.close();

        // The personal row gives the name and contact values. headerHtml and personalExtraHtml are
        // built only when this row exists; with no row the page header shows the photo cell alone
        // and personName stays empty for the signature lines.
        Cursor personalCursor = database.rawQuery("select * from personal_info where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (personalCursor.getCount() > 0) {
            personalCursor.moveToFirst();
            personName = personalCursor.getString(personalCursor.getColumnIndex("name"));
            email = personalCursor.getString(personalCursor.getColumnIndex("email"));
            phone = personalCursor.getString(personalCursor.getColumnIndex("phone"));
            address = personalCursor.getString(personalCursor.getColumnIndex("address"));

            // The heading for the personal extras comes from the personal_title column of
            // title_table; a missing row or a null column leaves the heading empty.
            Cursor titleCursor = database.rawQuery("Select personal_title from title_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                    + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
            titleCursor.moveToFirst();
            if (titleCursor.getCount() > 0) {
                String title = titleCursor.getString(titleCursor.getColumnIndex("personal_title"));
                if (title != null) {
                    personalTitle = title;
                }
            }
            titleCursor.close();
            Log.e("addressss", address);
            // Each contact part is dropped when its value is empty. Phone and email share the
            // first table row, while the address gets its own row with colspan 3 so it spans the
            // cells beside its icon. For example, an empty email with a phone set gives one row
            // holding only the phone icon and phone number.
            String phoneString = phone.equals("") ? "" : "<td><i class='fa fa-mobile fa-fw w3-border'> </i></td><td>" + phone + "</td>";
            String emailString = email.equals("") ? "" : "<td><i class='fa fa-envelope fa-fw w3-border'> </i></td><td>" + email + "</td>";
            String addressString = address.equals("") ? "" : "<tr><td><i class='fa fa-map-marker fa-fw w3-border'> </i></td><td colspan=3>" + address + "</td></tr>";

            // Free-form title and value pairs attached to the personal section, matched by
            // table_name personal_info. Each pair becomes a paragraph with a bold title, in cursor
            // order, and the wrapping block is built only when at least one pair exists.
            Cursor extraCursor = database.rawQuery("select *from extra_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                    + "'" + " and table_name='personal_info'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
            if (extraCursor.getCount() > 0) {
                extraCursor.moveToFirst();
                for (int i = 0; i < extraCursor.getCount(); i++) {
                    personalExtraRows += "<p><b>" + extraCursor.getString(extraCursor.getColumnIndex("title")) + " : </b>" + extraCursor.getString(extraCursor.getColumnIndex("value")) + "</p>";
                    extraCursor.moveToNext();
                }
                personalExtraHtml =
                        "<div class='w3-padding-12 w3-row'>" +
                                "        <h6 class='t7-block_background w3-padding-tinysmall w3-margin-top-small w3-upper-case'><i class='fa fa-arrow-right fa-fw  w3-large w3-text-templete_color_1'></i>" + personalTitle + "</h6>" +
                                "        <div class='w3-container list'>" + personalExtraRows +
                                "        </div>" +
                                "    </div>";
            }
            extraCursor.close();
            String contactHtml =
                    "<table><tr>" + phoneString
                            + emailString + "</tr>" + addressString
                            + "</table>";
            // Name heading plus the contact table. Any br tags are stripped from the contact HTML
            // before it goes into the h6 element so the table is not broken by line breaks.
            headerHtml =
                    "<div class='w3-threequarter t3-right w3-container'>" +
                            "       <h2 class='w3-upper-case t3-profile-name w3-margin-bottom-0'>" + personName + "</h2>" +
                            "       <h6 class='t3-profile-address w3-margin-top-0'> " + contactHtml.replaceAll("<br>", "") + "</h6>" +
                            "   </div>";
        }
        personalCursor.close();

        // The name under the signature is shown only when sign_name_check is on. signRowHtml feeds
        // the cover letter table and signNameHtml feeds the footer; both use personName, so this
        // step must follow the personal query.
        if (preferences.getBoolean(this, "sign_name_check")) {

            signRowHtml = "<tr><td width='87%'></td><td class='w3-center'><h6>(" + personName + ")</h6></td></tr>";
            signNameHtml = "<h6 style='text-align: right;width: 95%;'>(" + personName + ")</h6>";
        } else {
            signRowHtml = "";
            signNameHtml = "";
        }

        // The cover letter is built only when a cover row exists and cover_check is on. Its local
        // date hides the date field, so the footer date is not affected. jobRole is still empty at
        // this point, so the role heading is written empty and filled in after the work query.
        Cursor coverLetterCursor = database.rawQuery("select * from cover_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (coverLetterCursor.getCount() > 0) {
            coverLetterCursor.moveToFirst();
            String date = coverLetterCursor.getString(coverLetterCursor.getColumnIndex("date"));
            String coverAddress = coverLetterCursor.getString(coverLetterCursor.getColumnIndex("address"));
            String body = coverLetterCursor.getString(coverLetterCursor.getColumnIndex("body"));
            if (preferences.getBoolean(this, "cover_check")) {
                // The contact line strips paragraph and br tags from the address so it stays on
                // one line. textColorHex sets the background colour of the top and bottom images,
                // so it must be set before this runs to take effect.
                coverLetterHtml = "<div class='w3-row cover-letter-full back-white'>" +
                        "           <img style='background-color:#" + textColorHex + ";' class='top-img t5-background-color' src='w3images/top.png'>" +
                        "           <div class='w3-row w3-container w3-cover-letter'>" +
                        "               <div class='w3-col w3-container w3-cover-letter-from'>" +
                        "                   <h2 class='w3-upper-case t5-profile-name margin-0'>" + personName + "</h2>" +
                        "                   <h4 class='w3-upper-case t5-profile-role margin-0'>" + jobRole + "</h4>" +
                        "                   <h6><span>" + phone + " | </span><span>" + email + "</span><br><span>" + address.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "") + "</span></h6>" +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-to'>" + coverAddress +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-date'>" +
                        "                   <h6 class='w3-upper-case margin-0'>" + date + "</h6>" +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-content'>" + body +
                        "                   <div class='w3-row'>" +
                        "                        <h6>" +
                        "                           <table>" +
                        "                               <tr><td width='100%'></td><td</td><td class='w3-center'>" + getResources().getString(R.string.sincerely) + "</td></tr>" +
                        "                               <tr><td width='87%'></td>" + signHtml + "</tr>" +
                        signRowHtml +
                        "                           </table>" +
                        "                        </h6>" +
                        "                   </div>" +
                        "               </div>" +
                        "           </div>" +
                        "           <img style='background-color:#" + textColorHex + ";' class='bottom-img w3-right t5-background-color' src='w3images/bottom.png'>" +
                        "       </div>";
            } else {
                coverLetterHtml = "";
            }
        }
        coverLetterCursor.close();

        // The objective row supplies the objective text, the declaration and the date and place
        // shown in the footer table by buildResumeHtml. With no row, date and place stay empty and
        // the footer shows empty values.
        Cursor objectiveCursor = database.rawQuery("select * from objective_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (objectiveCursor.getCount() > 0) {
            objectiveCursor.moveToFirst();
            String objective = objectiveCursor.getString(objectiveCursor.getColumnIndex("objective"));
            String declaration = objectiveCursor.getString(objectiveCursor.getColumnIndex("declaration"));
            date = objectiveCursor.getString(objectiveCursor.getColumnIndex("date"));
            place = objectiveCursor.getString(objectiveCursor.getColumnIndex("place"));
            String objectiveTitle = getResources().getString(R.string.objective_title);
            // An empty objective leaves objectiveHtml empty, which drops the objective section
            // from the page.
            if (objective.equals("")) {
            } else {
                objectiveHtml =
                        "<div class='w3-padding-12 w3-row'>" +
                                "        <h6 class='t7-block_background w3-padding-tinysmall w3-margin-top-small w3-upper-case'><i class='fa fa-arrow-right fa-fw  w3-large w3-text-templete_color_1'></i> " + objectiveTitle + "</h6>" +
                                "        <div class='w3-container list'>" +
                                "            <p>" + objective + "</p>" +
                                "        </div>" +
                                "    </div>";
            }

            String declarationTitle = getResources().getString(R.string.declaration);
            // An empty declaration likewise leaves declarationHtml empty and drops that section.
            if (declaration.equals("")) {
            } else {
                declarationHtml =
                        "<div class='w3-no-break w3-row'>" +
                                "     <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'><i class='fa fa-arrow-right fa-fw  w3-large w3-text-templete_color_1'></i> " + declarationTitle + "</h6>" +
                                "     <div class='w3-container'>" +
                                "         <h6>" + declaration + "</h6>" +
                                "     </div> </div>";
            }
        }
        // Each work row becomes one entry with organisation, designation, dates, an optional role
        // line and any extras. With no work rows, jobRole becomes Fresher so the cover letter
        // still shows a role.
        Cursor workCursor = database.rawQuery("select * from work_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (workCursor.getCount() > 0) {
            workCursor.moveToFirst();
            String workTitle = "";
            Cursor tilteCursor = database.rawQuery("Select work_title from title_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                    + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
            tilteCursor.moveToFirst();
            if (tilteCursor.getCount() > 0) {
                String title = tilteCursor.getString(tilteCursor.getColumnIndex("work_title"));
                if (title != null) {
                    workTitle = title;
                }
            }
            tilteCursor.close();
            // The loop steps once per row; moveToNext at the end of each pass advances to the next
            // row before the next read.
            for (int i = 0; i < workCursor.getCount(); i++) {
                int workId = workCursor.getInt(workCursor.getColumnIndex("work_id"));
                String dateOfJoin = workCursor.getString(workCursor.getColumnIndex("date_of_join"));
                String endingDate = workCursor.getString(workCursor.getColumnIndex("end_date"));
                String desgn = workCursor.getString(workCursor.getColumnIndex("designation"));
                String oraganisation = workCursor.getString(workCursor.getColumnIndex("organization"));
                String role = workCursor.getString(workCursor.getColumnIndex("role"));
                // Overwritten on every row, so the last row in cursor order wins. With rows for
                // two jobs read A then B, jobRole ends as the designation of B.
                jobRole = desgn;
                // profileCursor is reused here for the extras of this work row, matched by
                // table_name work_table and the row's work_id; each such cursor is closed before
                // the next row opens a new one.
                profileCursor = database.rawQuery("Select * from extra_table where profile_id='" + preferences.getString(this, "profile_id") + "' and " +
                        "table_name='work_table' and table_id='" + workId + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
                profileCursor.moveToFirst();
                String workRows1 = "";
                if (profileCursor.getCount() > 0) {
                    for (int j = 0; j < profileCursor.getCount(); j++) {
                        workRows1 += "<p class='w3-padding-left-20'><b>" +
                                profileCursor.getString(profileCursor.getColumnIndex("title")) + " : </b>" +
                                profileCursor.getString(profileCursor.getColumnIndex("value")) + "</p>";
                        profileCursor.moveToNext();
                    }
                }
                profileCursor.close();

                // The role line is left out when the role is an empty string.
                String roleString = role.equals("") || role.equals(null) ? ""
                        : "<p class='w3-padding-left-20 w3-margin-bottom-0 w3-margin-top-0'><b>" +
                                getResources().getString(R.string.wrk_role) + " : </b>" + role + "</p>";
                workRows +=

                        "<h6 class='w3-margin-bottom-0'><b>" + oraganisation + "</b></h6>" +
                                "           <p class='w3-padding-left-20 w3-margin-bottom-0 w3-margin-top-0'>" +
                                "<b>" + getResources().getString(R.string.designation_in) + " : </b>" + desgn + "</p>" +
                                "           <p class='w3-padding-left-20 w3-margin-bottom-0 w3-margin-top-0'>" + dateOfJoin + " - " + endingDate + "</p>" +
                                roleString + workRows1
                ;

                workCursor.moveToNext();
            }
            workHtml = "                <div class='w3-no-break w3-row'>" +
                    "                    <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'><i class='fa fa-arrow-right fa-fw  w3-large w3-text-templete_color_1'></i> " + workTitle + "</h6>" +
                    "                    <div class='w3-container list'>" + workRows +
                    "            </div>" +
                    "                </div>";
        } else {
            jobRole = "Fresher";
        }
        workCursor.close();
        // The cover letter was built with an empty role heading; this replaces that exact empty h4
        // with jobRole. When the cover letter is off, coverLetterHtml is empty and nothing
        // changes. The match depends on the class text being identical here and in the cover
        // letter markup.
        coverLetterHtml = coverLetterHtml.replace("t5-profile-role margin-0'></h4>", "t5-profile-role margin-0'>" + jobRole + "</h4>");

        // Projects follow the work pattern: a heading from title_table, then one entry per project
        // with description, duration, role, optional company and team size, and extras matched by
        // project_table and project_id.
        Cursor projectCursor = database.rawQuery("select * from project_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (projectCursor.getCount() > 0) {
            projectCursor.moveToFirst();
            String projectTitle = "";
            Cursor project_tile_cursor = database.rawQuery("Select project_title from title_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                    + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
            project_tile_cursor.moveToFirst();
            if (project_tile_cursor.getCount() > 0) {
                String title = project_tile_cursor.getString(project_tile_cursor.getColumnIndex("project_title"));
                if (title != null) {
                    projectTitle = title;
                }
            }
            project_tile_cursor.close();
            for (int i = 0; i < projectCursor.getCount(); i++) {
                int project_id = projectCursor.getInt(projectCursor.getColumnIndex("project_id"));
                String projTitle = projectCursor.getString(projectCursor.getColumnIndex("title"));
                String desc = projectCursor.getString(projectCursor.getColumnIndex("discription"));
                String dur = projectCursor.getString(projectCursor.getColumnIndex("duration"));
                String role = projectCursor.getString(projectCursor.getColumnIndex("role"));
                String size = projectCursor.getString(projectCursor.getColumnIndex("team_size"));
                String company = projectCursor.getString(projectCursor.getColumnIndex("company"));
                // The company line is dropped when the value is blank after trimming, so input
                // made only of spaces counts as empty.
                company = (company.trim().equals("") ? "" : "<p class='w3-padding-left-20 w3-margin-bottom-0 w3-margin-top-0'><b>" + getResources().getString(R.string.company) + " : </b>" + company + "</p>");
                // Team size gets the localized members word appended unless the value already
                // contains the text member. For example, 4 becomes the team size label followed by
                // 4 and the members word, while 4 members stays as typed; an empty value drops the
                // line in the next step.
                size = size.equals("") ? "" : (size.contains("member")) ? "<b>" + getResources().getString(R.string.team_size) + " : </b>" + size :
                        "<b>" + getResources().getString(R.string.team_size) + " : </b>" + size + " " + getResources().getString(R.string.members);
                size = (size.equals("")) ? "" : "<p class='w3-padding-left-20 w3-margin-bottom-0 w3-margin-top-0'>" + size + "</p>";
                profileCursor = database.rawQuery("Select * from extra_table where profile_id='" + preferences.getString(this, "profile_id") + "'" +
                        " and table_name='project_table' and table_id='" + project_id + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
                profileCursor.moveToFirst();
                String projectRows1 = "";
                if (profileCursor.getCount() > 0) {
                    for (int j = 0; j < profileCursor.getCount(); j++) {
                        projectRows1 += "<p class='w3-padding-left-20 w3-margin-bottom-0 w3-margin-top-0'><b>" +
                                profileCursor.getString(profileCursor.getColumnIndex("title")) + " : </b>" +
                                profileCursor.getString(profileCursor.getColumnIndex("value")) + "</p>";
                        profileCursor.moveToNext();
                    }

                }
                profileCursor.close();
                projectRows +=
                        "<h6 class='w3-margin-bottom-0'><b>" + projTitle + "</b></h6>" +
                                "             <p class='w3-padding-left-20 w3-margin-bottom-0 w3-margin-top-0'><b>" + getResources().getString(R.string.discription) + " : </b>" + desc + "</p>" +
                                "             <p class='w3-padding-left-20 w3-margin-bottom-0 w3-margin-top-0'><b>" + getResources().getString(R.string.duration) + " : </b>" + dur + "</p>" +
                                "             <p class='w3-padding-left-20 w3-margin-bottom-0 w3-margin-top-0'><b>" + getResources().getString(R.string.wrk_role) + " : </b>" + role + "</p>" +
                                company + size + projectRows1
                ;

                projectCursor.moveToNext();
            }
            projectHtml =
                    "<div class='w3-no-break w3-row'>" +
                            "    <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'><i class='fa fa-arrow-right fa-fw  w3-large w3-text-templete_color_1'></i> " + projectTitle + "</h6>" +
                            "    <div class='w3-container list'>" +
                            projectRows +
                            "    </div></div>";

        }
        projectCursor.close();

        // Each academic entry shows course and institute in one bold heading, then the percentage
        // in bold, the year line, and extras matched by academic_table and academic_id.
        Cursor academicCursor = database.rawQuery("select * from academic_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (academicCursor.getCount() > 0) {
            academicCursor.moveToFirst();
            String acadmicTitle = "";
            Cursor acad_tile_cursor = database.rawQuery("Select academic_title from title_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                    + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
            acad_tile_cursor.moveToFirst();
            if (acad_tile_cursor.getCount() > 0) {
                String title = acad_tile_cursor.getString(acad_tile_cursor.getColumnIndex("academic_title"));
                if (title != null) {
                    acadmicTitle = title;
                }
            }
            acad_tile_cursor.close();
            for (int i = 0; i < academicCursor.getCount(); i++) {
                int academic_id = academicCursor.getInt(academicCursor.getColumnIndex("academic_id"));
                String course = academicCursor.getString(academicCursor.getColumnIndex("course"));
                String institute = academicCursor.getString(academicCursor.getColumnIndex("institute"));
                String per = academicCursor.getString(academicCursor.getColumnIndex("percentage"));
                String yop = academicCursor.getString(academicCursor.getColumnIndex("yop"));

                profileCursor = database.rawQuery("Select * from extra_table where profile_id='" + preferences.getString(this, "profile_id") + "'" +
                        " and table_name='academic_table' and table_id='" + academic_id + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
                profileCursor.moveToFirst();
                String academicRows1 = "";
                if (profileCursor.getCount() > 0) {
                    for (int j = 0; j < profileCursor.getCount(); j++) {
                        academicRows1 += "<p class='w3-padding-left-20 w3-margin-bottom-0 w3-margin-top-0'><b>" +
                                profileCursor.getString(profileCursor.getColumnIndex("title")) + " : </b>" +
                                profileCursor.getString(profileCursor.getColumnIndex("value")) + "</p>";
                        profileCursor.moveToNext();
                    }
                }
                profileCursor.close();

                academicRows +=
                        "<h6 class='w3-margin-bottom-0'><b>" + course + ", " + institute + "</b></h6>" +
                                "            <p class='w3-padding-left-20 w3-margin-bottom-0 w3-margin-top-0'><b>" + per + "</b></p>" +
                                "            <p class='w3-padding-left-20 w3-margin-bottom-0 w3-margin-top-0'>" + yop + "</p>" + academicRows1
                ;


                academicCursor.moveToNext();
            }
            academicHtml =
                    "<div class='w3-no-break w3-row'>" +
                            "        <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'><i class='fa fa-arrow-right fa-fw  w3-large w3-text-templete_color_1'></i> " +
                            acadmicTitle + "</h6>" +
                            "        <div class='w3-container list'>" + academicRows +
                            "        </div>" +
                            "    </div>";

        }
        academicCursor.close();

        // Skills, strengths, interests, achievements and hobbies share one shape: a heading from
        // their own title_table column and each row as a plain h6 line. The block is built only
        // when the table has rows.
        Cursor skillCursor = database.rawQuery("select * from skill_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (skillCursor.getCount() > 0) {
            skillCursor.moveToFirst();
            String skillstitle = "";
            Cursor skill_tile_cursor = database.rawQuery("Select skill_title from title_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                    + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
            skill_tile_cursor.moveToFirst();
            if (skill_tile_cursor.getCount() > 0) {
                String title = skill_tile_cursor.getString(skill_tile_cursor.getColumnIndex("skill_title"));
                if (title != null) {
                    skillstitle = title;
                }
            }
            skill_tile_cursor.close();
            for (int i = 0; i < skillCursor.getCount(); i++) {
                String skillName = skillCursor.getString(skillCursor.getColumnIndex("skill"));
                skillRows += "<h6>" + skillName + "</h6>";
                skillCursor.moveToNext();
            }
            skillsHtml =
                    "<div class='w3-no-break w3-row'>" +
                            "    <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'><i class='fa fa-arrow-right fa-fw  w3-large w3-text-templete_color_1'></i> " + skillstitle + "</h6>" +
                            "    <div class='w3-container list'>" + skillRows +
                            "    </div></div>";
        }
        skillCursor.close();

        Cursor strengthCursor = database.rawQuery("select * from strength_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (strengthCursor.getCount() > 0) {
            strengthCursor.moveToFirst();
            String strengthtitle = "";
            Cursor strength_tile_cursor = database.rawQuery("Select strength_title from title_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                    + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
            strength_tile_cursor.moveToFirst();
            if (strength_tile_cursor.getCount() > 0) {
                String title = strength_tile_cursor.getString(strength_tile_cursor.getColumnIndex("strength_title"));
                if (title != null) {
                    strengthtitle = title;
                }
            }
            strength_tile_cursor.close();
            for (int i = 0; i < strengthCursor.getCount(); i++) {
                String strengthName = strengthCursor.getString(strengthCursor.getColumnIndex("strength"));
                strengthRows += "<h6>" + strengthName + "</h6>";
                strengthCursor.moveToNext();
            }
            strengthsHtml =
                    "<div class='w3-no-break w3-row'>" +
                            "       <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'><i class='fa fa-arrow-right fa-fw  w3-large w3-text-templete_color_1'></i> " + strengthtitle + "</h6>" +
                            "       <div class='w3-container list'>" + strengthRows +
                            "       </div>" +
                            "   </div>";
        }
        strengthCursor.close();

        Cursor interestCursor = database.rawQuery("select * from interest_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (interestCursor.getCount() > 0) {
            interestCursor.moveToFirst();
            String interesttitle = "";
            Cursor interest_tile_cursor = database.rawQuery("Select interest_title from title_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                    + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
            interest_tile_cursor.moveToFirst();
            if (interest_tile_cursor.getCount() > 0) {
                String title = interest_tile_cursor.getString(interest_tile_cursor.getColumnIndex("interest_title"));
                if (title != null) {
                    interesttitle = title;
                }
            }
            interest_tile_cursor.close();
            for (int i = 0; i < interestCursor.getCount(); i++) {
                String interestName = interestCursor.getString(interestCursor.getColumnIndex("interest"));
                interestRows += "<h6>" + interestName + "</h6>";
                interestCursor.moveToNext();
            }
            interestsHtml =
                    "<div class='w3-no-break w3-row'>" +
                            "    <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'><i class='fa fa-arrow-right fa-fw  w3-large w3-text-templete_color_1'></i> " + interesttitle + "</h6>" +
                            "    <div class='w3-container list'>" + interestRows +
                            "      </div>" +
                            "  </div>";
        }
        interestCursor.close();

        // Industrial and inplant rows are gathered separately, each with its own bold sub-heading
        // taken from title_table, and are then placed together under a single industrial heading.
        Cursor industrialCursor = database.rawQuery("select * from industrial_table where profile_id='" + preferences.getString(this, "profile_id") + "'" +
                " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        String industrial = "";
        if (industrialCursor.getCount() > 0) {
            industrialCursor.moveToFirst();
            String industrialTitle = "";
            Cursor industrialTitleCursor = database.rawQuery("Select industrial_title from title_table where profile_id='" + preferences.getString(this, "profile_id")
                    + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
            industrialTitleCursor.moveToFirst();
            if (industrialTitleCursor.getCount() > 0) {
                String title = industrialTitleCursor.getString(industrialTitleCursor.getColumnIndex("industrial_title"));
                if (title != null) {
                    industrialTitle = title;
                }
            }
            industrialTitleCursor.close();
            for (int i = 0; i < industrialCursor.getCount(); i++) {
                industrial = industrialCursor.getString(industrialCursor.getColumnIndex("industrial"));
                industrialRows += "<h6>" + industrial + "</h6>";
                industrialCursor.moveToNext();
            }
            industrialSection = "  <h5><b>" + industrialTitle + " : </b></h5>" + industrialRows;
        }
        String inplant = "";
        Cursor inplantCursor = database.rawQuery("select * from inplant_table where profile_id='" + preferences.getString(this, "profile_id") + "'" +
                " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (inplantCursor.getCount() > 0) {
            inplantCursor.moveToFirst();
            String inplantTitle = "";
            Cursor inplantTitleCursor = database.rawQuery("Select inplant_title from title_table where profile_id='" + preferences.getString(this, "profile_id")
                    + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
            inplantTitleCursor.moveToFirst();
            if (inplantTitleCursor.getCount() > 0) {
                String title = inplantTitleCursor.getString(inplantTitleCursor.getColumnIndex("inplant_title"));
                if (title != null) {
                    inplantTitle = title;
                }
            }
            inplantTitleCursor.close();
            for (int i = 0; i < inplantCursor.getCount(); i++) {
                inplant = inplantCursor.getString(inplantCursor.getColumnIndex("inplant"));
                inplantRows += "<h6>" + inplant + "</h6>";
                inplantCursor.moveToNext();
            }
            inplantSection = "  <h5><b>" + inplantTitle + " : </b></h5>" + inplantRows;

        }
        // The combined block appears when either table has rows; an empty half adds an empty
        // string. Both cursors are closed only after this check because their counts are read
        // here.
        if (industrialCursor.getCount() > 0 || inplantCursor.getCount() > 0) {

            industrialHtml =
                    "<div class='w3-no-break w3-row'>" +
                            "      <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'><i class='fa fa-arrow-right fa-fw  w3-large w3-text-templete_color_1'></i> " + getResources().getString(R.string.industrial_ex) + "</h6>" +
                            "      <div class='w3-container list'>" + industrialSection + inplantSection +
                            "      </div>" +
                            "  </div>";
        }
        industrialCursor.close();
        inplantCursor.close();
        // Achievements use the same list shape as skills, with their heading from the
        // achieve_title column.
        Cursor achievementCursor = database.rawQuery("select * from achievement_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (achievementCursor.getCount() > 0) {
            achievementCursor.moveToFirst();
            String achievetitle = "";
            Cursor achieve_tile_cursor = database.rawQuery("Select achieve_title from title_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                    + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
            achieve_tile_cursor.moveToFirst();
            if (achieve_tile_cursor.getCount() > 0) {
                String title = achieve_tile_cursor.getString(achieve_tile_cursor.getColumnIndex("achieve_title"));
                if (title != null) {
                    achievetitle = title;
                }
            }
            achieve_tile_cursor.close();
            for (int i = 0; i < achievementCursor.getCount(); i++) {
                String achievement = achievementCursor.getString(achievementCursor.getColumnIndex("achieve"));
                achievementRows += "<h6>" + achievement + "</h6>";
                achievementCursor.moveToNext();
            }
            achievementsHtml =
                    "<div class='w3-no-break w3-row'>" +
                            "    <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'><i class='fa fa-arrow-right fa-fw  w3-large w3-text-templete_color_1'></i> " + achievetitle + "</h6>" +
                            "    <div class='w3-container list'>" +
                            "                      " + achievementRows +
                            "    </div></div>";
        }
        achievementCursor.close();

        // Co-curricular and extra-curricular rows are gathered the same way as industrial and
        // inplant, each with a bold sub-heading, and are joined later under one curricular
        // heading.
        Cursor cocurricularCursor = database.rawQuery("select * from cocurricular_table where profile_id='" + preferences.getString(this, "profile_id") + "'" +
                " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (cocurricularCursor.getCount() > 0) {
            cocurricularCursor.moveToFirst();
            String cocurricularTitle = "";
            Cursor cocurricularTitleCursor = database.rawQuery("Select cocurricular_title from title_table where profile_id='" + preferences.getString(this, "profile_id")
                    + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
            cocurricularTitleCursor.moveToFirst();
            if (cocurricularTitleCursor.getCount() > 0) {
                String title = cocurricularTitleCursor.getString(cocurricularTitleCursor.getColumnIndex("cocurricular_title"));
                if (title != null) {
                    cocurricularTitle = title;
                }
            }
            cocurricularTitleCursor.close();
            for (int i = 0; i < cocurricularCursor.getCount(); i++) {
                String cocurricular = cocurricularCursor.getString(cocurricularCursor.getColumnIndex("cocurricular"));
                cocurricularRows += "<h6>" + cocurricular + "</h6>";
                cocurricularCursor.moveToNext();
            }
            cocurricularSection = "<h5><b>" + cocurricularTitle + " : </b></h5>" + cocurricularRows;

        }

        Cursor extracurricularCursor = database.rawQuery("select * from extracurricular_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (extracurricularCursor.getCount() > 0) {
            extracurricularCursor.moveToFirst();
            String extracurricularTitle = "";
            Cursor extracurricularTitleCursor = database.rawQuery("Select extracurricular_title from title_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                    + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
            extracurricularTitleCursor.moveToFirst();
            if (extracurricularTitleCursor.getCount() > 0) {
                String title = extracurricularTitleCursor.getString(extracurricularTitleCursor.getColumnIndex("extracurricular_title"));
                if (title != null) {
                    extracurricularTitle = title;
                }
            }
            extracurricularTitleCursor.close();
            for (int i = 0; i < extracurricularCursor.getCount(); i++) {
                String extracurricularName = extracurricularCursor.getString(extracurricularCursor.getColumnIndex("extracurricular"));
                extracurricularRows += "<h6>" + extracurricularName + "</h6>";
                extracurricularCursor.moveToNext();
            }
            extracurricularSection = " <h5><b>" + extracurricularTitle + " : </b></h5>" + extracurricularRows;

        }

        // The curricular block appears when either table has rows; both cursors stay open until
        // this check reads their counts.
        if (extracurricularCursor.getCount() > 0 || cocurricularCursor.getCount() > 0) {
            curricularHtml =
                    "<div class='w3-no-break w3-row'>" +
                            "         <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'><i class='fa fa-arrow-right fa-fw  w3-large w3-text-templete_color_1'></i> " + getResources().getString(R.string.curricular) + "</h6>" +
                            "         <div class='w3-container list'>" +
                            cocurricularSection + extracurricularSection +
                            "         </div>" +
                            "     </div>";

        }
        extracurricularCursor.close();
        cocurricularCursor.close();
        // Hobbies use the same list shape, with their heading from the hobbies_title column.
        Cursor hobbiesCursor = database.rawQuery("select * from hobbies_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (hobbiesCursor.getCount() > 0) {
            hobbiesCursor.moveToFirst();
            String hobbiestitle = "";
            Cursor hobbie_tile_cursor = database.rawQuery("Select hobbies_title from title_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                    + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
            hobbie_tile_cursor.moveToFirst();
            if (hobbie_tile_cursor.getCount() > 0) {
                String title = hobbie_tile_cursor.getString(hobbie_tile_cursor.getColumnIndex("hobbies_title"));
                if (title != null) {
                    hobbiestitle = title;
                }
            }
            hobbie_tile_cursor.close();
            for (int i = 0; i < hobbiesCursor.getCount(); i++) {
                String hobby = hobbiesCursor.getString(hobbiesCursor.getColumnIndex("hobbies"));
                hobbyRows += "<h6>" + hobby + "</h6>";
                hobbiesCursor.moveToNext();
            }
            hobbiesHtml =
                    "<div class='w3-no-break w3-row'>" +
                            "    <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'><i class='fa fa-arrow-right fa-fw  w3-large w3-text-templete_color_1'></i> " + hobbiestitle + "</h6>" +
                            "    <div class='w3-container list'>" +
                            hobbyRows +
                            "    </div></div>";
        }
        hobbiesCursor.close();

        // Each reference lists name, designation, organisation, email and phone in that order,
        // followed by extras matched by reference_table and reference_id.
        Cursor referenceCursor = database.rawQuery("select * from reference_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
        if (referenceCursor.getCount() > 0) {
            referenceCursor.moveToFirst();
            String referencetitle = "";
            Cursor reference_tile_cursor = database.rawQuery("Select reference_title from title_table where profile_id='" + preferences.getString(Format_10.this, "profile_id")
                    + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
            reference_tile_cursor.moveToFirst();
            if (reference_tile_cursor.getCount() > 0) {
                String title = reference_tile_cursor.getString(reference_tile_cursor.getColumnIndex("reference_title"));
                if (title != null) {
                    referencetitle = title;
                }
            }
            reference_tile_cursor.close();
            for (int i = 0; i < referenceCursor.getCount(); i++) {
                int refrenceId = referenceCursor.getInt(referenceCursor.getColumnIndex("reference_id"));
                String refName = referenceCursor.getString(referenceCursor.getColumnIndex("name"));
                String refDesgn = referenceCursor.getString(referenceCursor.getColumnIndex("designation"));
                String refOrg = referenceCursor.getString(referenceCursor.getColumnIndex("organization"));
                String refEmail = referenceCursor.getString(referenceCursor.getColumnIndex("email"));
                String refPhone = referenceCursor.getString(referenceCursor.getColumnIndex("phone"));

                profileCursor = database.rawQuery("Select * from extra_table where profile_id='" + preferences.getString(this, "profile_id") + "' and " +
                        "table_name='reference_table' and table_id='" + refrenceId + "'" + " and lang='" + preferences.getString(Format_10.this, "app_language") + "'", null);
                profileCursor.moveToFirst();
                String referenceRows1 = "";
                if (profileCursor.getCount() > 0) {
                    for (int j = 0; j < profileCursor.getCount(); j++) {
                        referenceRows1 += "<p class='w3-margin-top-0  w3-margin-bottom-0'><b>" +
                                profileCursor.getString(profileCursor.getColumnIndex("title")) + " : </b>" +
                                profileCursor.getString(profileCursor.getColumnIndex("value")) + "</p>";
                        profileCursor.moveToNext();
                    }
                }
                profileCursor.close();
                referenceRows +=
                        "<h5 class='w3-margin-bottom-0'><b>" + refName + "</b></h5>" +
                                "            <p class='w3-margin-top-0  w3-margin-bottom-0'>" + refDesgn + "</p>" +
                                "            <p class='w3-margin-top-0  w3-margin-bottom-0'>" + refOrg + "</p>" +
                                "            <p class='w3-margin-top-0  w3-margin-bottom-0'>" + refEmail + "</p>" +
                                "            <p class='w3-margin-top-0  w3-margin-bottom-0'>" + refPhone + "</p>" + referenceRows1
                ;


                referenceCursor.moveToNext();
            }
            referencesHtml =
                    "<div class='w3-no-break w3-row'>" +
                            "        <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'><i class='fa fa-arrow-right fa-fw  w3-large w3-text-templete_color_1'></i> " + referencetitle + "</h6>" +
                            "        <div class='w3-container list'>" +
                            referenceRows +
                            "        </div>" +
                            "    </div>";
        }
        referenceCursor.close();
    }

    /**
     * Sends the WebView's content to the system print flow as an A4 job named Resume. The job
     * state is read once, right after print returns, so a toast shows only if the job has already
     * completed or failed at that moment.
     */
    public void printWebView(WebView webView) {
        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter;
        printAdapter = webView.createPrintDocumentAdapter();
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
        PrintJob printJob = printManager.print("Resume", printAdapter, builder.build());
        if (printJob.isCompleted()) {
            Toast.makeText(getApplicationContext(), "success", Toast.LENGTH_LONG).show();
        } else if (printJob.isFailed()) {
            Toast.makeText(getApplicationContext(), "faild", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Switches both the default locale and this activity's resource configuration, so later
     * getResources().getString calls return the chosen language. Text already set on views keeps
     * its old language until it is set again.
     */
    public void setAppLocale(String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Opens the picker with colorRes as its starting colour and withAlpha passed through; the
     * choice is delivered to a Format10ColorListener built with this activity.
     */
    void showColorPicker(boolean withAlpha) {
        new ColorPickerDialog(Format_10.this, colorRes, withAlpha, new Format10ColorListener(this)).show();
    }

    /**
     * Maps the stored app_language name to a language code: English to en, the Tamil name to ta,
     * Portuguese to pt and the Hindi name to hi; any other value falls back to en. The same
     * preference also filters every query in loadResumeData, so the interface language and the
     * loaded data follow one setting.
     */
    public void applyLanguage() {

        if (preferences.getString(this, "app_language").equals("English")) {
            setAppLocale("en");
        } else if (preferences.getString(this, "app_language").equals("தமிழ்")) {
            setAppLocale("ta");
        } else if (preferences.getString(this, "app_language").equals("Portuguese")) {
            setAppLocale("pt");
        } else if (preferences.getString(this, "app_language").equals("हिन्दी")) {
            setAppLocale("hi");
        } else {
            setAppLocale("en");
        }
    }

    /**
     * Sets up the screen in order: views, language, database, WebView settings, guide, data load,
     * first render, then listeners and dialogs. applyLanguage must run before any string lookup,
     * and the database must be open before loadResumeData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty VM policy replaces the current one with no checks enabled, which includes the
        // check that throws when a file URI is passed to another app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(R.layout.preview_activity);
        webView = findViewById(R.id.webview);
        adsLayout = findViewById(R.id.ads_lay);
        saveCard = findViewById(R.id.save);
        generateText = findViewById(R.id.generat_txt);
        pickerButton = findViewById(R.id.picker);
        AppCompatTextView titleName = findViewById(R.id.title_name);
        printButton = findViewById(R.id.print);
        shareButton = findViewById(R.id.share);
        applyLanguage();
        titleName.setText(getResources().getString(R.string.functional) + "");
        database = openOrCreateDatabase("RESUME_MULTI_LANGUAGE", MODE_PRIVATE, null);
        // File access and JavaScript are turned on for the local page; wide viewport with overview
        // mode scales the page width to the screen, and the zoom settings let the user enlarge it.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setOnLongClickListener(new Format10LongClick(this));
        colorRes = R.color.colorPrimary;
        showGuideDialog();
        loadResumeData();
        File extStrDir = Environment.getExternalStorageDirectory();
        String file = extStrDir.getAbsolutePath();
        String html = "";
        // The page is built only when the key preference equals 9; any other value loads an empty
        // page. updateColorAndReload applies the same check.
        if (preferences.getInt(Format_10.this, "key") == 9) {
            html = buildResumeHtml();
        }
        // The base URL points at the app's assets folder, so relative links such as css/10.css and
        // w3images/top.png are read from assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
        saveCard.setOnClickListener(new Format10PermissionClick(this));
        printButton.setOnClickListener(new Format10SaveClick(this));
        shareButton.setOnClickListener(new Format10PermissionClickAlt(this));
        pickerButton.setOnClickListener(new Format10KeyTypeClick(this));
        // The colour dialog has a text row and a border row with separate listeners;
        // updateColorAndReload later reads the type preference to decide whether the text or the
        // background colour changes.
        colorDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        colorDialog.setContentView(R.layout.dialog_color_view);
        LinearLayout borderLayout = colorDialog.findViewById(R.id.border_lay);
        LinearLayout textLayout = colorDialog.findViewById(R.id.text_lay);
        textLayout.setOnClickListener(new Format10TextTypeClick(this));
        borderLayout.setOnClickListener(new Format10BgTypeClick(this));
        colorDialog.setCancelable(false);
        colorDialog.setCanceledOnTouchOutside(true);
        // The loading dialog is prepared here with the dialog_load layout; loadingBox is looked up
        // from it.
        loadDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadDialog.setContentView(R.layout.dialog_load);
        BoxLoaderView loadingBox = loadDialog.findViewById(R.id.boxer);
        loadDialog.setCancelable(false);
        loadDialog.setCanceledOnTouchOutside(true);

    }

    /**
     * Records the outcome of request 151 in permissiond: 1 when granted, 0 when denied while a
     * rationale may still be shown for the write-storage permission, and 2 when denied and the
     * system will no longer ask. checkStoragePermission reads the value 2 to choose its message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 151: {
                // An empty grantResults array, which the system delivers when the request is
                // interrupted, matches neither branch and leaves permissiond unchanged.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    preferences.putInt(this, "permissiond", 1);

                } else {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        //deny
                        if (shouldShowRequestPermissionRationale(permissions[0])) {
                            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                                preferences.putInt(this, "permissiond", 0);
                            }

                        } else {
                            //never ask
                            preferences.putInt(this, "permissiond", 2);

                        }
                    }
                }
            }
            break;
            default: {
                // Any other request code goes to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Refreshes the banner, sets the generate label from whether this profile's PDF already
     * exists, and re-applies the language. The path is built the same way as in createPdfFile; if
     * either changes, the label stops matching the saved file.
     */
    @Override
    public void onResume() {
        MainActivity.showPreloadedBanner(Format_10.this, adsLayout);
        String path = Environment.getExternalStorageDirectory().getPath() + "/Vendor/ResumeBrazil/"
                + preferences.getString(this, "profile_name") + "_"
                + getResources().getString(R.string.functional) + ".pdf";
        File file = new File(path);
        if (file.exists()) {
            generateText.setText("" + getResources().getString(R.string.regenerate) + "");
        } else {
            generateText.setText("" + getResources().getString(R.string.generate) + "");
        }
        // applyLanguage runs after the label is set, so the label uses the configuration from
        // before this call; a new language reaches its text on the next resume.
        applyLanguage();
        super.onResume();
    }


    /**
     * On API 23 and later, a granted WRITE_EXTERNAL_STORAGE sets permissiond to 1; otherwise a
     * dialog that back cannot cancel explains the need, and its OK button gets a PermissionOkClick
     * holding this activity and the dialog. Below API 23 permissions are granted at install, so 1
     * is stored directly.
     */
    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                preferences.putInt(this, "permissiond", 1);
            } else {
                final Dialog permission_dialog = new Dialog(this,
                        android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                permission_dialog.setContentView(R.layout.permission_dialog_layout);
                permission_dialog.setCancelable(false);
                TextView permission_ok = permission_dialog.findViewById(R.id.permission_ok);
                TextView permission_txt = permission_dialog.findViewById(R.id.txt);
                // The message depends on the stored state: the photo_set text when permissiond is
                // 2, and the photo_per text for any other value.
                permission_txt.setText("" + ((preferences.getInt(Format_10.this, "permissiond") == 2) ? getResources().getString(R.string.photo_set) : getResources().getString(R.string.photo_per)));
                permission_ok.setOnClickListener(new PermissionOkClick(this, permission_dialog));
                permission_dialog.show();
            }
        } else {
            preferences.putInt(this, "permissiond", 1);
        }
    }

    /**
     * Writes the current WebView contents to the PDF file. Format10WriteCallback runs once the
     * layout and write finish. When the file cannot be created, nothing is written and the user is
     * asked to try again.
     */
    public void savePdf() {
        try {
            File pdfFile = createPdfFile();
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
            PdfPrintHandler pdfPrintHandler = new PdfPrintHandler(getApplicationContext(), printAdapter, pdfFile);
            pdfPrintHandler.startLayout(new Format10WriteCallback(this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            // The catch reports through a new callback, so a failure to create the file reaches
            // the same onWriteFailed handling as a failure during writing.
            new Format10WriteCallback(this).onWriteFailed();
        }
    }

    /**
     * Writes the same file as savePdf, replacing any earlier export, but hands completion to
     * Format10ShareCallback. Both export the WebView's current content, and a failure to create
     * the file goes to that callback's onWriteFailed.
     */
    public void sharePdf() {
        try {
            File pdfFile = createPdfFile();
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
            PdfPrintHandler pdfPrintHandler = new PdfPrintHandler(getApplicationContext(), printAdapter, pdfFile);
            pdfPrintHandler.startLayout(new Format10ShareCallback(this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            new Format10ShareCallback(this).onWriteFailed();
        }
    }

    /**
     * Stores colorRes as a hex string for either the text or the background, chosen by the type
     * preference, then reloads the data and redraws the page. loadResumeData must run again
     * because textColorHex is written into coverLetterHtml when that fragment is built.
     */
    void updateColorAndReload() {
        String html = "";
        // the hex string of the colour without its alpha byte
        if (preferences.getString(this, "type").equals("text")) {
            // For example, colorRes 0xFF2196F3 formats as ff2196f3, and substring(2) leaves 2196f3
            // for use after a hash in CSS.
            textColorHex = String.format("%x", colorRes);
            textColorHex = textColorHex.substring(2);
        } else {
            backgroundColorHex = String.format("%x", colorRes);
            backgroundColorHex = backgroundColorHex.substring(2);
        }
        loadResumeData();
        if (preferences.getInt(Format_10.this, "key") == 9) {
            html = buildResumeHtml();
        }
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);

    }


    /**
     * Joins the fragments from loadResumeData into one HTML page in a fixed order: cover letter,
     * photo and header, then objective, academic, work, project, interests, skills, industrial,
     * achievements, curricular, strengths, hobbies, personal extras, references and declaration,
     * followed by a footer table with date, place and signature. It only reads fields, so before
     * any load the unset fields are concatenated as the text null.
     */
    public String buildResumeHtml() {
        String fullhtml = "<!DOCTYPE html>" +
                "<html>" +
                "    <title>Acmesoft - Resume Template 10</title>" +
                "    <meta charset='UTF-8'>" +
                "    <link rel='stylesheet' href='css/10.css'>" +
                "    <link rel='stylesheet' href='css/font-awesome.min.css'>" +
                "    <style>" +
                "        @page { size: A4 portrait;margin: 7.5mm 2.5mm 7.5mm 7.5mm;" +
                "cover-letter {" +
                "page-break-after: always;" +
                "}" +
                "}" +
                "    </style>" +
                "    <body class='w3-templete_background'>" +
                "        <div class='w3-content' style='max-width:1400px;'>" +
                coverLetterHtml +
                "            <div class='w3-no-break w3-row w3-container'>" +
                "                " + photoHtml + headerHtml +
                "            </div>" +
                "            <div class='w3-row w3-container'>" +
                objectiveHtml +
                academicHtml +
                workHtml +
                projectHtml +
                interestsHtml +
                skillsHtml +
                industrialHtml +
                achievementsHtml +
                curricularHtml +
                strengthsHtml +
                hobbiesHtml +
                personalExtraHtml +
                referencesHtml +
                declarationHtml +
                "                <div class='w3-row'>" +
                "                    <div class='w3-container'>" +
                "                                <h6>" +
                "                                    <table>" +
                "                                        <tr><td width='7%'>"+getResources().getString(R.string.date_title)+"</td><td width='1%'> : </td><td width='84.5%'>" + date + "</td><td>"+getResources().getString(R.string.sign)+",</td></tr>" +
                "                                        <tr><td width='7%'>"+getResources().getString(R.string.Place)+"</td><td  width='1%'> : </td><td width='80%'>" + place + "</td>" + signHtml + "</tr>" +
                "                                       " +
                "                                    </table>" +
                "                                </h6>" +
                signNameHtml +
                "                         </div>" +
                "                </div>" +
                "            </div>" +

                "        </div>" +

                "        <script>" +
                "        </script>" +
                "    </body>" +
                "</html>";
        // The finished page is returned as one string; callers pass it to loadDataWithBaseURL with
        // the assets folder as base.
        return fullhtml;
    }

}
