/*
 * Builds a resume preview screen from the app's local SQLite database and exports it.
 * loadProfileData reads the rows for the stored profile id and language, table by table, and turns
 * each section into an HTML fragment kept in a String field. buildHtml then joins these fragments
 * in a fixed page order. The page is loaded into the WebView against the asset folder, so its
 * stylesheets and images resolve from there. The same WebView feeds the print service and
 * PdfPrintHandler, which writes to a file in a folder on external storage. The database must be
 * open before loadProfileData runs, and updateColor reruns both steps after a colour is picked.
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
 * Activity that owns the preview WebView, the generate, print, share and colour buttons, and every
 * HTML fragment of the resume. Its methods share state through fields, so the order in which
 * onCreate calls them matters.
 */
public class Format_17 extends AppCompatActivity {
    /**
     * Raw values and HTML fragments filled by loadProfileData and read by buildHtml. Fields ending
     * in Items are appended to once per database row with +=, so they must be reset before each
     * load. Fields ending in Html are whole sections that stay "" when their table has no rows,
     * which drops that section from the page.
     */
    String profileName, email, phone, address, coverLetterHtml, personalTitle, personalInfoHtml, personalExtraItems, objectiveHtml
            , workHtml, workItems, projectHtml, projectItems, academicHtml, academicItems, skillsHtml, skillItems, strengthHtml, strengthItems
            , interestHtml, interestItems, industrialItemsHeadHtml, industrialHtml, industrialItems, inplantHtml, inplantItems, achievementHtml, achievementItems
            , cocurricularHtml, cocurricularItems, extracurricularHtml, extracurricularItems, hobbiesHtml, hobbyItems, referenceItems, signNameRowHtml
            , signNameHtml, declarationHtml, extraPersonalHtml, curricularHtml, referencesHtml, date, place, roleTitle, photoHtml, signHtml;
    LinearLayout adsLayout;
    WebView webView;
    /**
     * Preference access used throughout for the profile id, the language, the section toggles, the
     * colour type and the permission state.
     */
    PrefsHelper prefs = new PrefsHelper();
    /**
     * Opened in onCreate before loadProfileData is called. Every section query in this class runs
     * against this handle.
     */
    SQLiteDatabase database;
    ImageView printButton, pickerButton, shareButton;
    TextView generateText;
    CardView saveButton;

    /**
     * pdfName is recomputed by createPdfFile on each export. textColorHex is set by updateColor
     * when the stored type is "text" and is placed into the cover letter's image background style.
     * colorHex is set by updateColor for any other type.
     */
    String pdfName, textColorHex, colorHex;
    Dialog colorDialog;
    /**
     * Colour value handed to ColorPickerDialog and formatted to hex in updateColor. onCreate
     * starts it at the R.color.colorPrimary resource id.
     */
    int colorRes;

    /**
     * Sequence id passed to GuideSequence by showGuide.
     */
    static String previewTag = "PREVIEW";
    Dialog loadDialog;

