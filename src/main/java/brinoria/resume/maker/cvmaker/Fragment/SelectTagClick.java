/*
 * Loads the work entry whose title equals the tapped view's tag into the form via applyEntry, then
 * puts that title in the title input.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class SelectTagClick implements View.OnClickListener {
    final WorkFragment.WorkAdapter holder;

    SelectTagClick(WorkFragment.WorkAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Stops at the first title match; if none matches, nothing changes.
        for (int i = 0; i < holder.items.size(); i++) {
            if (holder.items.get(i).getTitle().equals(view.getTag().toString())) {
                holder.fragment.applyEntry(holder.items.get(i).getTitle(), holder.items.get(i).getValue(), i);
                holder.fragment.titleInput.setText(holder.items.get(i).getTitle());
                break;
            }
        }
    }
}
