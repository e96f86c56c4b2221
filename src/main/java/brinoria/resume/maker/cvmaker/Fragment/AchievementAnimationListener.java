/*
 * Replays an animation on a card and its image in a loop. When one run ends, a task is posted that
 * starts the same animation again on both views after a pause. The listener keeps the views and
 * the animation so that the posted task can reach them.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

class AchievementAnimationListener implements Animation.AnimationListener {
    final PersonalInfoFragment owner;
    final CardView cardView;
    final Animation animation;
    final ImageView imageView;

    AchievementAnimationListener(PersonalInfoFragment personalInfoFragment, CardView cardView, Animation animation, ImageView imageView) {
        this.owner = personalInfoFragment;
        this.cardView = cardView;
        this.animation = animation;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A Handler made with no arguments uses the calling thread's looper, so the restart runs
        // on the thread that delivers animation callbacks. 1500 ms is the gap between runs.
        new Handler().postDelayed(new AnimationStartTask(this), 1500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
