/*
 * Callback that, once a Preview PDF write finishes, dismisses the loading dialog, shows a success
 * toast and opens owner.pdfFileName in a PDF viewer through ACTION_VIEW. A failed write logs,
 * dismisses the dialog and shows "Try again...".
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

class PreviewViewListener implements PdfPrintHandler.Callback {
    final Preview owner;

    PreviewViewListener(Preview preview) {
        owner = preview;
    }

    @Override
    public void onWriteFinished() {
        owner.loadingDialog.dismiss();
        Toast.makeText(owner.getApplicationContext(), "" + owner.getResources().getString(R.string.generate_success), Toast.LENGTH_SHORT).show();

        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + owner.pdfFileName));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(uri, "application/pdf");

        // With no app for application/pdf, startActivity throws, and the no_application message is
        // shown instead of a crash.
        try {
            owner.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(owner, "" + owner.getResources().getString(R.string.no_application));
        }
    }

    @Override
    public void onWriteFailed() {
        System.out.println("dir==   onWriteFailed");
        owner.loadingDialog.dismiss();
        ToastUtil.showToast(owner, "Try again...");
    }
}
