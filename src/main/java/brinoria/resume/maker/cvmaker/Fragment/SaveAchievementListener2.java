package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class SaveAchievementListener2 implements View.OnClickListener {
    final AchievementFragment host;

    SaveAchievementListener2(AchievementFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.saveItems("achievement_table", "achieve", this.host.titleView, this.host.achievementEdit, this.host.itemLayout);
        this.host.hideKeyboard();
        this.host.loadItems(this.host.itemLayout, this.host.itemList, "achievement_table", "achieve", this.host.titleView, this.host.achievementEdit);
    }
}
