/*
 * Restarts the stored animation on the reference card and then its image. It serves as the delayed
 * step posted after each animation end.
 */
package brinoria.resume.maker.cvmaker.Fragment;

class ReferenceCardRunnable implements Runnable {
    public void run() {
        listener.card.startAnimation(listener.animation);
        listener.img.startAnimation(listener.animation);
    }

    ReferenceCardRunnable(ReferenceCardAnimationListener listener) {
        this.listener = listener;
    }

    final ReferenceCardAnimationListener listener;
}
