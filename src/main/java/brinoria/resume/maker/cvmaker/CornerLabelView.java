/*
 * Draws a diagonal band with text across one corner of a host view; the class is not a View
 * itself. The host passes its canvas and measured size to draw, and passes itself to each setter,
 * which invalidates it on a change so the next draw sees the new state. The constructor reads
 * styled attributes, converting dp defaults to pixels. Each draw rebuilds the band outline and a
 * text line in updatePath, fills and strokes the outline, then draws the label along the line,
 * centered.
 */
package brinoria.resume.maker.cvmaker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Implementation for a corner label on a view.
 *
 */
public class CornerLabelView {
    /**
     * Selects the corner: 1 top left, 2 top right, 3 bottom left, 4 bottom right, as matched in
     * updatePath; any other value makes updatePath return without touching the paths.
     */
    private int                      corner;
    /**
     * cornerSize and bandWidth are held in pixels, and their public getters and setters convert to
     * and from dp.
     */
    private int                      cornerSize;
    private int                      bandWidth;

    private int                      borderColor;
    private int                      borderWidth;

    private int                      backgroundColor;
    /**
     * Applied to the fill only when nonzero; at 0 the fill keeps the alpha carried in
     * backgroundColor.
     */
    private int                      alpha;
    private String                   labelText;

    private int                      textStyle;
    private int                      textSize;
    private int                      textColor;

    private boolean                  visible;

    /**
     * Paints and paths are allocated once and reused by every draw call, so drawing creates no new
     * Paint or Path objects.
     */
    private Paint                    fillPaint;
    private Paint                    strokePaint;
    private Path                     fillPath;
    private Path                     textPath;

    private Paint                    textPaint;
    /**
     * Filled by getTextBounds in draw with the label's measured size, which is then used to center
     * the label on its line.
     */
    private Rect                     textBounds;
    private Context context;

