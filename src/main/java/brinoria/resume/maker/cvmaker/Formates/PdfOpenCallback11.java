/*
 * Handles the end of a PDF write started from Format_11. On success it dismisses loadingDialog,
 * shows the generate_success toast and asks the system to open pdfFileName from
 * Vendor/ResumeBrazil under external storage as application/pdf. If no app accepts that view
 * intent, the no_application string is shown. A failed write closes the dialog and shows "Try
 * again...".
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

class PdfOpenCallback11 implements PdfPrintHandler.Callback {
    final Format_11 format;

    PdfOpenCallback11(Format_11 format_11) {
        this.format = format_11;
    }

    @Override 
    public void onWriteFinished() {
        this.format.loadingDialog.dismiss();

        Toast.makeText(this.format.getApplicationContext(), this.format.getResources().getString(R.string.generate_success), Toast.LENGTH_SHORT).show();
        // The URI is built from the fixed folder plus pdfFileName, so the file must already exist
        // at that path.
        Uri fromFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + this.format.pdfFileName));
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(fromFile, "application/pdf");
        try {
            this.format.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            ToastUtil.showToast(this.format, this.format.getResources().getString(R.string.no_application));
        }
    }

    @Override 
    public void onWriteFailed() {
        // Failure is logged, the loading dialog is dismissed and the user is told.
        System.out.println("dir==   onWriteFailed");
        this.format.loadingDialog.dismiss();
        ToastUtil.showToast(this.format, "Try again...");
    }
}
