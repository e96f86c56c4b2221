/*
 * Adds no behaviour of its own: the activity and the id go straight to the showcase constructor.
 */
package brinoria.resume.maker.cvmaker.guide;

import android.app.Activity;

/** The showcase GuideSequence under the guide package some screens import. */
public class GuideSequence extends brinoria.resume.maker.cvmaker.showcase.GuideSequence {
    public GuideSequence(Activity activity, String id) {
        super(activity, id);
    }
}
