/*
 * Fills the objective or declaration field from a tapped row of a preset list, then closes the
 * dialog showing that list. The mode given at construction picks the target: 0 writes from the exp
 * array to the objective, and 1 writes to the objective from the array matching the selected tab.
 * Any other mode writes from the declar array to the declaration. Each branch also clears that
 * field's error.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

import brinoria.resume.maker.cvmaker.R;

class OptionItemClickListener implements AdapterView.OnItemClickListener {
    final Dialog dialog;
    final ObjectiveFragment fragment;
    final int mode;
    final TabLayout tabLayout;

    OptionItemClickListener(ObjectiveFragment objectiveFragment, int mode, TabLayout tabLayout, Dialog dialog) {
        this.fragment = objectiveFragment;
        this.mode = mode;
        this.tabLayout = tabLayout;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.mode == 0) {
            this.fragment.objectiveInput.setText("");
            // The position indexes the string array directly, so the list shown must be built from
            // this same array.
            this.fragment.objectiveInput.setText(Arrays.asList(this.fragment.getResources().getStringArray(R.array.exp)).get(position));
            this.fragment.objectiveInput.setError(null);
        } else {
            // Any mode other than 0 and 1, for example 2, takes the declaration branch.
            if (this.mode != 1) {
                this.fragment.declarationInput.setText("");
                this.fragment.declarationInput.setText(Arrays.asList(this.fragment.getResources().getStringArray(R.array.declar)).get(position));
                this.fragment.declarationInput.setError(null);
            } else {
                this.fragment.objectiveInput.setText("");
                // Tab 0 reads fresh and every other tab reads exp, matching the lists
                // TabSelectListener shows for tabs 0 and 1.
                if (this.tabLayout.getSelectedTabPosition() == 0) {
                    this.fragment.objectiveInput.setText(Arrays.asList(this.fragment.getResources().getStringArray(R.array.fresh)).get(position));
                } else {
                    this.fragment.objectiveInput.setText(Arrays.asList(this.fragment.getResources().getStringArray(R.array.exp)).get(position));
                }
                this.fragment.objectiveInput.setError(null);
            }
        }
        this.dialog.dismiss();
    }
}
