/*
 * Restarts one animation on both a card and its image, reading the CardAnimationListener2's fields
 * at run time rather than when the runnable is built.
 */
package brinoria.resume.maker.cvmaker.Fragment;

/**
 * Starts the animation of a CardAnimationListener2 again on its card and image.
 */
class AnimationStarter implements Runnable {
    final CardAnimationListener2 listener;

    AnimationStarter(CardAnimationListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.card.startAnimation(listener.animation);
        listener.image.startAnimation(listener.animation);
    }
}
