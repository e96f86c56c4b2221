/*
 * Each time the listened animation ends, this listener schedules an AnimationStarter built from
 * itself to run 1.5 seconds later, carrying along the stored card, animation and image.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

final class CardAnimationListener2 implements Animation.AnimationListener {
    final CardView card;
    final Animation animation;
    final ImageView image;

    CardAnimationListener2(CardView card, Animation animation, ImageView image) {
        this.card = card;
        this.animation = animation;
        this.image = image;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // new Handler() binds to the calling thread's looper, here the thread that delivers
        // animation callbacks, and the task runs after 1500 milliseconds.
        new Handler().postDelayed(new AnimationStarter(this), 1500);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
