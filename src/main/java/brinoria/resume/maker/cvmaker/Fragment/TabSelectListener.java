/*
 * Changes the preset options listed in the objective dialog when the user picks a tab. Tab 0 shows
 * the fresh array and tab 1 the exp array, each wrapped in a new OptionAdapter using the
 * option_row layout. Reselecting or leaving a tab does nothing.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.listeners.OptionAdapter;

class TabSelectListener implements TabLayout.OnTabSelectedListener {
    final ObjectiveFragment fragment;
    final ListView listView;
    final TabLayout tabLayout;

    TabSelectListener(ObjectiveFragment objectiveFragment, TabLayout tabLayout, ListView listView) {
        this.fragment = objectiveFragment;
        this.tabLayout = tabLayout;
        this.listView = listView;
    }

    @Override
    public void onTabReselected(TabLayout.Tab fVar) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab fVar) {
        OptionAdapter optionAdapter;
        if (this.tabLayout.getSelectedTabPosition() == 0) {
            optionAdapter = new OptionAdapter(ObjectiveFragment.activity, R.layout.option_row, Arrays.asList(this.fragment.getResources().getStringArray(R.array.fresh)));
        } else {
            // Any tab beyond the first two returns early and keeps the adapter already set.
            if (this.tabLayout.getSelectedTabPosition() != 1) {
                return;
            }
            optionAdapter = new OptionAdapter(ObjectiveFragment.activity, R.layout.option_row, Arrays.asList(this.fragment.getResources().getStringArray(R.array.exp)));
        }
        // A fresh adapter replaces the list's adapter on every selection instead of changing the
        // old one's data.
        this.listView.setAdapter(optionAdapter);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab fVar) {
    }
}
