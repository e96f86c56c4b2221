/*
 * Consumes long presses: returning true marks them handled, so the view runs none of its own
 * long-press behaviour.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format21LongClick implements View.OnLongClickListener {

    final Format_21 format;

    Format21LongClick(Format_21 f){
        this.format = f;
    }
    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
