/*
 * Long-click handler that does nothing and returns true, marking every long click as consumed.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format18LongClickListener implements View.OnLongClickListener {
    final Format_18 owner;

    Format18LongClickListener(Format_18 format) {
        owner = format;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
