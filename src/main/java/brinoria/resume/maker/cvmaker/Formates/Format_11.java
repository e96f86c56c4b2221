/*
 * Renders one resume layout as an HTML page inside a WebView and turns that page into a PDF file
 * or a print job. onCreate binds the views, applies the saved language and opens the local SQLite
 * database. It then calls loadResumeSections, which reads the current profile's rows for that
 * language into HTML fragment fields, and buildHtml, which joins those fragments into one page
 * loaded against the app's asset folder. The fragment fields are state shared by both methods, and
 * every rebuild resets them, refills them and then renders. Button taps, color picks and PDF
 * results are handed to separate listener and callback objects that are constructed with this
 * activity.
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
import brinoria.resume.maker.cvmaker.guide.DelayTask;
import brinoria.resume.maker.cvmaker.guide.GuideSequence;
import brinoria.resume.maker.cvmaker.guide.PromptItem;

/**
 * Activity that holds every part of the resume as a String field. loadResumeSections fills these
 * fields and buildHtml only reads them, so whenever the page is redrawn the two must run in that
 * order.
 */
public class Format_11 extends AppCompatActivity {

    /**
     * Builds the output folder under the external storage root and creates it, along with any
     * missing parent folders, on first use. createPdfFile writes into it, and onResume rebuilds
     * the same path by hand, so a change to the folder must be made in both places.
     */
    public static File getResumeDir() {
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/Vendor/ResumeBrazil");
        System.out.println("dir==1" + file);
        if (!file.exists())
            file.mkdirs();
        return file;
    }

    /**
     * The preview surface. The same WebView is shown on screen and handed to the print framework,
     * so a PDF reflects whatever HTML was last loaded into it.
     */
    WebView webView;
    LinearLayout adsLayout;
    /**
     * Preference helper. The profile_id and app_language values read through it scope the database
     * queries, and flags such as photo_check, sign_check, sign_name_check and cover_check switch
     * parts of the page on or off.
     */
    PrefsHelper prefs = new PrefsHelper();
    /**
     * Opened in onCreate. loadResumeSections queries it, so that method must not run before the
     * database is opened.
     */
    SQLiteDatabase database;


    /**
     * Queues a one-step guide that highlights the save button after a 500 ms delay. The sequence
     * is created with previewTag as its key. It targets saveCard, which therefore must already be
     * bound, and that is why onCreate calls this method only after its findViewById calls.
     */
    private void showGuideDialog() {

        DelayTask task = new DelayTask();
        task.setDelay(500);
        GuideSequence seq = new GuideSequence(this, previewTag);
        seq.setConfig(task);

        Typeface tf = Typeface.createFromAsset(getAssets(), "Chunkfive.otf");
        PromptItem.GuideBuilder builder = new PromptItem.GuideBuilder(this);
        builder.setTarget(saveCard);
        builder.setDismissText("" + getResources().getString(R.string.ok));
        builder.setContentText("" + getResources().getString(R.string.guide_gen));
        builder.withRectangleShape();
        builder.setMaskColor(getResources().getColor(R.color.red));
        builder.setDismissTextColor(getResources().getColor(R.color.colorAccent));
        builder.setTypeface(tf);


        seq.addItem(builder.build());
        seq.start();
    }

    /**
     * Key passed to GuideSequence. Because it is static, every instance of this screen uses the
     * same key.
     */
    static String previewTag = "PREVIEW";

    /**
     * Names the file as the profile name, an underscore, the localized template label and then
     * .pdf, so profile A with label L gives A_L.pdf. Any existing file with that name is deleted
     * and an empty one is created, so each generation replaces the last one. onResume checks for
     * this same name to choose between the generate and regenerate labels.
     */
    private File createPdfFile() throws IOException {
        pdfFileName = prefs.getString(this, "profile_name") + "_" + getResources().getString(R.string.perfect) + ".pdf";

        File dir = getResumeDir();
        System.out.println("dir==" + dir);
        File file = new File(dir, pdfFileName);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        return file;
    }

    /**
     * Both dialogs are created once in onCreate with a full-screen translucent theme and are then
     * reused.
     */
    Dialog colorDialog, loadingDialog;
    TextView generateText;
    CardView saveCard;
    ImageView pickerImage, printImage, shareImage;

    /**
     * HTML fragments and raw values produced by loadResumeSections. buildHtml concatenates every
     * fragment without any check, so an empty string is how a section is left out of the page.
     */
    String fullName, phoneText, emailText, addressText, photoHtml, signatureHtml, coverLetterHtml, designation;
    /**
     * Each Rows field grows by one entry per database row, and the matching Html field wraps it
     * under the section heading. The wrapper is built only when that section's table returns rows.
     */
    String headerHtml, objectiveHtml, declarationHtml, workRows, workHtml, projectHtml, projectRows, academicHtml, academicRows, skillsHtml, skillRows, strengthsHtml, strengthRows, interestsHtml, interestRows;
    String industrialRows, industrialPartHtml, inplantRows, inplantHtml, industrialExHtml, achievementRows, achievementsHtml, cocurricularHtml, cocurricularRows, extracurricularHtml, extracurricularRows, curricularHtml;
    /**
     * placeValue and dateText come from the objective row and fill the date and place lines at the
     * foot of the resume.
     */
    String hobbiesHtml, hobbyRows, extraInfoHtml, placeValue, dateText, signNameBlock, personalExtraRows, emptyText, referencesHtml, referenceRows;
    String pdfFileName;
    String pendingHtml, pendingText;
    String signNameRow;

    /**
     * Set in onCreate to the primary color resource id itself, not the resolved color value, and
     * passed to the color picker as its starting value. updateColorAndReload formats this field as
     * hex.
     */
    int colorRes;
    /**
     * Hex strings without a leading '#'. textColorHex is placed into the background style of the
     * cover letter's top and bottom images.
     */
    String colorHex, textColorHex;
    String personalTitle;

