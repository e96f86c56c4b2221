/*
 * Click handler for Format_21. When "permissiond" is 1, it creates the Vendor/ResumeBrazil folder,
 * shows loadDialog and calls generatePdf. Any other value calls requestStoragePermission instead.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class PermissionDownloadClick21 implements View.OnClickListener {
    final Format_21 format;

    PermissionDownloadClick21(Format_21 format_21) {
        this.format = format_21;
    }

    @Override
    public void onClick(View view) {
        if (this.format.prefs.getInt(this.format, "permissiond") == 1) {
            try {
                // mkdirs only returns false when the folder already exists, and any exception is
                // only printed, so generation still goes ahead.
                new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/ResumeBrazil/").mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The write callback dismisses the loading dialog.
            this.format.loadDialog.show();
            this.format.generatePdf();
            return;
        }
        this.format.requestStoragePermission();
    }
}
