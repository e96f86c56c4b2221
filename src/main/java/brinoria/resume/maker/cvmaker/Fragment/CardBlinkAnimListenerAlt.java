/*
 * Keeps a card and its image blinking: each end of the animation schedules AnimRunnable to replay
 * it on both views 1500 ms later.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

final class CardBlinkAnimListenerAlt implements Animation.AnimationListener {
    final CardView cardView;
    final Animation animation;
    final ImageView imageView;

    CardBlinkAnimListenerAlt(CardView view, Animation anim, ImageView view1) {
        this.cardView = view;
        this.animation = anim;
        this.imageView = view1;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The no-argument Handler posts to the calling thread's looper, so the delay adds 1500 ms
        // between the end of one run and the next start.
        new Handler().postDelayed(new AnimRunnable(this), 1500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
