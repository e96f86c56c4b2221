/*
 * Callback for a Preview PDF write that shares the result. On success it dismisses the loading
 * dialog and builds a file Uri from the external storage root, the app folder and
 * owner.pdfFileName. It then offers an ACTION_SEND chooser with a subject, download text and the
 * PDF as a stream. If no activity can take the chooser, the exception is printed and the user sees
 * "Try again...".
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

class PreviewShareListener implements PdfPrintHandler.Callback {
    final Preview owner;

    PreviewShareListener(Preview preview) {
        owner = preview;
    }

    @Override
    public void onWriteFinished() {
        owner.loadingDialog.dismiss();
        // owner.pdfFileName is read at callback time, so it must not change between starting the
        // write and this call.
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + owner.pdfFileName));
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "" + owner.getResources().getString(R.string.share_via));

            String body = owner.getResources().getString(R.string.download_resume) +
                    " :   \n\n " +
                    "http://app-download.example/resume";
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
        // A failed write logs, closes the dialog and tells the user.
        System.out.println("dir==   onWriteFailed");
        owner.loadingDialog.dismiss();
        ToastUtil.showToast(owner, "Try again...");
    }
}
