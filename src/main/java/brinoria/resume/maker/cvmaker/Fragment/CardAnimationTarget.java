/*
 * Animation listener that loops a card-and-image animation with a pause: each end schedules a
 * restart, and the restarted animation ends again.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Starts the animation on the card and its image again 1.5 seconds after each run ends, so the
 * pair keeps blinking while it is shown.
 */
final class CardAnimationTarget implements Animation.AnimationListener {
    final CardView card;
    final Animation animation;
    final ImageView img;

    CardAnimationTarget(CardView card, Animation animation, ImageView img) {
        this.card = card;
        this.animation = animation;
        this.img = img;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // new Handler() binds to the looper of the thread that delivers onAnimationEnd; the
        // runnable receives this listener and reads card, animation and img from it.
        new Handler().postDelayed(new ExtracurricularCardRunnable(this), 1500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