    /**
     * Attribute indices are positions in R.styleable.LabelView. Dimensions are read in pixels.
     * A missing text attribute leaves labelText null, and then draw paints nothing.
     */
    public CornerLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        int defaultColor = -1624781376;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelView, defStyleAttr, 0);

        // Defaults are given in dp and converted, so at density 1.5 a label with no attributes
        // gets cornerSize 60, bandWidth 30, borderWidth 2 and textSize 21 pixels.
        this.cornerSize = typedArray.getDimensionPixelSize(1, dpToPx(40));
        this.bandWidth = typedArray.getDimensionPixelSize(2, dpToPx(20));

        this.borderWidth = typedArray.getDimensionPixelSize(5, dpToPx(1));

        this.labelText = typedArray.getString(6);

        this.backgroundColor = typedArray.getColor(0, defaultColor);
        int borderDefaultColor = Color.WHITE;
        this.borderColor = typedArray.getColor(4, borderDefaultColor);
        this.textSize = typedArray.getDimensionPixelSize(8, dpToPx(14));
        this.textStyle = typedArray.getInt(9, 0);
        this.textColor = typedArray.getColor(7, Color.WHITE);
        this.visible = typedArray.getBoolean(10, true);
        // The corner is read here without the 1..4 range check that setCorner applies.
        this.corner = typedArray.getInteger(3, 1);
        // recycle hands the TypedArray back to the system, so every attribute must be read before
        // this call.
        typedArray.recycle();

        this.fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        this.strokePaint = new Paint();
        strokePaint.setDither(true);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        this.fillPath = new Path();
        fillPath.reset();
        this.textPath = new Path();
        textPath.reset();

        this.textPaint = new Paint();
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setStrokeCap(Paint.Cap.SQUARE);

        this.textBounds = new Rect();
    }


    /**
     * Convert a value from dp to pixel
     */
    private int dpToPx(float dp) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 40 dp at
        // density 2.625 gives 105.0 + 0.5, which casts to 105.
        int px = (int) (dp * (displayMetrics.density) + 0.5f);
        return px;
    }

    /**
     * Refresh drawing path of fill
     *
     * @param measuredWidth
     *            view width
     * @param measuredHeight
     *            view height
     */
    private void updatePath(int measuredWidth, int measuredHeight) {
        // l and t are the left and top edges of the square that holds the band on a right or
        // bottom corner; the left and top corners use 0 instead. For example, width 300,
        // cornerSize 40 and bandWidth 20 give l = 240.
        float l = measuredWidth - cornerSize - bandWidth;
        float r = measuredWidth;
        float t = measuredHeight - cornerSize - bandWidth;
        float b = measuredHeight;
        // bw is half the band, the offset that puts the text line along the band's center;
        // bandWidth / 2 is integer division, so a band of 25 gives 12.
        float bw = bandWidth / 2;
        switch (corner) {

        // The band is a quadrilateral between two parallel diagonals that cut each edge at
        // cornerSize and at cornerSize + bandWidth from the corner; the text line runs midway
        // between them.
        case 1: // top left
            fillPath.reset();
            fillPath.moveTo(0, cornerSize);
            fillPath.lineTo(cornerSize, 0);
            fillPath.lineTo(cornerSize + bandWidth, 0);
            fillPath.lineTo(0, cornerSize + bandWidth);
            fillPath.close();

            textPath.reset();
            textPath.moveTo(0, cornerSize + bw);
            textPath.lineTo(cornerSize + bw, 0);
            break;

        // With l = 240, width 300, cornerSize 40 and bandWidth 20, the band spans (240,0)-(260,0)
        // to (300,40)-(300,60), and the text line runs from (250,0) to (300,50).
        case 2: // top right
            fillPath.reset();
            fillPath.moveTo(l, 0);
            fillPath.lineTo(l + bandWidth, 0);
            fillPath.lineTo(r, cornerSize);
            fillPath.lineTo(r, cornerSize + bandWidth);
            fillPath.close();

            textPath.reset();
            textPath.moveTo(l + bw, 0);
            textPath.lineTo(r, cornerSize + bw);
            break;

        case 3: // bottom left
            fillPath.reset();
            fillPath.moveTo(0, t); // left-top
            fillPath.lineTo(cornerSize + bandWidth, b);
            fillPath.lineTo(cornerSize, b);
            fillPath.lineTo(0, bandWidth + t);
            fillPath.close();

            textPath.reset();
            textPath.moveTo(0, t + bw);
            textPath.lineTo(cornerSize + bw, b);
            break;

        case 4:// bottom right
            fillPath.reset();
            fillPath.moveTo(l, b);
            fillPath.lineTo(r, t);
            fillPath.lineTo(r, bandWidth + t);
            fillPath.lineTo(l + bandWidth, b);
            fillPath.close();

            textPath.reset();
            textPath.moveTo(l + bw, b);
            textPath.lineTo(r, t + bw);
            break;

        // Any other corner leaves both paths as the previous call left them, and textPath is not
        // closed.
        default:
            return;
        }
        textPath.close();
    }

    /**
     * Inverse of dpToPx with the same rounding: 105 px at density 2.625 gives 40.
     */
    private int pxToDp(float px) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        int dp = (int) (px / (displayMetrics.density) + 0.5f);
        return dp;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    //Drawing a String along a Path
    public void draw(Canvas canvas, int measuredWidth, int measuredHeight) {
        // A null label hides the whole corner, band included, not just the text.
        if (!visible || labelText == null) {
            return;
        }

        // Distance from the corner to the text line along each edge: 40 + 20 / 2 = 50 for the
        // default sizes at density 1.
        int cornerSizeHypotenuse = cornerSize + bandWidth / 2;

        // The paths are rebuilt on every draw, so a changed view size, corner or band takes effect
        // with no extra call.
        updatePath(measuredWidth, measuredHeight);

        fillPaint.setColor(backgroundColor);
        // setColor also sets the paint's alpha from the color, so setAlpha has to come after it to
        // take effect.
        if(alpha != 0) {
            fillPaint.setAlpha(alpha);
        }
        strokePaint.setColor(borderColor);
        strokePaint.setStrokeWidth(borderWidth);
        canvas.drawPath(fillPath, fillPaint);
        // The border is stroked over the same outline after the fill, so it sits on top of the
        // band.
        canvas.drawPath(fillPath, strokePaint);

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);


        textPaint.getTextBounds(labelText, 0, labelText.length(), textBounds);
        // The style int goes to Typeface.defaultFromStyle, as NORMAL, BOLD, ITALIC or BOLD_ITALIC.
        textPaint.setTypeface(Typeface.defaultFromStyle(textStyle));
        // sqrt(2) * cornerSizeHypotenuse is the length of the text line, so this offset centers
        // the text along it; for 50 and a text width of 30 it gives 35.36 - 15 = 20.36.
        float hOffset = ((float) Math.sqrt(2) * cornerSizeHypotenuse) / 2 - textBounds.width() / 2;
        // A positive vOffset moves the baseline below the line by half the text height, so the
        // glyphs sit roughly centered on the band.
        float vOffset = textBounds.height() / 2;

        // Text longer than the line starts at the line's beginning rather than at a negative
        // offset.
        if (hOffset < 0) {
            hOffset = 0;
        }
        canvas.drawTextOnPath(labelText, textPath, hOffset, vOffset, textPaint);
    }

    /**
     * Each setter compares the new value first and invalidates the passed host view only on a
     * change, which makes the host redraw and call draw again.
     */
    public void setBackgroundColor(View view, int backgroundColor) {
        if (this.backgroundColor != backgroundColor) {
            this.backgroundColor = backgroundColor;
            view.invalidate();
        }
    }
    public void setLabelText(View view, String text) {
        // While labelText is null, any call stores the value and invalidates, even a null one; a
        // null text then hides the label.
        if (labelText == null || !labelText.equals(text)) {
            this.labelText = text;
            view.invalidate();
        }
    }
    public void setVisible(View view, boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            view.invalidate();
        }
    }

    public int getCornerSize() {
        // The stored pixels are reported in dp, so 105 px at density 2.625 reads back as 40.
        return pxToDp(this.cornerSize);
    }

    public void setCornerSize(View view, int cornerSize) {
        // The argument is in dp and is compared after conversion, so a dp value that rounds to the
        // current pixel count causes no redraw.
        if (this.cornerSize != dpToPx(cornerSize)) {
            this.cornerSize = dpToPx(cornerSize);
            view.invalidate();
        }
    }

    public int getBandWidth() {
        return pxToDp(this.bandWidth);
    }

    public void setBandWidth(View view, int bandWidth) {
        if (this.bandWidth != dpToPx(bandWidth)) {
            this.bandWidth = dpToPx(bandWidth);
            view.invalidate();
        }
    }

    public int getCorner() {
        return this.corner;
    }

    public void setCorner(View view, int corner) {
        if (this.corner != corner) {
            // A value outside 1..4 is ignored without notice, and the current corner stays.
            if (corner > 4 || corner < 1) {
                return;
            }
            this.corner = corner;
            view.invalidate();
        }
    }

    public String getLabelText() {
        return this.labelText;
    }

    public void setTextColor(View view, int textColor) {
        if (this.textColor != textColor) {
            this.textColor = textColor;
            view.invalidate();
        }
    }

    public int getTextColor() {
        return this.textColor;
    }

    public void setTextSize(View view, int textSize) {
        if (this.textSize != textSize) {
            this.textSize = textSize;
            view.invalidate();
        }
    }

    public int getTextSize() {
        return pxToDp(this.textSize);
    }

    public void setTextStyle(View view, int textStyle) {
        if (this.textStyle == textStyle) {
            return;
        }
        this.textStyle = textStyle;
        view.invalidate();
    }

    public int getTextStyle() {
        return this.textStyle;
    }

}
