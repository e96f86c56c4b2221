/*
 * Clears the signature after confirmation. It empties the signpath preference, hides the sign
 * layout, sets sign to an empty string in profile_table for the current profile and language, then
 * shows the placeholder and clears the image.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;
import android.view.View;

class RemoveSignConfirm implements DialogInterface.OnClickListener {
    final RemoveSignClick click;

    RemoveSignConfirm(RemoveSignClick removeSignClick) {
        this.click = removeSignClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.click.owner.prefs.putString(PhotoSignFragment.activity, "signpath", "");
        this.click.owner.signLayout.setVisibility(View.GONE);
        this.click.owner.database.execSQL("UPDATE profile_table SET  sign='' where profile_id='" + this.click.owner.prefs.getString(PhotoSignFragment.activity, "profile_id") + "' and lang='" + this.click.owner.prefs.getString(PhotoSignFragment.activity, "app_language") + "';");
        this.click.owner.signPlaceholder.setVisibility(View.VISIBLE);
        // Unlike photo removal, the image view gets no drawable; signPlaceholder is made visible
        // in its place.
        this.click.owner.signImage.setImageDrawable(null);
        dialog.cancel();
    }
}
