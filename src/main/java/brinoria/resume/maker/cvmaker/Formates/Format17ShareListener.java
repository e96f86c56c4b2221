/*
 * Callback for a Format_17 PDF write that shares the result. On success it dismisses loadDialog
 * and builds a file Uri from the external storage root, the app folder and owner.pdfName. It then
 * offers an ACTION_SEND chooser with a subject, download text and the PDF stream. On a failed
 * write, or if no activity accepts the chooser, the user sees "Try again...".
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

class Format17ShareListener implements PdfPrintHandler.Callback {
    final Format_17 owner;

    Format17ShareListener(Format_17 format) {
        owner = format;
    }

    @Override
    public void onWriteFinished() {
        owner.loadDialog.dismiss();
        // owner.pdfName is read at callback time, so it must still name the file that was just
        // written.
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + owner.pdfName));
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "" + owner.getResources().getString(R.string.share_via));
            String body = owner.getResources().getString(R.string.download_resume) + " :   \n\n " + "http://app-download.example/resume";
            intent.putExtra(Intent.EXTRA_TEXT, body);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The application/pdf type lets the chooser list only apps that accept that kind of
            // stream.
            intent.setType("application/pdf");
            owner.startActivity(Intent.createChooser(intent, "Share pdf File"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast(owner, "Try again...");
        }
    }

    @Override
    public void onWriteFailed() {
        System.out.println("dir==   onWriteFailed");
        owner.loadDialog.dismiss();
        ToastUtil.showToast(owner, "Try again...");
    }
}
