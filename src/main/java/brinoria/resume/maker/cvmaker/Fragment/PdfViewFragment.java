/*
 * Lists the PDF files found in a fixed folder on external storage in a RecyclerView, or shows a
 * placeholder view when there are none. onCreateView records the host activity, applies the saved
 * app language, fills two parallel lists of names and paths, and passes both to FileListAdapter.
 * onResume applies the language again each time the fragment comes back. A back press opens an
 * exit dialog that also holds a native ad.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import brinoria.resume.maker.cvmaker.BackPressHandler;
import brinoria.resume.maker.cvmaker.MainActivity;
import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.listeners.FileListAdapter;

public class PdfViewFragment extends Fragment implements BackPressHandler {
    /**
     * Static, so each new view replaces these and other classes reach the views from the most
     * recent onCreateView.
     */
    public static RecyclerView pdfList;
    public static LinearLayout noFileView;
    /**
     * Set in onCreateView and read by applyAppLanguage, setLocale and showExitDialog, so those
     * calls must come after it is set.
     */
    static Activity activity;
    SQLiteDatabase database;
    PrefsHelper prefs = new PrefsHelper();
    List<String> items = new ArrayList<>();
    File storageDir;
    /**
     * Kept in step with fileNames: index i in both lists refers to the same file, and
     * FileListAdapter receives them as a pair.
     */
    List<String> filePaths = new ArrayList<>();
    List<String> fileNames = new ArrayList<>();
    private RecyclerView.Adapter adapter;

    @Override
    public void onResume() {
        // Applied on every resume, so a language changed elsewhere takes effect when the user
        // returns here.
        applyAppLanguage();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();

        // A builder with no detections set yields a policy that checks nothing, and it replaces
        // whatever VM policy the process had before.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
                .build();
        StrictMode.setVmPolicy(vmPolicy);

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_pdf_view, container, false);

        pdfList = v.findViewById(R.id.recyclerView);
        noFileView = v.findViewById(R.id.no_file);

        // Open or create the database
        database = activity.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);


        // Set up the RecyclerView
        pdfList.setHasFixedSize(true);
        pdfList.setLayoutManager(new LinearLayoutManager(activity));

        // Get the directory where PDF files are saved
        storageDir = new File(Environment.getExternalStorageDirectory() + "/Vendor/ResumeBrazil/");

        // Must follow the activity assignment above, since it reads preferences and resources
        // through activity.
        applyAppLanguage();
        // Load PDF files from the storage directory
        loadPdfFiles(storageDir);

        // Check if there are any files and update the UI
        if (fileNames.size() > 0) {
            pdfList.setVisibility(View.VISIBLE);
            noFileView.setVisibility(View.GONE);
        } else {
            pdfList.setVisibility(View.GONE);
            noFileView.setVisibility(View.VISIBLE);
        }

        // Initialize the adapter and set it on the RecyclerView
        adapter = new FileListAdapter(fileNames, filePaths, activity);
        pdfList.setAdapter(adapter);

        return v;
    }

    public void loadPdfFiles(File directory) {
        // listFiles returns null when the folder is missing or unreadable; then nothing is cleared
        // and the lists keep their earlier contents, which are empty on the first load.
        if (directory != null && directory.listFiles() != null) {

            // Cleared first so that repeated loads do not append duplicates.
            filePaths.clear();
            fileNames.clear();
            // Get all files in the directory
            File[] files = directory.listFiles();

            // Sort files using the custom comparator
            Arrays.sort(files, new FileSortComparator(this));

            for (File file : files) {
                // Check if the file is a PDF and add it to the lists
                if (file.getName().contains(".pdf")) {
                    file.getPath();
                    String fileNameWithExtension = file.getName();
                    fileNames.add(fileNameWithExtension);
                    filePaths.add(file.getPath());
                }
                // Prints every entry, PDF or not.
                System.out.println(file.getName());
            }
        }
    }

    public void setLocale(String lang) {
        // Changes the JVM-wide default locale as well as the activity's resource configuration, so
        // later string lookups through these resources use the new language.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        config.locale = locale;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    // Unknown languages fall back to English
    public void applyAppLanguage() {
        // Maps the stored display name to a language code: தமிழ் to ta, Portuguese to pt, हिन्दी
        // to hi. The preference is read again for each comparison.
        if (!prefs.getString(activity, "app_language").equals("English")) {
            if (prefs.getString(activity, "app_language").equals("தமிழ்")) {
                setLocale("ta");
            } else if (prefs.getString(activity, "app_language").equals("Portuguese")) {
                setLocale("pt");
            } else if (prefs.getString(activity, "app_language").equals("हिन्दी")) {
                setLocale("hi");
            } else {
                setLocale("en");
            }
        } else {
            setLocale("en");
        }
    }

    public void showExitDialog() {
        Dialog exitDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        exitDialog.setContentView(R.layout.dialog_exit);
        TextView yesView = exitDialog.findViewById(R.id.yes);
        TextView noView = exitDialog.findViewById(R.id.no);
        FrameLayout nativeAdView = exitDialog.findViewById(R.id.ads_lay);

        // Fills ads_lay with a native ad before the dialog is shown.
        MainActivity.showNativeAd(activity, nativeAdView);

        // Both listeners receive this fragment and the dialog instance.
        yesView.setOnClickListener(new ExitConfirmClickListener(this, exitDialog));
        noView.setOnClickListener(new DismissClickListenerPdfView(this, exitDialog));

        exitDialog.setCancelable(false);
        // In Dialog, setCanceledOnTouchOutside(true) also turns cancelable back on, so the back
        // key and a touch outside both cancel it after all.
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.show();
    }
}
