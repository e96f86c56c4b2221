/*
 * Consumes long presses: returning true marks them handled, so the view runs none of its own
 * long-press behaviour.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format16LongClick implements View.OnLongClickListener {
    final Format_16 format;
    Format16LongClick(Format_16 f){
        this.format = f;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
