/*
 * A fluent builder for one crop request. forUri captures the source Uri, setGuidelines can change
 * the overlay, and start packs both into an Intent for CropImageActivity.
 */
package brinoria.resume.maker.cvmaker.crop_image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the image cropper: {@code CropBuilder.forUri(uri).start(activity)} opens
 * {@link CropImageActivity}, which crops the image at the Uri (or, for a null Uri, one the user
 * picks) and hands the written file's Uri back to the activity's onActivityResult as the result's
 * data, with request code {@link #CROP_REQUEST}.
 */
public class CropBuilder {
    /**
     * Callers compare requestCode with this in onActivityResult to tell the crop result apart from
     * their other requests.
     */
    public static final int CROP_REQUEST = 203;

    public static CropOptions forUri(Uri source) {
        return new CropOptions(source);
    }

    /** The options of one crop, and its start. */
    public static class CropOptions {
        final Uri source;
        /**
         * Guidelines stay off unless setGuidelines is called before start.
         */
        CropImageView.Guidelines guidelines = CropImageView.Guidelines.OFF;

        CropOptions(Uri source) {
            this.source = source;
        }

        public CropOptions setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.setData(source);
            // The enum travels as a Serializable extra. CropImageActivity reads it back with
            // getSerializableExtra under the same GUIDELINES key.
            intent.putExtra(CropImageActivity.GUIDELINES, guidelines);
            activity.startActivityForResult(intent, CROP_REQUEST);
        }
    }
}
