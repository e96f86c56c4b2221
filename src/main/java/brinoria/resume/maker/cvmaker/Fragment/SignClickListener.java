/*
 * Starts cropping for a signature. It creates a folder on external storage, records pic_type as
 * sign, launches the crop screen with guidelines on from PhotoSignFragment's activity, and
 * dismisses the sign dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

import brinoria.resume.maker.cvmaker.crop_image.CropBuilder;
import brinoria.resume.maker.cvmaker.crop_image.CropImageView;

class SignClickListener implements View.OnClickListener {
    final PhotoSignFragment fragment;

    SignClickListener(PhotoSignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // mkdirs returns false instead of throwing when the folder exists or cannot be made;
            // the catch only covers thrown exceptions, and the click continues either way.
            new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/ResumeBrazil/").mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }

        fragment.prefs.putString(PhotoSignFragment.activity, "pic_type", "sign");
        CropBuilder.CropOptions cropOptions = CropBuilder.forUri((Uri) null);
        cropOptions.setGuidelines(CropImageView.Guidelines.ON);
        cropOptions.start(PhotoSignFragment.activity);
        fragment.signDialog.dismiss();
    }
}
