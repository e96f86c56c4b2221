/*
 * Shares Format_20's PDF when storage permission is recorded as granted, and otherwise runs the
 * permission check.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class Format20PermissionLayoutClick implements View.OnClickListener {
    final Format_20 format;
    Format20PermissionLayoutClick(Format_20 f){
        this.format = f;
    }

    @Override
    public void onClick(View view) {
        // Only the stored value 1 counts as granted; any other value leads to
        // checkStoragePermission.
        if (format.prefs.getInt(format,"permissiond") == 1) {
            try {
                File path = Environment.getExternalStorageDirectory();
                File dir = new File(path.getAbsolutePath() + "/Vendor/ResumeBrazil/");
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Format20ShareCallback dismisses this same loadDialog on both of its outcomes.
            format.loadDialog.show();
            format.sharePdf();
        } else {
            format.checkStoragePermission();
        }
    }
}
