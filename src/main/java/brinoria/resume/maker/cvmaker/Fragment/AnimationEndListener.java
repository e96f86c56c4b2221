/*
 * Uses the same looping pattern as the achievement listener but holds no fragment. Each time the
 * animation ends, it schedules a StartAnimationRunnable2 that receives this listener.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

final class AnimationEndListener implements Animation.AnimationListener {
    final CardView cardView;
    final Animation animation;
    final ImageView imageView;

    AnimationEndListener(CardView cardView, Animation animation, ImageView imageView) {
        this.cardView = cardView;
        this.animation = animation;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Passing this listener lets the runnable reach the stored card, image and animation. The
        // 1500 ms delay sets the pause between repeats.
        new Handler().postDelayed(new StartAnimationRunnable2(this), 1500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
