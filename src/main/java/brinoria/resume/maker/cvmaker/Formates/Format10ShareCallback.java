/*
 * Reacts to the end of a PDF write. On success it closes the loading dialog and offers the file
 * from the export folder to other apps through a send chooser. On failure it prints a line, closes
 * the dialog and shows a retry toast.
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

class Format10ShareCallback implements PdfPrintHandler.Callback {
    final Format_10 host;

    Format10ShareCallback(Format_10 format_10) {
        this.host = format_10;
    }

    @Override
    public void onWriteFinished() {
        this.host.loadDialog.dismiss();
        // The path is rebuilt from external storage, the export folder and the host's pdfFileName.
        // That name must match the one the PDF was written under, or the shared URI points at a
        // different file.
        Uri fromFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + this.host.pdfFileName));
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", this.host.getResources().getString(R.string.share_via));
            intent.putExtra("android.intent.extra.TEXT", this.host.getResources().getString(R.string.download_resume) + " :   \n\n http://resume.example/app");
            intent.putExtra("android.intent.extra.STREAM", fromFile);
            // The application/pdf type limits the chooser to apps that accept that MIME type, and
            // the file itself travels as the stream extra.
            intent.setType("application/pdf");
            this.host.startActivity(Intent.createChooser(intent, "Share pdf File"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast(this.host, "Try again...");
        }
    }

    @Override
    public void onWriteFailed() {
        System.out.println("dir==   onWriteFailed");
        this.host.loadDialog.dismiss();
        ToastUtil.showToast(this.host, "Try again...");
    }
}
