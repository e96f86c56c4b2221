package brinoria.resume.maker.cvmaker.Fragment;

/** Starts the animation on the card and the image. */
class StartCardAnimationRunnable implements Runnable {
    final ProfileRevealAnimationListener host;

    StartCardAnimationRunnable(ProfileRevealAnimationListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        // The same Animation instance drives both views. Starting it on the image as well restarts
        // the shared timing, so both views play together.
        host.card.startAnimation(host.animation);
        host.image.startAnimation(host.animation);
    }
}
