package brinoria.resume.maker.cvmaker.Scroll;

import android.view.View;

/**
 * Callback that adjusts a page's view from a float position.
 */
public interface PageTransformer {

    // Transforms a page view according to its position
    void transformPage(View page, float position);
}
