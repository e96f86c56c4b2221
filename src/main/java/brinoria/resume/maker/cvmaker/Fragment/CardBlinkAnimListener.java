/*
 * Drives a blink loop: when the animation ends, it waits 1500 ms and has AnimRunnableAlt start the
 * same animation again on both held views.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

final class CardBlinkAnimListener implements Animation.AnimationListener {
    final CardView cardView;
    final Animation animation;
    final ImageView imageView;

    CardBlinkAnimListener(CardView view, Animation anim, ImageView view1) {
        this.cardView = view;
        this.animation = anim;
        this.imageView = view1;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Handler() binds to the calling thread's looper, so the restart runs there; one cycle
        // lasts the animation plus 1500 ms.
        new Handler().postDelayed(new AnimRunnableAlt(this), 1500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
