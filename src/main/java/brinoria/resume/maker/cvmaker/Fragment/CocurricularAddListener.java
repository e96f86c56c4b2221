package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class CocurricularAddListener implements View.OnClickListener {

    final ExtraDetailsFragment owner;
    CocurricularAddListener(ExtraDetailsFragment ownerRef){
        this.owner=ownerRef;
    }
    public void onClick(View v) {

        // Save, reload, then redraw the co-curricular section so it shows the newly saved rows.
        owner.saveToTable("cocurricular_table","cocurricular", owner.cocurricularData,owner.cocurricularIds, owner.cocurricularItems);
        owner.reloadItems();
        owner.fillLayout(owner.cocurricularItems, owner.cocurricularLayout, "cocurricular_table","cocurricular", owner.cocurricularData,owner.cocurricularIds);
    }
}
