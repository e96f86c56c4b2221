/*
 * Puts pauses between runs of the profile card animation. When the animation ends, a Handler posts
 * a runnable that restarts the same animation object on both the card and its image 1500 ms later.
 * The start and repeat callbacks do nothing.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

final class ProfileCardAnimationListener implements Animation.AnimationListener {
    public void onAnimationEnd(Animation animation) {
        Handler handler = new Handler();
        handler.postDelayed(new ProfileCardRunnable(this), 1500);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

    ProfileCardAnimationListener(CardView card, Animation animation, ImageView img) {
        this.card = card;
        this.animation = animation;
        this.img = img;
    }

    final CardView card;

    final Animation animation;

    final ImageView img;

}
