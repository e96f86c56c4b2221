/*
 * UI-thread step after AdFinishCallback: it calls showSplashScreen, but skips the call when the
 * activity is already finishing.
 */
package brinoria.resume.maker.cvmaker;

class AdFinishRunnable implements Runnable {
    final AdFinishCallback host;

    AdFinishRunnable(AdFinishCallback callback) {
        this.host = callback;
    }

    @Override
    public void run() {
        if (!this.host.activity.isFinishing()) {
            this.host.activity.showSplashScreen();
        }
    }
}
