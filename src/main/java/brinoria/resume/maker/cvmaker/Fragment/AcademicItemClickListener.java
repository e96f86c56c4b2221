/*
 * Handles a tap on an academic extra-field row. It finds the first entry whose title equals the
 * tapped view's tag and passes that entry's title, value and list position to the fragment for
 * editing.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class AcademicItemClickListener implements View.OnClickListener {
    final AcademicFragment.AcademicAdapter adapter;

    AcademicItemClickListener(AcademicFragment.AcademicAdapter academicAdapter) {
        this.adapter = academicAdapter;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < this.adapter.items.size(); i++) {
            if (!this.adapter.items.get(i).getTitle().equals(view.getTag().toString())) {
                continue;
            } else {
                this.adapter.fragment.editItem(this.adapter.items.get(i).getTitle(),
                        this.adapter.items.get(i).getValue(), i);
                this.adapter.fragment.titleInput.setText(this.adapter.items.get(i).getTitle());
                // Stopping here means only the first row whose title matches the tag is edited.
                break;
            }
        }
    }
}
