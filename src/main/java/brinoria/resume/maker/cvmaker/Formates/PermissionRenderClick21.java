/*
 * Click handler for Format_21. When "permissiond" is 1, it creates the Vendor/ResumeBrazil folder,
 * shows loadDialog and calls sharePdf. Any other value calls requestStoragePermission.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class PermissionRenderClick21 implements View.OnClickListener {
    final Format_21 format;

    PermissionRenderClick21(Format_21 format_21) {
        this.format = format_21;
    }

    @Override
    public void onClick(View view) {
        if (this.format.prefs.getInt(this.format, "permissiond") == 1) {
            try {
                new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/ResumeBrazil/").mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.format.loadDialog.show();
            this.format.sharePdf();
            return;
        }
        // On this path the handler does not call sharePdf itself.
        this.format.requestStoragePermission();
    }
}
