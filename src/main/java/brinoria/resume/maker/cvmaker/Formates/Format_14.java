/*
 * Renders a saved resume profile as one HTML page in a WebView and turns that page into a print
 * job or a PDF file. On creation the activity opens the local SQLite database. loadProfileData
 * then reads each section of the current profile, filtered by the profile id and app language held
 * in preferences, into HTML fragment fields. buildHtml joins those fragments into a page that is
 * loaded with the asset folder as its base URL. The fragment fields are shared state:
 * loadProfileData must run before buildHtml, and it clears them first because the list sections
 * are built by appending. Colour picks go through updateColor, which reloads and rebuilds the
 * whole page, while exportPdf and sharePdf write the current WebView content to a file named after
 * the profile.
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
import brinoria.resume.maker.cvmaker.showcase.DelayTask;
import brinoria.resume.maker.cvmaker.showcase.GuideSequence;
import brinoria.resume.maker.cvmaker.showcase.PromptItem;

/**
 * Activity behind the resume preview screen. Its click handlers, PDF callbacks and colour picker
 * listener are separate classes, each constructed with this instance.
 */
public class Format_14 extends AppCompatActivity {

    /**
     * Preference wrapper read throughout this class for the profile id, the app language, the
     * display toggles and the key that selects this template.
     */
    PrefsHelper prefs = new PrefsHelper();
    TextView generateText;
    WebView webView;
    ImageView printButton, shareButton , pickerImage;
    LinearLayout adsLayout;
    Dialog colorDialog, loadingDialog;
    /**
     * Colour from the picker, also passed to the picker as its starting value. updateColor formats
     * it as hex; onCreate first sets it to the colorPrimary resource id.
     */
    int colorRes;
    /**
     * Six hex digits without the alpha byte, written by updateColor. textColorHex becomes the
     * background of the cover letter's top and bottom images.
     */
    String textColorHex, backgroundColorHex;

    CardView saveButton;
    /**
     * Opened in onCreate. Every query in loadProfileData runs against it, so it must be open
     * before that method is called.
     */
    SQLiteDatabase database;

    // Profile details and generated HTML sections
    String fullName = "", email = "", phone = "", address = "", date = "", place = "", personalTitle = "", jobRole = "";
    /**
     * Fragments that loadProfileData builds and buildHtml stitches together. Each starts as an
     * empty string, so a section with no data adds no markup to the page.
     */
    String headerHtml = "", photoHtml = "", signHtml = "", signNameHtml = "", signNameRow = "";
    String objectiveHtml = "", workHtml = "", projectHtml = "", academicHtml = "", skillsHtml = "", strengthsHtml = "", interestsHtml = "";
    String achievementsHtml = "", industrialTitleHtml ="", inplantTitleHtml="", industrialHtml = "",cocurricularHtml = "", extracurricularHtml = "",curricularHtml = "", hobbiesHtml = "", personalExtraHtml = "", declarationHtml = "", referencesHtml = "";
    /**
     * Per-row accumulators. loadProfileData appends one item per database row to them, which is
     * why it empties them before every read.
     */
    String workItems = "", projectItems = "", academicItems = "", skillItems = "", strengthItems = "", interestItems = "";
    String achievementItems = "",industrialItems = "",inplantItems = "",cocurricularItems = "",extracurricularItems = "", hobbyItems = "", extraInfoItems = "", referenceItems = "";
    String coverLetterHtml = "";
    /**
     * Given to the GuideSequence in showGuideDialog as its second argument.
     */
    static String previewTitle = "PREVIEW";
    /**
     * Set by createPdfFile to the profile name, an underscore, the localized basic-template string
     * and the .pdf extension.
     */
    String fileName;

    //Declare resume folder
    public static File getResumeDir() {
        // Builds a fixed folder path under the external storage root and creates it, with any
        // missing parents, when it does not exist yet. The method is static, so it needs no
        // activity instance. onResume rebuilds the same path by hand, so the two must stay in
        // step.
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/" + "Vendor" + "/" + "ResumeBrazil");

        System.out.println("dir==1" + dir);
        if (!dir.exists())
            dir.mkdirs();
        return dir;
    }

    private void showGuideDialog() {
        // Queues a single guide step that highlights the save button behind a rectangular mask.
        // Its dismiss label and body text come from string resources. The sequence waits 500 ms
        // before it shows.
        DelayTask showDelay = new DelayTask();
        showDelay.setDelay(500);
        GuideSequence myGuide = new GuideSequence(this, previewTitle);
        myGuide.setConfig(showDelay);
        // The font file is read from the app's assets each time the guide is built.
        Typeface fontT = Typeface.createFromAsset(getAssets(), "Chunkfive.otf");
        PromptItem.GuideBuilder uiGuide1 = new PromptItem.GuideBuilder(this);

        uiGuide1.setTarget(saveButton);
        uiGuide1.setDismissText("" + getResources().getString(R.string.ok));
        uiGuide1.setContentText("" + getResources().getString(R.string.guide_gen));
        uiGuide1.withRectangleShape();
        uiGuide1.setMaskColor(getResources().getColor(R.color.red));
        uiGuide1.setDismissTextColor(getResources().getColor(R.color.colorAccent));
        uiGuide1.setTypeface(fontT);
        myGuide.addItem(uiGuide1.build());
        myGuide.start();
    }

    private File createPdfFile() throws IOException {

        // Example: with the profile name demo and a basic string that reads Basic, the name is
        // demo_Basic.pdf. onResume checks for this same name to choose between the generate and
        // regenerate labels, so any change to the naming must be made in both places.
        fileName = prefs.getString(Format_14.this, "profile_name") + "_" + getResources().getString(R.string.basic) + ".pdf";
        File sdCard = getResumeDir();
        System.out.println("dir==" + sdCard);
        File file = new File(sdCard, fileName);
        // Any earlier file of the same name is deleted and an empty one is created, so each export
        // replaces the previous PDF. createNewFile throws IOException when the file cannot be
        // created, and exportPdf and sharePdf catch that exception.
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        return file;
    }

