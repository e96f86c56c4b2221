/*
 * Opens a tapped profile. The row's profile is looked up in ProfileAdapter's static list by the
 * holder's position. Its id and name are written to the preferences as profile_id and
 * profile_name, and then Resume_Activity is started.
 */
package brinoria.resume.maker.cvmaker;

import android.content.Intent;
import android.view.View;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;

/**
 * A tap on a profile row: makes that profile the current one and opens the editor on it.
 */
class ItemClickListener implements View.OnClickListener {
    final ProfileAdapter.ProfileViewHolder holder;
    final ProfileAdapter adapter;
    final View itemView;

    ItemClickListener(ProfileAdapter.ProfileViewHolder holder, ProfileAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
        this.itemView = itemView;
    }

    public void onClick(View view) {
        // The position is read at tap time rather than at bind time, so the row's current index is
        // used even after the list has changed.
        ProfileItem.ResumeItem profile = ProfileAdapter.profiles.get(holder.getAdapterPosition());
        adapter.prefs.putString(adapter.context, "profile_id", profile.getId());
        adapter.prefs.putString(adapter.context, "profile_name", profile.getName());
        adapter.context.startActivity(new Intent(adapter.context, Resume_Activity.class));
    }
}
