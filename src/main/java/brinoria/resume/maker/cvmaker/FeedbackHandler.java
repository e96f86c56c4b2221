package brinoria.resume.maker.cvmaker;

import android.os.Handler;
import android.os.Looper;

/**
 * Told on the main thread when a feedback send has ended; the dialog has already been closed and
 * the user told, so nothing is left to do.
 */
class FeedbackHandler extends Handler {
    final FeedbackSubmitListener listener;

    FeedbackHandler(FeedbackSubmitListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }
}
