/*
 * Callback for a PDF export started from a Format_12 screen. Both outcomes first dismiss the
 * loading dialog. A success then shows a toast and opens the written file in a PDF viewer, while a
 * failure asks the user to try again.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import brinoria.resume.maker.cvmaker.PdfPrintHandler;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class PdfOpenListener implements PdfPrintHandler.Callback {

    final Format_12 format;

    PdfOpenListener(Format_12 format) {
        this.format = format;

    }

    @Override
    public void onWriteFinished() {
        format.loadingDialog.dismiss();
        Toast.makeText(format.getApplicationContext(), "" + format.getResources().getString(R.string.generate_success), Toast.LENGTH_SHORT).show();
        // Builds the output path from the screen's fileName inside the external storage folder
        // that PermissionCheckListener creates.
        Uri path1 = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + format.fileName));
        Intent intent1 = new Intent(Intent.ACTION_VIEW);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.setDataAndType(path1, "application/pdf");
        // An ActivityNotFoundException means no installed app handles application/pdf, so the user
        // gets a toast instead of a crash.
        try {
            format.startActivity(intent1);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(format, "" + format.getResources().getString(R.string.no_application));
        }
    }

    @Override
    public void onWriteFailed() {
        System.out.println("dir==   onWriteFailed");
        format.loadingDialog.dismiss();
        ToastUtil.showToast(format, "Try again...");
    }
};
