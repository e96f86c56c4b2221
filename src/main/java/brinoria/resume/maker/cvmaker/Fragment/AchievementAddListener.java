/*
 * Handles the achievements add button: it stores the section's fields, hides the keyboard, and
 * rebuilds the fields from the table so that an empty field again follows the entries.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class AchievementAddListener implements View.OnClickListener {
    final AchievementFragment host;

    AchievementAddListener(AchievementFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // This runs first because fillLayout overwrites every field with the stored text.
        this.host.saveToTable("achievement_table", "achieve", this.host.achieveData, this.host.achieveIds, this.host.achieveItems);
        this.host.hideKeyboard();
        this.host.fillLayout(this.host.achieveItems, this.host.achieveLayout, "achievement_table", "achieve", this.host.achieveData, this.host.achieveIds);
    }
}
