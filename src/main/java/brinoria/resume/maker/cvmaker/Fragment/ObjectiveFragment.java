/*
 * Loads and shows the objective and declaration form of a resume profile. onCreateView binds the
 * views, opens the RESUME_MULTI_LANGUAGE database and applies the locale from the app_language
 * preference. It then fills the objective, place, declaration and date fields from the
 * objective_table row for the current profile and language, and labels the save button Update or
 * Save depending on whether that row exists. This fragment is handed to separate listener classes
 * for the date picker, editor action, option layouts and saving. showOptionsDialog lists one of
 * three string arrays, and a back press opens an exit dialog with a native ad.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import brinoria.resume.maker.cvmaker.BackPressHandler;
import brinoria.resume.maker.cvmaker.MainActivity;
import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.listeners.OptionAdapter;

public class ObjectiveFragment extends Fragment implements BackPressHandler {
    /**
     * Static, so every instance shares the activity set by the most recent onCreateView; every
     * method here reads it, so onCreateView must run first.
     */
    static Activity activity;
    AppCompatEditText objectiveInput, placeInput, declarationInput, dateInput;
    ImageView selectDateIcon;
    SQLiteDatabase database;
    Button saveButton;
    DatePickerDialog.OnDateSetListener dateListener;
    LinearLayout topLayout, objectiveLayout, declarationLayout;
    PrefsHelper prefs = new PrefsHelper();
    Calendar calendar = Calendar.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_objective, container, false);
        objectiveInput = view.findViewById(R.id.objective);
        placeInput = view.findViewById(R.id.objective_place);
        declarationInput = view.findViewById(R.id.declaration);
        dateInput = view.findViewById(R.id.objective_date);
        saveButton = view.findViewById(R.id.objective_save);
        selectDateIcon = view.findViewById(R.id.sel_date);
        topLayout = view.findViewById(R.id.top);
        objectiveLayout = view.findViewById(R.id.ex_obj);
        declarationLayout = view.findViewById(R.id.ex_declar);
        // Opened in MODE_PRIVATE each time the view is created; the objective_table query below
        // reads from it.
        database = activity.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);
        // Runs before the button labels are fetched below, so getString resolves them in the
        // chosen language.
        applyLanguage();
        Cursor c = database.rawQuery("Select * from objective_table where profile_id='" + prefs.getString(activity, "profile_id") + "' and lang='" + prefs.getString(activity, "app_language") + "'", null);
        // With no matching row the else branch runs; with several rows only the first one fills
        // the fields.
        c.moveToFirst();
        Log.e("ProfileTablecursor", "" + c.getCount());
        if (c.getCount() > 0) {
            // String concatenation turns a null column value into the text null in the field.
            objectiveInput.setText("" + c.getString(c.getColumnIndex("objective")));
            placeInput.setText("" + c.getString(c.getColumnIndex("place")));
            declarationInput.setText("" + c.getString(c.getColumnIndex("declaration")));
            dateInput.setText("" + c.getString(c.getColumnIndex("date")));
            saveButton.setText("" + activity.getResources().getString(R.string.update));
        } else {
            saveButton.setText("" + activity.getResources().getString(R.string.save));
        }
        c.close();
        dateListener = new DateSetListener(this);

        selectDateIcon.setOnClickListener(new ShowDatePickerClick(this));

        placeInput.setOnEditorActionListener(new EditorActionListener(this));

        objectiveLayout.setOnClickListener(new LanguageToggleClick(this));

        // Hidden when app_language is the Tamil or Hindi label; for every other value, Portuguese
        // included, the layout keeps its inflated visibility.
        if (!prefs.getString(activity, "app_language").equals("Portuguese") && (prefs.getString(activity, "app_language").equals("தமிழ்") || prefs.getString(activity, "app_language").equals("हिन्दी"))) {
            objectiveLayout.setVisibility(View.GONE);
        }
        declarationLayout.setVisibility(View.VISIBLE);

        declarationLayout.setOnClickListener(new SelectLanguageClick(this));

        saveButton.setOnClickListener(new SaveObjectiveClickListener(this));

        return view;
    }

    /**
     * Sets the JVM default locale and writes it into the activity's resource configuration, so
     * later resource lookups through that activity return strings for lang.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Index i picks the list: 0 shows R.array.exp, 1 shows R.array.fresh with the tab bar, and any
     * other value shows R.array.declar. For example, showOptionsDialog(1) opens with the fresher
     * entries and the FRESHER and EXPERIENCED tabs visible.
     */
    public void showOptionsDialog(int i) {
        final Dialog languageDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        languageDialog.setContentView(R.layout.dialog_objective);
        languageDialog.setCancelable(true);
        languageDialog.setCanceledOnTouchOutside(true);
        languageDialog.setOnCancelListener(new EmptyCancelListener(this));

        ListView optionList = languageDialog.findViewById(R.id.obj_list);
        TabLayout tabLayout = languageDialog.findViewById(R.id.tabs);
        ImageView closeButton = languageDialog.findViewById(R.id.closefile);

        OptionAdapter optionAdapter;

        if (i == 0) {
            optionAdapter = new OptionAdapter(activity, R.layout.option_row, Arrays.asList(getResources().getStringArray(R.array.exp)));
            optionList.setAdapter(optionAdapter);
            tabLayout.setVisibility(View.GONE);
        } else if (i == 1) {
            optionList.setAdapter(new OptionAdapter(activity, R.layout.option_row, Arrays.asList(getResources().getStringArray(R.array.fresh))));
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            optionAdapter = new OptionAdapter(activity, R.layout.option_row, Arrays.asList(getResources().getStringArray(R.array.declar)));
            optionList.setAdapter(optionAdapter);
            tabLayout.setVisibility(View.GONE);
        }

        // Both tabs are added for every index; only the visibility set above decides whether they
        // appear.
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText("FRESHER");
        tabLayout.addTab(firstTab);

        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText("EXPERIENCED");
        tabLayout.addTab(secondTab);

        optionList.setOnItemClickListener(new OptionItemClickListener(this, i, tabLayout, languageDialog));


        // Attached after both tabs exist, so the automatic selection of the first added tab does
        // not reach this listener.
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this, tabLayout, optionList));

        closeButton.setOnClickListener(new CloseDialogClickListener(this, languageDialog));
        languageDialog.show();
        // Set after show(), but it still applies to any dismissal after this point.
        languageDialog.setOnDismissListener(new FragmentRefreshOnDismiss(this));
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onResume() {
        // Applied before super.onResume(), so the locale from app_language is set again each time
        // the fragment resumes.
        applyLanguage();
        super.onResume();
    }

    /**
     * Maps app_language to a locale code: the Tamil label to ta, Portuguese to pt, the Hindi label
     * to hi. English or any unrecognised value falls through to en.
     */
    public void applyLanguage() {
        if (!prefs.getString(activity, "app_language").equals("English")) {
            if (prefs.getString(activity, "app_language").equals("தமிழ்")) {
                setLocale("ta");
                return;
            } else if (prefs.getString(activity, "app_language").equals("Portuguese")) {
                setLocale("pt");
                return;
            } else if (prefs.getString(activity, "app_language").equals("हिन्दी")) {
                setLocale("hi");
                return;
            }
        }
        setLocale("en");
    }

    public void showExitDialog() {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_exit);
        TextView yes = dialog.findViewById(R.id.yes);
        TextView no = dialog.findViewById(R.id.no);
        FrameLayout ads = dialog.findViewById(R.id.ads_lay);
        // MainActivity.showNativeAd fills the ads_lay frame inside the dialog before it is shown.
        MainActivity.showNativeAd(activity, ads);
        yes.setOnClickListener(new FinishDialogClickListener(this, dialog));

        no.setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void hideKeyboard() {
        // A focused view is needed for its window token; when nothing has focus, the call does
        // nothing.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
}
