/*
 * Starts the Animation held by AnimationEndDelayListenerB on its card and image. That listener
 * posts this 1500 ms after each end of the animation.
 */
package brinoria.resume.maker.cvmaker.Fragment;

class ReplayAnimationRunnable implements Runnable {
    final AnimationEndDelayListenerB animator;

    ReplayAnimationRunnable(AnimationEndDelayListenerB animationEndDelayListenerB) {
        this.animator = animationEndDelayListenerB;
    }

    @Override
    public void run() {
        // One Animation object drives both views, so they start together.
        this.animator.card.startAnimation(this.animator.animation);
        this.animator.image.startAnimation(this.animator.animation);
    }
}
