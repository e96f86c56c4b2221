package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/** Clears the title error and resets the work input fields. */
class ClearErrorClickListenerWork implements View.OnClickListener {
    final WorkFragment owner;

    ClearErrorClickListenerWork(WorkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The error is cleared before the reset so that no leftover "required" or "already exists"
        // message survives into the blank form.
        owner.titleInput.setError(null);
        owner.resetFields();
    }
}
