/*
 * Checks the "permissiond" preference. When it is 1, it prepares the export folder on external
 * storage, shows the host's loading dialog and calls savePdf. Any other value only calls
 * checkStoragePermission on the host.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class Format10PermissionClick implements View.OnClickListener {
    final Format_10 host;

    Format10PermissionClick(Format_10 format_10) {
        this.host = format_10;
    }

    @Override
    public void onClick(View view) {
        if (this.host.preferences.getInt(this.host, "permissiond") == 1) {
            try {
                // The folder and any missing parents are created before the save starts. An
                // exception here is printed, and the save still proceeds.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/ResumeBrazil/");
                new File(file.getAbsolutePath()).mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.host.loadDialog.show();
            this.host.savePdf();
            // Returning here keeps a click that starts a save from also calling
            // checkStoragePermission.
            return;
        }
        this.host.checkStoragePermission();
    }
}
