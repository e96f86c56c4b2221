/*
 * Checks the "permissiond" preference. When it is 1, it prepares the export folder, shows the
 * host's loading dialog and calls printResume. Any other value only calls checkStoragePermission
 * on the host.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class Format15PermissionClick implements View.OnClickListener {
    final Format_15 host;

    Format15PermissionClick(Format_15 format_15) {
        this.host = format_15;
    }

    @Override
    public void onClick(View view) {
        if (this.host.pref.getInt(this.host, "permissiond") == 1) {
            try {
                // The folder and any missing parents are created first. An exception is printed,
                // and printResume is still called.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/ResumeBrazil/");
                new File(file.getAbsolutePath()).mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.host.loadDialog.show();
            this.host.printResume();
            // Returning here keeps a click that starts printing from also calling
            // checkStoragePermission.
            return;
        }
        this.host.checkStoragePermission();
    }
}
