/*
 * Handles the OK button of a template screen's storage-permission dialog, using the stored
 * permission state to decide between the system settings page and a new runtime permission
 * request.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import brinoria.resume.maker.cvmaker.PrefsHelper;

/**
 * OK of a template screen's storage permission dialog: when "permissiond" is 2 (never ask again)
 * it opens the app's settings page, otherwise it asks for the permission with request code 151;
 * the answer comes back to the screen's onRequestPermissionsResult.
 */
class PermissionOkClick implements View.OnClickListener {
    final Activity host;
    final Dialog dialog;

    PermissionOkClick(Activity host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed first so it does not stay open behind the settings page or the
        // system prompt.
        dialog.dismiss();
        // The stored state is read at click time, so it reflects the latest answer saved by
        // onRequestPermissionsResult.
        if (new PrefsHelper().getInt(host, "permissiond") == 2) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI points the settings screen at this app's own details page.
            intent.setData(Uri.fromParts("package", host.getPackageName(), null));
            host.startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(host, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 151);
        }
    }
}
