/*
 * Finds TVs on the current Wi-Fi network with Connect SDK's DiscoveryManager, lists them in a
 * RecyclerView and drives the connection and pairing of the one the user taps. Discovery callbacks
 * fill the shared devices list on the main thread, while checkDevices and a ten-second empty timer
 * switch the screen between the searching, found and no-device states. A tap attaches
 * deviceListener and calls connect(). onDeviceReady then stores the device in StreamingManager and
 * takes one of several paths: a UPnP rescan that waits for the same friendly name, a one-time
 * alert, a pairing handshake through AndroidTVManager or VidaaTVControl with a code dialog, or
 * marking the device connected at once. stopSearch destroys the DiscoveryManager, so every restart
 * calls DiscoveryManager.init before startSearch, and remote string flags in AdSDKPref decide
 * which ad slots are shown.
 */
package all.universal.tv.remote.control.activities;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.adapters.SearchAdapter;
import all.universal.tv.remote.control.databinding.ActivitySearchTvBinding;
import all.universal.tv.remote.control.dialog.BackFromPreviewDialog;
import all.universal.tv.remote.control.dialog.HowToConnectBottomSheet;
import all.universal.tv.remote.control.models.DeviceModel;
import all.universal.tv.remote.control.utils.AppPreferences;
import all.universal.tv.remote.control.utils.EPreferences;
import all.universal.tv.remote.control.utils.FireTVControl;
import all.universal.tv.remote.control.utils.ItemClickSupport;
import all.universal.tv.remote.control.utils.SamsungControl;
import all.universal.tv.remote.control.utils.StreamingManager;
import all.universal.tv.remote.control.utils.androidtv.AndroidTVManager;
import all.universal.tv.remote.control.utils.vidaa.VidaaTVControl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.ConsumerIrManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com._8rine.upnpdiscovery.UPnPDevice;
import com._8rine.upnpdiscovery.UPnPDiscovery;
import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;
import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.ads.qtonz.funtion.AdCallback;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Implements both discovery listeners. DiscoveryManagerListener feeds the visible device list, and
 * UPnPDiscovery.OnDiscoveryListener serves only the rescan started from onDeviceReady.
 */
public class SearchTVActivity extends AppCompatActivity implements DiscoveryManagerListener, UPnPDiscovery.OnDiscoveryListener {
    /**
     * Handed to SearchAdapter in init. Every add or remove runs on the main thread and is followed
     * by notifyDataSetChanged and checkDevices, so the adapter, the count text and the visible
     * state stay in step.
     */
    private final ArrayList<DeviceModel> devices = new ArrayList<>();
    private SearchAdapter adapter;
    private TextView app_logo, devicesText, btnConnectToDevice, btnGoToSetting, tvHowToConnect;
    private PulsatorLayout pulsator;
    private RecyclerView recyclerView;
    private LinearLayout noDeviceFound, noWifi;

