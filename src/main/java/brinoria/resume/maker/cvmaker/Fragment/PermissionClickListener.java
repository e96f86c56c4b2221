/*
 * Gates a photo-and-signature action on a stored permission flag. When the flag equals 1, it makes
 * sure the app's folder on external storage exists and calls onPermissionGranted. Otherwise it
 * asks the fragment to show its permission dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.os.Environment;
import android.view.View;

import java.io.File;

class PermissionClickListener implements View.OnClickListener {
    final PhotoSignFragment fragment;

    PermissionClickListener(PhotoSignFragment photoSignFragment) {
        this.fragment = photoSignFragment;
    }

    @Override
    public void onClick(View view) {
        PhotoSignFragment photoSignFragment = this.fragment;
        if (photoSignFragment.prefs.getInt(photoSignFragment.getActivity(), "permissiond") == 1) {
            // A failure to create the folder is only printed, and onPermissionGranted still runs
            // afterwards.
            try {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                new File(externalStorageDirectory.getAbsolutePath() + "/Vendor/ResumeBrazil/").mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.fragment.onPermissionGranted();
            return;
        }
        this.fragment.showPermissionDialog();
    }
}
