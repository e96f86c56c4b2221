/*
 * Keeps a label up to date with the full target path while a new file name is typed, rebuilding
 * the text after each edit from a string resource and the field's current contents.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import brinoria.resume.maker.cvmaker.R;

class FileNameWatcher implements TextWatcher {
    final FileListAdapter adapter;
    final TextView nameView;

    FileNameWatcher(FileListAdapter adapter, TextView nameView) {
        this.adapter = adapter;
        this.nameView = nameView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    // Shows the resulting file path while the new name is typed.
    @Override
    public void afterTextChanged(Editable s) {
        // The .pdf suffix is always added here, so typing "cv" shows
        // ".../Vendor/ResumeBrazil/cv.pdf" and typing "cv.pdf" shows "cv.pdf.pdf".
        // RenameClickListener would not add a second suffix in that case.
        nameView.setText(adapter.context.getResources().getString(R.string.file_path) + " : Vendor/ResumeBrazil/" + s.toString() + ".pdf");
    }
}
