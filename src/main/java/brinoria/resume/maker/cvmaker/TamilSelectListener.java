/*
 * Click handler for choosing Tamil in a language picker. It saves the Tamil-script name under the
 * app_language preference, ticks the second icon and unticks the other three, and shows the same
 * name in the label.
 */
package brinoria.resume.maker.cvmaker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TamilSelectListener implements View.OnClickListener {
    final MainActivity activity;
    final ImageView englishIcon;
    final ImageView tamilIcon;
    final ImageView thirdIcon;
    final ImageView fourthIcon;
    final TextView languageLabel;

    TamilSelectListener(MainActivity activity, ImageView englishIcon, ImageView tamilIcon, ImageView thirdIcon, ImageView fourthIcon, TextView languageLabel) {
        this.activity = activity;
        this.englishIcon = englishIcon;
        this.tamilIcon = tamilIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.languageLabel = languageLabel;
    }

    public void onClick(View v) {
        // The value is stored in Tamil script, the same string placed in the label, just as the
        // English handler stores "English".
        MainActivity.prefs.putString(activity, "app_language", "தமிழ்");
        englishIcon.setImageResource(R.drawable.untick);
        tamilIcon.setImageResource(R.drawable.tickk);
        thirdIcon.setImageResource(R.drawable.untick);
        fourthIcon.setImageResource(R.drawable.untick);
        languageLabel.setText("தமிழ்");
    }
}
