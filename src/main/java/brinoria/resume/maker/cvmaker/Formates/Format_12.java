/*
 * Builds a resume page, with an optional cover letter, from the SQLite rows of the profile and
 * language chosen in preferences. It shows the page in a WebView and turns that WebView into an A4
 * document that can be printed, or saved and shared as a PDF. onCreate and refreshPreview run the
 * same pipeline: loadProfileData blanks and refills a large set of string fields with HTML
 * fragments, buildHtml joins those fragments in a fixed section order, and the page is loaded with
 * the assets folder as base URL so relative stylesheet and image paths resolve. Colour choices
 * from the picker dialog live in textColorHex and bgColorHex, which the reset does not touch. A
 * storage-permission state kept in preferences decides what the permission dialog's button does.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import brinoria.resume.maker.cvmaker.BoxLoaderView;
import brinoria.resume.maker.cvmaker.MainActivity;
import brinoria.resume.maker.cvmaker.PdfPrintHandler;
import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;
import brinoria.resume.maker.cvmaker.color.ColorPickerDialog;
import brinoria.resume.maker.cvmaker.showcase.DelayTask;
import brinoria.resume.maker.cvmaker.showcase.GuideSequence;
import brinoria.resume.maker.cvmaker.showcase.PromptItem;

/**
 * Activity for one resume template; every method reads or writes the shared fields below, so the
 * order in which onCreate and refreshPreview call them matters.
 */
public class Format_12 extends AppCompatActivity {

    /**
     * Label on the save card; onResume switches it between the generate and regenerate strings
     * depending on whether the PDF for the current profile already exists.
     */
    TextView generateTxt;
    /**
     * Opened in onCreate before the first loadProfileData call; every query in this class goes
     * through it, so loadProfileData cannot run earlier.
     */
    SQLiteDatabase database;
    ImageView picker;
    CardView saveCard;
    /**
     * Starting colour handed to ColorPickerDialog. Each pick overwrites it, and refreshPreview
     * turns it into a hex string for either the text or the background.
     */
    int selectedColor;
    Dialog colorDialog, loadingDialog;
    /**
     * Fields ending in Items collect per-row markup with +=, and fields ending in Html or Section
     * hold finished blocks that buildHtml concatenates; loadProfileData blanks all of these first.
     * textColorHex and bgColorHex are not blanked there, so a chosen colour survives each rebuild.
     */
    String addressValue, phoneValue, emailValue, nameValue, placeValue, dateValue, textColorHex, bgColorHex, jobRole, photoHtml, fileName, profileHtml,
            coverHtml, objectiveHtml, workHtml, projectHtml, academicHtml, skillHtml, strengthHtml, interestHtml, industrialHtml, inplantHtml, achievementHtml,
             cocurricularHtml, extracurricularHtml, hobbiesHtml, referenceSection, workItems, projectItems, academicItems, skillItems, strengthItems, interestItems,
            industrialItems, inplantItems, achievementItems, cocurricularItems, extracurricularItems, hobbiesItems, referenceItems, signHtml, signNameRow, signNameText, industrialSection;
    String declarationHtml, personalTitle, personalHtml, personalExtra, curricularSection;
    ImageView print, share;
    /**
     * Identifier passed to GuideSequence for the single guide prompt shown on this screen.
     */
    static String previewTag = "PREVIEW";
    WebView webView;
    LinearLayout adsLayout;
    /**
     * Source of profile_id, app_language, profile_name, the show or hide toggles, the colour
     * target "type", the template "key" and the "permissiond" state, all read across the methods
     * below.
     */
    PrefsHelper prefs = new PrefsHelper();

