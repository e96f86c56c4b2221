/*
 * Starts sharing Format_11's PDF when storage permission is recorded as granted, and otherwise
 * asks for it.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class Format11PermissionLayoutClick implements View.OnClickListener {
    final Format_11 format;
    Format11PermissionLayoutClick(Format_11 f){
        this.format = f;
    }

    @Override
    public void onClick(View view) {
        // Only the stored value 1 counts as granted; any other value requests permission.
        if (format.prefs.getInt(format,"permissiond") == 1) {
            try {
                File path = Environment.getExternalStorageDirectory();
                File dir = new File(path.getAbsolutePath() + "/Vendor/ResumeBrazil/");
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Format11ShareCallback dismisses this same loadingDialog on both of its outcomes.
            format.loadingDialog.show();
            format.sharePdf();
        } else {
            format.requestStoragePermission();
        }
    }
}
