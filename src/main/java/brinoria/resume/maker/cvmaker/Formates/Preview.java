/*
 * Builds a resume as HTML from the profile tables of a local SQLite database, shows it in a
 * WebView, and prints that WebView into a PDF file for saving or sharing. loadResumeData reads
 * every section for the current profile_id and language. It leaves ready HTML fragments in the
 * String fields, several variants per section, and the buildTemplate methods only join those
 * fields into a full page. onCreate and refreshTemplate both call loadResumeData first and then
 * choose a builder from the saved "key" preference, so the fields are shared state that has to be
 * refilled before any page is built. Colors reach the fragments only through textColorHex and
 * accentColorHex, which refreshTemplate sets before it rebuilds.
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
import java.util.ArrayList;
import java.util.List;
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
 * Activity behind the preview screen. Most fields are HTML fragments whose number suffix names the
 * builder that uses them, so objectiveBlock7 ends up only in buildTemplate7. The saved "key"
 * preference maps to builders out of numeric order: key 0 builds template 4, keys 1 to 3 build
 * templates 1 to 3, and keys 4 to 8 build templates 5 to 9.
 */
public class Preview extends AppCompatActivity {
    /**
     * Passed with the activity to GuideSequence in showGuide; because the field is static, every
     * instance of the screen hands over the same value.
     */
    static String TAG = "PREVIEW";

    /**
     * Label inside the save card; onResume switches it between the generate and regenerate texts
     * depending on whether the PDF for the current profile and template already exists on storage.
     */
    TextView generateText;
    /**
     * Target of the single guide prompt in showGuide and the view whose clicks go to
     * PreviewPermissionClick.
     */
    CardView saveCard;
    /**
     * Six-digit hex colors without a leading '#', because every fragment writes '#' right before
     * them. refreshTemplate sets one of them from colorResId. textColorHex colors headings,
     * borders and header bands in most styles; accentColorHex colors template 1's background, the
     * icon circles of styles 1 and 2, and the date lines of the work and project items.
     */
    String accentColorHex, textColorHex;
    /**
     * Page preview; onCreate and refreshTemplate load the built HTML into it, and the print, save
     * and share paths all render from whatever page it currently holds.
     */
    WebView webView;
    /**
     * Header buttons; onCreate wires print to PreviewOpenListener, share to
     * PermissionCheckListener and the picker to KeyCheckPreviewListener.
     */
    ImageView pickerButton, printButton, shareButton;
    /**
     * Container that onResume hands to MainActivity.showPreloadedBanner each time the screen comes
     * back.
     */
    LinearLayout buttonsLayout;

    /**
     * Color value handed to ColorPickerDialog and turned into hex by refreshTemplate; onCreate
     * starts it at the R.color.colorPrimary resource id.
     */
    int colorResId;

    /**
     * Full-screen translucent dialogs built once at the end of onCreate: loadingDialog holds a
     * BoxLoaderView, and colorDialog holds the text and background rows with their listeners.
     */
    Dialog loadingDialog, colorDialog;
    /**
     * Preference access; every read passes this activity as context. Keys read here include
     * profile_id, profile_name, app_language, key, type, permissiond and the photo, sign,
     * sign-name and cover check flags.
     */
    PrefsHelper prefs = new PrefsHelper();
    /**
     * Opened by name in onCreate and queried throughout loadResumeData; every query filters by
     * profile_id and lang.
     */
    SQLiteDatabase database;
    /**
     * File name built by the most recent createPdfFile call.
     */
    String pdfFileName;
    /**
     * Display names of the nine templates, indexed by the "key" preference. onCreate fills it, and
     * createPdfFile, onResume and the title view all read from it with the same key, so a key
     * outside 0 to 8 makes those lookups throw.
     */
    List<String> templateNames = new ArrayList<>();

    /**
     * Personal details read from personal_info plus pieces derived from them. loadResumeData
     * resets all of them to "" before each load, so a missing row leaves empty text rather than
     * values from an earlier load.
     */
    String personName, signNameTableRow, signNameHtml, signNameRow, emailAddress, phoneNumber, maritalStatus, dob, language, addressText,
            personalTitle, personalHeader, personalRows, designation, dateText, placeText;
    /**
     * Photo and signature fragments, each fitted to one layout: photoBlock for template 4,
     * photoDisplay for template 1, photoCircle and personalTable for template 2, photoT3 for
     * template 3, signatureTd for the cover letters and signatureCell for every resume footer.
     */
    String photoBlock, photoDisplay, photoCircle, photoT3, personalTable, signatureTd, signatureCell;
    /**
     * Cover-letter pages placed at the top of a page: coverLetter5 is shared by templates 1, 3, 4
     * and 5, and each other letter is used only by the builder with its number.
     */
    String coverLetter2, coverLetter5, coverLetter6, coverLetter7, coverLetter8, coverLetter9;
    /**
     * Section rows appended one entry at a time inside loadResumeData; the row-style variants 3 to
     * 9 of each section wrap these strings, while variants 1 and 2 use separate item strings built
     * in the same loops.
     */
    String workRows, projectRows, academicRows, skillRows, strengthRows, interestRows, industrialRows, inplantRows,
            achievementRows, cocurricularRows, extracurricularRows, hobbiesRows;
    /**
     * Each group below holds one finished section per builder. A block stays "" when its table has
     * no rows for the profile, so the builders can concatenate every block without checks and an
     * empty section simply disappears.
     */
    String objectiveBlock1, objectiveBlock2, objectiveBlock3, objectiveBlock4, objectiveBlock5, objectiveBlock6, objectiveBlock7, objectiveBlock8, objectiveBlock9;
    /**
     * Declaration blocks are built only when the objective_table row has a non-empty declaration;
     * each builder places its block just before the date and place footer.
     */
    String declarationBlock1, declarationBlock2, declarationBlock3, declarationBlock4, declarationBlock5, declarationBlock6, declarationBlock7, declarationBlock8, declarationBlock9;
    /**
     * Work blocks 1 and 2 wrap per-entry cards built in the work loop; blocks 3 to 9 wrap the
     * shared workRows text.
     */
    String workBlock1, workBlock2, workBlock3, workBlock4, workBlock5, workBlock6, workBlock7, workBlock8, workBlock9;
    /**
     * Project blocks follow the same split as work: item cards for styles 1 and 2, projectRows for
     * the rest.
     */
    String projectBlock1, projectBlock2, projectBlock3, projectBlock4, projectBlock5, projectBlock6, projectBlock7, projectBlock8, projectBlock9;
    String academicBlock1, academicBlock2, academicBlock3, academicBlock4, academicBlock5, academicBlock6, academicBlock7, academicBlock8, academicBlock9;
    /**
     * Skill blocks 1 and 2 wrap a bulleted <li> list, blocks 3 to 9 the stacked <h6> lines of
     * skillRows.
     */
    String skillBlock1, skillBlock2, skillBlock3, skillBlock4, skillBlock5, skillBlock6, skillBlock7, skillBlock8, skillBlock9;
    String strengthBlock1, strengthBlock2, strengthBlock3, strengthBlock4, strengthBlock5, strengthBlock6, strengthBlock7, strengthBlock8, strengthBlock9;
    String interestBlock1, interestBlock2, interestBlock3, interestBlock4, interestBlock5, interestBlock6, interestBlock7, interestBlock8, interestBlock9;
    /**
     * Industrial, inplant, achievement, cocurricular and extracurricular blocks 1 and 2 wrap card
     * strings, the first with a horizontal rule after each card and the second with extra top
     * margin instead.
     */
    String industrialBlock1, industrialBlock2, industrialBlock3, industrialBlock4, industrialBlock5, industrialBlock6, industrialBlock7, industrialBlock8, industrialBlock9;
    String inplantBlock1, inplantBlock2, inplantBlock3, inplantBlock4, inplantBlock5, inplantBlock6, inplantBlock7, inplantBlock8, inplantBlock9;
    String achievementBlock1, achievementBlock2, achievementBlock3, achievementBlock4, achievementBlock5, achievementBlock6, achievementBlock7, achievementBlock8, achievementBlock9;
    String cocurricularBlock1, cocurricularBlock2, cocurricularBlock3, cocurricularBlock4, cocurricularBlock5, cocurricularBlock6, cocurricularBlock7, cocurricularBlock8, cocurricularBlock9;
    String extracurricularBlock1, extracurricularBlock2, extracurricularBlock3, extracurricularBlock4, extracurricularBlock5, extracurricularBlock6, extracurricularBlock7, extracurricularBlock8, extracurricularBlock9;
    String hobbiesBlock1, hobbiesBlock2, hobbiesBlock3, hobbiesBlock4, hobbiesBlock5, hobbiesBlock6, hobbiesBlock7, hobbiesBlock8, hobbiesBlock9;
    /**
     * Reference blocks 1 and 2 show extra details as <h5> lines; the others show them as
     * paragraphs inside referenceRows.
     */
    String referenceBlock1, referenceBlock2, referenceBlock3, referenceBlock4, referenceBlock5, referenceBlock6, referenceBlock7, referenceBlock8, referenceBlock9;
    /**
     * Personal blocks exist only when extra_table has personal_info rows. Block 3 shows those
     * extra rows alone; the others show marital status and languages ahead of them.
     */
    String personalBlock1, personalBlock2, personalBlock3, personalBlock4, personalBlock5, personalBlock6, personalBlock7, personalBlock8, personalBlock9;

    /**
     * Shows one coach-mark prompt over the save card, with the OK and guide_gen texts, a rectangle
     * highlight, the red mask color and the Chunkfive font, started after a 500 ms delay set
     * through DelayTask. onCreate calls it before the page is loaded into the WebView.
     */
    private void showGuide() {

        // The delay is in milliseconds, so 500L waits half a second before the prompt is shown.
        DelayTask delayTask = new DelayTask();
        delayTask.setDelay(500L);

        GuideSequence sequence = new GuideSequence(Preview.this, TAG);
        sequence.setConfig(delayTask);

        // The font file has to be present in the app's assets, since createFromAsset fails when it
        // cannot find the named file.
        Typeface tf = Typeface.createFromAsset(getAssets(), "Chunkfive.otf");


        // Builder options are applied in order and only take effect in the item returned by build.
        PromptItem.GuideBuilder guideBuilder = new PromptItem.GuideBuilder(Preview.this);
        guideBuilder.setTarget(saveCard);
        guideBuilder.setDismissText("" + getResources().getString(R.string.ok));
        guideBuilder.setContentText("" + getResources().getString(R.string.guide_gen));
        guideBuilder.withRectangleShape();
        // getColor(int) reads the color values directly from resources; the mask uses red and the
        // dismiss text uses colorAccent.
        guideBuilder.setMaskColor(getResources().getColor(R.color.red));
        guideBuilder.setDismissTextColor(getResources().getColor(R.color.colorAccent));
        guideBuilder.setTypeface(tf);

        PromptItem item1 = guideBuilder.build();

        sequence.addItem(item1);

        sequence.start();
    }

    /**
     * Creates an empty PDF file named after the profile and the template inside
     * getResumeDirectory, replacing any earlier file of that name so each save or share writes a
     * fresh document. An IOException from createNewFile reaches savePdf and sharePdf, which report
     * it through their listeners.
     */
    private File createPdfFile() throws IOException {
        // For profile_name "Sample" and key 2, the name is "Sample_" plus the third template name
        // plus ".pdf". onResume rebuilds the same path to pick the save label, so both must change
        // together.
        pdfFileName = prefs.getString(Preview.this, "profile_name") + "_" + templateNames.get(prefs.getInt(Preview.this, "key")) + ".pdf";
        File dir = getResumeDirectory();
        System.out.println("dir==" + dir);
        File currentFile = new File(dir, pdfFileName);
        // createNewFile does nothing to a file that already exists, so this delete is what
        // guarantees the returned file starts empty.
        if (currentFile.exists()) {
            currentFile.delete();
        }
        currentFile.createNewFile();
        return currentFile;
    }

