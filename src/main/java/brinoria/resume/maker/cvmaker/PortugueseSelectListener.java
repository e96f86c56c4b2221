/*
 * Handles a tap on the Portuguese row of the language dialog. It stores "Portuguese" as
 * app_language, ticks the third icon, unticks the other three and sets the label. The stored value
 * is the English word, while the label shows the Portuguese spelling, so code reading app_language
 * must match "Portuguese" and not the label text.
 */
package brinoria.resume.maker.cvmaker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PortugueseSelectListener implements View.OnClickListener {
    final MainActivity activity;
    final ImageView englishIcon;
    final ImageView tamilIcon;
    final ImageView thirdIcon;
    final ImageView fourthIcon;
    final TextView languageLabel;

    PortugueseSelectListener(MainActivity activity, ImageView englishIcon, ImageView tamilIcon, ImageView thirdIcon, ImageView fourthIcon, TextView languageLabel) {
        this.activity = activity;
        this.englishIcon = englishIcon;
        this.tamilIcon = tamilIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.languageLabel = languageLabel;
    }

    public void onClick(View v) {
        MainActivity.prefs.putString(activity, "app_language", "Portuguese");
        englishIcon.setImageResource(R.drawable.untick);
        tamilIcon.setImageResource(R.drawable.untick);
        // The third icon belongs to this row; exactly one of the four icons is ticked after each
        // tap.
        thirdIcon.setImageResource(R.drawable.tickk);
        fourthIcon.setImageResource(R.drawable.untick);
        languageLabel.setText("Português");
    }
}
