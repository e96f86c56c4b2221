/*
 * Click handler that shares the PDF if the stored "permissiond" flag is exactly 1. Any other value
 * goes to checkStoragePermission instead.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class Format13FolderRetryClickListener implements View.OnClickListener {
    final Format_13 owner;

    Format13FolderRetryClickListener(Format_13 format) {
        owner = format;
    }

    @Override
    public void onClick(View view) {
        if (owner.prefs.getInt(owner, "permissiond") == 1) {
            try {

                File file = Environment.getExternalStorageDirectory();
                File dir = new File(file.getAbsolutePath() + "/Vendor/ResumeBrazil/");
                // The mkdirs result is ignored and any exception is only printed, so sharePdf
                // still runs even if the folder could not be created.
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.loadingDialog.show();
            owner.sharePdf();
        } else {

            owner.checkStoragePermission();
        }
    }
}
