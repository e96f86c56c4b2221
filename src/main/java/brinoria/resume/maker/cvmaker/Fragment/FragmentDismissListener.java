package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class FragmentDismissListener implements DialogInterface.OnDismissListener {
    final CoverLetterFragment host;

    FragmentDismissListener(CoverLetterFragment fragment) {
        host = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removes and then re-adds the same fragment in two transactions, which forces its view to
        // be rebuilt after the dialog closes.
        androidx.fragment.app.FragmentTransaction transaction = host.getFragmentManager().beginTransaction();
        transaction.detach(host);
        transaction.commitNow();
        transaction = host.getFragmentManager().beginTransaction();
        transaction.attach(host);
        transaction.commit();
    }
}
