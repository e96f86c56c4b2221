/*
 * On a tap on a resume row of PhotoFragment, stores the row's position in the preferences under
 * "key", then has the fragment select that resume.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ResumeRowClickListener implements View.OnClickListener {
    final PhotoFragment.ResumeItemHolder holder;
    final int position;

    ResumeRowClickListener(PhotoFragment.ResumeItemHolder resumeItemHolder, int position) {
        this.holder = resumeItemHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.holder.fragment.preferences.putInt(this.holder.context, "key", position);
        this.holder.fragment.selectResume(position);
    }
}
