/*
 * Opens the reference form for the first item whose title equals the clicked view's tag, passing
 * its title, value and list position. It then copies the title into the title input. If no title
 * matches, nothing happens.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ReferenceEditClickListener implements View.OnClickListener {
    ReferenceEditClickListener(ReferenceFragment.ReferenceAdapter adapter) {
        this.adapter = adapter;
    }

    final ReferenceFragment.ReferenceAdapter adapter;

    public void onClick(View v) {
        int i = 0;
        while (i < adapter.items.size()) {
            if (adapter.items.get(i).getTitle().equals(v.getTag().toString())) {
                adapter.fragment.showForm(adapter.items.get(i).getTitle(), adapter.items.get(i).getValue(), i);
                adapter.fragment.titleInput.setText(adapter.items.get(i).getTitle());
                break;
            }
            i++;
        }
    }
}
