package brinoria.resume.maker.cvmaker.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import brinoria.resume.maker.cvmaker.BackPressHandler;
import brinoria.resume.maker.cvmaker.Fragment.AcademicFragment;
import brinoria.resume.maker.cvmaker.Fragment.AchievementFragment;
import brinoria.resume.maker.cvmaker.Fragment.CoverLetterFragment;
import brinoria.resume.maker.cvmaker.Fragment.DetailsFragment;
import brinoria.resume.maker.cvmaker.Fragment.ObjectiveFragment;
import brinoria.resume.maker.cvmaker.Fragment.PdfViewFragment;
import brinoria.resume.maker.cvmaker.Fragment.PersonalInfoFragment;
import brinoria.resume.maker.cvmaker.Fragment.PhotoFragment;
import brinoria.resume.maker.cvmaker.Fragment.PhotoSignFragment;
import brinoria.resume.maker.cvmaker.Fragment.ProjectFragment;
import brinoria.resume.maker.cvmaker.Fragment.ReferenceFragment;
import brinoria.resume.maker.cvmaker.Fragment.WorkFragment;
import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.crop_image.CropBuilder;

/**
 * The resume editor of the current profile (prefs profile_id and profile_name): one tab per
 * section, the chosen section's fragment shown in the container below the tabs.
 */
public class Resume_Activity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    /** 0 while the next save of a section adds a new entry; set while an entry is edited. */
    public static int editMode = 0;
    final List<Fragment> sections = new ArrayList<>();
    TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume);
        tabs = findViewById(R.id.section_tabs);
        tabs.addOnTabSelectedListener(this);
        addSection(R.string.editor_personal, new PersonalInfoFragment());
        addSection(R.string.objective_title, new ObjectiveFragment());
        addSection(R.string.section_education, new AcademicFragment());
        addSection(R.string.section_work, new WorkFragment());
        addSection(R.string.section_projects, new ProjectFragment());
        addSection(R.string.tab_skills, new DetailsFragment());
        addSection(R.string.tab_activities, new AchievementFragment());
        addSection(R.string.tab_references, new ReferenceFragment());
        addSection(R.string.editor_photo_sign, new PhotoSignFragment());
        addSection(R.string.section_cover_letter, new CoverLetterFragment());
        addSection(R.string.section_templates, new PhotoFragment());
        addSection(R.string.section_saved_resumes, new PdfViewFragment());
    }

    void addSection(int titleRes, Fragment fragment) {
        sections.add(fragment);
        tabs.addTab(tabs.newTab().setText(titleRes));
    }

    /** Shows the chosen tab's section; the first tab is chosen as it is added. */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.section_container, sections.get(tab.getPosition())).commitNow();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * A crop started with this activity: by prefs pic_type its file becomes the pending photo
     * (picturepath) or signature (signpath), shown by the photo and signature screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropBuilder.CROP_REQUEST && resultCode == RESULT_OK) {
            PrefsHelper prefs = new PrefsHelper();
            prefs.putString(this, prefs.getString(this, "pic_type").equals("sign") ? "signpath" : "picturepath", data.getData().getPath());
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.section_container);
            if (shown instanceof PhotoSignFragment) {
                ((PhotoSignFragment) shown).showImages();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.section_container);
        if (shown instanceof BackPressHandler) {
            ((BackPressHandler) shown).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
