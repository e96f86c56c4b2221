/*
 * Exports Format_16's PDF when storage permission is recorded as granted, and otherwise runs the
 * permission check.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class Format16PermissionClick implements View.OnClickListener {
    final Format_16 format;
    Format16PermissionClick(Format_16 f){
        this.format = f;
    }

    @Override
    public void onClick(View view) {
        // Only the stored value 1 counts as granted; any other value leads to
        // checkStoragePermission.
        if (format.prefs.getInt(format,"permissiond") == 1) {
            // A failure while creating the output folder is only logged, and the export still
            // runs.
            try {
                File path = Environment.getExternalStorageDirectory();
                File dir = new File(path.getAbsolutePath() + "/Vendor/ResumeBrazil/");
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            format.loadDialog.show();
            format.exportPdf();
        } else {
            format.checkStoragePermission();
        }
    }
}
