/*
 * Handles the rename button of a rename dialog. It checks the typed name, makes sure it has a .pdf
 * suffix and renames the file on disk. The adapter's two index-aligned lists are updated and the
 * dialog closed only when the rename succeeds. On an empty name or an existing target, an error is
 * set on the input and the dialog stays open.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.IOException;

import brinoria.resume.maker.cvmaker.R;

/**
 * Renames the file at a position to the typed name, inside the app folder.
 */
class RenameClickListener implements View.OnClickListener {
    final FileListAdapter adapter;
    final EditText nameInput;
    final int position;
    final Dialog dialog;

    RenameClickListener(FileListAdapter adapter, EditText nameInput, int position, Dialog dialog) {
        this.adapter = adapter;
        this.nameInput = nameInput;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // trim() makes whitespace-only input count as empty, but the untrimmed text is used below,
        // so leading or trailing spaces stay in the file name.
        if (nameInput.getText().toString().trim().equals("")) {
            nameInput.setError("" + adapter.context.getResources().getString(R.string.enter_file_name));
            nameInput.requestFocus();
            return;
        }
        String names = nameInput.getText().toString();
        // This uses contains, not endsWith, so "cv" becomes "cv.pdf" while "cv.pdf.old" is kept as
        // typed.
        if (!names.contains(".pdf")) {
            names = names + ".pdf";
        }
        String dest = names;
        File newName = new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/" + dest);
        // The source comes from filePaths, while the target is always built from the app folder
        // and the new name.
        File oldName = new File(adapter.filePaths.get(position));
        // An existing target is refused before renameTo is called, so the rename never lands on a
        // file that is already there.
        if (!newName.exists()) {
            if (!oldName.renameTo(newName)) {
                System.out.println("Couldn't rename file!");
            } else {
                System.out.println("File renamed successfully!");
                // Both lists change only after renameTo returns true, keeping them in step with
                // the disk; on failure only a console line is printed and the dialog stays open.
                adapter.fileNames.set(position, dest);
                adapter.filePaths.set(position, String.valueOf(newName));
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        } else {
            try {
                // Thrown and caught at once, so its only effects are a printed stack trace and the
                // error shown on the field.
                throw new IOException("File already exists!");
            } catch (IOException e) {
                e.printStackTrace();
                nameInput.setError("" + adapter.context.getResources().getString(R.string.file_name_already));
            }
        }
    }
}
