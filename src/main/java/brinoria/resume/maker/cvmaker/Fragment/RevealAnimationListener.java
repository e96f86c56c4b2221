/*
 * Restarts a reveal animation for a PersonalInfoFragment card and image. When the animation ends,
 * this listener, with its card, animation and image, is passed to an AnimationStartRunnable that a
 * new Handler posts 1500 ms later.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/** When the animation ends, restarts it on the card and the image after 1.5s. */
class RevealAnimationListener implements Animation.AnimationListener {
    final PersonalInfoFragment owner;
    final CardView card;
    final Animation animation;
    final ImageView image;

    RevealAnimationListener(PersonalInfoFragment owner, CardView card, Animation animation, ImageView image) {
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
        // The Handler uses the looper of the thread that delivers onAnimationEnd, so the runnable
        // runs on that same thread.
        new Handler().postDelayed(new AnimationStartRunnable(this), 1500L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
