/*
 * Adds no behaviour of its own. The constructor forwards the context, and GuideBuilder seeds the
 * showcase builder with a guide PromptItem so that the result of build can be cast back to this
 * type.
 */
package brinoria.resume.maker.cvmaker.guide;

import android.app.Activity;
import android.content.Context;

/** The showcase PromptItem under the guide package some screens import. */
public class PromptItem extends brinoria.resume.maker.cvmaker.showcase.PromptItem {
    public PromptItem(Context context) {
        super(context);
    }

    /** The showcase builder, making a guide PromptItem. */
    public static class GuideBuilder extends brinoria.resume.maker.cvmaker.showcase.PromptItem.GuideBuilder {
        public GuideBuilder(Activity activity) {
            super(new PromptItem(activity));
        }

        @Override
        public PromptItem build() {
            // The cast depends on super.build() returning the PromptItem that was handed to the
            // superclass constructor.
            return (PromptItem) super.build();
        }
    }
}
