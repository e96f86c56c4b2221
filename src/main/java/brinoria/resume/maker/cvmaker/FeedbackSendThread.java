/*
 * Background thread that sends the text of the feedback and email fields through the activity,
 * then posts empty message 0 to the handler.
 */
package brinoria.resume.maker.cvmaker;

import android.os.Handler;

class FeedbackSendThread extends Thread {
    final FeedbackSubmitListener parent;
    final Handler handler;

    FeedbackSendThread(FeedbackSubmitListener parent, Handler handler) {
        super();
        this.parent = parent;
        this.handler = handler;
    }

    public void run() {
        try {
            parent.activity.sendFeedback(parent.feedbackInput.getText().toString(), parent.emailInput.getText().toString());
        } catch (Exception e) {
        }
        // This is reached even after a failed send, so the handler is signalled once per run.
        handler.sendEmptyMessage(0);
    }
}
