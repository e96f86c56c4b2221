package brinoria.resume.maker.cvmaker;

import android.view.View;

/**
 * The add button and the "add new" text: bring back an empty profile name card in place of the
 * profile list (not a copy).
 */
class FabAddListener implements View.OnClickListener {
    final MainActivity activity;

    FabAddListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        MainActivity.prefs.putString(activity, "copy", "no");
        MainActivity.nameInput.setText("");
        MainActivity.addProfileCard.setVisibility(View.VISIBLE);
        MainActivity.profileRecycler.setVisibility(View.GONE);
        MainActivity.newAddLayout.setVisibility(View.GONE);
    }
}
