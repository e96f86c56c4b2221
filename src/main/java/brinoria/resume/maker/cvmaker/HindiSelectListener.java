/*
 * Handles a tap on the Hindi row of the language dialog. It stores the Hindi name as app_language
 * in the shared preferences, ticks the fourth icon, unticks the other three and shows the same
 * name on the label. Only the stored choice and the dialog's icons change here.
 */
package brinoria.resume.maker.cvmaker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class HindiSelectListener implements View.OnClickListener {
    final MainActivity activity;
    final ImageView englishIcon;
    final ImageView tamilIcon;
    final ImageView thirdIcon;
    final ImageView fourthIcon;
    final TextView languageLabel;

    HindiSelectListener(MainActivity activity, ImageView englishIcon, ImageView tamilIcon, ImageView thirdIcon, ImageView fourthIcon, TextView languageLabel) {
        this.activity = activity;
        this.englishIcon = englishIcon;
        this.tamilIcon = tamilIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.languageLabel = languageLabel;
    }

    public void onClick(View v) {
        MainActivity.prefs.putString(activity, "app_language", "हिन्दी");
        englishIcon.setImageResource(R.drawable.untick);
        tamilIcon.setImageResource(R.drawable.untick);
        thirdIcon.setImageResource(R.drawable.untick);
        // The fourth icon belongs to this row; each language listener ticks exactly one of the
        // four icons and unticks the rest.
        fourthIcon.setImageResource(R.drawable.tickk);
        languageLabel.setText("हिन्दी");
    }
}
