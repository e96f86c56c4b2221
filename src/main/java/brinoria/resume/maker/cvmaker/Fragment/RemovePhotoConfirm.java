/*
 * Clears the profile photo after confirmation. It empties the picturepath preference, hides the
 * photo layout, stores the empty path in profile_table for the current profile and language, and
 * shows the add-image drawable.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class RemovePhotoConfirm implements DialogInterface.OnClickListener {
    final RemovePhotoClick click;

    RemovePhotoConfirm(RemovePhotoClick removePhotoClick) {
        this.click = removePhotoClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.click.fragment.prefs.putString(PhotoSignFragment.activity, "picturepath", "");
        this.click.fragment.photoLayout.setVisibility(View.GONE);
        // The photo column takes the picturepath preference read back here, so it must be emptied
        // first or the old path would be written again.
        this.click.fragment.database.execSQL("UPDATE profile_table SET photo = '" + this.click.fragment.prefs.getString(PhotoSignFragment.activity, "picturepath") + "' where profile_id='" + this.click.fragment.prefs.getString(PhotoSignFragment.activity, "profile_id") + "' and lang='" + this.click.fragment.prefs.getString(PhotoSignFragment.activity, "app_language") + "';");
        this.click.fragment.photoImage.setImageDrawable(this.click.fragment.getContext().getDrawable(R.drawable.add_image));
        dialog.cancel();
    }
}
