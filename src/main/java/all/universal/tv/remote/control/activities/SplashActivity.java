/*
 * Launch screen that applies the saved language, counts launches for analytics, waits for the
 * consent request, and then runs the ad-driven route to the next screen. After consent, init shows
 * the banner and a looping preloader animation and schedules a five-second task on the main-thread
 * handler. That task either opens the next screen directly or uses remote-config strings to pick
 * between an app-open ad and an interstitial ad. The ad callbacks lead to openMainActivity unless
 * the activity is finishing or destroyed. Until the language step is marked finished, the same
 * task also preloads two native ads in sequence for the language screen.
 */
package all.universal.tv.remote.control.activities;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.utils.EPreferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.qtonz.admob.Admob;
import com.ads.qtonz.admob.AdsConsentManager;
import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;
import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.ads.qtonz.funtion.AdCallback;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

public class SplashActivity extends AppCompatActivity {


    /**
     * init is only ever started from this manager's consent callback.
     */
    AdsConsentManager adsConsentManager;

    private LottieAnimationView animationView;

    boolean aBoolean = false;
    boolean introOne = false;

    View banerView;

    /**
     * The delayed navigation task is posted on this handler, so onDestroy can cancel it.
     */
    private final Handler splashHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        animationView = findViewById(R.id.animationView);
        // Keeps "en" when no preferences instance is available.
        String selectedLanguage = "en";

        if (EPreferences.getInstance(SplashActivity.this) != null) {
            selectedLanguage = EPreferences.getInstance(SplashActivity.this).getString("SELECT_LANGUAGE", "en");
        }
        Log.e("SplashActivity----selectedLanguage---->", selectedLanguage);

        MyApplication.setLanguage(this, selectedLanguage);


        // The launch counter goes up by one on every creation, and the new value is read back and
        // sent as the string parameter "count_show" with the "splash_view" event. For example, a
        // stored 2 becomes 3 and the event carries "3".
        int count = EPreferences.getInstance(SplashActivity.this).getInt("splash_open_count", 0);
        EPreferences.getInstance(SplashActivity.this).setInt("splash_open_count", count + 1);
        String data = String.valueOf(EPreferences.getInstance(SplashActivity.this).getInt("splash_open_count", 0));
        MyApplication.instance.EventRegister("splash_view", MyApplication.instance.createBundle("count_show", data));

        adsConsentManager = new AdsConsentManager(SplashActivity.this);

