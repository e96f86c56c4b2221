/*
 * A new one is built for each bound row. At click time it reads the name at its stored position
 * from the adapter's fileNames and passes both the name and the position to showRenameDialog.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.view.View;

/**
 * Opens the rename dialog for the file name at the position captured when the row was bound.
 */
class ShowRenameDialogListener implements View.OnClickListener {
    final FileListAdapter adapter;
    final int position;

    ShowRenameDialogListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.showRenameDialog(adapter.fileNames.get(position), position);
    }
}
