package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class InplantAddListener implements View.OnClickListener {

    final AchievementFragment owner;
    InplantAddListener(AchievementFragment ownerRef){
        this.owner=ownerRef;
    }

    public void onClick(View v) {

        // Save, hide the keyboard, then redraw the in-plant section so it shows the newly saved rows.
        owner.saveToTable("inplant_table","inplant", owner.inplantData,owner.inplantIds, owner.inplantItems);
        owner.hideKeyboard();
        owner.fillLayout(owner.inplantItems, owner.inplantLayout, "inplant_table","inplant", owner.inplantData,owner.inplantIds);
    }
}
