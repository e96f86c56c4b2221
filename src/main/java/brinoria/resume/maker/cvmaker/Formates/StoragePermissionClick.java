/*
 * Save button handler for Format_17. When "permissiond" equals 1, it creates the output directory,
 * shows loadDialog and calls savePdf. Any other value starts checkStoragePermission and does not
 * save.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class StoragePermissionClick implements View.OnClickListener{
    final Format_17 format17;

    StoragePermissionClick(Format_17 format17) {
        this.format17 = format17;
    }

    @Override
    public void onClick(View v) {

        if (format17.prefs.getInt(format17,"permissiond")==1) {
            try {
                File f = Environment.getExternalStorageDirectory();
                File dir = new File(f.getAbsolutePath() + "/Vendor/ResumeBrazil/");
                // Failures while creating the directory are only printed, and the save still
                // starts afterwards.
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }

            format17.loadDialog.show();
            format17.savePdf();
        }else {
            format17.checkStoragePermission();
        }
    }
}
