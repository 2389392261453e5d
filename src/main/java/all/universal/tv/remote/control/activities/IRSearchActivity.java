/*
 * Lets the user pick a TV brand for infrared control from a searchable list read from the
 * brands_array resource. onCreate inflates the layout, finds the views, handles the banner, then
 * runs init, which sets up the toolbar and shows either the IR layout or a no-IR message,
 * depending on whether the device has an IR emitter. init also wires the search box to the
 * adapter's filter. Picking a brand switches the shared StreamingManager into IR mode, stores the
 * brand and connection flags in AppPreferences and loads that brand's commands through
 * IRCommandsControl. It then closes this screen and broadcasts CLOSE_SEARCH.
 */
package all.universal.tv.remote.control.activities;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.adapters.TVNameListAdapter;
import all.universal.tv.remote.control.databinding.ActivityIrsearchBinding;
import all.universal.tv.remote.control.utils.AppPreferences;
import all.universal.tv.remote.control.utils.IRCommandsControl;
import all.universal.tv.remote.control.utils.ItemClickSupport;
import all.universal.tv.remote.control.utils.StreamingManager;

import android.content.Context;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;

import java.util.ArrayList;
import java.util.Arrays;

public class IRSearchActivity extends AppCompatActivity {
    RelativeLayout layoutHaveIR;
    TextView tvNoIR;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private TVNameListAdapter adapter;
    private SearchView searchView;

    ActivityIrsearchBinding binding;
    private void loadbanner() {
        String banner = AdSDKPref.getInstance(this).getString("banner_all_screen", "0");
        if (banner.equalsIgnoreCase("0")) {
            binding.banerView.setVisibility(View.GONE);
        } else {
            QtonzAd.getInstance().loadBanner(this, MyApplication.instance.BANNER_ALL_SCREEN);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityIrsearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindViews();
        loadbanner();
        init();
    }

    private void init() {
        // The toolbar must be installed as the action bar first; otherwise getSupportActionBar
        // below returns null.
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Because the toolbar is now the action bar, the activity title shows in it.
        setTitle(getString(R.string.selecttvbrand));
        checkIr();
        // Arrays.asList gives a fixed-size list, so it is copied into a resizable ArrayList before
        // it goes to the adapter.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.brands_array)));
        adapter = new TVNameListAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Keeps the search field expanded instead of collapsed to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.searchtvbrand));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to SearchView's default handling, since filtering
                // already runs on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke refilters the adapter; clicks later read the brand through
                // adapter.getItem(position), so the adapter resolves what a position means.
                adapter.getFilter().filter(s);
                return true;
            }
        });

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Both the in-memory StreamingManager flags and the lastModeIR, lastModeBrand and
                // connectedToDevice preferences are set before the brand's IR commands are read.
                StreamingManager.getInstance(IRSearchActivity.this).isIRMode = true;
                StreamingManager.getInstance(IRSearchActivity.this).needReloadRemote = true;
                AppPreferences.getInstance(IRSearchActivity.this).saveData("lastModeIR", true);
                AppPreferences.getInstance(IRSearchActivity.this).saveData("lastModeBrand", adapter.getItem(position));
                AppPreferences.getInstance(IRSearchActivity.this).saveData("connectedToDevice", true);
                IRCommandsControl.getInstance(IRSearchActivity.this).readCommands(adapter.getItem(position));
                logDevice(adapter.getItem(position));
                logDeviceQualified(adapter.getItem(position));

                // finish only schedules the close, so the CLOSE_SEARCH broadcast still goes out
                // from this activity afterwards.
                finish();
                sendBroadcast(new Intent("CLOSE_SEARCH"));
            }
        });
    }

    private void checkIr() {
        // getSystemService returns null on devices without the IR service.
        ConsumerIrManager mCIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        // Exactly one of the two views is made visible: the IR layout when an emitter is present,
        // otherwise the no-IR text.
        if (mCIR != null && mCIR.hasIrEmitter()) {
            layoutHaveIR.setVisibility(View.VISIBLE);
            tvNoIR.setVisibility(View.GONE);
            Log.i("IR_Testing", "found IR Emitter");

        } else {
            layoutHaveIR.setVisibility(View.GONE);
            tvNoIR.setVisibility(View.VISIBLE);
            Log.i("IR_Testing", "Cannot found IR Emitter on the device");
        }
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rec_tvs);
        searchView = findViewById(R.id.search_view);
        layoutHaveIR = findViewById(R.id.layoutHaveIR);
        tvNoIR = findViewById(R.id.tvNoIR);
    }

    public void logDevice(String event) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("manufacturer", event);
            bundle.putString("model", "irda");
            bundle.putString("friendlyName", "irda");
            bundle.putString("services", "irda");
            bundle.putString("mode", "irda");
        } catch (Exception ex) {
        }
    }

    public void logDeviceQualified(String event) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("services", "irda");
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in init; after handling it, the super call still
        // runs and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the app-open ad whenever this screen resumes.
        AppOpenManager.getInstance().enableAppResume();
    }
}
