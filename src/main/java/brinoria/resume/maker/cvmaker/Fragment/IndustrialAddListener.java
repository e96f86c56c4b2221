package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class IndustrialAddListener implements View.OnClickListener {

    final ExtraDetailsFragment owner;
    IndustrialAddListener(ExtraDetailsFragment ownerRef){
        this.owner=ownerRef;
    }
    public void onClick(View v) {

        // Save first, then reload, then redraw, so the layout shows the just-saved industrial
        // rows.
        owner.saveToTable("industrial_table","industrial", owner.industrialData,owner.industrialIds, owner.industrialItems);
        owner.reloadItems();
        owner.fillLayout(owner.industrialItems, owner.industrialLayout, "industrial_table","industrial", owner.industrialData,owner.industrialIds);
    }
}