    private void loadProfileData() {

        // Reset all sections
        fullName = email = phone = address = date = place = personalTitle = jobRole = "";

        headerHtml = photoHtml = signHtml = signNameHtml = signNameRow = "";

        objectiveHtml = workHtml = projectHtml = academicHtml = skillsHtml = strengthsHtml = strengthItems = interestsHtml = achievementsHtml = curricularHtml = hobbiesHtml = cocurricularHtml ="";
        extracurricularHtml = personalExtraHtml = declarationHtml = referencesHtml = "";
        workItems = projectItems = academicItems = skillItems = strengthItems = interestItems = achievementItems=industrialHtml = inplantTitleHtml = industrialTitleHtml = industrialItems = inplantItems = "";
        cocurricularItems = extracurricularItems = hobbyItems = extraInfoItems = referenceItems = "";

        coverLetterHtml = "";

        //Profile photo and sign section
        Cursor curProfile = database.rawQuery("select * from profile_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        // At most one profile row is used per profile and language, and only the first row is
        // read. Every query in this method uses the same profile_id and app_language filter taken
        // from preferences.
        if (curProfile.getCount() > 0) {
            curProfile.moveToFirst();

            //Check photo path
            String photo = curProfile.getString(curProfile.getColumnIndex("photo"));
            Log.e("0000901",curProfile.getString(curProfile.getColumnIndex("photo")) );
            String sign = curProfile.getString(curProfile.getColumnIndex("sign"));

            // The stored photo path is used only when it is neither empty nor the text null and
            // the photo_check preference is on. In every other case the page shows man.png,
            // resolved against the asset base URL the page is loaded with.
            if (!photo.equals("") && !photo.equals("null")) {
                if(prefs.getBoolean(Format_14.this, "photo_check")) {
                    photoHtml = " <div class='w3-quarter t3-profile1'>" +
                            "     <img class='t3-profile-image' src='" + photo + "' id='image' alt='Avatar'></div>";
                }  else {
                    photoHtml = " <div class='w3-quarter t3-profile1'>" +
                            "     <img class='t3-profile-image' src='" + "man.png" + "' id='image' alt='Avatar'></div>";
                }
            } else {
                photoHtml = " <div class='w3-quarter t3-profile1'>" +
                        "     <img class='t3-profile-image' src='" + "man.png" + "' id='image' alt='Avatar'></div>";
            }


            // A signature image needs the same two non-empty checks plus sign_check. The fallback
            // is an empty cell that still spans two columns, so the tables that embed signHtml
            // keep the same column count.
            if (!sign.equals("null") && !sign.equals("") && prefs.getBoolean(Format_14.this, "sign_check")) {
                signHtml = "<td class='t3-signature' colspan='2'><img src='" + sign + "'></td>" ;
            } else {
                signHtml = "<td colspan='2'>  </td>";
            }
        } else {
            Log.e("0000901", "man.png");

            // When there is no profile row at all, the placeholder uses the small-image class and
            // extra padding, unlike the two fallbacks above.
            photoHtml = "<div class='w3-quarter t3-profile1 w3-padding'>" +
                    "    <img class='t3-profile-smallimage' src='" + "man.png" + "' id='image' alt='Avatar'>" +
                    "</div>";
        }
        curProfile.close();

        Cursor curPersonal = database.rawQuery("select * from personal_info where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        // The personal row fills fullName, email, phone and address, which the header, the cover
        // letter and the signature name reuse. If there is no row these values stay empty and
        // headerHtml is not built.
        if (curPersonal.getCount() > 0) {
            curPersonal.moveToFirst();

            fullName = curPersonal.getString(curPersonal.getColumnIndex("name"));
            email = curPersonal.getString(curPersonal.getColumnIndex("email"));
            phone = curPersonal.getString(curPersonal.getColumnIndex("phone"));
            address = curPersonal.getString(curPersonal.getColumnIndex("address"));

            Cursor curTitle = database.rawQuery("Select personal_title from title_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
            curTitle.moveToFirst();

            // moveToFirst runs before the count check. On an empty cursor it only returns false,
            // and the check then skips reading. Every section below looks up its heading the same
            // way, and a missing row or a null column leaves the heading empty.
            if (curTitle.getCount() > 0) {
                String DBpersonalTitle = curTitle.getString(curTitle.getColumnIndex("personal_title"));
                if (DBpersonalTitle != null) {
                    personalTitle = DBpersonalTitle;
                }
            }
            curTitle.close();

            Log.e("addressss",address);
            String phoneHtml = "", emailHtml = "", addressHtml = "";

            if (!phone.equals("")) {
                phoneHtml = "<td><i class='fa fa-mobile fa-fw w3-margin-right w3-border'> </i></td><td>" + phone + "</td>";
            }
            if (!email.equals("")) {
                emailHtml = "<td><i class='fa fa-envelope fa-fw w3-margin-right w3-border'> </i></td><td>" + email + "</td>";
            }
            if (!address.equals("")) {
                addressHtml = "<tr><td><i class='fa fa-map-marker fa-fw w3-margin-right w3-border'> </i></td>" +
                        "<td colspan=3>" + address + "</td></tr>";
            }

            // Free-form title and value pairs attached to the personal record (table_name
            // personal_info) each become one paragraph under the personalTitle heading. With no
            // pairs, personalExtraHtml stays empty and the section is left out.
            Cursor curExtras = database.rawQuery("select *from extra_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and table_name='personal_info' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
            if (curExtras.getCount() > 0) {
                curExtras.moveToFirst();

                // The loop runs getCount times starting from the first row and moves to the next
                // row at the end of each pass, so each row is visited once. The list sections
                // below use the same loop.
                for (int i = 0; i < curExtras.getCount(); i++) {
                    String title = curExtras.getString(curExtras.getColumnIndex("title"));
                    String value = curExtras.getString(curExtras.getColumnIndex("value"));

                    extraInfoItems = extraInfoItems + "<p><b>" + title + " : </b>" + value + "</p>";
                    curExtras.moveToNext();
                }

                personalExtraHtml = "<div class='w3-padding-12 w3-row'>" +
                        "        <h5 class='t7-block_background w3-half-new w3-padding-tinysmall w3-margin-top-small'>" + personalTitle + "</h5>" +
                        "        <div class='w3-container list'>" + extraInfoItems +
                        "        </div>" +
                        "    </div>";
            }
            curExtras.close();

            String detailTable = "<table>" +
                    "<tr>" + phoneHtml + emailHtml + "</tr>" +
                    "" + addressHtml +
                    "</table>" ;

            // The address is stored with paragraph and line-break markup, and that markup is
            // stripped so the address fits on one h6 line. Example: <p dir="ltr">12 Main
            // St<br>Springfield</p> becomes 12 Main StSpringfield, because the tags are removed
            // and no space is put in their place.
            headerHtml = "<div class='w3-half-new t3-right'>                          <h2 class='w3-upper-case t3-profile-name w3-padding-top w3-padding-bottom w3-margin-bottom-0 t7-block_background'>" + fullName +
                    "</h2>                           <h6 class='t3-profile-address w3-padding-left-20 w3-margin-top-0 w3-margin-bottom-0'>" + address.replaceAll("<p dir=\"ltr\">","").replaceAll("</p>","").replaceAll("<br>","") +
                    "</h6>       <h6 class='t3-profile-detail w3-padding-left-20 w3-margin-top-0 w3-margin-bottom-0'> " + phone +
                    "</h6>       <h6 class='t3-profile-detail w3-padding-left-20 w3-margin-top-0 w3-margin-bottom-0'> " + email +
                    "</h6>                      </div>";
        }
        curPersonal.close();

        // Runs after the personal query because both variants embed fullName. signNameRow is a
        // table row for the closing block of the cover letter. signNameHtml is the right-aligned
        // line under the resume's date and place table.
        if (prefs.getBoolean(Format_14.this, "sign_name_check")) {
            signNameRow = "<tr><td width='92%'></td><td class='w3-center'><h6>(" + fullName + ")</h6></td></tr>";
            signNameHtml = "<h6 style='text-align:right;width: 90%;'>( " + fullName + ")</h6>";
        } else {
            signNameRow = signNameHtml = "";
        }

        //Cover letter content
        Cursor curCover = database.rawQuery("select * from cover_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        // The cover letter row supplies only the date, the recipient block and the body. The
        // sender block reuses the personal fields already loaded.
        if (curCover.getCount() > 0) {
            curCover.moveToFirst();

            String coverDate = curCover.getString(curCover.getColumnIndex("date"));
            String receiver = curCover.getString(curCover.getColumnIndex("address"));
            String content = curCover.getString(curCover.getColumnIndex("body"));

            // Built only when cover_check is on. The top and bottom images take textColorHex as
            // their background. jobRole is still empty at this point because the work section is
            // read later, so the role heading is filled by a string replacement after that
            // section.
            if (prefs.getBoolean(Format_14.this, "cover_check")) {
                coverLetterHtml = "<div class='w3-row cover-letter-full back-white'>" +
                        "           <img style='background-color:#"+textColorHex+";' class='top-img t5-background-color' src='w3images/top.png'>" +
                        "           <div class='w3-row w3-container w3-cover-letter'>" +
                        "               <div class='w3-col w3-container w3-cover-letter-from'>" +
                        "                   <h2 class='w3-upper-case t5-profile-name margin-0'>" + fullName + "</h2>" +
                        "                   <h4 class='w3-upper-case t5-profile-role margin-0'>"+ jobRole +"</h4>" +
                        "                   <h6><span>" + phone + " | </span><span>" + email + "</span><br><span>"+address.replaceAll("<p dir=\"ltr\">","").replaceAll("</p>","").replaceAll("<br>","")+"</span></h6>" +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-to'>" + receiver +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-date'>" +
                        "                   <h6 class='w3-upper-case margin-0'><b>" + coverDate + "</b></h6>" +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-content'>" + content +
                        "                   <div class='w3-row'>" +
                        "                       <h6>" +
                        "                           <table>" +
                        "                               <tr><td width='95%'></td><td</td><td>" + getResources().getString(R.string.sincerely) + "</td></tr>" +
                        "                               <tr><td width='87%'></td>" + signHtml + "</tr>" + signNameRow +
                        "                           </table>" +
                        "                       </h6>" +
                        "                   </div>" +
                        "               </div>" +
                        "           </div>" +
                        "           <img style='background-color:#"+textColorHex+";' class='bottom-img w3-right t5-background-color' src='w3images/bottom.png'>" +
                        "       </div>";
            } else {
                coverLetterHtml = "";
            }
        }

        //Objective and declaration
        Cursor curObjective = database.rawQuery("select * from objective_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        // date and place are kept in fields because buildHtml prints them in the closing table.
        // The objective and declaration sections are each skipped when their text is empty.
        if (curObjective.getCount() > 0) {
            curObjective.moveToFirst();

            String objective = curObjective.getString(curObjective.getColumnIndex("objective"));
            String declaration = curObjective.getString(curObjective.getColumnIndex("declaration"));
            date = curObjective.getString(curObjective.getColumnIndex("date"));
            place = curObjective.getString(curObjective.getColumnIndex("place"));

            if (!objective.equals("")) {
                objectiveHtml = "<div class='w3-padding-12 w3-row'>" +
                        "        <h5 class='t7-block_background w3-half-new w3-padding-tinysmall w3-margin-top-small'>" + getResources().getString(R.string.objective_title) + "</h5>" +
                        "        <div class='w3-container list'>" +
                        "            <p>" + objective + "</p>" +
                        "        </div>" +
                        "    </div>";
            }

            if (!declaration.equals("")) {
                declarationHtml = "<div class='w3-no-break w3-row'>" +
                        "    <h5 class='t7-block_background w3-half-new w3-padding-tinysmall'>" + getResources().getString(R.string.declaration) + "</h5>" +
                        "    <div class='w3-container'>" +
                        "        <h6>" + declaration + "</h6>" +
                        "    </div>" +
                        "</div>";
            }
        }

        //Workplace
        Cursor curWork = database.rawQuery("select * from work_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        // Each work row sets jobRole to its designation, so after the loop jobRole holds the
        // designation of the last row the cursor returned. With no work rows it becomes Fresher.
        if (curWork.getCount() > 0) {
            curWork.moveToFirst();
            String workTitle = "";
            Cursor curTitle = database.rawQuery("Select work_title from title_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
            curTitle.moveToFirst();

            if (curTitle.getCount() > 0) {
                String DBtitle = curTitle.getString(curTitle.getColumnIndex("work_title"));
                if (DBtitle != null) {
                    workTitle = DBtitle;
                }
            }
            curTitle.close();

            for (int i = 0; i < curWork.getCount(); i++) {
                int workId = curWork.getInt(curWork.getColumnIndex("work_id"));
                String doj = curWork.getString(curWork.getColumnIndex("date_of_join"));
                String eod = curWork.getString(curWork.getColumnIndex("end_date"));
                String designation = curWork.getString(curWork.getColumnIndex("designation"));
                String organization = curWork.getString(curWork.getColumnIndex("organization"));
                String role = curWork.getString(curWork.getColumnIndex("role"));

                jobRole = designation;

                //Extra
                String extraHtml = "";
                // Extra fields for one job are matched by table_name work_table and by this row's
                // work_id, so each job gets only its own pairs.
                Cursor curExtras = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and table_name='work_table' and table_id='" + workId + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
                curExtras.moveToFirst();

                if (curExtras.getCount() > 0) {
                    for (int j = 0; j < curExtras.getCount(); j++) {
                        String title = curExtras.getString(curExtras.getColumnIndex("title"));
                        String value = curExtras.getString(curExtras.getColumnIndex("value"));

                        extraHtml = extraHtml + "<p class='w3-margin-top-0'><b>" + title + " : </b>" + value + "</p>";

                        curExtras.moveToNext();
                    }
                }
                curExtras.close();

                String roleHtml = "";
                // The role line is added only when the role text is not empty.
                if (!role.equals("") && !role.equals(null)) {
                    roleHtml = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.wrk_role) + " : </b>" + role + "</p>";
                }

                // Example: organization Org A, designation Engineer, start S and end E render as a
                // bold Org A heading. Next comes the localized designation label with Engineer, S
                // - E, followed by the optional role line and the extra lines.
                workItems = workItems + "<h6 class='w3-margin-bottom-2'><b>" + organization + "</b></h6> " +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.designation_in) + " : </b><b>" + designation + ", " + doj + " - " + eod + "</b></p>" +
                        "                        " + roleHtml + "" +
                        "" + extraHtml;

                curWork.moveToNext();
            }

            // The heading is workTitle from title_table. If no title is stored, the h5 renders
            // empty, but the section still appears because work rows exist.
            workHtml = "<div class='w3-no-break w3-row'>" +
                    "    <h5 class='t7-block_background w3-half-new w3-padding-tinysmall'>" + workTitle + "</h5>" +
                    "    <div class='w3-container'>" + workItems +
                    "    </div>" +
                    "</div>";
        } else {
            jobRole = "Fresher";
        }
        curWork.close();
        // Fills in the empty role heading built earlier in the cover letter. Example: if the last
        // work row's designation is Engineer, the tag ending t5-profile-role margin-0'></h4>
        // becomes one ending margin-0'>Engineer</h4>. When cover_check was off, coverLetterHtml is
        // empty and the replacement changes nothing.
        coverLetterHtml = coverLetterHtml.replace("t5-profile-role margin-0'></h4>", "t5-profile-role margin-0'>" + jobRole + "</h4>");

        //Project section
        Cursor curProject = database.rawQuery("select * from project_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        if (curProject.getCount() > 0) {
            curProject.moveToFirst();
            String projectTitle = "";
            Cursor curTitle = database.rawQuery("Select project_title from title_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
            curTitle.moveToFirst();

            if (curTitle.getCount() > 0) {
                String DBtitle = curTitle.getString(curTitle.getColumnIndex("project_title"));
                if (DBtitle != null) {
                    projectTitle = DBtitle;
                }
            }
            curTitle.close();

            for (int i = 0; i < curProject.getCount(); i++) {
                int projectId = curProject.getInt(curProject.getColumnIndex("project_id"));
                String title = curProject.getString(curProject.getColumnIndex("title"));
                String discription = curProject.getString(curProject.getColumnIndex("discription"));
                String duration = curProject.getString(curProject.getColumnIndex("duration"));
                String pRole = curProject.getString(curProject.getColumnIndex("role"));
                String team = curProject.getString(curProject.getColumnIndex("team_size"));
                String organization = curProject.getString(curProject.getColumnIndex("company"));

                // The company line appears only when the trimmed company is not empty. The
                // variable is reused to hold that paragraph, so a company made only of spaces is
                // written out as those spaces.
                if (!organization.trim().equals("")) {
                    organization = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.company) + " : </b>" + organization + "</p>";
                }

                String teamHtml = "";

                // Team size gets the localized members suffix unless the stored text already
                // contains member. Example: 4 becomes 4 followed by the members string, while 4
                // members is shown unchanged. An empty value adds no team paragraph.
                if (!team.equals("")) {
                    if (team.contains("member")) {
                        teamHtml = "<b>" + getResources().getString(R.string.team_size) + " : </b>" + team;
                    } else {
                        teamHtml = "<b>" + getResources().getString(R.string.team_size) + " : </b>" + team + " " + getResources().getString(R.string.members);
                    }

                    teamHtml = "<p class='w3-margin-top-0 w3-margin-bottom-0'>" + teamHtml + "</p>";
                }

                //Extra
                String extraHtml = "";
                Cursor curExtras = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and table_name='project_table' and table_id='" + projectId + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
                curExtras.moveToFirst();

                if (curExtras.getCount() > 0) {
                    for (int j = 0; j < curExtras.getCount(); j++) {
                        String eTitle = curExtras.getString(curExtras.getColumnIndex("title"));
                        String value = curExtras.getString(curExtras.getColumnIndex("value"));

                        extraHtml = extraHtml + "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + eTitle + " : </b>" + value + "</p>";

                        curExtras.moveToNext();
                    }
                }
                curExtras.close();

                // Duration and team size are placed on the same line, separated by eight
                // non-breaking spaces, before the role, company and extra lines.
                projectItems = projectItems + "<h6 class='w3-margin-bottom-2'><b>" + title + "</b></h6>" +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.discription) + " : </b>" + discription + "</p>" +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.duration) + " : </b>" + duration + " &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + teamHtml + "" +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.wrk_role) + " : </b>" + pRole + "</p>" + organization + "" + extraHtml;
                curProject.moveToNext();
            }

            // If no project title is stored the heading renders empty, but the section still
            // appears because project rows exist.
            projectHtml = "<div class='w3-no-break w3-row'>" +
                    "     <h5 class='t7-block_background w3-half-new w3-padding-tinysmall'>" + projectTitle + "</h5>" +
                    "     <div class='w3-container'>" + projectItems +
                    "     </div>" +
                    " </div>";
        }
        curProject.close();

        //Academic
        Cursor curAca = database.rawQuery("select * from academic_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);

        // Each academic row renders the course as a bold heading and the institute, percentage and
        // year of passing on one line. Its own extra pairs follow.
        if (curAca.getCount() > 0) {
            curAca.moveToFirst();
            String acaTitle = "";
            Cursor curTitle = database.rawQuery("Select academic_title from title_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
            curTitle.moveToFirst();

            if (curTitle.getCount() > 0) {
                String DBtitle = curTitle.getString(curTitle.getColumnIndex("academic_title"));
                if (DBtitle != null) {
                    acaTitle = DBtitle;
                }
            }
            curTitle.close();

            for (int i = 0; i < curAca.getCount(); i++) {
                int acaId = curAca.getInt(curAca.getColumnIndex("academic_id"));
                String course = curAca.getString(curAca.getColumnIndex("course"));
                String institute = curAca.getString(curAca.getColumnIndex("institute"));
                String percentage = curAca.getString(curAca.getColumnIndex("percentage"));
                String yop = curAca.getString(curAca.getColumnIndex("yop"));

                //Extra
                String extraHtml = "";
                // Extras are matched by table_name academic_table and by this row's academic_id.
                Cursor curExtras = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and table_name='academic_table' and table_id='" + acaId + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
                curExtras.moveToFirst();
                if (curExtras.getCount() > 0) {
                    for (int j = 0; j < curExtras.getCount(); j++) {
                        String title = curExtras.getString(curExtras.getColumnIndex("title"));
                        String value = curExtras.getString(curExtras.getColumnIndex("value"));

                        extraHtml = extraHtml + "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + title + " : </b>" + value + "</p>";

                        curExtras.moveToNext();
                    }
                }
                curExtras.close();

                academicItems = academicItems + "<h6 class='w3-margin-bottom-2'><b>" + course + "</b></h6>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + institute + ", <b>" + percentage + "</b>,<b> " + yop + "</b></p>" +
                        "" + extraHtml;

                curAca.moveToNext();
            }

            academicHtml = "<div class='w3-no-break w3-row'>" +
                    "       <h5 class='t7-block_background w3-half-new w3-padding-tinysmall'>" + acaTitle + "</h5>" +
                    "       <div class='w3-container'>" + academicItems +
                    "       </div>" +
                    "   </div>";
        }
        curAca.close();

        //Skills
        Cursor curSkill = database.rawQuery("select * from skill_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        // Skills, strengths, interests, achievements and hobbies share one shape. Each takes a
        // heading from title_table, renders the single text column of each row as an h6, and is
        // wrapped in a section div only when its table has rows.
        if (curSkill.getCount() > 0) {
            curSkill.moveToFirst();
            String skillTitle = "";
            Cursor curTitle = database.rawQuery("Select skill_title from title_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
            curTitle.moveToFirst();

            if (curTitle.getCount() > 0) {
                String DBtitle = curTitle.getString(curTitle.getColumnIndex("skill_title"));
                if (DBtitle != null) {
                    skillTitle = DBtitle;
                }
            }
            curTitle.close();

            // Example: rows Java and SQL give <h6>Java</h6><h6>SQL</h6> inside the skills section.
            for (int i = 0; i < curSkill.getCount(); i++) {
                String skill = curSkill.getString(curSkill.getColumnIndex("skill"));
                skillItems = skillItems + "<h6>" + skill + "</h6>";
                curSkill.moveToNext();
            }

            skillsHtml = " <div class='w3-no-break w3-row'>" +
                    "   <h5 class='t7-block_background w3-half-new w3-padding-tinysmall'>" + skillTitle + "</h5>" +
                    "   <div class='w3-container'>" + skillItems +
                    "   </div>" +
                    " </div>";
        }
        curSkill.close();

        //Strengths
        Cursor curStrength = database.rawQuery("select * from strength_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        if (curStrength.getCount() > 0) {
            curStrength.moveToFirst();
            String strengthTitle = "";
            Cursor curTitle = database.rawQuery("Select strength_title from title_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
            curTitle.moveToFirst();

            if (curTitle.getCount() > 0) {
                String DBtitle = curTitle.getString(curTitle.getColumnIndex("strength_title"));
                if (DBtitle != null) {
                    strengthTitle = DBtitle;
                }
            }
            curTitle.close();

            for (int i = 0; i < curStrength.getCount(); i++) {
                String strength = curStrength.getString(curStrength.getColumnIndex("strength"));
                strengthItems = strengthItems + "<h6>" + strength + "</h6>";
                curStrength.moveToNext();
            }

            strengthsHtml = "<div class='w3-no-break w3-row'>" +
                    "      <h5 class='t7-block_background w3-half-new w3-padding-tinysmall'>" + strengthTitle + "</h5>" +
                    "      <div class='w3-container'>" + strengthItems +
                    "      </div>" +
                    "  </div>";
        }
        curStrength.close();

        //Interest
        Cursor curInterest = database.rawQuery("select * from interest_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        if (curInterest.getCount() > 0) {
            curInterest.moveToFirst();
            String interestTitle = "";
            Cursor curTitle = database.rawQuery("Select interest_title from title_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
            curTitle.moveToFirst();

            if (curTitle.getCount() > 0) {
                String DBtitle = curTitle.getString(curTitle.getColumnIndex("interest_title"));
                if (DBtitle != null) {
                    interestTitle = DBtitle;
                }
            }
            curTitle.close();

            for (int i = 0; i < curInterest.getCount(); i++) {
                String interest = curInterest.getString(curInterest.getColumnIndex("interest"));
                interestItems = interestItems + "<h6>" + interest + "</h6>";
                curInterest.moveToNext();
            }

            interestsHtml = "<div class='w3-no-break w3-row'>" +
                    "     <h5 class='t7-block_background w3-half-new w3-padding-tinysmall'>" + interestTitle + "</h5>" +
                    "     <div class='w3-container'>" + interestItems +
                    "     </div>" +
                    " </div>";
        }
        curInterest.close();

        //Industrial Exposure
        Cursor curIndustrial = database.rawQuery("select * from industrial_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        // Industrial exposure and in-plant training each build a bold sub-heading followed by
        // their items. The outer section, with the localized industrial_ex heading, is built once
        // below when either table has rows.
        if (curIndustrial.getCount() > 0) {
            curIndustrial.moveToFirst();
            String industrialTitle = "";
            Cursor curTitle = database.rawQuery("Select industrial_title from title_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
            curTitle.moveToFirst();

            if (curTitle.getCount() > 0) {
                String DBtitle = curTitle.getString(curTitle.getColumnIndex("industrial_title"));
                if (DBtitle != null) {
                    industrialTitle = DBtitle;
                }
            }
            curTitle.close();

            for (int i = 0; i < curIndustrial.getCount(); i++) {
                String industrialname = curIndustrial.getString(curIndustrial.getColumnIndex("industrial"));
                industrialItems = industrialItems + "<h6>" + industrialname + "</h6>";
                curIndustrial.moveToNext();
            }

            // The sub-block has no wrapper of its own. It is placed inside the combined section
            // div built after the in-plant query.
            industrialTitleHtml = "  <h5><b>" + industrialTitle + " : </b></h5>" + industrialItems;
        }
        // This cursor is opened whether or not industrial rows exist. Both cursors stay open until
        // after the combined check because that check reads getCount from each.
        Cursor curInplant = database.rawQuery("select * from inplant_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        if (curInplant.getCount() > 0) {
            curInplant.moveToFirst();
            String inplantTitle = "";
            Cursor curTitle = database.rawQuery("Select inplant_title from title_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
            curTitle.moveToFirst();

            if (curTitle.getCount() > 0) {
                String DBtitle = curTitle.getString(curTitle.getColumnIndex("inplant_title"));
                if (DBtitle != null) {
                    inplantTitle = DBtitle;
                }
            }
            curTitle.close();

            for (int i = 0; i < curInplant.getCount(); i++) {
                String inplantname = curInplant.getString(curInplant.getColumnIndex("inplant"));
                inplantItems = inplantItems + "<h6>" + inplantname + "</h6>";
                curInplant.moveToNext();
            }

            inplantTitleHtml = "  <h5><b>" + inplantTitle + " : </b></h5>" + inplantItems;
        }
        // Example: two in-plant rows and no industrial rows still produce the section. The section
        // then holds only the in-plant sub-block, because industrialTitleHtml is empty.
        if(curInplant.getCount() > 0 || curIndustrial.getCount() > 0) {

            industrialHtml = "<div class='w3-no-break w3-row'>" +
                    "      <h5 class='t7-block_background w3-half-new w3-padding-tinysmall'>" + getResources().getString(R.string.industrial_ex) + "</h5>" +
                    "      <div class='w3-container'>" + industrialTitleHtml + inplantTitleHtml +
                    "      </div>" +
                    "  </div>";
        }
        // Closed only after the combined check above, which reads both counts.
        curInplant.close();
        curIndustrial.close();

        //Achievement
        Cursor curAchievement = database.rawQuery("select * from achievement_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        if (curAchievement.getCount() > 0) {
            curAchievement.moveToFirst();
            String achievementTitle = "";
            Cursor curTitle = database.rawQuery("Select achieve_title from title_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
            curTitle.moveToFirst();

            if (curTitle.getCount() > 0) {
                String DBtitle = curTitle.getString(curTitle.getColumnIndex("achieve_title"));
                if (DBtitle != null) {
                    achievementTitle = DBtitle;
                }
            }
            curTitle.close();

            for (int i = 0; i < curAchievement.getCount(); i++) {
                String achievement = curAchievement.getString(curAchievement.getColumnIndex("achieve"));
                achievementItems = achievementItems + "<h6>" + achievement + "</h6>";
                curAchievement.moveToNext();
            }

            achievementsHtml = "<div class='w3-no-break w3-row'>" +
                    "    <h5 class='t7-block_background w3-half-new w3-padding-tinysmall'>" + achievementTitle + "</h5>" +
                    "    <div class='w3-container'>                      " + achievementItems +
                    "    </div>" +
                    "</div>";
        }
        curAchievement.close();

        //cocirricular Activies
        Cursor curcocurricular = database.rawQuery("select * from cocurricular_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        // Co-curricular and extra-curricular items are split the same way. Each builds a
        // sub-block, and the combined curricular section is created below if either table has
        // rows.
        if (curcocurricular.getCount() > 0) {
            curcocurricular.moveToFirst();
            String cocurricularTitle = "";
            Cursor curTitle = database.rawQuery("Select cocurricular_title from title_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
            curTitle.moveToFirst();

            if (curTitle.getCount() > 0) {
                String DBtitle = curTitle.getString(curTitle.getColumnIndex("cocurricular_title"));
                if (DBtitle != null) {
                    cocurricularTitle = DBtitle;
                }
            }
            curTitle.close();

            for (int i = 0; i < curcocurricular.getCount(); i++) {
                String cocurricular = curcocurricular.getString(curcocurricular.getColumnIndex("cocurricular"));
                cocurricularItems = cocurricularItems + "<h6>" + cocurricular + "</h6>";
                curcocurricular.moveToNext();
            }

            cocurricularHtml = "<h5><b>" + cocurricularTitle + " : </b></h5>" +cocurricularItems;
        }


        Cursor curExCurricular = database.rawQuery("select * from extracurricular_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        if (curExCurricular.getCount() > 0) {
            curExCurricular.moveToFirst();
            String extracurricularTitle = "";
            Cursor curTitle = database.rawQuery("Select extracurricular_title from title_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
            curTitle.moveToFirst();

            if (curTitle.getCount() > 0) {
                String DBtitle = curTitle.getString(curTitle.getColumnIndex("extracurricular_title"));
                if (DBtitle != null) {
                    extracurricularTitle = DBtitle;
                }
            }
            curTitle.close();

            for (int i = 0; i < curExCurricular.getCount(); i++) {
                String extracurricular = curExCurricular.getString(curExCurricular.getColumnIndex("extracurricular"));
                extracurricularItems = extracurricularItems + "<h6>" + extracurricular + "</h6>";

                curExCurricular.moveToNext();
            }

            extracurricularHtml = " <h5><b>" + extracurricularTitle + " : </b></h5>" + extracurricularItems;
        }
        // Same combined rule as the industrial section. Both cursors are closed only after their
        // counts have been read here.
        if(curExCurricular.getCount() > 0 || curcocurricular.getCount() > 0) {

            curricularHtml = "<div class='w3-no-break w3-row'>" +
                    "        <h5 class='t7-block_background w3-half-new w3-padding-tinysmall'>" + getResources().getString(R.string.curricular) + "</h5>" +
                    "        <div class='w3-container'>" + cocurricularHtml + extracurricularHtml +
                    "        </div>" +
                    "    </div>";
        }
        curExCurricular.close();
        curcocurricular.close();
        //Hobbies
        Cursor curHobby = database.rawQuery("select * from hobbies_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        if (curHobby.getCount() > 0) {
            curHobby.moveToFirst();
            String hobbiesTitle = "";
            Cursor curTitle = database.rawQuery("Select hobbies_title from title_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
            curTitle.moveToFirst();

            if (curTitle.getCount() > 0) {
                String DBtitle = curTitle.getString(curTitle.getColumnIndex("hobbies_title"));
                if (DBtitle != null) {
                    hobbiesTitle = DBtitle;
                }
            }
            curTitle.close();

            for (int i = 0; i < curHobby.getCount(); i++) {
                String hobby = curHobby.getString(curHobby.getColumnIndex("hobbies"));
                hobbyItems = hobbyItems + "<h6>" + hobby + "</h6>";
                curHobby.moveToNext();
            }

            hobbiesHtml = "<div class='w3-no-break w3-row'>" +
                    "    <h5 class='t7-block_background w3-half-new w3-padding-tinysmall'>" + hobbiesTitle + "</h5>" +
                    "    <div class='w3-container'>" + hobbyItems +
                    "    </div>" +
                    "</div>";
        }
        curHobby.close();

        //References
        Cursor curReference = database.rawQuery("select * from reference_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
        // Each reference lists name, designation, organization, email and phone on separate lines,
        // followed by extras matched by table_name reference_table and the reference_id. Empty
        // fields still produce empty paragraphs.
        if (curReference.getCount() > 0) {
            curReference.moveToFirst();
            String referenceTitle = "";
            Cursor curTitle = database.rawQuery("Select reference_title from title_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
            curTitle.moveToFirst();

            if (curTitle.getCount() > 0) {
                String DBtitle = curTitle.getString(curTitle.getColumnIndex("reference_title"));
                if (DBtitle != null) {
                    referenceTitle = DBtitle;
                }
            }
            curTitle.close();

            for (int i = 0; i < curReference.getCount(); i++) {
                int refrenceId = curReference.getInt(curReference.getColumnIndex("reference_id"));
                String name = curReference.getString(curReference.getColumnIndex("name"));
                String rDesignation = curReference.getString(curReference.getColumnIndex("designation"));
                String rOrganization = curReference.getString(curReference.getColumnIndex("organization"));
                String rEmail = curReference.getString(curReference.getColumnIndex("email"));
                String rPhone = curReference.getString(curReference.getColumnIndex("phone"));

                //Extra
                String extraHtml = "";
                Cursor curExtras = database.rawQuery("Select * from extra_table where profile_id='" + prefs.getString(Format_14.this, "profile_id") + "' and table_name='reference_table' and table_id='" + refrenceId + "' and lang='" +prefs.getString(Format_14.this,"app_language") + "'", null);
                curExtras.moveToFirst();

                if (curExtras.getCount() > 0) {
                    for (int j = 0; j < curExtras.getCount(); j++) {
                        String title = curExtras.getString(curExtras.getColumnIndex("title"));
                        String value = curExtras.getString(curExtras.getColumnIndex("value"));

                        extraHtml = extraHtml + "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + title + " : </b>" + value + "</p>";

                        curExtras.moveToNext();
                    }
                }
                curExtras.close();

                referenceItems = referenceItems + "<h5 class='w3-margin-bottom-0'><b>" + name + "</b></h5>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + rDesignation + "</p>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + rOrganization + "</p>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + rEmail + "</p>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + rPhone + "</p>" +
                        "" + extraHtml;

                curReference.moveToNext();
            }

            referencesHtml = "<div class='w3-no-break w3-row'>" +
                    "       <h5 class='t7-block_background w3-half-new w3-padding-tinysmall'>" + referenceTitle + "</h5>" +
                    "       <div class='w3-container'>" + referenceItems +
                    "       </div>" +
                    "   </div>";
        }
        curReference.close();
    }

    /**
     * Sends the given WebView to the system print service as an A4 job named Resume. The completed
     * and failed states are checked only once, right after the job is handed over, so a toast
     * appears only if the job is already in one of those states at that moment.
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


    //language change
    public void setLocale(String lang) {

        // Sets both the default locale of the running VM and the configuration of the app
        // resources, so later getResources().getString calls return strings for the chosen
        // language.
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    // Applies the locale of the language chosen in the app
    public void applyAppLanguage() {
        // The stored language name is compared with four exact display names, and any other value
        // falls back to English. The same stored value is the lang filter in every database query,
        // so data rows must carry these same names to be found.
        if (prefs.getString(Format_14.this, "app_language").equals("English")) {
            setLocale("en");
        } else if (prefs.getString(Format_14.this, "app_language").equals("தமிழ்")) {
            setLocale("ta");
        } else if (prefs.getString(Format_14.this, "app_language").equals("Portuguese")) {
            setLocale("pt");
        } else if (prefs.getString(Format_14.this, "app_language").equals("हिन्दी")) {
            setLocale("hi");
        } else {
            setLocale("en");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of setup matters here. The language is applied before the title text is read,
        // the database is opened before loadProfileData, and the profile is loaded before
        // buildHtml reads the fragment fields.
        super.onCreate(savedInstanceState);
        // Installs a VM policy built with no detections enabled, which replaces whatever VM policy
        // the process had before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(R.layout.preview_activity);

        webView = findViewById(R.id.webview);
        adsLayout = findViewById(R.id.ads_lay);

        saveButton = findViewById(R.id.save);
        generateText = findViewById(R.id.generat_txt);
        pickerImage = findViewById(R.id.picker);
        AppCompatTextView title = findViewById(R.id.title_name);

        printButton = findViewById(R.id.print);
        shareButton = findViewById(R.id.share);


        applyAppLanguage();
        title.setText(""+getResources().getString(R.string.basic));

        // Opens the app's private database file under this name, creating the file if it is
        // absent.
        database = openOrCreateDatabase("RESUME_MULTI_LANGUAGE", MODE_PRIVATE, null);

        //Web setting
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Wide viewport with overview mode starts the page zoomed out to its full width, and zoom
        // is enabled with on-screen controls.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // A long press is handled by a separate listener class that is given this activity.
        webView.setOnLongClickListener(new Format14LongClickListener(this));

        //Color fix
        colorRes = R.color.colorPrimary;

        // The guide is started before the page is built. Its DelayTask holds it back by 500 ms.
        showGuideDialog();
        loadProfileData();

        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath();

        String htmlData = "";

        // The page is built only when the stored key is 13. For any other value an empty document
        // is loaded.
        if (prefs.getInt(Format_14.this, "key") == 13) {
            htmlData = buildHtml();
        }

        // With the asset folder as the base URL, the relative paths in the generated markup
        // (css/14.css, the font-awesome stylesheet, man.png and the w3images files) resolve
        // against the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html", "utf-8", null);

        // Each button gets its own handler class, constructed with this activity.
        saveButton.setOnClickListener(new Format14FolderClickListener(this));
        printButton.setOnClickListener(new Format14ActionClickListener(this));

        shareButton.setOnClickListener(new Format14PermissionClick(this));

        pickerImage.setOnClickListener(new Format14KeyTypeClick(Format_14.this));

        //Color dialog
        colorDialog = new Dialog(Format_14.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // A full-screen translucent dialog with text and border options. It is only built here,
        // and both option handlers receive this activity.
        colorDialog.setContentView(R.layout.dialog_color_view);

        LinearLayout border = colorDialog.findViewById(R.id.border_lay);

        LinearLayout txt = colorDialog.findViewById(R.id.text_lay);

        txt.setOnClickListener(new Format14TextTypeClick(Format_14.this));
        border.setOnClickListener(new Format14BgTypeClick(Format_14.this));

        // The back key does not dismiss it, but a touch outside it does.
        colorDialog.setCancelable(false);
        colorDialog.setCanceledOnTouchOutside(true);

        // The loading dialog follows the same rule for back and outside touches. It is created
        // here but not shown.
        loadingDialog = new Dialog(Format_14.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadingDialog.setContentView(R.layout.dialog_load);

        BoxLoaderView boxLoaderView = loadingDialog.findViewById(R.id.boxer);

        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
    }
    // Permission request result
    @Override
    public void onRequestPermissionsResult(int requestCode, final String permissions[], int[] grantResults) {
        // Only request code 151 is handled here. The result is stored as permissiond: 1 when
        // granted, 0 when denied while a rationale would still be shown for the write-storage
        // permission, and 2 when denied with no rationale. An empty grantResults array leaves the
        // stored value unchanged.
        switch (requestCode) {
            case 151: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    prefs.putInt(Format_14.this, "permissiond", 1);
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // A false result here means the system will not show a rationale for this
                    // permission, and that case is recorded as 2.
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permissions[0])) {
                            prefs.putInt(Format_14.this, "permissiond", 0);
                        }
                    } else {
                        prefs.putInt(Format_14.this, "permissiond", 2);
                    }
                }
                return;
            }
            default:
                // Any other request code is passed to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        // The banner is refreshed each time the activity resumes.
        MainActivity.showPreloadedBanner(Format_14.this, adsLayout);

        //Changing the generate button text
        String path = Environment.getExternalStorageDirectory().getPath() +"/"+ "Vendor" + "/" + "ResumeBrazil" + "/"+ prefs.getString(Format_14.this, "profile_name") + "_" + getResources().getString(R.string.basic) +".pdf";
        File file = new File(path);
        // The path above repeats getResumeDir plus the createPdfFile name, so the button reads
        // regenerate only when this profile's PDF is already on disk.
        if (file.exists()) {
            generateText.setText(""+getResources().getString(R.string.regenerate));

        } else {
            generateText.setText(""+getResources().getString(R.string.generate));
        }
        // The language is applied again on every resume. The label above was set before this call,
        // using whatever configuration was active at that moment.
        applyAppLanguage();
        super.onResume();
    }

    public void requestStoragePermission() {
        // Below API 23 the storage permission is granted at install time, so permissiond is set to
        // 1 without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When the permission is not yet granted, a non-cancelable dialog explains the need
            // first. Its OK handler is a separate class that receives the dialog.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                final Dialog dialog = new Dialog(Format_14.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.permission_dialog_layout);
                dialog.setCancelable(false);

                TextView ok = dialog.findViewById(R.id.permission_ok);
                TextView txt = dialog.findViewById(R.id.txt);
                // A stored 2, from a denial with no rationale, switches the message to the
                // photo_set text. Any other value shows the photo_per text.
                if (prefs.getInt(Format_14.this, "permissiond") == 2)
                    txt.setText("" + getResources().getString(R.string.photo_set));
                else
                    txt.setText("" + getResources().getString(R.string.photo_per));
                ok.setOnClickListener(new PermissionOkClick(Format_14.this,dialog));
                dialog.show();
            } else {
                // The permission is already granted, so the stored value is brought to 1 for later
                // checks.
                prefs.putInt(Format_14.this, "permissiond", 1);
            }
        } else {
            prefs.putInt(Format_14.this, "permissiond", 1);
        }
    }


    /**
     * Writes the WebView's current page to a freshly created file. PdfPrintHandler gets the
     * WebView's print adapter and that file, and startLayout receives a Format14OpenCallback for
     * this activity.
     */
    public void exportPdf() {
        try {
            File file = createPdfFile();
            PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter();
            PdfPrintHandler handler = new PdfPrintHandler(getApplicationContext(), adapter, file);
            handler.startLayout(new Format14OpenCallback(Format_14.this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            new Format14OpenCallback(this).onWriteFailed();
        }
    }

    /**
     * Same flow as exportPdf, except that the callback is a Format14ShareCallback given this
     * activity, also on the failure path.
     */
    public void sharePdf() {
        try {
            File file = createPdfFile();
            PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter();
            PdfPrintHandler handler = new PdfPrintHandler(getApplicationContext(), adapter, file);
            handler.startLayout(new Format14ShareCallback(Format_14.this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            new Format14ShareCallback(this).onWriteFailed();
        }
    }

    // Opens the color picker with the current color
    void openColorPicker(boolean mdExample) {
        // colorRes seeds the picker and mdExample is passed through unchanged. The chosen colour
        // reaches this activity through Format14ColorPickListener.
        new brinoria.resume.maker.cvmaker.color.ColorPickerDialog(Format_14.this, colorRes, mdExample, new Format14ColorPickListener(Format_14.this)).show();
    }

    void updateColor()  // Set text and background color
    {
        // The type preference decides which colour the pick applies to. %x prints the int as
        // unsigned hex, and substring(2) drops the first two digits, which for a full ARGB value
        // are the alpha byte. Example: 0xFF3366CC gives ff3366cc, and then 3366cc.
        if (prefs.getString(Format_14.this, "type").equals("text")) {
            String hex = String.format("%x", colorRes);
            textColorHex = hex.substring(2);
        } else {
            String hex = String.format("%x", colorRes);
            backgroundColorHex = hex.substring(2);
        }
        // The whole profile is reread and the page rebuilt, because loadProfileData writes the
        // text colour into the cover letter markup itself instead of applying it afterwards.
        loadProfileData();

        String data = "";
        // Same key check as in onCreate: any value other than 13 loads a blank page.
        if (prefs.getInt(Format_14.this, "key") == 13) {
            data = buildHtml();
        }
        webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null);
    }

    public String buildHtml() {
        // Assembles the page in a fixed order: the cover letter, the photo and header row, then
        // objective, academic, work, project, interests, skills, industrial, achievements,
        // curricular, strengths, hobbies, extra personal details, references and declaration. The
        // @page rule asks for A4 portrait with millimetre margins. The closing date, place and
        // signature table is always rendered, with date and place empty when no objective row
        // exists, while empty fragments add no markup.
        String endHtml = "<!DOCTYPE html>" +
                "<html>" +
                "    <title>Brightleaf - Resume Template 14</title>" +
                "    <meta charset='UTF-8'>" +
                "    <link rel='stylesheet' href='css/14.css'>" +
                "    <link rel='stylesheet' href='css/font-awesome.min.css'>"+
                "    <style>"+
                "        @page { size: A4 portrait;" +"margin: 7.5mm 2.5mm 7.5mm 7.5mm;" +"cover-letter {" +"page-break-after: always;" +"" +"}" +"" +"}"+
                "    </style>"+
                "    <body class='w3-templete_background'>" +
                "        <div class='w3-content' style='max-width:1400px;'>" + coverLetterHtml +
                "            <div class='w3-no-break w3-row w3-container w3-margin-top w3-margin-bottom'>" + photoHtml  +headerHtml +
                "            </div>" +
                "            <div class='w3-row w3-container'>" +objectiveHtml + academicHtml +workHtml+ projectHtml +interestsHtml+ skillsHtml + industrialHtml + achievementsHtml +
                 curricularHtml+strengthsHtml+ hobbiesHtml + personalExtraHtml + referencesHtml + declarationHtml +
                "                <div class='w3-row'>" +
                "                    <div class=''>" +
                "                                <h6>" +
                "                                    <table>" +
                "                                        <tr><td width='7%'>" + getResources().getString(R.string.date_title) + "</td><td width='1%'> : </td>" +
                "<td width='84.5%'>" + date + "</td><td>" + getResources().getString(R.string.sign) + ",</td></tr>" +
                "                                        <tr><td width='7%'>" + getResources().getString(R.string.Place) + "</td><td  width='1%'> : </td>" +
                "<td width='80%'>" + place + "</td>" + signHtml + "</tr>" +
                "                                                                           </table>" +
                "                                </h6>" + signNameHtml +
                "                         </div>" +
                "                </div>" +
                "            </div>" +
                "        </div>" +
                "    </body>" +
                "</html>";
        return endHtml;
    }

}
