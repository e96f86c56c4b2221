/*
 * Click handler that exports the PDF if the stored "permissiond" flag is exactly 1. Any other
 * value goes to requestStoragePermission instead.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class Format14FolderClickListener implements View.OnClickListener {
    final Format_14 owner;

    Format14FolderClickListener(Format_14 format) {
        owner = format;
    }

    @Override
    public void onClick(View view) {
        if (owner.prefs.getInt(owner, "permissiond") == 1) {
            try {
                File file = Environment.getExternalStorageDirectory();
                File dir = new File(file.getAbsolutePath() + "/Vendor/ResumeBrazil/");
                // The mkdirs result is ignored and any exception is only printed, so exportPdf
                // still runs even if the folder was not created.
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.loadingDialog.show();
            owner.exportPdf();
        } else {
            owner.requestStoragePermission();
        }
    }
}
