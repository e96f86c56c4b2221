/*
 * Click handler that turns the reference screen into a blank add form. It sets editMode to 0,
 * shows the form and hides the list, and stores 0 under reference_id. It then empties the five
 * input fields, sets the button back to the save label, clears the list data and scrolls to the
 * top.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;
import brinoria.resume.maker.cvmaker.R;

class ResetFormClickListener implements View.OnClickListener {

    final ReferenceFragment fragment;

    ResetFormClickListener(ReferenceFragment referenceFragment) {
        fragment = referenceFragment;
    }

    @Override
    public void onClick(View view) {
        Resume_Activity.editMode = 0;
        ReferenceFragment.formScrollView.setVisibility(View.VISIBLE);
        ReferenceFragment.listLayout.setVisibility(View.GONE);
        // Only the stored reference_id is reset here; the form's other preferences are left
        // unchanged.
        ReferenceFragment.prefs.putInt(ReferenceFragment.activity, "reference_id", 0);
        ReferenceFragment.nameEdit.setText("");
        ReferenceFragment.designationEdit.setText("");
        ReferenceFragment.organizationEdit.setText("");
        ReferenceFragment.phoneEdit.setText("");
        ReferenceFragment.emailEdit.setText("");
        ReferenceFragment.saveButton.setText("" + ReferenceFragment.activity.getResources().getString(R.string.save));
        ReferenceFragment.formView.setClickable(true);
        // The five parallel lists and the references list are all emptied before the adapter is
        // notified, so the adapter sees one consistent empty state.
        ReferenceFragment.nameList.clear();
        ReferenceFragment.designationList.clear();
        ReferenceFragment.organizationList.clear();
        ReferenceFragment.phoneList.clear();
        ReferenceFragment.idList.clear();
        ReferenceFragment.references.clear();
        ReferenceFragment.referenceAdapter.notifyDataSetChanged();
        // This scrolls the form back to its first field after a previous edit may have left it
        // scrolled down.
        ReferenceFragment.formScrollView.fullScroll(View.FOCUS_UP);
        // The views are removed only when the container has at least one child.
        if (ReferenceFragment.containerLayout.getChildCount() > 0) {
            ReferenceFragment.containerLayout.removeAllViews();
        }
    }

}