        // The lambda ignores consentError, so init runs on the UI thread whether the consent
        // request succeeded or failed.
        adsConsentManager.requestUMP(consentError -> runOnUiThread(this::init));


    }


    private void loadbanner() {
        // Depends on init having assigned banerView first. "banner_splash" equal to "0", or
        // missing, hides it; any other value loads the splash banner unit.
        if (AdSDKPref.getInstance(this).getString("banner_splash", "0").equalsIgnoreCase("0")) {
            banerView.setVisibility(View.GONE);
        } else {
            QtonzAd.getInstance().loadBanner(this, MyApplication.instance.BANNER_SPLASH);


        }
    }

    private void init() {

        // Must be looked up before loadbanner, which uses it.
        banerView = findViewById(R.id.banerView);


        loadbanner();
        loadPreloaderAnimation();


        // The preloader animation keeps playing during this 5000 ms wait before any ad or
        // navigation starts.
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // A missing "app_open_splash" counts as "0" here and skips ads entirely.
                // manageCondition is only reached with a stored value other than "0", so its own
                // default of "1" never applies on this path.
                if (AdSDKPref.getInstance(SplashActivity.this).getString("app_open_splash", "0").equals("0")) {
                    openMainActivity();
                } else {
                    manageCondition();
                }

                // Language-screen native ads are preloaded alongside the navigation above, and
                // only while the language step is not finished.
                if (!EPreferences.getInstance(SplashActivity.this).getBoolean("is_language_finish", false)) {
                    preloadLanguageOne();
                }

            }
        }, 5000);


    }

    private void manageCondition() {

        // This local IS_USER flag, false by default, decides which ad type tags "3" and "4" use.
        Boolean aBoolean = AdSDKPref.getInstance(SplashActivity.this).getBoolean("IS_USER", false);


        String tagCheck = AdSDKPref.getInstance(SplashActivity.this).getString("app_open_splash", "1");

        Log.e("loadMainActivity", " tagCheck  == > " + tagCheck + " === " + AdSDKPref.getInstance(SplashActivity.this).getString("inter_open_count", "3"));

        try {
            // "inter_open_count" defaults to "3". A value that is not an integer falls into the
            // catch, which sets 6 instead.
            Admob.getInstance().setNumToShowAds(Integer.parseInt(AdSDKPref.getInstance(SplashActivity.this).getString("inter_open_count", "3")));
            Log.e("loadMainActivity", " try == > " + tagCheck);
        } catch (Exception e) {

            Log.e("loadMainActivity", " catch == > " + tagCheck);
            Admob.getInstance().setNumToShowAds(6);

        }


        // "1" uses the app-open ad and "2" the interstitial. "3" uses the app-open ad unless
        // IS_USER is true, and "4" does the reverse. For example, tag "4" with IS_USER false loads
        // the interstitial.
        if (tagCheck.equals("1")) {
            appOpenManger();
        } else if (tagCheck.equals("2")) {
            LoadInterstitialAdForSplash();
        } else if (tagCheck.equals("3")) {
            if (!aBoolean) {
                appOpenManger();
            } else {
                LoadInterstitialAdForSplash();
            }
        } else if (tagCheck.equals("4")) {
            if (!aBoolean) {
                LoadInterstitialAdForSplash();
            } else {
                appOpenManger();
            }
        }


        // Manage inter ad To preload
        managePreloadInterHome(this);
    }

    private void appOpenManger() {
        Log.e("Splash", "appOpenManger called");
        // Seeds the SDK's currentClicked counter with the parsed "inter_open_count", so "3" gives
        // 3.
        Admob.getInstance().currentClicked = Integer.parseInt(AdSDKPref.getInstance(SplashActivity.this).getString("inter_open_count", "3"));
        // Every callback first returns if the activity is destroyed or finishing, so a late ad
        // result cannot start a screen from a dead activity. A ready ad is shown, and both
        // onNextAction and a failed load go on to the next screen.
        AppOpenManager.getInstance().loadOpenAppAdSplash(SplashActivity.this, MyApplication.instance.APP_OPEN_SPASH_ID, 1000, 20000, false, new AdCallback() {
            @Override
            public void onAdSplashReady() {
                super.onAdSplashReady();
                Log.e("EEEEEEE", "==> onAdSplashReady");
                if (SplashActivity.this.isDestroyed() || SplashActivity.this.isFinishing()) {
                    return;
                }
                showAdsOpenAppSplash();
            }

            @Override
            public void onNextAction() {
                super.onNextAction();
                Log.e("EEEEEEE", "==> onNextAction");
                if (SplashActivity.this.isDestroyed() || SplashActivity.this.isFinishing()) {
                    return;
                }
                openMainActivity();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                if (SplashActivity.this.isDestroyed() || SplashActivity.this.isFinishing()) {
                    return;
                }
                openMainActivity();

            }
        });

    }

    private void LoadInterstitialAdForSplash() {
        // Only onNextAction is overridden, so this path reaches the next screen only through that
        // callback.
        QtonzAd.getInstance().loadSplashInterstitialAds(this, MyApplication.instance.INTER_SPASH_ID, 5000, 2000, new AdCallback() {
            @Override
            public void onNextAction() {
                super.onNextAction();
                if (SplashActivity.this.isDestroyed() || SplashActivity.this.isFinishing()) {
                    return;
                }
                openMainActivity();
            }
        });
    }

    private void loadPreloaderAnimation() {

        // The composition loads asynchronously from the raw resource. Once it arrives it loops
        // until stopAnimations pauses it, and the null check guards against a missing view.
        LottieCompositionFactory.fromRawRes(this, R.raw.preloader).addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition lottieComposition) {
                if (animationView != null) {
                    animationView.setComposition(lottieComposition);
                    animationView.setRepeatCount(LottieDrawable.INFINITE);
                    animationView.playAnimation();
                }
            }
        });
    }

    public void stopAnimations() {
        // Pauses only when an animation is actually running.
        if (animationView != null && animationView.isAnimating()) {
            animationView.pauseAnimation();
        }
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, which cancels the delayed
        // navigation task if it has not run yet.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void openMainActivity() {
        // Pauses the animation and suppresses the transition before the next screen starts.
        stopAnimations();
        overridePendingTransition(0, 0);

        // Until "is_language_finish" is set, every launch goes to LanguageActivity with "from" =
        // "splash". After that, launches go to the home screen.
        if (!EPreferences.getInstance(MyApplication.context).getBoolean("is_language_finish", false)) {
            startActivity(new Intent(SplashActivity.this, LanguageActivity.class).putExtra("from", "splash"));
        } else {
            startActivity(new Intent(this, HomeBottomMenuActivity.class));
        }
        // finish is deferred to a later main-thread message, after startActivity has been issued.
        new Handler(Looper.getMainLooper()).post(() -> finish());
    }


    private void showAdsOpenAppSplash() {
        Log.e("AAAA", "showAdsOpenAppSplash");
        AppOpenManager.getInstance().showAppOpenSplash(this, new AdCallback() {
            @Override
            public void onNextAction() {
                super.onNextAction();
                if (SplashActivity.this.isDestroyed() || SplashActivity.this.isFinishing()) {
                    return;
                }
                openMainActivity();

            }
        });
    }

    /**
     * The two preloads run as a chain. preloadLanguageTwo starts only after the first ad has
     * loaded, failed to load or failed to show, or right away when "native_language_one" is "0".
     * The shared live value always receives either the ad or null, so an observer gets a result in
     * every branch.
     */
    private void preloadLanguageOne() {
        if (!AdSDKPref.getInstance((SplashActivity.this)).getString("native_language_one", "0").equals("0")) {

            QtonzAd.getInstance().loadNativeAdResultCallback(
                    (SplashActivity.this),
                    MyApplication.instance.NATIVE_LANGUAGE_ONE_ID,
                    R.layout.native_large, new AdCallback() {
                        @Override
                        public void onNativeAdLoaded(ApNativeAd nativeAd) {
                            super.onNativeAdLoaded(nativeAd);
                            MyApplication.instance.nativeAdsLanguage.setValue(nativeAd);
                            preloadLanguageTwo();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            MyApplication.instance.nativeAdsLanguage.setValue(null);
                            preloadLanguageTwo();
                        }

                        @Override
                        public void onAdFailedToShow(AdError adError) {
                            super.onAdFailedToShow(adError);
                            MyApplication.instance.nativeAdsLanguage.setValue(null);
                            preloadLanguageTwo();
                        }
                    });
        } else {
            MyApplication.instance.nativeAdsLanguage.setValue(null);
            preloadLanguageTwo();
        }
    }

    private void preloadLanguageTwo() {
        if (!AdSDKPref.getInstance((SplashActivity.this)).getString("native_language_two", "0").equals("0")) {
            Log.e("preLoadNativeAdLangugeTwo", "==>" + AdSDKPref.getInstance((SplashActivity.this)).getString("native_language_two", "1"));
            int layout = R.layout.native_large;

            // When "whitch_ad_show_native_languge_two" is "1", which is also the default, the
            // priority-alternate load is given two unit ids. Any other value uses the single
            // second-language id.
            if (AdSDKPref.getInstance((SplashActivity.this)).getString("whitch_ad_show_native_languge_two", "1").equalsIgnoreCase("1")) {
                Log.e("NativeLanguege", "HighFloor ==> true");
                QtonzAd.getInstance().loadNativePriorityAlternate(this,
                        MyApplication.instance.NATIVE_LANGUAGE_ID_SECOND_HIGH_FLOOR,
                        MyApplication.instance.NATIVE_LANGUAGE_ID_SECOND_ALL_PRICE,
                        layout, new AdCallback() {

                            @Override
                            public void onNativeAdLoaded(ApNativeAd nativeAds) {
                                super.onNativeAdLoaded(nativeAds);
                                MyApplication.instance.nativeAdsLanguage2.setValue(nativeAds);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                MyApplication.instance.nativeAdsLanguage2.setValue(null);
                            }

                            @Override
                            public void onAdFailedToShow(AdError adError) {
                                super.onAdFailedToShow(adError);
                                MyApplication.instance.nativeAdsLanguage2.setValue(null);
                            }
                        });
            } else {
                Log.e("NativeLanguege", "HighFloor ==> false");
                QtonzAd.getInstance().loadNativeAdResultCallback(
                        (SplashActivity.this),
                        MyApplication.instance.NATIVE_LANGUAGE_TWO_ID,
                        layout, new AdCallback() {
                            @Override
                            public void onNativeAdLoaded(ApNativeAd nativeAd) {
                                super.onNativeAdLoaded(nativeAd);
                                MyApplication.instance.nativeAdsLanguage2.setValue(nativeAd);

                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                MyApplication.instance.nativeAdsLanguage2.setValue(null);
                            }

                            @Override
                            public void onAdFailedToShow(AdError adError) {
                                super.onAdFailedToShow(adError);
                                MyApplication.instance.nativeAdsLanguage2.setValue(null);
                            }
                        });
            }
        } else {
            // When "native_language_two" is "0", the live value is set to null, so the language
            // screen sees no ad rather than waiting.
            MyApplication.instance.nativeAdsLanguage2.setValue(null);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns app-resume ads off while the splash screen is in front. SettingActivity turns them
        // back on in its onResume.
        AppOpenManager.getInstance().disableAppResume();
    }

    /**
     * Preloads the home-screen interstitial only for tags "1", "2" and "4", and only when IS_USER
     * is true. Tag "3" and any other value preload nothing here. The activity parameter is used
     * only for the first preference read.
     */
    void managePreloadInterHome(Activity activity) {
        String openAppSplashTag = AdSDKPref.getInstance(activity).getString("app_open_splash", "1");

        if (openAppSplashTag.equals("1")) {
            if (AdSDKPref.getInstance(SplashActivity.this).getBoolean("IS_USER", false)) {
                Log.e("INTER_PRELOAD", "Splash Second Time After App Open " + openAppSplashTag);
                MyApplication.instance.preLoadIntersialAdHomeScreen();
            }
        } else if (openAppSplashTag.equals("2")) {
            if (AdSDKPref.getInstance(SplashActivity.this).getBoolean("IS_USER", false)) {
                Log.e("INTER_PRELOAD", "Splash Second Time After Inter" + openAppSplashTag);
                MyApplication.instance.preLoadIntersialAdHomeScreen();
            }
        } else if (openAppSplashTag.equals("4")) {
            if (AdSDKPref.getInstance(SplashActivity.this).getBoolean("IS_USER", false)) {
                MyApplication.instance.preLoadIntersialAdHomeScreen();
            }
        }

    }
}
