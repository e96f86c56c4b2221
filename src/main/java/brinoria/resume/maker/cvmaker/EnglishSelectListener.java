/*
 * Click handler for choosing English in a language picker. It saves "English" under the
 * app_language preference, shows the tick image on the English icon and the untick image on the
 * other three, and sets the label text to match.
 */
package brinoria.resume.maker.cvmaker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class EnglishSelectListener implements View.OnClickListener {
    final MainActivity activity;
    final ImageView englishIcon;
    final ImageView tamilIcon;
    final ImageView thirdIcon;
    final ImageView fourthIcon;
    final TextView languageLabel;

    EnglishSelectListener(MainActivity activity, ImageView englishIcon, ImageView tamilIcon, ImageView thirdIcon, ImageView fourthIcon, TextView languageLabel) {
        this.activity = activity;
        this.englishIcon = englishIcon;
        this.tamilIcon = tamilIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.languageLabel = languageLabel;
    }

    public void onClick(View view) {
        // The preference is written before the UI changes. The stored value is the display name,
        // the same string shown in the label.
        MainActivity.prefs.putString(activity, "app_language", "English");
        englishIcon.setImageResource(R.drawable.tickk);
        tamilIcon.setImageResource(R.drawable.untick);
        thirdIcon.setImageResource(R.drawable.untick);
        fourthIcon.setImageResource(R.drawable.untick);
        languageLabel.setText("English");
    }
}
