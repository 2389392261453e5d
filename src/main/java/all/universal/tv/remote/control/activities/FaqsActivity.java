/*
 * Lists frequently asked questions in a vertical RecyclerView under a toolbar whose title comes
 * from resources. onCreate inflates the view binding and sets up the banner. Then init builds a
 * list of 35 title/description pairs from string resources and hands it to FaqAdapter. The list is
 * built once per activity instance and is not changed afterwards. The toolbar back arrow goes
 * through the normal back handling, which closes the screen.
 */
package all.universal.tv.remote.control.activities;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.adapters.FaqAdapter;
import all.universal.tv.remote.control.databinding.ActivityFaqsBinding;
import all.universal.tv.remote.control.models.FaqDTO;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;

import java.util.ArrayList;
import java.util.List;

public class FaqsActivity extends AppCompatActivity {

    ActivityFaqsBinding binding;
    FaqAdapter adapter;

    /**
     * Filled once in addData; the adapter is given this same list instance.
     */
    private List<FaqDTO> faqList;

    /**
     * A stored "banner_all_screen" value of "0" hides the banner container; "0" is also the
     * default when the value is unset. Any other value loads the shared banner unit.
     */
    private void loadbanner() {
        if (AdSDKPref.getInstance(this).getString("banner_all_screen", "0").equalsIgnoreCase("0")) {
            binding.banerView.setVisibility(View.GONE);
        } else {
            QtonzAd.getInstance().loadBanner(this, MyApplication.instance.BANNER_ALL_SCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaqsBinding.inflate(getLayoutInflater());
        // The binding must be the content view before loadbanner and init touch its views.
        setContentView(binding.getRoot());
        loadbanner();
        init();
        addListner();
    }

    private void init() {
        binding.toolbar.tvActName.setText(getString(R.string.faqs));
        // A vertical LinearLayoutManager shows one FAQ per row, in the order the entries are
        // added.
        binding.rvFaq.setLayoutManager(new LinearLayoutManager(this));
        addData();
    }

    private void addData() {
        // A fresh list is made on each call, so calling addData again would replace the adapter
        // with a new list rather than append to it.
        faqList = new ArrayList<>();
        // Each FaqDTO pairs a title string with its description string, resolved in the current
        // locale when the screen is created.
        faqList.add(new FaqDTO(getString(R.string.faq_title1), getString(R.string.faq_description1)));
        faqList.add(new FaqDTO(getString(R.string.faq_title2), getString(R.string.faq_description2)));
        faqList.add(new FaqDTO(getString(R.string.faq_title3), getString(R.string.faq_description3)));
        faqList.add(new FaqDTO(getString(R.string.faq_title4), getString(R.string.faq_description4)));
        faqList.add(new FaqDTO(getString(R.string.faq_title5), getString(R.string.faq_description5)));
        faqList.add(new FaqDTO(getString(R.string.faq_title6), getString(R.string.faq_description6)));
        faqList.add(new FaqDTO(getString(R.string.faq_title7), getString(R.string.faq_description7)));
        // From this entry on, the title keys use the faq_title_N form while the description keys
        // keep the faq_descriptionN form. Both sets of names are taken from R.string as they
        // stand.
        faqList.add(new FaqDTO(getString(R.string.faq_title_8), getString(R.string.faq_description8)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_9), getString(R.string.faq_description9)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_10), getString(R.string.faq_description10)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_11), getString(R.string.faq_description11)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_12), getString(R.string.faq_description12)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_13), getString(R.string.faq_description13)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_14), getString(R.string.faq_description14)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_15), getString(R.string.faq_description15)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_16), getString(R.string.faq_description16)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_17), getString(R.string.faq_description17)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_18), getString(R.string.faq_description18)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_19), getString(R.string.faq_description19)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_20), getString(R.string.faq_description20)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_21), getString(R.string.faq_description21)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_22), getString(R.string.faq_description22)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_23), getString(R.string.faq_description23)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_24), getString(R.string.faq_description24)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_25), getString(R.string.faq_description25)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_26), getString(R.string.faq_description26)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_27), getString(R.string.faq_description27)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_28), getString(R.string.faq_description28)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_29), getString(R.string.faq_description29)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_30), getString(R.string.faq_description30)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_31), getString(R.string.faq_description31)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_32), getString(R.string.faq_description32)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_33), getString(R.string.faq_description33)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_34), getString(R.string.faq_description34)));
        faqList.add(new FaqDTO(getString(R.string.faq_title_35), getString(R.string.faq_description35)));


        // The adapter is created only after all 35 entries are added, so it starts with the full
        // list and needs no change notifications.
        adapter = new FaqAdapter(faqList);
        binding.rvFaq.setAdapter(adapter);
    }

    private void addListner() {
        // The toolbar arrow calls onBackPressed, so it behaves exactly like the system back key.
        binding.toolbar.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        // Only defers to the default behaviour, which finishes this activity.
        super.onBackPressed();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the ad SDK's app-resume handling whenever this screen comes back to the
        // front.
        AppOpenManager.getInstance().enableAppResume();
    }
}
