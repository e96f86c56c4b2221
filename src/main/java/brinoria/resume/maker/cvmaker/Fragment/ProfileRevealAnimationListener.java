/*
 * Restarts a reveal animation on an AchievementFragment card and image. Each time the animation
 * ends, a Handler posts a StartCardAnimationRunnable that starts the same animation on both views
 * 1500 ms later.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/** When the animation ends, restarts it on the card and the image after 1.5s. */
class ProfileRevealAnimationListener implements Animation.AnimationListener {
    final AchievementFragment owner;
    final CardView card;
    final Animation animation;
    final ImageView image;

    ProfileRevealAnimationListener(AchievementFragment owner, CardView card, Animation animation, ImageView image) {
        this.owner = owner;
        this.card = card;
        this.animation = animation;
        this.image = image;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // new Handler() binds to the looper of the thread that calls onAnimationEnd. The runnable
        // takes card, animation and image from this listener.
        new Handler().postDelayed(new StartCardAnimationRunnable(this), 1500L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
