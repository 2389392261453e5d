/*
 * Hosts the home screen: a bottom navigation bar swaps fragments into one container, a header
 * shows the TV connection status, and banner, interstitial and native ads are loaded around these
 * actions. onCreate binds views, sets up ads, and registers three app-internal broadcast
 * receivers. It then either opens the TV search screen or restores the last IR brand. The bottom
 * menu is rebuilt from the StreamingManager device flags only when its needReloadRemote flag is
 * set; this is checked on every resume and when IR mode is restored. Shared state lives in
 * singletons and MyApplication static fields: connection and mode flags, the connected device
 * name, preference-backed theme, language and ad settings, and preloaded ads.
 */
package all.universal.tv.remote.control.activities;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.databinding.ActivityHomeBottomMenuBinding;
import all.universal.tv.remote.control.dialog.BackFromPreviewDialog;
import all.universal.tv.remote.control.fragments.AppsFragment;
import all.universal.tv.remote.control.fragments.CastFragment;
import all.universal.tv.remote.control.fragments.ChannelFragment;
import all.universal.tv.remote.control.fragments.IRControlFragment;
import all.universal.tv.remote.control.fragments.IRRemoteFragment;
import all.universal.tv.remote.control.fragments.RemoteFragment;
import all.universal.tv.remote.control.fragments.RokuRemoteFragment;
import all.universal.tv.remote.control.fragments.SettingsFragment;
import all.universal.tv.remote.control.fragments.ThemeFragment;
import all.universal.tv.remote.control.utils.AppPreferences;
import all.universal.tv.remote.control.utils.EPreferences;
import all.universal.tv.remote.control.utils.IRCommandsControl;
import all.universal.tv.remote.control.utils.RokuControl;
import all.universal.tv.remote.control.utils.StreamingManager;
import all.universal.tv.remote.control.utils.ThemeChangeInterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ads.qtonz.admob.Admob;
import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;
import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.ads.qtonz.funtion.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.util.Objects;

/**
 * Registers itself both as the listener for its own bottom bar and as the receiver of theme-change
 * callbacks, so tab selection and theme switches run through the same activity methods.
 */
public class HomeBottomMenuActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, ThemeChangeInterface {

    private BottomNavigationView bottomNav;
    private RelativeLayout tooBar;
    private ImageView ivSetting;
    private ImageView ivConnection;
    private LinearLayout llTapToConnect;
    private TextView tvConnectedTvName;
    private ImageView ivConnectionStatus;
    private LinearLayout llDeviceConnected;
    ActivityHomeBottomMenuBinding binding;
    /**
     * Theme index read from preferences. A value of 1 hides the header bar and any other value
     * shows it. The field is reread before each generic remote-tab load, so it can differ from the
     * stored value until then.
     */
    private int theme = 1;

    private void loadbanner() {
        // A banner setting of "0", which is also the default when the key is unset, hides the
        // banner area. Any other value loads the all-screens banner unit.
        if (AdSDKPref.getInstance(this).getString("banner_all_screen", "0").equalsIgnoreCase("0")) {
            binding.banerView.setVisibility(View.GONE);
        } else
            QtonzAd.getInstance().loadBanner(this, MyApplication.instance.BANNER_ALL_SCREEN);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBottomMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Records that the language and intro steps are finished once this screen is reached.
        EPreferences.getInstance(this).setBoolean("is_language_finish", true);
        EPreferences.getInstance(this).setBoolean("is_intro_screen_finish", true);
        MyApplication.homeBottomMenuActivity = this;
        bindViews();
        loadbanner();
        // managePreloadInter reads IS_USER before the next line sets it. On the very first arrival
        // it is still false, so the home interstitial is preloaded for modes "1", "2" and "4". On
        // later creations only mode "3" preloads.
        managePreloadInter();
        AdSDKPref.getInstance(this).putBoolean("IS_USER", true);
        init();
        addListener();
        // Runs after init has registered this activity as the navigation listener, so selecting
        // the remote tab goes through onNavigationItemSelected.
        bottomNav.setSelectedItemId(R.id.remote);
    }

