/*
 * Consumes every long press on the views it is attached to by returning true, so no further
 * long-click handling runs.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format19LongClick implements View.OnLongClickListener {
    final Format_19 host;

    Format19LongClick(final Format_19 format19) {
        this.host = format19;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
