package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

import brinoria.resume.maker.cvmaker.R;

/**
 * Asks for confirmation before the photo is removed; the dialog may be cancelled by back or
 * outside touch.
 */
class RemovePhotoClick implements View.OnClickListener {
    final PhotoSignFragment fragment;

    RemovePhotoClick(PhotoSignFragment photoSignFragment) {
        this.fragment = photoSignFragment;
    }

    @Override
    public void onClick(View v) {
        androidx.appcompat.app.n.a_2 builder = new androidx.appcompat.app.n.a_2(PhotoSignFragment.activity);
        builder.a("" + PhotoSignFragment.activity.getResources().getString(R.string.remove_photo));
        builder.a(true);
        // The yes button runs RemovePhotoConfirm, which clears the preference, the view and the
        // database row.
        builder.b("" + PhotoSignFragment.activity.getResources().getString(R.string.yes), new RemovePhotoConfirm(this));
        builder.a("" + this.fragment.getHostContext().getString(R.string.no), new DialogCancelClick(this));
        builder.a().show();
    }
}
