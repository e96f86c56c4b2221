/*
 * Reacts to the end of a PDF write. On success it closes the loading dialog, toasts success and
 * opens the file from the export folder in a viewer app. On failure it prints a line, closes the
 * dialog and shows a retry toast.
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

class Format14OpenCallback implements PdfPrintHandler.Callback {
    final Format_14 host;

    Format14OpenCallback(Format_14 format_14) {
        this.host = format_14;
    }

    @Override
    public void onWriteFinished() {
        this.host.loadingDialog.dismiss();
        Toast.makeText(this.host.getApplicationContext(), "" + this.host.getResources().getString(R.string.generate_success), Toast.LENGTH_SHORT).show();
        // The path joins external storage, the export folder and the host's fileName, so it only
        // finds the PDF if that name matches the one it was written under.
        Uri fromFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + this.host.fileName));
        Intent intent = new Intent("android.intent.action.VIEW");
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of the target
        // in the task before it is brought forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // URI and MIME type are set together, because a separate setType call would clear the data
        // URI set before it.
        intent.setDataAndType(fromFile, "application/pdf");
        try {
            this.host.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(this.host.getResources().getString(R.string.no_application));
            ToastUtil.showToast(this.host, stringBuilder.toString());
        }
    }

    @Override
    public void onWriteFailed() {
        System.out.println("dir==   onWriteFailed");
        this.host.loadingDialog.dismiss();
        ToastUtil.showToast(this.host, "Try again...");
    }
}
