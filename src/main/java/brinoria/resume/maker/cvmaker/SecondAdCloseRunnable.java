/*
 * Last UI-thread step of the second dialog path: it reaches the activity through the callback and
 * its listener, then calls showSplashScreen unless the activity is finishing.
 */
package brinoria.resume.maker.cvmaker;

class SecondAdCloseRunnable implements Runnable {
    final SecondAdCloseCallback listener;

    SecondAdCloseRunnable(SecondAdCloseCallback callback) {
        this.listener = callback;
    }

    @Override
    public void run() {
        if (!this.listener.host.activity.isFinishing()) {
            this.listener.host.activity.showSplashScreen();
        }
    }
}