    /**
     * Returns a fixed folder under the external storage root and creates it, with any missing
     * parents, if it is absent. The result of mkdirs is not checked, so callers get the File even
     * when creation failed. onResume builds the same path by hand, so the two must change
     * together.
     */
    public static File getResumeDirectory() {
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/Vendor/ResumeBrazil");
        System.out.println("dir==1" + dir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }


    /**
     * Queues one prompt that points at the save card, drawn as a rectangle with a red mask. The
     * sequence waits 500 ms before showing it.
     */
    private void showGuide() {
        DelayTask delayTask = new DelayTask();
        delayTask.setDelay(500L);
        GuideSequence guideSequence = new GuideSequence(Format_12.this, previewTag);
        guideSequence.setConfig(delayTask);
        // createFromAsset throws when the font file is missing from assets, which would abort
        // onCreate at this point.
        Typeface font = Typeface.createFromAsset(getAssets(), "Chunkfive.otf");
        PromptItem.GuideBuilder builder = new PromptItem.GuideBuilder(Format_12.this);
        builder.setTarget(saveCard);
        // Button and body text come from string resources, so they follow the locale that onCreate
        // set through applyAppLanguage before calling this method.
        builder.setDismissText("" + getResources().getString(R.string.ok));
        builder.setContentText("" + getResources().getString(R.string.guide_gen));
        builder.withRectangleShape();
        builder.setMaskColor(getResources().getColor(R.color.red));
        builder.setDismissTextColor(getResources().getColor(R.color.colorAccent));
        builder.setTypeface(font);
        guideSequence.addItem(builder.build());
        guideSequence.start();
    }


    /**
     * Gives the PDF file for the current profile. The name is profile_name + "_" + the creative
     * string + ".pdf"; for a profile named "abc" and a creative string "Creative" that is
     * "abc_Creative.pdf". The name is also stored in fileName.
     */
    private File createPdfFile() throws IOException {
        fileName = (prefs.getString(Format_12.this, "profile_name") + "_" + getResources().getString(R.string.creative) + ".pdf");
        File pdfDir = Format_12.this.getResumeDirectory();
        System.out.println("dir==" + pdfDir);
        File pdfFile = new File(pdfDir, fileName);
        // An existing file is deleted and an empty one created, so every save or share overwrites
        // the earlier PDF. createNewFile throws IOException when the folder is missing or not
        // writable, and savePdf and sharePdf catch that.
        if (pdfFile.exists()) {
            pdfFile.delete();
        }
        pdfFile.createNewFile();

        return pdfFile;
    }

    /**
     * Reads every section of the selected profile and language and turns it into HTML fragments
     * held in fields. A section whose table has no rows keeps its empty string and disappears from
     * the page, because buildHtml just concatenates the fields.
     */
    private void loadProfileData() {
        // Everything is blanked before reading, because the Items fields are appended to row by
        // row. Without this, the second call made by refreshPreview would repeat every entry after
        // the first set.
        nameValue = "";
        signNameText = "";
        signNameRow = "";
        referenceSection = "";
        phoneValue = "";
        addressValue = "";
        emailValue = "";
        personalHtml = "";
        personalExtra = "";
        personalTitle = "";
        workItems = "";
        projectItems = "";
        academicItems = "";
        hobbiesItems = "";
        skillItems = "";
        strengthItems = "";
        interestItems = "";
        industrialItems = "";
        inplantItems = "";
        achievementItems = "";
        cocurricularItems = "";
        extracurricularItems = "";
        referenceItems = "";
        hobbiesHtml = "";
        jobRole = "";
        dateValue = "";
        placeValue = "";
        industrialSection = "";
        curricularSection = "";
        jobRole = "";
        declarationHtml = "";
        coverHtml = "";
        signHtml = "";
        photoHtml = "";
        profileHtml = "";
        objectiveHtml = "";
        workHtml = "";
        projectHtml = "";
        academicHtml = "";
        skillHtml = "";
        strengthHtml = "";
        interestHtml = "";
        industrialHtml = "";
        inplantHtml = "";
        achievementHtml = "";
        cocurricularHtml = "";
        extracurricularHtml = "";
        referenceSection = "";

        //----------------------------PROFILE TABLE VALUES---------------------------------------------------------------------

        Cursor profile_cursor = database.rawQuery("select * from profile_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        // Only the first matching row is used for the photo and signature paths.
        if (profile_cursor.getCount() > 0) {
            profile_cursor.moveToFirst();
            String profileImage = profile_cursor.getString(profile_cursor.getColumnIndex("photo"));
            Log.e("0000901", profile_cursor.getString(profile_cursor.getColumnIndex("photo")));
            String signImage = profile_cursor.getString(profile_cursor.getColumnIndex("sign"));


            if (profileImage.equals("") || profileImage.equals("null")) {
                photoHtml = (" <div class='w3-quarter t3-profile1 w3-padding'>" +
                        "     <img class='t3-profile-image' src='" + "man.png" + "' id='image' alt='Avatar'></div>");

            } else {
                // With photo_check off, the placeholder is shown even when a photo is stored.
                if (prefs.getBoolean(Format_12.this, "photo_check")) {
                    photoHtml = (" <div class='w3-quarter t3-profile1 w3-padding'>" +
                            "     <img class='t3-profile-image' src='" + profileImage + "' id='image' alt='Avatar'></div>");
                } else {
                    photoHtml = (" <div class='w3-quarter t3-profile1 w3-padding'>" +
                            "     <img class='t3-profile-image' src='" + "man.png" + "' id='image' alt='Avatar'></div>");
                }
            }


            // The signature cell appears only when a path is stored and sign_check is on.
            // Otherwise an empty two-column cell keeps the same table shape. signHtml is used both
            // in the cover letter's closing table and in the date and place table at the end of
            // the resume.
            if (!signImage.equals("null") && !signImage.equals("") && prefs.getBoolean(Format_12.this, "sign_check")) {
                signHtml = ("<td class='t3-signature' colspan='2'><img src='" + signImage + "'></td>");
            } else {
                signHtml = "<td colspan='2'>  </td>";
            }
        } else {
            // With no profile row, the placeholder uses the smaller image class, and signHtml
            // stays empty, so no cell is added to either table.
            Log.e("0000901", "man.png");
            photoHtml = ("<div class='w3-quarter t3-profile1 w3-padding'>" +
                    "    <img class='t3-profile-smallimage' src='" + "man.png" + "' id='image' alt='Avatar'></div>");
        }
        profile_cursor.close();

//---------------------------------PERSONAL INFO TABLE VALUES------------------------------------------------------------

        Cursor personal_cursor = database.rawQuery("select * from personal_info where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        // The name, email, phone and address read here feed the resume header, the cover letter
        // and the signature name lines further down. When there is no row they all stay empty.
        if (personal_cursor.getCount() > 0) {
            personal_cursor.moveToFirst();
            nameValue = personal_cursor.getString(personal_cursor.getColumnIndex("name"));
            emailValue = personal_cursor.getString(personal_cursor.getColumnIndex("email"));
            phoneValue = personal_cursor.getString(personal_cursor.getColumnIndex("phone"));
            addressValue = personal_cursor.getString(personal_cursor.getColumnIndex("address"));
            // title_table stores one column per section heading. Each section reads its own column
            // from the first row and falls back to an empty heading when the row or the value is
            // missing.
            Cursor p = database.rawQuery("Select personal_title from title_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
            p.moveToFirst();
            if (p.getCount() > 0) {
                String ptitle = p.getString(p.getColumnIndex("personal_title"));
                if (ptitle != null) {
                    personalTitle = ptitle;
                }
            }
            p.close();
            Log.e("addressss", addressValue);
            String phoneHtml = "";
            // Each contact piece is emitted only when it is non-empty. Phone and email share one
            // table row, and the address gets its own row spanning three columns.
            if (!phoneValue.equals("")) {
                phoneHtml = "<td><i class='fa fa-mobile fa-fw w3-margin-right w3-border'> </i></td><td>" + phoneValue + "</td>";
            }
            String emailHtml = "";
            if (!emailValue.equals("")) {
                emailHtml = "<td><i class='fa fa-envelope fa-fw w3-margin-right w3-border'> </i></td><td>" + emailValue + "</td>";
            }
            String addressHtml = "";
            if (!addressValue.equals("")) {
                addressHtml = "<tr><td><i class='fa fa-map-marker fa-fw w3-margin-right w3-border'> </i></td><td colspan=3>" + addressValue + "</td></tr>";
            }
            // extra_table holds free title and value pairs keyed by profile_id and table_name. The
            // personal section is built only when such extras exist, so a name and contact details
            // alone produce no personal block.
            Cursor e = database.rawQuery("select *from extra_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and table_name='personal_info' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
            if (e.getCount() > 0) {
                e.moveToFirst();
                for (int i = 0; i < e.getCount(); i++) {
                    personalExtra = (personalExtra + "<p><b>" + e.getString(e.getColumnIndex("title")) + " : </b>" + e.getString(e.getColumnIndex("value")) + "</p>");
                    e.moveToNext();
                }
                personalHtml = ("<div class='w3-no-break w3-row w3-container'>"
                        + "        <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + personalTitle + "</b></h5>"
                        + "        <div class='w3-threequarter t4-right w3-container'>" + personalExtra
                        + "        </div>"
                        + "    </div>");
            }
            e.close();

            // Any <br> is stripped from the combined contact table; an address stored as "12
            // Road<br>City" shows as "12 RoadCity".
            String contactTable = "<table><tr>" + phoneHtml + emailHtml + "</tr>" + addressHtml + "</table>";
            profileHtml = ("<div class='w3-threequarter t3-right w3-container'>" +
                    "       <h2 class='w3-upper-case t3-profile-name w3-margin-bottom-0'>" + nameValue + "</h2>" +
                    "       <h6 class='t3-profile-address w3-margin-top-0'> " + (contactTable.replaceAll("<br>", "")) + "</h6>" +
                    "   </div>");
        }
        personal_cursor.close();

        // Adds the name in brackets under the signature in two forms: a table row for the cover
        // letter and a right-aligned heading for the end of the resume. It reads nameValue, so it
        // must run after the personal info query.
        if (prefs.getBoolean(Format_12.this, "sign_name_check")) {
            signNameRow = ("<tr><td width='87%'></td><td class='w3-center'><h6>(" + nameValue + ")</h6></td></tr>");
            signNameText = ("<h6 style='text-align: right;width: 92%;'>( " + nameValue + ")</h6>");
        } else {
            signNameRow = "";
            signNameText = "";
        }


//----------------------------COVER LETTER TABLE VALUES---------------------------------------------------------------------------

        Cursor cover_cursor = database.rawQuery("select * from cover_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        // The cover letter is built only when a cover row exists and cover_check is on; otherwise
        // coverHtml stays empty.
        if (cover_cursor.getCount() > 0) {
            cover_cursor.moveToFirst();
            String date = cover_cursor.getString(cover_cursor.getColumnIndex("date"));
            String address = cover_cursor.getString(cover_cursor.getColumnIndex("address"));
            String cover_letter = cover_cursor.getString(cover_cursor.getColumnIndex("body"));
            if (prefs.getBoolean(Format_12.this, "cover_check")) {
                // jobRole is still empty here, because it was reset at the start and is set only
                // by the work section below, so the role heading comes out as an empty h4 that a
                // later replace call fills in. textColorHex tints the top and bottom decorative
                // images.
                coverHtml = ("<div class='w3-row cover-letter-full back-white'>" +
                        "           <img style='background-color:#" + textColorHex + ";' class='top-img t5-background-color' src='w3images/top.png'>" +
                        "           <div class='w3-row w3-container w3-cover-letter'>" +
                        "               <div class='w3-col w3-container w3-cover-letter-from'>" +
                        "                   <h2 class='w3-upper-case t5-profile-name margin-0'>" + nameValue + "</h2>" +
                        "                   <h4 class='w3-upper-case t5-profile-role margin-0'>" + jobRole + "</h4>" +
                        "                   <h6><span>" + phoneValue + " | </span><span>" + emailValue + "</span><br><span>" + (addressValue.replaceAll("<p dir='ltr'>", "").replaceAll("</p>", "").replaceAll("<br>", "")) + "</span></h6>" +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-to'>" + address +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-date'>" +
                        "                   <h6 class='w3-upper-case margin-0'>" + date + "</h6>" +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-content'>" + cover_letter +
                        "                   <div class='w3-row'>" +
                        "                       <h6>" +
                        "                           <table>" +
                        "                               <tr><td width='100%'></td><td</td><td style='text-align: center;'>"+getResources().getString(R.string.sincerely)+"</td></tr>" +
                        "                               <tr><td width='87%'></td>" + signHtml + "</tr>" + signNameRow +
                        "                           </table>" +
                        "                       </h6>" +
                        "                   </div>" +
                        "               </div>" +
                        "           </div>" +
                        "           <img style='background-color:#" + textColorHex + ";' class='bottom-img w3-right t5-background-color' src='w3images/bottom.png'>" +
                        "       </div>");
            } else {
                // With cover_check off, the cover letter is left out even though its row exists.
                coverHtml = "";
            }
        }


//-------------------------OBJECTIVE TABLE VALUES--------------------------------------------------------------------------

        Cursor objective_cursor = database.rawQuery("select * from objective_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        // Besides the objective and declaration, this row supplies dateValue and placeValue, which
        // buildHtml prints in the closing table. Each of the two blocks is built only when its
        // text is non-empty.
        if (objective_cursor.getCount() > 0) {
            objective_cursor.moveToFirst();
            String objective = objective_cursor.getString(objective_cursor.getColumnIndex("objective"));
            String declaration = objective_cursor.getString(objective_cursor.getColumnIndex("declaration"));
            dateValue = objective_cursor.getString(objective_cursor.getColumnIndex("date"));
            placeValue = objective_cursor.getString(objective_cursor.getColumnIndex("place"));
            if (!objective.equals("")) {
                objectiveHtml = ("<div class='w3-no-break w3-row w3-container'>"
                        + "        <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + (getResources().getString(R.string.objective_title)) + "</b></h5>"
                        + "        <div class='w3-threequarter t4-right w3-container'>"
                        + "            <p>" + objective + "</p>"
                        + "        </div>"
                        + "    </div>");
            }
            if (!declaration.equals("")) {
                declarationHtml = ("<h5 class='w3-quarter t4-right t3-headeing-color'><b>" + (getResources().getString(R.string.declaration)) + "</b></h5><div class='w3-threequarter t4-right w3-container'>"
                        + "    <h6>" + declaration + "</h6>"
                        + "    <br></div>");
            }

        }

//-----------------------------WORK TABLE VALUES----------------------------------------------------------------------------

        Cursor work_cursor = database.rawQuery("select * from work_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        // The work section builds one entry per row, adds that row's own extras found through
        // table_id = work_id, and wraps everything under the work_title heading.
        if (work_cursor.getCount() > 0) {
            work_cursor.moveToFirst();
            Cursor w = database.rawQuery("Select work_title from title_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
            w.moveToFirst();
            String title = "";
            if (w.getCount() > 0) {
                title = w.getString(w.getColumnIndex("work_title"));
                if (title == null) {
                    title = "";
                }
            }
            w.close();


            for (int i = 0; i < work_cursor.getCount(); i++) {

                int work_id = work_cursor.getInt(work_cursor.getColumnIndex("work_id"));
                String date_of_join = work_cursor.getString(work_cursor.getColumnIndex("date_of_join"));
                String designation = work_cursor.getString(work_cursor.getColumnIndex("designation"));
                String end_date = work_cursor.getString(work_cursor.getColumnIndex("end_date"));
                String organization = work_cursor.getString(work_cursor.getColumnIndex("organization"));
                String role = work_cursor.getString(work_cursor.getColumnIndex("role"));
                // Overwritten on each row, so the last row read wins; with rows "Intern" then
                // "Engineer", jobRole ends as "Engineer".
                jobRole = designation;


                Cursor e = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and table_name='work_table' and table_id='" + work_id + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
                e.moveToFirst();
                String extra = "";
                if (e.getCount() > 0) {
                    for (int a = 0; a < e.getCount(); a++) {
                        extra = extra + ("<p class='w3-margin-top-0'><b>" + e.getString(e.getColumnIndex("title")) + " : </b>" + e.getString(e.getColumnIndex("value")) + "</p>");
                        e.moveToNext();
                    }
                }
                e.close();
                String r = "";
                // The role line is added only when the role text is non-empty.
                if (!role.equals("") && !role.equals(null)) {
                    r = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.wrk_role) + " : </b>" + role + "</p>";
                }
                // Each entry shows the organization as a heading, then one line in the form
                // "designation, join - end", then the optional role line and the row's extras.
                workItems = ((workItems + "<h6 class=' w3-margin-bottom-0'><b>" + organization + "</b></h6>             " +
                        "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.designation_in) + " : </b><b>" + designation + ", " + date_of_join + " - " + end_date + "</b></p>" +
                        "                        " + r + extra));
                work_cursor.moveToNext();
            }

            workHtml = ("<div class='w3-no-break w3-row w3-container'>"
                    + "        <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + title + "</b></h5>"
                    + "        <div class='w3-threequarter t4-right w3-container'>" + workItems
                    + "        </div>"
                    + "    </div>");

        } else {
            // With no work rows at all, the cover letter shows "Fresher" as the role.
            jobRole = "Fresher";
        }
        work_cursor.close();
        // Fills the empty role heading produced when the cover letter was built. With jobRole
        // "Engineer" the fragment becomes "...margin-0'>Engineer</h4>". When the cover letter is
        // off, coverHtml is empty and nothing changes. This has to stay after the work section and
        // before buildHtml.
        coverHtml = coverHtml.replace("t5-profile-role margin-0'></h4>", "t5-profile-role margin-0'>" + jobRole + "</h4>");

//-----------------------------PROJECT TABLE VALUES-----------------------------------------------------------------------------

        Cursor project_cursor = database.rawQuery("select * from project_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        // The project section follows the work pattern: one heading from title_table, one entry
        // per row, and per-row extras keyed by project_id.
        if (project_cursor.getCount() > 0) {
            project_cursor.moveToFirst();
            Cursor pt = database.rawQuery("Select project_title from title_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
            pt.moveToFirst();
            String title = "";
            if (pt.getCount() > 0) {
                title = pt.getString(pt.getColumnIndex("project_title"));
                if (title == null) {
                    title = "";
                }
            }
            pt.close();


            for (int i = 0; i < project_cursor.getCount(); i++) {

                int project_id = project_cursor.getInt(project_cursor.getColumnIndex("project_id"));
                String project_title = project_cursor.getString(project_cursor.getColumnIndex("title"));
                String project_description = project_cursor.getString(project_cursor.getColumnIndex("discription"));
                String project_duration = project_cursor.getString(project_cursor.getColumnIndex("duration"));
                String project_role = project_cursor.getString(project_cursor.getColumnIndex("role"));
                String project_team_size = project_cursor.getString(project_cursor.getColumnIndex("team_size"));
                String project_company = project_cursor.getString(project_cursor.getColumnIndex("company"));


                // The company line is wrapped only when the value is non-blank after trimming;
                // otherwise the raw blank value is appended unchanged.
                if (!project_company.trim().equals("")) {
                    project_company = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.company) + " : </b>" + project_company + "</p>";
                }

                // A value such as "4" becomes "4 " + the members string, while a value already
                // containing "member", such as "4 members", is shown as is. The check is
                // case-sensitive.
                if (!project_team_size.equals("")) {
                    if (project_team_size.contains("member")) {
                        project_team_size = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + (getResources().getString(R.string.team_size)) + " : </b>" + project_team_size + "</p>";
                    } else {
                        project_team_size = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + (getResources().getString(R.string.team_size)) + " : </b>" + project_team_size + " " + getResources().getString(R.string.members) + "</p>";
                    }
                }


                Cursor e = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and table_name='project_table' and table_id='" + project_id + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
                e.moveToFirst();
                String extra = "";
                if (e.getCount() > 0) {
                    for (int a = 0; a < e.getCount(); a++) {
                        extra = extra + ("<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + e.getString(e.getColumnIndex("title")) + " : </b>" + e.getString(e.getColumnIndex("value")) + "</p>");
                        e.moveToNext();
                    }
                }
                e.close();
                // Duration and team size share one line, separated by non-breaking spaces,
                // followed by role, company and extras.
                projectItems = ((projectItems + "<h6 class='w3-margin-bottom-0'><b>" + project_title + "</b></h6>" +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + (getResources().getString(R.string.discription)) + " : </b>" + project_description + "</p>" +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + (getResources().getString(R.string.duration)) + " : </b>" + project_duration + " &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + project_team_size +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + (getResources().getString(R.string.wrk_role)) + " : </b>" + project_role + "</p>" + project_company + extra));

                project_cursor.moveToNext();
            }
            projectHtml = ("<div class='w3-no-break w3-row w3-container'>"
                    + "     <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + title + "</b></h5>"
                    + "     <div class='w3-threequarter t4-right w3-container'>" + projectItems
                    + "     </div>"
                    + " </div>");

        }
        project_cursor.close();

//------------------------ACADEMIC TABLE VALUES---------------------------------------------------------------------------------------


        Cursor academic_cursor = database.rawQuery("select * from academic_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        // Each academic entry shows the course as a heading, then "institute, percentage, year",
        // then that row's extras keyed by academic_id.
        if (academic_cursor.getCount() > 0) {
            academic_cursor.moveToFirst();
            Cursor ac = database.rawQuery("Select academic_title from title_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
            ac.moveToFirst();
            String title = "";
            if (ac.getCount() > 0) {
                title = ac.getString(ac.getColumnIndex("academic_title"));
                if (title == null) {
                    title = "";
                }
            }
            ac.close();


            for (int i = 0; i < academic_cursor.getCount(); i++) {

                int academic_id = academic_cursor.getInt(academic_cursor.getColumnIndex("academic_id"));
                String academic_course = academic_cursor.getString(academic_cursor.getColumnIndex("course"));
                String academic_institute = academic_cursor.getString(academic_cursor.getColumnIndex("institute"));
                String academic_percentage = academic_cursor.getString(academic_cursor.getColumnIndex("percentage"));
                String academic_yop = academic_cursor.getString(academic_cursor.getColumnIndex("yop"));

                Cursor e = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and table_name='academic_table' and table_id='" + academic_id + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
                e.moveToFirst();
                String extra = "";
                if (e.getCount() > 0) {
                    for (int a = 0; a < e.getCount(); a++) {
                        extra = extra + ("<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + e.getString(e.getColumnIndex("title")) + " : </b>" + e.getString(e.getColumnIndex("value")) + "</p>");
                        e.moveToNext();
                    }
                }
                e.close();
                academicItems = ((academicItems + "<h6 class='w3-margin-bottom-2 w3-margin-bottom-0'><b>" + academic_course + "</b></h6>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + academic_institute + ", <b>" + academic_percentage + "</b>, <b>" + academic_yop + "</b></p>" + extra));

                academic_cursor.moveToNext();
            }

            academicHtml = ("<div class='w3-no-break w3-row w3-container'>"
                    + "       <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + title + "</b></h5>"
                    + "       <div class='w3-threequarter t4-right w3-container'>" + academicItems
                    + "       </div>"
                    + "   </div>");
        }
        academic_cursor.close();

//--------------------------------SKILL TABLE VALUES--------------------------------------------------------------------------------------


        Cursor skill_cursor = database.rawQuery("select * from skill_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        // Skills, strengths, interests, achievements and hobbies all use this simpler pattern: a
        // heading from title_table and one h6 per row, with no extras lookup.
        if (skill_cursor.getCount() > 0) {
            skill_cursor.moveToFirst();
            Cursor sk = database.rawQuery("Select skill_title from title_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
            sk.moveToFirst();
            String title = "";
            if (sk.getCount() > 0) {
                title = sk.getString(sk.getColumnIndex("skill_title"));
                if (title == null) {
                    title = "";
                }
            }
            sk.close();


            for (int i = 0; i < skill_cursor.getCount(); i++) {

                String skill = skill_cursor.getString(skill_cursor.getColumnIndex("skill"));
                skillItems = (skillItems + "<h6>" + skill + "</h6>");
                skill_cursor.moveToNext();

            }

            skillHtml = ("  <div class='w3-no-break w3-row w3-container'>"
                    + "     <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + title + "</b></h5>"
                    + "     <div class='w3-threequarter t4-right w3-container'>" + skillItems
                    + "     </div>"
                    + " </div>");

        }

        skill_cursor.close();

//-------------------------------STRENGTH TABLE VALUES---------------------------------------------------------------------------

        Cursor strength_cursor = database.rawQuery("select * from strength_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        if (strength_cursor.getCount() > 0) {
            strength_cursor.moveToFirst();
            Cursor st = database.rawQuery("Select strength_title from title_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
            st.moveToFirst();
            String title = "";
            if (st.getCount() > 0) {
                title = st.getString(st.getColumnIndex("strength_title"));
                if (title == null) {
                    title = "";
                }
            }
            st.close();


            for (int i = 0; i < strength_cursor.getCount(); i++) {

                String strength = strength_cursor.getString(strength_cursor.getColumnIndex("strength"));
                strengthItems = (strengthItems + "<h6>" + strength + "</h6>");
                strength_cursor.moveToNext();

            }
            strengthHtml = ("<div class='w3-no-break w3-row w3-container'>"
                    + "       <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + title + "</b></h5>"
                    + "       <div class='w3-threequarter t4-right w3-container'>" + strengthItems
                    + "       </div>"
                    + "   </div>");
        }
        strength_cursor.close();

//---------------------------INTEREST TABLE VALUES------------------------------------------------------------------------------------------
        Cursor interest_cursor = database.rawQuery("select * from interest_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        if (interest_cursor.getCount() > 0) {
            interest_cursor.moveToFirst();
            Cursor it = database.rawQuery("Select interest_title from title_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
            it.moveToFirst();
            String title = "";
            if (it.getCount() > 0) {
                title = it.getString(it.getColumnIndex("interest_title"));
                if (title == null) {
                    title = "";
                }
            }
            it.close();


            for (int i = 0; i < interest_cursor.getCount(); i++) {

                String interest = interest_cursor.getString(interest_cursor.getColumnIndex("interest"));
                interestItems = (interestItems + "<h6>" + interest + "</h6>");
                interest_cursor.moveToNext();

            }
            interestHtml = ("<div class='w3-no-break w3-row w3-container'>"
                    + "     <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + title + "</b></h5>"
                    + "     <div class='w3-threequarter t4-right w3-container'>" + interestItems
                    + "     </div>"
                    + " </div>");
        }
        interest_cursor.close();

//----------------------INDUSTRIAL TABLE VALUES-----------------------------------
        Cursor industrial_cursor = database.rawQuery("select * from industrial_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        // Industrial and inplant rows each produce only a subheading and their items, with no
        // wrapper of their own; the two are combined into one section below.
        if (industrial_cursor.getCount() > 0) {
            industrial_cursor.moveToFirst();

            Cursor id = database.rawQuery("Select industrial_title from title_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
            id.moveToFirst();
            String title = "";
            if (id.getCount() > 0) {
                title = id.getString(id.getColumnIndex("industrial_title"));
                if (title == null) {
                    title = "";
                }
            }
            id.close();


            for (int i = 0; i < industrial_cursor.getCount(); i++) {

                String industrial_value = industrial_cursor.getString(industrial_cursor.getColumnIndex("industrial"));
                industrialItems = (industrialItems + "<h6>" + industrial_value + "</h6>");
                industrial_cursor.moveToNext();

            }
            industrialHtml = ("  <h5><b>" + title + " : </b></h5>" + industrialItems);

        }

        Cursor inplant_cursor = database.rawQuery("select * from inplant_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        if (inplant_cursor.getCount() > 0) {
            inplant_cursor.moveToFirst();

            Cursor it = database.rawQuery("Select inplant_title from title_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
            it.moveToFirst();
            String title = "";
            if (it.getCount() > 0) {
                title = it.getString(it.getColumnIndex("inplant_title"));
                if (title == null) {
                    title = "";
                }
            }
            it.close();


            for (int i = 0; i < inplant_cursor.getCount(); i++) {

                String inplant_value = inplant_cursor.getString(inplant_cursor.getColumnIndex("inplant"));
                inplantItems = (inplantItems + "<h6>" + inplant_value + "</h6>");
                inplant_cursor.moveToNext();

            }
            inplantHtml = ("  <h5><b>" + title + " : </b></h5>" + inplantItems);

        }

        // The combined block is built when either table has rows, and its heading comes from a
        // string resource rather than title_table. Both cursors are still open here because
        // getCount is read on them, so the close calls have to stay after this check.
        if (inplant_cursor.getCount() > 0 || industrial_cursor.getCount() > 0) {
            industrialSection = "<div class='w3-no-break w3-row w3-container'>"
                    + "      <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + getResources().getString(R.string.industrial_ex) + "</b></h5>"
                    + "      <div class='w3-threequarter t4-right w3-container'>" + industrialHtml + inplantHtml
                    + "      </div>"
                    + "  </div>";

        }

        inplant_cursor.close();
        industrial_cursor.close();

//----------------------------ACHEIVEMENT TABLE VALUES---------------------------------------------------------------------------------

        Cursor achievement_cursor = database.rawQuery("select * from achievement_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        // Achievements appear as a single block under the achieve_title heading, one h6 per row.
        if (achievement_cursor.getCount() > 0) {
            achievement_cursor.moveToFirst();

            Cursor a = database.rawQuery("Select achieve_title from title_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
            a.moveToFirst();
            String title = "";
            if (a.getCount() > 0) {
                title = a.getString(a.getColumnIndex("achieve_title"));
                if (title == null) {
                    title = "";
                }
            }
            a.close();


            for (int i = 0; i < achievement_cursor.getCount(); i++) {

                String achievement = achievement_cursor.getString(achievement_cursor.getColumnIndex("achieve"));
                achievementItems = (achievementItems + "<h6>" + achievement + "</h6>");
                achievement_cursor.moveToNext();

            }
            achievementHtml = ("<div class='w3-no-break w3-row w3-container'>"
                    + "    <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + title + "</b></h5>"
                    + "    <div class='w3-threequarter t4-right w3-container'>" + achievementItems
                    + "    </div>"
                    + "</div>");
        }
        achievement_cursor.close();

//-----------------------------------CO-CURRICULAR TABLE VALUES---------------------------------------------------------------------
        Cursor cocurricular_cursor = database.rawQuery("select * from cocurricular_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        // Co-curricular and extra-curricular rows, like industrial and inplant, build bare
        // subheading blocks that are merged into one curricular section below.
        if (cocurricular_cursor.getCount() > 0) {
            cocurricular_cursor.moveToFirst();

            Cursor ct = database.rawQuery("Select cocurricular_title from title_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
            ct.moveToFirst();
            String title = "";
            if (ct.getCount() > 0) {
                title = ct.getString(ct.getColumnIndex("cocurricular_title"));
                if (title == null) {
                    title = "";
                }
            }
            ct.close();


            for (int i = 0; i < cocurricular_cursor.getCount(); i++) {

                String cocurricular = cocurricular_cursor.getString(cocurricular_cursor.getColumnIndex("cocurricular"));
                cocurricularItems = (cocurricularItems + "<h6>" + cocurricular + "</h6>");
                cocurricular_cursor.moveToNext();

            }
            cocurricularHtml = ("<h5><b>" + title + " : </b></h5>" + cocurricularItems);
        }
        Cursor extracurricular_cursor = database.rawQuery("select * from extracurricular_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        if (extracurricular_cursor.getCount() > 0) {
            extracurricular_cursor.moveToFirst();

            Cursor ec = database.rawQuery("Select extracurricular_title from title_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
            ec.moveToFirst();
            String title = "";
            if (ec.getCount() > 0) {
                title = ec.getString(ec.getColumnIndex("extracurricular_title"));
                if (title == null) {
                    title = "";
                }
            }
            ec.close();


            for (int i = 0; i < extracurricular_cursor.getCount(); i++) {

                String extracurricular = extracurricular_cursor.getString(extracurricular_cursor.getColumnIndex("extracurricular"));
                extracurricularItems = (extracurricularItems + "<h6>" + extracurricular + "</h6>");
                extracurricular_cursor.moveToNext();

            }
            extracurricularHtml = (" <h5><b>" + title + " : </b></h5>" + extracurricularItems);
        }

        // Built when either of the two tables has rows; the cursors are closed only after their
        // counts have been read here.
        if (extracurricular_cursor.getCount() > 0 || cocurricular_cursor.getCount() > 0) {
            curricularSection = ("<div class='w3-no-break w3-row w3-container'>"
                    + "        <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + (getResources().getString(R.string.curricular)) + "</b></h5>"
                    + "        <div class='w3-threequarter t4-right w3-container'>" + cocurricularHtml + extracurricularHtml
                    + "        </div>"
                    + "    </div>");
        }

        extracurricular_cursor.close();
        cocurricular_cursor.close();

//--------------------------------------HOBBIES TABLE VALUES---------------------------------------------------------------------------

        Cursor hobbies_cursor = database.rawQuery("select * from hobbies_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        // Hobbies follow the same single-list pattern and sit near the end of the page in
        // buildHtml.
        if (hobbies_cursor.getCount() > 0) {
            hobbies_cursor.moveToFirst();


            Cursor h = database.rawQuery("Select hobbies_title from title_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
            h.moveToFirst();
            String title = "";
            if (h.getCount() > 0) {
                title = h.getString(h.getColumnIndex("hobbies_title"));
                if (title == null) {
                    title = "";
                }
            }
            h.close();


            for (int i = 0; i < hobbies_cursor.getCount(); i++) {

                String hobbies = hobbies_cursor.getString(hobbies_cursor.getColumnIndex("hobbies"));
                hobbiesItems = (hobbiesItems + "<h6>" + hobbies + "</h6>");
                hobbies_cursor.moveToNext();

            }

            hobbiesHtml = (" <div class='w3-no-break w3-row w3-container'>"
                    + "     <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + title + "</b></h5>"
                    + "     <div class='w3-threequarter t4-right w3-container'>" + hobbiesItems
                    + "     </div>"
                    + "</div>");
        }
        hobbies_cursor.close();
//---------------------------------REFFERENCE TABLE VALUES------------------------------------------------------------------------------
        Cursor reference_cursor = database.rawQuery("select * from reference_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
        // Each reference prints name, designation, organization, email and phone on separate
        // lines, even when some are empty, followed by that row's extras keyed by reference_id.
        if (reference_cursor.getCount() > 0) {

            reference_cursor.moveToFirst();

            Cursor rt = database.rawQuery("Select reference_title from title_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
            rt.moveToFirst();
            String title = "";
            if (rt.getCount() > 0) {
                title = rt.getString(rt.getColumnIndex("reference_title"));
                if (title == null) {
                    title = "";
                }
            }
            rt.close();


            for (int i = 0; i < reference_cursor.getCount(); i++) {

                int reference_id = reference_cursor.getInt(reference_cursor.getColumnIndex("reference_id"));
                String reference_name = reference_cursor.getString(reference_cursor.getColumnIndex("name"));
                String reference_designation = reference_cursor.getString(reference_cursor.getColumnIndex("designation"));
                String reference_organization = reference_cursor.getString(reference_cursor.getColumnIndex("organization"));
                String reference_email = reference_cursor.getString(reference_cursor.getColumnIndex("email"));
                String reference_phone = reference_cursor.getString(reference_cursor.getColumnIndex("phone"));


                Cursor e = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_12.this, "profile_id") + "' and table_name='reference_table' and table_id='" + reference_id + "' and lang='" + prefs.getString(Format_12.this, "app_language") + "'", null);
                e.moveToFirst();
                String extra = "";
                if (e.getCount() > 0) {
                    for (int a = 0; a < e.getCount(); a++) {
                        extra = extra + ("<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + e.getString(e.getColumnIndex("title")) + " : </b>" + e.getString(e.getColumnIndex("value")) + "</p>");
                        e.moveToNext();
                    }

                }
                e.close();

                referenceItems = (referenceItems + "<h5 class='w3-margin-bottom-0'><b>" + reference_name + "</b></h5>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + reference_designation + "</p>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + reference_organization + "</p>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + reference_email + "</p>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + reference_phone + "</p>" + extra);
                reference_cursor.moveToNext();
            }

            referenceSection = (
                    "<div class='w3-no-break w3-row w3-container'>" +
                            "    <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + title + "</b></h5>" +
                            "    <div class='w3-threequarter t4-right w3-container'>" + referenceItems + "" +
                            "    </div>" +
                            "</div>");

        }
        reference_cursor.close();

    }

    /**
     * Sends the given WebView to the system print dialog with A4 as the preset page size. print()
     * returns as soon as the job is created, so a toast appears only if the job is already
     * completed or failed at that moment; if neither, nothing is shown.
     */
    public void printWebView(WebView webView) {
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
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
     * Changes both the JVM default locale and this activity's resource configuration, so string
     * lookups made afterwards use the new language. Views whose text was already set keep it until
     * they are set again.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        android.content.res.Resources res = getResources();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /**
     * The listener stores the picked colour and rebuilds the whole page through refreshPreview.
     * Both callers pass false, so no alpha slider is requested.
     */
    void showColorPicker(boolean showAlpha) {
        new ColorPickerDialog(Format_12.this, selectedColor, showAlpha, new ColorPickerDialog.OnColorChangedListener() {
            @Override
            public void colorChanged(int color) {
                selectedColor = color;
                refreshPreview();

            }
        }).show();
    }

    /**
     * Maps the stored language name to a locale code. Any other value, including a missing one,
     * falls back to English. onCreate calls it before any resource text is read, and onResume
     * calls it again.
     */
    public void applyAppLanguage() {
        if (prefs.getString(Format_12.this, "app_language").equals("English")) {
            setLocale("en");
        } else if (prefs.getString(Format_12.this, "app_language").equals("தமிழ்")) {
            setLocale("ta");
        } else if (prefs.getString(Format_12.this, "app_language").equals("Portuguese")) {
            setLocale("pt");
        } else if (prefs.getString(Format_12.this, "app_language").equals("हिन्दी")) {
            setLocale("hi");
        } else {
            setLocale("en");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below run in order: views are looked up, the language is applied, the database
        // is opened, the WebView is configured, the page is built and loaded, and the click
        // handlers and dialogs are wired.
        super.onCreate(savedInstanceState);
        // A builder with nothing enabled replaces the VM policy with one that detects nothing, so
        // no VM-policy violation is reported or penalized in this process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        setContentView(R.layout.preview_activity);
        webView = findViewById(R.id.webview);
        adsLayout = findViewById(R.id.ads_lay);
        saveCard = findViewById(R.id.save);
        generateTxt = findViewById(R.id.generat_txt);
        picker = findViewById(R.id.picker);
        AppCompatTextView title = findViewById(R.id.title_name);
        print = findViewById(R.id.print);
        share = findViewById(R.id.share);

        // Runs before the title text and before loadProfileData, so every string resource used in
        // the page comes from the chosen language.
        applyAppLanguage();

        title.setText(""+getResources().getString(R.string.creative));
        // Opens, or creates if absent, the app's private database used by every query in
        // loadProfileData.
        database = openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);
        // File access lets the page load local images; JavaScript, zoom, a wide viewport and
        // overview mode let the template render at full width and be zoomed.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Returning true consumes the long press, so the WebView starts no text selection or
        // context menu of its own.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });


        selectedColor = R.color.colorPrimary;
        showGuide();

        // Must come before buildHtml, which only concatenates the fields this method fills.
        loadProfileData();

        Environment.getExternalStorageDirectory().getAbsolutePath();

        String text = "";
        // The page is built only when the stored "key" equals 11; for any other value an empty
        // document is loaded.
        if (prefs.getInt(this,"key") == 11) {
            text = buildHtml();
        }
        // The assets folder as base URL is what lets css/12.css, man.png and the w3images paths in
        // the markup resolve.
        webView.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "utf-8", null);


        // Save, print and share get listener objects that receive this activity.
        saveCard.setOnClickListener(new PermissionClick12(this));
        print.setOnClickListener(new ApplyClickListener(this));
        share.setOnClickListener(new PermissionDirClick(this));

        // colorDialog is created a few lines below; the listener reads it only when clicked, which
        // happens after onCreate has finished.
        picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorDialog.show();
            }
        });
        colorDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        colorDialog.setContentView(R.layout.dialog_color_view);
        LinearLayout border = colorDialog.findViewById(R.id.border_lay);
        final LinearLayout textLayout = colorDialog.findViewById(R.id.text_lay);
        // Stores "text" as the colour target, highlights this option, clears the other one and
        // opens the picker. refreshPreview reads "type" to decide which hex field the picked
        // colour goes to.
        textLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.putString(Format_12.this, "type", "text");
                textLayout.setBackgroundColor(getResources().getColor(R.color.gray_trans_background));
                border.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                showColorPicker(false);
            }
        });

        // Stores "border" as the target. In refreshPreview any value other than "text" updates
        // bgColorHex, the page background.
        border.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.putString(Format_12.this, "type", "border");
                border.setBackgroundColor(getResources().getColor(R.color.gray_trans_background));
                textLayout.setBackgroundColor(getResources().getColor(R.color.full_transparent));
                showColorPicker(false);
            }
        });
        colorDialog.setCancelable(false);
        colorDialog.setCanceledOnTouchOutside(true);
        // Full-screen loading overlay. It is not shown in this class, but every completion path of
        // savePdf and sharePdf dismisses it.
        loadingDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadingDialog.setContentView(R.layout.dialog_load);
        BoxLoaderView boxLoaderView = loadingDialog.findViewById(R.id.boxer);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        // Handles request code 151, the one sent from checkStoragePermission, and records the
        // outcome in "permissiond" for the next click of the permission dialog's button.
        switch (requestCode) {
            case 151:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // State 1 means granted.
                    prefs.putInt(this, "permissiond", 1);
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // A denial that may still be asked again stores 0, so the next click asks
                    // again. A denial with no rationale allowed, as after the user blocks further
                    // requests, stores 2, so the next click opens the app's settings page.
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                            prefs.putInt(this, "permissiond", 0);
                        }
                    } else {
                        prefs.putInt(this, "permissiond", 2);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        // The banner is refreshed and the generate label recomputed on each return to this screen,
        // so the label reflects a PDF saved or deleted meanwhile.
        MainActivity.showPreloadedBanner(this, adsLayout);
        // Rebuilt by hand to match getResumeDirectory and createPdfFile; the folder, name parts
        // and suffix must stay identical for the label to be right.
        String check = Environment.getExternalStorageDirectory().getPath()+"/Vendor/ResumeBrazil/" + prefs.getString(this,"profile_name") + "_" + getResources().getString(R.string.creative) + ".pdf";
        File c=new File(check);
        if(c.exists())
            generateTxt.setText(""+getResources().getString(R.string.regenerate));
        else
            generateTxt.setText(""+getResources().getString(R.string.generate));
        applyAppLanguage();
        super.onResume();
    }

    /**
     * On Android 6.0 and later, when write access to external storage is missing, shows a dialog
     * whose button acts on the stored "permissiond" state. When the permission is already held, or
     * on older versions, it only records state 1 and neither shows the dialog nor saves.
     */
    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            final Dialog permission = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            permission.setContentView(R.layout.permission_dialog_layout);
            permission.setCancelable(false);
            TextView ok = permission.findViewById(R.id.permission_ok);
            TextView txt = permission.findViewById(R.id.txt);
            // State 2 shows the text that points to settings; any other state shows the text that
            // explains the request.
            if (prefs.getInt(this, "permissiond") == 2) {
                txt.setText("" + getResources().getString(R.string.photo_set));
            } else {
                txt.setText("" + getResources().getString(R.string.photo_per));
            }
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    permission.cancel();
                    // State 1 saves straight away, state 0 asks for the permission with request
                    // code 151, and anything else opens this app's details screen in system
                    // settings.
                    if (prefs.getInt(Format_12.this, "permissiond") == 1) {
                        permission.cancel();
                        savePdf();
                    } else if (prefs.getInt(Format_12.this, "permissiond") == 0) {
                        ActivityCompat.requestPermissions(Format_12.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                151);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", Format_12.this.getPackageName(), null);
                        intent.setData(uri);
                        Format_12.this.startActivity(intent);
                    }
                }
            });
            permission.show();
        } else {
            prefs.putInt(this, "permissiond", 1);
        }
    }

    /**
     * Writes the current WebView contents to the PDF file and tells where it went, or, when the
     * write failed, to try again.
     */
    public void savePdf() {
        try {
            // createPdfFile empties any earlier PDF before rendering starts. If rendering then
            // fails, the empty file remains and onResume will show the regenerate label.
            File pdfFile = createPdfFile();
            // The adapter renders whatever the WebView holds at this moment, so the PDF matches
            // the page most recently loaded by onCreate or refreshPreview.
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
            PdfPrintHandler pdfPrintHandler = new PdfPrintHandler(getApplicationContext(), printAdapter, pdfFile);
            pdfPrintHandler.startLayout(new PdfPrintHandler.Callback() {
                @Override
                public void onDone(boolean success) {
                    // Dismissed on both outcomes, so the overlay never stays up after rendering
                    // ends.
                    loadingDialog.dismiss();
                    if (!success) {
                        ToastUtil.showToast(Format_12.this, "Try again...");
                        return;
                    }
                    // On success, the full path of the saved file is shown in a long toast.
                    Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.pdf_success) + " : " + pdfFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            loadingDialog.dismiss();
            ToastUtil.showToast(this, "Try again...");
        }

    }

    /**
     * Renders the page to the same PDF file as savePdf, then offers it to other apps through the
     * system chooser. A failure to create the file, or a failed render, ends with the same retry
     * toast.
     */
    public void sharePdf() {
        try {
            File pdfFile = createPdfFile();
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
            PdfPrintHandler pdfPrintHandler = new PdfPrintHandler(getApplicationContext(), printAdapter, pdfFile);
            pdfPrintHandler.startLayout(new PdfPrintHandler.Callback() {
                @Override
                public void onDone(boolean success) {
                    loadingDialog.dismiss();
                    if (!success) {
                        ToastUtil.showToast(Format_12.this, "Try again...");
                        return;
                    }
                    // The authority is the package name + ".provider"; FileProvider.getUriForFile
                    // throws unless a provider with that authority is declared and its paths cover
                    // the resume folder.
                    Uri uri = FileProvider.getUriForFile(Format_12.this, getApplicationContext().getPackageName() + ".provider", pdfFile);
                    final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    // The file is passed as a content Uri under EXTRA_STREAM with the PDF MIME
                    // type, so receiving apps read it through the provider rather than by raw
                    // path.
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(intent, "Share"));
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            loadingDialog.dismiss();
            ToastUtil.showToast(this, "Try again...");
        }

    }


    void refreshPreview() {
        // Turns the picked colour into six hex digits. %x on the int 0xFF3366CC gives "ff3366cc",
        // and substring(2) drops the alpha byte, leaving "3366cc" for use after '#' in the markup.
        if (prefs.getString(this, "type").equals("text")) {
            textColorHex = (String.format("%x", selectedColor));
            textColorHex = textColorHex.substring(2);
        } else {
            bgColorHex = (String.format("%x", selectedColor));
            bgColorHex = bgColorHex.substring(2);
        }

        // Rebuilds every fragment, because the text colour is baked into the cover letter markup
        // and the background into the body tag.
        loadProfileData();

        String text = "";
        // Same template gate as in onCreate: only a stored "key" of 11 produces a page.
        if (prefs.getInt(this,"key") == 11) {
            text = buildHtml();
        }
        webView.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "utf-8", null);

    }

    /**
     * Joins the fragments in a fixed order: cover letter, then a header with profile and photo,
     * then objective, academic, work, project, interest, skill, industrial, achievement,
     * curricular, strength, hobbies, personal and references, and finally a block with the
     * declaration and a date, place and signature table. Empty fragments simply add nothing, so
     * sections without data leave no gap in the markup.
     */
    public String buildHtml() {

        String html = "<!DOCTYPE html>" +

                "<html>" +
                "    <title>Examplesoft - Resume Template 12</title>" +
                "    <meta charset='UTF-8'>" +
                "    <link rel='stylesheet' href='css/12.css'>" +
                "    <link rel='stylesheet' href='css/font-awesome.min.css'>" +
                "    <style>" +
                "        @page { size: A4 portrait;margin: 1mm;" +
                "cover-letter {page-break-after: always;}}" +
                "    </style>" +

                "    <body class='w3-templete_background' style='background-color:#" + bgColorHex + ";'>" +
                "        <div class='w3-content' style='max-width:1400px;'>" +
                coverHtml +
                "            <div class='w3-row'>" +
                "                <div class='w3-no-break w3-row w3-container w3-top-background w3-margin-custom'>" +
                "                " + profileHtml + photoHtml + "           </div>" +
                "                <div class='w3-triangle-down'></div>" +
                objectiveHtml +
                academicHtml +
                workHtml +
                projectHtml +
                interestHtml +
                skillHtml +
                industrialSection +
                achievementHtml +
                curricularSection +
                strengthHtml +
                hobbiesHtml +
                personalHtml +
                referenceSection +
                "                <div class='w3-no-break w3-row w3-container'>" +
                declarationHtml +
                "                    <div class='w3-row'>" +
                "                                <h6>" +
                "                                    <table>" +
                "                                        <tr><td width='7%'>"+getResources().getString(R.string.date_title)+"</td><td width='1%'> : </td><td width='84.5%'>" + dateValue + "</td><td>" + getResources().getString(R.string.sign) + ",</td></tr>" +
                "                                        <tr><td width='7%'>"+getResources().getString(R.string.Place)+"</td><td  width='1%'> : </td><td width='80%'>" + placeValue + "</td>" + signHtml + "</tr>" +
                "                                                                           </table>" +
                "                                </h6>" + signNameText +
                "                         </div>" +
                "                </div>" +

                "            </div>" +
                "        </div>" +
                "    </body>" +

                "</html>";


        return html;
    }

}
