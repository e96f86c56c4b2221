/*
 * Share button handler for Format_17. When the "permissiond" preference equals 1, it ensures the
 * output directory exists, shows loadDialog and calls sharePdf. Any other value starts
 * checkStoragePermission instead.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class StoragePermissionClick17 implements View.OnClickListener{
    final Format_17 format17;

    StoragePermissionClick17(Format_17 format17) {
        this.format17 = format17;
    }

    @Override
    public void onClick(View v) {

        if (format17.prefs.getInt(format17,"permissiond")==1) {
            try {
                File f = Environment.getExternalStorageDirectory();
                File dir = new File(f.getAbsolutePath() + "/Vendor/ResumeBrazil/");
                // The directory is made before sharing, and an exception here is printed without
                // stopping the share.
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The write callback dismisses it.
            format17.loadDialog.show();
            format17.sharePdf();
        }else {
            format17.checkStoragePermission();
        }
    }
}
