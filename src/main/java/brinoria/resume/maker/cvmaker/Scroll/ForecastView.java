/*
 * Paints a vertical LinearLayout with a top-to-bottom color gradient behind children inflated from
 * view_forecast: a description text, an image and a card layout. No gradient colors exist until
 * setForecast loads them. After that, onSizeChanged rebuilds the shader on every resize and onDraw
 * fills the view with it. setForecast also loads a fixed drawable into the image with Glide and
 * animates the image and the card to full scale.
 */
package brinoria.resume.maker.cvmaker.Scroll;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import brinoria.resume.maker.cvmaker.R;

public class ForecastView extends LinearLayout {

    /**
     * Static, so all instances share it, and it points at the description view of whichever
     * ForecastView was constructed last.
     */
    public static TextView weatherDescription;
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageView weatherImage;
    LinearLayout cardLayout;
    /**
     * Null until setForecast runs, and onSizeChanged checks this so no shader is built without
     * colors.
     */
    private int[] gradientColors;

    public ForecastView(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default, and clearing that flag lets the gradient in onDraw
        // be painted.
        setWillNotDraw(false);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // Inflates view_forecast with this view as root, so the findViewById calls below find its
        // children. The other three constructors repeat this same setup.
        inflate(getContext(), R.layout.view_forecast, this);

        weatherDescription = findViewById(R.id.weather_description);
        weatherImage = findViewById(R.id.weather_image);
        cardLayout = findViewById(R.id.cardline);

        // Taps on the image go to a ForecastClickListener that holds this view.
        weatherImage.setOnClickListener(new ForecastClickListener(this));
    }

    public ForecastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        inflate(getContext(), R.layout.view_forecast, this);

        weatherDescription = findViewById(R.id.weather_description);
        weatherImage = findViewById(R.id.weather_image);
        cardLayout = findViewById(R.id.cardline);

        weatherImage.setOnClickListener(new ForecastClickListener(this));
    }

    public ForecastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        inflate(getContext(), R.layout.view_forecast, this);

        weatherDescription = findViewById(R.id.weather_description);
        weatherImage = findViewById(R.id.weather_image);
        cardLayout = findViewById(R.id.cardline);

        weatherImage.setOnClickListener(new ForecastClickListener(this));
    }

    public ForecastView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setWillNotDraw(false);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        inflate(getContext(), R.layout.view_forecast, this);

        weatherDescription = findViewById(R.id.weather_description);
        weatherImage = findViewById(R.id.weather_image);
        cardLayout = findViewById(R.id.cardline);

        weatherImage.setOnClickListener(new ForecastClickListener(this));
    }


    private void updateGradient() {
        // The gradient runs along the vertical center line from top to bottom. A 400×800 view, for
        // example, gives a line from (200, 0) to (200, 800).
        float halfWidth = getWidth() * 0.5f;
        // Null positions spread the colors evenly along the line. MIRROR only matters outside that
        // span, which drawRect never reaches because it covers the same height.
        LinearGradient mShader = new LinearGradient(halfWidth, 0, halfWidth, getHeight(), gradientColors, null, Shader.TileMode.MIRROR);
        paint.setShader(mShader);
    }

    private int[] loadColors(int resId) {
        return getContext().getResources().getIntArray(resId);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Covers the whole view with the paint. Before setForecast the paint has no shader and
        // fills with its plain default color.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until setForecast has loaded colors, a resize does nothing here.
        if (gradientColors != null) {
            updateGradient();
        }
    }


    public void setForecast(ResumeTemplateItem weatherForecast) {

        weatherForecast.getDayIndex();

        // The same color array is loaded whatever item is passed in.
        gradientColors = loadColors(R.array.gradientPeriodicClouds);
        // Before layout, width and height are 0. In that case the shader is built later by
        // onSizeChanged instead.
        if (getWidth() != 0 && getHeight() != 0) {
            updateGradient();
        }


        Glide
                .with(getContext())
                .load(Integer.valueOf(R.drawable.normal))
                .into(weatherImage);


        // Requests a redraw so onDraw paints with the new shader.
        invalidate();

        // Animates to scale 1 over 500 ms. Motion shows only if the scale was changed beforehand;
        // from 0.8, for example, the image grows to 1.0.
        weatherImage.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(500)
                .start();
        // The card gets the same 500 ms scale animation, started at the same moment, so both move
        // together.
        cardLayout.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(500)
                .start();


    }


}
