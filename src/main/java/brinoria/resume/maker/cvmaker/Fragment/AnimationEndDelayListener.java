/*
 * Turns one animation into a delayed repeat: when it ends, this listener posts
 * StartAnimationRunnable on a Handler, which starts the same Animation on the stored card and
 * image 1500 ms later.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

class AnimationEndDelayListener implements Animation.AnimationListener {
    final DetailsFragment parent;
    final Animation animation;
    final CardView card;

    final ImageView image;

    AnimationEndDelayListener(DetailsFragment titleFragment, CardView cardView, Animation animation, ImageView imageView) {

        this.parent= titleFragment;
        this.card=cardView;
        this.animation=animation;
        this.image=imageView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The delay is in milliseconds, and the runnable reads the card, image and animation from
        // this listener's fields.
        new Handler().postDelayed(new StartAnimationRunnable(this), 1500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
