/*
 * Reacts to the end of a PDF write for Format_10: on success it closes the loading dialog, shows a
 * success toast and hands the saved file to a PDF viewer; on failure it closes the dialog and asks
 * the user to try again.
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

class Format10WriteCallback implements PdfPrintHandler.Callback {

    final Format_10 format;
    Format10WriteCallback(Format_10 f){
        this.format = f;
    }

    @Override
    public void onWriteFinished() {
        // This closes the dialog that the permission click opened.
        format.loadDialog.dismiss();

        Toast.makeText(format.getApplicationContext(), "" + format.getResources().getString(R.string.generate_success), Toast.LENGTH_SHORT).show();
        // The path is rebuilt from external storage, the app's fixed folder and
        // format.pdfFileName, so it must match where the write put the file.
        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + format.pdfFileName);
        Uri path = Uri.fromFile(pdfFile);
        Intent objIntent = new Intent(Intent.ACTION_VIEW);
        objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        objIntent.setDataAndType(path, "application/pdf");
        // With no app able to view PDFs, startActivity throws ActivityNotFoundException, and the
        // user sees the no-application message instead.
        try {
            format.startActivity(objIntent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(format, "" + format.getResources().getString(R.string.no_application));
        }
    }

    @Override
    public void onWriteFailed() {
        System.out.println("dir==   onWriteFailed");
        format.loadDialog.dismiss();
        ToastUtil.showToast(format, "Try again...");
    }

}
