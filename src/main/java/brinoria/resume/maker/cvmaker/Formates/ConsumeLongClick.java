/*
 * Long-click handler that returns true, which consumes every long press so no default long-click
 * action follows.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class ConsumeLongClick implements View.OnLongClickListener{
    final Format_17 format17;

    ConsumeLongClick(Format_17 format17) {
        this.format17 = format17;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
