/*
 * Consumes long presses: returning true marks them handled, so the view runs none of its own
 * long-press behaviour.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format11LongClick implements View.OnLongClickListener{
    final Format_11 format;
    Format11LongClick(Format_11 f){
        this.format = f;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
