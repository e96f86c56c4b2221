package brinoria.resume.maker.cvmaker.Fragment;

/** Starts the animation on the card and the image. */
class StartActivityCardAnimationRunnable implements Runnable {
    final ActivityRevealAnimationListener host;

    StartActivityCardAnimationRunnable(ActivityRevealAnimationListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Both views share one Animation, so starting it on the second view restarts the common
        // timing, and both play together.
        host.card.startAnimation(host.animation);
        host.image.startAnimation(host.animation);
    }
}
