package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

import brinoria.resume.maker.cvmaker.R;

/**
 * Fills the objective or declaration field with the tapped preset text.
 */
class OptionItemClickListener implements AdapterView.OnItemClickListener {
    final Dialog dialog;
    final ObjectiveFragment fragment;
    final int mode;
    final TabLayout tabLayout;

    OptionItemClickListener(ObjectiveFragment objectiveFragment, int i, TabLayout tabLayout, Dialog dialog) {
        this.fragment = objectiveFragment;
        this.mode = i;
        this.tabLayout = tabLayout;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Mode 0 uses the exp array. Mode 1 uses fresh or exp depending on the selected tab. Any
        // other mode fills the declaration from declar.
        if (this.mode == 0) {
            this.fragment.objectiveInput.setText("");
            // Position i indexes the string array directly, so the list shown must be built from
            // this same array.
            this.fragment.objectiveInput.setText(Arrays.asList(this.fragment.getResources().getStringArray(R.array.exp)).get(i));
            this.fragment.objectiveInput.setError(null);
        } else {
            if (this.mode != 1) {
                this.fragment.declarationInput.setText("");
                this.fragment.declarationInput.setText(Arrays.asList(this.fragment.getResources().getStringArray(R.array.declar)).get(i));
                this.fragment.declarationInput.setError(null);
            } else {
                this.fragment.objectiveInput.setText("");
                // This has to match the tab-to-array choice in TabSelectListener, or the wrong
                // text gets picked.
                if (this.tabLayout.getSelectedTabPosition() == 0) {
                    this.fragment.objectiveInput.setText(Arrays.asList(this.fragment.getResources().getStringArray(R.array.fresh)).get(i));
                } else {
                    this.fragment.objectiveInput.setText(Arrays.asList(this.fragment.getResources().getStringArray(R.array.exp)).get(i));
                }
                this.fragment.objectiveInput.setError(null);
            }
        }
        // The dialog closes after any pick.
        this.dialog.dismiss();
    }
}
