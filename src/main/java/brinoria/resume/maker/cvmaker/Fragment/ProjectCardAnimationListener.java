/*
 * Puts pauses between runs of the project card animation. When the animation ends, a Handler posts
 * a runnable that restarts the same animation object on the card and its image after 1500 ms. The
 * start and repeat callbacks are empty.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

final class ProjectCardAnimationListener implements Animation.AnimationListener {
    public void onAnimationEnd(Animation animation) {
        Handler handler = new Handler();
        handler.postDelayed(new ProjectCardRunnable(this), 1500);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

    ProjectCardAnimationListener(CardView card, Animation animation, ImageView img) {
        this.card = card;
        this.animation = animation;
        this.img = img;
    }

    final CardView card;

    final Animation animation;

    final ImageView img;

}
