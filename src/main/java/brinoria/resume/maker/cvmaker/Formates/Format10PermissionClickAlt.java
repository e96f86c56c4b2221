/*
 * Checks the "permissiond" preference. When it is 1, it prepares the export folder on external
 * storage, shows the host's loading dialog and calls sharePdf. Any other value only calls
 * checkStoragePermission on the host.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class Format10PermissionClickAlt implements View.OnClickListener {
    final Format_10 host;

    Format10PermissionClickAlt(Format_10 format_10) {
        this.host = format_10;
    }

    @Override
    public void onClick(View view) {
        if (this.host.preferences.getInt(this.host, "permissiond") == 1) {
            try {
                // The folder and any missing parents are created before sharing starts. An
                // exception here is printed, and sharePdf is still called.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/ResumeBrazil/");
                new File(file.getAbsolutePath()).mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The loading dialog stays up until something dismisses it. The PDF write callbacks in
            // this package dismiss it on both success and failure.
            this.host.loadDialog.show();
            this.host.sharePdf();
            return;
        }
        this.host.checkStoragePermission();
    }
}
