/*
 * Shows a resume preview screen and exports it: each section of one stored profile is read from a
 * local SQLite database and turned into HTML, the page is shown in a WebView, and that page can be
 * saved as a PDF, shared, printed or re-coloured. loadProfileData runs every query for the current
 * profile_id and app_language preferences and leaves the results in String fields. buildHtml only
 * joins those fields into one page, so it must always run after loadProfileData. onCreate and
 * reloadPreview both follow the same order: load the data, build the HTML if the stored key is 17,
 * then load it into the WebView. savePdf and sharePdf pass the WebView's print adapter to
 * PdfPrintHandler.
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
import android.util.DisplayMetrics;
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
 * The activity keeps every resume section as a String field so that loadProfileData can fill them
 * and buildHtml can read them later. The click, colour and PDF listener classes it creates all
 * receive this instance. Fields ending in Items collect the markup for one row at a time, and the
 * matching Html field wraps those rows under a section heading.
 */
public class Format_18 extends AppCompatActivity {
    /**
     * Used as the id of the GuideSequence built in showGuideDialog. Because it is static, every
     * instance of this screen passes the same string.
     */
    static String previewTag = "PREVIEW";
    /**
     * The save button. It is also the view the guide highlights, so it must be found with
     * findViewById before showGuideDialog runs, as onCreate does.
     */
    CardView saveCard;
    /**
     * Builds a guide with one step that puts a rectangular highlight over the save card after a
     * 500 ms delay. It uses the red mask colour, accent-coloured dismiss text and a font loaded
     * from the app's assets. The step is added to a GuideSequence keyed by previewTag before
     * start() is called, so the item must be built and added first.
     */
    private void showGuideDialog() {
        DelayTask delay = new DelayTask();
        delay.setDelay(500L);

        GuideSequence guideSequence = new GuideSequence(Format_18.this, previewTag);
        guideSequence.setConfig(delay);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "Chunkfive.otf");

        PromptItem.GuideBuilder toolGuide = new PromptItem.GuideBuilder(Format_18.this);
        toolGuide.setTarget(saveCard);
        toolGuide.setDismissText("" + getResources().getString(R.string.ok));
        toolGuide.setContentText("" + getResources().getString(R.string.guide_gen));
        toolGuide.withRectangleShape();
        toolGuide.setMaskColor(getResources().getColor(R.color.red));
        toolGuide.setDismissTextColor(getResources().getColor(R.color.colorAccent));
        toolGuide.setTypeface(typeface);

        guideSequence.addItem(toolGuide.build());

