/*
 * Row click handler that saves the row's position under the "key" preference and then asks the
 * fragment to select that resume.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ResumeItemClickListener implements View.OnClickListener {
    final int position;
    final PhotoFragment.ResumeItemHolder holder;

    ResumeItemClickListener(PhotoFragment.ResumeItemHolder resumeItemHolder, int position) {
        this.holder = resumeItemHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The preference is written before selectResume, so the stored position already matches
        // the selection when it runs.
        this.holder.fragment.preferences.putInt(this.holder.context, "key", position);
        this.holder.fragment.selectResume(position);
    }
}
