/*
 * Checks the "permissiond" preference. When it is 1, it prepares the export folder, shows the
 * host's loading dialog and calls sharePdf. Any other value only calls requestStoragePermission on
 * the host.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class Format14PermissionClick implements View.OnClickListener {
    final Format_14 host;

    Format14PermissionClick(Format_14 format_14) {
        this.host = format_14;
    }

    @Override
    public void onClick(View view) {
        if (this.host.prefs.getInt(this.host, "permissiond") == 1) {
            try {
                // The folder and any missing parents are created first. An exception is printed,
                // and sharing still goes ahead.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/ResumeBrazil/");
                new File(file.getAbsolutePath()).mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.host.loadingDialog.show();
            this.host.sharePdf();
            // Returning here keeps a click that starts sharing from also requesting permission.
            return;
        }
        this.host.requestStoragePermission();
    }
}
