/*
 * Dismisses the restore dialog and then checks WRITE_EXTERNAL_STORAGE. If it is granted, it looks
 * for the backup file at a fixed path under external storage. It calls restoreDatabase if the file
 * exists and shows the not_restore_exp toast if it does not. Without the permission, it requests
 * storagePermissions under restorePermissionRequest, the code the result callback matches.
 */
package brinoria.resume.maker.cvmaker;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.io.File;

/**
 * Restore card: restores the database from the backup file when storage may be read, else asks
 * for the storage permission (the restore then runs from onRequestPermissionsResult).
 */
class RestoreCardListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    RestoreCardListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        // On Android, holding the write permission also grants read access to external storage, so
        // this one check covers reading the backup.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File backup = new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/RESUME_MULTI_LANGUAGE.db");
            if (backup.exists()) {
                activity.restoreDatabase();
            } else {
                Toast.makeText(activity, activity.getString(R.string.not_restore_exp), Toast.LENGTH_LONG).show();
            }
        } else {
            // The request is asynchronous: onClick returns at once, and nothing is restored in
            // this call.
            ActivityCompat.requestPermissions(activity, activity.storagePermissions, MainActivity.restorePermissionRequest);
        }
    }
}
