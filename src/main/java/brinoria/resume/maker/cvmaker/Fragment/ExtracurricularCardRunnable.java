/*
 * Restarts one shared animation on a card and on its image together, using the card, image and
 * animation held by the given target.
 */
package brinoria.resume.maker.cvmaker.Fragment;

class ExtracurricularCardRunnable implements Runnable {
    ExtracurricularCardRunnable(CardAnimationTarget listener) {
        this.listener = listener;
    }

    public void run() {
        listener.card.startAnimation(listener.animation);
        listener.img.startAnimation(listener.animation);
    }

    final CardAnimationTarget listener;
}
