/*
 * Saves the drawn signature by writing the pad's view to signPath and storing that path under the
 * signpath preference. It then calls the fragment's onSignSaved and refreshSign. If the file
 * exists, it is decoded into signImage and signLayout is shown, and finally signDialog is
 * dismissed.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import java.io.File;

class SaveSignClickListener implements View.OnClickListener {
    final PhotoSignFragment fragment;

    SaveSignClickListener(PhotoSignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.v("log_tag", "Panel Saved");
        fragment.signView.setDrawingCacheEnabled(true);
        fragment.signaturePad.save(fragment.signView, fragment.signPath);
        fragment.prefs.putString(PhotoSignFragment.activity, "signpath", fragment.signPath);
        fragment.onSignSaved();
        fragment.refreshSign();

        File file = new File(fragment.signPath);
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The decoder rounds this down to a power of two, so a 600x300 file decodes at
            // 300x150.
            options.inSampleSize = 3;
            Bitmap bitmap = BitmapFactory.decodeFile(fragment.signPath, options);

            // Removes any background drawable so only the decoded bitmap shows.
            fragment.signImage.setBackgroundResource(0);
            fragment.signImage.setImageBitmap(bitmap);
            fragment.signLayout.setVisibility(View.VISIBLE);
        }
        fragment.signDialog.dismiss();
    }
}
