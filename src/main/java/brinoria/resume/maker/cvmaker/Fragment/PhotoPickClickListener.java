/*
 * Starts picking and cropping a photo when the stored permissiond value is 1, and otherwise shows
 * the fragment's permission dialog. Before cropping it sets pic_type to image in preferences and
 * creates a folder under external storage. It then builds crop options with a null source Uri and
 * guidelines turned on, and starts them on the static activity.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

import brinoria.resume.maker.cvmaker.crop_image.CropBuilder;
import brinoria.resume.maker.cvmaker.crop_image.CropImageView;

class PhotoPickClickListener implements View.OnClickListener {

    final PhotoSignFragment fragment;
    PhotoPickClickListener(PhotoSignFragment photosignfragment)
    {
        fragment = photosignfragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.prefs.getInt(fragment.getActivity(), "permissiond") == 1) {
            fragment.prefs.putString(PhotoSignFragment.activity, "pic_type", "image");
            try {
                File m = Environment.getExternalStorageDirectory();
                // mkdirs leaves an existing folder as it is, and any exception here is only
                // printed, so the crop flow still starts.
                new File(m.getAbsolutePath() + "/Vendor/ResumeBrazil/").mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null source Uri is passed to CropBuilder.forUri, which is left to choose the image.
            CropBuilder.CropOptions cropoptions = CropBuilder.forUri((Uri)null);
            cropoptions.setGuidelines(CropImageView.Guidelines.ON);
            cropoptions.start(PhotoSignFragment.activity);
        } else {
            fragment.showPermissionDialog();
        }
    }
}
