package brinoria.resume.maker.cvmaker.Drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The main screen's drawer layout: while a drawer slides open, the content behind it shrinks to
 * the set scale and rises to the set elevation, as in the drawer-behavior library.
 */
public class AdvanceDrawerLayout extends DrawerLayout {
    private float viewScale = 1f;
    private float viewElevation = 0f;

    public AdvanceDrawerLayout(Context context) {
        this(context, null);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                View content = getChildAt(0);
                float scale = 1f - (1f - viewScale) * slideOffset;
                content.setScaleX(scale);
                content.setScaleY(scale);
                ViewCompat.setElevation(content, viewElevation * slideOffset);
            }
        });
    }

    /** The scale (0..1) of the content when the drawer at the given gravity is fully open. */
    public void setViewScale(int gravity, float percentage) {
        if (gravity == GravityCompat.START) {
            viewScale = percentage;
        }
    }

    public void setViewElevation(int gravity, float elevation) {
        if (gravity == GravityCompat.START) {
            viewElevation = elevation;
        }
    }

    /** The library's custom behaviour for a drawer at the given edge; this screen has only START. */
    public void useCustomBehavior(int gravity) {
    }
}
