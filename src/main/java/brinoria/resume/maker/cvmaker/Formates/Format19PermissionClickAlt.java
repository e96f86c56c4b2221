/*
 * Checks the "permissiond" preference. When it is 1, it prepares the export folder, shows the
 * host's loading dialog and calls sharePdf. Any other value only calls checkStoragePermission on
 * the host.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class Format19PermissionClickAlt implements View.OnClickListener {
    final Format_19 host;

    Format19PermissionClickAlt(final Format_19 format19) {
        this.host = format19;
    }

    @Override
    public void onClick(View view) {
        if (host.prefs.getInt(host, "permissiond") == 1) {
            try {
                // The folder and any missing parents are created first. An exception is printed,
                // and sharing still goes ahead.
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/ResumeBrazil/");
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog is shown before sharePdf, and the write callbacks in this package dismiss
            // it on both outcomes.
            host.loadDialog.show();
            host.sharePdf();
        } else {
            host.checkStoragePermission();
        }
    }
}
