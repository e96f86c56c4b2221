/*
 * Reacts to the end of a PDF write. On success it closes the loading dialog and offers the
 * exported file to other apps through a send chooser. On failure it prints a line, closes the
 * dialog and shows a retry toast.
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

class Format19ShareCallback implements PdfPrintHandler.Callback {
    final Format_19 host;

    Format19ShareCallback(final Format_19 format19) {
        this.host = format19;
    }

    @Override
    public void onWriteFinished() {
        host.loadDialog.dismiss();
        // The path joins external storage, the export folder and the host's pdfFileName. That name
        // must match the written file, or the attached URI points at a missing or different file.
        Uri pdfFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory() +
                "/Vendor/ResumeBrazil/" + host.pdfFileName));

        try {
            // The intent is built inside the try, so any ActivityNotFoundException from
            // startActivity lands in the catch below.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                    host.getResources().getString(R.string.share_via));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, host.getResources()
                    .getString(R.string.download_resume) + " :   \n\n http://resume.example/app");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, pdfFile);
            // The application/pdf type limits the chooser to apps that accept PDFs, and the file
            // travels as the stream extra.
            sharingIntent.setType("application/pdf");
            host.startActivity(Intent.createChooser(sharingIntent, "Share pdf File"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast(host, "Try again...");
        }
    }

    @Override
    public void onWriteFailed() {
        // On failure the error is printed, the loading dialog is dismissed and a retry toast is shown.
        System.out.println("dir==   onWriteFailed");
        host.loadDialog.dismiss();
        ToastUtil.showToast(host, "Try again...");
    }
}
