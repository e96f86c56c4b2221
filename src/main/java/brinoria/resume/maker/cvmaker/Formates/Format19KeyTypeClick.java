package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

/**
 * Routes a click by the stored "key" value: 0 and 3 to 8 open the text color picker, 1, 2 and this
 * screen's 18 the color dialog.
 */
class Format19KeyTypeClick implements View.OnClickListener {
    final Format_19 host;

    Format19KeyTypeClick(final Format_19 format19) {
        this.host = format19;
    }

    @Override
    public void onClick(View view) {
        // Keys 1, 2 and 18 show the color dialog; keys 0 and 3 to 8 open the picker for the text color.
        if (host.prefs.getInt(host, "key") == 0 || host.prefs.getInt(host, "key") == 3 ||
                host.prefs.getInt(host, "key") == 4 || host.prefs.getInt(host, "key") == 5 ||
                host.prefs.getInt(host, "key") == 6 || host.prefs.getInt(host, "key") == 7
                || host.prefs.getInt(host, "key") == 8) {
            // Stores "text" as the type first, so the picker result applies to text.
            host.prefs.putString(host, "type", "text");
            host.showColorPicker(false);
        } else if (host.prefs.getInt(host, "key") == 1) {
            host.colorDialog.show();
        } else if (host.prefs.getInt(host, "key") == 2 || host.prefs.getInt(host, "key") == 18) {
            host.colorDialog.show();
        }
    }
}
