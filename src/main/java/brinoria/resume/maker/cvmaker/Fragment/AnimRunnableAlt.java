package brinoria.resume.maker.cvmaker.Fragment;

class AnimRunnableAlt implements Runnable {
    final CardBlinkAnimListenerExtra listener;

    AnimRunnableAlt(CardBlinkAnimListenerExtra listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Restarts the shared animation on both views together.
        listener.cardView.startAnimation(listener.animation);
        listener.imageView.startAnimation(listener.animation);
    }
}
