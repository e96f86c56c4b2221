/*
 * Save button handler for Preview. When "permissiond" equals 1, it makes sure the output directory
 * exists, shows loadingDialog and calls savePdf. Otherwise it calls checkStoragePermission and
 * does not save.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class PreviewPermissionClick implements View.OnClickListener {
    final Preview preview;

    PreviewPermissionClick(Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View v) {
        if (preview.prefs.getInt(preview, "permissiond") == 1) {
            try {
                File f = Environment.getExternalStorageDirectory();
                File dir = new File(f.getAbsolutePath() + "/Vendor/ResumeBrazil/");
                // The directory is created before savePdf, and any exception is only printed.
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            preview.loadingDialog.show();
            preview.savePdf();
        } else {
            preview.checkStoragePermission();
        }
    }
}
