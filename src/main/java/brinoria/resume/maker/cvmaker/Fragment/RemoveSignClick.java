package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

import brinoria.resume.maker.cvmaker.R;

/**
 * Asks for confirmation before the signature is removed; the dialog may be cancelled.
 */
class RemoveSignClick implements View.OnClickListener {
    final PhotoSignFragment owner;

    RemoveSignClick(PhotoSignFragment photoSignFragment) {
        this.owner = photoSignFragment;
    }

    @Override
    public void onClick(View v) {
        androidx.appcompat.app.n.a_2 builder = new androidx.appcompat.app.n.a_2(PhotoSignFragment.activity);
        builder.a("" + this.owner.getHostContext().getString(R.string.remove_sign));
        builder.a(true);
        // The yes button runs RemoveSignConfirm, which clears the preference, the column and the
        // image.
        builder.b("" + PhotoSignFragment.activity.getResources().getString(R.string.yes), new RemoveSignConfirm(this));
        builder.a("" + this.owner.getHostContext().getString(R.string.no), new RemoveSignCancel(this));
        builder.a().show();
    }
}