        guideSequence.start();
    }
    /**
     * curricularHtml holds the combined co-curricular and extracurricular block, and referenceHtml
     * holds the references block. loadProfileData clears both on every call.
     */
    String curricularHtml, referenceHtml;

    /**
     * Hex RGB digits without '#' or alpha, set by reloadPreview when the "type" preference is
     * anything other than "text".
     */
    String colorValue;
    ImageView shareView;
    ImageView printView;
    LinearLayout adsLayout;
    WebView webView;
    /**
     * Every preference in this screen is read through this helper with the activity as context.
     * The profile_id and app_language values it returns are part of every database query.
     */
    PrefsHelper prefs = new PrefsHelper();
    /**
     * Starts as the R.color.colorPrimary resource id and is passed to ColorPickerDialog as its
     * initial colour. reloadPreview formats the current value as hex digits.
     */
    int colorRes;
    TextView generateText;
    ImageView pickerView;
    Dialog colorDialog;
    Dialog loadDialog;
    /**
     * Opened in onCreate before the first call to loadProfileData, which runs every query on it.
     */
    SQLiteDatabase database;
    /**
     * date and place come from objective_table and fill the Date and Place rows of the signature
     * table in buildHtml.
     */
    String date;
    String place;
    /**
     * signHtml is the right-aligned "( name )" line under the main signature table. signNameHtml
     * is the matching table row inside the cover letter. Both are empty when the sign_name_check
     * preference is false.
     */
    String signHtml;
    String signNameHtml;
    /**
     * Holds the plain name from personal_info until late in loadProfileData, when it is replaced
     * by the same name wrapped in a centred h2.
     */
    String nameHtml;
    String photoHtml;
    /**
     * A two-column table cell that holds either the signature image or blank space. The same cell
     * is used in the cover letter and in the main date/place table.
     */
    String signatureHtml;
    String personalTitle;
    /**
     * The role shown under the name on the cover letter. It is either the last work entry's
     * designation or "Fresher".
     */
    String jobTitle;
    String email;
    String phone;
    String address;
    /**
     * personalExtraItems collects the title/value paragraphs, and personalExtraHtml wraps them
     * under personalTitle. The section exists only when extra_table has personal_info rows.
     */
    String personalExtraItems;
    String personalInfoHtml;
    String personalExtraHtml;
    String coverHtml;
    /**
     * Hex RGB digits written after '#' in the background style of the cover letter's top and
     * bottom images. Only reloadPreview sets it, and only when the "type" preference is "text".
     */
    String textColor;
    String declarationHtml;
    String objectiveHtml;
    /**
     * Each pair below follows the same rule: the Items string is appended to once per database
     * row, and the Html string adds the section heading and container only when that table has
     * rows. Otherwise the Html string stays empty and the section disappears from the page.
     */
    String workItems;
    String workHtml;
    String projectHtml;
    String projectItems;
    String academicHtml;
    String academicItems;
    String skillItems;
    String skillHtml;
    String strengthItems;
    String strengthHtml;
    String interestItems;
    String interestHtml;

    String industrialItems;
    String industrialHtml;
    String inplantItems;
    String inplantHtml;
    /**
     * The shared "industrial exposure" block. It wraps industrialHtml and inplantHtml and is built
     * when either table has rows.
     */
    String industrialSectionHtml;

    String achievementHtml;
    String achievementItems;
    String cocurricularHtml;
    String cocurricularItems;
    String extracurricularHtml;
    String extracurricularItems;
    String hobbiesHtml;
    String hobbyItems;
    String referenceItems;
    /**
     * Returns a fixed folder under the external storage root, creating it and any missing parents
     * when it does not exist. onResume rebuilds the same path as a string, so the two must be
     * changed together.
     */
    public static File getResumeDir() {
        File dir = new File(Environment.getExternalStorageDirectory()
                .toString() + "/Vendor/ResumeBrazil");
        System.out.println("dir==1" + dir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
    /**
     * The name of the last PDF created by createPdfFile. It is kept on the instance after each
     * export.
     */
    String fileName;

    /**
     * Builds the file name from the profile_name preference, an underscore, the modish string
     * resource and ".pdf". For example, profile_name "cv1" gives "cv1_<modish text>.pdf". Any
     * existing file with that name is deleted and an empty one is created, so each export writes
     * to a fresh file. An IOException from createNewFile goes up to savePdf or sharePdf.
     */
    private File createPdfFile() throws IOException {
        fileName = prefs.getString(Format_18.this, "profile_name") + "_" + getResources().getString(R.string.modish) + ".pdf";
        File dir = getResumeDir();
        System.out.println("dir==" + dir);
        File file = new File(dir, fileName);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        return file;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 151:
                // Only the first result is checked. An empty grantResults array matches neither
                // branch and leaves the stored value unchanged.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    prefs.putInt(Format_18.this, "permissiond", 1);

                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // After a denial, shouldShowRequestPermissionRationale separates a plain
                    // denial (true) from one where the system will no longer show an explanation
                    // (false, stored as 2).
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                            prefs.putInt(Format_18.this, "permissiond", 0);
                        }
                    } else {
                        prefs.putInt(Format_18.this, "permissiond", 2);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Rebuilds every section field for the current profile_id and app_language, one table at a
     * time. Each section's heading comes from its own column in title_table, and user-added
     * title/value pairs come from extra_table, matched by table_name and, for row-based sections,
     * table_id. The order of steps matters: the plain name, signature cell and jobTitle are used
     * by the cover letter before the name is wrapped in an h2. A section whose table has no rows
     * keeps the empty string set at the top.
     */
    private void loadProfileData() {
        // reset every section before rebuilding it from the database
        nameHtml = "";
        signNameHtml = "";
        signHtml = "";
        photoHtml = "";
        signatureHtml = "";
        email = "";
        phone = "";
        address = "";
        coverHtml = "";
        personalTitle = "";
        personalInfoHtml = "";
        personalExtraItems = "";
        objectiveHtml = "";
        workHtml = "";
        // The Items strings are appended to with += in the loops below. Clearing them here stops a
        // repeat call from reloadPreview from listing every entry twice.
        workItems = "";
        projectHtml = "";
        projectItems = "";
        academicHtml = "";
        academicItems = "";
        skillHtml = "";
        skillItems = "";
        strengthHtml = "";
        strengthItems = "";
        interestHtml = "";
        interestItems = "";
        industrialHtml = "";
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
        declarationHtml = "";
        date = "";
        place = "";
        personalExtraHtml = "";
        industrialSectionHtml = "";
        curricularHtml = "";
        referenceHtml = "";
        referenceItems = "";
        jobTitle = "";
        // Only the first matching profile_table row is read. It supplies the photo and signature
        // sources.
        String art = "select * from profile_table where profile_id='" + prefs.getString(Format_18.this, "profile_id") + "' and lang='" + prefs.getString(Format_18.this, "app_language") + "'";
        Cursor cursor = database.rawQuery(art, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            String photo = cursor.getString(cursor.getColumnIndex("photo"));
            Log.e("0000901", cursor.getString(cursor.getColumnIndex("photo")));
            String sign = cursor.getString(cursor.getColumnIndex("sign"));
            // An empty photo or the literal text "null" falls back to man.png, which resolves
            // against the asset base URL the page is loaded with. A stored photo is used only when
            // the photo_check preference is true. Otherwise the placeholder is shown as well.
            if (photo.equals("") || photo.equals("null")) {

                photoHtml = "<img class='w3-profile-image' src='" + "man.png" + "' id='image' alt='Avatar'>";
            } else {
                if (prefs.getBoolean(Format_18.this,"photo_check")) {
                    photoHtml = "<img class='w3-profile-image' src='" + photo + "' id='image' alt='Avatar'>";
                }else {
                    photoHtml = "<img class='w3-profile-image' src='" + "man.png" + "' id='image' alt='Avatar'>";
                }
            }
            // The signature follows the same rule: the image cell is produced only for a
            // non-empty, non-"null" value with sign_check on. Otherwise the cell is blank, so the
            // table still has two columns there.
            if(sign.equals("null") || sign.equals("")){
                signatureHtml = "<td colspan='2'>  </td>";
            }else {
                if(prefs.getBoolean(Format_18.this, "sign_check")){
                    signatureHtml = "<td class='t3-signature' colspan='2'><img src='" + sign + "'></td>";
                }else {
                    signatureHtml = "<td colspan='2'>  </td>";
                }
            }
        } else {
            // With no profile row, the placeholder photo is used and signatureHtml keeps its reset
            // value of "", so no signature cell is written anywhere it is used.
            Log.e("0000901", "" + "man.png");
            photoHtml = "<img class='w3-profile-image' src='" + "man.png" + "' id='image' alt='Avatar'>";
        }
        cursor.close();
        // Name, email, phone and address are read only when a personal_info row exists. Otherwise
        // they stay empty and personalInfoHtml stays empty too.
        String query = "select * from personal_info where profile_id='" + prefs.getString(Format_18.this, "profile_id") + "' and lang='" + prefs.getString(Format_18.this, "app_language") + "'";
        Cursor cursor1 = database.rawQuery(query, null);
        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();

            nameHtml = cursor1.getString(cursor1.getColumnIndex("name"));
            email = cursor1.getString(cursor1.getColumnIndex("email"));
            phone = cursor1.getString(cursor1.getColumnIndex("phone"));
            address = cursor1.getString(cursor1.getColumnIndex("address"));
            // The heading for the personal extras section. A missing title_table row or a null
            // column leaves personalTitle empty.
            Cursor personalCursor = database.rawQuery("Select personal_title from title_table where profile_id='" + prefs.getString(Format_18.this, "profile_id") + "' and lang='" + prefs.getString(Format_18.this, "app_language") + "'", null);
            personalCursor.moveToFirst();

            if (personalCursor.getCount() > 0) {
                String p = personalCursor.getString(personalCursor.getColumnIndex("personal_title"));
                if (p != null)
                    personalTitle = p;
            }
            personalCursor.close();
            Log.e("addressss", address);

            String mobile = "";
            String emailId = "";
            String addressTr = "";
            // Each contact fragment is built only when its value is non-empty, so a missing phone
            // or email produces no icon cell.
            if (!phone.equals("")) {
                mobile = "<td><i class='fa fa-mobile fa-fw w3-margin-right w3-border'> </i></td>" +
                        "<td>" + phone + "</td>";
            }
            if (!email.equals("")) {
                emailId = "<td><i class='fa fa-envelope fa-fw w3-margin-right w3-border'> </i></td>" +
                        "<td>" + email + "</td>";
            }
            if (!address.equals("")) {
                addressTr = "<tr><td><i class='fa fa-map-marker fa-fw w3-margin-right w3-border'> </i></td>" +
                        "<td colspan=3>" + address + "</td></tr>";
            }
            // Custom personal fields are the extra_table rows whose table_name is personal_info.
            // Each row becomes a "<b>title : </b>value" paragraph.
            String personalInfoQuery = "select *from extra_table where profile_id='" + prefs.getString(Format_18.this, "profile_id") + "' and table_name='personal_info' and lang='" + prefs.getString(Format_18.this, "app_language") + "'";
            Cursor personalInfoCursor = database.rawQuery(personalInfoQuery, null);
            if (personalInfoCursor.getCount() > 0) {
                personalInfoCursor.moveToFirst();
                // This loop pattern is used throughout: moveToFirst, then getCount iterations each
                // ending in moveToNext, which visits every row exactly once in query order.
                for (int i = 0; i < personalInfoCursor.getCount(); i++) {
                    String title = personalInfoCursor.getString(personalInfoCursor.getColumnIndex("title"));
                    String value = personalInfoCursor.getString(personalInfoCursor.getColumnIndex("value"));
                    personalExtraItems += "<p><b>" + title + " : </b>" + value + "</p>";
                    personalInfoCursor.moveToNext();
                }
                personalExtraHtml = "<div class='w3-container w3-white'>" +
                        "       <h2 class='w3-capitalize w3-margin-bottom-0 w3-text-templete_color_1'>" + personalTitle + "</h2>" +
                        "       <div class='w3-container w3-padding-left-20'>" +
                        personalExtraItems +
                        "       </div>" +
                        "   </div>";

            }
            personalInfoCursor.close();
            mobile = "<table><tr>" + mobile + emailId + "</tr>" + addressTr + "</table>";

            // The address is stripped of <p dir="ltr">, </p> and <br> so that rich-text markup
            // becomes one line. For example, <p dir="ltr">A<br>B</p> becomes AB. replaceAll treats
            // these patterns as regular expressions, but they contain no special characters, so
            // they match literally.
            personalInfoHtml = "<div class=' w3-container w3-white'>" +
                    "       <div class='w3-container w3-padding-left-20'>" +
                    "           <p class='w3-margin-bottom-0'> " + email + "</p>" +
                    "           <p class='w3-margin-top-0 w3-margin-bottom-0'>  " + phone + "</p>" +
                    "           <p class='w3-margin-top-0 w3-margin-bottom-0'> " + address.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "") + "</p>" +
                    "       </div>" +
                    "   </div>";
        }
        cursor1.close();

        // Uses the plain name, before it is wrapped in an h2 further down. Both the cover letter
        // row and the line under the signature table depend on this order.
        if (prefs.getBoolean(Format_18.this, "sign_name_check")){
            signNameHtml = "<tr><td width='87%'></td><td class='w3-center'><h6>(" + nameHtml + ")</h6></td></tr>";
            signHtml="<h6 style='text-align:right;width: 90%;'>( " + nameHtml + ")</h6>";
        }else {
            signNameHtml = "";
            signHtml="";
        }


        // Uses a parameterised query. moveToLast picks the designation of the last work_table row,
        // and an empty result gives "Fresher". jobTitle must be set here because the cover letter
        // just below displays it.
        Cursor roleCursor = database.rawQuery("select designation from work_table where profile_id=? and lang=?", new String[]{prefs.getString(Format_18.this, "profile_id"), prefs.getString(Format_18.this, "app_language")});
        if (roleCursor.moveToLast()) {
            jobTitle = roleCursor.getString(roleCursor.getColumnIndex("designation"));
        } else {
            jobTitle = "Fresher";
        }
        roleCursor.close();

        // The cover letter is built only when a cover_table row exists and the cover_check
        // preference is true. It places textColor after '#' as the background colour of its top
        // and bottom images, and it embeds signatureHtml and signNameHtml, which are already set
        // above.
        String cvr = "select * from cover_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
        Cursor cover = database.rawQuery(cvr, null);
        if (cover.getCount() > 0) {
            cover.moveToFirst();
            String pdate = cover.getString(cover.getColumnIndex("date"));
            String pAddress = cover.getString(cover.getColumnIndex("address"));
            String pBody = cover.getString(cover.getColumnIndex("body"));

            if (prefs.getBoolean(Format_18.this, "cover_check")) {
                coverHtml = "<div class='w3-row cover-letter-full back-white'>" +
                        "           <img style='background-color:#" + textColor + ";' class='top-img t5-background-color' src='w3images/top.png'>" +
                        "           <div class='w3-row w3-container w3-cover-letter'>" +
                        "               <div class='w3-col w3-container w3-cover-letter-from'>" +
                        "                   <h2 class='w3-upper-case t5-profile-name margin-0'>" + nameHtml + "</h2>" +
                        "                   <h4 class='w3-upper-case t5-profile-role margin-0'>" + jobTitle + "</h4>" +
                        "                   <h6><span>" + phone + " | </span><span>" + email + "</span><br><span>" + address.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "") + "</span></h6>" +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-to'>" + pAddress + "" +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-date'>" +
                        "                   <h6 class='w3-upper-case margin-0'><b>" + pdate + "</b></h6>" +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-content'>" + pBody +
                        "                   <div class='w3-row'>" +
                        "                       <h6>" +
                        "                           <table>" +
                        "                               <tr><td width='100%'></td><td</td><td>" + getResources().getString(R.string.sincerely) + "</td></tr>" +
                        "                               <tr><td width='87%'></td>" + signatureHtml + "</tr>" +
                        signNameHtml +
                        "                           </table>" +
                        "                       </h6>" +
                        "                   </div>" +
                        "               </div>" +
                        "           </div>" +
                        "           <img style='background-color:#" + textColor + ";' class='bottom-img w3-right t5-background-color' src='w3images/bottom.png'>" +
                        "       </div>";

            } else {
                coverHtml = "";
            }
        }
        // The wrap happens after the cover letter and signature lines have used the plain name.
        // Moving it earlier would put h2 markup inside both of them.
        nameHtml = "<h2 id='name' class='w3-center'>" + nameHtml + "</h2>";
        // The objective, declaration, date and place all come from the first objective_table row.
        // The objective and declaration blocks appear only for non-empty text, while date and
        // place are always copied when the row exists.
        String obj = "select * from objective_table where profile_id='" + prefs.getString(Format_18.this, "profile_id") + "' and lang='" + prefs.getString(Format_18.this, "app_language") + "'";
        Cursor objCur = database.rawQuery(obj, null);
        if (objCur.getCount() > 0) {
            objCur.moveToFirst();
            String objective = objCur.getString(objCur.getColumnIndex("objective"));
            String declaration = objCur.getString(objCur.getColumnIndex("declaration"));
            date = objCur.getString(objCur.getColumnIndex("date"));
            place = objCur.getString(objCur.getColumnIndex("place"));

            if (!objective.equals("")) {
                objectiveHtml = "<div class='w3-container w3-white'>" +
                        "       <h2 class='w3-capitalize w3-margin-bottom-0 w3-text-templete_color_1'>" + getResources().getString(R.string.objective_title) + "</h2>" +
                        "       <div class='w3-container w3-padding-left-20'>" +
                        "           <p class=''>" + objective + "</p>" +
                        "       </div>"+
                        "   </div>";

            }
            if (!declaration.equals("")){
                declarationHtml = "<h2 class='w3-capitalize w3-margin-bottom-0 w3-text-templete_color_1' > " + getResources().getString(R.string.declaration) + " </h2 >" + "  " +
                        "<div class='w3-container w3-padding-left-20'> " +
                        "    <p class=''>" + declaration + "</p> </div>";
            }
        }
        // Each work row produces the company, a "designation, join - end" line, an optional role
        // line and its own extra pairs. The heading comes from work_title. With no rows, jobTitle
        // is set to "Fresher" again.
        String work = "select * from work_table where profile_id='" + prefs.getString(Format_18.this, "profile_id") + "' and lang='" + prefs.getString(Format_18.this, "app_language") + "'";
        Cursor cursor4 = database.rawQuery(work, null);
        if (cursor4.getCount() > 0) {
            cursor4.moveToFirst();
            Cursor jCursor = database.rawQuery("Select work_title from title_table where profile_id='" + prefs.getString(Format_18.this, "profile_id") + "' and lang='" + prefs.getString(Format_18.this, "app_language") + "'", null);
            jCursor.moveToFirst();
            String title = "";
            if (jCursor.getCount() > 0) {
                String p = jCursor.getString(jCursor.getColumnIndex("work_title"));
                if (p != null)
                    title = p;
            }
            jCursor.close();
            for (int i = 0; i < cursor4.getCount(); i++) {
                int work_id = cursor4.getInt(cursor4.getColumnIndex("work_id"));
                String date_of_join = cursor4.getString(cursor4.getColumnIndex("date_of_join"));
                String end_date = cursor4.getString(cursor4.getColumnIndex("end_date"));
                String designation = cursor4.getString(cursor4.getColumnIndex("designation"));
                String company = cursor4.getString(cursor4.getColumnIndex("organization"));
                String role = cursor4.getString(cursor4.getColumnIndex("role"));

                // Overwritten on every row, so after the loop it holds the last row's designation,
                // the same value moveToLast gave earlier. The cover letter has already been built
                // by this point.
                jobTitle=designation;
                // Custom fields for one job are the extra_table rows with table_name work_table
                // and table_id equal to this row's work_id.
                String que = "Select * from extra_table where profile_id='" + prefs.getString(Format_18.this, "profile_id") + "' and table_name='work_table' and table_id='" + work_id + "' and lang='" + prefs.getString(Format_18.this, "app_language") + "'";
                Cursor mCursor = database.rawQuery(que, null);
                mCursor.moveToFirst();
                String extra = "";
                if (mCursor.getCount() > 0) {
                    for (int j = 0; j < mCursor.getCount(); j++) {
                        String txt = mCursor.getString(mCursor.getColumnIndex("title"));
                        String value = mCursor.getString(mCursor.getColumnIndex("value"));
                        extra += "<p class='w3-margin-top-0'><b>" + txt + " : </b>" + value + "</p>";
                        mCursor.moveToNext();
                    }
                }
                mCursor.close();
                String roles = "";
                if (!role.equals("") && !role.equals(null)) {
                    roles = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.wrk_role) + " : </b>" + role + "</p>";
                }

                // The date range is written as "<date_of_join> - <end_date>" exactly as stored,
                // with no formatting.
                workItems += "<h6 class='w3-margin-bottom-0'><b>" + company + "</b></h6>" +
                        "             <p class='w3-margin-top-0 w3-margin-bottom-0'><b>"+getResources().getString(R.string.designation_in)+" : </b><b>" + designation + ", " + date_of_join + " - " + end_date + "</b></p>" +
                        "                        " + roles + extra;
                cursor4.moveToNext();
            }
            workHtml = "<div class='w3-container w3-white w3-margin-bottom'>" +
                    "        <h2 class='w3-capitalize w3-margin-bottom-0 w3-text-templete_color_1'>" + title + "</h2>" +
                    "        <div class='w3-container w3-padding-left-20'>" + workItems +
                    "        </div>" +
                    "    </div>";
        } else {
            jobTitle= "Fresher";
        }
        cursor4.close();

        // Each project row produces its title, description, duration and team size on one line,
        // then role, an optional company line and extra pairs. The heading comes from
        // project_title.
        String prj = "select * from project_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
        Cursor prjCursor = database.rawQuery(prj, null);
        if (prjCursor.getCount() > 0) {
            prjCursor.moveToFirst();
            Cursor tCursor = database.rawQuery("Select project_title from title_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'", null);
            tCursor.moveToFirst();
            String title = "";
            if (tCursor.getCount() > 0) {
                String p = tCursor.getString(tCursor.getColumnIndex("project_title"));
                if (p != null)
                    title = p;
            }

            tCursor.close();
            for (int i = 0; i < prjCursor.getCount(); i++) {
                int proId = prjCursor.getInt(prjCursor.getColumnIndex("project_id"));
                String proTitle = prjCursor.getString(prjCursor.getColumnIndex("title"));
                String desc = prjCursor.getString(prjCursor.getColumnIndex("discription"));
                String dur = prjCursor.getString(prjCursor.getColumnIndex("duration"));
                String role = prjCursor.getString(prjCursor.getColumnIndex("role"));
                String teamSize = prjCursor.getString(prjCursor.getColumnIndex("team_size"));
                String company = prjCursor.getString(prjCursor.getColumnIndex("company"));
                // The labelled company line is built only when the trimmed value is non-empty.
                // Otherwise the raw empty or blank value is appended, which shows nothing visible.
                if (!company.trim().equals("")) {
                    company = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.company) + " : </b>" + company + "</p>";
                }
                String teamSizes = "";
                // The team size gets the localised "members" suffix unless the stored text already
                // contains "member". For example, "4" becomes "4 <members>", while "4 members" is
                // kept as it is. An empty value produces no line.
                if (!teamSize.equals("")) {
                    if (teamSize.contains("member")) {
                        teamSizes = "<b>" + getResources().getString(R.string.team_size) + " : </b>" + teamSize;
                    } else {
                        teamSizes = "<b>" + getResources().getString(R.string.team_size) + " : </b>" + teamSize + " " + getResources().getString(R.string.members);
                    }
                    teamSizes = "<p class='w3-margin-top-0 w3-margin-bottom-0'>" + teamSizes + "</p>";
                }

                // Project extras are linked by table_name project_table and table_id equal to
                // project_id.
                String proQuery = "Select * from extra_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and table_name='project_table' and table_id='" + proId + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
                Cursor proCursor = database.rawQuery(proQuery, null);
                proCursor.moveToFirst();
                String extra = "";
                if (proCursor.getCount() > 0) {
                    for (int j = 0; j < proCursor.getCount(); j++) {
                        String item = proCursor.getString(proCursor.getColumnIndex("title"));
                        String value = proCursor.getString(proCursor.getColumnIndex("value"));
                        extra += "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + item + " : </b>" + value + "</p>";
                        proCursor.moveToNext();
                    }
                }
                proCursor.close();
                projectItems = projectItems + "<h6 class='w3-margin-bottom-0'><b>" + proTitle + "</b></h6>" +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>"+getResources().getString(R.string.discription)+" : </b>" + desc + "</p>" +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>"+getResources().getString(R.string.duration)+" : </b>" + dur + " &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + teamSizes +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>"+getResources().getString(R.string.wrk_role)+" : </b>" + role + "</p>" + company +
                        extra;
                prjCursor.moveToNext();
            }
            projectHtml = " <div class='w3-container w3-white w3-margin-bottom'>" +
                    "     <h2 class='w3-capitalize w3-margin-bottom-0 w3-text-templete_color_1'>" + title + "</h2>" +
                    "     <div class='w3-container w3-padding-left-20'>" + projectItems +
                    "     </div>" +
                    "                                                                          </div>";
        }
        prjCursor.close();

        // Each academic row becomes the course as a heading plus "institute, percentage, year" on
        // one line, followed by extras linked by academic_id.
        String academic = "select * from academic_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
        Cursor academicCursor = database.rawQuery(academic, null);
        if (academicCursor.getCount() > 0) {
            academicCursor.moveToFirst();
            Cursor zCursor = database.rawQuery("Select academic_title from title_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'", null);
            zCursor.moveToFirst();
            String title = "";
            if (zCursor.getCount() > 0) {
                String p = zCursor.getString(zCursor.getColumnIndex("academic_title"));
                if (p != null)
                    title = p;
            }
            zCursor.close();
            for (int i = 0; i < academicCursor.getCount(); i++) {
                int academic_id = academicCursor.getInt(academicCursor.getColumnIndex("academic_id"));
                String course = academicCursor.getString(academicCursor.getColumnIndex("course"));
                String institute = academicCursor.getString(academicCursor.getColumnIndex("institute"));
                String percentage = academicCursor.getString(academicCursor.getColumnIndex("percentage"));
                String yop = academicCursor.getString(academicCursor.getColumnIndex("yop"));

                String acaQuery = "Select * from extra_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and table_name='academic_table' and table_id='" + academic_id + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
                Cursor aCursor = database.rawQuery(acaQuery, null);
                aCursor.moveToFirst();
                String extra = "";
                if (aCursor.getCount() > 0) {
                    for (int j = 0; j < aCursor.getCount(); j++) {
                        String item = aCursor.getString(aCursor.getColumnIndex("title"));
                        String value = aCursor.getString(aCursor.getColumnIndex("value"));
                        extra += "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + item + " : </b>" + value + "</p>";
                        aCursor.moveToNext();
                    }
                }
                aCursor.close();
                academicItems = academicItems + "<h6 class='w3-margin-bottom-0'><b>" + course + "</b></h6>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + institute + ", <b>" + percentage + "</b>, <b>" + yop + "</b></p>" +
                        extra;
                academicCursor.moveToNext();
            }
            academicHtml = "<div class='w3-container w3-white w3-margin-bottom'>" +
                    "        <h2 class='w3-capitalize w3-margin-bottom-0 w3-text-templete_color_1'>" + title + "</h2>" +
                    "        <div class='w3-container w3-padding-left-20'>" + academicItems +
                    "        </div>" +
                    "    </div>";
        }
        academicCursor.close();

        // Skills become list items with bullets turned off. buildHtml places this block in the
        // narrow left column under the photo.
        String skill = "select * from skill_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
        Cursor skillCursor = database.rawQuery(skill, null);
        if (skillCursor.getCount() > 0) {
            skillCursor.moveToFirst();
            Cursor sCursor = database.rawQuery("Select skill_title from title_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'", null);
            sCursor.moveToFirst();
            String title = "";
            if (sCursor.getCount() > 0) {
                String p = sCursor.getString(sCursor.getColumnIndex("skill_title"));
                if (p != null)
                    title = p;
            }
            sCursor.close();
            for (int i = 0; i < skillCursor.getCount(); i++) {
                String skillss = skillCursor.getString(skillCursor.getColumnIndex("skill"));
                skillItems += "<li>" + skillss + "</li>";
                skillCursor.moveToNext();
            }
            skillHtml = "<div class='w3-no-break w3-padding-left-20'>" +
                    "    <p class='w3-large w3-capitalize orange'><b>" + title + "</b></p>" +
                    "    <ul class='w3-large w3-padding-left-20' style='list-style: none;'>" + skillItems +
                    "    </ul>" +
                    "    <br></div>";
        }
        skillCursor.close();

        // Each strength is its own h6 inside a standard right-column section.
        String strength = "select * from strength_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
        Cursor strengthCursor = database.rawQuery(strength, null);
        if (strengthCursor.getCount() > 0) {
            strengthCursor.moveToFirst();
            Cursor sCursor = database.rawQuery("Select strength_title from title_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'", null);
            sCursor.moveToFirst();
            String title = "";
            if (sCursor.getCount() > 0) {
                String p = sCursor.getString(sCursor.getColumnIndex("strength_title"));
                if (p != null)
                    title = p;
            }
            sCursor.close();
            for (int i = 0; i < strengthCursor.getCount(); i++) {
                String strenghs = strengthCursor.getString(strengthCursor.getColumnIndex("strength"));
                strengthItems += "<h6>" + strenghs + "</h6>";
                strengthCursor.moveToNext();
            }
            strengthHtml = "<div class='w3-container w3-white w3-margin-bottom'>" +
                    "      <h2 class='w3-capitalize w3-margin-bottom-0 w3-text-templete_color_1'>" + title + "</h2>" +
                    "      <div class='w3-container w3-padding-left-20'>" + strengthItems +
                    "      </div>" +
                    "  </div>";
        }
        strengthCursor.close();

        // Interests use the same list layout as skills and sit below them in the left column.
        String interest = "select * from interest_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
        Cursor interestCursor = database.rawQuery(interest, null);
        if (interestCursor.getCount() > 0) {
            interestCursor.moveToFirst();
            Cursor sCursor = database.rawQuery("Select interest_title from title_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'", null);
            sCursor.moveToFirst();
            String title = "";
            if (sCursor.getCount() > 0) {
                String p = sCursor.getString(sCursor.getColumnIndex("interest_title"));
                if (p != null)
                    title = p;
            }
            sCursor.close();
            for (int i = 0; i < interestCursor.getCount(); i++) {

                String interesst = interestCursor.getString(interestCursor.getColumnIndex("interest"));
                interestItems += "<li>" + interesst + "</li>";
                interestCursor.moveToNext();
            }
            interestHtml = "<div class='w3-padding-left-20'>" +
                    "     <p class='w3-large w3-capitalize orange w3-margin-top-0'><b>" + title + "</b></p>" +
                    "     <ul class='w3-large w3-padding-left-20' style='list-style: none;'>" + interestItems +
                    "     </ul>" +
                    "     <br> </div>";
        }
        interestCursor.close();

        // industrialHtml is only a sub-heading plus items, not a full block. The cursor stays open
        // because its count is read again for the shared block below.
        String industrial = "select * from industrial_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
        Cursor industrialCursor = database.rawQuery(industrial, null);
        if (industrialCursor.getCount() > 0) {
            industrialCursor.moveToFirst();
            Cursor tCursor = database.rawQuery("Select industrial_title from title_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'", null);
            tCursor.moveToFirst();
            String title = "";
            if (tCursor.getCount() > 0) {
                String p = tCursor.getString(tCursor.getColumnIndex("industrial_title"));
                if (p != null)
                    title = p;
            }
            tCursor.close();
            for (int i = 0; i < industrialCursor.getCount(); i++) {
                String industry = industrialCursor.getString(industrialCursor.getColumnIndex("industrial"));
                industrialItems += "<h6>" + industry + "</h6>";
                industrialCursor.moveToNext();
            }
            industrialHtml = "  <h5><b>" + title + " : </b></h5>" + industrialItems;
        }

        // Inplant entries follow the same sub-heading pattern as the industrial ones and go into
        // the same shared block.
        String inplant = "select * from inplant_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
        Cursor inplantCursor = database.rawQuery(inplant, null);
        if (inplantCursor.getCount() > 0) {
            inplantCursor.moveToFirst();
            Cursor tCursor = database.rawQuery("Select inplant_title from title_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'", null);
            tCursor.moveToFirst();
            String title = "";
            if (tCursor.getCount() > 0) {
                String p = tCursor.getString(tCursor.getColumnIndex("inplant_title"));
                if (p != null)
                    title = p;
            }
            tCursor.close();
            for (int i = 0; i < inplantCursor.getCount(); i++) {
                String inplants = inplantCursor.getString(inplantCursor.getColumnIndex("inplant"));
                inplantItems += "<h6>" + inplants + "</h6>";
                inplantCursor.moveToNext();
            }
            inplantHtml = "  <h5><b>" + title + " : </b></h5>" + inplantItems;
        }
        // The shared block appears when either table has rows, with industrial entries before
        // inplant ones. Both cursors are closed only after this check, because the counts are read
        // from them.
        if (inplantCursor.getCount() > 0 || industrialCursor.getCount() > 0) {
            industrialSectionHtml = " <div class='w3-container w3-white w3-margin-bottom'>" +
                    "     <h2 class='w3-capitalize w3-margin-bottom-0 w3-text-templete_color_1'>" + getResources().getString(R.string.industrial_ex) + "</h2>" +
                    "     <div class='w3-container w3-padding-left-20'>" + industrialHtml+ inplantHtml+
                    "     </div>" +
                    " </div>";
        }
        inplantCursor.close();
        industrialCursor.close();

        // Achievements are one h6 per row under the achieve_title heading.
        String achievement = "select * from achievement_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
        Cursor achieveCursor = database.rawQuery(achievement, null);
        if (achieveCursor.getCount() > 0) {
            achieveCursor.moveToFirst();
            Cursor tCursor = database.rawQuery("Select achieve_title from title_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'", null);
            tCursor.moveToFirst();
            String title = "";
            if (tCursor.getCount() > 0) {
                String p = tCursor.getString(tCursor.getColumnIndex("achieve_title"));
                if (p != null)
                    title = p;
            }
            tCursor.close();
            for (int i = 0; i < achieveCursor.getCount(); i++) {
                String acv = achieveCursor.getString(achieveCursor.getColumnIndex("achieve"));
                achievementItems += "<h6>" + acv + "</h6>";
                achieveCursor.moveToNext();
            }

            achievementHtml = "<div class='w3-container w3-white w3-margin-bottom'>" +
                    "    <h2 class='w3-capitalize w3-margin-bottom-0 w3-text-templete_color_1'>" + title + "</h2>" +
                    "    <div class='w3-container w3-padding-left-20'>" + achievementItems +
                    "    </div></div>";
        }
        achieveCursor.close();

        // Co-curricular entries form a sub-heading plus items that are combined with the
        // extracurricular ones below. The cursor is kept open for the combined check.
        String cocurricular = "select * from cocurricular_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
        Cursor extraCursor = database.rawQuery(cocurricular, null);
        if (extraCursor.getCount() > 0) {
            extraCursor.moveToFirst();
            Cursor tCursor = database.rawQuery("Select cocurricular_title from title_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'", null);
            tCursor.moveToFirst();
            String title = "";
            if (tCursor.getCount() > 0) {
                String p = tCursor.getString(tCursor.getColumnIndex("cocurricular_title"));
                if (p != null)
                    title = p;
            }
            tCursor.close();
            for (int i = 0; i < extraCursor.getCount(); i++) {
                String extrac = extraCursor.getString(extraCursor.getColumnIndex("cocurricular"));
                cocurricularItems += "<h6>" + extrac + "</h6>";
                extraCursor.moveToNext();
            }
            cocurricularHtml = "<h5><b>" + title + " : </b></h5>" + cocurricularItems;
        }

        String extracurricular = "select * from extracurricular_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
        Cursor extracurricularCursor = database.rawQuery(extracurricular, null);
        if (extracurricularCursor.getCount() > 0) {
            extracurricularCursor.moveToFirst();
            Cursor tCursor = database.rawQuery("Select extracurricular_title from title_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'", null);
            tCursor.moveToFirst();
            String title = "";
            if (tCursor.getCount() > 0) {
                String p = tCursor.getString(tCursor.getColumnIndex("extracurricular_title"));
                if (p != null)
                    title = p;
            }
            tCursor.close();
            for (int i = 0; i < extracurricularCursor.getCount(); i++) {

                String excurr = extracurricularCursor.getString(extracurricularCursor.getColumnIndex("extracurricular"));
                extracurricularItems += "<h6>" + excurr + "</h6>";
                extracurricularCursor.moveToNext();
            }
            extracurricularHtml = " <h5><b>" + title + " : </b></h5>" + extracurricularItems;
        }
        // The combined curricular block appears when either table has rows, with co-curricular
        // entries first. Its heading is a fixed string resource rather than a title_table column.
        if (extracurricularCursor.getCount() > 0 || extraCursor.getCount() > 0) {
            curricularHtml = "<div class='w3-container w3-white w3-margin-bottom'>" +
                    "       <h2 class='w3-capitalize w3-margin-bottom-0 w3-text-templete_color_1'>" + getResources().getString(R.string.curricular) + "</h2>" +
                    "       <div class='w3-container w3-padding-left-20'>" + cocurricularHtml + extracurricularHtml +
                    "       </div>" +
                    "   </div>";
        }
        extracurricularCursor.close();
        extraCursor.close();

        // Hobbies are one h6 per row under the hobbies_title heading.
        String hobbies = "select * from hobbies_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
        Cursor hobbyCursor = database.rawQuery(hobbies, null);
        if (hobbyCursor.getCount() > 0) {
            hobbyCursor.moveToFirst();
            Cursor tCursor = database.rawQuery("Select hobbies_title from title_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'", null);
            tCursor.moveToFirst();
            String title = "";
            if (tCursor.getCount() > 0) {
                String p = tCursor.getString(tCursor.getColumnIndex("hobbies_title"));
                if (p != null)
                    title = p;
            }
            tCursor.close();
            for (int i = 0; i < hobbyCursor.getCount(); i++) {
                String hoby = hobbyCursor.getString(hobbyCursor.getColumnIndex("hobbies"));
                hobbyItems += "<h6>" + hoby + "</h6>";
                hobbyCursor.moveToNext();
            }
            hobbiesHtml = " <div class='w3-container w3-white w3-margin-bottom'>" +
                    "     <h2 class='w3-capitalize w3-margin-bottom-0 w3-text-templete_color_1'>" + title + "</h2>" +
                    "     <div class='w3-container w3-padding-left-20'>" + hobbyItems +
                    "     </div>" +
                    " </div>";
        }
        hobbyCursor.close();

        // Each reference produces the name, designation, organisation, email and phone as separate
        // lines, followed by its extra pairs, which are written without bold labels.
        String ref = "select * from reference_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
        Cursor refrenceCursor = database.rawQuery(ref, null);
        if (refrenceCursor.getCount() > 0) {
            refrenceCursor.moveToFirst();
            Cursor tCursor = database.rawQuery("Select reference_title from title_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'", null);
            tCursor.moveToFirst();
            String title = "";
            if (tCursor.getCount() > 0) {
                String p = tCursor.getString(tCursor.getColumnIndex("reference_title"));
                if (p != null)
                    title = p;
            }
            tCursor.close();
            for (int i = 0; i < refrenceCursor.getCount(); i++) {
                int reference_id = refrenceCursor.getInt(refrenceCursor.getColumnIndex("reference_id"));
                String name = refrenceCursor.getString(refrenceCursor.getColumnIndex("name"));
                String designation = refrenceCursor.getString(refrenceCursor.getColumnIndex("designation"));
                String company = refrenceCursor.getString(refrenceCursor.getColumnIndex("organization"));
                String mail = refrenceCursor.getString(refrenceCursor.getColumnIndex("email"));
                String mobile = refrenceCursor.getString(refrenceCursor.getColumnIndex("phone"));

                String refQuery = "Select * from extra_table where profile_id='" +  prefs.getString(Format_18.this, "profile_id") + "' and table_name='reference_table' and table_id='" + reference_id + "' and lang='" +  prefs.getString(Format_18.this, "app_language") + "'";
                Cursor reCursor = database.rawQuery(refQuery, null);
                reCursor.moveToFirst();
                String extra = "";
                if (reCursor.getCount() > 0) {
                    for (int j = 0; j < reCursor.getCount(); j++) {
                        String item = reCursor.getString(reCursor.getColumnIndex("title"));
                        String value = reCursor.getString(reCursor.getColumnIndex("value"));
                        extra += "<p class='w3-margin-top-0 w3-margin-bottom-0'>" + item + " : " + value + "</p>";
                        reCursor.moveToNext();
                    }
                }
                reCursor.close();
                referenceItems += "<h5 class='w3-margin-bottom-0'><b>" + name + "</b></h5>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + designation + "</p>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + company + "</p>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + mail + "</p>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + mobile + "</p>" +
                        extra;
                refrenceCursor.moveToNext();
            }
            referenceHtml = "<div class='w3-container w3-white w3-margin-bottom'>" +
                    "       <h2 class='w3-capitalize w3-margin-bottom-0 w3-text-templete_color_1'>" + title + "</h2>" +
                    "       <div class='w3-container w3-padding-left-20'>" + referenceItems +
                    "       </div>" +
                    "   </div>";
        }
        refrenceCursor.close();
    }

    /* Method to print*/
    public void printWebView(WebView webView) {
        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);

        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

        String jobName = "Resume";

        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);

        PrintJob printJob = printManager.print(jobName, printAdapter,
                builder.build());

        if (printJob.isCompleted()) {
            Toast.makeText(getApplicationContext(), "success", Toast.LENGTH_LONG).show();

        } else if (printJob.isFailed()) {
            Toast.makeText(getApplicationContext(), "faild", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets the JVM default locale and updates this activity's resource configuration, so later
     * getString calls return text in the chosen language.
     */
    public void setAppLocale(String localeCode) {
        Locale myLocale = new Locale(localeCode);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Opens the colour picker with colorRes as the starting colour and the given option flag. The
     * chosen colour is handled by Format18ColorPickListener.
     */
    void openColorPicker(boolean pickerOption) {
        new ColorPickerDialog(this, colorRes, pickerOption, new Format18ColorPickListener(this)).show();
    }

    /**
     * Maps the stored language name to a locale code: "தமிழ்" gives ta, "Portuguese" gives pt and
     * "हिन्दी" gives hi. "English" and any other value give en.
     */
    public void setLanguageFromPrefs() {
        if (!prefs.getString(Format_18.this, "app_language").equals("English")) {
            if (prefs.getString(Format_18.this, "app_language").equals("தமிழ்")) {
                setAppLocale("ta");
            } else if (prefs.getString(Format_18.this, "app_language").equals("Portuguese")) {
                setAppLocale("pt");
            } else if (prefs.getString(Format_18.this, "app_language").equals("हिन्दी")) {
                setAppLocale("hi");
            } else {
                setAppLocale("en");
            }
        } else {
            setAppLocale("en");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Installs a VM policy with nothing enabled, which replaces any VM-level checks, such as
        // file-URI exposure detection, for the rest of the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(R.layout.preview_activity);
        webView = findViewById(R.id.webview);
        adsLayout = findViewById(R.id.ads_lay);
        saveCard = findViewById(R.id.save);
        generateText = findViewById(R.id.generat_txt);
        pickerView = findViewById(R.id.picker);
        AppCompatTextView nameView = findViewById(R.id.title_name);
        printView = findViewById(R.id.print);
        shareView = findViewById(R.id.share);

        setLanguageFromPrefs();
        // Set after setLanguageFromPrefs so the title uses the chosen language.
        nameView.setText("" + getResources().getString(R.string.modish));
        // Must be opened before loadProfileData, which queries it directly.
        database = openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);

        // File access lets the page load its assets. Zoom, overview mode and a wide viewport let
        // the full-width A4 layout fit on the screen.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setOnLongClickListener(new Format18LongClickListener(this));
        colorRes = R.color.colorPrimary;
        // Runs after saveCard is assigned, because the guide targets that view.
        showGuideDialog();
        loadProfileData();
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();

        String htmlstr = "";
        // The default 17 is always replaced by the stored "key" value. The page is built only when
        // that value is 17; any other value loads an empty string and leaves the WebView blank.
        int key = 17;
        key = prefs.getInt(Format_18.this, "key");

        if (key == 17) {
            htmlstr = buildHtml();
        }
        webView.loadDataWithBaseURL("file:///android_asset/", htmlstr, "text/html", "utf-8", null);
        // Each listener receives this activity. Save, print, share and the colour picker each
        // trigger their own listener class.
        saveCard.setOnClickListener(new Format18FolderClickListener(this));
        printView.setOnClickListener(new Format18ActionClickListener(this));
        shareView.setOnClickListener(new Format18FolderRetryClickListener(this));
        pickerView.setOnClickListener(new Format18KeyClickListener(this));
        // A full-screen translucent dialog with two choices, text colour (text_lay) and border
        // colour (border_lay), each with its own listener.
        colorDialog=new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        colorDialog.setContentView(R.layout.dialog_color_view);
        LinearLayout borderLay=colorDialog.findViewById(R.id.border_lay);
        LinearLayout textLay=colorDialog.findViewById(R.id.text_lay);
        textLay.setOnClickListener(new Format18TextClickListener(this));
        borderLay.setOnClickListener(new Format18BgClickListener(this));
        // Back-key cancelling is turned off first, and the following call lets a tap outside the
        // dialog dismiss it.
        colorDialog.setCancelable(false);
        colorDialog.setCanceledOnTouchOutside(true);
        // The loading dialog is built once here with the same cancel settings, ready for other
        // code to show.
        loadDialog=new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadDialog.setContentView(R.layout.dialog_load);
        BoxLoaderView boxer=loadDialog.findViewById(R.id.boxer);
        loadDialog.setCancelable(false);
        loadDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onResume() {
        MainActivity.showPreloadedBanner(Format_18.this, adsLayout);
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/Vendor/ResumeBrazil/" + prefs.getString(Format_18.this, "profile_name")
                + "_" + getResources().getString(R.string.modish) + ".pdf";
        File f = new File(filePath);
        if (f.exists()) {
            generateText.setText("" + getResources().getString(R.string.regenerate));
        } else {
            generateText.setText("" + getResources().getString(R.string.generate));
        }
        setLanguageFromPrefs();
        super.onResume();
    }
    /**
     * From Android M on, when write access has not been granted, it shows a non-cancelable
     * explanation dialog whose text depends on whether "permissiond" is 2. Its OK button is
     * handled by PermissionOkClick, which receives the dialog. When access is already granted, or
     * before M, where there are no runtime permissions, it stores 1.
     */
    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                final Dialog dia = new Dialog(Format_18.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                dia.setContentView(R.layout.permission_dialog_layout);
                dia.setCancelable(false);
                TextView ok = dia.findViewById(R.id.permission_ok);
                TextView txt = dia.findViewById(R.id.txt);
                if (prefs.getInt(Format_18.this, "permissiond") == 2) {
                    txt.setText("" + getResources().getString(R.string.photo_set));
                } else {
                    txt.setText("" + getResources().getString(R.string.photo_per));
                }
                ok.setOnClickListener(new PermissionOkClick(this, dia));
                dia.show();
            } else {
                prefs.putInt(Format_18.this, "permissiond", 1);
            }
        } else {
            prefs.putInt(Format_18.this, "permissiond", 1);
        }
    }
    /**
     * Writes the current WebView content to the PDF file, which Format18ViewListener then opens.
     */
    public void savePdf() {
        try {
            // createPdfFile runs first so PdfPrintHandler always writes into a fresh, empty file.
            // If it throws, onWriteFailed is called directly, so the user sees the same result as
            // a failed write.
            File file = createPdfFile();
            PrintDocumentAdapter printDocumentAdapter = webView.createPrintDocumentAdapter();
            new PdfPrintHandler(getApplicationContext(), printDocumentAdapter, file).startLayout(new Format18ViewListener(this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            new Format18ViewListener(this).onWriteFailed();
        }
    }

    /**
     * Same export as savePdf, but the completion goes to the share callback instead of the viewer.
     */
    public void sharePdf() {
        try {
            // Same order as savePdf: a fresh file first, and onWriteFailed called directly when it
            // cannot be created.
            File file = createPdfFile();
            PrintDocumentAdapter printDocumentAdapter = webView.createPrintDocumentAdapter();
            new PdfPrintHandler(getApplicationContext(), printDocumentAdapter, file).startLayout(new Format18ShareListener(this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            new Format18ShareListener(this).onWriteFailed();
        }
    }

    /**
     * Converts colorRes to hex digits for either the text colour or the border colour, depending
     * on the "type" preference. It then rebuilds the sections and reloads the page the same way
     * onCreate does.
     */
    void reloadPreview(){
        if(prefs.getString(Format_18.this,"type").equals("text")){
            // "%x" prints the int as unsigned hex, and substring(2) drops the first two digits,
            // the alpha byte. For example, 0xFF336699 gives "ff336699", then "336699".
            textColor = String.format("%x",colorRes);
            textColor = textColor.substring(2);
        }else {
            colorValue = String.format("%x",colorRes);
            colorValue = colorValue.substring(2);
        }
        // Runs after the colour is updated, so the cover letter picks up the new textColor.
        loadProfileData();
        String htmlstr = "";
        int key = 17;
        key = prefs.getInt(Format_18.this, "key");

        if (key == 17) {
            htmlstr = buildHtml();
        }
        webView.loadDataWithBaseURL("file:///android_asset/", htmlstr, "text/html", "utf-8", null);
    }

    public String buildHtml(){
        String output="" +
                "<!DOCTYPE html><html>" +
                "    <title>Examplesoft - Resume Template 18</title>" +
                "    <meta charset='UTF-8'>" +
                "    <link rel='stylesheet' href='css/18.css'>" +
                "    <link rel='stylesheet' href='css/font-awesome.min.css'>" +
                "    <style>" +
                "        @page { size: A4 portrait;margin: 4.5mm;}" +
                "        html,body,h1,h2,h3,h4,h5,h6 {font-family: 'twcent', sans-serif}" +
                "    </style>" +
                "    <body class=''>" +
                "        <div class='w3-content' style='max-width:1400px;'>" +
                ""+coverHtml+
                "            <div class='w3-row w3-padding w3-templete_color_1'>" +
                "                <div class='w3-third '>" +
                "                    <div class='w3-display-container w3-img-div w3-padding-24 border-left'>" +
                nameHtml+photoHtml+
                "                    </div>" +
                "                    <div class='w3-container w3-txt-div border-left'>" +
                "                                            "+skillHtml+interestHtml+
                "                    </div><br>" +
                "                </div>" +
                "                <div class='w3-twothird w3-templete_color_1'>" +
                "                    <div class='main-content w3-white'>" +
                personalInfoHtml+objectiveHtml+academicHtml+workHtml+projectHtml+industrialSectionHtml+achievementHtml+curricularHtml+strengthHtml+hobbiesHtml+personalExtraHtml+referenceHtml+
                "                        <div class='w3-container w3-white w3-margin-bottom'>"+declarationHtml+
                "                    <div class=''>" +
                "                                <h6>" +
                "                                    <table>" +
                "                                        <tr><td width='7%'>"+getResources().getString(R.string.date_title)+"</td><td width='1%'> : </td><td width='84.5%'>"+date+"</td><td>"+getResources().getString(R.string.sign)+",</td></tr>" +
                "                                        <tr><td width='7%'>"+getResources().getString(R.string.Place)+"</td><td  width='1%'> : </td><td width='80%'>"+place+"</td>"+signatureHtml+"</tr>" +
                "                                                                           </table>" +
                "                                </h6>"+signHtml+
                "                         </div>" +
                "                        </div>" +
                "                    </div>" +
                "                </div>" +
                "            </div>" +
                "        </div>" +
                "    </body>" +
                "</html>";
        return output;
    }
}