    private void init() {
        bottomNav.setOnNavigationItemSelectedListener(this);
        bottomNav.setItemBackgroundResource(R.drawable.bg_transparent);
        // Hidden first, then set from the stored theme just below; theme 1 keeps it hidden.
        tooBar.setVisibility(View.GONE);
        theme = EPreferences.getInstance(this).getInt("theme", 1);

        tvConnectedTvName.setSelected(true);
        if (theme == 1) {
            tooBar.setVisibility(View.GONE);
        } else {

            tooBar.setVisibility(View.VISIBLE);
        }
        loadFragment(RemoteFragment.newInstance());
        // Each receiver registered here is unregistered in onDestroy. RECEIVER_NOT_EXPORTED stops
        // other apps from delivering these actions.
        registerReceiver(androidBroadcast, new IntentFilter("ANDROID_RECONNECT"), RECEIVER_NOT_EXPORTED);
        registerReceiver(rokuNetworkError, new IntentFilter("ROKU_NETWORK_ERROR"), RECEIVER_NOT_EXPORTED);
        registerReceiver(typingBroadcast, new IntentFilter("ANDROID_START_TYPING"), RECEIVER_NOT_EXPORTED);

        updateLaunches();
        // With no saved IR mode, the user is sent to the search screen to pick a TV. Otherwise the
        // saved brand's IR commands are read. needReloadRemote is set first so that reloadActivity
        // rebuilds the menu instead of returning early.
        if (!AppPreferences.getInstance(this).getBoolean("lastModeIR", false)) {
            startActivity(new Intent(this, SearchTVActivity.class));
        } else {
            StreamingManager.getInstance(this).needReloadRemote = true;
            StreamingManager.getInstance(this).isIRMode = true;
            IRCommandsControl.getInstance(this).readCommands(AppPreferences.getInstance(this).getString("lastModeBrand"));
            reloadActivity();
        }
        tvConnectedTvName.setText(MyApplication.connectedDeviceName);
        // A null or empty name counts as not connected, so the label shows the tap-to-connect
        // prompt instead of a blank.
        if (MyApplication.connectedDeviceName == null || Objects.equals(MyApplication.connectedDeviceName, "")) {
            ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_gray_tap_to_connect));
            tvConnectedTvName.setText(R.string.tap_to_connect);


        }
    }

    private void addListener() {
        llDeviceConnected.setOnClickListener(view -> {
            MyApplication.instance.EventRegister("tap_to_connect_click", new Bundle());

            // Opens search with the extra tag "1"; the automatic launch in init passes no extra.
            Intent intent = new Intent(HomeBottomMenuActivity.this, SearchTVActivity.class).putExtra("tag", "1");
            startActivity(intent);
        });
        ivSetting.setOnClickListener(view -> {

            // The setting "1", which is also the default, routes through the interstitial path,
            // which still opens settings afterwards or when no ad is loaded.
            if (AdSDKPref.getInstance(this).getString("inter_open", "1").equals("1")) {
                showIntersialAd();
            } else {
                // The shared click counter is advanced even though no ad is shown on this path.
                Admob.getInstance().currentClicked++;

                loadSettingActivity();
            }


        });
    }

    void loadSettingActivity() {
        // A request code of -1 is negative, so Android delivers no result to onActivityResult and
        // this acts like a plain start.
        startActivityForResult(new Intent(HomeBottomMenuActivity.this, SettingActivity.class), -1);
    }

    private void showIntersialAd() {
        // With no preloaded home interstitial, settings opens at once. Otherwise settings opens
        // from onNextAction once the ad flow hands control back.
        if (MyApplication.mInterstitialAdHomeScreen != null) {
            QtonzAd.getInstance().showintersialClickCount(this, MyApplication.mInterstitialAdHomeScreen, new AdCallback() {
                @Override
                public void onNextAction() {
                    super.onNextAction();
                    loadSettingActivity();
                }
            });
        } else {
            loadSettingActivity();
        }
    }

    private void bindViews() {
        FrameLayout hostFragmentLayout = findViewById(R.id.host_fragment);
        bottomNav = findViewById(R.id.bottom_view);
        tooBar = findViewById(R.id.header);
        ivSetting = findViewById(R.id.ivSetting);
        ivConnection = findViewById(R.id.ivConnection);
        llTapToConnect = findViewById(R.id.llTapToConnect);
        tvConnectedTvName = findViewById(R.id.tvConnectedTvName);
        ivConnectionStatus = findViewById(R.id.ivConnectionStatus);
        llDeviceConnected = findViewById(R.id.llDeviceConnected);
    }

    public void updateLaunches() {
        // Adds one to the stored launch count; for example, a stored 4 becomes 5. A missing key
        // reads as 0, so the first call stores 1. It runs once per onCreate, so a recreated
        // activity also counts as a launch.
        int launches = AppPreferences.getInstance(this).getInt("launchesCount", 0);
        AppPreferences.getInstance(this).saveData("launchesCount", launches + 1);
    }

    /**
     * Builds a titleless dialog on the passed activity's window. Both of its buttons only dismiss
     * it.
     */
    public void showNoChannelDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_no_channel_support_in_tv);
        // The layout is called after setContentView, which creates the window views, so the
        // full-width size sticks.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This later call is the one in effect, so back presses and outside taps also close the
        // dialog.
        dialog.setCancelable(true);
        Button btnCancel = dialog.findViewById(R.id.btnCancle);
        Button btnConfirm = dialog.findViewById(R.id.btnConfirm);

        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        btnConfirm.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppOpenManager.getInstance().enableAppResume();
        // Leftover rotated image files are cleared every time the screen comes back to the front.
        deleteAllRotatedImages();

        // The flag is cleared before the rebuild, so after a language change the header and remote
        // tab are rebuilt only once, not on every later resume.
        if (MyApplication.isLanguageChanged) {
            MyApplication.isLanguageChanged = false;
            if (theme == 1) {
                tooBar.setVisibility(View.GONE);
            } else {

                tooBar.setVisibility(View.VISIBLE);
            }
            loadFragment(RemoteFragment.newInstance());
            bottomNav.setSelectedItemId(R.id.remote);

        }
        // Refreshes the header on each resume, because the connection may have changed on another
        // screen.
        if (StreamingManager.getInstance(HomeBottomMenuActivity.this).isDeviceConnected()) {
            tvConnectedTvName.setText(MyApplication.connectedDeviceName);
            ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_green));
            ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_connected_home));

        } else {
            tvConnectedTvName.setText(R.string.tap_to_connect);
            ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_gray_tap_to_connect));
            ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_connecte_home));
        }
        // Does nothing unless needReloadRemote has been set since the last rebuild.
        reloadActivity();

        // Falls back to "en" when no language is stored or the preference store is unavailable.
        String selectedLanguage = EPreferences.getInstance(HomeBottomMenuActivity.this) != null ? EPreferences.getInstance(HomeBottomMenuActivity.this).getString("SELECT_LANGUAGE", "en") : "en";
        Log.e("HomeBottomMenuActivity----selectedLanguage---->", selectedLanguage);
        MyApplication.setLanguage(this, selectedLanguage);
    }

    /**
     * Swaps the bottom menu for the current device type. Order matters: IR mode wins over Roku,
     * Roku over Fire TV. LG reuses the Fire TV menu (its apps come from the TV's launcher), and
     * Panasonic, Philips and Sony reuse the IR menu. Clearing the menu first
     * keeps items from being duplicated.
     */
    public void reloadActivity() {
        // The flag is cleared before rebuilding, so each request produces one rebuild.
        if (StreamingManager.getInstance(this).needReloadRemote) {
            StreamingManager.getInstance(this).needReloadRemote = false;
            bottomNav.getMenu().clear();
            if (StreamingManager.getInstance(this).isIRMode) {
                bottomNav.inflateMenu(R.menu.bottom_nav_menu_ir);

            } else if (StreamingManager.getInstance(this).isRoku()) {
                bottomNav.inflateMenu(R.menu.bottom_nav_menu_roku);

            } else if (StreamingManager.getInstance(this).isFireTV() || StreamingManager.getInstance(this).isLG()) {
                bottomNav.inflateMenu(R.menu.bottom_nav_menu_firetv);

            } else if (StreamingManager.getInstance(this).isPanasonic() || StreamingManager.getInstance(this).isPhillips() || StreamingManager.getInstance(this).isSony()) {
                bottomNav.inflateMenu(R.menu.bottom_nav_menu_ir);

            } else {
                bottomNav.inflateMenu(R.menu.bottom_nav_menu);

            }
            // The remote fragment depends on the device type, so it is reloaded after the menu
            // changes.
            reloadRemoteTab();
        }
    }


    public void reloadRemoteTab() {
        // Other tabs keep their current fragment; only the remote tab is swapped here.
        if (bottomNav.getSelectedItemId() != R.id.remote)
            return;

        // Checks IR mode first, then Roku; the generic remote also applies the stored theme to the
        // header.
        if (StreamingManager.getInstance(this).isIRMode) {
            loadFragment(IRRemoteFragment.newInstance());

        } else if (StreamingManager.getInstance(this).isRoku()) {
            loadFragment(RokuRemoteFragment.newInstance());

        } else {
            theme = EPreferences.getInstance(this).getInt("theme", 1);
            if (theme == 1) {
                tooBar.setVisibility(View.GONE);
            } else {

                tooBar.setVisibility(View.VISIBLE);
            }
            loadFragment(RemoteFragment.newInstance());

        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();

        Bundle bundle = new Bundle();
        // The header is shown for every tab by default. Only the generic remote branch may hide it
        // again, for theme 1.
        tooBar.setVisibility(View.VISIBLE);
        if (itemId == R.id.apps) {
            loadFragment(AppsFragment.newInstance());

            return true;
        } else if (itemId == R.id.cast) {

            // Requests the cast native ad before the fragment loads. The loaded ad, or null on
            // skip or failure, is written to an app-level holder.
            preLoadNativeCast();
            MyApplication.instance.EventRegister("nav_cast_click", bundle);

            // A null or empty device name shows the tap-to-connect prompt.
            if (MyApplication.connectedDeviceName == null || Objects.equals(MyApplication.connectedDeviceName, "")) {
                tvConnectedTvName.setText(R.string.tap_to_connect);
            } else {
                tvConnectedTvName.setText(MyApplication.connectedDeviceName);
            }
            if (StreamingManager.getInstance(HomeBottomMenuActivity.this).isDeviceConnected()) {
                ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_green));
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_connected_home));
            } else {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_connecte_home));
            }
            loadFragment(CastFragment.newInstance());
            return true;
        } else if (itemId == R.id.channel) {
            preLoadNativeChannel();
            MyApplication.instance.EventRegister("nav_channel_click", bundle);

            // In IR mode the channel tab shows IR controls, and the header status is left as it
            // was.
            if (!StreamingManager.getInstance(this).isIRMode) {

                if (MyApplication.connectedDeviceName == null || Objects.equals(MyApplication.connectedDeviceName, "")) {
                    tvConnectedTvName.setText(R.string.tap_to_connect);
                } else {
                    tvConnectedTvName.setText(MyApplication.connectedDeviceName);
                }
                if (StreamingManager.getInstance(HomeBottomMenuActivity.this).isDeviceConnected()) {
                    ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_green));
                    ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_connected_home));
                } else {
                    ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_connecte_home));
                }
                loadFragment(ChannelFragment.newInstance());

            } else {

                loadFragment(IRControlFragment.newInstance());

            }
            return true;
        } else if (itemId == R.id.remote) {
            MyApplication.instance.EventRegister("nav_remote_click", bundle);
            if (StreamingManager.getInstance(this).isIRMode) {
                loadFragment(IRRemoteFragment.newInstance());

            } else if (StreamingManager.getInstance(this).isRoku()) {
                loadFragment(RokuRemoteFragment.newInstance());

            } else {
                // Reread here so that a theme picked on the theme tab applies the next time the
                // remote tab is chosen.
                theme = EPreferences.getInstance(this).getInt("theme", 1);
                if (theme == 1) {
                    tooBar.setVisibility(View.GONE);
                } else {

                    tooBar.setVisibility(View.VISIBLE);
                }
                loadFragment(RemoteFragment.newInstance());

            }
            return true;
        } else if (itemId == R.id.theme) {
            MyApplication.instance.EventRegister("nav_theme_click", bundle);

            if (MyApplication.connectedDeviceName == null || Objects.equals(MyApplication.connectedDeviceName, "")) {
                tvConnectedTvName.setText(R.string.tap_to_connect);
            } else {
                tvConnectedTvName.setText(MyApplication.connectedDeviceName);
            }
            if (StreamingManager.getInstance(HomeBottomMenuActivity.this).isDeviceConnected()) {
                ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_green));
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_connected_home));
            } else {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_connecte_home));
            }
            loadFragment(ThemeFragment.newInstance());
            return true;
        } else if (itemId == R.id.settings) {
            loadFragment(SettingsFragment.newInstance());
            return true;
        }
        // Unknown ids return false, which leaves the bottom bar's selection unchanged.
        return false;
    }

    private void loadFragment(Fragment fragment) {
        // Exceptions are swallowed, so a failing commit, such as one made after the state was
        // saved, leaves the current fragment in place without crashing.
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.host_fragment, fragment);
            transaction.commit();
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These three calls match the registrations in init, one for one.
        unregisterReceiver(androidBroadcast);
        unregisterReceiver(rokuNetworkError);
        unregisterReceiver(typingBroadcast);

    }

    BroadcastReceiver typingBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips launching the keyboard screen once this activity is finishing.
            if (!isFinishing()) {
                Intent keyboardIntent = new Intent(HomeBottomMenuActivity.this, KeyboardTypingActivity.class);
                startActivity(keyboardIntent);
            }
        }
    };

    BroadcastReceiver rokuNetworkError = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Tears down the Roku client and disconnects if still connected, then reopens search
            // so the user can reconnect.
            RokuControl.getInstance(HomeBottomMenuActivity.this).deinitRetrofit();
            if (StreamingManager.getInstance(HomeBottomMenuActivity.this).isDeviceConnected()) {
                StreamingManager.getInstance(HomeBottomMenuActivity.this).disconnect();
            }
            Intent searchIntent = new Intent(HomeBottomMenuActivity.this, SearchTVActivity.class);
            startActivity(searchIntent);
        }
    };

    BroadcastReceiver androidBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Starts the search screen from a task posted to the UI thread.
            runOnUiThread(() -> {
                Intent searchIntent = new Intent(HomeBottomMenuActivity.this, SearchTVActivity.class);
                startActivity(searchIntent);
            });
        }
    };

    private void deleteAllRotatedImages() {
        // App-specific external storage. It is null when storage is unavailable, in which case
        // nothing is deleted.
        File storageDir = getExternalFilesDir(null);
        if (storageDir != null && storageDir.isDirectory()) {
            // listFiles returns null on an I/O error, which is treated like an empty folder.
            File[] files = storageDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Only top-level names matching both ends are removed. For example,
                    // rotated_image_7.jpg is deleted, while rotated_image_7.png and photo.jpg are
                    // kept.
                    if (file.getName().startsWith("rotated_image_") && file.getName().endsWith(".jpg")) {
                        if (file.delete()) {
                            Log.d("FileDeletion", "Deleted: " + file.getAbsolutePath());
                        } else {
                            Log.d("FileDeletion", "Failed to delete: " + file.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling: the activity is not finished here, only the back
        // dialog is shown.
        BackFromPreviewDialog dialog = new BackFromPreviewDialog();
        dialog.show(getSupportFragmentManager(), "BackFromPreview");
    }


    @Override
    public void onThemeChange(int themePos) {

        // A themePos of 1 hides the header, as theme 1 does elsewhere. Selecting the remote tab
        // afterwards reloads the remote fragment through the navigation listener, which rereads
        // the theme from preferences.
        if (themePos == 1) {
            tooBar.setVisibility(View.GONE);
        } else {

            tooBar.setVisibility(View.VISIBLE);
        }
        bottomNav.setSelectedItemId(R.id.remote);
    }

    void managePreloadInter() {
        // Modes "1", "2" and "4" preload only while IS_USER is still false, that is, on the first
        // arrival at home. Mode "3" preloads on every creation, and any other value preloads
        // nothing.
        String appOpenSplash = AdSDKPref.getInstance(this).getString("app_open_splash", "1");
        if (appOpenSplash.equals("1")) {
            if (!AdSDKPref.getInstance(this).getBoolean("IS_USER", false)) {
                Log.e("INTER_PRELOAD", "Home First Time After App Open " + appOpenSplash);
                MyApplication.instance.preLoadIntersialAdHomeScreen();
            }
        } else if (appOpenSplash.equals("2")) {

            if (!AdSDKPref.getInstance(this).getBoolean("IS_USER", false)) {
                Log.e("INTER_PRELOAD", "Home First Time After Inter " + appOpenSplash);
                MyApplication.instance.preLoadIntersialAdHomeScreen();
            }

        } else if (appOpenSplash.equals("3")) {

            Log.e("INTER_PRELOAD", "Home First Time After Inter " + appOpenSplash);
            // No IS_USER check here, so this mode preloads on every creation.
            MyApplication.instance.preLoadIntersialAdHomeScreen();

        } else if (appOpenSplash.equals("4")) {

            if (!AdSDKPref.getInstance(this).getBoolean("IS_USER", false)) {
                Log.e("INTER_PRELOAD", "Home First Time After Inter " + appOpenSplash);
                MyApplication.instance.preLoadIntersialAdHomeScreen();
            }

        }

    }

    private void preLoadNativeCast() {
        // The setting "0", which is also the default, skips the request and stores null. Any other
        // value loads a small native ad.
        if (!AdSDKPref.getInstance(this).getString("native_no_device", "0").equals("0")) {
            QtonzAd.getInstance().loadNativeAdResultCallback(this, MyApplication.instance.NATIVE_CAST, R.layout.native_small, new AdCallback() {
                public void onNativeAdLoaded(ApNativeAd nativeAd) {
                    super.onNativeAdLoaded(nativeAd);
                    // Each result overwrites the holder. A failure to load or to show stores null,
                    // so a stale ad is not kept.
                    MyApplication.instance.nativeAdsCast.setValue(nativeAd);

                }

                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    MyApplication.instance.nativeAdsCast.setValue(null);


                }

                @Override
                public void onAdFailedToShow(AdError adError) {
                    super.onAdFailedToShow(adError);
                    MyApplication.instance.nativeAdsCast.setValue(null);

                }
            });
        } else MyApplication.instance.nativeAdsCast.setValue(null);

    }

    private void preLoadNativeChannel() {
        // Follows the same setting and null-on-skip-or-failure rule as the cast ad, but loads the
        // medium layout into the channel holder.
        if (!AdSDKPref.getInstance(this).getString("native_no_device", "0").equals("0")) {

            QtonzAd.getInstance().loadNativeAdResultCallback(this, MyApplication.instance.NATIVE_CHANNEL, R.layout.native_medium, new AdCallback() {

                public void onNativeAdLoaded(ApNativeAd nativeAd) {
                    super.onNativeAdLoaded(nativeAd);
                    MyApplication.instance.nativeAdsChannel.setValue(nativeAd);
                }


                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);

                    MyApplication.instance.nativeAdsChannel.setValue(null);

                }

                @Override
                public void onAdFailedToShow(AdError adError) {
                    super.onAdFailedToShow(adError);
                    MyApplication.instance.nativeAdsChannel.setValue(null);

                }
            });
        } else MyApplication.instance.nativeAdsChannel.setValue(null);
    }


}
