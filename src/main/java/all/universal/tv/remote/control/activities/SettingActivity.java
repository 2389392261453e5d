/*
 * Settings screen that shows stored preferences in its widgets and writes each change back
 * straight away. onCreate inflates the binding, looks up the views, decides on the banner, fills
 * in the language label and switch states, and then attaches listeners. Because init runs before
 * addListener, restoring the switch states does not trigger preference writes. Opening the
 * language picker may go through an interstitial ad first, and back navigation is handed to the
 * application's back-ad routine instead of finishing directly.
 */
package all.universal.tv.remote.control.activities;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.databinding.ActivitySettingBinding;
import all.universal.tv.remote.control.utils.EPreferences;
import all.universal.tv.remote.control.utils.Utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.qtonz.admob.Admob;
import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;
import com.ads.qtonz.funtion.AdCallback;

public class SettingActivity extends AppCompatActivity {

    /**
     * View binding for the layout. It supplies the banner container, while bindView looks up the
     * other widgets by id.
     */
    ActivitySettingBinding binding;

    private TextView tvSelectedLanguageName;
    private ImageView ivSettingToolbarBack;
    private Switch switchHapticFeedback,switchTVSound;
    private RelativeLayout rlSystemLanguage,rlFeedbackOurApp,rlPrivacyPolicy,rlTermsOfService;

    private void loadbanner() {
        // The value "0" for "banner_all_screen", which is also the default when the key is
        // missing, hides the banner container. Any other value, compared without case, requests a
        // banner with the application's all-screen unit id.
        if (AdSDKPref.getInstance(this).getString("banner_all_screen", "0").equalsIgnoreCase("0")) {
            binding.banerView.setVisibility(View.GONE);
        } else {
            QtonzAd.getInstance().loadBanner(this, MyApplication.instance.BANNER_ALL_SCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        // bindView's findViewById calls only find views once this binding's root is installed as
        // the content view.
        setContentView(binding.getRoot());

        // The order matters: views must be bound before loadbanner and init use them, and init
        // must come before addListener.
        bindView();
        loadbanner();
        init();
        addListener();

    }
    private void bindView(){
        tvSelectedLanguageName = findViewById(R.id.tvSelectedLanguageName);
        ivSettingToolbarBack = findViewById(R.id.ivSettingToolbarBack);
        switchHapticFeedback = findViewById(R.id.switchHapticFeedback);
        switchTVSound = findViewById(R.id.switchTVSound);
        rlSystemLanguage = findViewById(R.id.rlSystemLanguage);
        rlFeedbackOurApp = findViewById(R.id.rlFeedbackOurApp);
        rlPrivacyPolicy = findViewById(R.id.rlPrivacyPolicy);
        rlTermsOfService = findViewById(R.id.rlTermsOfService);
    }

    private void init(){
        // The stored language code defaults to "en" and is mapped to an English display name, so
        // "fil" shows "Filipino". A code outside this chain leaves the label with whatever text
        // the layout gave it.
        String language = EPreferences.getInstance(this).getStr("SELECT_LANGUAGE", "en");
        if (language.equals("en")) {
            tvSelectedLanguageName.setText("English");
        } else if (language.equals("es")) {
            tvSelectedLanguageName.setText("Spanish");
        } else if (language.equals("hi")) {
            tvSelectedLanguageName.setText("Hindi");
        } else if (language.equals("in")) {
            tvSelectedLanguageName.setText("Indonesian");
        } else if (language.equals("pt")) {
            tvSelectedLanguageName.setText("Portuguese");
        } else if (language.equals("ko")) {
            tvSelectedLanguageName.setText("Korean");
        } else if (language.equals("zh")) {
            tvSelectedLanguageName.setText("Chinese");
        }else if (language.equals("tr")) {
            tvSelectedLanguageName.setText("Turkish");
        }else if (language.equals("it")) {
            tvSelectedLanguageName.setText("Italian");
        }else if (language.equals("uk")) {
            tvSelectedLanguageName.setText("Ukrainian");
        }else if (language.equals("fil")) {
            tvSelectedLanguageName.setText("Filipino");
        }else if (language.equals("ms")) {
            tvSelectedLanguageName.setText("Malay");
        }else if (language.equals("ur")) {
            tvSelectedLanguageName.setText("Urdu");
        }else if (language.equals("kk")) {
            tvSelectedLanguageName.setText("Kazakh");
        }

        // Both switches show off when their keys have never been saved.
        if (EPreferences.getInstance(this).getBoolean("switch_haptic_feedback", false)) {
            switchHapticFeedback.setChecked(true);
        } else {
            switchHapticFeedback.setChecked(false);
        }

        if (EPreferences.getInstance(this).getBoolean("switch_tv_sound", false)) {
            switchTVSound.setChecked(true);
        } else {
            switchTVSound.setChecked(false);
        }
    }

    private void addListener(){

        // The toolbar arrow goes through the overridden onBackPressed, so it takes the same
        // back-ad path as the system back button.
        ivSettingToolbarBack.setOnClickListener(view -> onBackPressed());

        // Each switch persists its new state on every change. There is no separate save step, and
        // leaving the screen keeps what was set.
        switchHapticFeedback.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                EPreferences.getInstance(SettingActivity.this).setBoolean("switch_haptic_feedback", true);
            } else {
                EPreferences.getInstance(SettingActivity.this).setBoolean("switch_haptic_feedback", false);
            }
        });

