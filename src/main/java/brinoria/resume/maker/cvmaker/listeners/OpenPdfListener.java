/*
 * Opens the resume at a fixed position in an external PDF viewer. It builds a file URI under
 * external storage from the stored name and sends a VIEW intent typed application/pdf. If no app
 * can handle the intent, it shows a toast.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class OpenPdfListener implements View.OnClickListener {
    final FileListAdapter adapter;
    final int position;

    OpenPdfListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The file is rebuilt from the app folder and the stored name, not from filePaths.
        Uri path = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/", adapter.fileNames.get(position)));
        Intent pdfOpenintent = new Intent("android.intent.action.VIEW");
        // FLAG_ACTIVITY_CLEAR_TOP
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setDataAndType is needed because setData clears the type and setType clears the data;
        // the MIME type limits matching to apps that accept PDFs.
        pdfOpenintent.setDataAndType(path, "application/pdf");
        try {
            // startActivity throws ActivityNotFoundException when no activity matches, and the
            // catch turns that into a toast instead of a crash.
            adapter.context.startActivity(pdfOpenintent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(adapter.context, "" + adapter.context.getResources().getString(R.string.no_application));
        }
    }
}
