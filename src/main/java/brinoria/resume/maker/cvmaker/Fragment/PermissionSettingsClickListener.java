/*
 * Click handler for a permission dialog. Depending on the stored permissiond value, it either
 * opens this app's details page in system settings or asks again for the write-external-storage
 * permission. The dialog is dismissed in both cases.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PermissionSettingsClickListener implements View.OnClickListener {

    final PhotoSignFragment fragment;
    final Dialog dialog;

    PermissionSettingsClickListener(PhotoSignFragment photosignfragment, Dialog dialog)
    {
        fragment = photosignfragment;
        this.dialog = dialog;
    }

    @SuppressLint("NewApi")
    public void onClick(View view)
    {
        // Only the value 2 leads to the settings screen; any other value triggers a runtime
        // permission request with request code 151.
        if (fragment.prefs.getInt(PhotoSignFragment.activity, "permissiond") == 2)
        {
            Intent intent = new Intent();
            intent.addFlags(0x10000000);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A package: URI built from the app's own package name tells settings which app's
            // details page to open.
            Uri uri = Uri.fromParts("package", PhotoSignFragment.activity.getPackageName(), null);
            intent.setData(uri);
            fragment.startActivity(intent);
        } else
        {
            fragment.requestPermissions(new String []{ "android.permission.WRITE_EXTERNAL_STORAGE" }, 151);
        }
        dialog.dismiss();
    }
}
