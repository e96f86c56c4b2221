package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

/**
 * Dismiss listener that rebuilds the objective fragment's views once the dialog closes.
 */
class FragmentRefreshOnDismiss implements DialogInterface.OnDismissListener {
    final ObjectiveFragment fragment;

    FragmentRefreshOnDismiss(ObjectiveFragment objectiveFragment) {
        this.fragment = objectiveFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // detach and re-attach the fragment so its views are rebuilt
        androidx.fragment.app.FragmentTransaction beginTransaction = this.fragment.getFragmentManager().beginTransaction();
        // Detach and attach run in separate transactions so the fragment's views are torn
        // down and recreated.
        beginTransaction.detach(this.fragment);
        beginTransaction.commitNow();
        this.fragment.getFragmentManager().beginTransaction().attach(this.fragment).commitNow();
    }
}
