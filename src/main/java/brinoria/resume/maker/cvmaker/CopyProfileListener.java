/*
 * On click, marks the adapter's profile at the stored position as the copy source in preferences.
 * It then switches the screen from the profile list to the add-profile card, with the name field
 * prefilled with a localized prefix plus that profile's name.
 */
package brinoria.resume.maker.cvmaker;

import android.view.View;

class CopyProfileListener implements View.OnClickListener {
    final ProfileAdapter owner;
    final int position;

    CopyProfileListener(ProfileAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View view) {
        owner.prefs.putString(owner.context, "copy", "yes");
        owner.prefs.putString(owner.context, "copy_profile_id", owner.profiles.get(position).getId() + "");
        MainActivity.nameInput.setText(owner.context.getResources().getString(R.string.copy_off) + owner.profiles.get(position).getName());
        // Clears any earlier validation error left on the name field.
        MainActivity.nameInput.setError(null);
        MainActivity.addProfileCard.setVisibility(View.VISIBLE);
        MainActivity.profileRecycler.setVisibility(View.GONE);
        MainActivity.newAddLayout.setVisibility(View.GONE);
    }
}
