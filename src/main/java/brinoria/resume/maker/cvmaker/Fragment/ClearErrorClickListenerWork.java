package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/** Clears the custom field's title error and opens the title suggestions. */
class ClearErrorClickListenerWork implements View.OnClickListener {
    final WorkFragment owner;

    ClearErrorClickListenerWork(WorkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The error is cleared first so that no leftover "required" or "already exists" message
        // stays once a title is picked.
        owner.titleInput.setError(null);
        owner.resetFields();
    }
}
