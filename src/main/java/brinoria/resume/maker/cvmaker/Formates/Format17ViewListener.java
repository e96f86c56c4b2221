/*
 * Callback that, once a Format_17 PDF write finishes, dismisses loadDialog, shows a success toast
 * and opens owner.pdfName in a PDF viewer via ACTION_VIEW. A failed write logs, dismisses the
 * dialog and shows "Try again...".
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

class Format17ViewListener implements PdfPrintHandler.Callback {
    final Format_17 owner;

    Format17ViewListener(Format_17 format) {
        owner = format;
    }

    @Override
    public void onWriteFinished() {
        owner.loadDialog.dismiss();
        Toast.makeText(owner.getApplicationContext(), "" + owner.getResources().getString(R.string.generate_success), Toast.LENGTH_SHORT).show();

        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + owner.pdfName));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(uri, "application/pdf");

        // With no app for application/pdf, startActivity throws, and the no_application message is
        // shown instead of a crash.
        try {
            owner.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(owner, "" + owner.getResources().getString(R.string.no_application));
        }
    }

    @Override
    public void onWriteFailed() {
        System.out.println("dir==   onWriteFailed");
        owner.loadDialog.dismiss();
        ToastUtil.showToast(owner, "Try again...");
    }
}