    /**
     * Rebuilds every HTML fragment from the database for the current profile and language. It
     * resets the fields, then reads profile, personal info, the latest designation, cover letter
     * and objective, then each list section. Each step is guarded by a row count, so an empty
     * table leaves its blocks as "". Colors are taken from textColorHex and accentColorHex at call
     * time, which is why refreshTemplate calls it again after a color change instead of editing
     * the old strings.
     */
    private void loadResumeData() {
        // Role line for the work entry being built; it lives outside the work loop and is cleared
        // at the end of each entry so one entry's role never carries into the next.
        String roleRow = "";
        // The reset comes first because the row accumulators such as workRows and personalRows are
        // extended with "+", so a second call from refreshTemplate would otherwise repeat every
        // entry.
        personName = signNameTableRow = signNameHtml = signNameRow = photoBlock = signatureTd = emailAddress = phoneNumber = maritalStatus = dob = language = addressText = "";
        coverLetter5 = personalTitle = personalHeader = personalRows = objectiveBlock4 = workBlock4 = workRows = projectBlock4 = projectRows = academicBlock4 = academicRows = "";
        skillBlock4 = skillRows = strengthBlock4 = strengthRows = interestBlock4 = interestRows = industrialBlock4 = industrialRows = inplantBlock4 = inplantRows = "";
        achievementBlock4 = achievementRows = cocurricularBlock4 = cocurricularRows = extracurricularBlock4 = extracurricularRows = hobbiesBlock4 = hobbiesRows = "";
        declarationBlock4 = dateText = placeText = personalBlock4 = referenceBlock4 = designation = "";
        skillBlock1 = strengthBlock1 = interestBlock1 = personalBlock1 = hobbiesBlock1 = coverLetter6 = objectiveBlock1 = workBlock1 = projectBlock1 = academicBlock1 = "";
        industrialBlock1 = inplantBlock1 = signatureCell = achievementBlock1 = cocurricularBlock1 = extracurricularBlock1 = declarationBlock1 = photoDisplay = referenceBlock1 = "";
        objectiveBlock2 = workBlock2 = projectBlock2 = academicBlock2 = industrialBlock2 = inplantBlock2 = achievementBlock2 = coverLetter2 = coverLetter7 = "";
        cocurricularBlock2 = extracurricularBlock2 = declarationBlock2 = photoCircle = personalTable = skillBlock2 = strengthBlock2 = interestBlock2 = personalBlock2 = hobbiesBlock2 = referenceBlock2 = "";
        objectiveBlock3 = workBlock3 = projectBlock3 = academicBlock3 = skillBlock3 = strengthBlock3 = interestBlock3 = coverLetter8 = industrialBlock3 = inplantBlock3 = "";
        achievementBlock3 = cocurricularBlock3 = extracurricularBlock3 = hobbiesBlock3 = personalBlock3 = declarationBlock3 = photoT3 = referenceBlock3 = "";
        objectiveBlock5 = workBlock5 = projectBlock5 = academicBlock5 = skillBlock5 = strengthBlock5 = interestBlock5 = coverLetter9 = industrialBlock5 = inplantBlock5 = "";
        achievementBlock5 = cocurricularBlock5 = extracurricularBlock5 = hobbiesBlock5 = personalBlock5 = declarationBlock5 = referenceBlock5 = "";
        objectiveBlock6 = workBlock6 = projectBlock6 = academicBlock6 = skillBlock6 = strengthBlock6 = interestBlock6 = industrialBlock6 = inplantBlock6 = "";
        achievementBlock6 = cocurricularBlock6 = extracurricularBlock6 = hobbiesBlock6 = personalBlock6 = declarationBlock6 = referenceBlock6 = "";
        objectiveBlock7 = workBlock7 = projectBlock7 = academicBlock7 = skillBlock7 = strengthBlock7 = interestBlock7 = industrialBlock7 = inplantBlock7 = "";
        achievementBlock7 = cocurricularBlock7 = extracurricularBlock7 = hobbiesBlock7 = personalBlock7 = declarationBlock7 = referenceBlock7 = "";
        objectiveBlock8 = workBlock8 = projectBlock8 = academicBlock8 = skillBlock8 = strengthBlock8 = interestBlock8 = industrialBlock8 = inplantBlock8 = "";
        achievementBlock8 = cocurricularBlock8 = extracurricularBlock8 = hobbiesBlock8 = personalBlock8 = declarationBlock8 = referenceBlock8 = "";
        objectiveBlock9 = workBlock9 = projectBlock9 = academicBlock9 = skillBlock9 = strengthBlock9 = interestBlock9 = industrialBlock9 = inplantBlock9 = "";
        achievementBlock9 = cocurricularBlock9 = extracurricularBlock9 = hobbiesBlock9 = personalBlock9 = declarationBlock9 = referenceBlock9 = "";

        // String.valueOf keeps both bind arguments non-null, turning a missing preference into the
        // text "null".
        String profileId = String.valueOf(prefs.getString(Preview.this, "profile_id"));
        String appLanguage = String.valueOf(prefs.getString(Preview.this, "app_language"));
        // The argument order matches the placeholders of every query below that takes profileArgs:
        // profile_id first, lang second.
        String[] profileArgs = new String[]{profileId, appLanguage};

        // Only the first matching profile row is read; its photo and sign values are used directly
        // as img src values.
        Cursor profileCursor = database.rawQuery("select * from profile_table where profile_id=? and lang=?", profileArgs);
        if (profileCursor.getCount() > 0) {
            profileCursor.moveToFirst();
            String photo = profileCursor.getString(profileCursor.getColumnIndex("photo"));
            Log.e("0000901", profileCursor.getString(profileCursor.getColumnIndex("photo")));
            String signature = profileCursor.getString(profileCursor.getColumnIndex("sign"));
            String photoDiv;
            StringBuilder builder;
            // A photo counts as missing when the stored value is empty or the literal text "null".
            // Only in that case, or when the photo_check preference is off, do the placeholder
            // images appear.
            if (!photo.equals("") && !photo.equals("null")) {
                // photo_check lets a stored photo be hidden; when it is false the same
                // placeholders are used as when no photo exists.
                if (prefs.getBoolean(Preview.this, "photo_check")) {
                    // Four shapes of the same photo are prepared because each template styles the
                    // image differently, and each builder picks only the one it needs.
                    photoBlock = "<div class='w3-quarter'><img class='t4-profile-image' src='" + photo
                            + "' id='image' alt='Avatar'> </div>";
                    photoDisplay = " <div class='w3-display-container w3-padding-24'>     <img class='w3-circle w3-profile-image' src='"
                            + photo + "' id='image' alt='Avatar'> </div>";
                    photoCircle = "<img class='w3-circle w3-profile-image' src='" + photo + "' id='image' alt='Avatar'>";
                    // The shadow ring takes textColorHex, so template 3's photo frame follows the
                    // chosen text color.
                    photoDiv = "<div class='w3-quarter t3-profile1'>   <img style='box-shadow:0px 0px 5px 10px #" + textColorHex
                            + ";' class='t3-profile-image' src='" + photo + "' id='image' alt='Avatar'> </div>";
                } else {
                    photoBlock = new StringBuilder().append("<div class='w3-quarter'><img class='t4-profile-small_image' src='")
                            .append("man.png").append("' id='image' alt='Avatar'> </div>").toString();
                    photoDisplay = new StringBuilder()
                            .append("<style>img {  display: block;  margin-left: auto;  margin-right: auto;}</style> <div class='w3-display-container w3-padding-24'><img src=")
                            .append("man.png").append(" alt='Paris' style='width:30%;'> </div>").toString();
                    photoCircle = new StringBuilder().append("<img class='w3-circle w3-profile-image' src='").append("man.png")
                            .append("' id='image' alt='Avatar'>").toString();
                    builder = new StringBuilder();
                    photoDiv = builder.append("<div class='w3-quarter t3-profile1'>   <img style='box-shadow:0px 0px 5px 10px #")
                            .append(textColorHex)
                            .append("; width=30; height=30; padding:25px 25px 25px 25px;' class='t3-profile-image' src='")
                            .append("profile_img.png").append("' id='image' alt='Avatar'> </div>").toString();
                }
            } else {
                // No stored photo: the same placeholders as the hidden-photo case.
                photoBlock = new StringBuilder().append("<div class='w3-quarter'><img class='t4-profile-small_image' src='")
                        .append("man.png").append("' id='image' alt='Avatar'> </div>").toString();
                photoDisplay = new StringBuilder()
                        .append("<style>img {  display: block;  margin-left: auto;  margin-right: auto;}</style> <div class='w3-display-container w3-padding-24'><img src=")
                        .append("man.png").append(" alt='Paris' style='width:30%;'> </div>").toString();
                photoCircle = new StringBuilder().append("<img class='w3-circle w3-profile-image' src='").append("man.png")
                        .append("' id='image' alt='Avatar'>").toString();
                builder = new StringBuilder();
                photoDiv = builder.append("<div class='w3-quarter t3-profile1'>   <img style='box-shadow:0px 0px 5px 10px #")
                        .append(textColorHex)
                        .append("; width=30; height=30; padding:25px 25px 25px 25px;' class='t3-profile-image' src='")
                        .append("profile_img.png").append("' id='image' alt='Avatar'> </div>").toString();
            }
            // photoDiv is local to this method; copying it into photoT3 is what makes it reach
            // buildTemplate3.
            photoT3 = photoDiv;
            String signatureHtml;
            // The signature image is shown only when a source exists and sign_check is on.
            // Otherwise empty cells are written, so the tables holding them keep their column
            // count.
            if (!signature.equals("null") && !signature.equals("") && prefs.getBoolean(Preview.this, "sign_check")) {
                // colspan 2 makes the cover-letter signature fill the space to the right of the
                // 87% spacer cell in its row.
                signatureTd = "<td class='t3-signature' colspan='2'><img src='" + signature + "'></td>";
                // signatureCell closes the place row of every resume footer, next to the place
                // value.
                signatureHtml = "<td><img class='signature' src='" + signature + "'></td>";
            } else {
                signatureTd = "<td colspan='2'>  </td>";
                signatureHtml = "<td></td>";
            }
            signatureCell = signatureHtml;
        } else {
            Log.e("0000901", "man.png");
            photoBlock = new StringBuilder().append("<div class='w3-quarter'><img class='t4-profile-small_image' src='")
                    .append("man.png").append("' id='image' alt='Avatar'> </div>").toString();
        }
        profileCursor.close();

        // Personal info drives the name, header and contact lines of every template; when the
        // profile has no row here, all those fields stay "".
        Cursor personalCursor = database.rawQuery("select * from personal_info where profile_id=? and lang=?", profileArgs);
        if (personalCursor.getCount() > 0) {
            personalCursor.moveToFirst();
            personName = personalCursor.getString(personalCursor.getColumnIndex("name"));
            signNameRow = personalCursor.getString(personalCursor.getColumnIndex("name"));
            emailAddress = personalCursor.getString(personalCursor.getColumnIndex("email"));
            phoneNumber = personalCursor.getString(personalCursor.getColumnIndex("phone"));
            maritalStatus = personalCursor.getString(personalCursor.getColumnIndex("maritalstatus"));
            dob = personalCursor.getString(personalCursor.getColumnIndex("dob"));
            language = personalCursor.getString(personalCursor.getColumnIndex("language"));
            addressText = personalCursor.getString(personalCursor.getColumnIndex("address"));
            // Section headings are user-editable titles in title_table; personalTitle keeps ""
            // when there is no title row or the title is null.
            Cursor titleCursor = database.rawQuery("Select personal_title from title_table where profile_id=? and lang=?", profileArgs);
            titleCursor.moveToFirst();
            if (titleCursor.getCount() > 0) {
                String title = titleCursor.getString(titleCursor.getColumnIndex("personal_title"));
                if (title != null) {
                    personalTitle = title;
                }
            }
            titleCursor.close();
            Log.e("addressss", addressText);
            // Each icon-and-text pair is written only for a non-empty value, so an empty phone or
            // email drops both its icon and its text.
            String mobileCell = !phoneNumber.equals("")
                    ? "<td><i class='fa fa-mobile fa-fw w3-margin-right w3-border'> </i></td><td>" + phoneNumber + "</td>" : "";
            String emailCell = !emailAddress.equals("")
                    ? "<td><i class='fa fa-envelope fa-fw w3-margin-right w3-border'> </i></td><td>" + emailAddress + "</td>" : "";
            // The address row has one icon cell plus a cell spanning 3, giving 4 columns to match
            // the phone and email pairs above it (2 + 2).
            String addressRow = !addressText.equals("")
                    ? "<tr><td><i class='fa fa-map-marker fa-fw w3-margin-right w3-border'> </i></td><td colspan=3>" + addressText
                    + "</td></tr>" : "";
            // Marital status and languages become the first rows of personalRows, ahead of any
            // extra fields.
            if (!maritalStatus.equals("")) {
                personalRows = personalRows + "<tr><td><b>Marital Status</b></td><td> : </td><td>" + maritalStatus + "</td></tr>";
            }
            if (!language.equals("")) {
                personalRows = personalRows + "<tr><td><b>Languages Known</b></td><td> : </td><td>" + language + "</td></tr>";
            }
            // Extra user-defined fields for the personal section. The personal blocks are built
            // only inside this branch, so without extra rows no template shows a personal section,
            // even when marital status or languages are set.
            Cursor extraCursor = database.rawQuery("select *from extra_table where profile_id=? and table_name='personal_info' and lang=?", profileArgs);
            if (extraCursor.getCount() > 0) {
                extraCursor.moveToFirst();
                // extraRows holds only the extra fields, without marital status or languages, for
                // personalBlock3's table.
                String extraRows = "";
                for (int i = 0; i < extraCursor.getCount(); i++) {
                    // Each pair is written twice: once as a plain paragraph for personalRows and
                    // once with zero top and bottom margins for extraRows.
                    personalRows = personalRows + "<p><b>" + extraCursor.getString(extraCursor.getColumnIndex("title")) + " : </b>"
                            + extraCursor.getString(extraCursor.getColumnIndex("value")) + "</p>";
                    extraRows = extraRows + "<p  class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                            + extraCursor.getString(extraCursor.getColumnIndex("title")) + " : </b>"
                            + extraCursor.getString(extraCursor.getColumnIndex("value")) + "</p>";
                    extraCursor.moveToNext();
                }
                // Style 4 puts the title in a left quarter followed by " -" and the rows in the
                // right three quarters with a colored bottom border.
                personalBlock4 = "    <div class='w3-no-break w3-row w3-container'>     <h6 style='color:#" + textColorHex
                        + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>" + personalTitle
                        + " -</h6>     <div style='border-color:#" + textColorHex
                        + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'>" + personalRows + "</div>    </div>";
                // Style 1 shows the personal rows as a table inside an unbulleted list, matching
                // the other side-column lists of template 1.
                personalBlock1 = "<div class='w3-no-break'>    <p style='color:#" + textColorHex
                        + ";' class='w3-large w3-templete_color_3 w3-capitalize'><b><i style='color:#" + textColorHex
                        + ";' class='fa fa-asterisk fa-fw w3-margin-right w3-templete_color_3'></i>" + personalTitle
                        + "</b></p>    <ul class='w3-large ul-space' style='list-style: none;'>        <li>            <table>"
                        + personalRows + "</table>        </li>    </ul>    <br></div>";
                // Phone, email and address in a fixed three-row table for template 2's header;
                // unlike the contact cells above, these rows appear even when a value is empty.
                personalTable = "<div class='w3-no-break w3-container'>     <table class='w3-large w3-profile-table'>         <tr><td><i class='fa fa-mobile fa-fw w3-margin-right w3-border'> </i></td><td>"
                        + phoneNumber
                        + "</td></tr>         <tr><td><i class='fa fa-envelope fa-fw w3-margin-right w3-border'> </i></td><td>"
                        + emailAddress
                        + "</td></tr>         <tr><td><i class='fa fa-map-marker fa-fw w3-margin-right w3-border'> </i></td><td>"
                        + addressText.replaceAll("<br>", "").replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "")
                        + "</td></tr>     </table>     <br> </div>";
                // Style 3 is the only personal variant built from extraRows, so marital status and
                // languages do not show in template 3.
                personalBlock3 = "<div style='border-color:#" + textColorHex
                        + ";' class='w3-no-break w3-row w3-container t3-border-bottom'>  <h4 style='color:#" + textColorHex
                        + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>" + personalTitle
                        + "</h4>  <div class='w3-threequarter t3-right w3-container'>    <h6>      <table class='t3-profile-table'>"
                        + extraRows + "                </table>    </h6>  </div></div>";
                // Styles 5 and 6 share the quarter-title layout and differ only in classes and the
                // bottom border of style 6.
                personalBlock5 = "<div class='w3-no-break w3-row w3-container'>    <div class='w3-quarter'>        <h6 class='t5-left w3-upper-case'>"
                        + personalTitle
                        + "</h6>    </div>    <div class='w3-threequarter w3-container t5-right'>        <h6 class='margin-0'>            <table class='t3-profile-table'>"
                        + personalRows + "            </table>        </h6>    </div></div>";
                personalBlock6 = "<div class='w3-no-break w3-row w3-border-bottom w3-container'>    <div class='w3-quarter'>        <h6 class='t6-left w3-upper-case'>"
                        + personalTitle
                        + "</h6>    </div>    <div class='w3-threequarter w3-container'>        <h6>            <table class='t3-profile-table'>"
                        + personalRows + "            </table>        </h6>    </div></div>";
                // Style 7 paints the heading band with textColorHex, while styles 8 and 9 color
                // the heading text instead.
                personalBlock7 = "<div class='w3-no-break w3-row'>    <h6 style='background-color:#" + textColorHex
                        + ";' class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + personalTitle
                        + "</h6>    <div class='w3-container'>        <h6>            <table class='t7-profile-table'>"
                        + personalRows + "                            </table>        </h6>    </div></div>";
                personalBlock8 = "<div class='w3-no-break w3-row w3-border-bottom'>    <h6 style='color:#" + textColorHex
                        + ";' class='t8-block_background w3-padding-tinysmall w3-upper-case'>" + personalTitle
                        + "</h6>    <div class='w3-container'>        <h6>            <table class='t8-profile-table'>"
                        + personalRows + "            </table>        </h6>    </div></div>";
                // Style 9 also draws top and bottom rules in textColorHex, marked !important so
                // they win over the stylesheet.
                personalBlock9 = " <div class='w3-no-break w3-row'>     <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #" + textColorHex
                        + "!important;border-top: 1px solid #" + textColorHex
                        + "!important;' class='t9-block_background w3-padding-tinysmall w3-upper-case'>" + personalTitle
                        + "</h6>     <div class='w3-container'>         <h6>             <table class='t9-profile-table'>"
                        + personalRows + "               </table>         </h6>     </div> </div>";
                // Style 2 centers the title above the table in template 2's side column.
                personalBlock2 = "<div class='w3-no-break w3-container'>      <h3 class='w3-block_background w3-capitalize w3-center w3-margin-top'>"
                        + personalTitle + "</h3>      <table class='w3-large w3-profile-table'>" + personalRows + "      </table>  </div>";
            }
            extraCursor.close();
            // Phone and email share the first row and the address takes the second; any missing
            // value simply leaves its cells out.
            String contactTable = "<table><tr>" + mobileCell + emailCell + "</tr>" + addressRow + "</table>";
            // Header used only by template 4, placed right after photoBlock.
            personalHeader = "    <div  style='border-color:#" + textColorHex
                    + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'>     <h2 class='w3-upper-case t4-profile-name'>"
                    + personName + "</h2></h6>      <h6 class='margin-0'>" + contactTable.replaceAll("<br>", "")
                    + "      </h6>     </div>    </div>";
        }
        // The nested title and extra cursors are each closed right after they are read, before
        // this outer cursor.
        personalCursor.close();

        // sign_name_check adds the person's name in brackets under the signature; the three forms
        // fit the cover-letter table, a four-column table and the resume footers.
        if (prefs.getBoolean(Preview.this, "sign_name_check")) {
            // Replaces the bare name read from personal_info, so signNameRow ends up either as
            // this table row or "".
            signNameRow = "<tr><td width='87%'></td><td class='w3-center'><h6>(" + personName + ")</h6></td></tr>";
            signNameTableRow = "<tr><td width='7%'></td><td width='1%'></td><td width='82%'></td><td>(" + personName + ")</td></tr>";
            // The right-aligned heading at 95% width places the bracketed name below the signature
            // cell of each resume footer.
            signNameHtml = "<h6 style='text-align: right;width: 95%;'>(" + personName + ")</h6>";
        } else {
            signNameRow = "";
            signNameTableRow = "";
            signNameHtml = "";
        }

