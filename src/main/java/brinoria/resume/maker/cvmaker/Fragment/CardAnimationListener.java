/*
 * Animation listener whose only work is in onAnimationEnd, which starts a delayed
 * StartAnimationRunnableC. That runnable receives this listener, so it can use the stored card,
 * animation and image view, presumably to restart the cycle.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

final class CardAnimationListener implements Animation.AnimationListener {
    final CardView cardView;
    final Animation animation;
    final ImageView imageView;

    CardAnimationListener(CardView cardView, Animation animation, ImageView imageView) {
        this.cardView = cardView;
        this.animation = animation;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The no-argument Handler binds to the calling thread's Looper, so the runnable runs 1500
        // ms later on that thread.
        new Handler().postDelayed(new StartAnimationRunnableC(this), 1500);
    }
}