        switchTVSound.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                EPreferences.getInstance(SettingActivity.this).setBoolean("switch_tv_sound", true);
            } else {
                EPreferences.getInstance(SettingActivity.this).setBoolean("switch_tv_sound", false);
            }
        });

        rlSystemLanguage.setOnClickListener(view -> {
            // "inter_open" defaults to "1", which takes the ad path. Any other value increments
            // the ad SDK's shared currentClicked counter and then opens the language screen
            // directly.
            if (AdSDKPref.getInstance(SettingActivity.this).getString("inter_open", "1").equals("1")) {
                showIntersialAd();
            } else {
                Admob.getInstance().currentClicked++;
                loadLanguageActivity();
            }
        });
        rlFeedbackOurApp.setOnClickListener(v -> {
            // Feedback opens on top of this screen without finishing it, unlike the language
            // screen.
            startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
        });
        rlPrivacyPolicy.setOnClickListener(v -> {
            loadPrivacy();
        });
        rlTermsOfService.setOnClickListener(v -> loadTermOfService());

    }


    private void loadPrivacy() {
        // Opens the policy address from Utils in whatever external app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.PRIVACY_POLICY));
        startActivity(intent);
    }

    private void loadTermOfService() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.TERM_OF_SERVICE));
        startActivity(intent);
    }


    /**
     * Tags the launch with the extra "from" = "setting", then finishes this activity, so it is not
     * left under the language screen in the back stack.
     */
    void loadLanguageActivity() {
        Intent i = new Intent(SettingActivity.this, LanguageActivity.class);
        i.putExtra("from", "setting");
        startActivity(i);
        SettingActivity.this.finish();
    }


    /**
     * When the home-screen interstitial has been preloaded, it goes to the click-count show
     * routine, and navigation waits for that routine's onNextAction callback. When no interstitial
     * is loaded, navigation happens at once.
     */
    private void showIntersialAd() {
        if (MyApplication.mInterstitialAdHomeScreen != null) {
            QtonzAd.getInstance().showintersialClickCount(this, MyApplication.mInterstitialAdHomeScreen, new AdCallback() {
                @Override
                public void onNextAction() {
                    super.onNextAction();
                    loadLanguageActivity();
                }
            });
        } else {
            loadLanguageActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns app-resume ads back on. SplashActivity turns them off in its own onResume.
        AppOpenManager.getInstance().enableAppResume();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish is replaced by the application's
        // interstitial-on-back routine.
        MyApplication.instance.loadAndShowInterstitialAdOnBack(this, this);
    }
}
