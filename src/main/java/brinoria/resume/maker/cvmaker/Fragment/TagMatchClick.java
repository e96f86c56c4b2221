/*
 * Loads the personal info entry whose title equals the tapped view's tag into the form through
 * populateFields, then shows that title in titleEdit.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class TagMatchClick implements View.OnClickListener {
    final PersonalInfoFragment.PersonalInfoAdapter holder;

    TagMatchClick(PersonalInfoFragment.PersonalInfoAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Only the first matching title is used; no match leaves the form as it is.
        for (int i = 0; i < holder.items.size(); i++) {
            if (holder.items.get(i).getTitle().equals(view.getTag().toString())) {
                holder.fragment.populateFields(holder.items.get(i).getTitle(), holder.items.get(i).getValue(), i);
                holder.fragment.titleEdit.setText(holder.items.get(i).getTitle());
                break;
            }
        }
    }
}
