/*
 * Shares the resume at a fixed position through the system chooser. The stored path is wrapped in
 * a file URI and sent as a stream, together with a subject, a text line holding a download link
 * and the application/pdf type.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class ShareClickListener implements View.OnClickListener {
    final FileListAdapter adapter;
    final int position;

    ShareClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The path is read from filePaths, which RenameClickListener updates after a successful
        // rename, so a renamed file is shared under its new path.
        Uri share_file = Uri.fromFile(new File(adapter.filePaths.get(position)));
        try {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.SUBJECT", "" + adapter.context.getResources().getString(R.string.share_via));
            shareIntent.putExtra("android.intent.extra.TEXT", adapter.context.getResources().getString(R.string.download_resume) + " :   \n\n http://resume-app.example/download");
            shareIntent.putExtra("android.intent.extra.STREAM", share_file);
            shareIntent.setType("application/pdf");
            // createChooser makes the system show a picker each time rather than using a default
            // app; an ActivityNotFoundException while starting it ends in a generic toast.
            this.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share pdf File"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast(adapter.context, "Try again...");
        }
    }
}
