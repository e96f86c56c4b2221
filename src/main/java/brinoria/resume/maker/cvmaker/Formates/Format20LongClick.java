/*
 * Consumes every long press on the views it is attached to by returning true, so no further
 * long-click handling runs.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format20LongClick implements View.OnLongClickListener {
    final Format_20 host;

    Format20LongClick(Format_20 format_20) {
        this.host = format_20;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
