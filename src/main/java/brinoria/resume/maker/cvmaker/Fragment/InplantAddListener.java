package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class InplantAddListener implements View.OnClickListener {

    final ExtraDetailsFragment owner;
    InplantAddListener(ExtraDetailsFragment ownerRef){
        this.owner=ownerRef;
    }

    public void onClick(View v) {

        // Save, reload, then redraw the in-plant section so it shows the newly saved rows.
        owner.saveToTable("inplant_table","inplant", owner.inplantData,owner.inplantIds, owner.inplantItems);
        owner.reloadItems();
        owner.fillLayout(owner.inplantItems, owner.inplantLayout, "inplant_table","inplant", owner.inplantData,owner.inplantIds);
    }
}