    /**
     * Set by onDiscoveryFailed when the error code is 0. checkWifiConnection clears it and calls
     * restartSearch the next time it finds Wi-Fi connected.
     */
    private boolean waitingForWifi = false;
    private ImageButton btnClose, btn_refresh;
    /**
     * One-shot java.util.Timer created by each startSearch. Its task runs on a timer thread, which
     * is why it posts its UI work through runOnUiThread. It is null after cancelEmptyTimer.
     */
    private Timer emptyTimer;
    /**
     * Kept as fields so onDeviceReady can dismiss whichever pairing dialog is still open once the
     * device reports ready.
     */
    private AlertDialog pairingAlertDialog, pairingCodeDialog;
    /**
     * Holds the running UPnP scan. performCustomSearch and stopCustomSearch cancel it and kill its
     * socket before dropping the reference, so at most one scan is held here at a time.
     */
    private UPnPDiscovery customDiscovery;
    /**
     * Friendly name of a ready device matched by isFireTVDevice. OnFoundNewDevice compares each
     * UPnP result against it, and onStop treats a non-null value as a rescan still in progress.
     */
    private String fireTVDevice;
    private ProgressDialog progressDialog;
    /**
     * Created by startCustomSearch with a 5000 ms tick. Its onTick calls performCustomSearch only
     * while searchDone is true, and stopCustomSearch cancels it.
     */
    CountDownTimer searchTimer;
    private ImageView ivConnectionStatus, ivPulsator;
    ActivitySearchTvBinding binding;
    /**
     * Snapshots taken once in onCreate. The no-Wi-Fi paths write noWifiView + 1 from this
     * snapshot, so if the stored value was 3, every such write in this activity instance stores 4.
     */
    int noWifiView = 0, noDeviceView = 0;
    /**
     * Registered in init for the "CLOSE_SEARCH" action with RECEIVER_NOT_EXPORTED, so only
     * broadcasts from inside the app reach it. It is unregistered in onDestroy.
     */
    BroadcastReceiver closeBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private void loadbanner() {
        // The default is "0", so both a missing key and an explicit "0" hide the banner. Any other
        // value, compared case-insensitively, loads it.
        if (AdSDKPref.getInstance(this).getString("banner_all_screen", "0").equalsIgnoreCase("0")) {
            binding.banerView.setVisibility(View.GONE);
        } else {
        QtonzAd.getInstance().loadBanner(this, MyApplication.instance.BANNER_ALL_SCREEN);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before setContentView(binding.getRoot()), so the binding fields
        // and the findViewById lookups in bindViews refer to the same views.
        super.onCreate(savedInstanceState);
        binding = ActivitySearchTvBinding.inflate(getLayoutInflater());

        keepScreenOn();

        setContentView(binding.getRoot());
        // Read, increment, then read back. If the stored count was 4, the value 5 is written and
        // the event carries "5" as count_show.
        int connection_view = EPreferences.getInstance(this).getInt("connection_view", 0);
        EPreferences.getInstance(SearchTVActivity.this).setInt("connection_view", connection_view + 1);
        String valueInString = String.valueOf(EPreferences.getInstance(this).getInt("connection_view", 0));
        MyApplication.instance.EventRegister("connection_view", MyApplication.instance.createBundle("count_show", valueInString));
        noWifiView = EPreferences.getInstance(this).getInt("no_internet_screen_view", 0);
        noDeviceView = EPreferences.getInstance(this).getInt("no_device_screen_view", 0);
        hideNavigationBar(this);

        // Defaults to "1", so a missing flag shows the medium native ad while the search runs.
        if (AdSDKPref.getInstance(SearchTVActivity.this).getString("native_search_device", "1").equals("1")) {
            loadAndShowSearchDeviceAd();
        } else {
            binding.layoutAdNativeMedium.setVisibility(View.GONE);
        }



        // Order matters here. bindViews fills the view fields that init and addListner both
        // dereference, and init creates the adapter that the click handler and the discovery
        // callbacks use.
        bindViews();
        init();
        addListner();
    }

    private void startPulse() {
        // runnable reposts itself, so a single call here keeps the pulse going until stopPulse
        // removes the pending post from handlerAnimation.
        runnable.run();
    }

    private void stopPulse() {
        handlerAnimation.removeCallbacks(runnable);
    }

    public void hideNavigationBar(Activity act) {
        // Immersive sticky mode hides the navigation bar. A swipe reveals it only for a moment,
        // and no system UI visibility callback is needed to hide it again.
        act.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void init() {
        // A "tag" extra marks an explicit visit. Without it, an existing connection finishes the
        // screen. finish() does not return from init, so the setup below still runs on this
        // instance before it is torn down.
        String tag = getIntent().getStringExtra("tag");
        app_logo.setSelected(true);
        // Runs before the adapter exists, so only the Wi-Fi check and the UI state happen here.
        // The searching state and the no-Wi-Fi state are both fully set by this call.
        checkWifiConnection();
        if (tag == null) {
            if (StreamingManager.getInstance(this).isDeviceConnected()) {
                finish();
            } else {
                Log.e("connect_device", "not_connected");
            }
        } else {
            Log.e("connect_device", "tag null");
        }
        pulsator.start();

        adapter = new SearchAdapter(SearchTVActivity.this, devices);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchTVActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Each tap first bumps the connection_click_device counter in the same read, write and
        // read-back way as onCreate.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener((recyclerView1, position, v) -> {

            int clickCount = EPreferences.getInstance(this).getInt("connection_click_device", 0);
            EPreferences.getInstance(SearchTVActivity.this).setInt("connection_click_device", clickCount + 1);
            String valueInString = String.valueOf(EPreferences.getInstance(this).getInt("connection_click_device", 0));
            MyApplication.instance.EventRegister("connection_click_device", MyApplication.instance.createBundle("count_show", valueInString));

            // Switching away from a connected row goes through the confirm dialog. Tapping the
            // already-connected row, or any row when nothing is connected, connects directly.
            if (adapter.isConnected && adapter.currentSelectedPosition != position) {

                showChnageConnectedTvDialog(SearchTVActivity.this, position);

            } else {
                Log.e("device_onItemClicked1>", "onItemClicked-" + position);
                if (position != RecyclerView.NO_POSITION) {
                    // The position is checked against devices because removals are posted to the
                    // UI thread and can shrink the list between the layout pass and the tap.
                    if (position >= 0 && position < devices.size()) {
                        Log.e("device_onItemClicked2>", "onItemClicked-" + position);
                        ConnectableDevice selectedDevice = devices.get(position).connectableDevice;
                        if (selectedDevice != null) {
                            Log.e("deviceName---->", selectedDevice.getFriendlyName());
                            MyApplication.connectedDeviceName = selectedDevice.getFriendlyName() + " Connected";
                            // For devices whose service names contain "webos", the list is
                            // reordered and the header shows the friendly name plus " Connected"
                            // right away, before onDeviceReady. Other devices get this only when
                            // their connection completes.
                            if (isLG(selectedDevice) == true) {
                                adapter.moveConnectedDeviceToFirst();
                                adapter.notifyDataSetChanged();
                                app_logo.setText(selectedDevice.getFriendlyName() + " Connected");
                                Log.e("SearchTVActivity----connectedTvName---->>", devices.get(0).name);
                                MyApplication.connectedDeviceUniqName = selectedDevice.getFriendlyName();
                                MyApplication.connectedDeviceName = selectedDevice.getFriendlyName() + " Connected";
                                Log.e("SearchTVActivity----connectedTvName---->", MyApplication.connectedDeviceName);
                            }
                        }

                        // isFireTVDevice already returns false for a null device. The try only
                        // keeps an exception from its string checks out of the click handler.
                        boolean isFireTV = false;
                        try {
                            isFireTV = isFireTVDevice(selectedDevice);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Log.e("device_onItemClicked3>", "onItemClicked-" + ex.getMessage());
                        }
                        // The first tap on a device matched by isFireTVDevice, while the flag is
                        // unset, saves the flag and opens the tutorial without connecting. The
                        // user has to tap the row again to connect.
                        if (isFireTV && !AppPreferences.getInstance(this).getBoolean("fireTVTutorial", false)) {
                            Log.e("device_onItemClicked5>", "onItemClicked-else");
                            AppPreferences.getInstance(this).saveData("fireTVTutorial", true);
                            startActivity(new Intent(this, FireTVTutorialActivity.class));
                        } else {
                            // The listener must be attached before connect() so that
                            // onPairingRequired and onDeviceReady reach deviceListener.
                            selectedDevice.addListener(deviceListener);
                            selectedDevice.setPairingType(null);
                            selectedDevice.connect();
                            Log.e("device_onItemClicked4>", "onItemClicked-connected");
                        }
                    }
                }
            }
        });

        // Must precede startSearch, whose DiscoveryManager.getInstance calls depend on init.
        // Without Wi-Fi the search waits for the refresh button.
        DiscoveryManager.init(getApplicationContext());
        if (checkWifiOnAndConnected() == true) {
            startSearch();
        }
        // Queries the IR emitter off the main thread. The result ends in an empty onPostExecute.
        new checkIRAsync().execute();
        registerReceiver(closeBroadcast, new IntentFilter("CLOSE_SEARCH"), Context.RECEIVER_NOT_EXPORTED);

    }

    /**
     * Asks before switching to another TV while one is connected. Confirm disconnects the current
     * TV, then runs the same connection steps as a direct click. Cancel, or tapping outside
     * (cancelable is reset to true), leaves the current connection alone.
     */
    public void showChnageConnectedTvDialog(Activity activity, int position) {

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_change_connected_tv);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable again after being set false, so a tap outside the dialog closes it without
        // touching the current connection.
        dialog.setCancelable(true);

        Button btnCancle = dialog.findViewById(R.id.btnCancle);
        Button btnConfirm = dialog.findViewById(R.id.btnConfirm);

        btnCancle.setOnClickListener(view -> dialog.dismiss());

        btnConfirm.setOnClickListener(v1 -> {
            Log.e("device_onItemClicked1>", "onItemClicked-" + position);
            if (position != RecyclerView.NO_POSITION) {
                if (position >= 0 && position < devices.size()) {
                    Log.e("device_onItemClicked2>", "onItemClicked-" + position);
                    ConnectableDevice selectedDevice = devices.get(position).connectableDevice;
                    if (selectedDevice != null) {
                        Log.e("deviceName---->", selectedDevice.getFriendlyName());
                        MyApplication.connectedDeviceName = selectedDevice.getFriendlyName() + " Connected";
                        if (isLG(selectedDevice) == true) {
                            adapter.moveConnectedDeviceToFirst();
                            adapter.notifyDataSetChanged();
                            app_logo.setText(selectedDevice.getFriendlyName() + " Connected");

                            Log.e("SearchTVActivity----connectedTvName---->>", devices.get(0).name);
                            MyApplication.connectedDeviceUniqName = selectedDevice.getFriendlyName();
                            MyApplication.connectedDeviceName = selectedDevice.getFriendlyName() + " Connected";
                            Log.e("SearchTVActivity----connectedTvName---->", MyApplication.connectedDeviceName);

                        }
                    }

                    boolean isFireTV = false;
                    try {
                        isFireTV = isFireTVDevice(selectedDevice);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.e("device_onItemClicked3>", "onItemClicked-" + ex.getMessage());
                    }
                    // In the tutorial branch the old device stays connected, and the dialog is
                    // closed by the dismiss after the if.
                    if (isFireTV && !AppPreferences.getInstance(this).getBoolean("fireTVTutorial", false)) {
                        Log.e("device_onItemClicked5>", "onItemClicked-else");
                        AppPreferences.getInstance(this).saveData("fireTVTutorial", true);
                        startActivity(new Intent(this, FireTVTutorialActivity.class));
                    } else {
                        // Disconnects whatever StreamingManager holds and detaches deviceListener
                        // from it before the new device connects, so a late callback from the old
                        // device cannot run onDeviceReady again.
                        disconnectDevice(StreamingManager.getInstance(this).getDevice());
                        selectedDevice.addListener(deviceListener);
                        selectedDevice.setPairingType(null);
                        selectedDevice.connect();
                        Log.e("device_onItemClicked4>", "onItemClicked-connected");
                        dialog.dismiss();
                    }
                }
            }
            // Runs on every path, including an out-of-range position, so the dialog always closes.
            // The earlier dismiss in the connect branch is only repeated here.
            dialog.dismiss();
        });

