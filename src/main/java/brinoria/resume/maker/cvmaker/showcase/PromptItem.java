/*
 * A full-window overlay that paints its own mask and holds a vertical column of two texts, centred
 * in it. GuideBuilder sets its target, texts, colours and typeface before build. GuideSequence
 * then calls show, which adds it over the activity's decor view, and a click on the dismiss text
 * removes it and tells the sequence. The view is clickable and fills the window, so while it shows
 * it takes the touches meant for the views beneath.
 */
package brinoria.resume.maker.cvmaker.showcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One guide prompt: dims the whole window with the mask colour, leaves the target's rectangle
 * clear, and shows the content text with a dismiss button below it. Made by its GuideBuilder and
 * shown by a GuideSequence.
 */
public class PromptItem extends FrameLayout implements View.OnClickListener {
    View target;
    int maskColor = 0xDD000000;
    final TextView contentText, dismissButton;
    private final Paint maskPaint = new Paint();
    private final int[] location = new int[2];
    private GuideSequence sequence;

    public PromptItem(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; without this the mask would never be painted.
        setWillNotDraw(false);
        setClickable(true);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        // The paddings here are raw pixels, while setTextSize with one argument is in scaled
        // pixels.
        texts.setPadding(48, 48, 48, 48);
        contentText = new TextView(context);
        contentText.setTextColor(Color.WHITE);
        contentText.setTextSize(20);
        dismissButton = new TextView(context);
        dismissButton.setTextColor(Color.WHITE);
        dismissButton.setTextSize(18);
        dismissButton.setPadding(0, 32, 0, 0);
        dismissButton.setOnClickListener(this);
        texts.addView(contentText);
        texts.addView(dismissButton);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void show(Activity activity, GuideSequence sequence) {
        this.sequence = sequence;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The dismiss button: the prompt goes and the sequence moves on. */
    @Override
    public void onClick(View view) {
        ((ViewGroup) getParent()).removeView(this);
        sequence.onDismissed(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so the clear area follows the target's current place
        // in the window.
        Path mask = new Path();
        // With even-odd filling, the part covered by both rectangles stays unpainted, which cuts
        // the target out of the dimmed window. For example, a 50x40 target at (100, 200) leaves
        // the area from (100, 200) to (150, 240) clear.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (target != null) {
            // Window coordinates fit this view's own because show lays it over the whole decor
            // view from its top-left corner.
            target.getLocationInWindow(location);
            mask.addRect(location[0], location[1], location[0] + target.getWidth(),
                    location[1] + target.getHeight(), Path.Direction.CW);
        }
        maskPaint.setColor(maskColor);
        canvas.drawPath(mask, maskPaint);
    }

    /** Sets up a PromptItem. */
    public static class GuideBuilder {
        final PromptItem item;

        public GuideBuilder(Activity activity) {
            this(new PromptItem(activity));
        }

        /**
         * Lets a subclass build around a PromptItem it made itself.
         */
        protected GuideBuilder(PromptItem item) {
            this.item = item;
        }

        /** The view left clear under the mask. */
        public void setTarget(View target) {
            item.target = target;
        }

        public void setContentText(String text) {
            item.contentText.setText(text);
        }

        public void setDismissText(String text) {
            item.dismissButton.setText(text);
        }

        /** The clear area is the target's rectangle. */
        public void withRectangleShape() {
        }

        public void setMaskColor(int color) {
            item.maskColor = color;
        }

        public void setDismissTextColor(int color) {
            item.dismissButton.setTextColor(color);
        }

        public void setTypeface(Typeface typeface) {
            item.contentText.setTypeface(typeface);
            item.dismissButton.setTypeface(typeface);
        }

        public PromptItem build() {
            return item;
        }
    }
}
