/*
 * Builds a resume page as HTML from the local SQLite rows of the current profile and language,
 * shows it in a WebView, and saves, shares or prints that page. onCreate sets the locale, opens
 * the database and calls loadResumeData. loadResumeData clears and refills the section string
 * fields, and buildHtml joins them into a fixed layout that is loaded with the asset folder as
 * base URL. A color change runs applySelectedColor, which repeats the same load-and-build cycle.
 * exportPdf and sharePdf print the WebView's current content into a file from createPdfFile, so
 * they only see what the last load produced. Click handling lives in separate listener classes
 * that each receive this activity.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.Manifest;
import android.app.Dialog;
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
import brinoria.resume.maker.cvmaker.showcase.PromptItem.GuideBuilder;

public class Format_20 extends AppCompatActivity {

    /**
     * Reads the stored preferences on every call: profile_id, app_language, the *_check switches,
     * key, type and permissiond. They decide which rows are queried and which sections appear.
     */
    PrefsHelper prefs = new PrefsHelper();
    /**
     * Plain contact values from personal_info. They are kept as raw text because the contact block
     * and the cover letter each wrap them in different markup.
     */
    String phone, address, email;
    WebView webView;
    /**
     * nameSection first holds the plain name and is wrapped in an h2 heading only after the
     * signature and cover-letter code has used the plain value.
     */
    String photoSection = "", nameSection = "";
    /**
     * signatureCell is a table cell that either holds the signature image or is a blank two-column
     * cell. buildHtml and the cover letter both place it in a table row.
     */
    String signatureCell = "", signatureHeading;
    /**
     * Holds an extra table row with the name in brackets when sign_name_check is on, and is empty
     * otherwise. Only the cover letter uses it.
     */
    String signatureRow = "";
    /**
     * Stays empty unless a cover_table row exists and cover_check is on. It is placed first in the
     * body, before the name heading.
     */
    String coverLetterSection = "";
    /**
     * Six hex digits taken from colorRes by applySelectedColor. textColorHex becomes the
     * background color of the cover letter's top and bottom images.
     */
    String textColorHex, backgroundColorHex;
    String contactSection = "";
    /**
     * personalExtraItems collects "title : value" paragraphs from extra_table rows tagged
     * personal_info. personalExtraSection wraps them under the personal title heading.
     */
    String personalExtraSection = "", personalExtraItems = "";
    /**
     * dateText and placeText come from the objective_table row and fill the date and place row
     * near the end of the page. They stay empty when that row is missing.
     */
    String objectiveSection = "", declarationSection = "", dateText, placeText;
    /**
     * Each field holds a finished HTML block for one resume section, or an empty string when its
     * table has no rows. buildHtml therefore drops absent sections without any checks.
     */
    String experienceSection = "", projectsSection = "", academicSection = "", skillSection = "", strengthSection = "", interestSection = "";
    String industrialSection = "", curricularSection = "", achievementSection = "";
    String industrialTitleHtml = "", inplantTitleHtml = "", cocurricularTitleHtml = "", extracurricularTitleHtml = "";
    String hobbiesSection = "";
    String referenceSection = "";
    String personalTitle;
    /**
     * These *Items strings are accumulators that loops extend with one fragment per row.
     * loadResumeData must reset them first, or a second build would repeat every row.
     */
    String workItems, projectItems, academicItems, skillItems, strengthItems, interestItems;
    String industrialItems, inplantItems, achievementItems, cocurricularItems, extracurricularItems;
    /**
     * currentRole ends up as the designation of the last work row, or "Fresher" when the profile
     * has no work rows.
     */
    String hobbiesItems, referenceItems, currentRole;
    CardView saveCard;
    /**
     * Set by createPdfFile to "<profile_name>_<technical string>.pdf". onResume rebuilds the same
     * name on its own to choose its button label.
     */
    String pdfFileName;
    TextView generateText;
    ImageView pickerButton, printButton, shareButton;
    Dialog colorDialog, loadDialog;
    LinearLayout adsLayout;
    /**
     * Opened in onCreate. Every query in loadResumeData and the role lookup for the cover letter
     * run against it.
     */
    SQLiteDatabase database;
    /**
     * Starts as R.color.colorPrimary and is passed to the color picker. applySelectedColor formats
     * it as hex to get the color string placed in the page.
     */
    int colorRes;

    /**
     * Builds a fixed folder under external storage and creates any missing folders with mkdirs.
     * createPdfFile writes here, and onResume checks for an existing PDF at the same path.
     */
    public static File getResumeDirectory() {
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/Vendor/ResumeBrazil");
        System.out.println("dir==1" + file);

        // mkdirs creates the parent folders too, so one call covers a fresh device where none of
        // the path exists.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Shows a one-step guide that highlights the save card, after a 500 ms delay. It is keyed by
     * the static showcaseId, so every screen that uses "PREVIEW" shares that key.
     */
    private void showGuide() {
        DelayTask uiBlockingTask = new DelayTask();
        uiBlockingTask.setDelay(500L);

        // GuideSequence gets the sequence id and the delay task before any item is added, and
        // start runs only after the single item is in place.
        GuideSequence sequence = new GuideSequence(this, showcaseId);
        sequence.setConfig(uiBlockingTask);

        // The font is read from the app's assets by file name. The file must exist there, or
        // Typeface.createFromAsset fails when the guide is built.
        Typeface face = Typeface.createFromAsset(getAssets(), "Chunkfive.otf");

        GuideBuilder builder = new GuideBuilder(this);

        // The rectangle mask follows saveCard, so the card must already be found by onCreate
        // before showGuide is called.
        builder.setTarget(saveCard);
        builder.setDismissText("" + getResources().getString(R.string.ok));
        builder.setContentText("" + getResources().getString(R.string.guide_gen));
        builder.withRectangleShape();
        builder.setMaskColor(getResources().getColor(R.color.red));
        builder.setDismissTextColor(getResources().getColor(R.color.colorAccent));
        builder.setTypeface(face);

        sequence.addItem(builder.build());
        sequence.start();
    }

    /**
     * Gives exportPdf and sharePdf an empty file at a fixed path. Any existing file with the same
     * name is deleted and created again, so a new export replaces the old one rather than adding a
     * numbered copy.
     */
    private File createPdfFile() throws IOException {
        // The file name depends on profile_name and the localized technical string, so switching
        // language changes the name. For example, profile "Ana" gives "Ana_" + technical + ".pdf".
        pdfFileName = prefs.getString(this, "profile_name") + "_" + getResources().getString(R.string.technical) + ".pdf";
        File pdfFile, file;
        file = Format_20.getResumeDirectory();
        System.out.println("dir==" + file);

        pdfFile = new File(file, pdfFileName);
        // Deleting first makes createNewFile return a fresh empty file. If the folder could not be
        // created, createNewFile throws the IOException that both callers catch.
        if (pdfFile.exists())
            pdfFile.delete();
        pdfFile.createNewFile();
        return pdfFile;
    }

    /**
     * Fills every section field for the current profile and language with one query per table.
     * Where a table has a matching title_table column, that title is looked up too, and each row's
     * extra_table entries are added. The statements run in order because later parts read values
     * set by earlier ones: the plain name, signatureCell, signatureRow and textColorHex.
     */
    private void loadResumeData() {
        // Every field is cleared first because the item strings grow with "+=" and the sections
        // are only set when rows exist. Without this, a second call from applySelectedColor would
        // duplicate rows and keep sections whose data has since been deleted.
        signatureRow = "";
        signatureHeading = "";
        nameSection = "";
        photoSection = "";
        signatureCell = "";
        email = "";
        phone = "";
        address = "";
        coverLetterSection = "";
        personalTitle = "";
        contactSection = "";
        personalExtraItems = "";
        objectiveSection = "";
        experienceSection = "";
        workItems = "";
        projectsSection = "";
        projectItems = "";
        academicSection = "";
        academicItems = "";
        skillSection = "";
        skillItems = "";
        strengthSection = "";
        strengthItems = "";
        interestSection = "";
        interestItems = "";
        industrialTitleHtml = "";
        industrialItems = "";
        inplantTitleHtml = "";
        inplantItems = "";
        achievementSection = "";
        achievementItems = "";
        cocurricularTitleHtml = "";
        cocurricularItems = "";
        extracurricularTitleHtml = "";
        extracurricularItems = "";
        hobbiesSection = "";
        hobbiesItems = "";
        declarationSection = "";
        dateText = "";
        placeText = "";
        personalExtraSection = "";
        industrialSection = "";
        curricularSection = "";
        referenceSection = "";
        referenceItems = "";
        currentRole = "";

        // Only the first matching profile row is read, for its photo and sign paths. Values are
        // joined into the SQL text, so a quote inside a preference value becomes part of the
        // statement.
        String selectProfileQuery = "select * from profile_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectProfileCursor = database.rawQuery(selectProfileQuery, null);

        if (selectProfileCursor.getCount() > 0) {
            selectProfileCursor.moveToFirst();
            String photo = selectProfileCursor.getString(selectProfileCursor.getColumnIndex("photo"));
            Log.e("0000901", selectProfileCursor.getString(selectProfileCursor.getColumnIndex("photo")));

            String sing = selectProfileCursor.getString(selectProfileCursor.getColumnIndex("sign"));

            // Both an empty string and the literal text "null" count as no photo. The built-in
            // man.png is used then, and also when photo_check is off, so a stored photo shows only
            // when it exists and the switch is on.
            if (photo.equals("") || photo.equals("null")) {
                photo = ("<img class='t3-profile-image' src='" + "man.png" + "' alt='Avatar'>");
            } else {
                if (prefs.getBoolean(this, "photo_check"))
                    photo = ("<img class='t3-profile-image' src='" + photo + "' alt='Avatar'>");
                else
                    photo = ("<img class='t3-profile-image' src='" + "man.png" + "' alt='Avatar'>");
            }

            photoSection = (photo);

            // A blank two-column cell is used when there is no signature path or sign_check is
            // off. This keeps the date/place table the same width either way.
            if (sing.equals("null") || sing.equals("") || !prefs.getBoolean(this, "sign_check")) {
                signatureCell = ("<td colspan='2'>  </td>");

            } else {
                signatureCell = ("<td class='t3-signature' colspan='2'><img src='" + sing + "'></td>");
            }

        } else {
            // With no profile row the default avatar is used, and signatureCell stays at the empty
            // value from the reset. The place row then has one cell fewer than when a profile row
            // exists.
            Log.e("0000901", "man.png");
            photoSection = ("<img class='t3-profile-image' src='" + "man.png" + "' alt='Avatar'>");
        }
        selectProfileCursor.close();

        // All contact values and the personal extras depend on this row. Without it, email, phone
        // and address stay "" and contactSection stays empty.
        String selectPersonalQuery = "select * from personal_info where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectPersonalCursor = database.rawQuery(selectPersonalQuery, null);

        if (selectPersonalCursor.getCount() > 0) {
            selectPersonalCursor.moveToFirst();

            nameSection = selectPersonalCursor.getString(selectPersonalCursor.getColumnIndex("name"));
            email = selectPersonalCursor.getString(selectPersonalCursor.getColumnIndex("email"));
            phone = selectPersonalCursor.getString(selectPersonalCursor.getColumnIndex("phone"));
            address = selectPersonalCursor.getString(selectPersonalCursor.getColumnIndex("address"));

            // title_table holds one row per profile and language with one column for each heading.
            // A missing row or a null column leaves the heading as an empty string.
            String query = "Select personal_title from title_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
            Cursor c = database.rawQuery(query, null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                String personTitle = c.getString(c.getColumnIndex("personal_title"));
                if (personTitle != null) {
                    personalTitle = (personTitle);
                }
            }
            c.close();

            Log.e("addressss", address);

            String phoneCell, emailCell, addressRow;

            // Each of the three contact cells is dropped on its own when its value is empty, so a
            // profile with only an email gives a row with just the envelope cell.
            if (!phone.equals("")) {
                phoneCell = ("<td><i class='fa fa-mobile fa-fw w3-margin-right w3-border'> </i></td><td>" + phone + "</td>");
            } else {
                phoneCell = ("");
            }

            if (!email.equals("")) {
                emailCell = ("<td><i class='fa fa-envelope fa-fw w3-margin-right w3-border'> </i></td><td>" + email + "</td>");
            } else {
                emailCell = ("");
            }

            if (!address.equals("")) {
                addressRow = "<tr><td><i class='fa fa-map-marker fa-fw w3-margin-right w3-border'> </i></td><td colspan=3>" + address + "</td></tr>";
            } else {
                addressRow = ("");
            }

            // Rows from extra_table tagged with table_name personal_info add user-defined "title :
            // value" lines. These are the only content of personalExtraSection.
            String selectExtraQuery = "select *from extra_table where profile_id='" + prefs.getString(this, "profile_id") + "' and table_name='personal_info' and lang='" + prefs.getString(this, "app_language") + "'";
            Cursor selectExtraCursor = database.rawQuery(selectExtraQuery, null);

            if (selectExtraCursor.getCount() > 0) {
                String extraTitle;
                String extraDetail;

                selectExtraCursor.moveToFirst();
                // The loop runs count times and moves forward after each row, so it visits every
                // row once, starting from moveToFirst.
                for (int i = 0; i < selectExtraCursor.getCount(); i++) {

                    extraTitle = selectExtraCursor.getString(selectExtraCursor.getColumnIndex("title"));
                    extraDetail = selectExtraCursor.getString(selectExtraCursor.getColumnIndex("value"));

                    personalExtraItems = personalExtraItems + "<p><b>" + extraTitle + " : </b>" + extraDetail + "</p>";
                    selectExtraCursor.moveToNext();

                }
                // The section is built only when at least one extra row exists. Its heading comes
                // from title_table's personal_title, which stays empty when no title is saved.
                personalExtraSection = ("<h4 class='w3-two w3-padding  w3-padding-tinysmall'><b>" + personalTitle + "</b></h4>" +
                        "        <div class='w3-container w3-two'>" + personalExtraItems + "</div>");
            }
            selectExtraCursor.close();

            String personalTable = "<table><tr>" + phoneCell + emailCell + "</tr>" + addressRow + "</table>";

            // The address is stored as HTML, so its paragraph and line-break tags are removed to
            // keep it on one styled paragraph line. Only the double-quoted form `<p dir="ltr">` is
            // matched here.
            contactSection = ("<div class='w3-padding-40'>" +
                    "       <p class=' list-cust'> " + email + "</p>" +
                    "       <p class=' list-cust'>" + phone + "</p>" +
                    "       <p class=' list-cust'> " + address.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "") + "</p>" +
                    "   </div>");
        }
        selectPersonalCursor.close();

        // Uses the plain name because nameSection is wrapped in h2 markup only later. If this
        // block moved below that wrap, the heading markup would appear inside the brackets.
        if (prefs.getBoolean(this, "sign_name_check")) {
            signatureRow = "<tr><td width='87%'></td><td class='w3-center'><h6>(" + nameSection + ")</h6></td></tr>";
            signatureHeading = "<h6 style='text-align:right;width: 92%;'>( " + nameSection + ")</h6>";

        } else {
            signatureRow = "";
            signatureHeading = "";
        }

        // Only the first cover_table row is read. With no row, coverLetterSection keeps the empty
        // value from the reset.
        String selectCoverQuery = "select * from cover_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectCoverCursor = database.rawQuery(selectCoverQuery, null);
        if (selectCoverCursor.getCount() > 0) {

            String date, toAddress, body;

            selectCoverCursor.moveToFirst();

            date = selectCoverCursor.getString(selectCoverCursor.getColumnIndex("date"));
            toAddress = selectCoverCursor.getString(selectCoverCursor.getColumnIndex("address"));
            body = selectCoverCursor.getString(selectCoverCursor.getColumnIndex("body"));

            // The cover letter needs both a cover_table row and the cover_check preference. It
            // reads textColorHex, signatureCell and signatureRow in whatever state they hold at
            // this point, and the role of the last work row.
            if (prefs.getBoolean(this, "cover_check")) {
                // Uses bound parameters and takes the last designation row in cursor order. With
                // no work rows the role is "Fresher", so the cover letter never shows an empty
                // role line.
                Cursor roleCursor = database.rawQuery("select designation from work_table where profile_id=? and lang=?", new String[]{prefs.getString(this, "profile_id"), prefs.getString(this, "app_language")});
                currentRole = roleCursor.moveToLast() ? roleCursor.getString(0) : "Fresher";
                roleCursor.close();
                coverLetterSection = ("<div class='w3-row cover-letter-full back-white'>" +
                        "           <img style='background-color:#" + textColorHex + ";' class='top-img t5-background-color' src='w3images/top.png'>" +
                        "           <div class='w3-row w3-container w3-cover-letter'>" +
                        "               <div class='w3-col w3-container w3-cover-letter-from'>" +
                        "                   <h2 class='w3-upper-case t5-profile-name margin-0'>" + nameSection + "</h2>" +
                        "                   <h4 class='w3-upper-case t5-profile-role margin-0'>" + currentRole + "</h4>" +
                        "                   <h6><span>" + phone + " | </span><span>" + email + "</span><br><span>" + address.replaceAll("<p dir='ltr'>", "").replaceAll("</p>", "").replaceAll("<br>", "") + "</span></h6>" +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-to'>" +
                        toAddress +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-date'>" +
                        "                   <h6 class='w3-upper-case margin-0'><b>" + date + "</b></h6>" +
                        "               </div>" +
                        "               <div class='w3-col w3-container w3-cover-letter-content'>" +
                        body +
                        "                   <div class='w3-row'>" +
                        "                       <h6>" +
                        "                           <table>" +
                        "                               <tr><td width='100%'></td><td</td><td style='text-align:center;'>" + getResources().getString(R.string.sincerely) + "</td></tr>" +
                        "                               <tr><td width='87%'></td>" + signatureCell + "</tr>" + signatureRow +
                        "                           </table>" +
                        "                       </h6>" +
                        "                   </div>" +
                        "               </div>" +
                        "           </div>" +
                        "           <img style='background-color:#" + textColorHex + ";' class='bottom-img w3-right t5-background-color' src='w3images/bottom.png'>" +
                        "       </div>");
            } else {
                coverLetterSection = ("");
            }
        }

        // Wrapping happens only after the signature and cover-letter code above have used the
        // plain name.
        nameSection = ("<h2 class='w3-upper-case w3-center  t3-profile-name w3-margin-bottom-0'>" + nameSection + "</h2>");

        // Supplies the objective, declaration, date and place together. Without a row all four
        // stay empty, and the date and place cells at the bottom show nothing after their labels.
        String selectObjectiveQuery = "select * from objective_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectObjectiveCursor = database.rawQuery(selectObjectiveQuery, null);
        if (selectObjectiveCursor.getCount() > 0) {
            String objective, declaration;

            selectObjectiveCursor.moveToFirst();

            objective = selectObjectiveCursor.getString(selectObjectiveCursor.getColumnIndex("objective"));
            declaration = selectObjectiveCursor.getString(selectObjectiveCursor.getColumnIndex("declaration"));
            dateText = selectObjectiveCursor.getString(selectObjectiveCursor.getColumnIndex("date"));
            placeText = selectObjectiveCursor.getString(selectObjectiveCursor.getColumnIndex("place"));

            // The objective and declaration blocks are each skipped on their own when their text
            // is empty, so an empty field leaves no bare heading.
            if (!objective.equals("")) {
                objectiveSection = ("<div class='w3-half'>" +
                        "        <h4  class='w3-two w3-padding  w3-padding-tinysmall'><b>" + getResources().getString(R.string.objective_title) + "</b></h4>" +
                        "        <div  class='w3-container w3-two'>" +
                        "            <h6>" + objective + "</h6>" +
                        "        </div>" +
                        "    </div>");
            }

            if (!declaration.equals("")) {
                declarationSection = (" <h4 class='w3-two w3-padding  w3-padding-tinysmall'><b>" + getResources().getString(R.string.declaration) + "</b></h4>" +
                        " <div class='w3-container w3-two'>" +
                        "     <h6>" + declaration + "</h6>" +
                        " </div>");
            }
        }

        Cursor cursor;

        // Each work row becomes one entry: the organization, then "designation, join - end", then
        // an optional role line and any extra lines for that row.
        String selectWorkQuery = "select * from work_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectWorkCursor = database.rawQuery(selectWorkQuery, null);

        if (selectWorkCursor.getCount() > 0) {
            int wrk_id;
            String workTitle = "";
            String date_of_join, designation, organization, end_date, role, extraItems = "";

            selectWorkCursor.moveToFirst();

            // The heading text is fetched once per build, not once per row. When no title is saved
            // the section header is an empty bold tag.
            String wrk_title_query = "Select work_title from title_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
            cursor = database.rawQuery(wrk_title_query, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                String target = cursor.getString(cursor.getColumnIndex("work_title"));
                if (target != null) {
                    workTitle = target;
                }
            }
            cursor.close();

            // Rows are read in the order the cursor returns them, and that order is the order
            // shown on the page.
            for (int i = 0; i < selectWorkCursor.getCount(); i++) {

                date_of_join = selectWorkCursor.getString(selectWorkCursor.getColumnIndex("date_of_join"));
                wrk_id = selectWorkCursor.getInt(selectWorkCursor.getColumnIndex("work_id"));
                organization = selectWorkCursor.getString(selectWorkCursor.getColumnIndex("organization"));
                end_date = selectWorkCursor.getString(selectWorkCursor.getColumnIndex("end_date"));
                designation = selectWorkCursor.getString(selectWorkCursor.getColumnIndex("designation"));
                role = selectWorkCursor.getString(selectWorkCursor.getColumnIndex("role"));

                // Overwritten on every row, so after the loop it holds the last row's designation.
                // The cover letter has already been built by now and gets its role from its own
                // query.
                currentRole = designation;

                // Extra lines are matched by the row's work_id through table_id, so each work
                // entry shows only its own extras.
                String query_selectExtra = "Select * from extra_table where profile_id='" + prefs.getString(this, "profile_id") + "' and table_name='work_table' and table_id='" + wrk_id + "' and lang='" + prefs.getString(this, "app_language") + "'";

                Cursor cursor_select_extra = database.rawQuery(query_selectExtra, null);

                cursor_select_extra.moveToFirst();

                // Reset for each row so one entry's extras do not carry over into the next.
                extraItems = "";

                if (cursor_select_extra.getCount() > 0) {
                    String extraTitle, extraDetail;

                    for (int j = 0; j < cursor_select_extra.getCount(); j++) {

                        extraTitle = cursor_select_extra.getString(cursor_select_extra.getColumnIndex("title"));
                        extraDetail = cursor_select_extra.getString(cursor_select_extra.getColumnIndex("value"));

                        extraItems = extraItems + "<p class='w3-margin-top-0'><b>" + extraTitle + " : </b>" + extraDetail + "</p>";
                        cursor_select_extra.moveToNext();
                    }

                }
                cursor_select_extra.close();

                // An empty role produces no line at all. A non-empty role is shown after the
                // localized role label.
                if (role.equals("") || role.equals(null)) {
                    role = ("");
                } else {
                    role = ("<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.wrk_role) + " : </b>" + role + "</p>");
                }

                // Designation and both dates are always shown, even when empty. For example,
                // designation "Engineer" with join "A" and end "B" gives "Engineer, A - B".
                workItems = workItems + "<h6 class='w3-margin-bottom-2'><b>" + organization + "</b></h6>" +
                        "             <p class='w3-margin-top-0 w3-margin-bottom-0'><b><b>" + getResources().getString(R.string.designation_in) + " : </b>" + designation + ", " + date_of_join + " - " + end_date + "</b></p>" +
                        "                        " + role +
                        extraItems;

                selectWorkCursor.moveToNext();
            }

            experienceSection = ("<div class='w3-half'>" +
                    "         <h4 class='w3-two w3-padding  w3-padding-tinysmall'><b>" + workTitle + "</b></h4>" +
                    "         <div class='w3-container w3-two'>" + workItems +
                    "         </div>" +
                    "     </div>");

        } else {
            // The role falls back to "Fresher" when there are no work rows, and no experience
            // section is built.
            currentRole = "Fresher";
        }
        selectWorkCursor.close();

        String selectProjectQuery = "select * from project_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectProjectCursor = database.rawQuery(selectProjectQuery, null);
        if (selectProjectCursor.getCount() > 0) {
            String projectTitle = "";
            String description, title, duration, team_size, role, company;
            int project_id;
            selectProjectCursor.moveToFirst();

            String project_title_query = "Select project_title from title_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
            cursor = database.rawQuery(project_title_query, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                String target = cursor.getString(cursor.getColumnIndex("project_title"));
                if (target != null) {
                    projectTitle = target;
                }
            }
            cursor.close();

            for (int i = 0; i < selectProjectCursor.getCount(); i++) {

                title = selectProjectCursor.getString(selectProjectCursor.getColumnIndex("title"));
                project_id = selectProjectCursor.getInt(selectProjectCursor.getColumnIndex("project_id"));
                description = selectProjectCursor.getString(selectProjectCursor.getColumnIndex("discription"));
                duration = selectProjectCursor.getString(selectProjectCursor.getColumnIndex("duration"));
                role = selectProjectCursor.getString(selectProjectCursor.getColumnIndex("role"));
                team_size = selectProjectCursor.getString(selectProjectCursor.getColumnIndex("team_size"));
                company = selectProjectCursor.getString(selectProjectCursor.getColumnIndex("company"));

                // The company line is added only when the value is not blank after trimming. A
                // blank value is still appended later as its raw whitespace.
                if (!company.trim().equals("")) {
                    company = ("<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.company) + " : </b>" + company + "</p>");
                }

                // team_size "4" becomes "4" followed by a space and the localized members word. "4
                // members" is shown as it is, because any value containing "member" already has a
                // unit.
                if (team_size.equals("")) {
                    team_size = ("");
                } else {
                    if (team_size.contains("member")) {
                        team_size = ("<p class='w3-margin-top-0 w3-margin-bottom-0'>" + "<b>" + getResources().getString(R.string.team_size) + " : </b>" + team_size + "</p>");
                    } else {
                        team_size = ("<p class='w3-margin-top-0 w3-margin-bottom-0'>" + "<b>" + getResources().getString(R.string.team_size) + " : </b>" + team_size + " " + getResources().getString(R.string.members) + "</p>");
                    }
                }

                // Extras are matched by project_id with table_name project_table, so each project
                // keeps its own extra lines.
                String select_query_extra = "Select * from extra_table where profile_id='" + prefs.getString(this, "profile_id") + "' and table_name='project_table' and table_id='" + project_id + "' and lang='" + prefs.getString(this, "app_language") + "'";
                Cursor select_cursor_extra = database.rawQuery(select_query_extra, null);

                select_cursor_extra.moveToFirst();

                String extraItems = "";

                if (select_cursor_extra.getCount() > 0) {
                    String extraTitle, extraDetail;
                    for (int j = 0; j < select_cursor_extra.getCount(); j++) {

                        extraTitle = select_cursor_extra.getString(select_cursor_extra.getColumnIndex("title"));
                        extraDetail = select_cursor_extra.getString(select_cursor_extra.getColumnIndex("value"));

                        extraItems = extraItems + "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + extraTitle + " : </b>" + extraDetail + "</p>";

                        select_cursor_extra.moveToNext();
                    }
                }
                select_cursor_extra.close();

                // Description, duration, team size, role, company and extras follow the title in
                // that order. Team size shares the duration line, after a row of non-breaking
                // spaces.
                projectItems = projectItems + "<h6 class='w3-margin-bottom-2'><b>" + title + "</b></h6>" +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.discription) + " : </b>" + description + "</p>" +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.duration) + " : </b>" + duration + " &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + team_size +
                        "          <p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + getResources().getString(R.string.wrk_role) + " : </b>" + role + "</p>" +
                        company +
                        extraItems;
                selectProjectCursor.moveToNext();

            }

            projectsSection = ("<div class='w3-half'>" +
                    "     <h4 class='w3-two w3-padding  w3-padding-tinysmall'><b>" + projectTitle + "</b></h4>" +
                    "     <div class='w3-container w3-two'>" + projectItems + "" +
                    "     </div>" +
                    " </div>");
        }
        selectProjectCursor.close();

        // Each academic row shows the course as a heading, then "institute, percentage, year" on
        // one line and its own extra lines.
        String selectAcademicQuery = "select * from academic_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectAcademicCursor = database.rawQuery(selectAcademicQuery, null);
        if (selectAcademicCursor.getCount() > 0) {
            String academicTitle = "";
            String course, institute, percentage, yop;
            int academic_id;
            selectAcademicCursor.moveToFirst();

            String acad_title_query = "Select academic_title from title_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
            cursor = database.rawQuery(acad_title_query, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                String target = cursor.getString(cursor.getColumnIndex("academic_title"));
                if (target != null) {
                    academicTitle = target;
                }
            }
            cursor.close();

            for (int i = 0; i < selectAcademicCursor.getCount(); i++) {

                course = selectAcademicCursor.getString(selectAcademicCursor.getColumnIndex("course"));
                academic_id = selectAcademicCursor.getInt(selectAcademicCursor.getColumnIndex("academic_id"));
                yop = selectAcademicCursor.getString(selectAcademicCursor.getColumnIndex("yop"));
                percentage = selectAcademicCursor.getString(selectAcademicCursor.getColumnIndex("percentage"));
                institute = selectAcademicCursor.getString(selectAcademicCursor.getColumnIndex("institute"));

                // Extras are matched by academic_id with table_name academic_table.
                String selectExtraQuery = "Select * from extra_table where profile_id='" + prefs.getString(this, "profile_id") + "' and table_name='academic_table' and table_id='" + academic_id + "' and lang='" + prefs.getString(this, "app_language") + "'";
                Cursor cursor_extra = database.rawQuery(selectExtraQuery, null);

                cursor_extra.moveToFirst();

                String extdescription = "";

                if (cursor_extra.getCount() > 0) {

                    String extra_title, extra_detail;
                    for (int j = 0; j < cursor_extra.getCount(); j++) {

                        extra_title = cursor_extra.getString(cursor_extra.getColumnIndex("title"));
                        extra_detail = cursor_extra.getString(cursor_extra.getColumnIndex("value"));

                        extdescription = extdescription + "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + extra_title + " : </b>" + extra_detail + "</p>";

                        cursor_extra.moveToNext();
                    }
                }
                cursor_extra.close();

                // Percentage and year are bolded and always present in the line, so empty values
                // leave bare commas.
                academicItems = academicItems + "<h6 class='w3-margin-bottom-2'><b>" + course + "</b></h6>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + institute + ",<b> " + percentage + "</b>, <b>" + yop + "</b></p>" +
                        extdescription;

                selectAcademicCursor.moveToNext();
            }

            academicSection = ("<div class='w3-half'>" +
                    "        <h4  class='w3-two w3-padding  w3-padding-tinysmall'><b>" + academicTitle + "</b></h4>" +
                    "        <div class='w3-container w3-two'>" + academicItems +
                    "        </div>" +
                    "    </div>");
        }
        selectAcademicCursor.close();

        // Unlike the other tables, skills are filtered only by profile_id. Skill rows from every
        // language of the profile appear, while the heading still comes from the current
        // language's title row.
        String selectSkillQuery = "select * from skill_table where profile_id='" + prefs.getString(this, "profile_id") + "'";
        Cursor selectSkillCursor = database.rawQuery(selectSkillQuery, null);
        if (selectSkillCursor.getCount() > 0) {

            String skill;
            selectSkillCursor.moveToFirst();

            String skill_title_query = "Select skill_title from title_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
            cursor = database.rawQuery(skill_title_query, null);
            cursor.moveToFirst();

            String skillTitle = "";
            if (cursor.getCount() > 0) {
                String target = cursor.getString(cursor.getColumnIndex("skill_title"));
                if (target != null) {
                    skillTitle = target;
                }
            }
            cursor.close();

            // Each skill becomes its own h6 line in stored order. There is no separator or bullet
            // markup.
            for (int i = 0; i < selectSkillCursor.getCount(); i++) {

                skill = selectSkillCursor.getString(selectSkillCursor.getColumnIndex("skill"));

                skillItems = skillItems + "<h6>" + skill + "</h6>";

                selectSkillCursor.moveToNext();
            }

            skillSection = ("<div class='w3-half'>" +
                    "    <h4 class='w3-two w3-padding  w3-padding-tinysmall'><b>" + skillTitle + "</b></h4>" +
                    "    <div class='w3-container w3-two'>" + skillItems +
                    "    </div>" +
                    "</div>");
        }
        selectSkillCursor.close();

        String selectStrengthQuery = "select * from strength_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectStrengthCursor = database.rawQuery(selectStrengthQuery, null);
        if (selectStrengthCursor.getCount() > 0) {

            String strength;
            selectStrengthCursor.moveToFirst();

            String strength_title_query = "Select strength_title from title_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
            cursor = database.rawQuery(strength_title_query, null);
            cursor.moveToFirst();

            String strengthTitle = "";
            if (cursor.getCount() > 0) {
                String target = cursor.getString(cursor.getColumnIndex("strength_title"));
                if (target != null) {
                    strengthTitle = target;
                }
            }
            cursor.close();

            for (int i = 0; i < selectStrengthCursor.getCount(); i++) {

                strength = selectStrengthCursor.getString(selectStrengthCursor.getColumnIndex("strength"));

                strengthItems = strengthItems + "<h6>" + strength + "</h6>";

                selectStrengthCursor.moveToNext();
            }

            // No w3-half wrapper here: buildHtml puts strengths and hobbies in one shared
            // half-width column.
            strengthSection = ("  <h4 class='w3-two w3-padding-tinysmall'><b>" + strengthTitle + "</b></h4>" +
                    "  <div class='w3-container w3-two'>" + strengthItems +
                    "  </div>");
        }
        selectStrengthCursor.close();

        String selectInterestQuery = "select * from interest_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectInterestCursor = database.rawQuery(selectInterestQuery, null);
        if (selectInterestCursor.getCount() > 0) {

            String interest, interestTitle = "";
            selectInterestCursor.moveToFirst();

            String interest_title_query = "Select interest_title from title_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
            cursor = database.rawQuery(interest_title_query, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                String target = cursor.getString(cursor.getColumnIndex("interest_title"));
                if (target != null) {
                    interestTitle = target;
                }
            }
            cursor.close();

            for (int i = 0; i < selectInterestCursor.getCount(); i++) {

                interest = selectInterestCursor.getString(selectInterestCursor.getColumnIndex("interest"));

                interestItems = interestItems + "<h6>" + interest + "</h6>";

                selectInterestCursor.moveToNext();
            }

            interestSection = ("<div class='w3-half'>" +
                    "     <h4 class='w3-two w3-padding  w3-padding-tinysmall'><b>" + interestTitle + "</b></h4>" +
                    "     <div class='w3-container w3-two'>" + interestItems
                    + "     </div>" +
                    " </div>");
        }
        selectInterestCursor.close();

        String selectIndustrialQuery = "select * from industrial_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectIndustrialCursor = database.rawQuery(selectIndustrialQuery, null);
        if (selectIndustrialCursor.getCount() > 0) {

            String industrial, industrialTitle = "";
            selectIndustrialCursor.moveToFirst();

            String interest_title_query = "Select industrial_title from title_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
            cursor = database.rawQuery(interest_title_query, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                String target = cursor.getString(cursor.getColumnIndex("industrial_title"));
                if (target != null) {
                    industrialTitle = target;
                }
            }
            cursor.close();

            for (int i = 0; i < selectIndustrialCursor.getCount(); i++) {

                industrial = selectIndustrialCursor.getString(selectIndustrialCursor.getColumnIndex("industrial"));

                industrialItems = industrialItems + "<h6>" + industrial + "</h6>";

                selectIndustrialCursor.moveToNext();
            }

            // Builds only the industrial sub-block. The combined section with its fixed localized
            // heading is built below, once inplant rows have also been read.
            industrialTitleHtml = ("  <h5><b>" + industrialTitle + " : </b></h5>" + industrialItems);
        }

        String selectInplantQuery = "select * from inplant_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectInplantCursor = database.rawQuery(selectInplantQuery, null);
        if (selectInplantCursor.getCount() > 0) {

            String inplant, inplantTitle = "";
            selectInplantCursor.moveToFirst();

            String inplant_title_query = "Select inplant_title from title_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
            cursor = database.rawQuery(inplant_title_query, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                String target = cursor.getString(cursor.getColumnIndex("inplant_title"));
                if (target != null) {
                    inplantTitle = target;
                }
            }
            cursor.close();

            for (int i = 0; i < selectInplantCursor.getCount(); i++) {

                inplant = selectInplantCursor.getString(selectInplantCursor.getColumnIndex("inplant"));

                inplantItems = inplantItems + "<h6>" + inplant + "</h6>";

                selectInplantCursor.moveToNext();
            }

            inplantTitleHtml = ("  <h5><b>" + inplantTitle + " : </b></h5>" + inplantItems);
        }
        // Either table having rows is enough. Both cursors stay open until this check because it
        // reads their counts, and they are closed only afterwards.
        if (selectInplantCursor.getCount() > 0 || selectIndustrialCursor.getCount() > 0) {
            industrialSection = ("<div class='w3-half'>" +
                    "     <h4 class='w3-two w3-padding  w3-padding-tinysmall'><b>" + getResources().getString(R.string.industrial_ex) + "</b></h4>" +
                    "     <div class='w3-container w3-two'>" + industrialTitleHtml + inplantTitleHtml +
                    "     </div>" +
                    " </div>");
        }
        // Closed only now because the combined check above still needs both counts.
        selectInplantCursor.close();
        selectIndustrialCursor.close();

        String selectAchievementQuery = "select * from achievement_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectAchievementCursor = database.rawQuery(selectAchievementQuery, null);
        if (selectAchievementCursor.getCount() > 0) {

            String achieve, achieveTitle = "";
            selectAchievementCursor.moveToFirst();

            String achieve_title_query = "Select achieve_title from title_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
            cursor = database.rawQuery(achieve_title_query, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                String target = cursor.getString(cursor.getColumnIndex("achieve_title"));
                if (target != null) {
                    achieveTitle = target;
                }
            }
            cursor.close();

            for (int i = 0; i < selectAchievementCursor.getCount(); i++) {

                achieve = selectAchievementCursor.getString(selectAchievementCursor.getColumnIndex("achieve"));

                achievementItems = achievementItems + "<h6>" + achieve + "</h6>";

                selectAchievementCursor.moveToNext();
            }

            achievementSection = ("<div class='w3-half'>" +
                    "     <h4 class='w3-two w3-padding  w3-padding-tinysmall'><b>" + achieveTitle + "</b></h4>" +
                    "     <div class='w3-container w3-two'>" + achievementItems
                    + "     </div>" +
                    " </div>");
        }
        selectAchievementCursor.close();

        String selectCocurricularQuery = "select * from cocurricular_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectCocurricularCursor = database.rawQuery(selectCocurricularQuery, null);
        if (selectCocurricularCursor.getCount() > 0) {

            String cocurricular, cocurricularTitle = "";
            selectCocurricularCursor.moveToFirst();

            String cocurricular_title_query = "Select cocurricular_title from title_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
            cursor = database.rawQuery(cocurricular_title_query, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                String target = cursor.getString(cursor.getColumnIndex("cocurricular_title"));
                if (target != null) {
                    cocurricularTitle = target;
                }
            }
            cursor.close();

            for (int i = 0; i < selectCocurricularCursor.getCount(); i++) {

                cocurricular = selectCocurricularCursor.getString(selectCocurricularCursor.getColumnIndex("cocurricular"));

                cocurricularItems = cocurricularItems + "<h6>" + cocurricular + "</h6>";

                selectCocurricularCursor.moveToNext();
            }

            cocurricularTitleHtml = ("<h5><b>" + cocurricularTitle + " : </b></h5>" + cocurricularItems);
        }

        String selectEcurricularQuery = "select * from extracurricular_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectEcurricularCursor = database.rawQuery(selectEcurricularQuery, null);
        if (selectEcurricularCursor.getCount() > 0) {

            String extracurricular, extracurricularTitle = "";
            selectEcurricularCursor.moveToFirst();

            String extracurricular_title_query = "Select extracurricular_title from title_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
            cursor = database.rawQuery(extracurricular_title_query, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                String target = cursor.getString(cursor.getColumnIndex("extracurricular_title"));
                if (target != null) {
                    extracurricularTitle = target;
                }
            }
            cursor.close();

            for (int i = 0; i < selectEcurricularCursor.getCount(); i++) {

                extracurricular = selectEcurricularCursor.getString(selectEcurricularCursor.getColumnIndex("extracurricular"));

                extracurricularItems = extracurricularItems + "<h6>" + extracurricular + "</h6>";

                selectEcurricularCursor.moveToNext();
            }

            extracurricularTitleHtml = (" <h5><b>" + extracurricularTitle + " : </b></h5>" + extracurricularItems);
        }
        // Like the industrial block: co-curricular and extra-curricular each add a titled
        // sub-block, and the section appears if either has rows. Both cursors stay open until
        // after this check.
        if (selectEcurricularCursor.getCount() > 0 || selectCocurricularCursor.getCount() > 0) {
            curricularSection = ("<div class='w3-half'>" +
                    "        <h4 class='w3-two w3-padding  w3-padding-tinysmall'><b>" + getResources().getString(R.string.curricular) + "</b></h4>" +
                    "        <div class='w3-container w3-two'>" + cocurricularTitleHtml + extracurricularTitleHtml +
                    "        </div>" +
                    "    </div> ");
        }
        selectEcurricularCursor.close();
        selectCocurricularCursor.close();

        String selectHobbiesQuery = "select * from hobbies_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectHobbiesCursor = database.rawQuery(selectHobbiesQuery, null);
        if (selectHobbiesCursor.getCount() > 0) {

            String hobbies, hobbiesTitle = "";
            selectHobbiesCursor.moveToFirst();

            String hobbies_title_query = "Select hobbies_title from title_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
            cursor = database.rawQuery(hobbies_title_query, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                String target = cursor.getString(cursor.getColumnIndex("hobbies_title"));
                if (target != null) {
                    hobbiesTitle = target;
                }
            }
            cursor.close();

            for (int i = 0; i < selectHobbiesCursor.getCount(); i++) {

                hobbies = selectHobbiesCursor.getString(selectHobbiesCursor.getColumnIndex("hobbies"));

                hobbiesItems = hobbiesItems + "<h6>" + hobbies + "</h6>";

                selectHobbiesCursor.moveToNext();
            }

            // No half-width wrapper, for the same reason as strengthSection: both share one column
            // in buildHtml.
            hobbiesSection = " <h4 class='w3-two w3-padding  w3-padding-tinysmall'><b>" + hobbiesTitle + "</b></h4>" +
                    " <div class='w3-container w3-two'>" + hobbiesItems + " </div>";
        }
        selectHobbiesCursor.close();

        String selectReferenceQuery = "select * from reference_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
        Cursor selectReferenceCursor = database.rawQuery(selectReferenceQuery, null);
        if (selectReferenceCursor.getCount() > 0) {

            // These locals shadow the email and phone fields, so reading reference rows does not
            // change the personal contact values used elsewhere.
            String name, designation, email, phone, organization;
            int reference_id;
            selectReferenceCursor.moveToFirst();

            String reference_title_query = "Select reference_title from title_table where profile_id='" + prefs.getString(this, "profile_id") + "' and lang='" + prefs.getString(this, "app_language") + "'";
            cursor = database.rawQuery(reference_title_query, null);
            cursor.moveToFirst();
            String reference_title = "";
            if (cursor.getCount() > 0) {
                String target = cursor.getString(cursor.getColumnIndex("reference_title"));
                if (target != null) {
                    reference_title = target;
                }
            }
            cursor.close();

            // Each reference shows name, designation, organization, email and phone on separate
            // lines, followed by extras matched by reference_id.
            for (int i = 0; i < selectReferenceCursor.getCount(); i++) {

                reference_id = selectReferenceCursor.getInt(selectReferenceCursor.getColumnIndex("reference_id"));
                name = selectReferenceCursor.getString(selectReferenceCursor.getColumnIndex("name"));
                designation = selectReferenceCursor.getString(selectReferenceCursor.getColumnIndex("designation"));
                organization = selectReferenceCursor.getString(selectReferenceCursor.getColumnIndex("organization"));
                email = selectReferenceCursor.getString(selectReferenceCursor.getColumnIndex("email"));
                phone = selectReferenceCursor.getString(selectReferenceCursor.getColumnIndex("phone"));

                String selectExtraQuery = "Select * from extra_table where profile_id='" + prefs.getString(this, "profile_id") + "' and table_name='reference_table' and table_id='" + reference_id + "' and lang='" + prefs.getString(this, "app_language") + "'";
                Cursor cursor_extra = database.rawQuery(selectExtraQuery, null);

                cursor_extra.moveToFirst();

                String extdescription = "";

                if (cursor_extra.getCount() > 0) {
                    String extra_title, extra_detail;
                    for (int j = 0; j < cursor_extra.getCount(); j++) {

                        extra_title = cursor_extra.getString(cursor_extra.getColumnIndex("title"));
                        extra_detail = cursor_extra.getString(cursor_extra.getColumnIndex("value"));

                        extdescription = extdescription + "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>" + extra_title + " : </b>" + extra_detail + "</p>";

                        cursor_extra.moveToNext();
                    }
                }
                cursor_extra.close();

                // Every line is emitted even when its value is empty, so missing fields show as
                // empty paragraphs.
                referenceItems = referenceItems + "<h5 class='w3-margin-bottom-0'><b>" + name + "</b></h5>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + designation + "</p>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + organization + "</p>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + email + "</p>" +
                        "            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + phone + "</p>" +
                        extdescription;

                selectReferenceCursor.moveToNext();
            }

            referenceSection = ("<div class='w3-half'>" +
                    "      <h4 class='w3-two w3-padding w3-padding-tinysmall'><b>" + reference_title + "</b></h4>" +
                    "      <div class='w3-container w3-two'>" + referenceItems +
                    "      </div>" +
                    "  </div>");
        }
        selectReferenceCursor.close();
    }

    /**
     * Writes the WebView's current content to the resume PDF. Format20WriteCallback receives the
     * layout result.
     */
    public void exportPdf() {
        // The print adapter comes from whatever the WebView has loaded at this moment, so the PDF
        // matches the page last loaded by onCreate or applySelectedColor.
        try {
            File pdfFile = createPdfFile();
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
            PdfPrintHandler get = new PdfPrintHandler(this.getApplicationContext(), printAdapter, pdfFile);
            get.startLayout(new Format20WriteCallback(this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            // A failure to create the file is sent to the same callback's onWriteFailed, so the
            // success and failure handling both stay in Format20WriteCallback.
            new Format20WriteCallback(this).onWriteFailed();
        }
    }

    /**
     * Writes the same PDF as exportPdf, but hands the result to Format20ShareCallback for sharing.
     */
    public void sharePdf() {
        // Uses the same file name and folder as exportPdf, so sharing also replaces any saved PDF
        // of this format.
        try {
            File pdfFile = createPdfFile();
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
            PdfPrintHandler get = new PdfPrintHandler(this.getApplicationContext(), printAdapter, pdfFile);
            get.startLayout(new Format20ShareCallback(this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            // As in exportPdf, a file-creation failure goes through the callback's own failure
            // method.
            new Format20ShareCallback(this).onWriteFailed();
        }
    }

    /**
     * Hands the page to the system print service as an ISO A4 job named "Resume". The WebView
     * passed in is the one whose current content gets printed.
     */
    public void printWebView(WebView webview) {
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = webview.createPrintDocumentAdapter();
        PrintAttributes.Builder printAttrs = new PrintAttributes.Builder();
        printAttrs.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
        PrintJob printJob = printManager.print("Resume", printAdapter, printAttrs.build());

        // The job state is read once, right after print returns. No toast appears when the job is
        // in any other state, such as queued.
        if (printJob.isCompleted()) {
            Toast.makeText(getApplicationContext(), "success", Toast.LENGTH_LONG).show();

        } else if (printJob.isFailed()) {
            Toast.makeText(getApplicationContext(), "faild", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Before API 23 and when the write permission is already granted, it only records permissiond
     * = 1. Otherwise it shows a blocking dialog whose OK button is handled by PermissionOkClick.
     */
    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            final Dialog permission = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            permission.setContentView(R.layout.permission_dialog_layout);
            permission.setCancelable(false);
            TextView ok = permission.findViewById(R.id.permission_ok);
            TextView txt = permission.findViewById(R.id.txt);
            // permissiond 2 is stored by onRequestPermissionsResult when the user denied and no
            // rationale can be shown any more. The dialog then shows the settings text instead of
            // the request text.
            if (prefs.getInt(this, "permissiond") == 2) {
                txt.setText("" + getResources().getString(R.string.photo_set));
            } else {
                txt.setText("" + getResources().getString(R.string.photo_per));
            }
            ok.setOnClickListener(new PermissionOkClick(this, permission));
            permission.show();

        } else
            prefs.putInt(this, "permissiond", 1);
    }

    /**
     * Maps the stored language name to a locale code. Tamil maps to "ta", Portuguese to "pt" and
     * Hindi to "hi"; English and any other name map to "en". The same stored name is also the lang
     * value in every query, so the UI strings and the data rows follow one setting.
     */
    public void applyAppLanguage() {

        if (!prefs.getString(this, "app_language").equals("English")) {

            if (prefs.getString(this, "app_language").equals("தமிழ்")) {
                String languageToLoad = "ta";
                this.changeLocale(languageToLoad);
            } else if (prefs.getString(this, "app_language").equals("Portuguese")) {

                String languageToLoad = "pt";
                this.changeLocale(languageToLoad);


            } else if (prefs.getString(this, "app_language").equals("हिन्दी")) {
                String languageToLoad = "hi";
                this.changeLocale(languageToLoad);
            } else {
                // Any name not listed, including an unset one, falls back to English.
                String languageToLoad = "en";
                this.changeLocale(languageToLoad);
            }

        } else {
            String languageToLoad = "en";
            this.changeLocale(languageToLoad);

        }
    }

    /**
     * Sets the JVM default locale and pushes a new configuration into this activity's Resources.
     * Later getString calls, including the ones inside loadResumeData and buildHtml, then return
     * that language's text.
     */
    public void changeLocale(String languageToLoad) {
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        // The configuration is changed in place and then applied with updateConfiguration. Without
        // that call the new locale would not reach resource lookups.
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String permissions[], final int[] grantResults) {
        // Only request code 151 is handled here. Any other code goes to the superclass.
        switch (requestCode) {
            case 151:
                // An empty grantResults array, as when a request is cancelled, matches neither
                // branch, so nothing is stored.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    prefs.putInt(this, "permissiond", 1);

                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {

                    // If a rationale can still be shown, the user may be asked again, so the state
                    // is set back to 0, but only for the write-storage permission.
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0]))
                            prefs.putInt(this, "permissiond", 0);
                    } else {
                        // Denied with no rationale available means the system will not ask again.
                        // Value 2 makes checkStoragePermission show the settings text.
                        prefs.putInt(this, "permissiond", 2);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Sets up the preview: views, language, database, WebView settings and the first HTML load,
     * then the click listeners and the two dialogs. applyAppLanguage runs before any getString
     * call so the title and page text use the chosen language.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a VM policy with no detections enabled, replacing whatever VM policy was active
        // before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(R.layout.preview_activity);

        webView = findViewById(R.id.webview);
        adsLayout = findViewById(R.id.ads_lay);
        saveCard = findViewById(R.id.save);
        generateText = findViewById(R.id.generat_txt);
        pickerButton = findViewById(R.id.picker);
        AppCompatTextView bar_name = findViewById(R.id.title_name);

        applyAppLanguage();

        printButton = findViewById(R.id.print);
        shareButton = findViewById(R.id.share);

        bar_name.setText(getResources().getString(R.string.technical));

        // The same database name must be used wherever the profile data is written, or every query
        // here finds no rows.
        database = openOrCreateDatabase("RESUME_MULTI_LANGUAGE", MODE_PRIVATE, null);

        // File access and JavaScript are turned on so that the page's relative links to styles,
        // icons and images can load from the asset base URL.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // Long clicks on the WebView go to Format20LongClick, which receives this activity.
        webView.setOnLongClickListener(new Format20LongClick(this));

        // The starting color passed to the picker. textColorHex stays unset until
        // applySelectedColor runs.
        colorRes = R.color.colorPrimary;

        showGuide();

        loadResumeData();
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();

        String html = "";
        // The page is built only when the stored key is 19. For any other key, an empty document
        // is loaded.
        if (prefs.getInt(this, "key") == 19) {
            html = buildHtml();
        }
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);

        // The save and share buttons get separate listener classes. Both receive this activity, so
        // they can reach exportPdf, sharePdf and checkStoragePermission.
        saveCard.setOnClickListener(new Format20PermissionClick(this));
        printButton.setOnClickListener(new Format20ItemClick(this));

        shareButton.setOnClickListener(new Format20PermissionLayoutClick(this));

        pickerButton.setOnClickListener(new Format20KeyClick(this));

        // The color dialog has two rows: one listener for text color and one for background color.
        // The choice is expected to end in showColorPicker and applySelectedColor.
        colorDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        colorDialog.setContentView(R.layout.dialog_color_view);
        LinearLayout border = colorDialog.findViewById(R.id.border_lay);
        LinearLayout text = colorDialog.findViewById(R.id.text_lay);

        text.setOnClickListener(new Format20TextClick(this));
        border.setOnClickListener(new Format20BackgroundClick(this));

        // setCancelable(false) blocks the back key, while setCanceledOnTouchOutside(true) still
        // lets a tap outside close the dialog.
        colorDialog.setCancelable(false);
        colorDialog.setCanceledOnTouchOutside(true);

        // A full-screen loading dialog with the same dismissal rules, created once here and kept
        // in a field for use elsewhere.
        loadDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadDialog.setContentView(R.layout.dialog_load);
        BoxLoaderView load = loadDialog.findViewById(R.id.boxer);

        loadDialog.setCancelable(false);
        loadDialog.setCanceledOnTouchOutside(true);

    }

    /**
     * Runs on every return to the screen: it shows the banner, sets the generate or regenerate
     * label, and reapplies the language.
     */
    @Override
    public void onResume() {
        MainActivity.showPreloadedBanner(this, adsLayout);

        // This path must match getResumeDirectory plus the name from createPdfFile. If either
        // changes alone, the label would no longer reflect an existing file.
        String file_name = Environment.getExternalStorageDirectory().getPath() + "/Vendor/ResumeBrazil/" + prefs.getString(this, "profile_name") + "_"
                + getResources().getString(R.string.technical) + ".pdf";

        File f = new File(file_name);
        if (f.exists()) {
            generateText.setText("" + getResources().getString(R.string.regenerate));
        } else {
            generateText.setText("" + getResources().getString(R.string.generate));
        }
        // Reapplied here because the language may have been changed on another screen while this
        // one was paused.
        applyAppLanguage();

        super.onResume();
    }

    /**
     * Stores the picked color as six hex digits in the text or background field, chosen by the
     * type preference, then reloads all data and rebuilds the page. The rebuild is needed because
     * the color is copied into the HTML strings when they are built.
     */
    void applySelectedColor() {
        if (prefs.getString(this, "type").equals("text")) {
            // "%x" prints the int as unsigned hex, and substring(2) drops the first two digits.
            // For 0xFF3366AA this gives "ff3366aa" and then "3366aa". A value whose hex form is
            // shorter than two characters makes substring throw.
            textColorHex = String.format("%x", colorRes);
            textColorHex = textColorHex.substring(2);
        } else {
            backgroundColorHex = String.format("%x", colorRes);
            backgroundColorHex = backgroundColorHex.substring(2);
        }
        // The cover letter copies textColorHex only while loadResumeData runs, so the data must be
        // reloaded before the page is built.
        loadResumeData();
        String html = "";
        if (prefs.getInt(this, "key") == 19) {
            html = buildHtml();
        }
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    /**
     * Joins the section fields into one page in a fixed order: cover letter, name, contact with
     * photo, then pairs of half-width sections row by row, and finally the date, place and
     * signature table. Empty section strings leave their row container empty rather than failing.
     * It only reads fields, so loadResumeData must run first.
     */
    public String buildHtml() {
        // The @page rule sets A4 portrait with fixed margins for printing and PDF output. The date
        // and place labels and the sign text are localized through getString.
        String html = "" +
                "<!DOCTYPE html>" +
                "<html>" +
                "    <title>Vellum - Resume Template 20</title>" +
                "    <meta charset='UTF-8'>" +
                "    <link rel='stylesheet' href='css/20.css'>" +
                "    <link rel='stylesheet' href='css/font-awesome.min.css'>" +
                "    <style>" +
                "        @page { size: A4 portrait;margin: 7.5mm 2.5mm 7.5mm 7.5mm;" +
                "cover-letter {page-break-after: always;}}" +
                "    </style>" +
                "    <body class='w3-templete_background'>" +
                "        <div class='w3-content' style='max-width:1400px;'>" +
                coverLetterSection +
                nameSection +
                "            <div class='w3-row  w3-margin'>" +
                "                                <div class='w3-threequarter w3-padding-top-70 list-background'>" +
                "                     " + contactSection +
                "                </div>" +
                "                                 <div class='w3-quarter w3-padding-20 t3-profile1 img-background'>" +
                "                    " + photoSection +
                "                </div>" +
                "                        </div>" +
                "            <div class='w3-row w3-container'>" +
                academicSection +
                objectiveSection +
                "            </div>" +
                "            <div class='w3-row w3-container'>" +
                "                                " + projectsSection +
                experienceSection +
                "                </div>" +
                "                            </div>" +
                "            <div class='w3-row w3-container'>" +
                "                                                " + industrialSection +
                skillSection +
                "            </div>" +
                "            <div class='w3-row w3-container'>" +
                interestSection + achievementSection +
                "            </div>" +
                "            <div class='w3-row w3-container'>" +
                curricularSection +
                "                <div class='w3-half'>" +
                strengthSection + hobbiesSection +
                "                </div>" +
                "            </div>" +
                "            <div class='w3-row w3-container'>" +
                "                                " + referenceSection +
                "                <div class='w3-half'>" +
                personalExtraSection + declarationSection +
                "                </div>" +
                "                </div>" +
                "                                    <div class='w3-row'>" +
                "            <div class='w3-container'>" +
                "                                <h6>" +
                "                                    <table>" +
                "                                        <tr><td width='7%'>" + getResources().getString(R.string.date_title) + "</td><td width='1%'> : </td><td width='84.5%'>" + dateText + "</td><td>" + getResources().getString(R.string.sign) + ",</td></tr>" +
                "                                        <tr><td width='7%'>" + getResources().getString(R.string.Place) + "</td><td  width='1%'> : </td><td width='80%'>" + placeText + "</td>" + signatureCell + "</tr>" +
                "                                                                           </table>" +
                "                                </h6>" + signatureHeading +
                "                 </div>" +
                "            </div>" +
                "        </div>" +
                "    </body>" +
                "</html>";

        return html;
    }

    /**
     * Opens the picker with the current colorRes. The flag tells it whether the pick is for text
     * or background, and Format20ColorListener receives the result.
     */
    void showColorPicker(boolean isTextColor) {
        final ColorPickerDialog cdd = new ColorPickerDialog(this, colorRes, isTextColor, new Format20ColorListener(this));

        cdd.showPicker();
    }

    /**
     * The key given to GuideSequence in showGuide.
     */
    static String showcaseId = "PREVIEW";

}
