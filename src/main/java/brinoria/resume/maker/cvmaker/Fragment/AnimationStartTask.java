/*
 * A delayed task that starts the stored animation on the listener's card and then on its image,
 * using one shared Animation instance.
 */
package brinoria.resume.maker.cvmaker.Fragment;

class AnimationStartTask implements Runnable {
    final AchievementAnimationListener host;

    AnimationStartTask(AchievementAnimationListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.cardView.startAnimation(this.host.animation);
        this.host.imageView.startAnimation(this.host.animation);
    }
}
