package brinoria.resume.maker.cvmaker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The loading sign of the PDF loader dialog: a square outline with a filled box that moves
 * round inside it while the view is shown.
 */
public class BoxLoaderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    public BoxLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), box = size / 2;
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 20);
        canvas.drawRect(0, 0, size, size, paint);
        paint.setStyle(Paint.Style.FILL);
        float x = step == 1 || step == 2 ? box : 0, y = step >= 2 ? box : 0;
        canvas.drawRect(x, y, x + box, y + box, paint);
        step = (step + 1) % 4;
        postInvalidateDelayed(200);
    }
}
