/*
 * Long-click handler that always returns true, so Android treats every long click on the view as
 * consumed.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class ConsumeLongClickListener implements View.OnLongClickListener {

    final Format_13 format;

    ConsumeLongClickListener(Format_13 format) {
        this.format = format;

    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

};
