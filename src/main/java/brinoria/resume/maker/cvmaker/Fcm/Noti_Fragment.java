package brinoria.resume.maker.cvmaker.Fcm;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brinoria.resume.maker.cvmaker.PrefsHelper;
import brinoria.resume.maker.cvmaker.R;

/**
 * The list of received notifications, read from table noti_cal (an activity, despite its name).
 * A tap marks a row read and opens it in ST_Activity; a long press starts selection, in which taps
 * tick rows and the menu deletes the ticked rows, ticks all of them or none.
 */
public class Noti_Fragment extends AppCompatActivity {
    Menu menu;
    /** The ticked rows as an SQL condition: " or id='N'" for each. */
    String selectedIds = "";
    String tableName = "noti_cal";
    boolean[] checkedItems = new boolean[0];
    /** Per row: 1 when read (isclose). */
    int[] readStates = new int[0];
    List<Map<String, Object>> notifications = new ArrayList<>();
    boolean selectionMode, singleSelection, selectAll;
    int selectedPosition;
    SQLiteDatabase database;
    NotiAdapter listAdapter;
    PrefsHelper prefs = new PrefsHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        database = openOrCreateDatabase("RESUME_MULTI_LANGUAGE", MODE_PRIVATE, null);
        listAdapter = new NotiAdapter(this);
        ((ListView) findViewById(R.id.noti_list)).setAdapter(listAdapter);
        findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this));

        LinearLayout adsLayout = findViewById(R.id.ads_lay);
        AdView adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.SMART_BANNER);
        adsLayout.addView(adView);
        adView.setAdListener(new AdLoadListener(this, adsLayout));
        adView.loadAd(new AdRequest.Builder().build());

        loadNotifications();
    }

    /** Reads the rows again, newest first, clearing the ticks. */
    void loadNotifications() {
        notifications = new ArrayList<>();
        Cursor cursor = database.rawQuery("select id, message, bm, date, time, isclose from " + tableName + " order by id desc", null);
        readStates = new int[cursor.getCount()];
        while (cursor.moveToNext()) {
            Map<String, Object> row = new HashMap<>();
            row.put("idd", cursor.getInt(0));
            row.put("message", cursor.getString(1));
            row.put("bm", cursor.getString(2));
            row.put("date", cursor.getString(3) + " " + cursor.getString(4));
            readStates[cursor.getPosition()] = cursor.getInt(5);
            notifications.add(row);
        }
        cursor.close();
        checkedItems = new boolean[notifications.size()];
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_noti, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_delete) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_noti_delete);
            dialog.findViewById(R.id.yes).setOnClickListener(new DeleteClickListener(this, selectedIds, selectAll ? 1 : 0, dialog));
            dialog.findViewById(R.id.no).setOnClickListener(new DismissClickListener(this, dialog));
            dialog.show();
        } else if (id == R.id.action_refresh) {
            loadNotifications();
        } else if (id == R.id.action_all || id == R.id.action_no) {
            selectAll = id == R.id.action_all;
            singleSelection = false;
            selectedIds = "";
            for (int i = 0; i < notifications.size(); i++) {
                checkedItems[i] = selectAll;
                if (selectAll) {
                    selectedIds += " or id='" + notifications.get(i).get("idd") + "'";
                }
            }
            menu.findItem(R.id.action_all).setVisible(!selectAll);
            menu.findItem(R.id.action_no).setVisible(selectAll);
            listAdapter.notifyDataSetChanged();
        } else if (id == android.R.id.home) {
            menu.findItem(R.id.action_delete).setVisible(false);
            menu.findItem(R.id.action_all).setVisible(false);
            menu.findItem(R.id.action_no).setVisible(false);
            menu.findItem(R.id.action_refresh).setVisible(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            selectedIds = "";
            selectionMode = singleSelection = selectAll = false;
            loadNotifications();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** The rows of the list; in selection mode each shows its tick box. */
    static class NotiAdapter extends BaseAdapter {
        final Noti_Fragment fragment;

        NotiAdapter(Noti_Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getCount() {
            return fragment.notifications.size();
        }

        @Override
        public Object getItem(int position) {
            return fragment.notifications.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(fragment).inflate(R.layout.item_noti, parent, false);
            }
            Map<String, Object> row = fragment.notifications.get(position);
            TextView title = view.findViewById(R.id.noti_title);
            title.setText((String) row.get("bm"));
            title.setTypeface(null, fragment.readStates[position] == 1 ? Typeface.NORMAL : Typeface.BOLD);
            ((TextView) view.findViewById(R.id.noti_msg)).setText(Html.fromHtml("" + row.get("message")));
            ((TextView) view.findViewById(R.id.noti_date)).setText((String) row.get("date"));
            CheckBox checkBox = view.findViewById(R.id.checkk);
            checkBox.setVisibility(fragment.selectionMode ? View.VISIBLE : View.GONE);
            checkBox.setChecked(fragment.checkedItems[position]);
            checkBox.setOnClickListener(new CheckBoxClickListener(this, position));
            view.setOnClickListener(new ItemClickListener(this, position));
            view.setOnLongClickListener(new ItemLongClickListener(this, position));
            return view;
        }
    }
}
