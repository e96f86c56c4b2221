/*
 * Runs when the delete prompt is confirmed, taking the adapter and the row position from the
 * DeleteClickListener that showed the prompt. The steps run in order: the database rows and the
 * list item are removed first, then the fragment is told, and only then is the list redrawn.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.DialogInterface;
import android.view.View;

import brinoria.resume.maker.cvmaker.Fragment.AcademicFragment;

/**
 * Yes button of the education-entry delete prompt: deletes the entry whose extra_id is the tapped
 * icon's tag, with its custom fields, and drops it from the list.
 */
class AcademicDeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;
    final View view;

    AcademicDeleteConfirmListener(DeleteClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The tag is the extra_id that EntryListAdapter set on the delete icon. owner.position
        // must still be this row's index, because deleteEntry removes the list item at that index.
        owner.adapter.deleteEntry("academic_table", "academic_id", view.getTag().toString(), owner.position);
        AcademicFragment.onItemDeleted();
        owner.adapter.notifyDataSetChanged();
    }
}
