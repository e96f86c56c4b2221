/*
 * Restarts the animation on the card and image held by a CardBlinkAnimListener, which posts this
 * 1500 ms after each run ends.
 */
package brinoria.resume.maker.cvmaker.Fragment;

class AnimRunnableAlt implements Runnable {
    final CardBlinkAnimListener listener;

    AnimRunnableAlt(CardBlinkAnimListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.cardView.startAnimation(listener.animation);
        listener.imageView.startAnimation(listener.animation);
    }
}
