/*
 * Carries out a confirmed resume deletion. It deletes the PDF on disk and drops the entry at the
 * owner's position from both FileListAdapter lists. It then switches the PdfViewFragment list and
 * empty-state views, refreshes the adapter and closes the dialog.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;

import brinoria.resume.maker.cvmaker.Fragment.PdfViewFragment;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteResumeListener owner;

    ConfirmDeleteListener(DeleteResumeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The file must be deleted before the list entries are removed, since its path is read
        // from filePaths at that same position; the boolean result of delete() is not checked.
        new File(owner.adapter.filePaths.get(owner.position)).delete();
        owner.adapter.fileNames.remove(owner.position);
        // fileNames and filePaths are index-aligned, so both must lose the same position or later
        // rows would pair a name with the wrong path.
        owner.adapter.filePaths.remove(owner.position);
        // When one entry was left before the delete, size becomes 0 and the empty view replaces
        // the list.
        if (owner.adapter.fileNames.size() > 0) {
            PdfViewFragment.pdfList.setVisibility(View.VISIBLE);
            PdfViewFragment.noFileView.setVisibility(View.GONE);
        } else {
            PdfViewFragment.pdfList.setVisibility(View.GONE);
            PdfViewFragment.noFileView.setVisibility(View.VISIBLE);
        }
        owner.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