    /**
     * Reads every section of the current profile in the current language and turns each one into
     * an HTML fragment field. All fields are reset first because the Rows fields grow by
     * appending; without the reset, a second call such as the one updateColorAndReload makes would
     * list every entry twice. The sections are independent of each other, except that the
     * signature and signed-name fragments must exist before the cover letter embeds them.
     */
    private void loadResumeSections() {
        fullName = "";
        signNameRow = "";
        signNameBlock = "";
        photoHtml = "";
        signatureHtml = "";
        emailText = "";
        phoneText = "";
        pendingHtml = "";
        pendingText = "";
        emptyText = "";
        addressText = "";
        coverLetterHtml = "";
        personalTitle = "";
        headerHtml = "";
        personalExtraRows = "";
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
        industrialPartHtml = "";
        industrialRows = "";
        inplantHtml = "";
        inplantRows = "";
        achievementsHtml = "";
        achievementRows = "";
        cocurricularHtml = "";
        cocurricularRows = "";
        extracurricularHtml = "";
        extracurricularRows = "";
        hobbiesHtml = "";
        hobbyRows = "";
        declarationHtml = "";
        placeValue = "";
        dateText = "";
        extraInfoHtml = "";
        industrialExHtml = "";
        curricularHtml = "";
        referencesHtml = "";
        referenceRows = "";
        designation = "";
        // The profile row supplies the photo and signature paths. Every query in this method
        // filters on the stored profile_id and app_language values, so changing either one shows a
        // different set of data.
        Cursor profile_table = database.rawQuery("select * from profile_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        if (profile_table.getCount() > 0) {
            profile_table.moveToFirst();


            String profile_image = profile_table.getString(profile_table.getColumnIndex("photo"));

            Log.e("0000901", profile_table.getString(profile_table.getColumnIndex("photo")));

            String sign = profile_table.getString(profile_table.getColumnIndex("sign"));

            // The stored photo is used only when it is non-empty, is not the literal text "null",
            // and photo_check is on. Every other case falls back to man.png, which resolves
            // against the asset base URL the page is loaded with.
            if (!profile_image.equals("") && !profile_image.equals("null")) {
                if (prefs.getBoolean(Format_11.this, "photo_check")) {
                    photoHtml = " <div class='w3-quarter t3-profile1 w3-padding'>     <img class='t3-profile-image' src='" + profile_image + "' id='image' alt='Avatar'></div>";
                } else {
                    photoHtml = " <div class='w3-quarter t3-profile1 w3-padding'>     <img class='t3-profile-image' src='" + "man.png" + "' id='image' alt='Avatar'></div>";
                }
            } else {
                photoHtml = " <div class='w3-quarter t3-profile1 w3-padding'>     <img class='t3-profile-image' src='" + "man.png" + "' id='image' alt='Avatar'></div>";
            }
            // An empty two-column cell keeps the signature row's layout intact when there is no
            // signature or when sign_check is off.
            if (sign.equals("null") || sign.equals("") || !prefs.getBoolean(Format_11.this, "sign_check")) {
                signatureHtml = "<td colspan='2'>  </td>";
            } else {
                signatureHtml = "<td class='t3-signature' colspan='2'><img src='" + sign + "'></td>";
            }

        } else {
            Log.e("0000901", "man.png");

            // Without a profile row, the fallback picture uses the smaller image class, and
            // signatureHtml stays empty from the reset at the top of the method.
            photoHtml = "<div class='w3-quarter t3-profile1 w3-padding'>    <img class='t3-profile-smallimage' src='" + "man.png" + "' id='image' alt='Avatar'></div>";
        }
        profile_table.close();
        // Personal details feed the header. When no row exists, the header, the contact table and
        // the extra personal section all stay empty.
        Cursor personal_info = database.rawQuery("select * from personal_info where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        if (personal_info.getCount() > 0) {
            personal_info.moveToFirst();
            fullName = personal_info.getString(personal_info.getColumnIndex("name"));
            emailText = personal_info.getString(personal_info.getColumnIndex("email"));
            phoneText = personal_info.getString(personal_info.getColumnIndex("phone"));
            addressText = personal_info.getString(personal_info.getColumnIndex("address"));

            // Reads the user-editable heading for the extra personal section; a missing row or a
            // null value leaves it empty. Each section below repeats this lookup pattern, each
            // reading its own column of title_table.
            Cursor title = database.rawQuery("Select personal_title from title_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
            title.moveToFirst();
            if (title.getCount() > 0) {
                String tit = title.getString(title.getColumnIndex("personal_title"));
                if (tit != null)
                    personalTitle = tit;
            }
            title.close();
            Log.e("addressss", addressText);
            String mobile = "";
            String email = "";
            String loc = "";
            // Each contact item is included only when its text is non-empty. Phone and email share
            // one table row, while the address gets a row of its own spanning three columns, so
            // when only an address is present the first row stays empty.
            if (!phoneText.equals("")) {
                mobile = "<td><i class='fa fa-mobile fa-fw w3-border'> </i></td>" +
                        "<td>" + phoneText + "</td>";
            }
            if (!emailText.equals("")) {
                email = "<td><i class='fa fa-envelope fa-fw w3-border'> </i></td>" +
                        "<td>" + emailText + "</td>";
            }
            if (!addressText.equals("")) {
                loc = "<tr><td><i class='fa fa-map-marker fa-fw w3-border'> </i></td>" +
                        "<td colspan=3>" + addressText + "</td></tr>";
            }
            String contact = "<table><tr>" + mobile + email + "</tr>" + loc + "</table>";
            // Extra fields for the personal section are stored in extra_table under table_name
            // personal_info. The loop walks them in cursor order and turns each into a bold "title
            // : value" paragraph.
            Cursor extra_tab = database.rawQuery("select *from extra_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and table_name='personal_info' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
            if (extra_tab.getCount() > 0) {
                extra_tab.moveToFirst();
                for (int i = 0; i < extra_tab.getCount(); i++) {
                    String extra_title = extra_tab.getString(extra_tab.getColumnIndex("title"));
                    String extra_value = extra_tab.getString(extra_tab.getColumnIndex("value"));
                    personalExtraRows = personalExtraRows + "<p><b>" + extra_title + " : </b>" + extra_value + "</p>";

                    extra_tab.moveToNext();
                }
                // The extra section, headed by personalTitle, is produced only when at least one
                // extra field exists.
                extraInfoHtml = "<div class='w3-padding-12 w3-row w3-brdr-lft w3-margin-bottom'>" +
                        "        <h6 class='t7-block_background w3-padding-tinysmall  w3-upper-case'>" + personalTitle + "</h6>" +
                        "        <div class='w3-container'>" +
                        personalExtraRows +
                        "        </div>" +
                        "    </div>";
            }
            extra_tab.close();
            // Line breaks are removed from the contact markup so the address does not break onto
            // new lines inside the header.
            headerHtml = "<div class='w3-threequarter t3-right w3-container'>" +
                    "       <h2 class='w3-upper-case t3-profile-name w3-margin-bottom-0'>" + fullName + "</h2>" +
                    "       <h6 class='t3-profile-address w3-margin-top-0'> " + contact.replaceAll("<br>", "") + "</h6>" +
                    "   </div>";
        }
        personal_info.close();

        // Relies on fullName from the block above. signNameRow is a table row that goes under the
        // cover letter's signature, while signNameBlock is a right-aligned heading placed under
        // the resume's footer table.
        if (prefs.getBoolean(this, "sign_name_check")) {
            signNameRow = "<tr><td width='87%'></td><td class='w3-center'><h6>(" + fullName + ")</h6></td></tr>";
            signNameBlock = "<h6 style='text-align: right;width: 95%;'>(" + fullName + ")</h6>";
        } else {
            signNameRow = "";
            signNameBlock = "";
        }

        // The cover letter's date, address and body are read whenever a row exists, but the letter
        // is rendered only when cover_check is on. It reuses the personal fields, signatureHtml
        // and signNameRow computed above.
        Cursor cover_table = database.rawQuery("select * from cover_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        if (cover_table.getCount() > 0) {
            cover_table.moveToFirst();

            String date = cover_table.getString(cover_table.getColumnIndex("date"));
            String address = cover_table.getString(cover_table.getColumnIndex("address"));
            String body = cover_table.getString(cover_table.getColumnIndex("body"));

            if (prefs.getBoolean(Format_11.this, "cover_check")) {

                // Paragraph tags and line breaks are removed from the address so it fits on the
                // single contact line under the name, after the phone and email separated by a
                // bar.
                coverLetterHtml = "<div class='w3-row cover-letter-full back-white'>" +
                        "           <img style='background-color:#" + textColorHex + ";' class='top-img t5-background-color' src='w3images/top.png'>" +
                        "           <div class='w3-row w3-container w3-cover-letter'>" +
                        "               <div class='w3-col w3-container w3-cover-letter-from'>" +
                        "                   <h2 class='w3-upper-case t5-profile-name margin-0'>" + fullName + "</h2>" +
                        "                   <h6><span>" + phoneText + " | </span><span>" + emailText + "</span><br><span>" + addressText.replaceAll("<p dir='ltr'>", "").replaceAll("</p>", "").replaceAll("<br>", "") + "</span></h6>" +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-to'>" + address + "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-date'>" +
                        "                   <h6 class='w3-upper-case margin-0'>" + date + "</h6>" +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-content'>" + body +
                        "                   <div class='w3-row'>" +
                        "                        <h6>" +
                        "                           <table>" +
                        "                               <tr><td width='100%'></td><td</td><td class='w3-center'>" + getResources().getString(R.string.sincerely) + "</td></tr>" +
                        "                               <tr><td width='87%'></td>" + signatureHtml + "</tr>" + signNameRow +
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

// CoverLetter End

        Cursor objective_table = database.rawQuery("select * from objective_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        // The objective row also supplies the footer's date and place, which are set even when the
        // objective and declaration texts are empty. Each of those two sections is built only when
        // its own text is non-empty.
        if (objective_table.getCount() > 0) {
            objective_table.moveToFirst();

            String objective = objective_table.getString(objective_table.getColumnIndex("objective"));
            String declaration = objective_table.getString(objective_table.getColumnIndex("declaration"));
            dateText = objective_table.getString(objective_table.getColumnIndex("date"));
            placeValue = objective_table.getString(objective_table.getColumnIndex("place"));
            if (!objective.equals("")) {
                objectiveHtml = "<div class='w3-padding-12 w3-row w3-brdr-lft w3-margin-bottom'>" +
                        "        <h6 class='t7-block_background w3-padding-tinysmall  w3-upper-case'>" + getResources().getString(R.string.objective_title) + "</h6>" +
                        "        <div class='w3-container'>" +
                        "            <p>" + objective + "</p>" +
                        "        </div>" +
                        "    </div>";
            }
            if (!declaration.equals("")) {
                declarationHtml = "<div class='w3-no-break w3-row w3-brdr-lft w3-margin-bottom'>" +
                        "    <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + getResources().getString(R.string.declaration) + "</h6>" +
                        "    <div class='w3-container'>" +
                        "        <h6>" + declaration + "</h6>" +
                        "    </div>" +
                        "</div>";
            }

        }

// DECLARATION  End

        Cursor work_table = database.rawQuery("select * from work_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        // After the loop, designation holds the last row's designation, because each pass
        // overwrites it. When there are no work rows it is set to Fresher instead.
        if (work_table.getCount() > 0) {
            work_table.moveToFirst();
            Cursor title = database.rawQuery("Select work_title from title_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
            title.moveToFirst();
            String wrk_title = "";
            if (title.getCount() > 0) {
                String tit = title.getString(title.getColumnIndex("work_title"));
                if (tit != null)
                    wrk_title = tit;
            } else wrk_title = "";
            title.close();
            // For each job the output is the organization as a heading, then a line reading
            // "designation, start - end", an optional role line, and finally the extra fields
            // whose table_name is work_table and whose table_id equals work_id. For designation D
            // with dates S and E, the line reads "D, S - E".
            for (int i = 0; i < work_table.getCount(); i++) {
                int w_id = work_table.getInt(work_table.getColumnIndex("work_id"));
                String date_of_join = work_table.getString(work_table.getColumnIndex("date_of_join"));
                String end_date = work_table.getString(work_table.getColumnIndex("end_date"));
                String designation_work = work_table.getString(work_table.getColumnIndex("designation"));
                String organiation = work_table.getString(work_table.getColumnIndex("organization"));
                String role = work_table.getString(work_table.getColumnIndex("role"));
                designation = designation_work;

                Cursor extra_tab = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and table_name='work_table' and table_id='" + w_id + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
                extra_tab.moveToFirst();
                String extra_rows = "";
                if (extra_tab.getCount() > 0) {
                    for (int t = 0; t < extra_tab.getCount(); t++) {
                        String extra_title = extra_tab.getString(extra_tab.getColumnIndex("title"));
                        String extra_value = extra_tab.getString(extra_tab.getColumnIndex("value"));

                        extra_rows = extra_rows + "<p class='w3-margin-top-0'><b>" + extra_title + " : </b>" + extra_value + "</p>";
                        extra_tab.moveToNext();
                    }
                }
                extra_tab.close();
                String role_row = "";
                // The role line is added only when the role text is non-empty.
                if (!role.equals("") && !role.equals(null)) {
                    role_row = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.wrk_role) + " : </b>" + role + "</p>";
                }

                workRows = workRows + "<h6 class='w3-margin-bottom-2'><b>" + organiation + "</b></h6>" +
                        "             <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.designation_in) + " : </b><b>" + designation_work + ", " + date_of_join + " - " + end_date + "</b></p>" +
                        "                        " + role_row +
                        extra_rows;


                work_table.moveToNext();
            }
            // Wraps all job entries in one block under the heading read from title_table. That
            // heading is empty when title_table has no row for this profile.
            workHtml = "<div class='w3-no-break w3-row w3-brdr-lft w3-margin-bottom'>" +
                    "         <h6 class='t7-block_background w3-padding-tinysmall  w3-upper-case'>" + wrk_title + "</h6>" +
                    "         <div class='w3-container'>" +
                    workRows +
                    "         </div>" +
                    "     </div>";

        } else {
            designation = "Fresher";
        }
        work_table.close();
        // Work_table END

        Cursor project_table = database.rawQuery("select * from project_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        // Each project lists its title, then its description, then its duration with the team size
        // on the same line, then its role and company, and finally its own extra fields.
        if (project_table.getCount() > 0) {
            project_table.moveToFirst();
            Cursor title = database.rawQuery("Select project_title from title_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
            title.moveToFirst();
            String pee_title = "";
            if (title.getCount() > 0) {
                String tit = title.getString(title.getColumnIndex("project_title"));
                if (tit != null)
                    pee_title = tit;
            } else pee_title = "";
            title.close();

            for (int i = 0; i < project_table.getCount(); i++) {
                int pid = project_table.getInt(project_table.getColumnIndex("project_id"));
                String title_pee = project_table.getString(project_table.getColumnIndex("title"));
                String discription = project_table.getString(project_table.getColumnIndex("discription"));
                String durationm = project_table.getString(project_table.getColumnIndex("duration"));
                String roe = project_table.getString(project_table.getColumnIndex("role"));
                String team = project_table.getString(project_table.getColumnIndex("team_size"));
                String comp = project_table.getString(project_table.getColumnIndex("company"));
                String compy = comp;
                // A company that is blank after trimming is written out as its raw value instead
                // of as a labelled line.
                if (!comp.trim().equals("")) {
                    compy = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.company) + " : </b>" + comp + "</p>";
                }
                String team_scale = "";
                // Team size is added only when it is non-empty. If the text already contains
                // "member" it is shown as it is; otherwise the localized members word is appended,
                // so 4 becomes "4 " followed by that word.
                if (!team.equals("")) {
                    if (team.contains("member")) {
                        team_scale = "<b>" + getResources().getString(R.string.team_size) + " : </b>" + team;
                    } else {
                        team_scale = "<b>" + getResources().getString(R.string.team_size) + " : </b>" + team + " " + getResources().getString(R.string.members);
                    }
                    team_scale = "<p class='w3-margin-top-0 w3-margin-bottom-0'>" + team_scale + "</p>";
                }

                // Extra fields for a project are matched by table_name project_table and by the
                // row's project_id.
                Cursor extra_tab = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and table_name='project_table' and table_id='" + pid + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
                extra_tab.moveToFirst();
                String extra_rows = "";
                if (extra_tab.getCount() > 0) {
                    for (int t = 0; t < extra_tab.getCount(); t++) {
                        String extra_title = extra_tab.getString(extra_tab.getColumnIndex("title"));
                        String extra_value = extra_tab.getString(extra_tab.getColumnIndex("value"));
                        extra_rows = extra_rows + "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + extra_title + " : </b>" + extra_value + "</p>";

                        extra_tab.moveToNext();
                    }
                }
                extra_tab.close();


                projectRows = projectRows + "<h6 class='w3-margin-bottom-2'><b>" + title_pee + "</b></h6>" +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.discription) + " : </b>" + discription + "</p>" +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.duration) + " : </b>" + durationm + " &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + team_scale +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.wrk_role) + " : </b>" + roe + "</p>" +
                        compy +
                        extra_rows;

                project_table.moveToNext();
            }
            projectHtml = "  <div class='w3-no-break w3-row w3-brdr-lft w3-margin-bottom'>" +
                    "      <h6 class='t7-block_background w3-padding-tinysmall  w3-upper-case'>" + pee_title + "</h6>" +
                    "      <div class='w3-container'>" +
                    projectRows +
                    "      </div>" +
                    "  </div>";

        }
        project_table.close();
        // PROJECT_TABLE END

        Cursor academic_table = database.rawQuery("select * from academic_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        // Each academic entry shows the course as a heading and "institute, percentage, year" on
        // the next line, followed by extra fields keyed by academic_id.
        if (academic_table.getCount() > 0) {
            academic_table.moveToFirst();

            Cursor title = database.rawQuery("Select academic_title from title_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
            title.moveToFirst();
            String eductaionTitle = "";
            if (title.getCount() > 0) {
                String tit = title.getString(title.getColumnIndex("academic_title"));
                if (tit != null)
                    eductaionTitle = tit;
            } else eductaionTitle = "";
            title.close();

            for (int i = 0; i < academic_table.getCount(); i++) {
                int academic_id = academic_table.getInt(academic_table.getColumnIndex("academic_id"));
                String course = academic_table.getString(academic_table.getColumnIndex("course"));
                String institute = academic_table.getString(academic_table.getColumnIndex("institute"));
                String percentage = academic_table.getString(academic_table.getColumnIndex("percentage"));
                String yop = academic_table.getString(academic_table.getColumnIndex("yop"));

                Cursor extra_tab = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and table_name='academic_table' and table_id='" + academic_id + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
                extra_tab.moveToFirst();
                String extra_rows = "";
                if (extra_tab.getCount() > 0) {
                    for (int t = 0; t < extra_tab.getCount(); t++) {
                        String extra_title = extra_tab.getString(extra_tab.getColumnIndex("title"));
                        String extra_value = extra_tab.getString(extra_tab.getColumnIndex("value"));

                        extra_rows = extra_rows + "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + extra_title + " : </b>" + extra_value + "</b></p>";

                        extra_tab.moveToNext();
                    }
                }
                extra_tab.close();

                academicRows = academicRows + "<h6 class='w3-margin-bottom-2'><b>" + course + "</b></h6>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + institute + ",<b> " + percentage + "</b>,<b> " + yop + "</b></p>" +
                        extra_rows;

                academic_table.moveToNext();
            }
            academicHtml = "<div class='w3-no-break w3-row w3-brdr-lft w3-margin-bottom w3-margin-top-0'>" +
                    "        <h6 class='t7-block_background w3-padding-tinysmall  w3-upper-case'>" + eductaionTitle + "</h6>" +
                    "        <div class='w3-container'>" +
                    academicRows +
                    "        </div>" +
                    "    </div>";

        }
        academic_table.close();
        // ACADEMIC_TABLE END

        Cursor skill_table = database.rawQuery("select * from skill_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        // Skills, strengths, interests, achievements and hobbies all follow one shape: one h6 per
        // row under the heading read from title_table, with no extra fields.
        if (skill_table.getCount() > 0) {
            skill_table.moveToFirst();
            Cursor title = database.rawQuery("Select skill_title from title_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
            title.moveToFirst();
            String skillTitle = "";
            if (title.getCount() > 0) {
                String tit = title.getString(title.getColumnIndex("skill_title"));
                if (tit != null)
                    skillTitle = tit;
            } else skillTitle = "";
            title.close();
            for (int i = 0; i < skill_table.getCount(); i++) {
                String skill = skill_table.getString(skill_table.getColumnIndex("skill"));
                skillRows = skillRows + "<h6>" + skill + "</h6>";

                skill_table.moveToNext();
            }
            skillsHtml = "<div class='w3-no-break w3-row w3-brdr-lft w3-margin-bottom'>" +
                    "    <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + skillTitle + "</h6>" +
                    "    <div class='w3-container'>" +
                    skillRows +
                    "    </div>" +
                    "</div>";


        }
        skill_table.close();
        // Skill_table END

        Cursor strength_table = database.rawQuery("select * from strength_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        if (strength_table.getCount() > 0) {
            strength_table.moveToFirst();
            Cursor title = database.rawQuery("Select strength_title from title_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
            title.moveToFirst();
            String stengthTitle = "";
            if (title.getCount() > 0) {
                String tit = title.getString(title.getColumnIndex("strength_title"));
                if (tit != null)
                    stengthTitle = tit;
            } else stengthTitle = "";
            title.close();
            for (int i = 0; i < strength_table.getCount(); i++) {
                String strength = strength_table.getString(strength_table.getColumnIndex("strength"));
                strengthRows = strengthRows + "<h6>" + strength + "</h6>";
                strength_table.moveToNext();
            }
            strengthsHtml = "<div class='w3-no-break w3-row w3-brdr-lft w3-margin-bottom'>" +
                    "      <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + stengthTitle + "</h6>" +
                    "      <div class='w3-container'>" +
                    strengthRows +
                    "      </div>" +
                    "  </div>";
        }
        strength_table.close();
        // strength_table END

        Cursor interest_table = database.rawQuery("select * from interest_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        if (interest_table.getCount() > 0) {
            interest_table.moveToFirst();
            Cursor title = database.rawQuery("Select interest_title from title_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
            title.moveToFirst();
            String interestTitle = "";
            if (title.getCount() > 0) {
                String tit = title.getString(title.getColumnIndex("interest_title"));
                if (tit != null)
                    interestTitle = tit;
            } else interestTitle = "";
            title.close();
            for (int i = 0; i < interest_table.getCount(); i++) {
                String interest = interest_table.getString(interest_table.getColumnIndex("interest"));
                interestRows = interestRows + "<h6>" + interest + "</h6>";
                interest_table.moveToNext();
            }
            interestsHtml = " <div class='w3-no-break w3-row w3-brdr-lft w3-margin-bottom'>" +
                    "     <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + interestTitle + "</h6>" +
                    "     <div class='w3-container'>" +
                    interestRows +
                    "     </div>" +
                    " </div>";

        }
        interest_table.close();
        // Interest_table END

        Cursor industrial_table = database.rawQuery("select * from industrial_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        // Industrial and in-plant entries form two sub-lists of one combined section. Each
        // sub-list gets a bold title line only when it has rows, and both cursors stay open until
        // the combined check below reads their counts.
        if (industrial_table.getCount() > 0) {
            industrial_table.moveToFirst();
            Cursor title = database.rawQuery("Select industrial_title from title_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
            title.moveToFirst();
            String industrialTitle = "";
            if (title.getCount() > 0) {
                String tit = title.getString(title.getColumnIndex("industrial_title"));
                if (tit != null)
                    industrialTitle = tit;
            } else industrialTitle = "";
            title.close();


            for (int i = 0; i < industrial_table.getCount(); i++) {
                String industrial = industrial_table.getString(industrial_table.getColumnIndex("industrial"));
                industrialRows = industrialRows + "<h6>" + industrial + "</h6>";
                industrial_table.moveToNext();
            }
            industrialPartHtml = "  <h5><b>" + industrialTitle + " : </b></h5>" +
                    industrialRows;

        }
        Cursor inplant_table = database.rawQuery("select * from inplant_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        if (inplant_table.getCount() > 0) {
            inplant_table.moveToFirst();
            Cursor title = database.rawQuery("Select inplant_title from title_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
            title.moveToFirst();
            String inplantTitle = "";
            if (title.getCount() > 0) {
                String tit = title.getString(title.getColumnIndex("inplant_title"));
                if (tit != null)
                    inplantTitle = tit;
            } else inplantTitle = "";
            title.close();

            for (int i = 0; i < inplant_table.getCount(); i++) {
                String inplant = inplant_table.getString(inplant_table.getColumnIndex("inplant"));
                inplantRows = inplantRows + "<h6>" + inplant + "</h6>";
                inplant_table.moveToNext();
            }
            inplantHtml = "  <h5><b>" + inplantTitle + " : </b></h5>" +
                    inplantRows;

        }
        // The combined section appears when either list has entries. A list with no rows
        // contributes an empty string, so only the other list is shown under the localized
        // industrial heading.
        if (inplant_table.getCount() > 0 || industrial_table.getCount() > 0) {
            industrialExHtml = " <div class='w3-no-break w3-row w3-brdr-lft w3-margin-bottom'>" +
                    "     <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + getResources().getString(R.string.industrial_ex) + "</h6>" +
                    "     <div class='w3-container'>" +
                    industrialPartHtml + inplantHtml +
                    "     </div>" +
                    " </div>";

        }
        // Closed only at this point because the check above still reads both cursors' counts.
        inplant_table.close();
        industrial_table.close();
        // Industrial_table END

        Cursor achievement_table = database.rawQuery("select * from achievement_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        if (achievement_table.getCount() > 0) {
            achievement_table.moveToFirst();
            Cursor title = database.rawQuery("Select achieve_title from title_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
            title.moveToFirst();
            String acTitle = "";
            if (title.getCount() > 0) {
                String tit = title.getString(title.getColumnIndex("achieve_title"));
                if (tit != null)
                    acTitle = tit;
            } else acTitle = "";
            title.close();
            for (int i = 0; i < achievement_table.getCount(); i++) {
                String achieve = achievement_table.getString(achievement_table.getColumnIndex("achieve"));
                achievementRows = achievementRows + "<h6>" + achieve + "</h6>";
                achievement_table.moveToNext();
            }
            achievementsHtml = " <div class='w3-no-break w3-row w3-brdr-lft w3-margin-bottom'>" +
                    "     <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + acTitle + "</h6>" +
                    "     <div class='w3-container'>" +
                    achievementRows +
                    "     </div>" +
                    " </div>";

        }
        achievement_table.close();
        // Achievement_table END

        Cursor cocurricular_table = database.rawQuery("select * from cocurricular_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        // Co-curricular and extracurricular entries are paired the same way as the industrial
        // pair, each becoming a titled sub-list when it has rows.
        if (cocurricular_table.getCount() > 0) {
            cocurricular_table.moveToFirst();
            Cursor title = database.rawQuery("Select cocurricular_title from title_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
            title.moveToFirst();
            String coTitle = "";
            if (title.getCount() > 0) {
                String tit = title.getString(title.getColumnIndex("cocurricular_title"));
                if (tit != null)
                    coTitle = tit;
            } else coTitle = "";
            title.close();
            for (int i = 0; i < cocurricular_table.getCount(); i++) {
                String cocurricular = cocurricular_table.getString(cocurricular_table.getColumnIndex("cocurricular"));
                cocurricularRows = cocurricularRows + "<h6>" + cocurricular + "</h6>";
                cocurricular_table.moveToNext();
            }
            cocurricularHtml = "<h5><b>" + coTitle + " : </b></h5>" +
                    cocurricularRows;
        }
        Cursor extracur_table = database.rawQuery("select * from extracurricular_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        if (extracur_table.getCount() > 0) {
            extracur_table.moveToFirst();
            Cursor title = database.rawQuery("Select extracurricular_title from title_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
            title.moveToFirst();
            String extTitle = "";
            if (title.getCount() > 0) {
                String tit = title.getString(title.getColumnIndex("extracurricular_title"));
                if (tit != null)
                    extTitle = tit;
            } else extTitle = "";
            title.close();

            for (int i = 0; i < extracur_table.getCount(); i++) {
                String extracurricular = extracur_table.getString(extracur_table.getColumnIndex("extracurricular"));
                extracurricularRows = extracurricularRows + "<h6>" + extracurricular + "</h6>";
                extracur_table.moveToNext();
            }
            extracurricularHtml = " <h5><b>" + extTitle + " : </b></h5>" +
                    extracurricularRows;

        }
        // Either list being non-empty is enough to build the section under the localized
        // curricular heading. The cursors are closed after this check, for the same reason as the
        // industrial pair.
        if (extracur_table.getCount() > 0 || cocurricular_table.getCount() > 0) {
            curricularHtml = "<div class='w3-no-break w3-row w3-brdr-lft w3-margin-bottom'>" +
                    "         <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + getResources().getString(R.string.curricular) + "</h6>" +
                    "         <div class='w3-container'>" +
                    cocurricularHtml + extracurricularHtml +
                    "         </div>" +
                    "     </div>";

        }
        extracur_table.close();
        cocurricular_table.close();
        // Cocurricular END

        Cursor hobbies_table = database.rawQuery("select * from hobbies_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        if (hobbies_table.getCount() > 0) {
            hobbies_table.moveToFirst();
            Cursor title = database.rawQuery("Select hobbies_title from title_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
            title.moveToFirst();
            String hobbyTitle = "";
            if (title.getCount() > 0) {
                String tit = title.getString(title.getColumnIndex("hobbies_title"));
                if (tit != null)
                    hobbyTitle = tit;
            } else hobbyTitle = "";
            title.close();

            for (int i = 0; i < hobbies_table.getCount(); i++) {
                String hobbies = hobbies_table.getString(hobbies_table.getColumnIndex("hobbies"));
                hobbyRows = hobbyRows + "<h6>" + hobbies + "</h6>";
                hobbies_table.moveToNext();
            }
            hobbiesHtml = "<div class='w3-no-break w3-row w3-brdr-lft w3-margin-bottom'>" +
                    "    <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + hobbyTitle + "</h6>" +
                    "    <div class='w3-container'>" +
                    hobbyRows +
                    "    </div>" +
                    "</div>";

        }
        hobbies_table.close();
        //hobbies_table END

        Cursor reference_table = database.rawQuery("select * from reference_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
        // Each reference shows its name, designation, organization, email and phone on separate
        // lines, followed by its extra fields keyed by reference_id.
        if (reference_table.getCount() > 0) {
            reference_table.moveToFirst();
            Cursor title = database.rawQuery("Select reference_title from title_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
            title.moveToFirst();
            String refTitle = "";
            if (title.getCount() > 0) {
                String tit = title.getString(title.getColumnIndex("reference_title"));
                if (tit != null)
                    refTitle = tit;
            } else refTitle = "";
            title.close();

            for (int i = 0; i < reference_table.getCount(); i++) {
                int ref_id = reference_table.getInt(reference_table.getColumnIndex("reference_id"));
                String name = reference_table.getString(reference_table.getColumnIndex("name"));
                String design = reference_table.getString(reference_table.getColumnIndex("designation"));
                String organisation = reference_table.getString(reference_table.getColumnIndex("organization"));
                String email = reference_table.getString(reference_table.getColumnIndex("email"));
                String phne = reference_table.getString(reference_table.getColumnIndex("phone"));

                Cursor extra_tab = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_11.this, "profile_id") + "' and table_name='reference_table' and table_id='" + ref_id + "' and lang='" + prefs.getString(Format_11.this, "app_language") + "'", null);
                extra_tab.moveToFirst();
                String extra_rows = "";
                if (extra_tab.getCount() > 0) {
                    for (int t = 0; t < extra_tab.getCount(); t++) {
                        String extra_title = extra_tab.getString(extra_tab.getColumnIndex("title"));
                        String extra_value = extra_tab.getString(extra_tab.getColumnIndex("value"));
                        extra_rows = extra_rows + "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + extra_title + " : </b>" + extra_value + "</p>";

                        extra_tab.moveToNext();
                    }
                }
                extra_tab.close();


                referenceRows = referenceRows + "<h5 class='w3-margin-bottom-0'><b>" + name + "</b></h5>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + design + "</p>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + organisation + "</p>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + email + "</p>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + phne + "</p>" +
                        extra_rows;

                reference_table.moveToNext();
            }
            referencesHtml = "<div class='w3-no-break w3-row w3-brdr-lft w3-margin-bottom'>" +
                    "        <h6 class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + refTitle + "</h6>" +
                    "        <div class='w3-container'>" +
                    referenceRows +
                    "        </div>" +
                    "    </div>";

        }
        reference_table.close();
    }

    /**
     * Sends the current WebView content to the system print flow as an A4 job named Resume. The
     * job's state is read only once, right after print returns. A toast appears only if the job is
     * already completed or failed at that moment; in any other state nothing is shown.
     */
    public void printWebView(WebView webView) {
        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
        PrintJob printJob = printManager.print("Resume", printAdapter,
                builder.build());
        if (printJob.isCompleted()) {
            Toast.makeText(getApplicationContext(), "success", Toast.LENGTH_LONG).show();
        } else if (printJob.isFailed()) {
            Toast.makeText(getApplicationContext(), "faild", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets the JVM default locale and this activity's resource configuration, so getString calls
     * made afterwards return text in that language. Views whose text was already set keep their
     * old text.
     */
    public void setAppLocale(String localeCode) {

        Locale locale = new Locale(localeCode);
        Locale.setDefault(locale);

        Resources resources = getResources();

        Configuration config = resources.getConfiguration();
        config.locale = locale;

        resources.updateConfiguration(config, resources.getDisplayMetrics());

    }

    void showColorPicker(boolean alpha) {
        ColorPickerDialog dialog = new ColorPickerDialog(this, colorRes, alpha, new Format11ColorCallback(this));
        dialog.show();
    }

    /**
     * Maps the stored language name to a locale code by exact comparison. Any other value falls
     * back to English. The same stored value also filters the database queries through their lang
     * column.
     */
    public void applyLanguage() {
        if (prefs.getString(Format_11.this, "app_language").equals("English")) {

            setAppLocale("en");
        } else if (prefs.getString(Format_11.this, "app_language").equals("தமிழ்")) {
            setAppLocale("ta");
        } else if (prefs.getString(Format_11.this, "app_language").equals("Portuguese")) {
            setAppLocale("pt");
        } else if (prefs.getString(Format_11.this, "app_language").equals("हिन्दी")) {
            setAppLocale("hi");
        } else {

            setAppLocale("en");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A builder with nothing enabled produces a policy that detects nothing. Setting it
        // replaces the process-wide VM policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        setContentView(R.layout.preview_activity);
        webView = findViewById(R.id.webview);
        adsLayout = findViewById(R.id.ads_lay);
        saveCard = findViewById(R.id.save);
        generateText = findViewById(R.id.generat_txt);
        pickerImage = findViewById(R.id.picker);
        printImage = findViewById(R.id.print);
        shareImage = findViewById(R.id.share);
        AppCompatTextView title = findViewById(R.id.title_name);
        // The locale is applied before any string is read, so the title and the section labels
        // built later come out in the chosen language.
        applyLanguage();
        title.setText("" + getResources().getString(R.string.perfect));
        String html = "";
        // Must be opened before loadResumeSections runs below.
        database = this.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);
        // File access is enabled for the WebView. Wide viewport together with overview mode scales
        // the page to the screen width, and the zoom controls let the user enlarge it.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setOnLongClickListener(new Format11LongClick(this));
        colorRes = R.color.colorPrimary;
        // Must come after the findViewById calls, because the guide targets saveCard.
        showGuideDialog();
        loadResumeSections();
        Environment.getExternalStorageDirectory().getAbsolutePath();
        // The page is built only when the stored key value equals 10. For any other value, an
        // empty document is loaded.
        if (prefs.getInt(Format_11.this, "key") == 10) {

            html = buildHtml();
        }
        // The asset base URL lets relative paths such as css/11.css, man.png and w3images/top.png
        // resolve inside the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
        saveCard.setOnClickListener(new Format11PermissionClick(this));
        printImage.setOnClickListener(new Format11ItemClick(this));
        shareImage.setOnClickListener(new Format11PermissionLayoutClick(this));
        pickerImage.setOnClickListener(new Format11KeyClick(this));
        // The color dialog has two rows, text_lay and border_lay, and each gets its own listener
        // constructed with this activity. Touching outside the dialog closes it.
        colorDialog = new Dialog(Format_11.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        colorDialog.setContentView(R.layout.dialog_color_view);
        LinearLayout border = colorDialog.findViewById(R.id.border_lay);
        LinearLayout text = colorDialog.findViewById(R.id.text_lay);
        text.setOnClickListener(new Format11TextClick(this));
        border.setOnClickListener(new Format11BackgroundClick(this));
        colorDialog.setCancelable(false);
        colorDialog.setCanceledOnTouchOutside(true);

        // The loading dialog uses the same full-screen translucent theme and the dialog_load
        // layout.
        loadingDialog = new Dialog(Format_11.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadingDialog.setContentView(R.layout.dialog_load);
        BoxLoaderView boxLoaderView = loadingDialog.findViewById(R.id.boxer);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        // Only request code 151 is handled here; any other code goes to the superclass. The
        // outcome is stored under permissiond: 1 when granted, 2 when denied with no rationale to
        // show, and 0 when denied with a rationale for the storage permission. An empty result
        // array stores nothing.
        if (requestCode == 151) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                prefs.putInt(Format_11.this, "permissiond", 1);

            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {

                boolean showRationale = shouldShowRequestPermissionRationale(permissions[0]);

                // requestStoragePermission reads the stored value 2 to show a different message
                // the next time it asks.
                if (!showRationale) {
                    // user also checked "never ask again"
                    prefs.putInt(Format_11.this, "permissiond", 2);

                } else {
                    // A denial that comes with a rationale changes the stored value only when the
                    // first permission is the storage permission. For any other permission, the
                    // previous value stays.
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                        prefs.putInt(Format_11.this, "permissiond", 0);

                    }

                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onResume() {
        // Each time the screen returns, the banner is shown and the generate label is recomputed
        // from whether the PDF file currently exists.
        MainActivity.showPreloadedBanner(Format_11.this, adsLayout);
        // This path must match getResumeDir plus the file name built in createPdfFile. If either
        // one changes, the label stops tracking the real file.
        String path = Environment.getExternalStorageDirectory().getPath() + "/Vendor/ResumeBrazil/" + prefs.getString(Format_11.this, "profile_name") + "_" + getResources().getString(R.string.perfect) + ".pdf";
        File file = new File(path);
        if (file.exists()) {
            generateText.setText("" + getResources().getString(R.string.regenerate));
        } else generateText.setText("" + getResources().getString(R.string.generate));
        applyLanguage();
        super.onResume();
    }

    /**
     * On API 23 and above, when storage permission is missing, this shows a non-cancelable
     * explanation dialog whose OK button is handled by PermissionOkClick. The message depends on
     * whether permissiond was stored as 2. Below API 23, or when permission is already granted, it
     * only records 1.
     */
    public void requestStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            final Dialog dialog = new Dialog(Format_11.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.permission_dialog_layout);
            dialog.setCancelable(false);

            final TextView ok = dialog.findViewById(R.id.permission_ok);
            final TextView maintxt1 = dialog.findViewById(R.id.txt);
            if (prefs.getInt(Format_11.this, "permissiond") == 2) {
                maintxt1.setText("" + getResources().getString(R.string.photo_set));
            } else {
                maintxt1.setText("" + getResources().getString(R.string.photo_per));
            }

            ok.setOnClickListener(new PermissionOkClick(this, dialog));

            dialog.show();

        } else prefs.putInt(Format_11.this, "permissiond", 1);
    }

    /**
     * Creates the output file, then has PdfPrintHandler lay out the WebView's print adapter and
     * write it into that file. If the file cannot be created, a new instance of the same callback
     * type gets onWriteFailed directly, so both failure paths end in one handler.
     */
    public void generatePdf() {
        try {
            File pdfFile = createPdfFile();
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
            PdfPrintHandler printHandler = new PdfPrintHandler(getApplicationContext(), printAdapter, pdfFile);
            // The PDF is written asynchronously; the callback handles opening it.
            printHandler.startLayout(new PdfOpenCallback11(this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            new PdfOpenCallback11(this).onWriteFailed();
        }
    }

    /**
     * Follows the same steps as generatePdf and writes to the same file name, but passes the
     * result to the share callback. Sharing therefore also overwrites any PDF generated earlier.
     */
    public void sharePdf() {
        try {
            File pdfFile = createPdfFile();

            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
            PdfPrintHandler printHandler = new PdfPrintHandler(getApplicationContext(), printAdapter, pdfFile);

            printHandler.startLayout(new Format11ShareCallback(this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            new Format11ShareCallback(this).onWriteFailed();
        }
    }

    /**
     * The type preference decides whether the new color goes to textColorHex or to colorHex. After
     * that, all sections are rebuilt, which is why loadResumeSections resets its fields first. The
     * page is then reloaded under the same key check that onCreate uses.
     */
    void updateColorAndReload() {
        // hex of the picked colour without its alpha byte
        if (prefs.getString(this, "type").equals("text")) {
            // %x prints the int as unsigned hex. A color 0xFF3F51B5, stored as a negative int,
            // gives ff3f51b5, and dropping the first two characters leaves 3f51b5.
            textColorHex = String.format("%x", colorRes);
            textColorHex = textColorHex.substring(2);

        } else {
            colorHex = String.format("%x", colorRes);
            colorHex = colorHex.substring(2);
        }
        loadResumeSections();
        String html = "";
        if (prefs.getInt(this, "key") == 10) {
            html = buildHtml();
        }
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    /**
     * Concatenates the fragments from loadResumeSections into one page and reads only fields, so
     * it must run after loadResumeSections. Empty fragments simply disappear, so the order below
     * is the order of the sections on the page. The cover letter comes first, then the photo and
     * header, then the body sections, with the date, place and signature footer last.
     */
    public String buildHtml() {
        // The @page rule asks for A4 portrait with margins of 7.5 mm top, 2.5 mm right, 7.5 mm
        // bottom and 7.5 mm left. In the footer table, the date row ends with the localized sign
        // label, and the place row ends with signatureHtml.
        String html = "<!DOCTYPE html>" +
                "<html>" +
                "    <title>Orvella - Resume Template 11</title>" +
                "    <meta charset='UTF-8'>" +
                "    <link rel='stylesheet' href='css/11.css'>" +
                "    <link rel='stylesheet' href='css/font-awesome.min.css'>" +
                "    <style>" +
                "        @page { size: A4 portrait;margin: " +
                "7.5mm " +
                "2.5mm " +
                "7.5mm " +
                "7.5mm;cover-letter {page-break-after: always;}}" +
                "    </style>" +
                "    <body class='w3-templete_background'>" +
                "        <div class='w3-content' style='max-width:1400px;'>" +
                coverLetterHtml +
                "            <div class='w3-no-break w3-row w3-container w3-top-background w3-brdr-lft w3-margin'>" +
                "                " +
                photoHtml +
                headerHtml +
                "            </div>" +
                "            <div class='w3-row w3-container'>" +
                objectiveHtml +
                academicHtml +
                workHtml +
                projectHtml +
                interestsHtml +
                skillsHtml +
                industrialExHtml +
                achievementsHtml +
                curricularHtml +
                strengthsHtml +
                hobbiesHtml +
                extraInfoHtml +
                referencesHtml +
                declarationHtml +
                "                <div class='w3-row'>" +
                "                                <h6>" +
                "                                    <table>" +
                "                                        <tr><td width='7%'>" + getResources().getString(R.string.date_title) + "</td><td width='1%'> : </td><td width='84.5%'>" + dateText + "</td><td>" + getResources().getString(R.string.sign) + ",</td></tr>" +
                "                                        <tr><td width='7%'>" + getResources().getString(R.string.Place) + "</td><td  width='1%'> : </td><td width='80%'>" + placeValue + "</td>" + signatureHtml + "</tr>" +
                "                                                                           </table>" +
                "                                </h6>" +
                "" + signNameBlock +
                "         </table>      </h6>" +
                "                </div>" +
                "            </div>" +
                "        </div>" +
                "    </body>" +
                "</html>";
        return html;
    }


}
