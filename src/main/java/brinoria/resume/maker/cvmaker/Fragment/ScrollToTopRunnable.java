/*
 * Scrolls the scroll view of the host's owner to its top; 33 is View.FOCUS_UP, the direction that
 * fullScroll takes.
 */
package brinoria.resume.maker.cvmaker.Fragment;

/** Scrolls the owner's scroll view up. */
class ScrollToTopRunnable implements Runnable {
    final RatingPromptListener host;

    ScrollToTopRunnable(RatingPromptListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.owner.scrollView.fullScroll(33);
    }
}
