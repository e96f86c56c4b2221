/*
 * Callback that, once a Format_18 PDF write finishes, dismisses loadDialog, shows a success toast
 * and opens owner.fileName in a PDF viewer through ACTION_VIEW.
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

class Format18ViewListener implements PdfPrintHandler.Callback {
    final Format_18 owner;

    Format18ViewListener(Format_18 format) {
        owner = format;
    }

    @Override
    public void onWriteFinished() {
        owner.loadDialog.dismiss();
        Toast.makeText(owner.getApplicationContext(), "" + owner.getResources().getString(R.string.generate_success), Toast.LENGTH_SHORT).show();

        // The file name is read at callback time, so it must match the file the write produced.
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
        // Failure logs, closes the loading dialog and tells the user.
        System.out.println("dir==   onWriteFailed");
        owner.loadDialog.dismiss();
        ToastUtil.showToast(owner, "Try again...");
    }
}
