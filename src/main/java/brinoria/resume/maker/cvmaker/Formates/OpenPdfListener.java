/*
 * Print callback for Format_21. When the PDF write succeeds, it dismisses loadDialog, shows a
 * success toast and opens the file in an external PDF viewer. When the write fails, it dismisses
 * the dialog and asks the user to try again.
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

class OpenPdfListener implements PdfPrintHandler.Callback {
    final Format_21 format;

    OpenPdfListener(Format_21 format) {
        this.format = format;
    }

    @Override
    public void onWriteFinished() {
        format.loadDialog.dismiss();
        Toast.makeText(format.getApplicationContext(), ""+format.getResources().getString(R.string.generate_success), Toast.LENGTH_SHORT).show();

        // The file path is the external storage root plus "/Vendor/ResumeBrazil/" plus fileName,
        // so fileName "cv.pdf" gives <root>/Vendor/ResumeBrazil/cv.pdf.
        File f = new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + format.fileName);
        Uri pdfFileUri = Uri.fromFile(f);

        Intent intentPdfViewer = new Intent(Intent.ACTION_VIEW);
        intentPdfViewer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentPdfViewer.setDataAndType(pdfFileUri, "application/pdf");

        // If no installed app can view "application/pdf", startActivity throws
        // ActivityNotFoundException, and the user sees the no_application message instead.
        try {
            format.startActivity(intentPdfViewer);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(format,""+format.getResources().getString(R.string.no_application));
        }
    }

    @Override
    public void onWriteFailed() {
        System.out.println("dir==   onWriteFailed");
        // The dialog is dismissed on failure as well, so it never stays open after either
        // callback.
        format.loadDialog.dismiss();
        ToastUtil.showToast(format, "Try again...");
    }
}
