/*
 * Runs on the UI thread after the first interstitial closes, and calls showSplashScreen on the
 * host's activity unless that activity is already finishing.
 */
package brinoria.resume.maker.cvmaker;

class AdCloseRunnable implements Runnable {
    final AdCloseCallback listener;

    AdCloseRunnable(AdCloseCallback callback) {
        this.listener = callback;
    }

    @Override
    public void run() {
        if (!this.listener.host.activity.isFinishing()) {
            this.listener.host.activity.showSplashScreen();
        }
    }
}
