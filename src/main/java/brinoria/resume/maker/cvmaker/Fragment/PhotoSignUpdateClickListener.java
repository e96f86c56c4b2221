/*
 * Saves the photo and the signature through the fragment, then reports what ended up stored.
 * Success is judged only by the picturepath and signpath preferences read after both save calls,
 * not by any return value. The toast is picked from which paths are non-empty, and any non-empty
 * path changes the button label to update.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.util.Log;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class PhotoSignUpdateClickListener implements View.OnClickListener {

    final PhotoSignFragment fragment;
    PhotoSignUpdateClickListener(PhotoSignFragment photosignfragment)
    {
        fragment = photosignfragment;
    }

    public void onClick(View view)
    {
        Log.e("000090", fragment.prefs.getString(PhotoSignFragment.activity, "picturepath"));
        // The checks below read the path preferences only after both save calls have returned.
        fragment.savePicture();
        fragment.saveSignature();
        // Checked from most to least specific: both paths set gives the combined toast, then photo
        // alone, then sign alone. When both are empty, no toast is shown and the button text stays
        // as it was.
        if (!fragment.prefs.getString(PhotoSignFragment.activity, "picturepath").equals("") && !fragment.prefs.getString(PhotoSignFragment.activity, "signpath").equals(""))
        {
            ToastUtil.showToast(PhotoSignFragment.activity,"Photo & sign Added Successfully !!!" );

            fragment.updateButton.setText((new StringBuilder()).append("").append(fragment.getResources().getString(R.string.update)).toString());
        } else
        if (!fragment.prefs.getString(PhotoSignFragment.activity, "picturepath").equals(""))
        {
            ToastUtil.showToast(PhotoSignFragment.activity,"Photo Added Successfully !!!" );
            fragment.updateButton.setText((new StringBuilder()).append("").append(fragment.getResources().getString(R.string.update)).toString());
        } else
        {
            if (!fragment.prefs.getString(PhotoSignFragment.activity, "signpath").equals(""))
            {
                ToastUtil.showToast(PhotoSignFragment.activity,"Sign Added Successfully !!!" );

                fragment.updateButton.setText((new StringBuilder()).append("").append(fragment.getResources().getString(R.string.update)).toString());
            }
        }
    }

}
