/*
 * Toggles a photo-inclusion checkbox and saves its state under the "photo_check" key. Checking is
 * refused with a toast while the host's photoPath is empty or "null".
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;
import android.widget.CheckBox;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class PhotoCheckClickListener implements View.OnClickListener {
    final PhotoFragment host;
    final CheckBox checkBox;

    PhotoCheckClickListener(PhotoFragment host, CheckBox checkBox) {
        this.host = host;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        } else {
            if (host.photoPath.equals("") || host.photoPath.equals("null")) {
                ToastUtil.showToast(PhotoFragment.activity, "" + host.getResources().getString(R.string.no_photo));
                // Returning early leaves the box unchecked and skips saving, so the stored flag
                // stays unchanged.
                return;
            }
            checkBox.setChecked(true);
        }
        // Saves the resulting state: false after unchecking, true after a successful check.
        host.preferences.putBoolean(PhotoFragment.activity, "photo_check", checkBox.isChecked());

    }
}
