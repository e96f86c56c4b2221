/*
 * Consumes every long press on the views it is attached to by returning true, so no further
 * long-click handling runs.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format15LongClick implements View.OnLongClickListener {
    final Format_15 host;

    Format15LongClick(Format_15 format_15) {
        this.host = format_15;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
