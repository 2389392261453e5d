/*
 * Lets the user pick the app's display language from a fixed list, saves the pick and moves on to
 * the next screen. onCreate logs a view count, then init reads the "from" extra, may preload
 * native ads into LiveData held by the application object, applies the saved locale, builds the
 * list, moves the device's language to the top and looks up the saved entry. The inner adapter
 * draws the rows and records the tapped row in languagePosition. The confirm button reads
 * languagePosition to store the code, update the locale and open settings, onboarding or the start
 * screen, depending on where the screen was opened from. Back from settings goes through an
 * interstitial before settings reopens.
 */
package all.universal.tv.remote.control.activities;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.databinding.ActivityLanguageBinding;
import all.universal.tv.remote.control.models.LanguageModel;
import all.universal.tv.remote.control.onbordingnew.OnBoardingActivity;
import all.universal.tv.remote.control.utils.EPreferences;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;
import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.ads.qtonz.funtion.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageActivity extends AppCompatActivity {

    private ActivityLanguageBinding binding;
    private EPreferences ePreferences;
    /**
     * Code stored under SELECT_LANGUAGE when the screen opens, "en" when none is stored; init uses
     * it only to set the starting locale.
     */
    private String appSelectedLanguage;
    /**
     * Entries in display order; filterLanguage reorders it before the adapter is attached, so
     * every position held elsewhere indexes the reordered list.
     */
    private ArrayList<LanguageModel> languageModels = new ArrayList<>();
    /**
     * Index into languageModels of the chosen row; -1 means nothing is chosen yet, and confirm
     * then shows a toast instead of saving.
     */
    private int languagePosition = -1;
    /**
     * Set to true when the saved code matches an entry or a row's radio button gets checked.
     */
    private boolean isLangugeSelected = false;
    /**
     * The "from" intent extra; the values "setting" and "splash" choose the preload, confirm and
     * back-press paths.
     */
    private String isFrom;

    /**
     * A stored "banner_all_screen" of "0", which is also the default when the key is absent, hides
     * the banner container; any other value asks the ad library to load the banner.
     */
    private void  loadbanner() {

        if (AdSDKPref.getInstance(this).getString("banner_all_screen", "0").equalsIgnoreCase("0")) {
            binding.banerView.setVisibility(View.GONE);
        } else {
            QtonzAd.getInstance().loadBanner(this, MyApplication.instance.BANNER_ALL_SCREEN);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Increments a persisted open counter and logs it as "lfo_view" with the count as text; a
        // stored 2 becomes 3 and is sent as "3". The value sent is read back after the write.
        int langOpenCount = EPreferences.getInstance(this).getInt("language_open_count",0);
        EPreferences.getInstance(this).setInt("language_open_count",langOpenCount + 1);
        String openCount = String.valueOf(EPreferences.getInstance(this).getInt("language_open_count", 0));
        Bundle bundle = MyApplication.instance.createBundle("count_show",openCount);
        MyApplication.instance.EventRegister("lfo_view",bundle);

        // init has to run before the observer below, because it builds the list and attaches the
        // adapter that the rest of the screen works on.
        init();
        addListener();
        // Observes the first language ad. LiveData hands a new observer its current value, so an
        // ad stored before this screen opened is shown at once. A null value hides both the ad
        // container and its shimmer placeholder.
        MyApplication.instance.nativeAdsLanguage.observe(LanguageActivity.this, apNativeAd -> {
            if (apNativeAd != null) {
                QtonzAd.getInstance().populateNativeAdView(this, apNativeAd, binding.layoutAdNative,
                        binding.layouinclude.shimmerContainerNative);
            } else {
                binding.layoutAdNative.setVisibility(View.GONE);
                binding.layouinclude.shimmerContainerNative.setVisibility(View.GONE);
            }
        });

    }

    private void init() {
        isFrom = getIntent().getStringExtra("from");
        // Both language ads are loaded here only when the screen is opened from settings; from any
        // other origin the screen only observes whatever value the LiveData already holds.
        if (isFrom.equals("setting")){
            preloadLanguageOne();
            preloadLanguageTwo();
        }

        ePreferences = EPreferences.getInstance(this);
        appSelectedLanguage = ePreferences.getStr("SELECT_LANGUAGE", "en");

        // The flag defaults to true, so the onboarding ads are preloaded unless the flag is stored
        // as false.
        if (ePreferences.getBoolean("is_intro_screen_finish", true)) {
            preloadOnBoardingOne();
            preloadOnBoardingTwo();
        }

        // Applies the saved code to this activity's resources before the rows are built; a saved
        // "pt" becomes new Locale("pt").
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = new Locale(appSelectedLanguage.toLowerCase(Locale.getDefault()));
        resources.updateConfiguration(configuration, displayMetrics);

        // add list of language

        languageModels.add(new LanguageModel("English", "en", 1, R.drawable.flag_english));
        // Each entry holds a display name, a language code, a numeric id from 1 to 14 and a flag
        // drawable; this order is the display order apart from the entry filterLanguage moves.
        languageModels.add(new LanguageModel("Hindi(हिंदी)", "hi", 2, R.drawable.flag_hindi));
        languageModels.add(new LanguageModel("Portuguese(Português)", "pt", 3, R.drawable.flag_portuguese));
        languageModels.add(new LanguageModel("Spanish(Español)", "es", 4, R.drawable.flag_spanish));
        languageModels.add(new LanguageModel("Indonesian(bahasa Indonesia)", "in", 5, R.drawable.flag_indonesian));
        languageModels.add(new LanguageModel("Korean(한국인)", "ko", 6, R.drawable.flag_korean));
        languageModels.add(new LanguageModel("Chinese(中国人)", "zh", 7, R.drawable.flag_chinese));
        languageModels.add(new LanguageModel("Turkish(Türkçe)", "tr", 8, R.drawable.flag_turkish));
        languageModels.add(new LanguageModel("Italian(Italiano)", "it", 9, R.drawable.flag_italian));
        languageModels.add(new LanguageModel("Ukrainian(українська)", "uk", 10, R.drawable.flag_ukrainian));
        languageModels.add(new LanguageModel("Filipino(Filipino)", "fil", 11, R.drawable.flag_filipino));

        languageModels.add(new LanguageModel("Malay(Melayu)", "ms", 12, R.drawable.flag_malay));
        languageModels.add(new LanguageModel("Urdu(اردو)", "ur", 13, R.drawable.flag_urdu));
        languageModels.add(new LanguageModel("Kazakh(қазақ)", "kk", 14, R.drawable.flag_khajakistan));

        // Reordering runs before the saved-position search, so languagePosition points into the
        // list as it is finally shown.
        filterLanguage();

        // find the position of the saved language
        for (int i = 0; i < languageModels.size(); i++) {
            // The default " " matches no code, so no row is preselected when nothing is saved. The
            // loop keeps the last match; with the codes listed here at most one entry matches.
            if (ePreferences.getStr("SELECT_LANGUAGE", " ").equalsIgnoreCase(languageModels.get(i).getLanguageCode())) {
                isLangugeSelected = true;
                languagePosition = i;
            }
        }

        binding.rvLanguage.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLanguage.setAdapter(new LanguageAdapter());
    }


    private void preloadLanguageOne() {
        if (!AdSDKPref.getInstance(this).getString("native_language_one", "0").equals("0")) {
            QtonzAd.getInstance().loadNativeAdResultCallback(this,  MyApplication.instance.NATIVE_LANGUAGE_ONE_ID, R.layout.native_large, new AdCallback() {
                @Override
                public void onNativeAdLoaded(@NonNull ApNativeAd nativeAd) {
                    super.onNativeAdLoaded(nativeAd);
                    MyApplication.instance.nativeAdsLanguage.setValue(nativeAd);
                }

                @Override
                public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    MyApplication.instance.nativeAdsLanguage.setValue(null);

                }

                @Override
                public void onAdFailedToShow(@Nullable AdError adError) {
                    super.onAdFailedToShow(adError);
                    MyApplication.instance.nativeAdsLanguage.setValue(null);

                }
            });
        } else {
            MyApplication.instance.nativeAdsLanguage.setValue(null);

        }

    }

    private void preloadLanguageTwo() {
        if (!AdSDKPref.getInstance(this).getString("native_language_two", "0").equals("0")) {
            QtonzAd.getInstance().loadNativeAdResultCallback(this,  MyApplication.instance.NATIVE_LANGUAGE_TWO_ID, R.layout.native_large, new AdCallback() {
                @Override
                public void onNativeAdLoaded(@NonNull ApNativeAd nativeAd) {
                    super.onNativeAdLoaded(nativeAd);
                    MyApplication.instance.nativeAdsLanguage2.setValue(nativeAd);
                }

                @Override
                public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    MyApplication.instance.nativeAdsLanguage2.setValue(null);

                }

                @Override
                public void onAdFailedToShow(@Nullable AdError adError) {
                    super.onAdFailedToShow(adError);
                    MyApplication.instance.nativeAdsLanguage2.setValue(null);

                }
            });
        } else {
            MyApplication.instance.nativeAdsLanguage2.setValue(null);

        }

    }

    /**
     * Moves the entry matching the device language to the top of the list so it is offered first.
     * An index of -1 (no match) or 0 (already first) leaves the order unchanged.
     */
    private void filterLanguage() {
        int index = -1;
        // The device's own language: the process default may already hold the app's language.
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);

        String lanCode = locale.getLanguage();
        // The entry is found by its language code.
        for (int i = 0; i < languageModels.size(); i++) {
            // The loop keeps the last matching index. On a Spanish device the code is "es" and
            // index becomes 3.
            if (languageModels.get(i).getLanguageCode().equalsIgnoreCase(lanCode)) {
                index = i;
            }
        }
        // Continuing that example, Spanish is inserted at 0 and English moves to 1, Hindi to 2,
        // Portuguese to 3. A device code not in the list, such as "fr", leaves index at -1 and the
        // order unchanged.
        if (index != -1 && index != 0) {
            LanguageModel languageMode = languageModels.remove(index);
            languageModels.remove(languageMode);
            languageModels.add(0, languageMode);
        }
    }

    private void addListener() {
        // The toolbar back arrow finishes directly, so it skips the interstitial that
        // onBackPressed shows for the settings origin, and nothing is saved.
        binding.ivLanguageToolbarBack.setOnClickListener(view -> {
            finish();
        });
        binding.ivConfirmLanguage.setOnClickListener(view -> {
            // Any exception thrown in this handler is only printed, and the screen stays open.
            try {
                if (languagePosition == -1) {
                    Toast.makeText(this, "Please Select Language", Toast.LENGTH_SHORT).show();
                } else {

                    // Same counting scheme as the view count in onCreate, logged as
                    // "lfo_click_next".
                    int langNextCount = EPreferences.getInstance(this).getInt("language_next_click_count",0);
                    EPreferences.getInstance(this).setInt("language_next_click_count",langNextCount + 1);
                    String nextClickCount = String.valueOf(EPreferences.getInstance(this).getInt("language_next_click_count", 0));
                    Bundle bundle = MyApplication.instance.createBundle("count_show",nextClickCount);
                    MyApplication.instance.EventRegister("lfo_click_next",bundle);

                    // The code is persisted first, so init reads the new choice the next time this
                    // screen opens.
                    ePreferences.setStr("SELECT_LANGUAGE", languageModels.get(languagePosition).getLanguageCode());

                    // Switches this activity's resources to the chosen code at once;
                    // MyApplication.setLanguage is then called with the same code.
                    Resources resources = getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    Configuration configuration = resources.getConfiguration();
                    configuration.locale = new Locale(languageModels.get(languagePosition).getLanguageCode().toLowerCase(Locale.getDefault()));
                    resources.updateConfiguration(configuration, displayMetrics);

                    MyApplication.setLanguage(LanguageActivity.this, languageModels.get(languagePosition).getLanguageCode());


                    // From settings, the static isLanguageChanged flag is raised before
                    // SettingActivity is started and this screen closes.
                    if (isFrom.equals("setting")){
                        MyApplication.isLanguageChanged = true;
                        startActivity(new Intent(this, SettingActivity.class));
                        finish();
                    }



                    // From splash, onboarding opens if the intro isn't finished, otherwise the
                    // start screen opens if get-started isn't finished. Both flags default to
                    // false here, unlike the true default in init. When both are finished nothing
                    // is started and the screen simply closes.
                    if (isFrom.equals("splash")) {
                        boolean is_intro_screen_fininsh = EPreferences.getInstance(this).getBoolean("is_intro_screen_finish", false);
                        boolean is_getStart_screen_finish = EPreferences.getInstance(this).getBoolean("is_get_started_screen_finish", false);
                        if (!is_intro_screen_fininsh) {
                            startActivity(new Intent(this, OnBoardingActivity.class));
                        } else if (!is_getStart_screen_finish) {
                            startActivity(new Intent(this, StartActivity.class));
                        }
                    }
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables app-open ads on the ad manager each time this screen comes back to the
        // foreground.
        AppOpenManager.getInstance().enableAppResume();

    }

    /**
     * Makes the ad container and shimmer visible again, then observes the second language ad. A
     * non-null ad fills the same container the first ad used, and null hides it. Both row tap
     * handlers call this.
     */
    private void loadSecondAd() {
        binding.layoutAdNative.setVisibility(View.VISIBLE);
        binding.layouinclude.shimmerContainerNative.setVisibility(View.VISIBLE);

        MyApplication.instance.nativeAdsLanguage2.observe(this, new Observer<ApNativeAd>() {
            @Override
            public void onChanged(@Nullable ApNativeAd apNativeAd) {
                if (apNativeAd != null) {
                    QtonzAd.getInstance().populateNativeAdView(LanguageActivity.this, apNativeAd, binding.layoutAdNative,
                            binding.layouinclude.shimmerContainerNative);
                } else {
                    binding.layoutAdNative.setVisibility(View.GONE);
                    binding.layouinclude.shimmerContainerNative.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Binds each row from languageModels by position and changes languagePosition on taps. A full
     * refresh follows each change, so the checked state always follows languagePosition.
     */
    private class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ItemHolder> {

        public class ItemHolder extends RecyclerView.ViewHolder {
            ImageView ivCountryImage;
            TextView tvLanguageName;
            RadioButton viewCheck;
            RelativeLayout rlMainLanguage;
            View viewLanguage;

            /**
             * Looks up the row views once per holder so that binding only sets their contents.
             */
            public ItemHolder(View itemView) {
                super(itemView);
                ivCountryImage = itemView.findViewById(R.id.ivCountryImage);
                tvLanguageName = itemView.findViewById(R.id.tvMonthName);
                viewCheck = itemView.findViewById(R.id.viewCheck);
                rlMainLanguage = itemView.findViewById(R.id.rlMainLanguage);
                viewLanguage = itemView.findViewById(R.id.viewLanguage);


            }
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_item_language, parent, false);
            return new LanguageAdapter.ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(final ItemHolder holder, final int position) {

            LanguageModel languageModel = languageModels.get(position);

            holder.ivCountryImage.setImageResource(languageModel.getImage());
            holder.tvLanguageName.setText(languageModel.getLanguageName());

            ePreferences.getStr("SELECT_LANGUAGE", "en");
            // The checked and selected state comes only from languagePosition, so after a refresh
            // exactly one row is marked, or none when it is -1.
            if (languagePosition == position) {
                holder.viewCheck.setChecked(true);
                holder.rlMainLanguage.setSelected(true);
            } else {
                holder.viewCheck.setChecked(false);
                holder.rlMainLanguage.setSelected(false);
            }

            // A tap on the whole row does nothing when its model is flagged is_Selected; otherwise
            // it shows the second ad slot before reading the position.
            holder.itemView.setOnClickListener(v -> {
                if (languageModels.get(position).is_Selected) {
                    return;
                }
                loadSecondAd();
                // The adapter position is read at click time, not the bound position. That way the
                // value stays correct if the list changed after this row was bound. Until the list
                // is laid out again after a change it has none, and the tap keeps the last pick.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                languagePosition = holder.getAdapterPosition();
                languageModels.get(languagePosition).is_Selected = true;

                if (languagePosition != -1) {
                    languageModels.get(languagePosition).is_Selected = false;
                }
                notifyDataSetChanged();
            });

            // The radio button uses the position captured at bind time, unlike the row tap.
            // Tapping the radio of row 2 sets languagePosition to 2, and the refresh then checks
            // row 2 and unchecks every other row, whatever state was set on the holder just
            // before.
            holder.viewCheck.setOnClickListener(v -> {
                if (languageModels.get(position).isIs_Selected()) {
                    holder.viewCheck.setChecked(false);
                    languageModels.get(position).setIs_Selected(false);
                    holder.rlMainLanguage.setSelected(false);
                } else {
                    languageModels.get(position).setIs_Selected(false);
                    holder.viewCheck.setChecked(true);
                    holder.rlMainLanguage.setSelected(true);
                    if (!isLangugeSelected) {
                        isLangugeSelected = true;
                    }
                }
                loadSecondAd();
                languagePosition = position;
                notifyDataSetChanged();
            });

            // The last row hides viewLanguage; with the 14 entries here, that is position 13.
            if (position == getItemCount() - 1) {
                holder.viewLanguage.setVisibility(View.GONE);
            } else {
                holder.viewLanguage.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return languageModels.size();
        }
    }


    /**
     * Loads the first onboarding ad when "native_on_boarding_1" isn't "0" and publishes it to
     * nativeAdsOnBoarding1. A disabled flag or a load or show failure publishes null, so observers
     * get a value on every branch.
     */
    private void preloadOnBoardingOne() {
        if (!AdSDKPref.getInstance(this).getString("native_on_boarding_1", "0").equals("0")) {
            QtonzAd.getInstance().loadNativeAdResultCallback(this,  MyApplication.instance.NATIVE_ON_BOARDING_ID_1, R.layout.native_large, new AdCallback() {
                @Override
                public void onNativeAdLoaded(@NonNull ApNativeAd nativeAd) {
                    super.onNativeAdLoaded(nativeAd);
                    MyApplication.instance.nativeAdsOnBoarding1.setValue(nativeAd);
                }

                @Override
                public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    MyApplication.instance.nativeAdsOnBoarding1.setValue(null);

                }

                @Override
                public void onAdFailedToShow(@Nullable AdError adError) {
                    super.onAdFailedToShow(adError);
                    MyApplication.instance.nativeAdsOnBoarding1.setValue(null);

                }
            });
        } else {
            MyApplication.instance.nativeAdsOnBoarding1.setValue(null);

        }

    }
    /**
     * Same as preloadOnBoardingOne, driven by "native_on_boarding_2" and publishing to
     * nativeAdsOnBoarding2.
     */
    private void preloadOnBoardingTwo() {
        if (!AdSDKPref.getInstance(this).getString("native_on_boarding_2", "0").equals("0")) {
            QtonzAd.getInstance().loadNativeAdResultCallback(this,  MyApplication.instance.NATIVE_ON_BOARDING_ID_2, R.layout.native_large, new AdCallback() {
                @Override
                public void onNativeAdLoaded(@NonNull ApNativeAd nativeAd) {
                    super.onNativeAdLoaded(nativeAd);
                    MyApplication.instance.nativeAdsOnBoarding2.setValue(nativeAd);
                }

                @Override
                public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    MyApplication.instance.nativeAdsOnBoarding2.setValue(null);

                }

                @Override
                public void onAdFailedToShow(@Nullable AdError adError) {
                    super.onAdFailedToShow(adError);
                    MyApplication.instance.nativeAdsOnBoarding2.setValue(null);

                }
            });
        } else {
            MyApplication.instance.nativeAdsOnBoarding2.setValue(null);
        }

    }

    @Override
    public void onBackPressed() {
        if (isFrom.equals("setting")) {
            loadAndShowInterstitialAdOnBack();
        } else {
            finish();
        }
    }

    /**
     * When "inter_back" is "0", settings opens at once. Otherwise the ad library loads and shows
     * an interstitial, and settings opens once the ad closes or fails to show; in both cases this
     * screen then finishes.
     */
    public void loadAndShowInterstitialAdOnBack() {
        if (!AdSDKPref.getInstance(this).getString("inter_back", "0").equalsIgnoreCase("0")) {
            QtonzAd.getInstance().loadAndShowIntersialAd(this, MyApplication.instance.INTER_BACK, new AdCallback() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    startActivity(new Intent(LanguageActivity.this, SettingActivity.class));
                    finish();

                }

                @Override
                public void onAdFailedToShow(@Nullable AdError adError) {
                    super.onAdFailedToShow(adError);
                    startActivity(new Intent(LanguageActivity.this, SettingActivity.class));
                    finish();
                }
            });
        } else {
            startActivity(new Intent(LanguageActivity.this, SettingActivity.class));
            finish();
        }
    }


}
