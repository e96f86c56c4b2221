/*
 * Counts showcase prompt dismissals in the "dismiss" preference. When the count reaches exactly 2,
 * it posts a ScrollToTopRunnable to run 50 ms later.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import static brinoria.resume.maker.cvmaker.Fragment.PersonalInfoFragment.activity;

import android.os.Handler;

import brinoria.resume.maker.cvmaker.showcase.GuideSequence;
import brinoria.resume.maker.cvmaker.showcase.PromptItem;

//show case dialog listener
class RatingPromptListener  implements GuideSequence.ItemDismissListener {


    final PersonalInfoFragment owner;

    RatingPromptListener(PersonalInfoFragment ownerRef){
        this.owner=ownerRef;
    }

    @Override
    public void onItemDismissed(PromptItem item, int dismissNumber) {
        // Adds one to the stored count by reading it and writing it back.
        owner.prefs.putInt(activity, "dismiss",owner.prefs.getInt(activity, "dismiss") + 1);

        // The check is equality, so only the second dismissal triggers the scroll; the third and
        // later do not.
        if(owner.prefs.getInt(activity, "dismiss")==2){
            // A Handler made with no arguments posts to the looper of the thread running this
            // callback.
            Handler handler = new Handler();
            handler.postDelayed(new ScrollToTopRunnable(this), 50);
        }
    }
}
