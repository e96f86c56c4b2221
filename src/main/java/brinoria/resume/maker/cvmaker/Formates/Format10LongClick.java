/*
 * Consumes every long press on the views it is attached to by returning true, so no further
 * long-click handling runs.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format10LongClick implements View.OnLongClickListener {
    final Format_10 host;

    Format10LongClick(Format_10 format_10) {
        this.host = format_10;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
