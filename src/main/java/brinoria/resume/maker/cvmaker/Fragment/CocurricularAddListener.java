package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class CocurricularAddListener implements View.OnClickListener {

    final AchievementFragment owner;
    CocurricularAddListener(AchievementFragment ownerRef){
        this.owner=ownerRef;
    }
    public void onClick(View v) {

        // Save, hide the keyboard, then redraw the co-curricular section so it shows the newly saved rows.
        owner.saveToTable("cocurricular_table","cocurricular", owner.cocurricularData,owner.cocurricularIds, owner.cocurricularItems);
        owner.hideKeyboard();
        owner.fillLayout(owner.cocurricularItems, owner.cocurricularLayout, "cocurricular_table","cocurricular", owner.cocurricularData,owner.cocurricularIds);
    }
}
