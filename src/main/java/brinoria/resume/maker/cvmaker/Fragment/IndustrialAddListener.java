package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class IndustrialAddListener implements View.OnClickListener {

    final AchievementFragment owner;
    IndustrialAddListener(AchievementFragment ownerRef){
        this.owner=ownerRef;
    }
    public void onClick(View v) {

        // Save first, then hide the keyboard, then redraw, so the layout shows the just-saved industrial
        // rows.
        owner.saveToTable("industrial_table","industrial", owner.industrialData,owner.industrialIds, owner.industrialItems);
        owner.hideKeyboard();
        owner.fillLayout(owner.industrialItems, owner.industrialLayout, "industrial_table","industrial", owner.industrialData,owner.industrialIds);
    }
}
