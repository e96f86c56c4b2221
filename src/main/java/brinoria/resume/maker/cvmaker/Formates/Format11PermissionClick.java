/*
 * Starts PDF generation for Format_11 when storage permission is recorded as granted, and
 * otherwise asks for it.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class Format11PermissionClick implements View.OnClickListener {
    final Format_11 format;
    Format11PermissionClick(Format_11 f){
        this.format = f;
    }

    @Override
    public void onClick(View view) {
        // Only the stored value 1 counts as granted; any other value leads to the permission
        // request.
        if (format.prefs.getInt(format,"permissiond") == 1) {
            // A failure while creating the output folder is only logged, and generation still goes
            // ahead.
            try {
                File path = Environment.getExternalStorageDirectory();
                File dir = new File(path.getAbsolutePath() + "/Vendor/ResumeBrazil/");
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            format.loadingDialog.show();
            format.generatePdf();
        } else {
            format.requestStoragePermission();
        }
    }
}
