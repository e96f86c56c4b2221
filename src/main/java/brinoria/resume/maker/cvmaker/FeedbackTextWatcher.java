package brinoria.resume.maker.cvmaker;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Clears the feedback field's error mark as soon as the user types in it.
 */
class FeedbackTextWatcher implements TextWatcher {
    final MainActivity activity;
    final EditText feedbackInput;

    FeedbackTextWatcher(MainActivity activity, EditText feedbackInput) {
        this.activity = activity;
        this.feedbackInput = feedbackInput;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        feedbackInput.setError(null);
    }
}
