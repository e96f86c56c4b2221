/*
 * When run, starts the AnimationEndListener's single Animation object on its cardView and then on
 * its imageView.
 */
package brinoria.resume.maker.cvmaker.Fragment;

class StartAnimationRunnable2 implements Runnable {
    final AnimationEndListener listener;


    StartAnimationRunnable2(AnimationEndListener animationendlistener) {
        listener = animationendlistener;
    }

    @Override
    public void run() {
        listener.cardView.startAnimation(listener.animation);
        listener.imageView.startAnimation(listener.animation);
    }
}
