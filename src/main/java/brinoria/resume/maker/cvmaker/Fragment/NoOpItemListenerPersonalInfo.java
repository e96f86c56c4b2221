/*
 * Implements GuideSequence.ItemDismissListener with an empty onItemDismissed. When a guide item is
 * dismissed with this listener attached, nothing happens, whatever the PromptItem or index passed
 * in.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import brinoria.resume.maker.cvmaker.showcase.GuideSequence;
import brinoria.resume.maker.cvmaker.showcase.PromptItem;

/** Item dismiss listener that does nothing. */
class NoOpItemListenerPersonalInfo implements GuideSequence.ItemDismissListener {
    final PersonalInfoFragment owner;

    NoOpItemListenerPersonalInfo(PersonalInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemDismissed(PromptItem promptItem, int i) {
    }
}
