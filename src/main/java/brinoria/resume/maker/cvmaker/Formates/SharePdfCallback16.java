/*
 * Handles the end of a PDF write for Format_16 by sharing the result. On success it dismisses
 * loadDialog and opens a chooser for a send intent. That intent carries the file from
 * Vendor/ResumeBrazil under external storage as a PDF stream, along with a subject and a text that
 * holds a download link. If starting the chooser throws ActivityNotFoundException, or the write
 * fails, the user sees "Try again...".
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

class SharePdfCallback16 implements PdfPrintHandler.Callback {
    final Format_16 format;

    SharePdfCallback16(Format_16 format_16) {
        this.format = format_16;
    }

    @Override
    public void onWriteFinished() {
        this.format.loadDialog.dismiss();

        Uri fromFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + this.format.pdfFileName));
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", this.format.getResources().getString(R.string.share_via));
            // The text is the localized download_resume string, then a colon, two newlines and a
            // fixed link.
            intent.putExtra("android.intent.extra.TEXT", this.format.getResources().getString(R.string.download_resume) + " :   \n\n http://resume-app.example/download");
            intent.putExtra("android.intent.extra.STREAM", fromFile);
            intent.setType("application/pdf");
            // createChooser wraps the send intent, so the user picks the target app on each share.
            this.format.startActivity(Intent.createChooser(intent, "Share pdf File"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast(this.format, "Try again...");
        }
    }

    @Override
    public void onWriteFailed() {
        // Write failure is logged, loadDialog is dismissed and the user is told.
        System.out.println("dir==   onWriteFailed");
        this.format.loadDialog.dismiss();
        ToastUtil.showToast(this.format, "Try again...");
    }
}