    /**
     * Returns the export folder, a fixed path under the external storage root, and creates it and
     * any missing parents on first use. The result of mkdirs is not checked, so the File is
     * returned even if the folder could not be made. onResume builds the same path by hand, so
     * both must change together.
     */
    public static File resumeDirectory() {
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/Vendor/ResumeBrazil");
        System.out.println("dir==1" + dir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;


    }

    /**
     * Queues a single guide prompt, drawn as a rectangle over the save button after a 500 ms
     * delay. Its texts come from string resources and its typeface from the Chunkfive.otf asset.
     * onCreate calls this before the page is loaded.
     */
    private void showGuide() {
        DelayTask delayTask = new DelayTask();
        delayTask.setDelay(500L);

        GuideSequence guideSequence = new GuideSequence(this, previewTag);
        guideSequence.setConfig(delayTask);
        // Typeface.createFromAsset throws if the asset is absent, so Chunkfive.otf must ship in
        // the assets folder.
        Typeface face = Typeface.createFromAsset(getAssets(),
                "Chunkfive.otf");
        PromptItem.GuideBuilder builder1 = new PromptItem.GuideBuilder(this);

        builder1.setTarget(saveButton);
        builder1.setDismissText("" + getResources().getString(R.string.ok));
        builder1.setContentText("" + getResources().getString(R.string.guide_gen));
        builder1.withRectangleShape();
        builder1.setMaskColor(getResources().getColor(R.color.red));
        builder1.setDismissTextColor(getResources().getColor(R.color.colorAccent));
        builder1.setTypeface(face);

        PromptItem p1 = builder1.build();
        guideSequence.addItem(p1);


        // Nothing is shown until start is called, after every prompt has been added.
        guideSequence.start();
    }


    /**
     * Returns a fresh, empty PDF file named from the stored profile_name and the spick string. For
     * example, a profile name of "abc" gives "abc_" plus that string plus ".pdf" inside
     * resumeDirectory. An existing file of that name is deleted first, so each export replaces the
     * previous one. An IOException from createNewFile goes to the caller, and savePdf and sharePdf
     * pass it to their listener's failure path.
     */
    private File createPdfFile() throws IOException {
        pdfName = prefs.getString(Format_17.this, "profile_name") + "_" + getResources().getString(R.string.spick) + ".pdf";
        File dir = resumeDirectory();
        System.out.println("dir==" + dir);
        File image = new File(dir, pdfName);
        if (image.exists()) {

            image.delete();
        }


        image.createNewFile();
        return image;
    }

    /**
     * Rebuilds every resume fragment from the database for the stored profile_id and app_language.
     * It first clears all fields to "", because the Items accumulators use += and updateColor
     * calls this method again. Without the reset, each reload would repeat every list. Each block
     * then queries one table, reads an optional heading from title_table, builds one HTML fragment
     * per row, and wraps them in a section only when rows exist.
     */
    private void loadProfileData() {
//Personal Info
        profileName = "";
        email = "";
        phone = "";
        address = "";
        coverLetterHtml = "";
        personalTitle = "";
        personalInfoHtml = "";
        personalExtraItems = "";
        objectiveHtml = "";
        workHtml = "";
        workItems = "";
        projectHtml = "";
        projectItems = "";
        academicHtml = "";
        academicItems = "";
        skillsHtml = "";
        skillItems = "";
        strengthHtml = "";
        strengthItems = "";
        interestHtml = "";
        interestItems = "";
        industrialItemsHeadHtml = "";
        industrialItems = "";
        inplantHtml = "";
        inplantItems = "";
        achievementHtml = "";
        achievementItems = "";
        cocurricularHtml = "";
        cocurricularItems = "";
        extracurricularHtml = "";
        extracurricularItems = "";
        hobbiesHtml = "";
        hobbyItems = "";
        referenceItems = "";
        photoHtml = "";
        signHtml = "";
        declarationHtml = "";
        signNameRowHtml = "";
        signNameHtml = "";
        extraPersonalHtml = "";
        industrialHtml = "";
        curricularHtml = "";
        referencesHtml = "";
        date = "";
        place = "";
        roleTitle = "";
        // The profile row supplies the photo and signature image sources. If no row matches,
        // photoHtml falls back to the default image and signHtml stays at the "" set above.
        Cursor cursor = database.rawQuery("select * from profile_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String photodata = cursor.getString(cursor.getColumnIndex("photo"));

            Log.e("0000901", cursor.getString(cursor.getColumnIndex("photo")));

            String signId = cursor.getString(cursor.getColumnIndex("sign"));
            if (!photodata.equals("") && !photodata.equals("null")) {
                if (prefs.getBoolean(Format_17.this, "photo_check")) {
                    photoHtml = " <div class='w3-quarter t3-profile1'>     " +
                        "<img class='t3-profile-image' src='" + photodata + "' id='image' alt='Avatar'>                         " +
                        "</div>";
                } else
                    photoHtml = " <div class='w3-quarter t3-profile1'>     <img class='t3-profile-image' src='" + "man.png" + "' id='image' alt='Avatar'>                         </div>";
            } else {
                photoHtml = " <div class='w3-quarter t3-profile1'>     <img class='t3-profile-image' src='" + "man.png" + "' id='image' alt='Avatar'>                         </div>";
            }
            // The signature cell spans two columns so it sits under the Sign label of the footer
            // table in buildHtml and in the cover letter table. When the signature is off or
            // absent, an empty two-column cell keeps the table layout the same.
            if (!signId.equals("null") && !signId.equals("") && prefs.getBoolean(Format_17.this, "sign_check")) {

               signHtml = "<td class='t3-signature' colspan='2'><img src='" + signId + "'></td>";
            } else {
                signHtml = "<td colspan='2'>  </td>";
            }
        } else {
            Log.e("0000901", "man.png");

            photoHtml = "<div class='w3-quarter t3-profile1'>    <img class='t3-profile-image' src='" + "man.png" + "' id='image' alt='Avatar'></div>";
        }
       /* Html code For photo And Personal info*/
        cursor.close();
        // personal_info supplies name, email, phone and address. Later sections read profileName,
        // phone, email and address, so this block must run before the sign-name and cover-letter
        // blocks.
        cursor = database.rawQuery("select * from personal_info where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            profileName = cursor.getString(cursor.getColumnIndex("name"));
            email = cursor.getString(cursor.getColumnIndex("email"));
            phone = cursor.getString(cursor.getColumnIndex("phone"));
            address = cursor.getString(cursor.getColumnIndex("address"));
            /*getting Title*/
            Cursor cursor0 = database.rawQuery("Select personal_title from title_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
            cursor0.moveToFirst();
            if (cursor0.getCount() > 0) {
                String value = cursor0.getString(cursor0.getColumnIndex("personal_title"));
                if (value != null) {
                    personalTitle = value;
                }
            }
            cursor0.close();
           /* html code for personal info*/
            Log.e("addressss", address);
            String phoneItem = "";
            if (!phone.equals("")) {
                phoneItem = "<td><i class='fa fa-mobile fa-fw w3-margin-right w3-border'> </i></td><td>" + phone + "</td>";
            }
            String mailItem = "";
            if (!email.equals("")) {
                mailItem = "<td><i class='fa fa-envelope fa-fw w3-margin-right w3-border'> </i></td><td>" + email + "</td>";
            }
            String addressItem = "";
            if (!address.equals("")) {
                addressItem = "<tr><td><i class='fa fa-map-marker fa-fw w3-margin-right w3-border'> </i></td><td colspan=3>" + address + "</td></tr>";
            }

            //Extra Personal data
            Cursor cursor_extra = database.rawQuery("select *from extra_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and table_name='personal_info' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
            // Each extra_table row tagged personal_info becomes a "title : value" paragraph. The
            // section wrapper is built only when at least one such row exists, so
            // extraPersonalHtml stays "" otherwise.
            if (cursor_extra.getCount() > 0) {
                cursor_extra.moveToFirst();
                for (int i = 0; i < cursor_extra.getCount(); i++) {
                    personalExtraItems += "<p><b>" + cursor_extra.getString(cursor_extra.getColumnIndex("title")) + " : </b>" + cursor_extra.getString(cursor_extra.getColumnIndex("value")) + "</p>";
                    cursor_extra.moveToNext();
                }

                extraPersonalHtml = "<div class='w3-no-break w3-row w3-container'>        " +
                        "<h5 class='w3-quarter t4-right t3-headeing-color'><b>" + personalTitle + "</b></h5>        " +
                        "<div class='w3-threequarter t4-right w3-container padding-left-14'>" + personalExtraItems + "        " +
                        "</div>    </div>";
            }
            cursor_extra.close();


            addressItem = "<table>" +
                    "<tr>" + phoneItem + mailItem + "</tr>" + addressItem + "</table>";
            // Header block shown beside the photo. The <br> tags are removed from the address so
            // it fits one heading line. For example, "12 Road<br>City" becomes "12 RoadCity".
            personalInfoHtml = "<div class='w3-threequarter t3-right padding-left-20 txt-right'>       " +
                    "<h2 class='w3-upper-case t3-profile-name w3-margin-bottom-0'>" + profileName + "</h2>       " +
                    "<h6 class='t3-profile-address w3-margin-top-0'>" + address.replaceAll("<br>", "") + "</h6>       " +
                    "<h6 class='t3-profile-detail w3-margin-top-0'>" + phone + "</h6>       " +
                    "<h6 class='t3-profile-detail w3-margin-top-0'> " + email + "</h6>   </div>";
        }
        cursor.close();

        //Added Sign Name Check

        if (prefs.getBoolean(Format_17.this, "sign_name_check")) {
            // Two variants of the signed name: a table row for the cover letter and a
            // right-aligned heading for the resume footer. Both are built from profileName, so
            // with no personal_info row they render as empty parentheses, such as "()".
            signNameRowHtml = "<tr><td width='85%'></td><td class='w3-center'><h6>(" + profileName + ")</h6></td></tr>";
            signNameHtml = "<h6 style='text-align:right;width: 90%;'>( " + profileName + ")</h6>";
        } else {
            signNameRowHtml = "";
            signNameHtml = "";
        }


//Cover Letter

        Cursor roleCursor = database.rawQuery("select designation from work_table where profile_id=? and lang=?", new String[]{prefs.getString(Format_17.this, "profile_id"), prefs.getString(Format_17.this, "app_language")});
        // moveToLast returns false on an empty cursor, which selects the "Fresher" branch without
        // reading a column.
        roleTitle = roleCursor.moveToLast() ? roleCursor.getString(0) : "Fresher";
        roleCursor.close();
        // The cover letter needs both a cover_table row and the cover_check preference. In every
        // other case coverLetterHtml stays "" and buildHtml emits an empty wrapper.
        cursor = database.rawQuery("select * from cover_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            String coverDate = cursor.getString(cursor.getColumnIndex("date"));
            String coverAddress = cursor.getString(cursor.getColumnIndex("address"));
            String coverBody = cursor.getString(cursor.getColumnIndex("body"));

           /* Html code For Cover Letter*/

            if (prefs.getBoolean(Format_17.this, "cover_check")) {
                // The top and bottom images take textColorHex as their background colour, so this
                // fragment must be rebuilt after updateColor changes that value. The sender's
                // address has its <p dir='ltr'>, </p> and <br> tags removed so it prints on one
                // line. For example, "<p dir='ltr'>12 Road<br></p>" becomes "12 Road".
                coverLetterHtml = "<div class='w3-row cover-letter-full back-white'>           " +
                        "<img style='background-color:#" + textColorHex + ";' class='top-img t5-background-color' src='w3images/top.png'>           " +
                        "<div class='w3-row w3-container w3-cover-letter'>               " +
                        "<div class='w3-col w3-container w3-cover-letter-from'>                   " +
                        "<h2 class='w3-upper-case t5-profile-name margin-0'>" + profileName + "</h2>                   " +
                        "<h4 class='w3-upper-case t5-profile-role margin-0'>" + roleTitle + "</h4>                   " +
                        "<h6><span>" + phone + " | </span><span>" + email + "</span><br><span>" + address.replaceAll("<p dir='ltr'>", "").replaceAll("</p>", "").replaceAll("<br>", "") + "</span></h6>               </div>               " +
                        "<div class='w3-col w3-container w3-cover-letter-to'>" + coverAddress + "               " +
                        "</div>               " +
                        "<div class='w3-col w3-container w3-cover-letter-date'>                   " +
                        "<h6 class='w3-upper-case margin-0'><b>" + coverDate + "</b></h6>               </div>               " +
                        "<div class='w3-col w3-container w3-cover-letter-content'>" + coverBody + "                   " +
                        "<div class='w3-row'>                       " +
                        "<h6>                           " +
                        "<table>                               " +
                        "<tr><td width='100%'></td><td</td><td width='50%'>" + getResources()
                        .getString(R.string.sincerely) + "</td></tr>                               " +
                        "<tr><td width='87%'></td>" + signHtml + "</tr>" + signNameRowHtml + "" +
                        "                           </table>                       " +
                        "</h6>                   " +
                        "</div>               </div>           " +
                        "</div>           <img style='background-color:#" + textColorHex + ";' class='bottom-img w3-right t5-background-color' src='w3images/bottom.png'>       </div>";
            } else {
                coverLetterHtml = "";
            }

        }

//objective
        cursor = database.rawQuery("select * from objective_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String objective = cursor.getString(cursor.getColumnIndex("objective"));
            String declaration = cursor.getString(cursor.getColumnIndex("declaration"));
            date = cursor.getString(cursor.getColumnIndex("date"));
            place = cursor.getString(cursor.getColumnIndex("place"));
           /* html code for objective*/
            if (!objective.equals("")) {
                objectiveHtml = "<div class='w3-no-break w3-row w3-container'>        <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + getResources().getString(R.string.objective_title) + "</b></h5>        <div class='w3-threequarter t4-right w3-container padding-left-14'>            <p>" + objective + "</p>        </div>    </div>";
            }
            if (!declaration.equals("")) {
                // declarationHtml has no wrapper of its own, because buildHtml places it inside
                // the footer's row div.
                declarationHtml = "  <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + getResources().getString(R.string.declaration) + "</b></h5>  " +
                        "<div class='w3-threequarter t4-right w3-container padding-left-14'>      " +
                        "<h6>" + declaration + "</h6>      <br>  </div>";
            }
        }
//work
        cursor = database.rawQuery("select * from work_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            /*getting work Title*/
            String value;
            String workTitle = "";
            Cursor cursor0 = database.rawQuery("Select work_title from title_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
            cursor0.moveToFirst();
            if (cursor0.getCount() > 0) {
                value = cursor0.getString(cursor0.getColumnIndex("work_title"));
                if (value != null) {
                    workTitle = value;
                }
            }
            cursor0.close();
            for (int i = 0; i < cursor.getCount(); i++) {
                int ID = cursor.getInt(cursor.getColumnIndex("work_id"));
                String dateOfJoin = cursor.getString(cursor.getColumnIndex("date_of_join"));
                String endDate = cursor.getString(cursor.getColumnIndex("end_date"));
                String designation = cursor.getString(cursor.getColumnIndex("designation"));
                String organization = cursor.getString(cursor.getColumnIndex("organization"));
                String role = cursor.getString(cursor.getColumnIndex("role"));
                // Overwritten on every row, so it ends holding the last row's designation. The
                // else branch resets it to "Fresher" when there are no rows. The cover letter has
                // already been built by this point, so these assignments do not change it.
                roleTitle=designation;
                String workExtra = "";
                Cursor cursor2 = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and table_name='work_table' and table_id='" + ID + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
                cursor2.moveToFirst();
                if (cursor2.getCount() > 0) {
                    for (int j = 0; j < cursor2.getCount(); j++) {
                        workExtra += "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + cursor2.getString(cursor2.getColumnIndex("title")) + " : </b>" + cursor2.getString(cursor2.getColumnIndex("value")) + "</p>";
                        cursor2.moveToNext();
                    }
                }
                cursor2.close();
                // The role line is added only when role is not "". An empty role adds nothing
                // rather than a bare label.
                if (!role.equals("") && !role.equals(null)) {
                    role = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.wrk_role) + " : </b>" + role + "</p>";
                } else {
                    role = "";
                }
                /*html code for Work*/
                workItems += "<h6 class='w3-margin-bottom-0'><b>" + organization + "</b></h6>             " +
                        "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.designation_in) +
                        " : </b><b>" + designation + ", " + dateOfJoin + " - " + endDate + "</b></p>                        " + role + workExtra;

                cursor.moveToNext();
            }

            workHtml = "<div class='w3-no-break w3-row w3-container'>        " +
                    "<h5 class='w3-quarter t4-right t3-headeing-color'><b>" + workTitle + "</b></h5>        " +
                    "<div class='w3-threequarter t4-right w3-container padding-left-14'>" + workItems + "        </div>    </div>";
        } else {
            roleTitle = "Fresher";
        }
        cursor.close();
//project
        cursor = database.rawQuery("select * from project_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            /*getting Project Title*/
            String value;
            String projectTitle = "";
            Cursor cursor0 = database.rawQuery("Select project_title from title_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
            cursor0.moveToFirst();
            if (cursor0.getCount() > 0) {
                value = cursor0.getString(cursor0.getColumnIndex("project_title"));
                if (value != null) {
                    projectTitle = value;
                }
            }
            cursor0.close();
            for (int i = 0; i < cursor.getCount(); i++) {
                int ID = cursor.getInt(cursor.getColumnIndex("project_id"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String discription = cursor.getString(cursor.getColumnIndex("discription"));
                String duration = cursor.getString(cursor.getColumnIndex("duration"));
                String role = cursor.getString(cursor.getColumnIndex("role"));
                String teamSize = cursor.getString(cursor.getColumnIndex("team_size"));
                String company = cursor.getString(cursor.getColumnIndex("company"));
                // The company line is added only when the trimmed value is not empty. A
                // whitespace-only value is appended as it is and shows no label.
                if (!company.trim().equals("")) {
                    company = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.company) + " : </b>" + company + "</p>";
                }
                if (!teamSize.equals("")) {
                    // A value that already contains "member" is shown unchanged. Any other value
                    // gets the localized members word appended. For example, "4" becomes "4 " plus
                    // that word, while "4 members" stays as it is.
                    if (teamSize.contains("member")) {
                        teamSize = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.team_size) + " : </b>" + teamSize + "</p>";
                    } else {
                        teamSize = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.team_size) + " : </b>" + teamSize + " " + getResources().getString(R.string.members) + "</p>";
                    }
                } else {
                    teamSize = "";
                }
                String projectExtra = "";
                Cursor cursor2 = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and table_name='project_table' and table_id='" + ID + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
                cursor2.moveToFirst();
                if (cursor2.getCount() > 0) {
                    for (int j = 0; j < cursor2.getCount(); j++) {
                        projectExtra += "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + cursor2.getString(cursor2.getColumnIndex("title")) + " : </b>" + cursor2.getString(cursor2.getColumnIndex("value")) + "</p>";
                        cursor2.moveToNext();
                    }
                }
                cursor2.close();
                /*Html code for Project*/
                projectItems += "<h6 class='w3-margin-bottom-0'><b>" + title + "</b></h6>          " +
                        "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.discription) + " : </b>" + discription + "</p>          " +
                        "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.duration) + " : </b>" + duration + " &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + teamSize + "          " +
                        "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.wrk_role) + " : </b>" + role + "</p>" + company + projectExtra;

                cursor.moveToNext();
            }
            projectHtml = "<div class='w3-no-break w3-row w3-container'>      " +
                    "<h5 class='w3-quarter t4-right t3-headeing-color'><b>" + projectTitle + "</b></h5>      " +
                    "<div class='w3-threequarter t4-right w3-container padding-left-14'>" + projectItems + "      </div>  </div>";
        }
        cursor.close();
//academic
        cursor = database.rawQuery("select * from academic_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
              /*getting academic Title*/
            String value;
            String academicTitle = "";
            Cursor cursor0 = database.rawQuery("Select academic_title from title_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
            cursor0.moveToFirst();
            if (cursor0.getCount() > 0) {
                value = cursor0.getString(cursor0.getColumnIndex("academic_title"));
                if (value != null) {
                    academicTitle = value;
                }
            }
            cursor0.close();
            for (int i = 0; i < cursor.getCount(); i++) {
                int ID = cursor.getInt(cursor.getColumnIndex("academic_id"));
                String course = cursor.getString(cursor.getColumnIndex("course"));
                String institute = cursor.getString(cursor.getColumnIndex("institute"));
                String percentage = cursor.getString(cursor.getColumnIndex("percentage"));
                String yop = cursor.getString(cursor.getColumnIndex("yop"));
                String academicExtra = "";
                Cursor cursor2 = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and table_name='academic_table' and table_id='" + ID + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
                cursor2.moveToFirst();
                if (cursor2.getCount() > 0) {
                    for (int j = 0; j < cursor2.getCount(); j++) {
                        academicExtra += "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + cursor2.getString(cursor2.getColumnIndex("title")) + " : </b>" + cursor2.getString(cursor2.getColumnIndex("value")) + "</p>";
                        cursor2.moveToNext();
                    }
                }
                cursor2.close();
                /*html code for Academic*/
                academicItems += "<h6 class='w3-margin-bottom-0'><b>" + course + "</b></h6>            " +
                        "<p class='w3-margin-top-0 w3-margin-bottom-0'>" + institute + ",<b> " + percentage + "</b>,<b> " + yop + "</b></p>" + academicExtra;

                cursor.moveToNext();
            }
            academicHtml = "<div class='w3-no-break w3-row w3-container'>       " +
                     "<h5 class='w3-quarter t4-right t3-headeing-color'><b>" + academicTitle + "</b></h5>   " +
                     "    <div class='w3-threequarter t4-right w3-container padding-left-14'>" + academicItems + "       " +
                    "</div>   </div>";
        }
        cursor.close();
//skill
        cursor = database.rawQuery("select * from skill_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
              /*getting Skill Title*/
            String value;
            String skillTitle = "";
            Cursor cursor0 = database.rawQuery("Select skill_title from title_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
            cursor0.moveToFirst();
            if (cursor0.getCount() > 0) {
                value = cursor0.getString(cursor0.getColumnIndex("skill_title"));
                if (value != null) {
                    skillTitle = value;
                }
            }
            cursor0.close();
            for (int i = 0; i < cursor.getCount(); i++) {
                String skill = cursor.getString(cursor.getColumnIndex("skill"));
                /*html code for skill*/
                skillItems += "<h6>" + skill + "</h6>";
                cursor.moveToNext();
            }

            skillsHtml = "<div class='w3-no-break w3-row w3-container'>    " +
                    "<h5 class='w3-quarter t4-right t3-headeing-color'><b>" + skillTitle + "</b></h5>    " +
                    "<div class='w3-threequarter t4-right w3-container padding-left-14'>" + skillItems + "    " +
                    "</div></div>";
        }
        cursor.close();
//strength
        cursor = database.rawQuery("select * from strength_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            /*getting strength Title*/
            String value;
            String strengthTitle = "";
            Cursor cursor0 = database.rawQuery("Select strength_title from title_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
            cursor0.moveToFirst();
            if (cursor0.getCount() > 0) {
                value = cursor0.getString(cursor0.getColumnIndex("strength_title"));
                if (value != null) {
                    strengthTitle = value;
                }
            }
            cursor0.close();
            for (int i = 0; i < cursor.getCount(); i++) {
                String strength = cursor.getString(cursor.getColumnIndex("strength"));
                /*html code for strength*/
                strengthItems += "<h6>" + strength + "</h6>";
                cursor.moveToNext();
            }
            strengthHtml = "<div class='w3-no-break w3-row w3-container'>      " +
                    "<h5 class='w3-quarter t4-right t3-headeing-color'><b>" + strengthTitle + "</b></h5>      " +
                    "<div class='w3-threequarter t4-right w3-container padding-left-14'>" + strengthItems + "      </div>  </div>";
        }
        cursor.close();
//interest
        cursor = database.rawQuery("select * from interest_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            /*getting interest Title*/
            String value;
            String interestTitle = "";
            Cursor cursor0 = database.rawQuery("Select interest_title from title_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
            cursor0.moveToFirst();
            if (cursor0.getCount() > 0) {
                value = cursor0.getString(cursor0.getColumnIndex("interest_title"));
                if (value != null) {
                    interestTitle = value;
                }
            }
            cursor0.close();
            for (int i = 0; i < cursor.getCount(); i++) {
                String interest = cursor.getString(cursor.getColumnIndex("interest"));
                /*html code for interest*/
                interestItems += "<h6>" + interest + "</h6>";
                cursor.moveToNext();
            }
            interestHtml = " <div class='w3-no-break w3-row w3-container'>     " +
                    "<h5 class='w3-quarter t4-right t3-headeing-color'><b>" + interestTitle + "</b></h5>     " +
                    "<div class='w3-threequarter t4-right w3-container padding-left-14'>" + interestItems + "     " +
                    "</div> </div>";
        }
        cursor.close();
//industrial_table
        cursor = database.rawQuery("select * from industrial_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            /*getting Industrial Title*/
            String value;
            String industrialTitle = "";
            Cursor cursor0 = database.rawQuery("Select industrial_title from title_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
            cursor0.moveToFirst();
            if (cursor0.getCount() > 0) {
                value = cursor0.getString(cursor0.getColumnIndex("industrial_title"));
                if (value != null) {
                    industrialTitle = value;
                }
            }
            cursor0.close();
            for (int i = 0; i < cursor.getCount(); i++) {
                String industrial = cursor.getString(cursor.getColumnIndex("industrial"));
                /*html code for Industrial*/
                industrialItems += "<h6>" + industrial + "</h6>";
                cursor.moveToNext();
            }
            // Sub-heading followed by the row items. It is placed inside the combined section
            // built after the inplant block.
            industrialItemsHeadHtml = "  <h5><b>" + industrialTitle + " : </b></h5>" + industrialItems;
        }
        // kept open until the combined industrial section is built
        Cursor industrialCursor = cursor;
//inplant_table
        cursor = database.rawQuery("select * from inplant_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
             /*getting inplant Title*/
            String value;
            String inplantTitle = "";
            Cursor cursor0 = database.rawQuery("Select inplant_title from title_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
            cursor0.moveToFirst();
            if (cursor0.getCount() > 0) {
                value = cursor0.getString(cursor0.getColumnIndex("inplant_title"));
                if (value != null) {
                    inplantTitle = value;
                }
            }
            cursor0.close();
            for (int i = 0; i < cursor.getCount(); i++) {
                String inplant = cursor.getString(cursor.getColumnIndex("inplant"));
                /*html code for Inplant*/
                inplantItems += "<h6>" + inplant + "</h6>";
                cursor.moveToNext();
            }
            // Inplant sub-block, built with the same pattern as the industrial one.
            inplantHtml = "  <h5><b>" + inplantTitle + " : </b></h5>" + inplantItems;
        }
        // The combined section appears when either table has rows. Its heading is the fixed
        // industrial_ex string, and the empty sub-block contributes "". For example, 0 industrial
        // rows and 2 inplant rows give a section holding only the inplant list.
        if (cursor.getCount() > 0 || (industrialCursor.getCount() > 0)) {
            industrialHtml = " <div class='w3-no-break w3-row w3-container'>     <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + getResources().getString(R.string.industrial_ex) + "</b></h5>     <div class='w3-threequarter t4-right w3-container padding-left-14'>" + industrialItemsHeadHtml + inplantHtml + "     </div> </div>";
        }
        // Both cursors are closed only after the combined check, because that check reads their
        // counts.
        cursor.close();
        industrialCursor.close();
//achievement_table
        cursor = database.rawQuery("select * from achievement_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            /*getting acheivement Title*/
            String value;
            String achieveTitle = "";
            Cursor cursor0 = database.rawQuery("Select achieve_title from title_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
            cursor0.moveToFirst();
            if (cursor0.getCount() > 0) {
                value = cursor0.getString(cursor0.getColumnIndex("achieve_title"));
                if (value != null) {
                    achieveTitle = value;
                }
            }
            cursor0.close();
            for (int i = 0; i < cursor.getCount(); i++) {
                String achieve = cursor.getString(cursor.getColumnIndex("achieve"));
                /*html code for Achievement*/
                achievementItems += "<h6>" + achieve + "</h6>";
                cursor.moveToNext();
            }

            achievementHtml = " <div class='w3-no-break w3-row w3-container'>     " +
                    "<h5 class='w3-quarter t4-right t3-headeing-color'><b>" + achieveTitle + "</b></h5>     " +
                    "<div class='w3-threequarter t4-right w3-container padding-left-14'>" + achievementItems + "     " +
                    "</div> </div>";
        }
        cursor.close();
//cocurricular_table
        cursor = database.rawQuery("select * from cocurricular_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            /*getting cocurricular Title*/
            String value;
            String cocurricularTitle = "";
            Cursor cursor0 = database.rawQuery("Select cocurricular_title from title_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
            cursor0.moveToFirst();
            if (cursor0.getCount() > 0) {
                value = cursor0.getString(cursor0.getColumnIndex("cocurricular_title"));
                if (value != null) {
                    cocurricularTitle = value;
                }
            }
            cursor0.close();
            for (int i = 0; i < cursor.getCount(); i++) {
                String cocurricular = cursor.getString(cursor.getColumnIndex("cocurricular"));
                /*html code for Cocurricular*/
                cocurricularItems += "<h6>" + cocurricular + "</h6>";
                cursor.moveToNext();
            }
            cocurricularHtml = "<h5><b>" + cocurricularTitle + " : </b></h5>" + cocurricularItems;
        }
        // kept open until the combined curricular section is built
        Cursor cocurricularCursor = cursor;
//extra_curricular
        cursor = database.rawQuery("select * from extracurricular_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            /*getting extracurricular Title*/
            String value;
            String extracurricularTitle = "";
            Cursor cursor0 = database.rawQuery("Select extracurricular_title from title_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
            cursor0.moveToFirst();
            if (cursor0.getCount() > 0) {
                value = cursor0.getString(cursor0.getColumnIndex("extracurricular_title"));
                if (value != null) {
                    extracurricularTitle = value;
                }
            }
            cursor0.close();
            for (int i = 0; i < cursor.getCount(); i++) {
                String extracurricular = cursor.getString(cursor.getColumnIndex("extracurricular"));
                /*html code for extracurricular*/
                extracurricularItems += "<h6>" + extracurricular + "</h6>";
                cursor.moveToNext();
            }

            extracurricularHtml = " <h5><b>" + extracurricularTitle + " : </b></h5>" + extracurricularItems;
        }

        // The curricular section appears when either table has rows, with the fixed curricular
        // string as its heading. The co-curricular sub-block always comes before the
        // extracurricular one.
        if (cursor.getCount() > 0 || cocurricularCursor.getCount() > 0) {
            curricularHtml = "<div class='w3-no-break w3-row w3-container'>         <h5 class='w3-quarter t4-right t3-headeing-color'><b>" + getResources().getString(R.string.curricular) + "</b></h5>         <div class='w3-threequarter t4-right w3-container padding-left-14'>" + cocurricularHtml + extracurricularHtml + "         </div>     </div>";
        }
        cursor.close();
        cocurricularCursor.close();
//hobbies_table
        cursor = database.rawQuery("select * from hobbies_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            /*getting Hobbies Title*/
            String value;
            String hobbiesTitle = "";
            Cursor cursor0 = database.rawQuery("Select hobbies_title from title_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
            cursor0.moveToFirst();
            if (cursor0.getCount() > 0) {
                value = cursor0.getString(cursor0.getColumnIndex("hobbies_title"));
                if (value != null) {
                    hobbiesTitle = value;
                }
            }
            cursor0.close();
            for (int i = 0; i < cursor.getCount(); i++) {
                String hobbies = cursor.getString(cursor.getColumnIndex("hobbies"));
                /*html code for Hobbies*/
                hobbyItems += "<h6>" + hobbies + "</h6>";
                cursor.moveToNext();
            }
            hobbiesHtml = "  <div class='w3-no-break w3-row w3-container'>      " +
                    "<h5 class='w3-quarter t4-right t3-headeing-color'><b>" + hobbiesTitle + "</b></h5>      " +
                    "<div class='w3-threequarter t4-right w3-container padding-left-14'>" + hobbyItems + "      " +
                    "</div>  </div>";
        }
        cursor.close();
//reference
        cursor = database.rawQuery("select * from reference_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            /*getting Reference Title*/
            String value;
            String referenceTitle = "";
            Cursor cursor0 = database.rawQuery("Select reference_title from title_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
            cursor0.moveToFirst();
            if (cursor0.getCount() > 0) {
                value = cursor0.getString(cursor0.getColumnIndex("reference_title"));
                if (value != null) {
                    referenceTitle = value;
                }
            }
            cursor0.close();
            for (int i = 0; i < cursor.getCount(); i++) {
                int ID = cursor.getInt(cursor.getColumnIndex("reference_id"));
                String nameItem = cursor.getString(cursor.getColumnIndex("name"));
                String designationItem = cursor.getString(cursor.getColumnIndex("designation"));
                String organizationItem = cursor.getString(cursor.getColumnIndex("organization"));
                String emailItem = cursor.getString(cursor.getColumnIndex("email"));
                String phoneItem = cursor.getString(cursor.getColumnIndex("phone"));
                String referenceExtra = "";
                Cursor cursor2 = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_17.this, "profile_id") + "' and table_name='reference_table' and table_id='" + ID + "' and lang='" + prefs.getString(Format_17.this, "app_language") + "'", null);
                cursor2.moveToFirst();
                if (cursor2.getCount() > 0) {
                    for (int j = 0; j < cursor2.getCount(); j++) {
                        referenceExtra += "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + cursor2.getString(cursor2.getColumnIndex("title")) + " : </b>" + cursor2.getString(cursor2.getColumnIndex("value")) + "</p>";
                        cursor2.moveToNext();
                    }
                }
                cursor2.close();
                referenceItems += "<h5 class='w3-margin-bottom-0'><b>" + nameItem + "</b></h5>            " +
                        "<p class='w3-margin-top-0 w3-margin-bottom-0'>" + designationItem + "</p>            " +
                        "<p class='w3-margin-top-0 w3-margin-bottom-0'>" + organizationItem + "</p>            " +
                        "<p class='w3-margin-top-0 w3-margin-bottom-0'>" + emailItem + "</p>            " +
                        "<p class='w3-margin-top-0 w3-margin-bottom-0'>" + phoneItem + "</p>" + referenceExtra;
                cursor.moveToNext();
            }
            referencesHtml = "<div class='w3-no-break w3-row w3-container'>       " +
                    "<h5 class='w3-quarter t4-right t3-headeing-color'><b>" + referenceTitle + "</b></h5>       " +
                    "<div class='w3-threequarter t4-right w3-container padding-left-14'>" + referenceItems + "       " +
                    "</div>   </div>";
        }
        cursor.close();


    }

    /**
     * Sends the current WebView page to the system print service as an A4 job named "Resume". The
     * job's state is read right after print returns, so a toast appears only if the job has
     * already completed or failed by that moment.
     */
    public void printWebView(WebView webView) {
        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);
        // Get a print adapter instance
        PrintDocumentAdapter printAdapter = webView
                .createPrintDocumentAdapter();
        // Create a print job with name and adapter instance
        String jobName = "Resume";

        PrintAttributes.Builder builder =new PrintAttributes.Builder();
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
        PrintJob printJob = printManager.print(jobName, printAdapter,
                builder.build());
        if (printJob.isCompleted()) {
            Toast.makeText(getApplicationContext(), "success", Toast.LENGTH_LONG).show();
        } else if (printJob.isFailed()) {
            Toast.makeText(getApplicationContext(), "faild", Toast.LENGTH_LONG).show();
        }
    }

    /*Language*/
    public void setLocale(String lang) {
        // Changes both the JVM default locale and this activity's resource configuration. As a
        // result, later getResources().getString calls, including those inside loadProfileData and
        // buildHtml, return the chosen language.
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /*Button Picker*/
    void showColorPicker(boolean edit) {

        // Opens the picker with the current colorRes. The chosen colour comes back through
        // ColorPickListener.
        ColorPickerDialog dialog = new ColorPickerDialog(this, colorRes, edit, new ColorPickListener(this));
        dialog.showPicker();
    }

    /**
     * Maps the stored app_language name to a locale code: "தமிழ்" gives ta, "Portuguese" gives pt,
     * "हिन्दी" gives hi, and any other value, including English, gives en. The name must match
     * these strings exactly to be selected.
     */
    public void applyLanguage() {

        if (!prefs.getString(Format_17.this, "app_language").equals("English") &&
                prefs.getString(Format_17.this, "app_language").equals("தமிழ்")) {
            String languageToLoad = "ta";

            setLocale(languageToLoad);

        } else if (!prefs.getString(Format_17.this, "app_language").equals("English") &&
                prefs.getString(Format_17.this, "app_language").equals("Portuguese")) {
            String languageToLoad = "pt";
            setLocale(languageToLoad);

        } else if (!prefs.getString(Format_17.this, "app_language").equals("English") &&
                prefs.getString(Format_17.this, "app_language").equals("हिन्दी")) {
            String languageToLoad = "hi";
            setLocale(languageToLoad);

        } else {
            setLocale("en");
        }

    }

    /*oncreate Declared*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before the content view and views are set up.
        super.onCreate(savedInstanceState);
        // Installs a VM policy built with no detections enabled, which replaces any policy set
        // earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        setContentView(R.layout.preview_activity);
        AppCompatTextView mycreation;
        webView = findViewById(R.id.webview);
        adsLayout = findViewById(R.id.ads_lay);
        saveButton = findViewById(R.id.save);
        generateText = findViewById(R.id.generat_txt);
        pickerButton = findViewById(R.id.picker);
        mycreation = findViewById(R.id.title_name);
        printButton = findViewById(R.id.print);
        shareButton = findViewById(R.id.share);
        // Runs before the title text and the page strings are read, so they come out in the stored
        // language.
        applyLanguage();
        mycreation.setText(getResources().getString(R.string.spick) + "");

        // The database must be open before loadProfileData below, which queries it for every
        // section.
        database = openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);
        // File access and JavaScript are enabled for the page loaded from the asset base. The zoom
        // and wide-viewport settings let the full-width page fit the screen and be zoomed.
        webView.getSettings().setAllowFileAccess(true);
        // Enable javascript for this app
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setOnLongClickListener(new ConsumeLongClick(this));
        // Starting colour handed to the picker before any colour has been chosen.
        colorRes = R.color.colorPrimary;
        showGuide();
        // Fills every fragment field. buildHtml reads those fields, so this call must come first.
        loadProfileData();

        String htmlString = Environment.getExternalStorageDirectory().getAbsolutePath();

        String html = "";
        // The page is built only when the stored "key" int equals 16. Any other value loads an
        // empty document.
        if (prefs.getInt(Format_17.this, "key") == 16) {
            html = buildHtml();
        }
        // The asset base URL lets the relative links css/17.css, css/font-awesome.min.css,
        // w3images/ and man.png resolve from the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
        // Save and share get separate listener classes. Print and colour picking get their own
        // listeners as well.
        saveButton.setOnClickListener(new StoragePermissionClick(this));
        printButton.setOnClickListener(new ApplyClick17(this));
        shareButton.setOnClickListener(new StoragePermissionClick17(this));
        pickerButton.setOnClickListener(new KeyCheckFormatListener(this));


        // Color Dialog

        colorDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        colorDialog.setContentView(R.layout.dialog_color_view);
        LinearLayout border_lay = colorDialog.findViewById(R.id.border_lay);
        LinearLayout text_lay = colorDialog.findViewById(R.id.text_lay);
        text_lay.setOnClickListener(new TextTypeListener(this));

        border_lay.setOnClickListener(new BgTypeListener(this));

        colorDialog.setCancelable(false);
        colorDialog.setCanceledOnTouchOutside(true);

        // LoadDialog


        loadDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadDialog.setContentView(R.layout.dialog_load);
        BoxLoaderView boxer = loadDialog.findViewById(R.id.boxer);

        loadDialog.setCancelable(false);
        loadDialog.setCanceledOnTouchOutside(true);


    }

    /*Storage Permission result*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 151 is handled here. Other codes go to the superclass.
        switch (requestCode) {
            case 151: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    prefs.putInt(this, "permissiond", 1);
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {

                    // On denial, 0 is stored when a rationale can still be shown for the
                    // write-storage permission. 2 is stored when the system will no longer show a
                    // rationale. checkStoragePermission reads 2 to choose a different message.
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                            prefs.putInt(this, "permissiond", 0);


                        }
                    } else {
                        prefs.putInt(this, "permissiond", 2);
                    }


                }
                return;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /*onResume Declared*/
    @Override
    public void onResume() {
        // The export path is rebuilt here in the same way as createPdfFile, so the button reads
        // regenerate when a PDF for this profile already exists and generate otherwise.
        MainActivity.showPreloadedBanner(this, adsLayout);
        String pdf = Environment.getExternalStorageDirectory().getPath() + "/Vendor/ResumeBrazil/" + prefs.getString(Format_17.this, "profile_name") + "_" + getResources().getString(R.string.spick) + ".pdf";
        File file = new File(pdf);
        if (file.exists()) {
            generateText.setText("" + getResources().getString(R.string.regenerate));
        } else {
            generateText.setText("" + getResources().getString(R.string.generate));
        }
        // Runs again on every resume, so the stored language is restored after returning from
        // another screen.
        applyLanguage();
        super.onResume();
    }

    /*Ask Storage Permission*/
    public void checkStoragePermission() {
        // Runtime permission checks exist only from API 23 (M). Below that, the permission is
        // treated as granted and 1 is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {


                // When write access is not granted, a non-cancelable dialog is shown. Its message
                // depends on whether the last denial stored 2, and its OK button is handled by
                // PermissionOkClick.
                final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.permission_dialog_layout);
                dialog.setCancelable(false);
                TextView ok = dialog.findViewById(R.id.permission_ok);
                TextView txt = dialog.findViewById(R.id.txt);
                if (prefs.getInt(this, "permissiond") == 2) {
                    txt.setText("" + getResources().getString(R.string.photo_set));
                } else {
                    txt.setText("" + getResources().getString(R.string.photo_per));
                }
                ok.setOnClickListener(new PermissionOkClick(this, dialog));

                dialog.show();


            } else {
                prefs.putInt(this, "permissiond", 1);
            }
        } else {
            prefs.putInt(this, "permissiond", 1);
        }

    }

    /**
     * Writes the page currently in the WebView to a freshly recreated PDF file through
     * PdfPrintHandler, reporting to Format17ViewListener. If the file cannot be created, the same
     * listener's onWriteFailed is called directly, so both failure paths end in one place.
     */
    public void savePdf() {
        try {
            File pdfFile = createPdfFile();
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
            new PdfPrintHandler(getApplicationContext(), printAdapter, pdfFile).startLayout(new Format17ViewListener(this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            new Format17ViewListener(this).onWriteFailed();
        }
    }

    /**
     * Follows the same steps as savePdf, but reports to Format17ShareListener. Both methods write
     * to the same file name, so a share replaces an earlier save.
     */
    public void sharePdf() {
        try {
            File pdfFile = createPdfFile();
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
            new PdfPrintHandler(getApplicationContext(), printAdapter, pdfFile).startLayout(new Format17ShareListener(this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            new Format17ShareListener(this).onWriteFailed();
        }
    }

    /**
     * Stores the picked colour as hex and rebuilds the page. The %x format drops the leading two
     * hex digits. For example, 0xff2196f3 formats as "ff2196f3" and becomes "2196f3". The stored
     * "type" decides whether textColorHex or colorHex receives the value. loadProfileData runs
     * again afterwards because the cover letter embeds textColorHex when it is built.
     */
    void updateColor() {
        // hex of the chosen colour without its first byte
        if (prefs.getString(Format_17.this, "type").equals("text")) {
            textColorHex = String.format("%x", colorRes);
            textColorHex = textColorHex.substring(2);
        } else {
            colorHex = String.format("%x", colorRes);
            colorHex = colorHex.substring(2);
        }
        loadProfileData();
        String html = "";
        // The same gate as in onCreate: only a stored key of 16 produces a page. Otherwise the
        // WebView is cleared to an empty document.
        if (prefs.getInt(Format_17.this, "key") == 16) {
            html = buildHtml();
        }
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    /*Html code for Main*/
    public String buildHtml() {
        // Joins the fragments into one A4 page. The cover letter comes first in its own container,
        // then the header with photo and personal info, then the sections in this order:
        // objective, academic, work, project, interest, skills, industrial, achievements,
        // curricular, strength, hobbies, extra personal, references. The page ends with the
        // declaration and a date, place and signature table. Empty fragments add nothing, and the
        // @page rule sets A4 portrait with 1 mm margins for PDF and print output.
        return "<!DOCTYPE html><html>    <title>Acmesoft - Resume Template 17</title>    <meta charset='UTF-8'>    <link rel='stylesheet' href='css/17.css'>    <link rel='stylesheet' href='css/font-awesome.min.css'>    <style>        @page { size: A4 portrait;margin: 1mm;}    </style>    <body class='' style='padding: 10px 20px; background: #fff;'>        <div class='w3-content ' style='max-width:1400px;'>" +
                coverLetterHtml +
                "       </div>       <div class='w3-templete_background w3-content ' style='max-width:1400px;'>            <div class='w3-row w3-margin-60'>                <div class='w3-no-break w3-row w3-container w3-top-background w3-margin-custom'>" + photoHtml + personalInfoHtml + "                </div>" +
                objectiveHtml + academicHtml + workHtml + projectHtml + interestHtml + skillsHtml
                + industrialHtml + achievementHtml + curricularHtml + strengthHtml + hobbiesHtml + extraPersonalHtml + referencesHtml +
                "                <div class='w3-no-break w3-row w3-container'>" + declarationHtml +
                "                    <div class='w3-row'>                                <h6>                                    <table>                                        <tr><td width='7%'>" + getResources().getString(R.string.date_title) + "</td><td width='1%'> : </td><td width='84.5%'>" + date + "</td><td>" + getResources().getString(R.string.sign) + ",</td></tr>                                        <tr><td width='7%'>" + getResources().getString(R.string.Place) + "</td><td  width='1%'> : </td><td width='80%'>" + place + "</td>" + signHtml + "</tr>                                                                           </table>                                </h6>" + signNameHtml + "                         </div>" +
                "                </div>            </div>        </div>    </body></html>";
    }


}
