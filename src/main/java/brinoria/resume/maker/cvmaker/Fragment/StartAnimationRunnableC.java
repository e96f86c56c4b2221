package brinoria.resume.maker.cvmaker.Fragment;

/**
 * Starts the Animation held by a CardAnimationListener on its card view and image view. A single
 * Animation object drives both.
 */
class StartAnimationRunnableC implements Runnable {
    final CardAnimationListener animator;

    StartAnimationRunnableC(CardAnimationListener cardAnimationListener) {
        this.animator = cardAnimationListener;
    }

    @Override
    public void run() {
        this.animator.cardView.startAnimation(this.animator.animation);
        this.animator.imageView.startAnimation(this.animator.animation);
    }
}
