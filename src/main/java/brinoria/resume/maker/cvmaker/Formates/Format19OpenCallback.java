/*
 * Reacts to the end of a PDF write. On success it closes the loading dialog, toasts success and
 * opens the exported file in a viewer app. On failure it prints a line, closes the dialog and
 * shows a retry toast.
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

class Format19OpenCallback implements PdfPrintHandler.Callback {
    final Format_19 host;

    Format19OpenCallback(final Format_19 format19) {
        this.host = format19;
    }

    @Override
    public void onWriteFinished() {
        host.loadDialog.dismiss();
        Toast.makeText(host.getApplicationContext(), "" +
                host.getResources().getString(R.string.generate_success), Toast.LENGTH_SHORT).show();
        // The path joins external storage, the export folder and the host's pdfFileName, so it
        // must match the name the PDF was written under.
        Uri pdfFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory() +
                "/Vendor/ResumeBrazil/" + host.pdfFileName));
        Intent sharingIntent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of the target;
        // setDataAndType sets the URI and MIME type in one call so neither clears the other.
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        sharingIntent.setDataAndType(pdfFile, "application/pdf");

        try {
            host.startActivity(sharingIntent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(host, "" +
                    host.getResources().getString(R.string.no_application));
        }
    }

    @Override
    public void onWriteFailed() {
        // On failure the loading dialog is closed and the user is told.
        System.out.println("dir==   onWriteFailed");
        host.loadDialog.dismiss();
        ToastUtil.showToast(host, "Try again...");
    }
}
