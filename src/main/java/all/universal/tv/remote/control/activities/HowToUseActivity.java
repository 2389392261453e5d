/*
 * Shows a step-by-step how-to guide as a vertical list of text-and-image steps, with the topic
 * taken from MyApplication.howToUsePos when the screen is created. onCreate inflates the binding,
 * looks up the views, decides whether to show the banner, builds the adapter and fills it through
 * getData, then wires the back and got-it buttons, which both leave through the normal back
 * handling. getData needs bindViews and init to have run first, because it writes the toolbar
 * title and hands the list to the adapter and the RecyclerView. Each return to the screen
 * re-enables the app-open ad.
 */
package all.universal.tv.remote.control.activities;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.adapters.HowToUseAdapter;
import all.universal.tv.remote.control.databinding.ActivityHowToUseBinding;
import all.universal.tv.remote.control.models.HowToUseModel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;

import java.util.ArrayList;
import java.util.List;

public class HowToUseActivity extends AppCompatActivity {

    public HowToUseAdapter adapter;
    /**
     * Raw list of HowToUseModel steps; getData replaces it with a new list on every call rather
     * than clearing it.
     */
    public List list = new ArrayList<>();
    RecyclerView rvList;
    TextView tvActName;
    ImageView ivBack;
    Button btnGotIt;
    View toolbar;
    ActivityHowToUseBinding binding;
    private void loadbanner() {
        // The stored "banner_all_screen" value defaults to "0" when unset; "0" in any letter case
        // hides the banner container, and any other value asks QtonzAd to load the banner into
        // this activity.
        String banner = AdSDKPref.getInstance(this).getString("banner_all_screen", "0");
        if (banner.equalsIgnoreCase("0")) {
            binding.banerView.setVisibility(View.GONE);
        } else {
            QtonzAd.getInstance().loadBanner(this, MyApplication.instance.BANNER_ALL_SCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before bindViews, because findViewById
        // only finds views in the layout that is already attached.
        binding = ActivityHowToUseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindViews();

        // Must follow setContentView, since loadbanner reads binding.banerView.
        loadbanner();

        init();
        addListner();
    }

    private void bindViews() {
        rvList = findViewById(R.id.rvList);
        toolbar = findViewById(R.id.toolbar);
        // The title and back icon are looked up inside the toolbar view rather than across the
        // whole layout.
        tvActName = toolbar.findViewById(R.id.tvActName);
        ivBack = toolbar.findViewById(R.id.ivBack);
        btnGotIt = findViewById(R.id.btnGotIt);
    }

    private void init() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; getData supplies the rows right after.
        adapter = new HowToUseAdapter(new ArrayList<>(), this);
        getData(MyApplication.howToUsePos);
    }

    /**
     * Rebuilds the guide for a topic, numbered as SettingsFragment sends them: 1 gives the connect
     * steps, 2 the cast steps, and every other value, including 0 or negatives, falls through to
     * the five remote-control steps.
     */
    public final void getData(int pos) {
        // A fresh list keeps topics from piling up: getData(1) followed by getData(2) leaves four
        // cast steps, not eight.
        list = new ArrayList<>();
        if (pos == 1) {
            tvActName.setText(getString(R.string.connect_to_tv));
            list.add(new HowToUseModel(getString(R.string.faq_v2_connect_1), R.drawable.img_faq_connect_1));
            list.add(new HowToUseModel(getString(R.string.faq_v2_connect_2), R.drawable.img_faq_connect_2));
            list.add(new HowToUseModel(getString(R.string.faq_v2_connect_3), R.drawable.img_faq_connect_3));
            list.add(new HowToUseModel(getString(R.string.faq_v2_connect_4), R.drawable.img_faq_connect_4));
        } else if (pos == 2) {
            tvActName.setText(getString(R.string.how_to_tv_cast));
            list.add(new HowToUseModel(getString(R.string.faq_v2_cast_1), R.drawable.img_faq_connect_1));
            list.add(new HowToUseModel(getString(R.string.faq_v2_cast_2), R.drawable.img_faq_cast_2));
            list.add(new HowToUseModel(getString(R.string.faq_v2_cast_3), R.drawable.img_faq_cast_3));
            list.add(new HowToUseModel(getString(R.string.faq_v2_cast_4), R.drawable.img_faq_cast_4));
        } else {
            tvActName.setText(getString(R.string.how_to_remote_control));
            list.add(new HowToUseModel(getString(R.string.faq_v2_remote_1), R.drawable.img_faq_remote_1));
            list.add(new HowToUseModel(getString(R.string.faq_v2_remote_2), R.drawable.img_faq_remote_2));
            list.add(new HowToUseModel(getString(R.string.faq_v2_remote_3), R.drawable.img_faq_remote_3));
            list.add(new HowToUseModel(getString(R.string.faq_v2_remote_4), R.drawable.img_faq_remote_4));
            list.add(new HowToUseModel(getString(R.string.faq_v2_remote_5), R.drawable.img_faq_remote_5));
        }
        adapter.setData(list);
        // The adapter is attached here after its data is set, so every getData call also
        // re-attaches it to the list.
        rvList.setAdapter(adapter);
    }

    private void addListner() {
        ivBack.setOnClickListener(view -> {
            HowToUseActivity.this.onBackPressed();
        });

        btnGotIt.setOnClickListener(view -> HowToUseActivity.this.onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the app-open ad each time this screen comes back to the foreground.
        AppOpenManager.getInstance().enableAppResume();
    }
}
