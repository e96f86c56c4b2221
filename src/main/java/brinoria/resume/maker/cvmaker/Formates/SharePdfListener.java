/*
 * Print callback for Format_21 that shares the written PDF. On success, it dismisses loadDialog
 * and launches a chooser for an ACTION_SEND intent that carries a subject, a download text and the
 * file. On failure, it dismisses the dialog and shows a retry toast.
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

class SharePdfListener implements PdfPrintHandler.Callback{
    final Format_21 format;

    SharePdfListener(Format_21 format) {
        this.format = format;
    }

    @Override
    public void onWriteFinished() {
        // Dismissing first means the dialog closes whether or not the share intent then starts.
        format.loadDialog.dismiss();

        // The PDF is located at the external storage root plus "/Vendor/ResumeBrazil/" plus
        // fileName, the same place the save handlers create the directory.
        File f = new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + format.fileName);
        Uri pdfFileUri = Uri.fromFile(f);

        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"" + format.getResources().getString(R.string.share_via));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, format.getResources().getString(R.string.download_resume)+" :   \n\n http://short.example/resume");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, pdfFileUri);
            sharingIntent.setType("application/pdf");
            // If no activity can take the chooser intent, the ActivityNotFoundException is caught
            // and the user sees "Try again...".
            format.startActivity(Intent.createChooser(sharingIntent, "Share pdf File"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast(format, "Try again...");
        }
    }

    @Override
    public void onWriteFailed() {
        System.out.println("dir==   onWriteFailed");
        format.loadDialog.dismiss();
        ToastUtil.showToast(format, "Try again...");
    }
}
