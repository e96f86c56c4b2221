package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/** Clears the title error and resets the academic input fields. */
class ClearErrorClickListenerAcademic implements View.OnClickListener {
    final AcademicFragment owner;

    ClearErrorClickListenerAcademic(AcademicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The error is cleared first so that the reset form opens with no leftover validation
        // message.
        owner.titleInput.setError(null);
        owner.resetFields();
    }
}
