/*
 * Long-click handler that does nothing and returns true, marking every long click as consumed.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format14LongClickListener implements View.OnLongClickListener {
    final Format_14 owner;

    Format14LongClickListener(Format_14 format) {
        owner = format;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
