/*
 * Animates both the tapped view and the host's cardLayout to 90% of their size on each axis over
 * 200 ms. Both animations start together, so the image and its card shrink as one.
 */
package brinoria.resume.maker.cvmaker.Scroll;

import android.view.View;

/**
 * A tap on a carousel card's image: the image and its card shrink a little, and setForecast
 * brings them back to full size when the next card is set.
 */
class ForecastClickListener implements View.OnClickListener {
    final ForecastView view;

    ForecastClickListener(ForecastView view) {
        this.view = view;
    }

    public void onClick(View v) {
        v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).start();
        view.cardLayout.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).start();
    }
}
