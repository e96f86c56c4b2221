package brinoria.resume.maker.cvmaker;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * Backup card: backs the database up when storage may be written, else asks for the storage
 * permission (the backup then runs from onRequestPermissionsResult).
 */
class BackupCardListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    BackupCardListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.backupDatabase();
        } else {
            ActivityCompat.requestPermissions(activity, activity.storagePermissions, MainActivity.backupPermissionRequest);
        }
    }
}
