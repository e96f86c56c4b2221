/*
 * Scrolls the personal info screen to the bottom and adds one to a count stored in preferences.
 * Only the run that raises the count to exactly 2 stores status install and shows the rating
 * prompt. Later runs with counts of 3 and above do nothing more.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Activity;
import android.widget.ScrollView;

import brinoria.resume.maker.cvmaker.PrefsHelper;

class ScrollCountRunnable implements Runnable {
    public void run() {
        fragment.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        PrefsHelper prefs = fragment.prefs;
        Activity activity = PersonalInfoFragment.activity;
        prefs.putInt(activity, "count", prefs.getInt(activity, "count") + 1);
        if (fragment.prefs.getInt(PersonalInfoFragment.activity, "count") == 2) {
            fragment.prefs.putString(PersonalInfoFragment.activity, "status", "install");
            fragment.showRatingPrompt();
        }
    }

    ScrollCountRunnable(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    final PersonalInfoFragment fragment;
}
