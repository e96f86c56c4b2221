/*
 * Long-click listener for Format_12 that returns true, so every long press is marked as handled
 * and goes no further.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class LongClickIgnore12 implements View.OnLongClickListener {
    final Format_12 format;

    LongClickIgnore12(Format_12 format_12) {
        this.format = format_12;
    }

    @Override 
    public boolean onLongClick(View view) {
        return true;
    }
}
