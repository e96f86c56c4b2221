/*
 * Handles the end of a PDF write started from Format_16. On success it closes loadDialog, shows
 * the generate_success toast and sends a view intent for the file named by pdfFileName in
 * Vendor/ResumeBrazil under external storage. If no installed app can show a PDF, the
 * no_application message is shown instead. On failure the dialog is closed and the user is asked
 * to try again.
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

class OpenPdfCallback16 implements PdfPrintHandler.Callback {
    final Format_16 format;

    OpenPdfCallback16(Format_16 format_16) {
        this.format = format_16;
    }

    @Override
    public void onWriteFinished() {
        this.format.loadDialog.dismiss();
        Toast.makeText(this.format.getApplicationContext(), this.format.getResources().getString(R.string.generate_success), Toast.LENGTH_SHORT).show();
        // The viewer is pointed at this fixed folder plus pdfFileName, so the write must have put
        // the file at that same path.
        Uri fromFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + this.format.pdfFileName));
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(fromFile, "application/pdf");
        try {
            this.format.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(this.format, this.format.getResources().getString(R.string.no_application));
        }
    }

    @Override 
    public void onWriteFailed() {
        // Failure is logged, loadDialog is closed and the user is told.
        System.out.println("dir==   onWriteFailed");
        this.format.loadDialog.dismiss();
        ToastUtil.showToast(this.format, "Try again...");
    }
}
