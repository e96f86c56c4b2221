/*
 * Handles the feedback dialog's submit button. Empty feedback or no network ends in a toast built
 * from a chosen string resource. Otherwise the keyboard is hidden, a FeedbackSendThread is started
 * with a FeedbackHandler to hear back, a sent toast is shown at once, and the dialog is dismissed.
 */
package brinoria.resume.maker.cvmaker;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class FeedbackSubmitListener implements View.OnClickListener {
    final MainActivity activity;
    final EditText feedbackInput;
    final EditText emailInput;
    final Dialog dialog;

    FeedbackSubmitListener(MainActivity activity, EditText feedbackInput, EditText emailInput, Dialog dialog) {
        this.activity = activity;
        this.feedbackInput = feedbackInput;
        this.emailInput = emailInput;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        MainActivity mainActivity;
        StringBuilder sb;
        Resources resources;
        int i;
        // Only the feedback text is checked, so an empty email is still accepted.
        if (feedbackInput.getText().toString().length() == 0) {
            mainActivity = activity;
            sb = new StringBuilder();
            sb.append("");
            resources = activity.getResources();
            i = R.string.enter_feedback;
        } else {
            ((InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(feedbackInput.getWindowToken(), 0);
            if (ToastUtil.isNetworkAvailable(activity)) {
                FeedbackHandler feedbackHandler = new FeedbackHandler(this);
                // The send runs off the UI thread, and the success toast and dismiss below do not
                // wait for its result.
                new FeedbackSendThread(this, feedbackHandler).start();
                ToastUtil.showToast(activity, "" + activity.getString(R.string.feedback_sent));
                dialog.dismiss();
                return;
            }
            mainActivity = activity;
            sb = new StringBuilder();
            sb.append("");
            resources = activity.getResources();
            i = R.string.check_net;
        }
        // Shared exit for both error cases: each branch only picks the string id, which is
        // appended to an empty prefix.
        ToastUtil.showToast(mainActivity, sb.append(resources.getString(i)).toString());
    }
}
