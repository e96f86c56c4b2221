/*
 * Opens a saved resume PDF for one list row. It builds the file path from the external storage
 * root, a fixed folder, the "profile_name" preference and this row's item text. If the file
 * exists, it hands the file to a viewer app through a VIEW intent with the PDF MIME type. Toasts
 * report a missing file or the lack of an app that can show it.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class OpenResumePdfListener implements View.OnClickListener {
    final PhotoFragment.ResumeItemHolder holder;
    final int position;

    OpenResumePdfListener(PhotoFragment.ResumeItemHolder resumeItemHolder, int position) {
        this.holder = resumeItemHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Environment.getExternalStorageDirectory().getPath());
        stringBuilder.append("/Vendor/ResumeBrazil/");
        // The file name is the profile name, an underscore, the list entry at this position, then
        // ".pdf". For example, profile P and entry T give P_T.pdf inside that folder.
        stringBuilder.append(this.holder.fragment.preferences.getString(this.holder.context, "profile_name"));
        stringBuilder.append("_");
        stringBuilder.append((String) this.holder.items.get(position));
        stringBuilder.append(".pdf");
        String stringBuilder2 = stringBuilder.toString();
        Log.e("kozhii7", stringBuilder2);
        File file = new File(stringBuilder2);
        // Only an existing file is offered to a viewer. Otherwise control falls through to the
        // no-resume toast at the end.
        if (file.exists()) {
            Uri fromFile = Uri.fromFile(file);
            Intent intent = new Intent("android.intent.action.VIEW");
            // CLEAR_TOP asks the system to remove activities above an existing instance of the
            // target, instead of stacking another one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setDataAndType(fromFile, "application/pdf");
            // Both branches return, so the final toast is reached only when the file is absent.
            try {
                this.holder.fragment.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToast(this.holder.context, "" + this.holder.context.getResources().getString(R.string.no_application));
                return;
            }
        }
        ToastUtil.showToast(this.holder.context, "" + this.holder.fragment.getResources().getString(R.string.no_resume_found));
    }
}
