package brinoria.resume.maker.cvmaker;

import android.content.DialogInterface;
import android.view.View;

/**
 * Yes of the delete-profile prompt: deletes the profile and its rows in every table, takes it off
 * the list, and shows the name card when no profile is left.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteProfileListener parent;

    DeleteConfirmListener(DeleteProfileListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        ProfileAdapter adapter = parent.owner;
        String[] profileId = {ProfileAdapter.profiles.get(parent.position).getId()};
        adapter.database.delete("profile_table", "profile_id=?", profileId);
        for (String table : ((MainActivity) adapter.context).profileTables) {
            adapter.database.delete(table, "profile_id=?", profileId);
        }
        ProfileAdapter.profiles.remove(parent.position);
        adapter.notifyDataSetChanged();
        if (ProfileAdapter.profiles.isEmpty()) {
            MainActivity.nameInput.setText("");
            MainActivity.addProfileCard.setVisibility(View.VISIBLE);
            MainActivity.profileRecycler.setVisibility(View.GONE);
            MainActivity.newAddLayout.setVisibility(View.GONE);
        }
    }
}
