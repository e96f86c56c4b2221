/*
 * When its animation ends, this listener waits 1500 ms on a Handler and then uses
 * ReplayAnimationRunnable to start the same Animation again on the stored card and image.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

class AnimationEndDelayListenerB implements Animation.AnimationListener {
    final DetailsFragment parent;

    final Animation animation;

    final CardView card;

    final ImageView image;

    AnimationEndDelayListenerB(DetailsFragment titleFragment, CardView cardView, Animation animation, ImageView imageView) {

        this.parent= titleFragment;
        this.card=cardView;
        this.animation=animation;
        this.image=imageView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The runnable reads the card, image and animation from this listener's fields, so they
        // must be set before the first end event.
        new Handler().postDelayed(new ReplayAnimationRunnable(this), 1500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
