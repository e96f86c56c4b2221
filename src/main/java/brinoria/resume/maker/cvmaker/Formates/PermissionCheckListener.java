/*
 * Share button for a Preview screen. When the stored "permissiond" value is 1, it makes sure the
 * output folder exists, shows the loading dialog and shares the PDF. Any other value asks for
 * storage permission instead.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.os.Environment;
import android.view.View;

import java.io.File;

class PermissionCheckListener implements View.OnClickListener {

    final Preview preview;

    PermissionCheckListener(Preview preview1) {
        preview = preview1;

    }

    @Override
    public void onClick(View v) {
        if (preview.prefs.getInt(preview, "permissiond") == 1) {

            try {
                File file = Environment.getExternalStorageDirectory();
                File dir = new File(file.getAbsolutePath() + "/Vendor/ResumeBrazil/");
                // When the folder already exists, mkdirs returns false rather than throwing, and
                // any other exception is only printed.
                dir.mkdirs();

            } catch (Exception e) {
                e.printStackTrace();
            }

            preview.loadingDialog.show();
            preview.sharePdf();
        } else {
            preview.checkStoragePermission();
        }
    }

};
