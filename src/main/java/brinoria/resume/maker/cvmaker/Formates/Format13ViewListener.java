/*
 * Callback that, once the PDF write finishes, dismisses the loading dialog, shows a success toast
 * and opens the file in a PDF viewer through ACTION_VIEW. A failed write only logs, dismisses the
 * dialog and shows "Try again...".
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

class Format13ViewListener implements PdfPrintHandler.Callback {

    final Format_13 owner;

    Format13ViewListener(Format_13 format) {
        owner = format;
    }

    @Override
    public void onWriteFinished() {
        owner.loadingDialog.dismiss();
        Toast.makeText(owner.getApplicationContext(), "" + owner.getResources().getString(R.string.generate_success), Toast.LENGTH_SHORT).show();

        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + owner.fileName));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(uri, "application/pdf");

        // If no installed app handles application/pdf, startActivity throws, and the user gets the
        // no_application message instead of a crash.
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
