/*
 * Checks the "permissiond" preference. When it is 1, it prepares the export folder, shows the
 * host's loading dialog and calls exportPdf. Any other value only calls checkStoragePermission on
 * the host.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class Format19PermissionClick implements View.OnClickListener {
    final Format_19 host;

    Format19PermissionClick(final Format_19 format19) {
        this.host = format19;
    }

    @Override
    public void onClick(View view) {
        if (host.prefs.getInt(host, "permissiond") == 1) {
            try {
                // The folder and any missing parents are created first. An exception is printed,
                // and the export still goes ahead.
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/ResumeBrazil/");
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The PDF callback dismisses the loading dialog.
            host.loadDialog.show();
            host.exportPdf();
        } else {
            host.checkStoragePermission();
        }
    }
}
