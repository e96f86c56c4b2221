/*
 * Opens the edit form for a project item. The clicked view's tag is matched against item titles,
 * and the first match passes its title, value and list index to the fragment's showForm. Its title
 * is then also copied into the title input; with no match, nothing happens.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;

class ItemTagClick implements View.OnClickListener {
    final ProjectFragment.ProjectAdapter holder;

    ItemTagClick(ProjectFragment.ProjectAdapter projectAdapter) {
        this.holder = projectAdapter;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < this.holder.items.size(); i++) {
            if (((ResumeItem) this.holder.items.get(i)).getTitle().equals(v.getTag().toString())) {
                // The index i is passed on so the form can refer to this item's position in the
                // list.
                this.holder.fragment.showForm(((ResumeItem) this.holder.items.get(i)).getTitle(),
                        ((ResumeItem) this.holder.items.get(i)).getValue(), i);
                this.holder.fragment.projectTitleInput.setText(((ResumeItem) this.holder.items.get(i)).getTitle());
                return;
            }
        }
    }
}
