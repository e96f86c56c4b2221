/*
 * Dialog cancel listener with an empty callback; it holds an ObjectiveFragment reference that
 * onCancel never reads.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class EmptyCancelListener implements DialogInterface.OnCancelListener {

    final ObjectiveFragment fragment;
    EmptyCancelListener(ObjectiveFragment objectivefragment)
    {
        fragment = objectivefragment;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        // Cancelling the dialog has no effect.
    }
}
