/*
 * Share button handler for Format_12. When the "permissiond" preference equals 1, it creates the
 * output directory, shows loadingDialog and starts sharePdf. Any other value starts the storage
 * permission check instead.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class PermissionDirClick implements View.OnClickListener{
    final Format_12 format;

    PermissionDirClick(Format_12 format) {
        this.format = format;
    }

    @Override
    public void onClick(View v) {

        if (format.prefs.getInt(format,"permissiond")==1) {
            try {
                File f = Environment.getExternalStorageDirectory();
                File dir = new File(f.getAbsolutePath() + "/Vendor/ResumeBrazil/");
                // The result of mkdirs is ignored, and a directory that already exists simply
                // leaves it returning false.
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The write callback dismisses the dialog.
            format.loadingDialog.show();
            format.sharePdf();
        }else {
            format.checkStoragePermission();
        }
    }
}
