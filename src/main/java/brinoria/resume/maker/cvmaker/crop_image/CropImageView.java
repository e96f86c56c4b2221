/*
 * Keeps two rectangles in view coordinates: imageRect, where the scaled bitmap is drawn, and
 * cropRect, the selection inside it. fitImage recomputes both whenever the bitmap or the view size
 * changes, which resets any selection the user made. onTouchEvent rewrites cropRect from a drag
 * that is clamped to imageRect. getCroppedImage maps cropRect back to bitmap pixels through the
 * ratio of the two widths.
 */
package brinoria.resume.maker.cvmaker.crop_image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows an image fitted into the view with a crop rectangle over it: the centred square at first,
 * or the rectangle the user drags out with a finger. {@link #getCroppedImage()} cuts that part out
 * of the image.
 */
public class CropImageView extends View {
    /** Whether rule-of-thirds lines are drawn inside the crop rectangle. */
    public enum Guidelines { OFF, ON }

    /**
     * One Paint serves both the dimming overlay and the white outline, so onDraw sets the style
     * and colour before each use.
     */
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final RectF imageRect = new RectF();
    final RectF cropRect = new RectF();
    Bitmap bitmap;
    Guidelines guidelines = Guidelines.OFF;
    /**
     * The point where the current drag began, already clamped to the image.
     */
    float startX, startY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        fitImage();
    }

    /** Places the image in the middle of the view and the crop square in the middle of the image. */
    void fitImage() {
        // Before the first layout the width is 0, so the fit waits for onSizeChanged, which calls
        // this method again.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // Example: a 2000x1500 bitmap in a 1000x1000 view gives scale = min(0.5, 0.667) = 0.5. The
        // image is drawn 1000x750 at (0,125)-(1000,875). The square side is 750 * 0.8 = 600, so
        // cropRect is (200,200)-(800,800).
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        float side = Math.min(w, h) * 0.8f;
        cropRect.set(imageRect.centerX() - side / 2, imageRect.centerY() - side / 2, imageRect.centerX() + side / 2, imageRect.centerY() + side / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        paint.setStyle(Paint.Style.FILL);
        // Alpha 0x99 over black dims the image outside the crop without hiding it.
        paint.setColor(0x99000000);
        // Four strips cover the area outside the crop: full-width strips above and below it, then
        // the left and right pieces at crop height, so no area is dimmed twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, paint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, paint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, paint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(cropRect, paint);
        if (guidelines == Guidelines.ON) {
            // i = 1 and i = 2 place the lines at one third and two thirds of the crop's width and
            // height.
            for (int i = 1; i < 3; i++) {
                float x = cropRect.left + cropRect.width() * i / 3, y = cropRect.top + cropRect.height() * i / 3;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, paint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside the image is pulled to the image's edge, so cropRect never leaves
        // imageRect.
        float x = Math.max(imageRect.left, Math.min(imageRect.right, event.getX()));
        float y = Math.max(imageRect.top, Math.min(imageRect.bottom, event.getY()));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = x;
            startY = y;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(x - startX) > 10 && Math.abs(y - startY) > 10) {
            // This runs only when both axes have moved more than 10 px from the start, so a tap
            // keeps the previous rectangle. min and max order the corners for a drag in any
            // direction.
            cropRect.set(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
            invalidate();
        }
        // Returning true claims the gesture, so MOVE events keep arriving after DOWN.
        return true;
    }

    /** The part of the image under the crop rectangle, at the image's own resolution. */
    public Bitmap getCroppedImage() {
        // One factor serves both axes because fitImage keeps the aspect ratio. Continuing the fit
        // example: scale = 2000 / 1000 = 2, left = 200 * 2 = 400, top = (200 - 125) * 2 = 150, and
        // the size is 1200x1200.
        float scale = bitmap.getWidth() / imageRect.width();
        int left = (int) ((cropRect.left - imageRect.left) * scale), top = (int) ((cropRect.top - imageRect.top) * scale);
        // max keeps at least one pixel, and min keeps the cut inside the bitmap after rounding.
        int width = Math.min(bitmap.getWidth() - left, Math.max(1, (int) (cropRect.width() * scale)));
        int height = Math.min(bitmap.getHeight() - top, Math.max(1, (int) (cropRect.height() * scale)));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
