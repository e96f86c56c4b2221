/*
 * Starts dragging its personal info row through the adapter's touchHelper the moment a finger goes
 * down on the bound view.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.MotionEvent;
import android.view.View;

 class TouchDownListener implements View.OnTouchListener {
    final PersonalInfoFragment.PersonalInfoAdapter holder;
    final PersonalInfoFragment.PersonalInfoAdapter.PersonalInfoItemHolder item;

    TouchDownListener(PersonalInfoFragment.PersonalInfoAdapter holder, PersonalInfoFragment.PersonalInfoAdapter.PersonalInfoItemHolder item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            holder.touchHelper.startDrag(item);
        }
        // Returning false lets the view still receive the touch for its other handlers.
        return false;
    }
}
