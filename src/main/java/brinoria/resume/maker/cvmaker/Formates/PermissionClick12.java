/*
 * Save handler for Format_12. When the stored "permissiond" value is 1, it creates the
 * Vendor/ResumeBrazil folder on external storage, shows loadingDialog and calls savePdf. Any other
 * value calls checkStoragePermission instead.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class PermissionClick12 implements View.OnClickListener {
    final Format_12 format;

    PermissionClick12(Format_12 format_12) {
        this.format = format_12;
    }

    @Override
    public void onClick(View view) {
        if (this.format.prefs.getInt(this.format, "permissiond") == 1) {
            // Any exception here is only printed, so savePdf still runs.
            try {
                new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/ResumeBrazil/").mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.format.loadingDialog.show();
            this.format.savePdf();
            return;
        }
        this.format.checkStoragePermission();
    }
}
