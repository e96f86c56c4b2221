package brinoria.resume.maker.cvmaker.Fragment;

/**
 * Starts the Animation held by AnimationEndDelayListener on its card and image. That listener
 * posts this 1500 ms after each end of the animation.
 */
class StartAnimationRunnable implements Runnable {
    final AnimationEndDelayListener animator;

    StartAnimationRunnable(AnimationEndDelayListener animationEndDelayListener) {
        this.animator = animationEndDelayListener;
    }

    @Override
    public void run() {
        // One Animation object drives both views, so they start together.
        this.animator.card.startAnimation(this.animator.animation);
        this.animator.image.startAnimation(this.animator.animation);
    }
}
