/*
 * Long-click handler that returns true, which consumes every long press on its view so no default
 * action runs.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class PreviewLongClick implements View.OnLongClickListener {
    final Preview preview;

    PreviewLongClick(Preview preview) {
        this.preview = preview;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
