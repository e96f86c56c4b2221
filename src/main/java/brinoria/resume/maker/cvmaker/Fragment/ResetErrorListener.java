package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

//clearalert
class ResetErrorListener  implements View.OnClickListener {

    final ProjectFragment owner;


    ResetErrorListener(ProjectFragment ownerRef){
        this.owner=ownerRef;
    }
    public void onClick(View v) {

        // Clears the title error before the title suggestions open.
        owner.projectTitleInput.setError(null);

        owner.clearInputs();


    }
}