        dialog.show();
    }

    private void disconnectDevice(ConnectableDevice device) {
        // Does nothing for a null device or one that is not connected. Removing deviceListener
        // keeps its later pairing and ready events from reaching this screen.
        if (device != null && device.isConnected()) {
            device.disconnect();
            device.removeListener(deviceListener);
            Log.e("device_disconnected", "Device disconnected: " + device.getFriendlyName());
        }
    }

    private void addListner() {
        btn_refresh.setOnClickListener(view -> refreshSearch());

        btnGoToSetting.setOnClickListener(view -> {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        });

        // Closes the screen without connecting anything. The count text and this button appear
        // only once at least one device is listed.
        btnConnectToDevice.setOnClickListener(view -> {
            MyApplication.instance.EventRegister("button_connect_click", new Bundle());
            finish();
        });

        // IR remotes are found on a separate screen, and this activity stays underneath it.
        binding.btnIr.setOnClickListener(view -> startActivity(new Intent(this, IRSearchActivity.class)));

        btnClose.setOnClickListener(view -> {
            MyApplication.instance.EventRegister("button_close_click", new Bundle());
            finish();
        });

        tvHowToConnect.setOnClickListener(view -> {
            MyApplication.instance.EventRegister("how_to_connect_click", new Bundle());
            HowToConnectBottomSheet bottomSheetDialogFragment = new HowToConnectBottomSheet();
            bottomSheetDialogFragment.show(getSupportFragmentManager(), "bottom_sheet_tag");
        });
    }

    private void openHowToUseAct() {
        Intent intent = new Intent(SearchTVActivity.this, HowToUseActivity.class);
        startActivity(intent);
    }

    private void bindViews() {
        // These lookups run after setContentView, so they resolve inside the binding's view tree.
        ivConnectionStatus = findViewById(R.id.ivConnectionStatus);
        app_logo = findViewById(R.id.app_logo);
        devicesText = findViewById(R.id.tv_title);
        ivPulsator = findViewById(R.id.ivPulsator);
        btnConnectToDevice = findViewById(R.id.btnConnectToDevice);
        btnGoToSetting = findViewById(R.id.btnGoToSetting);
        tvHowToConnect = findViewById(R.id.tvHowToConnect);
        pulsator = findViewById(R.id.pulsator);
        recyclerView = findViewById(R.id.recycler_devices);
        btnClose = findViewById(R.id.btnClose);
        noDeviceFound = findViewById(R.id.no_device_found);
        noWifi = findViewById(R.id.no_wifi_view);
        btn_refresh = findViewById(R.id.btnRefresh);
    }

    private void keepScreenOn() {
        // The flag is best effort. A failure is swallowed and the screen simply may dim.
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }
    }

    /**
     * The no-argument Handler binds to the thread that constructs the activity, the main thread,
     * so runnable touches ivPulsator on the UI thread.
     */
    private Handler handlerAnimation = new Handler();
    private boolean statusAnimation = false;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run grows the image to 4x while fading it out over 1000 ms, and the end action
            // snaps it back. With the 1500 ms repost this gives one pulse every 1.5 s with 500 ms
            // at rest.
            ivPulsator.animate()
                    .scaleX(4f)
                    .scaleY(4f)
                    .alpha(0f)
                    .setDuration(1000)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            ivPulsator.setScaleX(1f);
                            ivPulsator.setScaleY(1f);
                            ivPulsator.setAlpha(1f);

                        }
                    });
            handlerAnimation.postDelayed(this, 1500);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    private void checkWifiConnection() {
        try {
            // With Wi-Fi connected, the screen shows the searching state with the yellow icon.
            // Without it, the screen counts a no-internet view and offers the Wi-Fi settings
            // button with the red icon.
            if (checkWifiOnAndConnected()) {
                noWifi.setVisibility(View.GONE);
                noDeviceFound.setVisibility(View.GONE);
                btnGoToSetting.setVisibility(View.GONE);
                btnConnectToDevice.setVisibility(View.GONE);
                devicesText.setText(getString(R.string.searching));
                pulsator.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                devicesText.setVisibility(View.VISIBLE);
                ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_yellow, getTheme()));
                app_logo.setText(getResources().getString(R.string.searching_nearby_device));
                // Resumes a search that onDiscoveryFailed marked as waiting for Wi-Fi.
                if (waitingForWifi) {
                    waitingForWifi = false;
                    restartSearch();
                }
            } else {
                // Stores noWifiView + 1 from the onCreate snapshot and sends the value read back
                // as count_show.
                EPreferences.getInstance(this).setInt("no_internet_screen_view", noWifiView + 1);
                String valueInString = String.valueOf(EPreferences.getInstance(this).getInt("no_internet_screen_view", 0));
                MyApplication.instance.EventRegister("no_internet_screen_view", MyApplication.instance.createBundle("count_show", valueInString));
                noWifi.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                btnGoToSetting.setVisibility(View.VISIBLE);
                btnConnectToDevice.setVisibility(View.GONE);
                btn_refresh.setEnabled(true);
                pulsator.setVisibility(View.INVISIBLE);
                devicesText.setVisibility(View.INVISIBLE);
                noDeviceFound.setVisibility(View.INVISIBLE);
                ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_red, getTheme()));
                app_logo.setText(getResources().getString(R.string.disconnected));
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("checkWifiConnection>", "checkWifiConnection-" + e.getMessage());
        }

    }

    private void restartSearch() {
        try {
            // stopSearch destroys the DiscoveryManager, so init has to run again before
            // startSearch can call getInstance.
            stopSearch();
            DiscoveryManager.init(getApplicationContext());
            if (checkWifiOnAndConnected()) {
                startSearch();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("restartSearch--", e.getMessage());
        }
    }

    private boolean checkWifiOnAndConnected() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = connManager.getActiveNetworkInfo();
        // True only when the active network is Wi-Fi. With only mobile data, or no network at all,
        // it returns false and search is not started.
        return mNetworkInfo != null && mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init.
        unregisterReceiver(closeBroadcast);
        try {
            // The listener is removed so discovery events stop reaching this destroyed activity.
            // Discovery itself keeps running while StreamingManager reports a connected device,
            // because stopSearch would destroy the shared manager.
            DiscoveryManager.getInstance().removeListener(this);
            if (!StreamingManager.getInstance(this).isDeviceConnected()) {
                stopSearch();
            }
        } catch (Exception e) {
            Log.e("onDestroy>", "discovery not initialised");
        }
    }

    public void checkDevices() {
        // An empty list shows the searching state with refresh disabled. A non-empty list shows
        // the count and the connect button and re-enables refresh.
        if (devices.size() == 0) {
            devicesText.setText(getString(R.string.searching));
            pulsator.setVisibility(View.VISIBLE);
            btn_refresh.setEnabled(false);
            btnConnectToDevice.setVisibility(View.GONE);
            noWifi.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noDeviceFound.setVisibility(View.GONE);
        } else {
            // Fills the "(devices)" placeholder in the string resource. With 3 devices, the text
            // gets "3" in its place.
            devicesText.setText(getString(R.string.founddevices).replace("(devices)", "" + devices.size()));
            btnConnectToDevice.setVisibility(View.VISIBLE);
            pulsator.setVisibility(View.GONE);
            btn_refresh.setEnabled(true);
            noWifi.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Reached on every add or remove that leaves the list non-empty, so each such change
            // asks for a new small native ad.
            if (AdSDKPref.getInstance(SearchTVActivity.this).getString("native_list_device", "1").equals("1")) {
                if (devices.size() != 0) {
                    loadAndShowListDeviceTVAd();
                }
            } else {
                binding.layoutAdNative.setVisibility(View.GONE);

            }

        }
    }

    public void startSearch() {
        Log.e("startSearch>", "startSearch");
        // Requires a prior DiscoveryManager.init. Pairing level ON lets a later connect() raise
        // onPairingRequired on deviceListener.
        DiscoveryManager.getInstance().registerDefaultDeviceTypes();
        DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON);
        DiscoveryManager.getInstance().addListener(this);
        DiscoveryManager.getInstance().start();
        // A new empty timer is started with every search. refreshSearch cancels the old one first.
        startEmptyTimer();
    }

    private void startEmptyTimer() {
        emptyTimer = new Timer();
        // Fires once, 10000 ms after startSearch, unless cancelEmptyTimer ran first, which happens
        // when the first new device arrives. It then shows the no-device state with the red icon.
        emptyTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    pulsator.setVisibility(View.GONE);
                    btn_refresh.setEnabled(true);
                    devicesText.setVisibility(View.GONE);
                    btnConnectToDevice.setVisibility(View.GONE);
                    noDeviceFound.setVisibility(View.VISIBLE);

                    // Defaults to "1", so the medium native ad is shown on the no-device screen
                    // unless the flag says otherwise.
                    if (AdSDKPref.getInstance(SearchTVActivity.this).getString("native_no_device", "1").equals("1")) {
                        loadAndShowNoDeviceFoundAd();
                    } else {
                        binding.layoutAdNative.setVisibility(View.GONE);
                    }
                    MyApplication.instance.EventRegister("no_device_screen_view", new Bundle());
                    ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_red, getTheme()));
                    app_logo.setText(getResources().getString(R.string.disconnected));
                });
            }
        }, 10000);
    }

    public void cancelEmptyTimer() {
        // Also hides the no-device view, so a device that arrives after the timer fired still
        // clears that screen.
        noDeviceFound.setVisibility(View.GONE);
        if (emptyTimer != null) {
            emptyTimer.cancel();
            emptyTimer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Leaving the screen during a rescan abandons it. The rescan is stopped, the progress
        // dialog is closed, and the cleared name keeps OnFoundNewDevice from matching.
        if (fireTVDevice != null) {
            fireTVDevice = null;
            stopCustomSearch();
            hideProgress();
        }
    }


    @Override
    public void onDeviceAdded(DiscoveryManager manager, final ConnectableDevice connectableDevice) {

        // Copies the display fields at report time. The stored ConnectableDevice is what a tap
        // later connects.
        final DeviceModel deviceModel = new DeviceModel();
        deviceModel.name = connectableDevice.getFriendlyName();
        deviceModel.series = connectableDevice.getModelName();
        deviceModel.deviceIp = connectableDevice.getIpAddress();
        deviceModel.connectableDevice = connectableDevice;

        // The first check runs 2000 ms after the report. Whether a repeat report is caught depends
        // on DeviceModel.equals.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!devices.contains(deviceModel)) {
                    // Runs before the type split, so a pending no-device screen is stopped even
                    // for devices that are added 6 seconds later.
                    cancelEmptyTimer();
                    // Devices whose service names are anything other than a bare "dlna", or whose
                    // manufacturer passes isDeviceSamsung, appear after 2 s. A DLNA-only device
                    // appears after 8 s, and it is checked again for duplicates at that point.
                    if (isDLNA(connectableDevice) || isDeviceSamsung(connectableDevice)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                devices.add(deviceModel);
                                adapter.notifyDataSetChanged();
                                checkDevices();
                            }
                        });
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!devices.contains(deviceModel)) {
                                            devices.add(deviceModel);
                                            adapter.notifyDataSetChanged();
                                            checkDevices();
                                        }
                                    }
                                });
                            }
                        }, 6000);
                    }
                }
            }
        }, 2000);
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {

    }

    @Override
    public void onDeviceRemoved(DiscoveryManager manager, final ConnectableDevice device) {

        // Matches by friendly name, so only the first entry with that name is removed. Reports
        // with a null device or a null name are ignored.
        if (device != null && device.getFriendlyName() != null) {
            for (final DeviceModel next : devices) {
                if (next.name.equals(device.getFriendlyName())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            devices.remove(next);
                            adapter.notifyDataSetChanged();
                            checkDevices();
                        }
                    });
                    // Returns right after posting. The removal happens later on the UI thread,
                    // outside this for-each loop, so the loop never sees the list change.
                    return;
                }
            }
        } else {
            return;
        }
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {


        // Only error code 0 is acted on, and only by setting the flag. Other failures leave the
        // screen as it is.
        if (error.getCode() == 0) {
            waitingForWifi = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Until some connection has been saved as connectedToDevice, back opens
        // BackFromPreviewDialog instead of leaving. Nothing in this class sets the flag back to
        // false.
        if (!AppPreferences.getInstance(this).getBoolean("connectedToDevice", false)) {
            BackFromPreviewDialog backFromPreviewDialog = new BackFromPreviewDialog();
            backFromPreviewDialog.show(getSupportFragmentManager(), "BackFromPreview");
        } else {
            super.onBackPressed();
            boolean isFireTV = false;
            try {
                if (StreamingManager.getInstance(this).getDevice() != null) {
                    isFireTV = isFireTVDevice(StreamingManager.getInstance(this).getDevice());
                }
            } catch (Exception ex) {

            }
            // Discovery is left running when the stored device matches isFireTVDevice. Otherwise
            // leaving the screen stops and destroys it.
            if (!isFireTV) {
                stopSearch();
            }
        }

    }

    /**
     * Asks ConsumerIrManager for an IR emitter on a background thread. getSystemService can return
     * null when the feature is absent, which counts as no IR.
     */
    private class checkIRAsync extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Boolean doInBackground(Void... params) {
            boolean hasIR = false;

            Log.e("doInBackground>", "doInBackground1");
            Log.e("doInBackground>", "doInBackground2");
            ConsumerIrManager mIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
            if (mIrManager != null) {
                try {
                    Log.e("doInBackground>", "doInBackground3");
                    hasIR = mIrManager.hasIrEmitter();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("doInBackground>", "doInBackground-catch4-" + ex.getMessage());
                }
            }
            return hasIR;
        }

        @Override
        public void onPostExecute(Boolean hasIr) {
        }
    }

    public boolean isFireTVDevice(ConnectableDevice device) {
        if (device == null) {
            return false;
        } else if (device.getConnectedServiceNames() == null) {
            return false;
        }
        // Shared pattern for the is* checks below: a null device or a null service-name string
        // gives false, otherwise the lowercased names are searched for a substring.
        return device.getConnectedServiceNames().toLowerCase().contains("firetv");
    }

    public boolean isAndroidTV(ConnectableDevice device) {
        if (device == null) {
            return false;
        } else if (device.getConnectedServiceNames() == null) {
            return false;
        }
        // Example: the names "DLNA, AndroidTV2" become "dlna, androidtv2", which contains
        // "androidtv", so the result is true.
        return device.getConnectedServiceNames().toLowerCase().contains("androidtv");
    }

    public boolean isNewAndroidTV(ConnectableDevice device) {
        if (device == null) {
            return false;
        } else if (device.getConnectedServiceNames() == null) {
            return false;
        }
        // "androidtv2" contains "androidtv", so every device passing this check also passes
        // isAndroidTV. onDeviceReady uses this method to choose which of the two services to read
        // the port from.
        return device.getConnectedServiceNames().toLowerCase().contains("androidtv2");
    }

    public boolean isVizio(ConnectableDevice device) {
        if (device == null) {
            return false;
        } else if (device.getConnectedServiceNames() == null) {
            return false;
        }
        return device.getConnectedServiceNames().toLowerCase().contains("vizio");
    }

    public boolean isLG(ConnectableDevice device) {
        if (device == null) {
            return false;
        } else if (device.getConnectedServiceNames() == null) {
            return false;
        }
        return device.getConnectedServiceNames().toLowerCase().contains("webos");
    }

    public boolean isRoku(ConnectableDevice device) {
        if (device == null) {
            return false;
        } else if (device.getConnectedServiceNames() == null) {
            return false;
        }
        return device.getConnectedServiceNames().toLowerCase().contains("roku");
    }

    private boolean isPhilips(ConnectableDevice device) {
        if (device == null) {
            return false;
        } else if (device.getConnectedServiceNames() == null) {
            return false;
        }
        return device.getConnectedServiceNames().toLowerCase().contains("philips");

    }

    private boolean isPanasonic(ConnectableDevice device) {
        if (device == null) {
            return false;
        } else if (device.getConnectedServiceNames() == null) {
            return false;
        }
        return device.getConnectedServiceNames().toLowerCase().contains("panasonic");
    }

    private boolean isSony(ConnectableDevice device) {
        if (device == null) {
            return false;
        } else if (device.getConnectedServiceNames() == null) {
            return false;
        }
        return device.getConnectedServiceNames().toLowerCase().contains("sony");
    }

    public boolean isDeviceSamsung(ConnectableDevice device) {
        if (device != null && device.getManufacturer() != null) {
            // Checks the manufacturer instead of the service names, so it does not depend on which
            // services have connected.
            return device.getManufacturer().toLowerCase().contains("samsung");
        } else {
            return false;
        }
    }

    // True unless the device's only connected service is plain DLNA
    public boolean isDLNA(ConnectableDevice device) {
        if (device == null) {
            return true;
        } else if (device.getConnectedServiceNames() == null) {
            return true;
        }
        // Example: "DLNA" or "dlna" alone gives false, while "DLNA, DIAL" gives true.
        return !device.getConnectedServiceNames().equalsIgnoreCase("dlna");
    }

    public boolean isVidaa(ConnectableDevice device) {
        if (device == null) {
            return false;
        } else if (isDLNA(device) == true) {
            return false;
        } else if (device.getServiceByName("DLNA").getServiceDescription() == null) {
            return false;
        } else if (device.getServiceByName("DLNA").getServiceDescription().getModelDescription() == null) {
            return false;
        }
        return device.getServiceByName("DLNA").getServiceDescription().getModelDescription().contains("vidaa_support=1");
    }

    public void logDevice(ConnectableDevice device) {
        try {
            // Placeholders stand in for any null field, so the Bundle always gets four strings
            // plus the fixed mode "wifi".
            String deviceManufacturer = "no manufacturer";
            String deviceModel = "no model";
            String deviceFriendlyName = "no name";
            String deviceServices = "no services";
            if (device.getManufacturer() != null) {
                deviceManufacturer = device.getManufacturer();
            }
            if (device.getModelName() != null) {
                deviceModel = device.getModelName();
            }
            if (device.getFriendlyName() != null) {
                deviceFriendlyName = device.getFriendlyName();
            }
            if (device.getConnectedServiceNames() != null) {
                deviceServices = device.getConnectedServiceNames();
            }
            Bundle bundle = new Bundle();
            bundle.putString("manufacturer", "" + deviceManufacturer);
            bundle.putString("model", "" + deviceModel);
            bundle.putString("friendlyName", "" + deviceFriendlyName);
            bundle.putString("services", "" + deviceServices);

            bundle.putString("mode", "wifi");


            // Any exception from the lookups above is caught and logged, so a device with odd data
            // does not stop the rest of onDeviceReady.
            logDeviceQualified(device);
        } catch (Exception e) {
            Log.e("logDevice>", e.getMessage());
        }
    }

    private void logDeviceQualified(ConnectableDevice device) {
        try {
            // The checks short-circuit, so isVidaa, which reads the DLNA service description, runs
            // only when every check before it is false.
            if (isDeviceSamsung(device) ||
                    isAndroidTV(device) ||
                    isNewAndroidTV(device) ||
                    isLG(device) ||
                    isRoku(device) ||
                    isFireTVDevice(device) ||
                    isVizio(device) ||
                    isPhilips(device) ||
                    isPanasonic(device) ||
                    isSony(device) ||
                    isVidaa(device)) {
                String deviceServices = "no services";
                if (device.getConnectedServiceNames() != null) {
                    deviceServices = device.getConnectedServiceNames();
                }
                // A device matched by isDeviceSamsung gets a fixed label instead of its service
                // names. A device that passes isVidaa gets ", Vidaa" added to the label.
                if (isDeviceSamsung(device)) {
                    deviceServices = "Samsung";
                }
                Bundle bundle = new Bundle();
                if (isVidaa(device)) {
                    bundle.putString("services", "" + deviceServices + ", Vidaa");
                } else {
                    bundle.putString("services", "" + deviceServices);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("logDeviceQualified>", e.getMessage());
        }
    }

    public void stopSearch() {
        Log.e("stopSearch>", "stopSearch1");
        try {
            // stop() comes before destroy(). After this, DiscoveryManager.init must run again
            // before the next getInstance, which restartSearch and refreshSearch both do.
            DiscoveryManager.getInstance().stop();
            DiscoveryManager.destroy();
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("stopSearch>", ex.getMessage());
        }

    }

    /**
     * One listener is shared by every device connected from this screen. The click handlers attach
     * it and disconnectDevice detaches it.
     */
    private final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
            switch (pairingType) {
                // Confirmation happens on the TV itself. OK has no action and only closes the
                // dialog while onDeviceReady is awaited, and Cancel disconnects the device.
                case FIRST_SCREEN:
                    pairingAlertDialog = new AlertDialog.Builder(SearchTVActivity.this)
                            .setTitle(getString(R.string.pairingwithtv))
                            .setMessage(getString(R.string.confirmconnection))
                            .setPositiveButton(getString(R.string.ok), null)
                            .setCancelable(false)
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        if (device != null)
                                            device.disconnect();
                                    } catch (Exception ex) {

                                    }

                                }
                            })
                            .create();
                    // Showing a dialog from a finishing activity would fail to add its window, so
                    // the dialog is only built and then dropped.
                    if (!isFinishing()) {
                        pairingAlertDialog.show();
                    }
                    break;

                case PIN_CODE:
                case MIXED:
                    final EditText input = new EditText(SearchTVActivity.this);
                    input.setInputType(InputType.TYPE_CLASS_TEXT);
                    input.requestFocus();
                    try {
                        // Devices matched by isVizio get a numeric keyboard. Every other device
                        // keeps plain text input.
                        if (isVizio(device)) {
                            input.setInputType(InputType.TYPE_CLASS_NUMBER);
                            input.requestFocus();
                        }
                    } catch (Exception ex) {

                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    pairingCodeDialog = new AlertDialog.Builder(SearchTVActivity.this)
                            .setTitle(getString(R.string.enterpairingcode))
                            .setView(input)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                if (device != null) {
                                    // The code is trimmed before sending, so " 1234 " goes out as
                                    // "1234". An empty field sends an empty key.
                                    device.sendPairingKey(input.getText().toString().trim());
                                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                                if (device != null) {
                                    try {
                                        device.disconnect();
                                    } catch (Exception ex) {

                                    }
                                }
                            })
                            .create();
                    if (!isFinishing()) {
                        pairingCodeDialog.setCancelable(false);
                        pairingCodeDialog.show();

                        // The keyboard is forced open 200 ms after show(), once the dialog window
                        // exists, because the field's requestFocus ran before the dialog was
                        // shown.
                        new Handler().postDelayed(() -> {
                            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        }, 200);
                    }


                    break;

                default:
                    break;
            }
        }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            // Only records the event. The list, the header and any open dialog are left as they
            // are.
            MyApplication.instance.EventRegister("connect_fail", new Bundle());
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
        }

        @Override
        public void onDeviceReady(ConnectableDevice connectableDevice) {
            Log.e("onDeviceReady>", "onDeviceReady1");
            try {
                // Pairing has succeeded by now, so any code or confirmation dialog that is still
                // open is closed.
                if (pairingAlertDialog != null && pairingAlertDialog.isShowing()) {
                    pairingAlertDialog.dismiss();
                }
                if (pairingCodeDialog != null && pairingCodeDialog.isShowing()) {
                    pairingCodeDialog.dismiss();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("onDeviceReady>", "onDeviceReady2-catch-" + ex.getMessage());
            }


            logDevice(connectableDevice);
            // Every ready device becomes the current StreamingManager device and leaves IR mode,
            // and the non-IR choice is persisted as lastModeIR before the branch below.
            StreamingManager.getInstance(SearchTVActivity.this).setDevice(connectableDevice);
            StreamingManager.getInstance(SearchTVActivity.this).needReloadRemote = true;
            StreamingManager.getInstance(SearchTVActivity.this).isIRMode = false;
            AppPreferences.getInstance(SearchTVActivity.this).saveData("lastModeIR", false);
            Log.e("onDeviceReady>", "onDeviceReady2");
            boolean isFireTV = false;
            try {
                isFireTV = isFireTVDevice(connectableDevice);
            } catch (Exception ex) {
            }

            // For devices matched by isFireTVDevice, ADB control is prepared and the friendly name
            // is remembered. A UPnP rescan then looks for that name under a non-cancelable
            // progress dialog. searchDone is set before the first scan so the timer's ticks can
            // repeat it.
            if (isFireTV) {
                Log.e("onDeviceReady>", "onDeviceReady-else--------2");
                FireTVControl.getInstance(SearchTVActivity.this).initADB();
                fireTVDevice = connectableDevice.getFriendlyName();
                progressDialog = new ProgressDialog(SearchTVActivity.this);
                progressDialog.setMessage(getString(R.string.firetvconnecting));
                progressDialog.setCancelable(false);
                progressDialog.show();
                searchDone = true;
                startCustomSearch();
            } else {
                Log.e("onDeviceReady>", "onDeviceReady3");
                // The one-time alert is keyed per device id. On the first ready event for an id,
                // the alert is shown and the method returns before stopSearch, and its OK button
                // stops the search and closes the screen. Later ready events for the same id fall
                // through.
                if (StreamingManager.getInstance(SearchTVActivity.this).isDeviceSamsung()) {
                    SamsungControl.getInstance(SearchTVActivity.this).connectTo(connectableDevice.getIpAddress(), connectableDevice.getId(), connectableDevice.getModelName());
                    boolean alertShown = AppPreferences.getInstance(SearchTVActivity.this).getBoolean("samsung_" + connectableDevice.getId() + "_alertShown", false);
                    if (alertShown == false) {
                        AppPreferences.getInstance(SearchTVActivity.this).saveData("samsung_" + connectableDevice.getId() + "_alertShown", true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(SearchTVActivity.this, R.style.AlertDialogTheme))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        stopSearch();
                                        finish();
                                    }
                                })
                                .setCancelable(false);
                        builder.setMessage(Html.fromHtml(getString(R.string.samsungauth)));
                        builder.create();
                        builder.show();
                        return;
                    }
                }
                // Discovery stops for every remaining branch, so the list no longer changes after
                // a device is ready.
                stopSearch();
                // Needs both StreamingManager's check and a service named AndroidTV or AndroidTV2.
                // The port comes from that service's description. For example, when isNewAndroidTV
                // is true, the AndroidTV2 port is used and the true flag is passed to connect.
                if (StreamingManager.getInstance(SearchTVActivity.this).isAndroidTV() &&
                        (connectableDevice.getServiceByName("AndroidTV") != null || connectableDevice.getServiceByName("AndroidTV2") != null)) {
                    boolean isAndroidTV2 = isNewAndroidTV(connectableDevice);
                    int i = -1;
                    if (isAndroidTV2 == false) {
                        i = connectableDevice.getServiceByName("AndroidTV").getServiceDescription().getPort();
                    } else {
                        i = connectableDevice.getServiceByName("AndroidTV2").getServiceDescription().getPort();
                    }
                    Log.e("onDeviceReady>", "onDeviceReady4-" + isAndroidTV2 + ",i-" + i);
                    AndroidTVManager.getInstance(SearchTVActivity.this).connect(connectableDevice.getIpAddress(), i, isAndroidTV2);
                    // onConnected and onConnectionFailed wrap their UI work in runOnUiThread.
                    // onPinRequested reaches the UI through showAndroidPairingCode, which does the
                    // same.
                    AndroidTVManager.getInstance(SearchTVActivity.this).setListener(new AndroidTVManager.ConnectionListener() {
                        @Override
                        public void onPinRequested() {
                            Log.e("onDeviceReady>", "onDeviceReady-pinreq");
                            showAndroidPairingCode(connectableDevice);
                        }

                        @Override
                        public void onConnected() {

                            // Saves connectedToDevice, turns the icon green and, after
                            // moveConnectedDeviceToFirst, takes the name from index 0. The
                            // device-name field gets " Connected" appended here, unlike in the
                            // other two branches.
                            runOnUiThread(() -> {
                                MyApplication.instance.EventRegister("connect_success", new Bundle());
                                Log.e("onDeviceReady>", "onDeviceReady-connected");
                                AppPreferences.getInstance(SearchTVActivity.this).saveData("connectedToDevice", true);
                                ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_green, getTheme()));
                                adapter.moveConnectedDeviceToFirst();
                                adapter.notifyDataSetChanged();
                                app_logo.setText(devices.get(0).name + " Connected");


                                Log.e("SearchTVActivity----connectedTvName---->>", devices.get(0).name);

                                MyApplication.connectedDeviceUniqName = devices.get(0).name;
                                MyApplication.connectedDeviceName = devices.get(0).name + " Connected";
                                Log.e("SearchTVActivity----connectedTvName---->", MyApplication.connectedDeviceName);

                            });
                        }

                        @Override
                        public void onConnectionFailed() {
                            runOnUiThread(() -> {

                                MyApplication.instance.EventRegister("connect_fail", new Bundle());

                                Log.e("onDeviceReady>", "onDeviceReady5");
                                // A failed handshake also drops the Connect SDK connection, so the
                                // row can be tapped again from scratch.
                                if (connectableDevice != null) {
                                    connectableDevice.disconnect();
                                }
                                Toast.makeText(SearchTVActivity.this, getString(R.string.connectionfailed), Toast.LENGTH_LONG).show();
                            });

                        }
                    });
                } else if (StreamingManager.getInstance(SearchTVActivity.this).isVidaa()) {
                    Log.e("onDeviceReady>", "onDeviceReady-elseif_1");
                    // Same shape as the AndroidTV branch: connect by IP, ask for a code through
                    // showVidaaPairingCode, and mark the device connected on success.
                    VidaaTVControl.getInstance(SearchTVActivity.this).connectTo(connectableDevice.getIpAddress());
                    VidaaTVControl.getInstance(SearchTVActivity.this).setListener(new VidaaTVControl.ConnectionListener() {
                        @Override
                        public void onPinRequested() {
                            Log.e("onDeviceReady>", "onDeviceReady-elseif_2");
                            showVidaaPairingCode(connectableDevice);
                        }

                        @Override
                        public void onConnected() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    MyApplication.instance.EventRegister("connect_success", new Bundle());

                                    Log.e("onDeviceReady>", "onDeviceReady-elseif_3");
                                    AppPreferences.getInstance(SearchTVActivity.this).saveData("connectedToDevice", true);
                                    ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_green, getTheme()));
                                    adapter.moveConnectedDeviceToFirst();
                                    adapter.notifyDataSetChanged();
                                    app_logo.setText(devices.get(0).name + " Connected");


                                    // Both fields store the bare name here, while the AndroidTV
                                    // branch adds " Connected" to connectedDeviceName.
                                    MyApplication.connectedDeviceName = devices.get(0).name;
                                    MyApplication.connectedDeviceUniqName = devices.get(0).name;
                                }
                            });
                        }

                        @Override

                        public void onConnectionFailed() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    MyApplication.instance.EventRegister("connect_fail", new Bundle());

                                    Log.e("onDeviceReady>", "onDeviceReady-elseif_4");
                                    if (connectableDevice != null) {
                                        connectableDevice.disconnect();
                                    }
                                    Toast.makeText(SearchTVActivity.this, getString(R.string.connectionfailed), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    });
                } else {
                    Log.e("onDeviceReady>", "onDeviceReady-else--------1");
                    // For any other device, onDeviceReady itself completes the connection, so it
                    // is marked connected at once without a second handshake.
                    AppPreferences.getInstance(SearchTVActivity.this).saveData("connectedToDevice", true);
                    ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_green, getTheme()));
                    adapter.moveConnectedDeviceToFirst();
                    adapter.notifyDataSetChanged();
                    app_logo.setText(devices.get(0).name + " Connected");

                    MyApplication.connectedDeviceName = devices.get(0).name;
                    MyApplication.connectedDeviceUniqName = devices.get(0).name;
                }
            }
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {

        }
    };

    /**
     * Posts to the UI thread and, unless the activity is finishing or destroyed, opens
     * showEnterPairingCodeDialog with the input method manager. The code is typed into that
     * dialog's own layout field.
     */
    public void showAndroidPairingCode(ConnectableDevice connectableDevice) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && !isDestroyed()) {
                    final EditText input = new EditText(SearchTVActivity.this);
                    input.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    input.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                    input.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    showEnterPairingCodeDialog(SearchTVActivity.this, connectableDevice, imm);
                }
            }
        });
    }

    public void showVidaaPairingCode(ConnectableDevice connectableDevice) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Numeric input. Caps filtering has no effect on digits.
                final EditText input = new EditText(SearchTVActivity.this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                input.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(SearchTVActivity.this.INPUT_METHOD_SERVICE);
                pairingCodeDialog = new AlertDialog.Builder(SearchTVActivity.this)
                        .setTitle(getString(R.string.enterpairingcode))
                        .setView(input)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // An empty code sends nothing. The dialog closes anyway, and the
                                // connection is left waiting for a code.
                                if (input.getText().toString().length() > 0) {
                                    VidaaTVControl.getInstance(SearchTVActivity.this).sendAuthCode(input.getText().toString());
                                }
                                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                                // On cancel, the close code is sent first, then the Vidaa link and
                                // the Connect SDK device are disconnected in that order.
                                VidaaTVControl.getInstance(SearchTVActivity.this).sendCloseCode();
                                VidaaTVControl.getInstance(SearchTVActivity.this).disconnect();
                                connectableDevice.disconnect();
                            }
                        })
                        .create();
                if (!isFinishing()) {
                    pairingCodeDialog.setCancelable(false);
                    pairingCodeDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        }
                    }, 200);

                }
            }
        });
    }

    public void showEnterPairingCodeDialog(Activity activity, ConnectableDevice device, InputMethodManager imm) {

        // A Dialog needs a live activity window, so a code request that arrives after the screen
        // closed is dropped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_pairing_code);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside dismisses the dialog without disconnecting. Only the cancel button drops
        // the device.
        dialog.setCancelable(true);

        AppCompatEditText edtEnterPairingCode = dialog.findViewById(R.id.edtEnterPairingCode);
        Button btnCancle = dialog.findViewById(R.id.btnCancle);
        Button btnConfirm = dialog.findViewById(R.id.btnConfirm);

        btnCancle.setOnClickListener(view -> {
            imm.hideSoftInputFromWindow(edtEnterPairingCode.getWindowToken(), 0);
            if (device != null) {
                try {
                    device.disconnect();
                } catch (Exception ex) {

                }
            }
            dialog.dismiss();
        });

        btnConfirm.setOnClickListener(v1 -> {
            // A non-empty code goes to AndroidTVManager.setSecret. The outcome arrives through the
            // onConnected or onConnectionFailed listener set in onDeviceReady, and an empty
            // confirm only closes the dialog.
            if (edtEnterPairingCode.getText().toString().length() > 0) {
                AndroidTVManager.getInstance(SearchTVActivity.this).setSecret(edtEnterPairingCode.getText().toString());
            }
            imm.hideSoftInputFromWindow(edtEnterPairingCode.getWindowToken(), 0);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Set true before the first rescan and again by OnFinishDiscovery. Only stopCustomSearch
     * clears it.
     */
    private boolean searchDone = false;

    public void startCustomSearch() {
        Log.e("startCustomSearch>", "startCustomSearch-1");
        // The timer is built with a 5000 ms tick interval and Long.MAX_VALUE as its length. Its
        // onFinish calls start() again, and the first scan is launched directly after it.
        searchTimer = new CountDownTimer(Long.MAX_VALUE, 5000) {

            public void onTick(long millisUntilFinished) {
                if (searchDone == true) {
                    performCustomSearch();
                }
            }

            public void onFinish() {
                start();
            }
        }.start();
        performCustomSearch();
    }

    public void stopCustomSearch() {
        // Each step is guarded by a null check, so the method can run when no rescan was started,
        // as onStop may do.
        if (customDiscovery != null) {
            customDiscovery.cancel(true);
            customDiscovery.killSocket();
            customDiscovery = null;
        }
        searchDone = false;
        if (searchTimer != null) {
            searchTimer.cancel();
        }
    }

    public void performCustomSearch() {
        // Replaces any running scan. The old one is cancelled and its socket killed before a new
        // UPnPDiscovery, with this activity as both context and listener, is executed.
        if (customDiscovery != null) {
            customDiscovery.cancel(true);
            customDiscovery.killSocket();
            customDiscovery = null;
        }
        customDiscovery = new UPnPDiscovery(SearchTVActivity.this, SearchTVActivity.this);
        customDiscovery.execute();
    }

    @Override
    public void OnFoundNewDevice(UPnPDevice device) {
        // A null name, or a null fireTVDevice after onStop, never matches. On a match, control
        // passes to FireTVControl by host address, scanning stops, the connection is saved and the
        // screen closes.
        if (device.getFriendlyName() != null && device.getFriendlyName().equals(fireTVDevice)) {
            hideProgress();
            FireTVControl.getInstance(SearchTVActivity.this).connectTo(device.getHostAddress());
            stopCustomSearch();
            AppPreferences.getInstance(this).saveData("connectedToDevice", true);
            finish();
        }
    }

    public void hideProgress() {
        // The field is nulled after dismissing, so a later call does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void OnFinishDiscovery(HashSet<UPnPDevice> devices) {
        // The parameter named devices hides the field devices, and the found set is not read here.
        // The only effect is letting the next timer tick start a new scan.
        searchDone = true;
    }

    @Override
    public void OnStartDiscovery() {

    }

    @Override
    public void OnErrorDiscovery(Exception e) {

    }

    public void refreshSearch() {
        MyApplication.instance.EventRegister("button_refresh_click", new Bundle());
        if (checkWifiOnAndConnected()) {
            // The local list and DiscoveryManager's device collections are both cleared, so
            // devices found before the refresh are reported again as new. If getInstance fails,
            // the manager is initialised instead.
            devices.clear();
            adapter.notifyDataSetChanged();
            try {
                DiscoveryManager.getInstance().getAllDevices().clear();
                DiscoveryManager.getInstance().getCompatibleDevices().clear();
            } catch (Exception e) {
                DiscoveryManager.init(getApplicationContext());
            }
            checkDevices();
            // Cancelling here keeps only one no-device timer pending, because startSearch below
            // creates a fresh one.
            cancelEmptyTimer();
            stopSearch();
            // stopSearch just destroyed the manager, so it is initialised again before
            // startSearch.
            DiscoveryManager.init(getApplicationContext());
            ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_yellow, getTheme()));
            app_logo.setText(getResources().getString(R.string.searching_nearby_device));
            devicesText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            pulsator.setVisibility(View.VISIBLE);
            btn_refresh.setEnabled(false);
            btnGoToSetting.setVisibility(View.GONE);
            btnConnectToDevice.setVisibility(View.GONE);
            startSearch();

        } else {
            // Same no-Wi-Fi state and counter write as checkWifiConnection, plus a short toast
            // through the application context.
            EPreferences.getInstance(this).setInt("no_internet_screen_view", noWifiView + 1);
            String valueInString = String.valueOf(EPreferences.getInstance(this).getInt("no_internet_screen_view", 0));
            MyApplication.instance.EventRegister("no_internet_screen_view", MyApplication.instance.createBundle("count_show", valueInString));
            noWifi.setVisibility(View.VISIBLE);
            ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_red, getTheme()));
            app_logo.setText(getResources().getString(R.string.disconnected));
            btnGoToSetting.setVisibility(View.VISIBLE);
            btnConnectToDevice.setVisibility(View.GONE);
            devicesText.setVisibility(View.GONE);
            pulsator.setVisibility(View.GONE);
            btn_refresh.setEnabled(true);
            recyclerView.setVisibility(View.GONE);
            Toast.makeText(MyApplication.context, "Please connect your WiFi", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Turns app-open ads on resume back on through the ad library's AppOpenManager when the
        // activity returns from the stopped state.
        AppOpenManager.getInstance().enableAppResume();
    }


    private void loadAndShowSearchDeviceAd() {
        // The slot is made visible before the load. The loaded ad fills layoutAdNativeMedium
        // through its shimmer container, and failures only call the base callbacks.
        binding.layoutAdNativeMedium.setVisibility(View.VISIBLE);
        QtonzAd.getInstance().loadNativeAdResultCallback(this, MyApplication.instance.NATIVE_SEARCH_DEVICE_ID, R.layout.native_medium, new AdCallback() {
            @Override
            public void onNativeAdLoaded(@NonNull ApNativeAd apNativeAd) {
                super.onNativeAdLoaded(apNativeAd);
                QtonzAd.getInstance().populateNativeAdView(SearchTVActivity.this, apNativeAd, binding.layoutAdNativeMedium, binding.layouincludeMedium.shimmerContainerNative);

            }

            @Override
            public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

            }

            @Override
            public void onAdFailedToShow(@Nullable AdError adError) {
                super.onAdFailedToShow(adError);
            }
        });
    }

    private void loadAndShowListDeviceTVAd() {
        // Hides the medium slot with INVISIBLE, which keeps its space, and shows the small slot
        // that the list ad fills.
        binding.layoutAdNativeMedium.setVisibility(View.INVISIBLE);
        binding.layoutAdNative.setVisibility(View.VISIBLE);
                QtonzAd.getInstance().loadNativeAdResultCallback(this, MyApplication.instance.NATIVE_LIST_DEVICE_TV_ID, R.layout.native_small, new AdCallback() {
                    @Override
                    public void onNativeAdLoaded(@NonNull ApNativeAd apNativeAd) {
                        super.onNativeAdLoaded(apNativeAd);
                        QtonzAd.getInstance().populateNativeAdView(SearchTVActivity.this, apNativeAd, binding.layoutAdNative, binding.layouinclude.shimmerContainerNative);

                    }

                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }

                    @Override
                    public void onAdFailedToShow(@Nullable AdError adError) {
                        super.onAdFailedToShow(adError);
                    }
                });
    }

    private void loadAndShowNoDeviceFoundAd() {
        // Reuses the medium slot that the search ad also fills. The loaded ad replaces that slot's
        // contents through the same shimmer container.
        binding.layoutAdNativeMedium.setVisibility(View.VISIBLE);
        QtonzAd.getInstance().loadNativeAdResultCallback(this, MyApplication.instance.NATIVE_NO_DEVICE_ID, R.layout.native_medium, new AdCallback() {
            @Override
            public void onNativeAdLoaded(@NonNull ApNativeAd apNativeAd) {
                super.onNativeAdLoaded(apNativeAd);
                QtonzAd.getInstance().populateNativeAdView(SearchTVActivity.this, apNativeAd, binding.layoutAdNativeMedium, binding.layouincludeMedium.shimmerContainerNative);

            }

            @Override
            public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdFailedToShow(@Nullable AdError adError) {
                super.onAdFailedToShow(adError);
            }
        });
    }

}
