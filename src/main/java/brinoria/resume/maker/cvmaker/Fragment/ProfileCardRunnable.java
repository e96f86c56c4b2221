/*
 * Restarts the listener's animation on its card and then its image. It is the delayed step
 * scheduled after each animation end.
 */
package brinoria.resume.maker.cvmaker.Fragment;

class ProfileCardRunnable implements Runnable {
    public void run() {
        listener.card.startAnimation(listener.animation);
        listener.img.startAnimation(listener.animation);
    }

    ProfileCardRunnable(ProfileCardAnimationListener listener) {
        this.listener = listener;
    }

    final ProfileCardAnimationListener listener;
}
