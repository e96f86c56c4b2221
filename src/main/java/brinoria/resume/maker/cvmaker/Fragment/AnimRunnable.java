/*
 * Restarts the animation on the card and its image. CardBlinkAnimListenerAlt posts it after each
 * run ends, giving a repeated blink.
 */
package brinoria.resume.maker.cvmaker.Fragment;

class AnimRunnable implements Runnable {
    final CardBlinkAnimListenerAlt listener;

    AnimRunnable(CardBlinkAnimListenerAlt listener) {
        this.listener = listener;
    }


    @Override
    public void run() {
        listener.cardView.startAnimation(listener.animation);
        listener.imageView.startAnimation(listener.animation);
    }
}
