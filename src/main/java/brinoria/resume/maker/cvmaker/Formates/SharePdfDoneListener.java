/*
 * Print callback for Format_12 that shares the finished PDF. On success, it dismisses
 * loadingDialog and sends an ACTION_SEND chooser with a subject, a download text and the file as
 * the stream. On failure, it dismisses the dialog and shows a retry toast.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import brinoria.resume.maker.cvmaker.PdfPrintHandler;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class SharePdfDoneListener implements PdfPrintHandler.Callback {
    final Format_12 format;

    SharePdfDoneListener(Format_12 format) {
        this.format = format;
    }

    @Override
    public void onWriteFinished() {
        // The dialog is closed first, so it is gone whether or not the chooser then opens.
        format.loadingDialog.dismiss();

        // The file path is the external storage root plus "/Vendor/ResumeBrazil/" plus fileName.
        // For example, "cv.pdf" resolves to <root>/Vendor/ResumeBrazil/cv.pdf.
        File f = new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + format.fileName);
        Uri pdfFileUri = Uri.fromFile(f);

        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,""+format.getResources().getString(R.string.share_via));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, format.getResources().getString(R.string.download_resume)+" :   \n\n http://short.example/resume");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, pdfFileUri);
            sharingIntent.setType("application/pdf");
            // createChooser lets the user pick the target app. If the start still fails with
            // ActivityNotFoundException, the user gets a retry toast.
            format.startActivity(Intent.createChooser(sharingIntent, "Share pdf File"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast(format, "Try again...");
        }
    }

    @Override
    public void onWriteFailed() {
        System.out.println("dir==   onWriteFailed");
        format.loadingDialog.dismiss();
        ToastUtil.showToast(format, "Try again...");
    }
}
