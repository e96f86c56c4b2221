/*
 * Restarts the stored animation on the project card and then its image. It runs as the delayed
 * step posted when the animation ends.
 */
package brinoria.resume.maker.cvmaker.Fragment;

class ProjectCardRunnable implements Runnable {
    public void run() {
        listener.card.startAnimation(listener.animation);
        listener.img.startAnimation(listener.animation);
    }

    ProjectCardRunnable(ProjectCardAnimationListener listener) {
        this.listener = listener;
    }

    final ProjectCardAnimationListener listener;
}
