/*
 * Binds each saved PDF to a row and gives every row action its own listener object, which holds
 * this adapter and the row position. Those listeners read and edit fileNames and filePaths. Rename
 * goes through showRenameDialog, which wires an input field, a live path preview and the OK and
 * Cancel listeners. Each listener acts on the index it was given when its row was last bound.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinoria.resume.maker.cvmaker.R;

/**
 * The saved resume PDFs: one row per file with open, share, rename and delete. fileNames and
 * filePaths are kept at the same index; the listeners change both.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileHolder> {
    List<String> fileNames;
    /**
     * getItemCount counts fileNames only, so filePaths must hold a path at each of those indexes.
     */
    List<String> filePaths;
    /** The host activity: the listeners build dialogs and start activities with it. */
    Context context;

    public FileListAdapter(List<String> fileNames, List<String> filePaths, Context context) {
        this.fileNames = fileNames;
        this.filePaths = filePaths;
        this.context = context;
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(context).inflate(R.layout.row_pdf_file, parent, false));
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {
        holder.nameView.setText(fileNames.get(position));
        // New listeners are made at every bind, so a recycled row replaces the old ones with
        // listeners carrying its new position.
        holder.nameView.setOnClickListener(new OpenPdfListener(this, position));
        holder.shareView.setOnClickListener(new ShareClickListener(this, position));
        holder.renameView.setOnClickListener(new ShowRenameDialogListener(this, position));
        holder.deleteView.setOnClickListener(new DeleteResumeListener(this, position));
    }

    @Override
    public int getItemCount() {
        return fileNames.size();
    }

    /** Asks for a new name of the file at position, showing the path it will get while typing. */
    void showRenameDialog(String fileName, int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_rename);
        EditText nameInput = dialog.findViewById(R.id.rename_input);
        TextView pathView = dialog.findViewById(R.id.rename_path);
        // The watcher is added before setText, so the prefilled name already shows its path.
        nameInput.addTextChangedListener(new FileNameWatcher(this, pathView));
        // replace removes every ".pdf" in the name, not only the ending: "my.pdf_cv.pdf" becomes
        // "my_cv".
        nameInput.setText(fileName.replace(".pdf", ""));
        // RenameClickListener receives the input, the position and the dialog, so it can read the
        // new name and close the dialog itself.
        dialog.findViewById(R.id.rename_ok).setOnClickListener(new RenameClickListener(this, nameInput, position, dialog));
        dialog.findViewById(R.id.rename_cancel).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }

    static class FileHolder extends RecyclerView.ViewHolder {
        final TextView nameView, shareView, renameView, deleteView;

        FileHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.file_name);
            shareView = view.findViewById(R.id.file_share);
            renameView = view.findViewById(R.id.file_rename);
            deleteView = view.findViewById(R.id.file_delete);
        }
    }
}
