/*
 * Robolectric tests for the photo and signature tab of the editor. After a profile is made and the
 * editor opened, tapping the photo asks for storage access, whose answer the test delivers by
 * hand; with access, the tap starts CropImageActivity for a result. pickAndCrop builds that
 * activity from the recorded intent, feeds it a picked image and returns its result, which the
 * test hands back to the editor. The signature is drawn with touch events on the pad dialog, and
 * saving writes both paths into profile_table, read back by stored; rowShowsPhoto checks that the
 * main screen's list follows those changes.
 */
package brinoria.resume.maker.cvmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;
import brinoria.resume.maker.cvmaker.crop_image.CropImageActivity;
import brinoria.resume.maker.cvmaker.crop_image.CropImageView;

/**
 * Native graphics give Bitmap, compress and BitmapFactory real pixel data, which the crop size
 * checks and written image files depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSignTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Resume_Activity openPhotoSign() {
        return EditorFixture.open(R.string.editor_photo_sign);
    }

    /** Taps the photo, then the storage question's OK; the system answers with result. */
    static void answerStorageQuestion(Resume_Activity editor, int result) {
        // The editor asks for permission itself; reading that request from the shadow and calling
        // onRequestPermissionsResult stands in for the system's answer.
        editor.findViewById(R.id.photo_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.permission_ok).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    /**
     * The picker returns a 200x100 image; the crop keeps the centred square. The screen is made
     * again (as on rotation) while the picker is open and once the image is in: no second picker
     * opens and the image stays.
     */
    static Intent pickAndCrop(ShadowActivity.IntentForResult cropStart) throws Exception {
        // The crop intent carries no image Uri, so onCreate starts the picker, recorded as the
        // next activity started for a result.
        ActivityController<CropImageActivity> screen = Robolectric.buildActivity(CropImageActivity.class, cropStart.intent).setup();
        ShadowActivity.IntentForResult pick = shadowOf(screen.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Made again while the picker is open: the saved state holds no Uri, and since that state
        // is not null onCreate opens no second picker.
        Activity crop = screen.recreate().get();
        assertFalse(pickerOpened(crop));
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes to the new instance, which loads the file; its longest side of 200
        // divided by 1600 is 0, so inSampleSize is 1 and it decodes at full size.
        shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        // Made again with the image loaded: the Uri saved under SOURCE is read back and loaded
        // again.
        crop = screen.recreate().get();
        assertFalse(pickerOpened(crop));
        Bitmap square = ((CropImageView) crop.findViewById(R.id.crop_view)).getCroppedImage();
        assertEquals(80, square.getWidth());
        assertEquals(80, square.getHeight());
        // Writes the crop as a JPEG and sets RESULT_OK with the file's Uri.
        crop.findViewById(R.id.crop_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        return shadowOf(crop).getResultIntent();
    }

    /** Whether the last activity started for a result is the image picker. */
    static boolean pickerOpened(Activity crop) {
        // Peeking leaves the started intent in place, so this check changes nothing.
        ShadowActivity.IntentForResult last = shadowOf(crop).peekNextStartedActivityForResult();
        return last != null && Intent.ACTION_GET_CONTENT.equals(last.intent.getAction());
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are the same and meta state is 0; each call sends a separate event.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static String[] stored(SQLiteDatabase db) {
        // Reads the first profile_table row; each test makes a single profile.
        Cursor c = db.rawQuery("select photo, sign from profile_table", null);
        c.moveToFirst();
        String[] row = {c.getString(0), c.getString(1)};
        c.close();
        return row;
    }

    @Test
    public void photoCroppedAndSignatureDrawnAreStoredAndRemoved() throws Exception {
        SQLiteDatabase db = EditorFixture.newProfile();
        // With access already granted, the second tap on the photo goes straight to the crop.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Resume_Activity editor = openPhotoSign();
        answerStorageQuestion(editor, PackageManager.PERMISSION_GRANTED);

        editor.findViewById(R.id.photo_image).performClick();
        ShadowActivity.IntentForResult cropStart = shadowOf(editor).getNextStartedActivityForResult();
        Intent cropped = pickAndCrop(cropStart);
        assertTrue(new File(cropped.getData().getPath()).exists());
        // Handing the crop result to the editor shows the photo.
        shadowOf(editor).receiveResult(cropStart.intent, Activity.RESULT_OK, cropped);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.photo_layout).getVisibility());

        editor.findViewById(R.id.sign_placeholder).performClick();
        idle();
        // The drawing pad is the first child of the dialog's frame; a down, move and up make one
        // stroke.
        View pad = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.sign_pad_frame)).getChildAt(0);
        touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(pad, MotionEvent.ACTION_MOVE, 100, 60);
        touch(pad, MotionEvent.ACTION_UP, 150, 20);
        ShadowDialog.getLatestDialog().findViewById(R.id.sign_save).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.sign_layout).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.sign_placeholder).getVisibility());

        editor.findViewById(R.id.photo_sign_save).performClick();
        assertEquals("Photo & sign Added Successfully !!!", ShadowToast.getTextOfLatestToast());
        String[] row = stored(db);
        // The photo column holds the crop file's path exactly; the sign column holds a PNG path to
        // a file that exists.
        assertEquals(cropped.getData().getPath(), row[0]);
        assertTrue(row[1].endsWith(".png") && new File(row[1]).exists());
        assertTrue(rowShowsPhoto());

        editor.findViewById(R.id.photo_remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", stored(db)[0]);
        assertEquals(row[1], stored(db)[1]);
        editor.findViewById(R.id.sign_remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", stored(db)[1]);
        // With both removed the photo is hidden, the signature placeholder is back and the main
        // list row shows no photo.
        assertEquals(View.GONE, editor.findViewById(R.id.photo_layout).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.sign_placeholder).getVisibility());
        assertFalse(rowShowsPhoto());
    }

    @Test
    public void refusedPermissionLeadsToSettingsAndACancelledCropChangesNothing() {
        EditorFixture.newProfile();
        Resume_Activity editor = openPhotoSign();
        answerStorageQuestion(editor, PackageManager.PERMISSION_DENIED);
        // Refused with "never ask again": the question now points to the app's settings.
        editor.findViewById(R.id.photo_image).performClick();
        assertEquals(editor.getString(R.string.photo_set), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.permission_ok).performClick();
        // After the refusal the question's OK opens the app's settings page instead of asking
        // again.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(editor).getNextStartedActivity().getAction());

        // With "permissiond" set to 1 the next tap on the photo starts the crop.
        new PrefsHelper().putInt(editor, "permissiond", 1);
        editor.findViewById(R.id.photo_image).performClick();
        ShadowActivity.IntentForResult cropStart = shadowOf(editor).getNextStartedActivityForResult();
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, cropStart.intent).setup().get();
        // The picker is cancelled with no data, so the crop finishes without setting a result and
        // its code stays RESULT_CANCELED.
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(crop.isFinishing());
        // The cancelled result leaves the photo hidden and "picturepath" empty.
        shadowOf(editor).receiveResult(cropStart.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertEquals(View.GONE, editor.findViewById(R.id.photo_layout).getVisibility());
        assertEquals("", new PrefsHelper().getString(editor, "picturepath"));
    }

    /** Whether the main list's row of the profile shows a photo. */
    static boolean rowShowsPhoto() {
        // onResume makes the main screen read the profile again before its row is checked.
        EditorFixture.main.onResume();
        ImageView image = MainActivityTest.row(0).findViewById(R.id.profile_img);
        return ((BitmapDrawable) image.getDrawable()).getBitmap() != null;
    }
}
