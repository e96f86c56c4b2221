/*
 * Exports Format_20's PDF when storage permission is recorded as granted, and otherwise runs the
 * permission check.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class Format20PermissionClick implements View.OnClickListener{
    final Format_20 format;
    Format20PermissionClick(Format_20 f){
        this.format = f;
    }

    @Override
    public void onClick(View view) {
        // Only the stored value 1 counts as granted; any other value leads to
        // checkStoragePermission.
        if (format.prefs.getInt(format,"permissiond") == 1) {
            // The folder is created before export so the file has somewhere to go; a failure here
            // is only logged and export still runs.
            try {
                File path = Environment.getExternalStorageDirectory();
                File dir = new File(path.getAbsolutePath() + "/Vendor/ResumeBrazil/");
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The write callback dismisses the loading dialog when the write finishes.
            format.loadDialog.show();
            format.exportPdf();
        } else {
            format.checkStoragePermission();
        }
    }
}
