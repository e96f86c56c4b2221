/*
 * Edits the image paths of the current profile's photo and signature. onCreateView copies the
 * stored paths into prefs picturepath and signpath, shows whichever files exist, wires the
 * listeners and builds one signature dialog that holds a SignaturePad. The listener classes in
 * this package change the pending prefs and call back here: showImages redraws,
 * onPermissionGranted opens the pad, and savePicture and saveSignature write the pending paths to
 * profile_table. The database, prefs and activity are shared state that is only valid after
 * onCreateView.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;

/**
 * Photo and signature of the current profile. A photo is picked and cropped; a signature is drawn
 * (or an image of it picked and cropped). Their file paths wait in prefs picturepath / signpath
 * until the save button stores them in profile_table (photo, sign); either can be removed after
 * confirmation.
 */
public class PhotoSignFragment extends EntryFragment {
    /**
     * Static so the listener classes in this package can reach the host activity; it is reset on
     * every onCreateView.
     */
    static Activity activity;
    /**
     * Holds the pending paths and the permission state; every read and write uses the static
     * activity as its context.
     */
    PrefsHelper prefs = new PrefsHelper();
    SQLiteDatabase database;
    /**
     * Taps on photoImage pick a photo, while taps on signImage go through the same permission
     * check as the placeholder.
     */
    ImageView photoImage, signImage;
    /** photoLayout and signLayout hold the remove controls (and the signature), shown while set. */
    View photoLayout, signLayout, signPlaceholder;
    Button updateButton;
    /** The signature dialog: its pad, the pad's frame (the image that is saved) and save button. */
    Dialog signDialog;
    SignaturePad signaturePad;
    FrameLayout signView;
    Button signSaveButton;
    /** File the drawn signature is written to. */
    String signPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_photo_sign, container, false);
        photoImage = view.findViewById(R.id.photo_image);
        photoLayout = view.findViewById(R.id.photo_layout);
        signImage = view.findViewById(R.id.sign_image);
        signLayout = view.findViewById(R.id.sign_layout);
        signPlaceholder = view.findViewById(R.id.sign_placeholder);
        updateButton = view.findViewById(R.id.photo_sign_save);
        // This is the same database name the other editor screens open.
        database = activity.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);

        // The saved paths become the pending ones, so the save button keeps what it does not change.
        Cursor c = database.rawQuery("Select photo, sign from profile_table where profile_id=? and lang=?", new String[]{prefs.getString(activity, "profile_id"), prefs.getString(activity, "app_language")});
        // When no row matches, picturepath and signpath are left holding whatever was pending
        // before.
        if (c.moveToFirst()) {
            // A new profile holds the text "null" for both: no photo, no signature.
            prefs.putString(activity, "picturepath", "null".equals(c.getString(0)) ? "" : c.getString(0));
            prefs.putString(activity, "signpath", "null".equals(c.getString(1)) ? "" : c.getString(1));
        }
        c.close();
        // The button switches to the Update label as soon as either pending path is non-empty.
        if (!prefs.getString(activity, "picturepath").equals("") || !prefs.getString(activity, "signpath").equals("")) {
            updateButton.setText(R.string.update);
        }
        // This runs after the prefs are refreshed, so it shows the stored images rather than older
        // pending ones.
        showImages();

        photoImage.setOnClickListener(new PhotoPickClickListener(this));
        view.findViewById(R.id.photo_remove).setOnClickListener(new RemovePhotoClick(this));
        // The placeholder and an existing signature both lead to the same storage-permission check
        // before the pad opens.
        signPlaceholder.setOnClickListener(new PermissionClickListener(this));
        signImage.setOnClickListener(new PermissionClickListener(this));
        view.findViewById(R.id.sign_remove).setOnClickListener(new RemoveSignClick(this));
        updateButton.setOnClickListener(new PhotoSignUpdateClickListener(this));

        // Built once per view and reused. Each show starts with whatever the pad already held,
        // unless refreshSign has cleared it.
        signDialog = new Dialog(activity);
        signDialog.setContentView(R.layout.dialog_sign);
        signView = signDialog.findViewById(R.id.sign_pad_frame);
        signaturePad = new SignaturePad(activity);
        signView.addView(signaturePad);
        signSaveButton = signDialog.findViewById(R.id.sign_save);
        // The button stays disabled until SignaturePad sees a first touch-down, so an untouched
        // pad cannot be saved. refreshSign disables it again.
        signSaveButton.setEnabled(false);
        signSaveButton.setOnClickListener(new SaveSignClickListener(this));
        signDialog.findViewById(R.id.sign_clear).setOnClickListener(new ClearPanelClickListener(this));
        signDialog.findViewById(R.id.sign_cancel).setOnClickListener(new PanelCancelListener(this));
        signDialog.findViewById(R.id.sign_pick).setOnClickListener(new SignClickListener(this));
        return view;
    }

    /** Shows the pending photo and signature (prefs picturepath, signpath) whose files exist. */
    public void showImages() {
        // An empty path gives a File that does not exist, so nothing changes. This method only
        // ever shows images and never hides them.
        File photo = new File(prefs.getString(activity, "picturepath"));
        if (photo.exists()) {
            // The file is decoded again every time showImages runs.
            photoImage.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
            photoLayout.setVisibility(View.VISIBLE);
        }
        File sign = new File(prefs.getString(activity, "signpath"));
        if (sign.exists()) {
            signImage.setImageBitmap(BitmapFactory.decodeFile(sign.getPath()));
            signLayout.setVisibility(View.VISIBLE);
            // The placeholder is hidden only when a signature file exists; this method never makes
            // it visible again.
            signPlaceholder.setVisibility(View.GONE);
        }
    }

    /** Storage is allowed and the app folder made: opens the signature pad for a new file. */
    public void onPermissionGranted() {
        // The millisecond timestamp gives each drawn signature a new file name, so an earlier file
        // is not overwritten. The folder must already exist when the pad is saved.
        signPath = Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/sign_" + System.currentTimeMillis() + ".png";
        signDialog.show();
    }

    /** Explains why storage is needed; its OK asks again, or opens the app's settings after "never ask". */
    public void showPermissionDialog() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.permission_dialog_layout);
        dialog.setCancelable(false);
        TextView text = dialog.findViewById(R.id.txt);
        // A permissiond of 2, meaning never ask again, picks the text that points to settings. Any
        // other value picks the request text.
        text.setText(prefs.getInt(activity, "permissiond") == 2 ? R.string.photo_set : R.string.photo_per);
        dialog.findViewById(R.id.permission_ok).setOnClickListener(new PermissionSettingsClickListener(this, dialog));
        dialog.show();
    }

    /**
     * For request 151, "permissiond" records the result: 1 granted, 0 denied but may be asked
     * again, 2 denied with "never ask again".
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes, and an empty result such as a cancelled request, leave permissiond
        // unchanged.
        if (requestCode == 151 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                prefs.putInt(activity, "permissiond", 1);
            } else if (shouldShowRequestPermissionRationale(permissions[0])) {
                prefs.putInt(activity, "permissiond", 0);
            } else {
                prefs.putInt(activity, "permissiond", 2);
            }
        }
    }

    public void savePicture() {
        // Writes whatever picturepath holds, including "" after a removal, into the row for the
        // current profile and language.
        database.execSQL("UPDATE profile_table SET photo=? where profile_id=? and lang=?", new String[]{prefs.getString(activity, "picturepath"), prefs.getString(activity, "profile_id"), prefs.getString(activity, "app_language")});
    }

    public void saveSignature() {
        // Like savePicture, but it writes the pending signpath to the sign column of the same row.
        database.execSQL("UPDATE profile_table SET sign=? where profile_id=? and lang=?", new String[]{prefs.getString(activity, "signpath"), prefs.getString(activity, "profile_id"), prefs.getString(activity, "app_language")});
    }

    /** A signature was written: it replaces the placeholder. */
    public void onSignSaved() {
        signPlaceholder.setVisibility(View.GONE);
    }

    /** Empties the pad for the next signature. */
    public void refreshSign() {
        // The strokes and the save button are reset together, so the button's state always matches
        // an empty pad.
        signaturePad.clear();
        signSaveButton.setEnabled(false);
    }

    /** Back asks before leaving; yes finishes the editor, no closes the dialog. */
    @Override
    public void onBackPressed() {
        // exitDialog is inherited, and this method only wires its yes and no buttons.
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.yes).setOnClickListener(new FinishAndDismissListener(this, dialog));
        dialog.findViewById(R.id.no).setOnClickListener(new DismissDialogListenerPhotoSign(this, dialog));
        dialog.show();
    }

    /** Draws the finger's strokes; the first stroke enables the save button. */
    class SignaturePad extends View {
        /**
         * A single Path collects every stroke until clear is called. Each ACTION_DOWN starts a new
         * sub-path with moveTo, so separate strokes are not joined.
         */
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SignaturePad(Context context) {
            super(context);
            // Draws black, unfilled, anti-aliased strokes 6 pixels wide, so only the traced line
            // appears.
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every other action, including up and cancel, extends the line to the event's point.
            // Only the latest point of a move event is used, not its batched history.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
                signSaveButton.setEnabled(true);
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the whole gesture, so the pad keeps receiving the move and up
            // events.
            return true;
        }

        void clear() {
            path.reset();
            invalidate();
        }

        /** Writes the view as it is drawn now to the file as a PNG image. */
        void save(View view, String file) {
            // Captures the view that is passed in, not the pad itself, so passing the frame also
            // includes its background. The view must already be laid out, because createBitmap
            // needs a width and height above zero.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // A write failure is printed and swallowed; the caller gets no signal that it
                // happened.
                e.printStackTrace();
            }
        }
    }
}
