/*
 * Reacts to the end of a PDF write for Format_15 by sharing the file: on success it closes the
 * loading dialog and opens a share chooser with the PDF attached plus subject and message text; on
 * failure it closes the dialog and asks the user to try again.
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

class Format15ShareCallback implements PdfPrintHandler.Callback {
    final Format_15 format;
    Format15ShareCallback(Format_15 f){
        this.format = f;
    }

    @Override
    public void onWriteFinished() {
        format.loadDialog.dismiss();
        // The path is rebuilt from external storage, the fixed folder and format.pdfFileName, then
        // passed as a file URI in EXTRA_STREAM.
        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + format.pdfFileName);
        Uri path = Uri.fromFile(pdfFile);
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_SUBJECT, format.getResources().getString(R.string.share_via) + "");
            i.putExtra(Intent.EXTRA_TEXT,
                    format.getResources().getString(R.string.download_resume) + " :   \n\n http://download.example/resume");
            i.putExtra(Intent.EXTRA_STREAM, path);
            i.setType("application/pdf");
            // The chooser lets the user pick the target app each time, and a missing handler only
            // yields a retry toast.
            format.startActivity(Intent.createChooser(i, "Share pdf File"));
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
