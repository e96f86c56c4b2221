/*
 * Runnable that, when run, takes the animation held by a RevealAnimationListener and starts it on
 * that listener's card view and then on its image view.
 */
package brinoria.resume.maker.cvmaker.Fragment;

class AnimationStartRunnable implements Runnable {
    final RevealAnimationListener holder;

    AnimationStartRunnable(RevealAnimationListener revealAnimationListener) {
        holder = revealAnimationListener;
    }

    @Override
    public void run() {
        RevealAnimationListener revealAnimationListener = holder;
        revealAnimationListener.card.startAnimation(revealAnimationListener.animation);
        RevealAnimationListener revealAnimationListener2 = holder;
        // The image is read from the same holder as the card and gets that same Animation object.
        revealAnimationListener2.image.startAnimation(revealAnimationListener2.animation);
    }
}