        // The cover letter shows the designation of the last work row, which the work section sets
        // again further down.
        Cursor roleCursor = database.rawQuery("select designation from work_table where profile_id=? and lang=?", profileArgs);
        // moveToLast picks the designation of the last work row, and getString(0) works because
        // the query selects one column. With no work rows the role falls back to "Fresher".
        designation = roleCursor.moveToLast() ? roleCursor.getString(0) : "Fresher";
        roleCursor.close();
        // Only the first cover_table row is used, and the letters are built only when cover_check
        // is on; with no row the six letters keep "" from the reset.
        Cursor coverCursor = database.rawQuery("select * from cover_table where profile_id=? and lang=?", profileArgs);
        if (coverCursor.getCount() > 0) {
            coverCursor.moveToFirst();
            String date = coverCursor.getString(coverCursor.getColumnIndex("date"));
            String address = coverCursor.getString(coverCursor.getColumnIndex("address"));
            String body = coverCursor.getString(coverCursor.getColumnIndex("body"));
            if (prefs.getBoolean(Preview.this, "cover_check")) {
                // Letter for template 6: name, designation, contact line, recipient address, date,
                // body, closing and signature, with the top and bottom images tinted by
                // textColorHex.
                coverLetter6 = "        <div class='w3-row cover-letter-full'>            <img style='background-color:#" + textColorHex
                        + ";' class='top-img t6-background-color' src='w3images/top.png'>            <div class='w3-row w3-container w3-cover-letter'>                <div class='w3-col w3-container w3-cover-letter-from'>                    <h2 class='w3-upper-case t6-profile-name margin-0'>"
                        + personName + "</h2>                    <h4 class='w3-upper-case t6-profile-role margin-0'>" + designation
                        + "</h4>                    <h6><span>" + phoneNumber + " | </span><span>" + emailAddress + "</span><br><span>"
                        + addressText.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "")
                        + "</span></h6>                </div>                <div class='w3-col w3-container w3-cover-letter-to'>                    <h6><span>"
                        + address
                        + "</span></h6>                </div>                <div class='w3-col w3-container w3-cover-letter-date'>                    <h6 class='w3-upper-case margin-0'>"
                        + date
                        + "</h6>                </div>                <div class='w3-col w3-container w3-cover-letter-content'>                    <p class='w3-indent'>"
                        + body
                        + "                    </p>                    <div class='w3-row'>                        <h6>                           <table>                               <tr><td width='100%'></td><td</td><td class='w3-center'>"
                        + getResources().getString(R.string.sincerely)
                        + "</td></tr>                               <tr><td width='87%'></td>" + signatureTd + "</tr>" + signNameRow
                        + "                                </table>                        </h6>                    </div>                </div>            </div>            <img style='background-color:#"
                        + textColorHex
                        + ";' class='bottom-img w3-right t6-background-color' src='w3images/bottom.png'>        </div>";
                // Shared letter for templates 1, 3, 4 and 5, with the same parts as the template 6
                // letter on a white background.
                coverLetter5 = "<div class='w3-row cover-letter-full back-white'>           <img style='background-color:#" + textColorHex
                        + ";' class='top-img t5-background-color' src='w3images/top.png'>           <div class='w3-row w3-container w3-cover-letter'>               <div class='w3-col w3-container w3-cover-letter-from'>                   <h2 class='w3-upper-case t5-profile-name margin-0'>"
                        + personName + "</h2>                   <h4 class='w3-upper-case t5-profile-role margin-0'>" + designation
                        + "</h4>                   <h6><span>" + phoneNumber + " | </span><span>" + emailAddress + "</span><br><span>"
                        + addressText.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "")
                        + "</span></h6>               </div>               <div class='w3-col w3-container w3-cover-letter-to'>"
                        + address
                        + "               </div>               <div class='w3-col w3-container w3-cover-letter-date'>                   <h6 class='w3-upper-case margin-0'>"
                        + date
                        + "</h6>               </div>               <div class='w3-col w3-container w3-cover-letter-content'>"
                        + body
                        + "                   <div class='w3-row'>                       <h6>                           <table>                               <tr><td width='100%'></td><td</td><td class='w3-center'>"
                        + getResources().getString(R.string.sincerely)
                        + "</td></tr>                               <tr><td width='87%'></td>" + signatureTd + "</tr>" + signNameRow
                        + "                           </table>                       </h6>                   </div>               </div>           </div>           <img style='background-color:#"
                        + textColorHex
                        + ";' class='bottom-img w3-right t5-background-color' src='w3images/bottom.png'>       </div>";
                // Letter for template 7; the structure matches the others and only the t7 classes
                // differ.
                coverLetter7 = "        <div class='w3-row cover-letter-full'>            <img style='background-color:#" + textColorHex
                        + ";' class='top-img t7-background-color' src='w3images/top.png'>            <div class='w3-row w3-container w3-cover-letter'>                <div class='w3-col w3-container w3-cover-letter-from'>                    <h2 class='w3-upper-case t7-profile-name margin-0'>"
                        + personName + "</h2>                    <h4 class='w3-upper-case t7-profile-role margin-0'>" + designation
                        + "</h4>                    <h6><span>" + phoneNumber + " | </span><span>" + emailAddress + "</span><br><span>"
                        + addressText.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "")
                        + "</span></h6>                </div>                <div class='w3-col w3-container w3-cover-letter-to'>"
                        + address
                        + "                </div>                <div class='w3-col w3-container w3-cover-letter-date'>                    <h6 class='w3-upper-case margin-0'>"
                        + date
                        + "</h6>                </div>                <div class='w3-col w3-container w3-cover-letter-content'>"
                        + body
                        + "                    <div class='w3-row'>                       <h6>                           <table>                               <tr><td width='100%'></td><td</td><td class='w3-center'>"
                        + getResources().getString(R.string.sincerely)
                        + "</td></tr>                               <tr><td width='87%'></td>" + signatureTd + "</tr>" + signNameRow
                        + "                           </table>                        </h6>                    </div>                </div>            </div>            <img style='background-color:#"
                        + textColorHex
                        + ";' class='bottom-img w3-right t7-background-color' src='w3images/bottom.png'>        </div>";
                // Letter for template 2: no designation line and no inline color, so its images
                // take their color from the stylesheet classes only.
                coverLetter2 = "<div class='w3-container'>            <div class='w3-row cover-letter-full back-white'>                <img class='top-img t5-background-color' src='w3images/top.png'>                <div class='w3-row w3-container w3-cover-letter'>                    <div class='w3-col w3-container w3-cover-letter-from'>                        <h2 class='w3-upper-case t5-profile-name margin-0'>"
                        + personName + "</h2>                    <h6><span>" + phoneNumber + " | </span><span>" + emailAddress + "</span><br><span>"
                        + addressText.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "")
                        + "</span></h6>                    </div>                    <div class='w3-col w3-container w3-cover-letter-to'>"
                        + address
                        + "                    </div>                    <div class='w3-col w3-container w3-cover-letter-date'>                        <h6 class='w3-upper-case margin-0'>"
                        + date
                        + "</h6>                    </div>                    <div class='w3-col w3-container w3-cover-letter-content'>"
                        + body
                        + "                        <div class='w3-row'>                                                   <h6>                           <table>                               <tr><td width='100%'></td><td</td><td class='w3-center'>"
                        + getResources().getString(R.string.sincerely)
                        + "</td></tr>                               <tr><td width='87%'></td>" + signatureTd + "</tr>" + signNameRow
                        + "                           </table>                        </h6>                        </div>                    </div>                </div>                <img class='bottom-img w3-right t5-background-color' src='w3images/bottom.png'>            </div>        </div>";
                // Letter for template 8, tinted with textColorHex like templates 5 to 7.
                coverLetter8 = "<div class='w3-row cover-letter-full'>            <img style='background-color:#" + textColorHex
                        + ";' class='top-img t8-background-color' src='w3images/top.png'>            <div class='w3-row w3-container w3-cover-letter'>                <div class='w3-col w3-container w3-cover-letter-from'>                    <h2 class='w3-upper-case t8-profile-name margin-0'>"
                        + personName + "</h2>                    <h4 class='w3-upper-case t8-profile-role margin-0'>" + designation
                        + "</h4>                    <h6><span>" + phoneNumber + " | </span><span>" + emailAddress + "</span><br><span>"
                        + addressText.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "")
                        + "</span></h6>                </div>                <div class='w3-col w3-container w3-cover-letter-to'>"
                        + address
                        + "                </div>                <div class='w3-col w3-container w3-cover-letter-date'>                    <h6 class='w3-upper-case margin-0'>"
                        + date
                        + "</h6>                </div>                <div class='w3-col w3-container w3-cover-letter-content'>"
                        + body
                        + "                    <div class='w3-row'>                        <h6>                           <table>                               <tr><td width='100%'></td><td</td><td class='w3-center'>"
                        + getResources().getString(R.string.sincerely)
                        + "</td></tr>                               <tr><td width='87%'></td>" + signatureTd + "</tr>" + signNameRow
                        + "                           </table>                        </h6>                    </div>                </div>            </div>            <img style='background-color:#"
                        + textColorHex
                        + ";' class='bottom-img w3-right t8-background-color' src='w3images/bottom.png'>        </div>";
                // Letter for template 9, also without inline color, so it keeps the stylesheet
                // colors after a color change.
                coverLetter9 = "<div class='w3-row cover-letter-full'>                <img class='top-img t9-background-color' src='w3images/top.png'>                <div class='w3-row w3-container w3-cover-letter'>                    <div class='w3-col w3-container w3-cover-letter-from'>                        <h2 class='w3-upper-case t9-profile-name margin-0'>"
                        + personName + "</h2>                        <h4 class='w3-upper-case t9-profile-role margin-0'>" + designation
                        + "</h4>                        <h6><span>" + phoneNumber + " | </span><span>" + emailAddress + "</span><br><span>"
                        + addressText.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "")
                        + "</span></h6>                    </div>                    <div class='w3-col w3-container w3-cover-letter-to'>"
                        + address
                        + "                    </div>                    <div class='w3-col w3-container w3-cover-letter-date'>                        <h6 class='w3-upper-case margin-0'>"
                        + date
                        + "</h6>                    </div>                    <div class='w3-col w3-container w3-cover-letter-content'>"
                        + body
                        + "                        <div class='w3-row'>                            <h6>                           <table>                               <tr><td width='100%'></td><td</td><td class='w3-center'>"
                        + getResources().getString(R.string.sincerely)
                        + "</td></tr>                               <tr><td width='87%'></td>" + signatureTd + "</tr>" + signNameRow
                        + "                           </table>                            </h6>                        </div>                    </div>                </div>                <img class='bottom-img w3-right t9-background-color' src='w3images/bottom.png'>        </div>";
            } else {
                // cover_check off: all six letters are cleared so no template shows a letter page.
                coverLetter5 = "";
                coverLetter6 = "";
                coverLetter2 = "";
                coverLetter8 = "";
                coverLetter9 = "";
                coverLetter7 = "";
            }
        }

        // Only the first objective_table row is read; it supplies the objective, the declaration
        // and the date and place shown in every footer.
        Cursor objectiveCursor = database.rawQuery("select * from objective_table where profile_id=? and lang=?", profileArgs);
        if (objectiveCursor.getCount() > 0) {
            objectiveCursor.moveToFirst();
            String objective = objectiveCursor.getString(objectiveCursor.getColumnIndex("objective"));
            String declaration = objectiveCursor.getString(objectiveCursor.getColumnIndex("declaration"));
            // dateText and placeText are read even when objective and declaration are empty, so
            // the footer can still show them.
            dateText = objectiveCursor.getString(objectiveCursor.getColumnIndex("date"));
            placeText = objectiveCursor.getString(objectiveCursor.getColumnIndex("place"));
            // An empty objective leaves all nine objective blocks as "", hiding the section in
            // every template.
            if (!objective.equals("")) {
                // Style 4 sets the title in a left quarter followed by " -" and the text in a
                // bordered right part.
                objectiveBlock4 = "<div class='w3-no-break w3-row w3-container'><h6 style='color:#" + textColorHex
                        + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>"
                        + getResources().getString(R.string.objective_title)
                        + " -</h6><div style='border-color:#" + textColorHex
                        + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'><p>" + objective
                        + "</p></div></div>";
                // Style 1 colors its heading icon with accentColorHex; style 2 below uses
                // textColorHex for the heading band and accentColorHex for the icon circle.
                objectiveBlock1 = "     <div class='w3-no-break w3-container w3-white'>         <h2 class='w3-text-black w3-capitalize'><i style='color:#"
                        + accentColorHex + ";' class='fa fa-grav fa-fw w3-margin-right w3-xlarge w3-text-templete_color_1'></i>"
                        + getResources().getString(R.string.objective_title)
                        + "</h2>         <div class='w3-container'>             <p class='w3-indent'>" + objective
                        + "</p>         </div>         <hr>     </div>";
                objectiveBlock2 = "<div class='w3-no-break w3-container'>    <h2 style='background-color:#" + textColorHex
                        + ";' class='w3-block_background w3-margin-top-large w3-capitalize'><i style='box-shadow:0px 0px 0px 15px #"
                        + accentColorHex + "; background-color:#" + accentColorHex
                        + ";' class='fa fa-grav w3-xxlarge w3-circle w3-color-shadow'></i>"
                        + getResources().getString(R.string.objective_title)
                        + "</h2>    <div class='w3-container w3-margin-top-large'>        <p class='w3-indent'>"
                        + objective + "</p>    </div></div>";
                // Style 3 shows the heading in textColorHex with a bottom border in the same
                // color.
                objectiveBlock3 = " <div style='border-color:#" + textColorHex
                        + ";' class='w3-no-break w3-row w3-container t3-border-bottom'>  <h4 style='color:#" + textColorHex
                        + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>"
                        + getResources().getString(R.string.objective_title)
                        + "</h4>  <div class='w3-threequarter t3-right w3-container'>    <p>" + objective
                        + "</p>  </div></div>";
                objectiveBlock5 = "<div class='w3-no-break w3-row w3-container'>         <h6 class='w3-quarter t5-left w3-upper-case'>"
                        + getResources().getString(R.string.objective_title)
                        + "</h6>         <div class='w3-threequarter w3-container t5-right'>             <p>" + objective
                        + "</p>         </div>     </div>";
                // Style 6 centers the objective as a band of its own rather than the
                // title-and-content row used for its other sections.
                objectiveBlock6 = "<div class='t6-obgective w3-padding-12 w3-row w3-container'>         <h6 class='t6-left w3-center w3-upper-case w3-margin-bottom-0'>"
                        + getResources().getString(R.string.objective_title)
                        + "</h6>         <p class='w3-center  w3-margin-top-0'>" + objective + "</p>     </div>";
                // Styles 7, 8 and 9 place the title in a full-width band above the text; only the
                // coloring differs.
                objectiveBlock7 = "<div class='w3-padding-12 w3-row'>         <h6 style='background-color:#" + textColorHex
                        + ";' class='t7-block_background w3-padding-tinysmall w3-margin-top-small w3-upper-case'>"
                        + getResources().getString(R.string.objective_title)
                        + "</h6>         <div class='w3-container list'>             <p>" + objective
                        + "</p>         </div>     </div>";
                objectiveBlock8 = "<div class='w3-row w3-border-bottom'>         <h6 style='color:#" + textColorHex
                        + ";' class='t8-block_background w3-padding-tinysmall w3-margin-top-small w3-upper-case'>"
                        + getResources().getString(R.string.objective_title)
                        + "</h6>         <div class='w3-container list'>             <p>" + objective
                        + "</p>         </div>     </div>";
                objectiveBlock9 = "<div class='w3-padding-12 w3-row'>         <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #"
                        + textColorHex + "!important;border-top: 1px solid #" + textColorHex
                        + "!important;' class='t9-block_background w3-padding-tinysmall w3-margin-top-small w3-upper-case'>"
                        + getResources().getString(R.string.objective_title)
                        + "</h6>         <div class='w3-container list'>             <p>" + objective
                        + "</p>         </div>     </div>";
            }
            // Same rule as the objective: an empty declaration hides the declaration blocks, while
            // the footer still shows date and place.
            if (!declaration.equals("")) {
                declarationBlock4 = "    <div class='w3-no-break w3-row w3-container'>       <h6 style='color:#" + textColorHex
                        + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>"
                        + getResources().getString(R.string.declaration)
                        + " -</h6>       <div class='w3-threequarter t4-right w3-container'>       <h6>" + declaration
                        + "</h6>       <br>     </div> ";
                // Styles 1 to 3 return only a heading and content; templates 1, 2 and 3 wrap them
                // in their own closing containers.
                declarationBlock1 = "  <h2 class='w3-text-black w3-capitalize'><i style='color:#" + accentColorHex
                        + ";' class='fa fa-pencil fa-fw w3-margin-right w3-xlarge w3-text-templete_color_1'></i>"
                        + getResources().getString(R.string.declaration)
                        + "</h2>  <div class='w3-container'>      <p class='w3-indent'>" + declaration + "</p>  </div>";
                declarationBlock2 = "<h2 class='w3-block_background w3-margin-top-large w3-capitalize'><i class='fa fa-pencil w3-xxlarge w3-circle w3-color-shadow'></i>"
                        + getResources().getString(R.string.declaration)
                        + "</h2>    <h5 class='w3-margin-top-10'>" + declaration + "</h5>";
                declarationBlock3 = "<h4 style='color:#" + textColorHex + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>"
                        + getResources().getString(R.string.declaration)
                        + "</h4>  <div class='w3-threequarter t3-right w3-container'>    <h6>" + declaration
                        + "</h6>    <br>  </div>";
                // Styles 5 to 9 carry their own outer row, so their builders place them without
                // extra wrapping.
                declarationBlock5 = "<div class='w3-no-break w3-row w3-container'>      <h6 class='w3-quarter t5-left w3-upper-case '>"
                        + getResources().getString(R.string.declaration)
                        + "</h6>      <div class='w3-threequarter w3-container t5-right  bord-btm'>          <h6>"
                        + declaration + "</h6>          <br>      </div>  </div>";
                declarationBlock6 = "<div class='w3-no-break w3-row w3-border-bottom w3-container'>      <h6 class='w3-quarter t6-left w3-upper-case'>"
                        + getResources().getString(R.string.declaration)
                        + "</h6>      <div class='w3-threequarter w3-container'>          <h6>" + declaration
                        + "</h6>          <br>      </div>  </div>";
                declarationBlock7 = "<div class='w3-no-break w3-row'>      <h6 style='background-color:#" + textColorHex
                        + ";' class='t7-block_background w3-padding-tinysmall w3-upper-case'>"
                        + getResources().getString(R.string.declaration)
                        + "</h6>      <div class='w3-container'>          <h6>" + declaration + "</h6>      </div>  </div>";
                declarationBlock8 = "<div class='w3-no-break w3-row w3-border-bottom'>      <h6 style='color:#" + textColorHex
                        + ";' class='t8-block_background w3-padding-tinysmall w3-upper-case'>"
                        + getResources().getString(R.string.declaration)
                        + "</h6>      <div class='w3-container'>          <h6>" + declaration + "</h6>      </div>  </div>";
                declarationBlock9 = "<div class='w3-no-break w3-row'>      <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #" + textColorHex
                        + "!important;border-top: 1px solid #" + textColorHex
                        + "!important;' class='t9-block_background w3-padding-tinysmall w3-upper-case'>"
                        + getResources().getString(R.string.declaration)
                        + "</h6>      <div class='w3-container'>          <h6>" + declaration + "</h6>      </div>  </div>";
            }
        }

        // Work entries come in table order; each entry feeds three strings at once: workRows for
        // the row styles, workItems1 for template 1 and workItems2 for template 2.
        Cursor workCursor = database.rawQuery("select * from work_table where profile_id=? and lang=?", profileArgs);
        if (workCursor.getCount() > 0) {
            workCursor.moveToFirst();
            // Titles are looked up once per section, the same way in every list section below.
            Cursor titleCursor = database.rawQuery("Select work_title from title_table where profile_id=? and lang=?", profileArgs);
            titleCursor.moveToFirst();
            String title;
            // The assignment inside the condition runs only when a title row exists, by
            // short-circuit evaluation. No row or a null title gives "", and a stored title such
            // as "Experience" is kept.
            if (titleCursor.getCount() <= 0 || (title = titleCursor.getString(titleCursor.getColumnIndex("work_title"))) == null) {
                title = "";
            }
            titleCursor.close();
            String workItems1 = "";
            String workItems2 = "";
            int i = 0;
            // i counts processed rows while moveToNext advances the cursor, so both have to move
            // together at the end of each pass.
            while (i < workCursor.getCount()) {
                // work_id links the entry to its extra fields in extra_table.
                int workId = workCursor.getInt(workCursor.getColumnIndex("work_id"));
                String joinDate = workCursor.getString(workCursor.getColumnIndex("date_of_join"));
                String endDate = workCursor.getString(workCursor.getColumnIndex("end_date"));
                String jobDesignation = workCursor.getString(workCursor.getColumnIndex("designation"));
                String organization = workCursor.getString(workCursor.getColumnIndex("organization"));
                // The role is trimmed only for the emptiness test; a role made only of spaces
                // produces no role line.
                if (!workCursor.getString(workCursor.getColumnIndex("role")).trim().equals("")) {
                    roleRow = " <p class='w3-margin-top-0'><b>"
                            + getResources().getString(R.string.wrk_role) + " : </b>"
                            + workCursor.getString(workCursor.getColumnIndex("role")) + "</p>";
                }
                // Overwritten for each entry, so after the loop designation holds the last row's
                // value, the same value the earlier moveToLast query gave.
                designation = jobDesignation;
                // Extra fields belong to one entry through table_id equal to work_id, so each
                // entry carries only its own extras.
                Cursor extraCursor = database.rawQuery("Select * from extra_table where profile_id=? and table_name='work_table' and table_id=? and lang=?",
                        new String[]{profileId, String.valueOf(workId), appLanguage});
                extraCursor.moveToFirst();
                String extraRows;
                if (extraCursor.getCount() > 0) {
                    extraRows = "";
                    for (int j = 0; j < extraCursor.getCount(); j++) {
                        // Every extra line has a zero top margin so it sits right under the
                        // designation and role lines.
                        extraRows = extraRows + "<p class='w3-margin-top-0'><b>" + extraCursor.getString(extraCursor.getColumnIndex("title"))
                                + " : </b>" + extraCursor.getString(extraCursor.getColumnIndex("value")) + "</p>";
                        extraCursor.moveToNext();
                    }
                } else {
                    extraRows = "";
                }
                extraCursor.close();
                String endDateTag;
                // An end date containing "Still" is shown as a colored tag: endDateTag uses
                // textColorHex for workRows, and endDate itself is rewritten with accentColorHex
                // for the two item strings. Any other end date stays plain text in all three.
                if (endDate.contains("Still")) {
                    endDateTag = "<span style='background-color:#" + textColorHex + ";' class='w3-tag t3-block_background w3-round'>"
                            + endDate + "</span>";
                    endDate = "<span style='background-color:#" + accentColorHex + ";' class='w3-tag w3-templete_color_1 w3-round'>"
                            + endDate + "</span>";
                } else {
                    endDateTag = endDate;
                }
                // Row-style entry: organization with the date range floated right, then
                // designation, optional role and extras.
                workRows = workRows + "<h6 class='w3-margin-bottom-0'><b>" + organization + "</b><span class=w3-right>" + joinDate + " - "
                        + endDateTag + "</span></h6><p class='w3-margin-top-0'><b>"
                        + getResources().getString(R.string.designation_in) + " : </b>"
                        + jobDesignation + "</p>" + roleRow + extraRows;
                // Template 1 entry: organization, date range in accentColorHex with a calendar
                // icon, details, then a horizontal rule.
                workItems1 = workItems1 + "<div class='w3-container'>    <h5><b>" + organization + "</b></h5>    <h6 style='color:#" + accentColorHex
                        + ";' class='w3-text-templete_color_1'><i class='fa fa-calendar fa-fw w3-margin-right'></i>"
                        + joinDate + " - " + endDate + "</h6><p class='w3-margin-top-0'><b>"
                        + getResources().getString(R.string.designation_in) + " : </b>"
                        + jobDesignation + "</p>" + roleRow + extraRows + "</div><hr>";
                // Template 2 entry: same details with extra top margin instead of a rule.
                workItems2 = workItems2 + "    <div class='w3-container w3-margin-top-large'>    <h5 class=' w3-margin-bottom-0'><b>"
                        + organization + "</b></h5>    <h6 style='color:#" + accentColorHex
                        + ";' class='w3-text-templete_color_1'><i class='fa fa-calendar fa-fw w3-margin-right'></i>"
                        + joinDate + " - " + endDate + "</h6><p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                        + getResources().getString(R.string.designation_in) + " : </b>"
                        + jobDesignation + "</p>" + roleRow + extraRows + "</div>";
                workCursor.moveToNext();
                i++;
                // Clearing here is what keeps roleRow from leaking into the next entry.
                roleRow = "";
            }
            // The section heading ends in " -" in style 4 only; the other styles show the title
            // alone.
            workBlock4 = "<div class='w3-no-break w3-row w3-container'><h6 style='color:#" + textColorHex
                    + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>" + title
                    + " -</h6><div style='border-color:#" + textColorHex
                    + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'>" + workRows + "</div></div>";
            // Style 1 wraps the work cards under a suitcase icon colored with accentColorHex.
            workBlock1 = "<div class='w3-no-break w3-container w3-white w3-margin-bottom'>          <h2 class='w3-text-black w3-capitalize'><i style='color:#"
                    + accentColorHex + ";' class='fa fa-suitcase fa-fw w3-margin-right w3-xlarge w3-text-templete_color_1'></i>"
                    + title + "</h2>" + workItems1 + "</div>";
            // Style 2 puts the title in a textColorHex band with an accent-colored icon circle.
            workBlock2 = "<div class='w3-no-break w3-container'>    <h2 style='background-color:#" + textColorHex
                    + ";' class='w3-block_background w3-margin-top-large w3-capitalize'><i style='box-shadow:0px 0px 0px 15px #"
                    + accentColorHex + "; background-color:#" + accentColorHex
                    + ";' class='fa fa-suitcase w3-xxlarge w3-circle w3-color-shadow'></i>" + title + "</h2>" + workItems2
                    + "</div>";
            // Styles 3 to 9 all wrap the same workRows text; only the heading layout and coloring
            // differ.
            workBlock3 = "<div style='border-color:#" + textColorHex
                    + ";' class='w3-no-break w3-row w3-container t3-border-bottom'>  <h4 style='color:#" + textColorHex
                    + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>" + title
                    + "</h4>  <div class='w3-threequarter t3-right w3-container'>" + workRows + "  </div></div>";
            workBlock5 = "<div class='w3-no-break w3-row w3-container'>          <h6 class='w3-quarter t5-left w3-upper-case'>"
                    + title + "</h6>          <div class='w3-threequarter w3-container t5-right'>" + workRows
                    + "          </div>      </div>";
            workBlock6 = "<div class='w3-no-break w3-row w3-border-bottom w3-container'>          <h6 class='w3-quarter t6-left w3-upper-case'>"
                    + title + "</h6>          <div class='w3-threequarter w3-container'>" + workRows
                    + "          </div>      </div>";
            workBlock7 = "<div class='w3-no-break w3-row'>          <h6 style='background-color:#" + textColorHex
                    + ";' class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>          <div class='w3-container list'>" + workRows + "          </div>      </div>";
            workBlock8 = "<div class='w3-no-break w3-row w3-border-bottom'>          <h6 style='color:#" + textColorHex
                    + ";' class='t8-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>          <div class='w3-container list'>" + workRows + "          </div>      </div>";
            workBlock9 = "<div class='w3-no-break w3-row'>          <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #" + textColorHex
                    + "!important;border-top: 1px solid #" + textColorHex
                    + "!important;' class='t9-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>          <div class='w3-container list'>" + workRows + "          </div>      </div>";
        } else {
            // No work rows: designation is set to "Fresher", the same value the earlier query
            // gives in that case.
            designation = "Fresher";
        }
        // The work cursor and every nested cursor opened in the loop are closed before the next
        // section starts.
        workCursor.close();

        // Projects follow the same three-string pattern as work, with duration, team size, role,
        // description, company and extras.
        Cursor projectCursor = database.rawQuery("select * from project_table where profile_id=? and lang=?", profileArgs);
        if (projectCursor.getCount() > 0) {
            projectCursor.moveToFirst();
            Cursor titleCursor = database.rawQuery("Select project_title from title_table where profile_id=? and lang=?", profileArgs);
            titleCursor.moveToFirst();
            String title;
            if (titleCursor.getCount() <= 0 || (title = titleCursor.getString(titleCursor.getColumnIndex("project_title"))) == null) {
                title = "";
            }
            titleCursor.close();
            String projectItems1 = "";
            String projectItems2 = "";
            for (int i = 0; i < projectCursor.getCount(); i++) {
                // project_id links each project to its own extra fields.
                int projectId = projectCursor.getInt(projectCursor.getColumnIndex("project_id"));
                String projectName = projectCursor.getString(projectCursor.getColumnIndex("title"));
                String description = projectCursor.getString(projectCursor.getColumnIndex("discription"));
                String duration = projectCursor.getString(projectCursor.getColumnIndex("duration"));
                String role = projectCursor.getString(projectCursor.getColumnIndex("role"));
                String teamSize = projectCursor.getString(projectCursor.getColumnIndex("team_size"));
                String teamSizeText;
                // A blank team size drops the whole team size part. A value already containing
                // "member" is printed as is; otherwise the localized members word is appended, so
                // "4" becomes "4 " followed by that word.
                if (!teamSize.trim().equals("")) {
                    if (teamSize.contains("member")) {
                        teamSizeText = " / <b>" + getResources().getString(R.string.team_size)
                                + " : </b> " + teamSize;
                    } else {
                        teamSizeText = " / <b>" + getResources().getString(R.string.team_size)
                                + " : </b> " + teamSize + " "
                                + getResources().getString(R.string.members);
                    }
                } else {
                    teamSizeText = "";
                }
                // Extras are matched on table_name 'project_table' and the project's id, so
                // entries never share extras.
                Cursor extraCursor = database.rawQuery("Select * from extra_table where profile_id=? and table_name='project_table' and table_id=? and lang=?",
                        new String[]{profileId, String.valueOf(projectId), appLanguage});
                extraCursor.moveToFirst();
                String extraRows;
                String companyRow;
                // Extra lines get margin-bottom-0 except the last of two or more, which keeps its
                // bottom margin to space the entry. With three extras, rows 0 and 1 get
                // margin-bottom-0 and row 2 keeps the margin; a single extra takes the first
                // branch and also gets margin-bottom-0.
                if (extraCursor.getCount() > 0) {
                    extraRows = "";
                    for (int j = 0; j < extraCursor.getCount(); j++) {
                        // Row 0 sets the string rather than appending, which matches appending
                        // here because extraRows was just set to "".
                        if (j == 0) {
                            extraRows = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                                    + extraCursor.getString(extraCursor.getColumnIndex("title")) + " : </b> "
                                    + extraCursor.getString(extraCursor.getColumnIndex("value")) + "</p>";
                        } else {
                            String extraTitle;
                            String extraValue;
                            StringBuilder builder;
                            String paragraphOpen;
                            // Both branches read the same title and value; only the opening
                            // paragraph tag differs.
                            if (j == extraCursor.getCount() - 1) {
                                extraTitle = extraCursor.getString(extraCursor.getColumnIndex("title"));
                                extraValue = extraCursor.getString(extraCursor.getColumnIndex("value"));
                                builder = new StringBuilder();
                                builder.append(extraRows);
                                paragraphOpen = "<p class='w3-margin-top-0'><b>";
                            } else {
                                extraTitle = extraCursor.getString(extraCursor.getColumnIndex("title"));
                                extraValue = extraCursor.getString(extraCursor.getColumnIndex("value"));
                                builder = new StringBuilder();
                                builder.append(extraRows);
                                paragraphOpen = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>";
                            }
                            extraRows = builder.append(paragraphOpen).append(extraTitle).append(" : </b> ").append(extraValue).append("</p>")
                                    .toString();
                        }
                        extraCursor.moveToNext();
                    }
                    // With extras following, the company line drops its bottom margin; without
                    // extras it is the last line and keeps its margin.
                    if (projectCursor.getString(projectCursor.getColumnIndex("company")).trim().equals("")) {
                        companyRow = "";
                    } else {
                        companyRow = "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                                + getResources().getString(R.string.company) + " : </b>"
                                + projectCursor.getString(projectCursor.getColumnIndex("company")) + "</p>";
                    }
                } else if (projectCursor.getString(projectCursor.getColumnIndex("company")).trim().equals("")) {
                    companyRow = "";
                    extraRows = "";
                } else {
                    companyRow = "<p class='w3-margin-top-0'><b>"
                            + getResources().getString(R.string.company) + " : </b>"
                            + projectCursor.getString(projectCursor.getColumnIndex("company")) + "</p>";
                    extraRows = "";
                }
                extraCursor.close();
                // Row-style entry; team size sits between duration and role on the line colored by
                // textColorHex.
                projectRows = projectRows + " <h6 class='w3-margin-bottom-0'><b>" + projectName + "</b></h6>      <p style='color:#" + textColorHex
                        + ";' class='t3-headeing-color w3-margin-top-0 w3-margin-bottom-0'><i class='fa fa-clock-o fa-fw w3-margin-right'></i><b>"
                        + getResources().getString(R.string.duration) + " : </b> " + duration
                        + teamSizeText + " / <b>" + getResources().getString(R.string.wrk_role)
                        + " : </b>" + role + "</p>      <p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                        + getResources().getString(R.string.discription) + " : </b>"
                        + description + "</p>" + companyRow + extraRows;
                // Template 1 entry with the duration line in accentColorHex, followed by a
                // horizontal rule.
                projectItems1 = projectItems1 + "    <div class='w3-container'>        <h5><b>" + projectName
                        + "</b></h5>        <h6 style='color:#" + accentColorHex
                        + ";' class='w3-text-templete_color_1'><i class='fa fa-clock-o fa-fw w3-margin-right'></i><b>"
                        + getResources().getString(R.string.duration) + " : </b>" + duration
                        + teamSizeText + "/ <b>" + getResources().getString(R.string.wrk_role)
                        + " : </b>" + role + "</h6>        <p class='w3-margin-top-0'><b>"
                        + getResources().getString(R.string.discription) + " : </b>"
                        + description + "</p>" + companyRow + extraRows + "    </div>    <hr>";
                // Template 2 entry with extra top margin and no rule.
                projectItems2 = projectItems2 + "    <div class='w3-container w3-margin-top-large'>        <h5 class=' w3-margin-bottom-0'><b>"
                        + projectName + "</b></h5>        <h6 style='color:#" + accentColorHex
                        + ";' class='w3-text-templete_color_1'><i class='fa fa-clock-o fa-fw w3-margin-right'></i><b>"
                        + getResources().getString(R.string.duration) + " : </b>" + duration
                        + teamSizeText + " / <b>" + getResources().getString(R.string.wrk_role)
                        + " : </b>" + role + "</h6>        <p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                        + getResources().getString(R.string.discription) + " : </b>"
                        + description + "</p>" + companyRow + extraRows + "    </div>";
                projectCursor.moveToNext();
            }
            // Project blocks as for work: styles 1 and 2 from the item strings, the rest from
            // projectRows.
            projectBlock4 = "    <div class='w3-no-break w3-row w3-container'>     <h6 style='color:#" + textColorHex
                    + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>" + title
                    + " -</h6>     <div  style='border-color:#" + textColorHex
                    + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'>" + projectRows + "</div>    </div>";
            projectBlock1 = "<div class='w3-no-break w3-container w3-white w3-margin-bottom'>    <h2 class='w3-text-black w3-capitalize'><i style='color:#"
                    + accentColorHex
                    + ";' class='fa fa-window-maximize fa-fw w3-margin-right w3-xlarge w3-text-templete_color_1'></i>"
                    + title + "</h2>" + projectItems1 + "</div>";
            projectBlock2 = "<div class='w3-no-break w3-container'>    <h2 style='background-color:#" + textColorHex
                    + ";' class='w3-block_background w3-margin-top-large w3-capitalize'><i style='box-shadow:0px 0px 0px 15px #"
                    + accentColorHex + "; background-color:#" + accentColorHex
                    + ";' class='fa fa-window-maximize w3-xxlarge w3-circle w3-color-shadow'></i>" + title + "</h2>"
                    + projectItems2 + "</div>";
            // Styles 3, 5 and 6 add a 10 margin-top class so projects stand apart from the work
            // section above them.
            projectBlock3 = "<div style='border-color:#" + textColorHex
                    + ";' class='w3-no-break w3-row w3-container t3-border-bottom w3-margin-top-10'>  <h4 style='color:#"
                    + textColorHex + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>" + title
                    + "</h4>  <div class='w3-threequarter t3-right w3-container'>" + projectRows + "  </div></div>";
            projectBlock5 = "<div class='w3-no-break w3-row w3-container w3-margin-top-10'>       <h6 class='w3-quarter t5-left w3-upper-case'>"
                    + title + "</h6>       <div class='w3-threequarter w3-container t5-right'>" + projectRows
                    + "       </div>   </div>";
            projectBlock6 = "<div class='w3-no-break w3-row w3-border-bottom w3-container w3-margin-top-10'>       <h6 class='w3-quarter t6-left w3-upper-case'>"
                    + title + "</h6>       <div class='w3-threequarter w3-container'>" + projectRows + "       </div>   </div>";
            projectBlock7 = "<div class='w3-no-break w3-row'>       <h6 style='background-color:#" + textColorHex
                    + ";' class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>       <div class='w3-container list'>" + projectRows + "       </div>   </div>";
            projectBlock8 = "<div class='w3-no-break w3-row w3-border-bottom'>       <h6 style='color:#" + textColorHex
                    + ";' class='t8-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>       <div class='w3-container list'>" + projectRows + "       </div>   </div>";
            projectBlock9 = "<div class='w3-no-break w3-row'>    <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #" + textColorHex
                    + "!important;border-top: 1px solid #" + textColorHex
                    + "!important;' class='t9-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>    <div class='w3-container list'>" + projectRows
                    + "                    </div>                </div>";
        }
        projectCursor.close();

        // Academic entries: course with percentage, institute with year of passing, then extras
        // keyed by academic_id.
        Cursor academicCursor = database.rawQuery("select * from academic_table where profile_id=? and lang=?", profileArgs);
        if (academicCursor.getCount() > 0) {
            academicCursor.moveToFirst();
            Cursor titleCursor = database.rawQuery("Select academic_title from title_table where profile_id=? and lang=?", profileArgs);
            titleCursor.moveToFirst();
            String title;
            if (titleCursor.getCount() <= 0
                    || (title = titleCursor.getString(titleCursor.getColumnIndex("academic_title"))) == null) {
                title = "";
            }
            titleCursor.close();
            String academicItems1 = "";
            String academicItems2 = "";
            for (int i = 0; i < academicCursor.getCount(); i++) {
                // academic_id links the entry to its extra fields.
                int academicId = academicCursor.getInt(academicCursor.getColumnIndex("academic_id"));
                String course = academicCursor.getString(academicCursor.getColumnIndex("course"));
                String institute = academicCursor.getString(academicCursor.getColumnIndex("institute"));
                String percentage = academicCursor.getString(academicCursor.getColumnIndex("percentage"));
                String yop = academicCursor.getString(academicCursor.getColumnIndex("yop"));
                Cursor extraCursor = database.rawQuery("Select * from extra_table where profile_id=? and table_name='academic_table' and table_id=? and lang=?",
                        new String[]{profileId, String.valueOf(academicId), appLanguage});
                extraCursor.moveToFirst();
                String extraRows;
                if (extraCursor.getCount() > 0) {
                    extraRows = "";
                    for (int j = 0; j < extraCursor.getCount(); j++) {
                        String extraValue;
                        StringBuilder builder;
                        // Checking the last row first changes the single-extra case compared with
                        // projects: with one extra, row 0 is also the last, so it keeps its bottom
                        // margin. With three extras, rows 0 and 1 lose it and row 2 keeps it.
                        if (j == extraCursor.getCount() - 1) {
                            String extraTitle = extraCursor.getString(extraCursor.getColumnIndex("title"));
                            extraValue = extraCursor.getString(extraCursor.getColumnIndex("value"));
                            builder = new StringBuilder();
                            builder.append(extraRows);
                            builder.append("<p class='w3-margin-top-0'><b>");
                            builder.append(extraTitle);
                            extraRows = builder.append(" : </b>").append(extraValue).append("</p>").toString();
                        } else if (j != 0) {
                            // Middle rows lose both margins so consecutive extras stack tightly.
                            extraRows = extraRows + "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                                    + extraCursor.getString(extraCursor.getColumnIndex("title")) + " : </b>"
                                    + extraCursor.getString(extraCursor.getColumnIndex("value")) + "</p>";
                        } else {
                            String extraTitle = extraCursor.getString(extraCursor.getColumnIndex("title"));
                            extraValue = extraCursor.getString(extraCursor.getColumnIndex("value"));
                            builder = new StringBuilder();
                            builder.append("<p class='w3-margin-top-0 w3-margin-bottom-0'><b>");
                            builder.append(extraTitle);
                            extraRows = builder.append(" : </b>").append(extraValue).append("</p>").toString();
                        }
                        extraCursor.moveToNext();
                    }
                } else {
                    extraRows = "";
                }
                extraCursor.close();
                // Percentage and year are floated right on the course and institute lines.
                academicRows = academicRows + "      <h6 class='w3-margin-bottom-0'><b>" + course + " <span class='w3-right'>" + percentage
                        + "</span></b></h6>      <p class='w3-margin-top-0 w3-margin-bottom-0'>" + institute
                        + "<span class='w3-right w3-margin-top-0 w3-margin-bottom-0'>" + yop + "</span></p>" + extraRows;
                // Template 1 entry, ended by a horizontal rule like the other template 1 cards.
                academicItems1 = academicItems1 + "    <div class='w3-container'>    <h5 class='w3-margin-bottom-0'><b>" + course
                        + "<span class='w3-right'>" + percentage + "</span></b> </h5>    <p class='w3-margin-bottom-0'>"
                        + institute + "<span class='w3-right'>" + yop + "</span></p>" + extraRows + "</div><hr>";
                academicItems2 = academicItems2 + "    <div class='w3-container w3-margin-top-large'>        <h5  class=' w3-margin-bottom-0'><b>"
                        + course + " <span class='w3-right'>" + percentage
                        + "</b></span></h5>        <p class='w3-margin-top-0 w3-margin-bottom-0'>" + institute
                        + "<span class='w3-right'>" + yop + "</span></p>" + extraRows + "    </div>";
                academicCursor.moveToNext();
            }
            // Academic blocks follow the same split: item strings for styles 1 and 2, academicRows
            // for the rest.
            academicBlock4 = "    <div class='w3-no-break w3-row w3-container'>     <h6 style='color:#" + textColorHex
                    + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>" + title
                    + " -</h6>     <div  style='border-color:#" + textColorHex
                    + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'>" + academicRows + "</div>    </div>";
            academicBlock1 = "<div class='w3-no-break w3-container w3-white w3-margin-bottom'>    <h2 class='w3-text-black w3-capitalize'><i style='color:#"
                    + accentColorHex + ";' class='fa fa-book fa-fw w3-margin-right w3-xlarge w3-text-templete_color_1'></i>" + title
                    + "</h2>" + academicItems1 + "</div>";
            academicBlock2 = "<div class='w3-no-break w3-container'>    <h2 style='background-color:#" + textColorHex
                    + ";' class='w3-block_background w3-margin-top-large w3-capitalize'><i style='box-shadow:0px 0px 0px 15px #"
                    + accentColorHex + "; background-color:#" + accentColorHex + ";' class='fa fa-book w3-xxlarge w3-circle w3-color-shadow'></i>"
                    + title + "</h2>" + academicItems2 + "</div>";
            academicBlock3 = "<div style='border-color:#" + textColorHex
                    + ";' class='w3-no-break w3-row w3-container t3-border-bottom'>  <h4 style='color:#" + textColorHex
                    + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>" + title
                    + "</h4>  <div class='w3-threequarter t3-right w3-container'>" + academicRows + " </div > </div>";
            academicBlock5 = "<div class='w3-no-break w3-row w3-container'>         <h6 class='w3-quarter t5-left w3-upper-case'>"
                    + title + "</h6>         <div class='w3-threequarter w3-container t5-right'>" + academicRows
                    + "         </div>     </div>";
            academicBlock6 = "<div class='w3-no-break w3-row w3-border-bottom w3-container'>         <h6 class='w3-quarter t6-left w3-upper-case'>"
                    + title + "</h6>         <div class='w3-threequarter w3-container'>" + academicRows
                    + "                </div>     </div>";
            academicBlock7 = "<div class='w3-no-break w3-row'>         <h6 style='background-color:#" + textColorHex
                    + ";' class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>         <div class='w3-container list'>" + academicRows + "         </div>     </div>";
            academicBlock8 = "<div class='w3-no-break w3-row w3-border-bottom'>         <h6 style='color:#" + textColorHex
                    + ";' class='t8-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>         <div class='w3-container list'>" + academicRows + "         </div>     </div>";
            academicBlock9 = "<div class='w3-no-break w3-row'>         <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #" + textColorHex
                    + "!important;border-top: 1px solid #" + textColorHex
                    + "!important;' class='t9-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>         <div class='w3-container list'>" + academicRows + "         </div>     </div>";
        }
        academicCursor.close();

        // Skills have no extras; each skill becomes an <h6> line for the row styles and an <li>
        // for styles 1 and 2.
        Cursor skillCursor = database.rawQuery("select * from skill_table where profile_id=? and lang=?", profileArgs);
        if (skillCursor.getCount() > 0) {
            skillCursor.moveToFirst();
            Cursor titleCursor = database.rawQuery("Select skill_title from title_table where profile_id=? and lang=?", profileArgs);
            titleCursor.moveToFirst();
            String title;
            if (titleCursor.getCount() <= 0 || (title = titleCursor.getString(titleCursor.getColumnIndex("skill_title"))) == null) {
                title = "";
            }
            titleCursor.close();
            String skillItems = "";
            for (int i = 0; i < skillCursor.getCount(); i++) {
                String skill = skillCursor.getString(skillCursor.getColumnIndex("skill"));
                // Both strings grow in the same pass, so the two forms always list skills in the
                // same order.
                skillRows = skillRows + "<h6>" + skill + "</h6>";
                skillItems = skillItems + "<li>" + skill + "</li>";
                skillCursor.moveToNext();
            }
            // Style 1 renders the list without bullets in template 1's side column, colored by
            // textColorHex.
            skillBlock1 = " <div class='w3-no-break'>     <p style='color:#" + textColorHex
                    + ";' class='w3-large w3-templete_color_3 w3-capitalize'><b><i style='color:#" + textColorHex
                    + ";' class='fa fa-asterisk fa-fw w3-margin-right w3-templete_color_3'></i>" + title
                    + "</b></p>     <ul class='w3-large ul-space' style='list-style: none;'>" + skillItems
                    + "     </ul>     <br> </div>";
            skillBlock4 = "<div class='w3-no-break w3-row w3-container'> <h6 style='color:#" + textColorHex
                    + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>" + title
                    + " -</h6> <div style='border-color:#" + textColorHex
                    + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'>" + skillRows + "</div></div>";
            // Style 2 uses square bullets under a heading band in template 2's side column.
            skillBlock2 = " <div class='w3-no-break w3-container'>     <h3 style='background-color:#" + textColorHex
                    + ";' class='w3-block_background right w3-margin-top'>" + title
                    + "</h3>     <ul class='w3-large' style='list-style: square;padding-left: 24px'>" + skillItems
                    + "     </ul>     <br> </div>";
            skillBlock3 = "<div style='border-color:#" + textColorHex
                    + ";' class='w3-no-break w3-row w3-container t3-border-bottom'>   <h4 style='color:#" + textColorHex
                    + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>" + title
                    + "</h4>   <div class='w3-threequarter t3-right w3-container'>" + skillRows + "   </div> </div>";
            skillBlock5 = "<div class='w3-no-break w3-row w3-container'>     <h6 class='w3-quarter t5-left w3-upper-case'>"
                    + title + "</h6>     <div class='w3-threequarter w3-container t5-right'>" + skillRows
                    + "     </div> </div>";
            skillBlock6 = "<div class='w3-no-break w3-row w3-border-bottom w3-container'>     <h6 class='w3-quarter t6-left w3-upper-case'>"
                    + title + "</h6>     <div class='w3-threequarter w3-container'>" + skillRows + "     </div> </div>";
            skillBlock7 = "<div class='w3-no-break w3-row'>     <h6 style='background-color:#" + textColorHex
                    + ";' class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>     <div class='w3-container list'>" + skillRows + "     </div> </div>";
            skillBlock8 = "<div class='w3-no-break w3-row w3-border-bottom'>     <h6 style='color:#" + textColorHex
                    + ";' class='t8-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>     <div class='w3-container list'>" + skillRows + "     </div> </div>";
            skillBlock9 = "<div class='w3-no-break w3-row'>     <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #" + textColorHex
                    + "!important;border-top: 1px solid #" + textColorHex
                    + "!important;' class='t9-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>     <div class='w3-container list'>" + skillRows + "     </div> </div>";
        }
        skillCursor.close();

        // Strengths follow the skills pattern: <h6> rows for the row styles and <li> items for
        // styles 1 and 2.
        Cursor strengthCursor = database.rawQuery("select * from strength_table where profile_id=? and lang=?", profileArgs);
        if (strengthCursor.getCount() > 0) {
            strengthCursor.moveToFirst();
            Cursor titleCursor = database.rawQuery("Select strength_title from title_table where profile_id=? and lang=?", profileArgs);
            titleCursor.moveToFirst();
            String title;
            if (titleCursor.getCount() <= 0
                    || (title = titleCursor.getString(titleCursor.getColumnIndex("strength_title"))) == null) {
                title = "";
            }
            titleCursor.close();
            String strengthItems = "";
            for (int i = 0; i < strengthCursor.getCount(); i++) {
                String strength = strengthCursor.getString(strengthCursor.getColumnIndex("strength"));
                strengthRows = strengthRows + "<h6>" + strength + "</h6>";
                strengthItems = strengthItems + "<li>" + strength + "</li>";
                strengthCursor.moveToNext();
            }
            // Style 4 heading with the same left-quarter layout used by every style 4 section.
            strengthBlock4 = "    <div class='w3-no-break w3-row w3-container'>     <h6 style='color:#" + textColorHex
                    + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>" + title
                    + " -</h6>     <div style='border-color:#" + textColorHex
                    + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'>" + strengthRows + "</div>    </div>";
            strengthBlock1 = "  <div class='w3-no-break'>      <p style='color:#" + textColorHex
                    + ";' class='w3-large w3-templete_color_3 w3-capitalize'><b><i style='color:#" + textColorHex
                    + ";' class='fa fa-asterisk fa-fw w3-margin-right w3-templete_color_3'></i>" + title
                    + "</b></p>      <ul class='w3-large ul-space' style='list-style: none;'>" + strengthItems
                    + "      </ul>      <br>  </div>";
            strengthBlock2 = "<div class='w3-no-break w3-container'>    <h3 style='background-color:#" + textColorHex
                    + ";' class='w3-block_background right w3-margin-top'>" + title
                    + "</h3>    <ul class='w3-large' style='list-style: square;padding-left: 24px'>" + strengthItems
                    + "    </ul>    <br></div>";
            strengthBlock3 = "<div style='border-color:#" + textColorHex
                    + ";' class='w3-no-break w3-row w3-container t3-border-bottom'>      <h4 style='color:#" + textColorHex
                    + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>" + title
                    + "</h4>      <div class='w3-threequarter t3-right w3-container'>" + strengthRows + "      </div>    </div>";
            strengthBlock5 = "<div class='w3-no-break w3-row w3-container'>        <h6 class='w3-quarter t5-left w3-upper-case'>"
                    + title + "</h6>        <div class='w3-threequarter w3-container t5-right'>" + strengthRows
                    + "        </div>    </div>";
            strengthBlock6 = "<div class='w3-no-break w3-row w3-border-bottom w3-container'>        <h6 class='w3-quarter t6-left w3-upper-case'>"
                    + title + "</h6>        <div class='w3-threequarter w3-container'>" + strengthRows
                    + "        </div>    </div>";
            strengthBlock7 = "<div class='w3-no-break w3-row'>    <h6 style='background-color:#" + textColorHex
                    + ";' class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>    <div class='w3-container list'>" + strengthRows
                    + "                    </div>                </div>";
            strengthBlock8 = "<div class='w3-no-break w3-row w3-border-bottom'>        <h6 style='color:#" + textColorHex
                    + ";' class='t8-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>        <div class='w3-container list'>" + strengthRows + "        </div>    </div>";
            strengthBlock9 = "<div class='w3-no-break w3-row'>        <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #" + textColorHex
                    + "!important;border-top: 1px solid #" + textColorHex
                    + "!important;' class='t9-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>        <div class='w3-container list'>" + strengthRows + "        </div>    </div>";
        }
        strengthCursor.close();

        // Interests follow the skills pattern.
        Cursor interestCursor = database.rawQuery("select * from interest_table where profile_id=? and lang=?", profileArgs);
        if (interestCursor.getCount() > 0) {
            interestCursor.moveToFirst();
            Cursor titleCursor = database.rawQuery("Select interest_title from title_table where profile_id=? and lang=?", profileArgs);
            titleCursor.moveToFirst();
            String title;
            if (titleCursor.getCount() <= 0
                    || (title = titleCursor.getString(titleCursor.getColumnIndex("interest_title"))) == null) {
                title = "";
            }
            titleCursor.close();
            String interestItems = "";
            for (int i = 0; i < interestCursor.getCount(); i++) {
                String interest = interestCursor.getString(interestCursor.getColumnIndex("interest"));
                interestRows = interestRows + "<h6>" + interest + "</h6>";
                interestItems = interestItems + "<li>" + interest + "</li>";
                interestCursor.moveToNext();
            }
            interestBlock4 = "    <div class='w3-no-break w3-row w3-container'>     <h6 style='color:#" + textColorHex
                    + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>" + title
                    + " -</h6>     <div style='border-color:#" + textColorHex
                    + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'>" + interestRows + "</div>    </div>";
            // Style 1 list without bullets, as for skills and strengths.
            interestBlock1 = "   <div class='w3-no-break'>       <p style='color:#" + textColorHex
                    + ";' class='w3-large w3-templete_color_3 w3-capitalize'><b><i style='color:#" + textColorHex
                    + ";' class='fa fa-asterisk fa-fw w3-margin-right w3-templete_color_3'></i>" + title
                    + "</b></p>       <ul class='w3-large ul-space' style='list-style: none;'>" + interestItems
                    + "       </ul>       <br>   </div>";
            interestBlock2 = "<div class='w3-no-break w3-container'>    <h3 style='background-color:#" + textColorHex
                    + ";' class='w3-block_background right w3-margin-top'>" + title
                    + "</h3>    <ul class='w3-large' style='list-style: square;padding-left: 24px'>" + interestItems
                    + "    </ul>    <br></div>";
            interestBlock3 = "<div style='border-color:#" + textColorHex
                    + ";' class='w3-no-break w3-row w3-container t3-border-bottom'>     <h4 style='color:#" + textColorHex
                    + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>" + title
                    + "</h4>     <div class='w3-threequarter t3-right w3-container'>" + interestRows + "</div>   </div>";
            interestBlock5 = "   <div class='w3-no-break w3-row w3-container'>       <h6 class='w3-quarter t5-left w3-upper-case'>"
                    + title + "</h6>       <div class='w3-threequarter w3-container t5-right'>" + interestRows
                    + "       </div>   </div>";
            interestBlock6 = "<div class='w3-no-break w3-row w3-border-bottom w3-container'>       <h6 class='w3-quarter t6-left w3-upper-case'>"
                    + title + "</h6>       <div class='w3-threequarter w3-container'>" + interestRows + "       </div>   </div>";
            interestBlock7 = "<div class='w3-no-break w3-row'>       <h6 style='background-color:#" + textColorHex
                    + ";' class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>       <div class='w3-container list'>" + interestRows + "       </div>   </div>";
            interestBlock8 = "<div class='w3-no-break w3-row w3-border-bottom'>       <h6 style='color:#" + textColorHex
                    + ";' class='t8-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>       <div class='w3-container list'>" + interestRows + "       </div>   </div>";
            interestBlock9 = "<div class='w3-no-break w3-row'>       <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #" + textColorHex
                    + "!important;border-top: 1px solid #" + textColorHex
                    + "!important;' class='t9-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>       <div class='w3-container list'>" + interestRows + "       </div>   </div>";
        }
        interestCursor.close();

        // Industrial entries have only a text value; styles 1 and 2 use card strings, the first
        // with a horizontal rule after each card.
        Cursor industrialCursor = database.rawQuery("select * from industrial_table where profile_id=? and lang=?", profileArgs);
        if (industrialCursor.getCount() > 0) {
            industrialCursor.moveToFirst();
            Cursor titleCursor = database.rawQuery("Select industrial_title from title_table where profile_id=? and lang=?", profileArgs);
            titleCursor.moveToFirst();
            String title;
            if (titleCursor.getCount() <= 0
                    || (title = titleCursor.getString(titleCursor.getColumnIndex("industrial_title"))) == null) {
                title = "";
            }
            titleCursor.close();
            String industrialItems1 = "";
            String industrialItems2 = "";
            for (int i = 0; i < industrialCursor.getCount(); i++) {
                String industrial = industrialCursor.getString(industrialCursor.getColumnIndex("industrial"));
                industrialRows = industrialRows + "<h6>" + industrial + "</h6>";
                // Template 1 card, followed by a rule.
                industrialItems1 = industrialItems1 + "<div class='w3-container'>        <h5>" + industrial + "</h5>    </div><hr>";
                // Template 2 card, spaced by top margin instead.
                industrialItems2 = industrialItems2 + "<div class='w3-container w3-margin-top-large'>        <h5>" + industrial + "</h5>    </div>";
                industrialCursor.moveToNext();
            }
            industrialBlock4 = "    <div class='w3-no-break w3-row w3-container'>     <h6 style='color:#" + textColorHex
                    + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>" + title
                    + " -</h6>     <div style='border-color:#" + textColorHex
                    + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'>" + industrialRows + "</div>    </div>";
            // Style 1 uses an anchor icon colored with accentColorHex.
            industrialBlock1 = "<div class='w3-no-break w3-container w3-white w3-margin-bottom'>    <h2 class='w3-text-black w3-capitalize'><i style='color:#"
                    + accentColorHex + ";' class='fa fa-anchor fa-fw w3-margin-right w3-xlarge w3-text-templete_color_1'></i>"
                    + title + "</h2>" + industrialItems1 + "</div>";
            industrialBlock2 = "<div class='w3-no-break w3-container'>    <h2 style='background-color:#" + textColorHex
                    + ";' class='w3-block_background w3-margin-top-large w3-capitalize'><i style='box-shadow:0px 0px 0px 15px #"
                    + accentColorHex + "; background-color:#" + accentColorHex
                    + ";' class='fa fa-anchor w3-xxlarge w3-circle w3-color-shadow'></i>" + title + "</h2>" + industrialItems2
                    + "</div>";
            industrialBlock3 = "<div style='border-color:#" + textColorHex
                    + ";' class='w3-no-break w3-row w3-container t3-border-bottom'>     <h4 style='color:#" + textColorHex
                    + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>" + title
                    + "</h4>     <div class='w3-threequarter t3-right w3-container'>" + industrialRows + "     </div>   </div>";
            industrialBlock5 = "<div class='w3-no-break w3-row w3-container'>       <h6 class='w3-quarter t5-left w3-upper-case'>"
                    + title + "</h6>       <div class='w3-threequarter w3-container t5-right'>" + industrialRows
                    + "       </div>   </div>";
            industrialBlock6 = "<div class='w3-no-break w3-row w3-border-bottom w3-container'>        <h6 class='w3-quarter t6-left w3-upper-case'>"
                    + title + "</h6>        <div class='w3-threequarter w3-container'>" + industrialRows
                    + "                </div>   </div>";
            industrialBlock7 = "<div class='w3-no-break w3-row'>       <h6 style='background-color:#" + textColorHex
                    + ";' class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>       <div class='w3-container list'>" + industrialRows + "       </div>   </div>";
            industrialBlock8 = "<div class='w3-no-break w3-row w3-border-bottom'>       <h6 style='color:#" + textColorHex
                    + ";' class='t8-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>       <div class='w3-container list'>" + industrialRows + "       </div>   </div>";
            industrialBlock9 = "<div class='w3-no-break w3-row'>       <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #" + textColorHex
                    + "!important;border-top: 1px solid #" + textColorHex
                    + "!important;' class='t9-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>       <div class='w3-container list'>" + industrialRows + "       </div>   </div>";
        }
        industrialCursor.close();

        // Inplant entries follow the industrial pattern.
        Cursor inplantCursor = database.rawQuery("select * from inplant_table where profile_id=? and lang=?", profileArgs);
        if (inplantCursor.getCount() > 0) {
            inplantCursor.moveToFirst();
            Cursor titleCursor = database.rawQuery("Select inplant_title from title_table where profile_id=? and lang=?", profileArgs);
            titleCursor.moveToFirst();
            String title;
            if (titleCursor.getCount() <= 0
                    || (title = titleCursor.getString(titleCursor.getColumnIndex("inplant_title"))) == null) {
                title = "";
            }
            titleCursor.close();
            String inplantItems1 = "";
            String inplantItems2 = "";
            for (int i = 0; i < inplantCursor.getCount(); i++) {
                String inplant = inplantCursor.getString(inplantCursor.getColumnIndex("inplant"));
                inplantRows = inplantRows + "<h6>" + inplant + "</h6>";
                inplantItems1 = inplantItems1 + "    <div class='w3-container'>        <h5>" + inplant + "</h5>    </div>    <hr>";
                inplantItems2 = inplantItems2 + "    <div class='w3-container w3-margin-top-large'>    <h5>" + inplant + "</h5></div>";
                inplantCursor.moveToNext();
            }
            inplantBlock4 = "    <div class='w3-no-break w3-row w3-container'>   <h6 style='color:#" + textColorHex
                    + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>" + title
                    + " -</h6>   <div style='border-color:#" + textColorHex
                    + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'>" + inplantRows + "</div></div>";
            inplantBlock1 = "<div class='w3-no-break w3-container w3-white w3-margin-bottom'>    <h2 class='w3-text-black w3-capitalize'><i style='color:#"
                    + accentColorHex + ";' class='fa fa-building fa-fw w3-margin-right w3-xlarge w3-text-templete_color_1'></i>"
                    + title + "</h2>" + inplantItems1 + "</div>";
            inplantBlock2 = "<div class='w3-no-break w3-container'>    <h2 style='background-color:#" + textColorHex
                    + ";' class='w3-block_background w3-margin-top-large w3-capitalize'><i style='box-shadow:0px 0px 0px 15px #"
                    + accentColorHex + "; background-color:#" + accentColorHex
                    + ";' class='fa fa-building w3-xxlarge w3-circle w3-color-shadow'></i>" + title + "</h2>" + inplantItems2
                    + "</div>";
            inplantBlock3 = "<div style='border-color:#" + textColorHex
                    + ";' class='w3-no-break w3-row w3-container t3-border-bottom'>     <h4 style='color:#" + textColorHex
                    + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>" + title
                    + "</h4>     <div class='w3-threequarter t3-right w3-container'>" + inplantRows + "     </div>   </div>";
            // This style's heading is fixed text rather than the saved inplant_title.
            inplantBlock5 = "<div class='w3-no-break w3-row w3-container'>       <h6 class='w3-quarter t5-left w3-upper-case'>Inplant Training</h6>       <div class='w3-threequarter w3-container t5-right'>"
                    + inplantRows + "       </div>   </div>";
            inplantBlock6 = "<div class='w3-no-break w3-row w3-border-bottom w3-container'>       <h6 class='w3-quarter t6-left w3-upper-case'>"
                    + title + "</h6>       <div class='w3-threequarter w3-container'>" + inplantRows + "       </div>   </div>";
            inplantBlock7 = "<div class='w3-no-break w3-row'>       <h6 style='background-color:#" + textColorHex
                    + ";' class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>       <div class='w3-container list'>" + inplantRows + "       </div>   </div>";
            inplantBlock8 = "<div class='w3-no-break w3-row w3-border-bottom'>       <h6 style='color:#" + textColorHex
                    + ";' class='t8-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>       <div class='w3-container list'>" + inplantRows + "       </div>   </div>";
            inplantBlock9 = "<div class='w3-no-break w3-row'>       <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #" + textColorHex
                    + "!important;border-top: 1px solid #" + textColorHex
                    + "!important;' class='t9-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>       <div class='w3-container list'>" + inplantRows + "       </div>   </div>";
        }
        inplantCursor.close();

        // Achievement entries follow the industrial pattern.
        Cursor achievementCursor = database.rawQuery("select * from achievement_table where profile_id=? and lang=?", profileArgs);
        if (achievementCursor.getCount() > 0) {
            achievementCursor.moveToFirst();
            Cursor titleCursor = database.rawQuery("Select achieve_title from title_table where profile_id=? and lang=?", profileArgs);
            titleCursor.moveToFirst();
            String title;
            if (titleCursor.getCount() <= 0
                    || (title = titleCursor.getString(titleCursor.getColumnIndex("achieve_title"))) == null) {
                title = "";
            }
            titleCursor.close();
            String achievementItems1 = "";
            String achievementItems2 = "";
            for (int i = 0; i < achievementCursor.getCount(); i++) {
                String achieve = achievementCursor.getString(achievementCursor.getColumnIndex("achieve"));
                achievementRows = achievementRows + "<h6>" + achieve + "</h6>";
                achievementItems1 = achievementItems1 + "    <div class='w3-container'>        <h5>" + achieve + "</h5>    </div>    <hr>";
                achievementItems2 = achievementItems2 + "    <div class='w3-container w3-margin-top-large'>        <h5>" + achieve + "</h5>    </div>";
                achievementCursor.moveToNext();
            }
            achievementBlock4 = "    <div class='w3-no-break w3-row w3-container'>     <h6 style='color:#" + textColorHex
                    + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>" + title
                    + " -</h6>     <div style='border-color:#" + textColorHex
                    + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'>" + achievementRows + "</div>    </div>";
            achievementBlock1 = " <div class='w3-no-break w3-container w3-white w3-margin-bottom'>    <h2 class='w3-text-black w3-capitalize'><i style='color:#"
                    + accentColorHex + ";' class='fa fa-diamond fa-fw w3-margin-right w3-xlarge w3-text-templete_color_1'></i>"
                    + title + "</h2>" + achievementItems1 + "</div>";
            achievementBlock2 = "            <div class='w3-no-break w3-container'>    <h2 style='background-color:#" + textColorHex
                    + ";' class='w3-block_background w3-margin-top-large w3-capitalize'><i style='box-shadow:0px 0px 0px 15px #"
                    + accentColorHex + "; background-color:#" + accentColorHex
                    + ";' class='fa fa-diamond w3-xxlarge w3-circle w3-color-shadow'></i>" + title + "</h2>" + achievementItems2
                    + "</div>";
            achievementBlock3 = "  <div style='border-color:#" + textColorHex
                    + ";' class='w3-no-break w3-row w3-container t3-border-bottom'>    <h4 style='color:#" + textColorHex
                    + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>" + title
                    + "</h4>    <div class='w3-threequarter t3-right w3-container'>" + achievementRows + "    </div>  </div>";
            achievementBlock5 = "<div class='w3-no-break w3-row w3-container'>      <h6 class='w3-quarter t5-left w3-upper-case'>"
                    + title + "</h6>      <div class='w3-threequarter w3-container t5-right'>" + achievementRows
                    + "      </div>  </div>";
            achievementBlock6 = "<div class='w3-no-break w3-row w3-border-bottom w3-container'>      <h6 class='w3-quarter t6-left w3-upper-case'>"
                    + title + "</h6>      <div class='w3-threequarter w3-container'>" + achievementRows + "      </div>  </div>";
            achievementBlock7 = "<div class='w3-no-break w3-row'>      <h6 style='background-color:#" + textColorHex
                    + ";' class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>      <div class='w3-container list'>" + achievementRows + "      </div>  </div>";
            achievementBlock8 = "<div class='w3-no-break w3-row w3-border-bottom'>      <h6 style='color:#" + textColorHex
                    + ";' class='t8-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>      <div class='w3-container list'>" + achievementRows + "      </div>  </div>";
            achievementBlock9 = "<div class='w3-no-break w3-row'>      <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #" + textColorHex
                    + "!important;border-top: 1px solid #" + textColorHex
                    + "!important;' class='t9-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>      <div class='w3-container list'>" + achievementRows + "      </div>  </div>";
        }
        achievementCursor.close();

        // Cocurricular entries follow the industrial pattern.
        Cursor cocurricularCursor = database.rawQuery("select * from cocurricular_table where profile_id=? and lang=?", profileArgs);
        if (cocurricularCursor.getCount() > 0) {
            cocurricularCursor.moveToFirst();
            Cursor titleCursor = database.rawQuery("Select cocurricular_title from title_table where profile_id=? and lang=?", profileArgs);
            titleCursor.moveToFirst();
            String title;
            if (titleCursor.getCount() <= 0
                    || (title = titleCursor.getString(titleCursor.getColumnIndex("cocurricular_title"))) == null) {
                title = "";
            }
            titleCursor.close();
            String cocurricularItems1 = "";
            String cocurricularItems2 = "";
            for (int i = 0; i < cocurricularCursor.getCount(); i++) {
                String cocurricular = cocurricularCursor.getString(cocurricularCursor.getColumnIndex("cocurricular"));
                cocurricularItems1 = cocurricularItems1 + "<div class='w3-container'>    <h5>" + cocurricular + "</h5></div><hr>";
                cocurricularItems2 = cocurricularItems2 + "    <div class='w3-container w3-margin-top-large'>        <h5>" + cocurricular + "</h5>    </div>";
                // The row-style string is appended after the card strings here, which does not
                // change the result since all three are independent.
                cocurricularRows = cocurricularRows + "<h6>" + cocurricular + "</h6>";
                cocurricularCursor.moveToNext();
            }
            cocurricularBlock4 = "    <div class='w3-no-break w3-row w3-container'>     <h6 style='color:#" + textColorHex
                    + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>" + title
                    + " -</h6>     <div style='border-color:#" + textColorHex
                    + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'>" + cocurricularRows + "</div>    </div>";
            cocurricularBlock1 = "<div class='w3-no-break w3-container w3-white w3-margin-bottom'>     <h2 class='w3-text-black w3-capitalize'><i style='color:#"
                    + accentColorHex + ";' class='fa fa-newspaper-o fa-fw w3-margin-right w3-xlarge w3-text-templete_color_1'></i>"
                    + title + "</h2>" + cocurricularItems1 + " </div>";
            cocurricularBlock2 = "<div class='w3-no-break w3-container'>    <h2 style='background-color:#" + textColorHex
                    + ";' class='w3-block_background w3-margin-top-large w3-capitalize'><i style='box-shadow:0px 0px 0px 15px #"
                    + accentColorHex + "; background-color:#" + accentColorHex + ";' class='fa fa-code w3-xxlarge w3-circle w3-color-shadow'></i>"
                    + title + "</h2>" + cocurricularItems2 + "</div>";
            cocurricularBlock3 = "<div style='border-color:#" + textColorHex
                    + ";' class='w3-no-break w3-row w3-container t3-border-bottom'>    <h4 style='color:#" + textColorHex
                    + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>" + title
                    + "</h4>    <div class='w3-threequarter t3-right w3-container'>" + cocurricularRows + "    </div>  </div>";
            cocurricularBlock5 = "  <div class='w3-no-break w3-row w3-container'>      <h6 class='w3-quarter t5-left w3-upper-case'>"
                    + title + "</h6>      <div class='w3-threequarter w3-container t5-right'>" + cocurricularRows
                    + "      </div>  </div>";
            cocurricularBlock6 = "<div class='w3-no-break w3-row w3-border-bottom w3-container'>      <h6 class='w3-quarter t6-left w3-upper-case'>"
                    + title + "</h6>      <div class='w3-threequarter w3-container'>" + cocurricularRows + "      </div>  </div>";
            cocurricularBlock7 = "<div class='w3-no-break w3-row'>      <h6 style='background-color:#" + textColorHex
                    + ";' class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>      <div class='w3-container list'>" + cocurricularRows + "      </div>  </div>";
            cocurricularBlock8 = "<div class='w3-no-break w3-row w3-border-bottom'>      <h6 style='color:#" + textColorHex
                    + ";' class='t8-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>      <div class='w3-container list'>" + cocurricularRows + "      </div>  </div>";
            cocurricularBlock9 = "<div class='w3-no-break w3-row'>      <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #" + textColorHex
                    + "!important;border-top: 1px solid #" + textColorHex
                    + "!important;' class='t9-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>      <div class='w3-container list'>" + cocurricularRows + "      </div>  </div>";
        }
        cocurricularCursor.close();

        // Extracurricular entries follow the industrial pattern.
        Cursor extracurricularCursor = database.rawQuery("select * from extracurricular_table where profile_id=? and lang=?", profileArgs);
        if (extracurricularCursor.getCount() > 0) {
            extracurricularCursor.moveToFirst();
            Cursor titleCursor = database.rawQuery("Select extracurricular_title from title_table where profile_id=? and lang=?", profileArgs);
            titleCursor.moveToFirst();
            String title;
            if (titleCursor.getCount() <= 0
                    || (title = titleCursor.getString(titleCursor.getColumnIndex("extracurricular_title"))) == null) {
                title = "";
            }
            titleCursor.close();
            String extracurricularItems1 = "";
            String extracurricularItems2 = "";
            for (int i = 0; i < extracurricularCursor.getCount(); i++) {
                String extracurricular = extracurricularCursor.getString(extracurricularCursor.getColumnIndex("extracurricular"));
                extracurricularRows = extracurricularRows + "<h6>" + extracurricular + "</h6>";
                extracurricularItems1 = extracurricularItems1 + "     <div class='w3-container'>         <h5>" + extracurricular + "</h5>     </div>     <hr>";
                extracurricularItems2 = extracurricularItems2 + "     <div class='w3-container w3-margin-top-large'>         <h5>" + extracurricular
                        + "</h5>     </div>";
                extracurricularCursor.moveToNext();
            }
            extracurricularBlock4 = "    <div class='w3-no-break w3-row w3-container'>     <h6 style='color:#" + textColorHex
                    + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>" + title
                    + " -</h6>     <div style='border-color:#" + textColorHex
                    + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'>" + extracurricularRows + "</div>    </div>";
            extracurricularBlock1 = " <div class='w3-no-break w3-container w3-white w3-margin-bottom'>     <h2 class='w3-text-black w3-capitalize'><i style='color:#"
                    + accentColorHex + ";' class='fa fa-trophy fa-fw w3-margin-right w3-xlarge w3-text-templete_color_1'></i>"
                    + title + "</h2>" + extracurricularItems1 + " </div>";
            extracurricularBlock2 = " <div class='w3-no-break w3-container'>     <h2 style='background-color:#" + textColorHex
                    + ";' class='w3-block_background w3-margin-top-large w3-capitalize'><i style='box-shadow:0px 0px 0px 15px #"
                    + accentColorHex + "; background-color:#" + accentColorHex
                    + ";' class='fa fa-trophy w3-xxlarge w3-circle w3-color-shadow'></i>" + title + "</h2>" + extracurricularItems2
                    + " </div>";
            extracurricularBlock3 = "<div style='border-color:#" + textColorHex
                    + ";' class='w3-no-break w3-row w3-container t3-border-bottom'>   <h4 style='color:#" + textColorHex
                    + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>" + title
                    + "</h4>   <div class='w3-threequarter t3-right w3-container'>" + extracurricularRows + "   </div> </div>";
            extracurricularBlock5 = "<div class='w3-no-break w3-row w3-container'>     <h6 class='w3-quarter t5-left w3-upper-case'>"
                    + title + "</h6>     <div class='w3-threequarter w3-container t5-right'>" + extracurricularRows
                    + "     </div> </div>";
            extracurricularBlock6 = "<div class='w3-no-break w3-row w3-border-bottom w3-container'>     <h6 class='w3-quarter t6-left w3-upper-case'>"
                    + title + "</h6>     <div class='w3-threequarter w3-container'>" + extracurricularRows + "     </div> </div>";
            extracurricularBlock7 = "<div class='w3-no-break w3-row'>     <h6 style='background-color:#" + textColorHex
                    + ";' class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>     <div class='w3-container list'>" + extracurricularRows + "     </div> </div>";
            extracurricularBlock8 = "<div class='w3-no-break w3-row w3-border-bottom'>     <h6 style='color:#" + textColorHex
                    + ";' class='t8-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>     <div class='w3-container list'>" + extracurricularRows + "     </div> </div>";
            extracurricularBlock9 = "<div class='w3-no-break w3-row'>     <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #" + textColorHex
                    + "!important;border-top: 1px solid #" + textColorHex
                    + "!important;' class='t9-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>     <div class='w3-container list'>" + extracurricularRows + "     </div> </div>";
        }
        extracurricularCursor.close();

        // Hobbies follow the skills pattern: <h6> rows and <li> items.
        Cursor hobbiesCursor = database.rawQuery("select * from hobbies_table where profile_id=? and lang=?", profileArgs);
        if (hobbiesCursor.getCount() > 0) {
            hobbiesCursor.moveToFirst();
            Cursor titleCursor = database.rawQuery("Select hobbies_title from title_table where profile_id=? and lang=?", profileArgs);
            titleCursor.moveToFirst();
            String title;
            if (titleCursor.getCount() <= 0
                    || (title = titleCursor.getString(titleCursor.getColumnIndex("hobbies_title"))) == null) {
                title = "";
            }
            titleCursor.close();
            String hobbiesItems = "";
            for (int i = 0; i < hobbiesCursor.getCount(); i++) {
                String hobbies = hobbiesCursor.getString(hobbiesCursor.getColumnIndex("hobbies"));
                hobbiesRows = hobbiesRows + "<h6>" + hobbies + "</h6>";
                hobbiesItems = hobbiesItems + "<li>" + hobbies + "</li>";
                hobbiesCursor.moveToNext();
            }
            hobbiesBlock4 = "    <div class='w3-no-break w3-row w3-container'>     <h6 style='color:#" + textColorHex
                    + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>" + title
                    + " -</h6>     <div style='border-color:#" + textColorHex
                    + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'>" + hobbiesRows + "</div>    </div>";
            hobbiesBlock1 = " <div class='w3-no-break'>     <p style='color:#" + textColorHex
                    + ";' class='w3-large w3-templete_color_3 w3-capitalize'><b><i style='color:#" + textColorHex
                    + ";' class='fa fa-asterisk fa-fw w3-margin-right w3-templete_color_3'></i>" + title
                    + "</b></p>     <ul class='w3-large ul-space' style='list-style: none;'>" + hobbiesItems
                    + "     </ul>     <br> </div>";
            hobbiesBlock2 = " <div class='w3-no-break w3-container'>     <h3 style='background-color:#" + textColorHex
                    + ";' class='w3-block_background right w3-margin-top'>" + title
                    + "</h3>     <ul class='w3-large' style='list-style: square;padding-left: 24px'>" + hobbiesItems
                    + "     </ul>     <br> </div>";
            hobbiesBlock3 = "<div style='border-color:#" + textColorHex
                    + ";' class='w3-no-break w3-row w3-container t3-border-bottom'>   <h4 style='color:#" + textColorHex
                    + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>" + title
                    + "</h4>   <div class='w3-threequarter t3-right w3-container'>" + hobbiesRows + "   </div> </div>";
            hobbiesBlock5 = "<div class='w3-no-break w3-row w3-container'>     <h6 class='w3-quarter t5-left w3-upper-case'>"
                    + title + "</h6>     <div class='w3-threequarter w3-container t5-right'>" + hobbiesRows
                    + "     </div> </div>";
            hobbiesBlock6 = "<div class='w3-no-break w3-row w3-border-bottom w3-container'>     <h6 class='w3-quarter t6-left w3-upper-case'>"
                    + title + "</h6>     <div class='w3-threequarter w3-container'>" + hobbiesRows + "     </div> </div>";
            hobbiesBlock7 = "<div class='w3-no-break w3-row'>     <h6 style='background-color:#" + textColorHex
                    + ";' class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>     <div class='w3-container list'>" + hobbiesRows + "     </div> </div>";
            hobbiesBlock8 = "<div class='w3-no-break w3-row w3-border-bottom'>     <h6 style='color:#" + textColorHex
                    + ";' class='t8-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>     <div class='w3-container list'>" + hobbiesRows + "     </div> </div>";
            hobbiesBlock9 = "<div class='w3-no-break w3-row'>     <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #" + textColorHex
                    + "!important;border-top: 1px solid #" + textColorHex
                    + "!important;' class='t9-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>     <div class='w3-container list'>" + hobbiesRows + "     </div> </div>";
        }
        hobbiesCursor.close();

        // References: name, designation, organization, email and phone each on its own line, plus
        // extras keyed by reference_id.
        Cursor referenceCursor = database.rawQuery("select * from reference_table where profile_id=? and lang=?", profileArgs);
        if (referenceCursor.getCount() > 0) {
            referenceCursor.moveToFirst();
            Cursor titleCursor = database.rawQuery("Select reference_title from title_table where profile_id=? and lang=?", profileArgs);
            titleCursor.moveToFirst();
            String title;
            if (titleCursor.getCount() <= 0
                    || (title = titleCursor.getString(titleCursor.getColumnIndex("reference_title"))) == null) {
                title = "";
            }
            titleCursor.close();
            String referenceRows = "";
            String referenceItems1 = "";
            String referenceItems2 = "";
            // referenceRows is local here, unlike the other row accumulators, so it needs no reset
            // between loads.
            for (int i = 0; i < referenceCursor.getCount(); i++) {
                int referenceId = referenceCursor.getInt(referenceCursor.getColumnIndex("reference_id"));
                String name = referenceCursor.getString(referenceCursor.getColumnIndex("name"));
                String referenceDesignation = referenceCursor.getString(referenceCursor.getColumnIndex("designation"));
                String organization = referenceCursor.getString(referenceCursor.getColumnIndex("organization"));
                String email = referenceCursor.getString(referenceCursor.getColumnIndex("email"));
                String phone = referenceCursor.getString(referenceCursor.getColumnIndex("phone"));
                Cursor extraCursor = database.rawQuery("Select * from extra_table where profile_id=? and table_name='reference_table' and table_id=? and lang=?",
                        new String[]{profileId, String.valueOf(referenceId), appLanguage});
                extraCursor.moveToFirst();
                String extraRows;
                if (extraCursor.getCount() > 0) {
                    extraRows = "";
                    for (int j = 0; j < extraCursor.getCount(); j++) {
                        extraRows = extraRows + "<p class='w3-margin-top-0 w3-margin-bottom-0'><b>"
                                + extraCursor.getString(extraCursor.getColumnIndex("title")) + " : </b>"
                                + extraCursor.getString(extraCursor.getColumnIndex("value")) + "</p>";
                        extraCursor.moveToNext();
                    }
                } else {
                    extraRows = "";
                }
                extraCursor.close();
                // Row-style entry with every detail as a tight paragraph; empty values still
                // produce empty paragraphs.
                referenceRows = referenceRows + "<h5 class='w3-margin-bottom-0'><b>" + name
                        + "</b></h5>            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + referenceDesignation
                        + "</p>            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + organization
                        + "</p>            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + email
                        + "</p>            <p class='w3-margin-top-0 w3-margin-bottom-0'>" + phone + "</p>" + extraRows;
                // For styles 1 and 2 the extra paragraphs become <h5> lines to match the other
                // reference lines. replaceAll treats its first argument as a regex, and this class
                // string has no special characters, so it matches literally: "<p
                // class='w3-margin-top-0 w3-margin-bottom-0'><b>Note : </b>x</p>" becomes
                // "<h5><b>Note : </b>x</h5>".
                referenceItems1 = referenceItems1 + "     <div class='w3-container'>         <h5><b>" + name + "</b></h5>         <h5>"
                        + referenceDesignation + "</h5>         <h5>" + organization + "</h5>         <h5>" + email
                        + "</h5>         <h5>" + phone + "</h5>"
                        + extraRows.replaceAll("<p class='w3-margin-top-0 w3-margin-bottom-0'>", "<h5>")
                        .replaceAll("</p>", "</h5>") + "     </div>     <hr>";
                referenceItems2 = referenceItems2 + "     <div class='w3-container w3-margin-top-large'>         <h5><b>" + name
                        + "</b></h5>         <h5>" + referenceDesignation + "</h5>         <h5>" + organization + "</h5>         <h5>"
                        + email + "</h5>         <h5>" + phone + "</h5>"
                        + extraRows.replaceAll("<p class='w3-margin-top-0 w3-margin-bottom-0'>", "<h5>")
                        .replaceAll("</p>", "</h5>") + "     </div>";
                referenceCursor.moveToNext();
            }
            // Reference blocks follow the same split as the other list sections.
            referenceBlock4 = "    <div class='w3-no-break w3-row w3-container'>     <h6 style='color:#" + textColorHex
                    + ";' class='w3-quarter t4-left t3-headeing-color w3-upper-case'>" + title
                    + " -</h6>     <div style='border-color:#" + textColorHex
                    + ";' class='w3-threequarter t4-right w3-container t4-border-bottom'>" + referenceRows + "</div>    </div>";
            referenceBlock1 = " <div class='w3-no-break w3-container w3-white w3-margin-bottom'>     <h2 class='w3-text-black w3-capitalize'><i style='color:#"
                    + accentColorHex + ";' class='fa fa-handshake-o fa-fw w3-margin-right w3-xlarge w3-text-templete_color_1'></i>"
                    + title + "</h2>" + referenceItems1 + " </div>";
            referenceBlock2 = " <div class='w3-no-break w3-container'>     <h2 style='background-color:#" + textColorHex
                    + ";' class='w3-block_background w3-margin-top-large w3-capitalize'><i style='box-shadow:0px 0px 0px 15px #"
                    + accentColorHex + "; background-color:#" + accentColorHex
                    + ";' class='fa fa-handshake-o w3-xxlarge w3-circle w3-color-shadow'></i>" + title + "</h2>" + referenceItems2
                    + " </div>";
            referenceBlock3 = "<div style='border-color:#" + textColorHex
                    + ";' class='w3-no-break w3-row w3-container t3-border-bottom'>   <h4 style='color:#" + textColorHex
                    + ";' class='w3-quarter t3-left t3-headeing-color w3-upper-case'>" + title
                    + "</h4>   <div class='w3-threequarter t3-right w3-container'>" + referenceRows + "   </div> </div>";
            referenceBlock5 = "<div class='w3-no-break w3-row w3-container'>     <h6 class='w3-quarter t5-left w3-upper-case'>"
                    + title + "</h6>     <div class='w3-threequarter w3-container t5-right'>" + referenceRows
                    + "     </div> </div>";
            referenceBlock6 = "<div class='w3-no-break w3-row w3-border-bottom w3-container'>     <h6 class='w3-quarter t6-left w3-upper-case'>"
                    + title + "</h6>     <div class='w3-threequarter w3-container'>" + referenceRows + "     </div> </div>";
            referenceBlock7 = "<div class='w3-no-break w3-row'>     <h6 style='background-color:#" + textColorHex
                    + ";' class='t7-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>     <div class='w3-container list'>" + referenceRows + "     </div> </div>";
            referenceBlock8 = "<div class='w3-no-break w3-row w3-border-bottom'>     <h6 style='color:#" + textColorHex
                    + ";' class='t8-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>     <div class='w3-container list'>" + referenceRows + "     </div> </div>";
            referenceBlock9 = "<div class='w3-no-break w3-row'>     <h6 style='color:#" + textColorHex + ";border-bottom: 1px solid #" + textColorHex
                    + "!important;border-top: 1px solid #" + textColorHex
                    + "!important;' class='t9-block_background w3-padding-tinysmall w3-upper-case'>" + title
                    + "</h6>     <div class='w3-container list'>" + referenceRows + "     </div> </div>";
        }
        referenceCursor.close();
    }

    /**
     * Returns the folder where the PDFs are written, creating it with any missing parents on first
     * use. Being static, it can be called without an activity; onResume builds the same path by
     * hand, so the folder name has to match in both places.
     */
    public static File getResumeDirectory() {
        File packageNameDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/Vendor/ResumeBrazil");
        System.out.println("dir==1" + packageNameDirectory);
        // mkdirs creates every missing parent in one call.
        if (!packageNameDirectory.exists()) {
            packageNameDirectory.mkdirs();
        }

        return packageNameDirectory;
    }

    /**
     * Template 7 page: optional cover letter, a centered header band in textColorHex with name,
     * phone, email and address, then every section in one column and the date, place and signature
     * footer. Sections run: objective, academic, work, projects, skills, interests, industrial,
     * inplant, achievements, cocurricular, extracurricular, strengths, hobbies, personal,
     * references, declaration.
     */
    public String buildTemplate7() {
        // Relative stylesheet paths such as css/7.css resolve against the assets base URL passed
        // to loadDataWithBaseURL. The @page rule asks for A4 portrait with 7.5 mm top, bottom and
        // left margins and 2.5 mm on the right, which takes effect when the page is printed or
        // saved.
        return "<!DOCTYPE html><html>    <title>Acmesoft - Resume Template 2</title>    <meta charset='UTF-8'>    <link rel='stylesheet' href='css/7.css'>    <link rel='stylesheet' href='css/font-awesome.min.css'>    <style>        @page { size: A4 portrait;margin: 7.5mm 2.5mm 7.5mm 7.5mm;cover-letter {page-break-after: always;}}    </style>    <body class='w3-templete_background'>        <div class='w3-content' style='max-width:1400px;'>"
                + coverLetter7 + "            <div style='background-color:#" + textColorHex
                + ";' class='w3-row t7-background-color t7-header'>                <div  class='w3-no-break w3-row w3-container'>                    <div class='w3-center'>                        <h2 class='w3-upper-case t7-profile-name w3-show-inline-block margin-0'>"
                + personName + "</h2>                        <h6 class='margin-0'>" + phoneNumber + " | " + emailAddress
                + "</h6>                        <h6 class='margin-0'>"
                + addressText.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "")
                + "</h6>                    </div>                </div>            </div>            <div class='w3-row'>"
                + objectiveBlock7 + academicBlock7 + workBlock7 + projectBlock7 + skillBlock7 + interestBlock7 + industrialBlock7
                + inplantBlock7 + achievementBlock7 + cocurricularBlock7 + extracurricularBlock7 + strengthBlock7 + hobbiesBlock7
                + personalBlock7 + referenceBlock7 + declarationBlock7
                + "                <div class='w3-row'>                    <div class='w3-container'>              <h6>                <table>                    <tr><td width='7%'>"
                + getResources().getString(R.string.date_title)
                + "</td><td width='1%'> : </td><td width='85.7%'>" + dateText + "</td><td>"
                + getResources().getString(R.string.sign)
                + ",</td></tr>                    <tr><td width='7%'>"
                + getResources().getString(R.string.Place)
                + "</td><td  width='1%'> : </td><td width='82%'>" + placeText + "</td>" + signatureCell
                + "</tr>                </table>              </h6>" + signNameHtml
                + "                          </div>                </div>            </div>        </div>    </body></html>";
    }

    /**
     * Template 8 page: same structure and section order as template 7 with css/8.css and a header
     * that is not centered.
     */
    public String buildTemplate8() {
        // The footer table's first row holds the date label, a colon cell, dateText and the sign
        // label; the second holds the place label, placeText and signatureCell, with signNameHtml
        // below the table.
        return "<!DOCTYPE html><html>    <title>Acmesoft - Resume Template 2</title>    <meta charset='UTF-8'>    <link rel='stylesheet' href='css/8.css'>    <link rel='stylesheet' href='css/font-awesome.min.css'>    <style>        @page { size: A4 portrait;margin: 7.5mm 2.5mm 7.5mm 7.5mm;cover-letter {page-break-after: always;}}    </style>    <body class='w3-templete_background'>        <div class='w3-content' style='max-width:1400px;'>"
                + coverLetter8 + "            <div style='background-color:#" + textColorHex
                + ";' class='w3-row t8-background-color t8-header'>                <div class='w3-no-break w3-row w3-container'>                    <h2 class='w3-upper-case t8-profile-name w3-show-inline-block margin-0'>"
                + personName + "</h2>                    <h6 class='margin-0'>" + phoneNumber + " | " + emailAddress
                + "</h6>                    <h6 class='margin-0'>"
                + addressText.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "")
                + "</h6>                </div>            </div>            <div class='w3-row'>" + objectiveBlock8 + academicBlock8
                + workBlock8 + projectBlock8 + skillBlock8 + interestBlock8 + industrialBlock8 + inplantBlock8 + achievementBlock8
                + cocurricularBlock8 + extracurricularBlock8 + strengthBlock8 + hobbiesBlock8 + personalBlock8 + referenceBlock8
                + declarationBlock8
                + "                <div class='w3-row'>                    <div class='w3-container'>              <h6>                <table>                    <tr><td width='7%'>"
                + getResources().getString(R.string.date_title)
                + "</td><td width='1%'> : </td><td width='85.7%'>" + dateText + "</td><td>"
                + getResources().getString(R.string.sign)
                + ",</td></tr>                    <tr><td width='7%'>"
                + getResources().getString(R.string.Place)
                + "</td><td  width='1%'> : </td><td width='82%'>" + placeText + "</td>" + signatureCell
                + "</tr>                </table>              </h6>" + signNameHtml
                + "                          </div>                </div>            </div>        </div>    </body></html>";
    }

    /**
     * Template 9 page: same structure as template 7, but the header uses textColorHex as the text
     * color instead of the band color.
     */
    public String buildTemplate9() {
        // The place cell here is 75% wide, narrower than in templates 7 and 8, leaving more room
        // for the signature cell.
        return "<!DOCTYPE html><html>    <title>Acmesoft - Resume Template 2</title>    <meta charset='UTF-8'>    <link rel='stylesheet' href='css/9.css'>    <link rel='stylesheet' href='css/font-awesome.min.css'>    <style>        @page { size: A4 portrait;margin: 7.5mm 2.5mm 7.5mm 7.5mm;cover-letter {page-break-after: always;}}    </style>    <body class='w3-templete_background'>        <div class='w3-content' style='max-width:1400px;'>"
                + coverLetter9
                + "            <div class='w3-row t9-background-color t9-header'>                <div style='color:#"
                + textColorHex
                + "' class='w3-no-break w3-row w3-container'>                    <div class='w3-center'>                        <h2 class='w3-upper-case t9-profile-name w3-show-inline-block margin-0'>"
                + personName + "</h2>                        <h6 class='margin-0'>" + phoneNumber + " | " + emailAddress
                + "</h6>                        <h6 class='margin-0'>"
                + addressText.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "")
                + "</h6>                    </div>                </div>            </div>            <div class='w3-row'>"
                + objectiveBlock9 + academicBlock9 + workBlock9 + projectBlock9 + skillBlock9 + interestBlock9 + industrialBlock9
                + inplantBlock9 + achievementBlock9 + cocurricularBlock9 + extracurricularBlock9 + strengthBlock9 + hobbiesBlock9
                + personalBlock9 + referenceBlock9 + declarationBlock9
                + "                <div class='w3-row'>                    <div class='w3-container'>              <h6>                <table>                    <tr><td width='7%'>"
                + getResources().getString(R.string.date_title)
                + "</td><td width='1%'> : </td><td width='85.7%'>" + dateText + "</td><td>"
                + getResources().getString(R.string.sign)
                + ",</td></tr>                    <tr><td width='7%'>"
                + getResources().getString(R.string.Place)
                + "</td><td  width='1%'> : </td><td width='75%'>" + placeText + "</td>" + signatureCell
                + "</tr>                </table>              </h6>" + signNameHtml
                + "                         </div>                </div>            </div>        </div>    </body></html>";
    }

    /**
     * Sends the loaded page to the system print dialog as a job named "Resume" with A4 as the
     * default paper size. print returns once the job is queued, so the two toasts appear only if
     * the job has already finished or failed at that moment.
     */
    public void printWebView(WebView webView) {
        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);

        String jobName = "Resume";
        // The adapter renders whatever page the WebView holds now, so a color change has to be
        // loaded first to appear in print.
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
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
     * Switches the process default locale and this activity's resource configuration to lang, so
     * later getResources().getString calls, and with them the labels built into the HTML, come
     * from that language.
     */
    public void setAppLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        config.locale = locale;
        // updateConfiguration applies the change to the shared Resources object right away;
        // strings already built into fragments keep their old language until loadResumeData runs
        // again.
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * Opens the color picker starting from colorResId; the boolean is forwarded to
     * ColorPickerDialog and the chosen color comes back through PreviewColorListener.
     */
    void showColorPicker(boolean type) {
        new ColorPickerDialog(Preview.this, colorResId, type, new PreviewColorListener(this)).show();
    }

    /**
     * Maps the stored app_language label to a locale code: the Tamil label to "ta", "Portuguese"
     * to "pt", the Hindi label to "hi", and "English" or any other label to "en". The same label
     * is the lang value that selects database rows, so changing these labels changes which rows
     * load.
     */
    public void applyLanguage() {
        if (!prefs.getString(Preview.this, "app_language").equals("English")) {
            if (prefs.getString(Preview.this, "app_language").equals("தமிழ்")) {
                setAppLocale("ta");
            } else if (prefs.getString(Preview.this, "app_language").equals("Portuguese")) {
                setAppLocale("pt");
            } else if (prefs.getString(Preview.this, "app_language").equals("हिन्दी")) {
                setAppLocale("hi");
            } else {
                setAppLocale("en");
            }
        } else {
            setAppLocale("en");
        }
    }

    /**
     * Sets up views, template names and the database, applies the language, shows the guide,
     * builds the page for the saved template and loads it, then wires the buttons and prepares the
     * color and loading dialogs. loadResumeData must run after applyLanguage and before the
     * builder, since the fragments include localized strings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty builder installs a VM policy with no checks enabled, replacing any VM policy
        // set earlier in the process.
        StrictMode.VmPolicy.Builder builder8 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder8.build());

        // The views below are looked up from this layout, so setContentView has to come first.
        setContentView(R.layout.preview_activity);
        webView = findViewById(R.id.webview);
        buttonsLayout = findViewById(R.id.ads_lay);
        saveCard = findViewById(R.id.save);
        generateText = findViewById(R.id.generat_txt);
        pickerButton = findViewById(R.id.picker);
        printButton = findViewById(R.id.print);
        shareButton = findViewById(R.id.share);
        AppCompatTextView tile_name = findViewById(R.id.title_name);
        // Cleared before filling so the list holds exactly nine names in key order 0 to 8. These
        // names are read before applyLanguage, so they come from the configuration active at that
        // moment.
        templateNames.clear();
        templateNames.add("" + getResources().getString(R.string.formal));
        templateNames.add("" + getResources().getString(R.string.expert));
        templateNames.add("" + getResources().getString(R.string.innovative));
        templateNames.add("" + getResources().getString(R.string.professional));
        templateNames.add("" + getResources().getString(R.string.traditional));
        templateNames.add("" + getResources().getString(R.string.simple));
        templateNames.add("" + getResources().getString(R.string.effective));
        templateNames.add("" + getResources().getString(R.string.classic));
        templateNames.add("" + getResources().getString(R.string.graduate));

        // The title uses the same list and key as createPdfFile, so the screen title matches the
        // file name part.
        tile_name.setText(templateNames.get(prefs.getInt(Preview.this, "key")));
        // MODE_PRIVATE keeps the database in the app's own storage; the same name is shared with
        // the screens that fill these tables.
        database = openOrCreateDatabase("RESUME_MULTI_LANGUAGE", MODE_PRIVATE, null);
        // File access lets the page load stylesheets, fonts and images from the asset base URL.
        webView.getSettings().setAllowFileAccess(true);
        // JavaScript is enabled in the WebView settings; the built HTML itself holds no scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        // Built-in zoom with visible controls lets the user enlarge the page after overview mode
        // shrinks it.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        // Overview mode with a wide viewport scales the full page width to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Long presses on the page go to PreviewLongClick.
        webView.setOnLongClickListener(new PreviewLongClick(this));


        // Starting color handed to the picker before any choice is made.
        colorResId = R.color.colorPrimary;
        // Runs before loadResumeData so the localized labels inside the fragments use the chosen
        // language.
        applyLanguage();
        showGuide();
        // Fills every fragment field; the builder called next only reads them.
        loadResumeData();
        String rd = "";
        Environment.getExternalStorageDirectory().getAbsolutePath();

        // key 0 builds template 4 and keys 4 to 8 build templates 5 to 9; refreshTemplate repeats
        // this chain, so a new template has to be added in both. Any other key leaves the page
        // empty.
        if (prefs.getInt(Preview.this, "key") == 0) {
            rd = buildTemplate4();
        } else if (prefs.getInt(Preview.this, "key") == 1) {
            rd = buildTemplate1();
        } else if (prefs.getInt(Preview.this, "key") == 2) {
            rd = buildTemplate2();
        } else if (prefs.getInt(Preview.this, "key") == 3) {
            rd = buildTemplate3();
        } else if (prefs.getInt(Preview.this, "key") == 4) {
            rd = buildTemplate5();
        } else if (prefs.getInt(Preview.this, "key") == 5) {
            rd = buildTemplate6();
        } else if (prefs.getInt(Preview.this, "key") == 6) {
            rd = buildTemplate7();
        } else if (prefs.getInt(Preview.this, "key") == 7) {
            rd = buildTemplate8();
        } else if (prefs.getInt(Preview.this, "key") == 8) {
            rd = buildTemplate9();
        }
        // The base URL makes relative paths like css/4.css and man.png load from assets; the last
        // argument sets no history URL.
        webView.loadDataWithBaseURL("file:///android_asset/", rd, "text/html", "utf-8", null);

        // Each click handler receives the activity and works through its public methods.
        saveCard.setOnClickListener(new PreviewPermissionClick(this));

        printButton.setOnClickListener(new PreviewOpenListener(this));

        shareButton.setOnClickListener(new PermissionCheckListener(this));
        pickerButton.setOnClickListener(new KeyCheckPreviewListener(this));

        // colorDialog offers two rows, text_lay and bg_lay, each handing clicks to its own
        // listener.
        colorDialog = new Dialog(Preview.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        colorDialog.setContentView(R.layout.dialog_color_view);
        LinearLayout bg_lay = colorDialog.findViewById(R.id.border_lay);
        LinearLayout text_lay = colorDialog.findViewById(R.id.text_lay);
        text_lay.setOnClickListener(new PreviewTextClickListener(this));
        bg_lay.setOnClickListener(new PreviewBgClickListener(this));
        // Back presses do not dismiss the dialog, while the touch-outside setting below lets a tap
        // outside close it.
        colorDialog.setCancelable(false);
        colorDialog.setCanceledOnTouchOutside(true);

        // Same full-screen translucent style as colorDialog, with the dialog_load layout and its
        // BoxLoaderView.
        loadingDialog = new Dialog(Preview.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadingDialog.setContentView(R.layout.dialog_load);
        BoxLoaderView boxLoaderView = loadingDialog.findViewById(R.id.boxer);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Records the storage permission outcome in the "permissiond" preference: 1 when granted, 0
     * when denied but a rationale may still be shown for WRITE_EXTERNAL_STORAGE, and 2 when denied
     * with no rationale to show. checkStoragePermission reads 2 to choose the photo_set text over
     * photo_per.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 151 has to match the code passed when the permission is requested; other codes go to the
        // superclass.
        if (requestCode == 151) {
            // Checking the length first guards against empty result arrays, which the platform
            // delivers when the request is interrupted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                prefs.putInt(Preview.this, "permissiond", 1);
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // A denial that still allows a rationale stores 0 only for WRITE_EXTERNAL_STORAGE;
                // for any other first permission nothing is stored.
                if (shouldShowRequestPermissionRationale(permissions[0])) {
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                        prefs.putInt(Preview.this, "permissiond", 0);
                    }
                } else {
                    // Denied with no rationale to show: stored as 2 so the next explanation dialog
                    // switches its text.
                    prefs.putInt(Preview.this, "permissiond", 2);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Refreshes the banner and the save label each time the activity returns, then reapplies the
     * language before calling super.onResume.
     */
    @Override
    public void onResume() {
        // Called on every resume with buttonsLayout as the container.
        MainActivity.showPreloadedBanner(Preview.this, buttonsLayout);

        // The same path that createPdfFile and getResumeDirectory produce, rebuilt as a string;
        // when the label reads regenerate, saving replaces that file.
        String path = Environment.getExternalStorageDirectory().getPath() + "/Vendor/ResumeBrazil/" + prefs.getString(Preview.this, "profile_name") + "_" + templateNames.get(prefs.getInt(Preview.this, "key")) + ".pdf";
        File file = new File(path);

        if (file.exists()) {
            generateText.setText("" + getResources().getString(R.string.regenerate));
        } else {
            generateText.setText("" + getResources().getString(R.string.generate));
        }
        // Reapplied here because returning from another screen can bring back a different
        // configuration.
        applyLanguage();
        super.onResume();
    }


    /**
     * Below Android 6.0 the permission is granted at install, so "permissiond" is set to 1
     * directly. From 6.0 on, a missing permission opens a non-cancelable explanation dialog whose
     * OK button is handled by PermissionOkClick.
     */
    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.permission_dialog_layout);
                dialog.setCancelable(false);
                TextView okButton = dialog.findViewById(R.id.permission_ok);
                TextView txt = dialog.findViewById(R.id.txt);

                // The text depends on the last recorded outcome: after a denial with no rationale
                // (value 2) it shows photo_set, otherwise photo_per.
                txt.setText("" + (prefs.getInt(Preview.this, "permissiond") == 2 ? getResources().getString(R.string.photo_set) : getResources().getString(R.string.photo_per)));
                okButton.setOnClickListener(new PermissionOkClick(this, dialog));
                dialog.show();
            } else {
                // Already granted on 6.0 or later: recorded as 1 without showing any dialog.
                prefs.putInt(Preview.this, "permissiond", 1);
            }
        } else {
            prefs.putInt(Preview.this, "permissiond", 1);
        }
    }


    /**
     * Writes the rendered WebView to the PDF file. Layout and writing finish asynchronously, and
     * PreviewViewListener gets the result. When the file cannot be created, the user is asked to
     * try again.
     */
    public void savePdf() {
        try {
            File pdfFile = createPdfFile();
            // The adapter prints the page currently in the WebView, so the file matches the
            // preview, colors included.
            PrintDocumentAdapter pda = webView.createPrintDocumentAdapter();
            new PdfPrintHandler(getApplicationContext(), pda, pdfFile).startLayout(new PreviewViewListener(this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            // A fresh listener instance handles the failure, so the user gets the same response as
            // for a later write failure.
            new PreviewViewListener(this).onWriteFailed();
        }
    }


    /**
     * Same steps as savePdf, but the result goes to PreviewShareListener and PdfPrintHandler gets
     * the activity instead of the application context.
     */
    public void sharePdf() {
        try {
            File pdfFile = createPdfFile();
            PrintDocumentAdapter pda = webView.createPrintDocumentAdapter();
            new PdfPrintHandler(Preview.this, pda, pdfFile).startLayout(new PreviewShareListener(this));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            new PreviewShareListener(this).onWriteFailed();
        }
    }

    /**
     * Puts the color from colorResId into the text or accent slot chosen by the "type" preference,
     * then rebuilds all fragments and reloads the page for the saved template.
     */
    void refreshTemplate() {
        if (prefs.getString(Preview.this, "type").equals("text")) {
            // "%x" prints the int as unsigned hex, so an ARGB color 0xFF3366CC gives "ff3366cc",
            // and dropping the first two characters removes the alpha byte, leaving "3366cc".
            textColorHex = String.format("%x", colorResId);
            textColorHex = textColorHex.substring(2);
        } else {
            accentColorHex = String.format("%x", colorResId);
            // Any "type" other than "text" updates the accent color, which only templates 1 and 2
            // and the item date lines use.
            accentColorHex = accentColorHex.substring(2);
        }

        // Fragments hold colors as text, so they have to be rebuilt after the change; the reset at
        // the start of loadResumeData keeps sections from doubling.
        loadResumeData();

        String rs = "";
        // Same key-to-builder chain as onCreate.
        if (prefs.getInt(Preview.this, "key") == 0) {
            rs = buildTemplate4();
        } else if (prefs.getInt(Preview.this, "key") == 1) {
            rs = buildTemplate1();
        } else if (prefs.getInt(Preview.this, "key") == 2) {
            rs = buildTemplate2();
        } else if (prefs.getInt(Preview.this, "key") == 3) {
            rs = buildTemplate3();
        } else if (prefs.getInt(Preview.this, "key") == 4) {
            rs = buildTemplate5();
        } else if (prefs.getInt(Preview.this, "key") == 5) {
            rs = buildTemplate6();
        } else if (prefs.getInt(Preview.this, "key") == 6) {
            rs = buildTemplate7();
        } else if (prefs.getInt(Preview.this, "key") == 7) {
            rs = buildTemplate8();
        } else if (prefs.getInt(Preview.this, "key") == 8) {
            rs = buildTemplate9();
        }
        // Reloading replaces the page, so the next print, save or share uses the new colors.
        webView.loadDataWithBaseURL("file:///android_asset/", rs, "text/html", "utf-8", null);
    }


    /**
     * Template 4 page: photoBlock and personalHeader side by side at the top, then every section
     * with its title in a left quarter and content on the right, then the footer.
     */
    public String buildTemplate4() {
        // css/4.css and a 5 mm margin on every side of the A4 page; the template 4 header and
        // sections are joined in the same order as template 7.
        return "<html><title>Acmesoft - Resume Template 2</title><meta charset='UTF-8'><link rel='stylesheet' href='css/4.css'><link rel='stylesheet' href='css/font-awesome.min.css'><style>@page { size: A4 portrait;margin: 5mm;}/*html,body,h1,h2,h3,h4,h5,h6 {font-family: 'twcent', sans-serif}*/</style><body class='w3-templete_background'> <div class='w3-content' style='max-width:1400px;'>"
                + coverLetter5 + "  <div class='w3-row'>   <div class='w3-no-break t4-margin-top-xxlarge w3-row w3-container'>" + photoBlock
                + personalHeader + objectiveBlock4 + academicBlock4 + workBlock4 + projectBlock4 + skillBlock4 + interestBlock4
                + industrialBlock4 + inplantBlock4 + achievementBlock4 + cocurricularBlock4 + extracurricularBlock4 + strengthBlock4
                + hobbiesBlock4 + personalBlock4 + referenceBlock4 + declarationBlock4
                + "     <div class='w3-row'>       <h6>           <table>               <tr><td width='7%'>"
                + getResources().getString(R.string.date_title)
                + "</td><td width='1%'> : </td><td width='84%'>" + dateText + "</td><td>"
                + getResources().getString(R.string.sign)
                + ",</td></tr>               <tr><td width='7%'>"
                + getResources().getString(R.string.Place)
                + "</td><td  width='1%'> : </td><td width='80%'>" + placeText + "</td>" + signatureCell
                + "</tr>                         </table>       </h6>" + signNameHtml
                + "         </table>      </h6>     </div>    </div>   </div>  </div> </body> </html>";
    }

    /**
     * Template 1: two columns on an accentColorHex background. The left third holds photoDisplay,
     * the name, phone, email, address and the skill, interest, strength, hobby and personal lists;
     * the right two thirds hold the other sections, the declaration and the footer.
     */
    public String buildTemplate1() {
        // The address keeps its paragraphs, but each "<p" gets the centering classes: "<p
        // dir=\"ltr\">Main St</p>" becomes "<p class='w3-center w3-text-white w3-large
        // w3-margin-top-0' dir=\"ltr\">Main St</p>".
        return "<!DOCTYPE html><html><title>Acmesoft - Resume Template 1</title><meta charset='UTF-8'><link rel='stylesheet' href='css/1.css'><link rel='stylesheet' href='css/font-awesome.min.css'><style>@page { size: A4 portrait;margin: 5mm;}</style><body class='w3-light-grey'>    <div class='w3-content' style='max-width:1400px;'>"
                + coverLetter5 + "        <div style='background-color:#" + accentColorHex
                + ";' class='w3-row w3-templete_color_1'>            <div class='w3-third'>" + photoDisplay
                + "                <div class='w3-container'>                    <h2 id='name' class='w3-upper-case w3-xlarge w3-center border-bottom-white'>"
                + personName + "</h2>                    <p style='color:#" + textColorHex
                + ";' class='w3-center w3-templete_color_3 w3-margin-bottom-0 w3-capitalize'><b>"
                + getResources().getString(R.string.contact_no)
                + "</b></p>                    <p class='w3-center w3-text-white w3-large w3-margin-top-0'>" + phoneNumber
                + "</p>                    <p style='color:#" + textColorHex
                + ";' class='w3-center w3-templete_color_3 w3-margin-bottom-0 w3-capitalize'><b>"
                + getResources().getString(R.string.email_caps)
                + "</b></p>                    <p style='color:#" + textColorHex
                + ";' class='w3-center w3-text-white w3-large w3-margin-top-0'>" + emailAddress
                + "</p>                    <p style='color:#" + textColorHex
                + ";' class='w3-center w3-templete_color_3 w3-margin-bottom-0 w3-capitalize'><b>"
                + getResources().getString(R.string.contact_ads) + "</b></p>"
                + addressText.replaceAll("<p", "<p class='w3-center w3-text-white w3-large w3-margin-top-0'") + skillBlock1 + interestBlock1
                + strengthBlock1 + hobbiesBlock1
                + personalBlock1 + "                </div><br>            </div>            <div style='background-color:#" + accentColorHex
                + ";' class='w3-twothird w3-templete_color_1'>                <div class='main-content w3-white'>" + objectiveBlock1
                + academicBlock1 + workBlock1 + projectBlock1 + industrialBlock1 + inplantBlock1 + achievementBlock1 + cocurricularBlock1
                + extracurricularBlock1 + referenceBlock1
                + "                    <div class='w3-no-break w3-container w3-white w3-margin-bottom'>" + declarationBlock1
                + "                        <div class='w3-container'>                            <br>                                <h6>                                    <table>                                        <tr><td width='7%'>"
                + getResources().getString(R.string.date_title)
                + "</td><td width='1%'> : </td><td width='83.5%'>" + dateText + "</td><td>"
                + getResources().getString(R.string.sign)
                + ",</td></tr>                                        <tr><td width='7%'>"
                + getResources().getString(R.string.Place)
                + "</td><td  width='1%'> : </td><td width='80%'>" + placeText + "</td>" + signatureCell
                + "</tr>                                                                           </table>                                </h6>"
                + signNameHtml
                + "                             <hr>                    </div>                </div>            </div>        </div>  </div></body></html>";
    }

    /**
     * Template 2: a header band with the name, personalTable and photoCircle, then a two-thirds
     * column with the main sections, declaration and footer beside a one-third column with skills,
     * interests, strengths, hobbies and personal details. Its letter is coverLetter2.
     */
    public String buildTemplate2() {
        // The inline style sets the twcent font family for the page and its headings, over the
        // stylesheet defaults.
        return "<!DOCTYPE html><html>    <title>Acmesoft - Resume Template 2</title>    <meta charset='UTF-8'>    <link rel='stylesheet' href='css/2.css'>    <link rel='stylesheet' href='css/font-awesome.min.css'>    <style>        @page { size: A4 portrait;margin: 5mm;}        html,body,h1,h2,h3,h4,h5,h6 {font-family: 'twcent', sans-serif}    </style>    <body class='w3-templete_background'>"
                + coverLetter2
                + "        <div class='w3-content' style='max-width:1400px;'>            <div class='w3-margin-top-large'>                           <div class='w3-row w3-block_background'>                                    <div class='w3-twothird ht-300'>                        <h1 class='w3-upper-case t2-profile-name w3-margin-bottom-0'>"
                + personName + "</h1>" + personalTable
                + "                    </div>                    <div class='w3-third img-div ht-300'>                        <div class='w3-display-container w3-pad-top-50'>"
                + photoCircle
                + "                        </div>                       </div>                </div>            </div>            <div class='w3-row color-div'>                <div class='w3-twothird   first-div'>"
                + objectiveBlock2 + academicBlock2 + workBlock2 + projectBlock2 + industrialBlock2 + inplantBlock2 + achievementBlock2
                + cocurricularBlock2 + extracurricularBlock2 + referenceBlock2
                + "                    <div class='w3-no-break w3-container'>                        <div class='w3-container'>"
                + declarationBlock2
                + "                    <h6>                        <table>                            <tr><td width='7%'><b>"
                + getResources().getString(R.string.date_title)
                + "</b></td><td width='1%'> : </td><td width='84.5%'><b>" + dateText + "</b></td><td><b>"
                + getResources().getString(R.string.sign)
                + ",</b></td></tr>                            <tr><td width='7%'><b>"
                + getResources().getString(R.string.Place)
                + "</b></td><td  width='1%'> : </td><td width='82%'><b>" + placeText + "</b></td>" + signatureCell
                + "</tr>                        </table>                    </h6>" + signNameHtml
                + "                        </div>                    </div>                </div>                <div class='w3-third  w3-templete_color_2'>"
                + skillBlock2 + interestBlock2 + strengthBlock2 + hobbiesBlock2 + personalBlock2
                + "                    <div style='content: '';height: 100vh'></div>                </div>            </div>        </div>    </body></html>";
    }

    /**
     * Template 3: a header band in textColorHex holding photoT3, name, address, phone and email,
     * then the row-style sections, with declarationBlock3 inside a closing row that also holds the
     * footer.
     */
    public String buildTemplate3() {
        return "<!DOCTYPE html><html><title>Acmesoft - Resume Template 3</title><meta charset='UTF-8'><link rel='stylesheet' href='css/3.css'><link rel='stylesheet' href='css/font-awesome.min.css'><style>@page { size: A4 portrait;margin: 5mm;}</style><body class='w3-templete_background'>  <div class='w3-content' style='max-width:1400px;'>"
                + coverLetter5 + "    <div style='border-color:#" + textColorHex
                + ";' class='w3-row t3-block1 t3-border-bottom'>      <div style='background-color:#" + textColorHex
                + ";' class='w3-row w3-display-container t3-block2 t3-block_background w3-padding-24'>" + photoT3
                + "        <div class='w3-threequarter t3-profile2'>          <h2 class='w3-upper-case t3-profile-name'>"
                + personName + "</h2>          <h6 class='t3-profile-address'>"
                + addressText.replaceAll("<p dir='ltr'>", "").replaceAll("<br>", "")
                + "</h5>            <h6 class='t3-profile-detail'>" + phoneNumber + " | " + emailAddress
                + "</h5>        </div>      </div>      <div class='w3-display-container'>        <div class='t3-profile2'>            </div>          </div>        </div>        <div class='w3-row'>"
                + objectiveBlock3 + academicBlock3 + workBlock3 + projectBlock3 + skillBlock3 + interestBlock3 + industrialBlock3
                + inplantBlock3 + achievementBlock3 + cocurricularBlock3 + extracurricularBlock3 + strengthBlock3 + hobbiesBlock3
                + personalBlock3 + referenceBlock3
                + "          <div class='w3-no-break w3-row w3-container'>" + declarationBlock3
                + "            <div class='w3-row'>              <h6>                <table>                    <tr><td width='7%'>"
                + getResources().getString(R.string.date_title)
                + "</td><td width='1%'> : </td><td width='84.5%'>" + dateText + "</td><td>"
                + getResources().getString(R.string.sign)
                + ",</td></tr>                    <tr><td width='7%'>"
                + getResources().getString(R.string.Place)
                + "</td><td  width='1%'> : </td><td width='82%'>" + placeText + "</td>" + signatureCell
                + "</tr>                </table>              </h6>" + signNameHtml
                + "                </div>          </div>        </div>      </div>    </body>    </html>";
    }

    /**
     * Template 5: a plain header with the name and contact lines, then every section inside one
     * band colored by textColorHex, then the footer outside the band.
     */
    public String buildTemplate5() {
        return "<!DOCTYPE html><html><title>Acmesoft - Resume Template 2</title><meta charset='UTF-8'><link rel='stylesheet' href='css/5.css'><link rel='stylesheet' href='css/font-awesome.min.css'><style>@page { size: A4 portrait;margin: 7.5mm 2.5mm 7.5mm 7.5mm;cover-letter {page-break-after: always;}}</style><body class='w3-templete_background'>    <div class='w3-content' style='max-width:1400px;'>"
                + coverLetter5
                + "        <div class='w3-row t5-margin-top-xxlarge '>            <div class='w3-no-break w3-row w3-container'>                <div class='w3-quarter'>                    <h2 class='w3-upper-case t5-profile-name margin-0'>"
                + personName + "</h2>                    <h6>" + phoneNumber + "</h6>                    <h6>" + emailAddress
                + "</h6>                    <h6>" + addressText.replaceAll("<p dir=\"ltr\">", "").replaceAll("<br>", "")
                + "</h6>                </div>            </div>        </div>        <div style='background-color:#"
                + textColorHex + ";' class='w3-row t5-background-color'>" + objectiveBlock5 + academicBlock5 + workBlock5 + projectBlock5
                + skillBlock5 + interestBlock5 + industrialBlock5 + inplantBlock5 + achievementBlock5 + cocurricularBlock5
                + extracurricularBlock5 + strengthBlock5 + hobbiesBlock5 + personalBlock5 + referenceBlock5 + declarationBlock5
                + "        </div>        <div class='w3-row'>              <h6>                <table>                    <tr><td width='7%'>"
                + getResources().getString(R.string.date_title)
                + "</td><td width='1%'> : </td><td width='85.8%'>" + dateText + "</td><td>"
                + getResources().getString(R.string.sign)
                + ",</td></tr>                    <tr><td width='7%'>"
                + getResources().getString(R.string.Place)
                + "</td><td  width='1%'> : </td><td width='82%'>" + placeText + "</td>" + signatureCell
                + "</tr>                </table>              </h6>" + signNameHtml + "             </div>    </div></body></html>";
    }

    /**
     * Template 6: a header band in textColorHex, then the sections in one column with strengths
     * placed right after industrial training, earlier than in templates 5, 7, 8 and 9. The sign
     * label in the footer is left-aligned.
     */
    public String buildTemplate6() {
        return "<!DOCTYPE html><html><title>Acmesoft - Resume Template 2</title><meta charset='UTF-8'><link rel='stylesheet' href='css/6.css'><link rel='stylesheet' href='css/font-awesome.min.css'><style>@page { size: A4 portrait;margin: 7.5mm 2.5mm 7.5mm 7.5mm;cover-letter {page-break-after: always;}}</style><body class='w3-templete_background'>    <div class='w3-content' style='max-width:1400px;'>"
                + coverLetter6 + "        <div style='background-color:#" + textColorHex
                + ";' class='w3-row t6-background-color t6-header t6-margin-top-xxlarge '>            <div class='w3-no-break w3-row w3-container'>                <div class='w3-quarter'>                    <h2 class='w3-upper-case t6-profile-name margin-0'>"
                + personName + "</h2>                    <h6>" + phoneNumber + "</h6>                    <h6>" + emailAddress
                + "</h6>                    <h6>"
                + addressText.replaceAll("<p dir=\"ltr\">", "").replaceAll("</p>", "").replaceAll("<br>", "")
                + "</h6>                </div>            </div>        </div>        <div class='w3-row'>" + objectiveBlock6 + academicBlock6
                + workBlock6 + projectBlock6 + skillBlock6 + interestBlock6 + industrialBlock6 + strengthBlock6 + inplantBlock6
                + achievementBlock6 + cocurricularBlock6 + extracurricularBlock6 + hobbiesBlock6 + personalBlock6 + referenceBlock6
                + declarationBlock6
                + "        </div>        <div class='w3-row'>              <h6>                <table>                    <tr><td width='7%'>"
                + getResources().getString(R.string.date_title)
                + "</td><td width='1%'> : </td><td width='85.8%'>" + dateText + "</td><td style='text-align: left;'>"
                + getResources().getString(R.string.sign)
                + ",</td></tr>                    <tr><td width='7%'>"
                + getResources().getString(R.string.Place)
                + "</td><td  width='1%'> : </td><td width='82%'>" + placeText + "</td>" + signatureCell
                + "</tr>                </table>              </h6>" + signNameHtml
                + "              </div>    </div></body></html>";
    }

}
