/*
 * Collects free-text feedback and writes it as one document to the Firestore "Feedback"
 * collection, with the app version, device name, OS release and a timestamp. initData resolves
 * these values and the Firebase handles once, in onCreate. The submit button checks connectivity
 * and non-empty text, opens a blocking progress dialog and calls sendFeedBack. sendFeedBack's
 * success or failure listener then closes that dialog through the shared dialog field. A Realtime
 * Database reference is used only to generate a push key that becomes part of the document id.
 */
package all.universal.tv.remote.control.activities;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.databinding.ActivityFeedbackBinding;
import all.universal.tv.remote.control.utils.NetworkUtil;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FeedbackActivity extends AppCompatActivity {

    ActivityFeedbackBinding binding;
    private FirebaseFirestore db;
    private DatabaseReference mFirebaseDatabase;
    private FirebaseDatabase mFirebaseInstance;
    /**
     * Empty until the first submission; from then on it holds the push key that every later
     * submission from this instance reuses.
     */
    private String userId = "";
    private AlertDialog loadingDialog;
    private AlertDialog internetDialog;
    /**
     * Set by loadingDialog just before each send and dismissed by sendFeedBack's listeners, so it
     * must be created before sendFeedBack runs.
     */
    private Dialog dialog;
    private String version = "";
    private String deviceModel = "";
    private String osVersion = "";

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
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        loadbanner();
        addListener();
    }

    private void initData() {
        binding.toolbar.tvActName.setText(getString(R.string.feedback));
        mFirebaseInstance = FirebaseDatabase.getInstance();
        // Only push() is called on this reference, to mint a key; nothing is written under
        // "feedback" here.
        mFirebaseDatabase = mFirebaseInstance.getReference("feedback");
        db = FirebaseFirestore.getInstance();
        try {
            // If the package info cannot be read, version stays the empty string and is sent that
            // way.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        deviceModel = getDeviceName();
        osVersion = Build.VERSION.RELEASE;

        // With this callback registered, both the system back key and the toolbar arrow simply
        // finish the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the brand when the model already starts with it; the check is
        // case-sensitive. Manufacturer "Google" with model "Pixel 7" gives "Google Pixel 7", while
        // model "Google Pixel" gives "Google Pixel".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases the first letter at the start and after each whitespace, and leaves everything
     * else as it is. Non-letters do not use up the pending capital, so "1st edition" becomes "1St
     * Edition". Empty or null input is returned unchanged.
     */
    private String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        return phrase.toString();
    }

    private void addListener() {
        binding.btnSubmitFeedback.setOnClickListener(v -> {

            // On the Wi-Fi path, isNetworkAvailable must also report validated internet on an
            // active Wi-Fi network, besides NetworkUtil's check. Otherwise the no-internet toast
            // is shown.
            if (NetworkUtil.isWifiConnected(this)) {
                if (isNetworkAvailable()) {
                    // Whitespace-only text counts as empty, but the untrimmed text is what gets
                    // sent.
                    if (!binding.etFeedback.getText().toString().trim().isEmpty()) {
                        loadingDialog();
                        // The date text becomes part of the document id, together with a push key
                        // that keeps submissions made within the same second apart.
                        String date = new SimpleDateFormat("yyyy:MM:dd_HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().getTime());
                        sendFeedBack(version, binding.etFeedback.getText().toString(), deviceModel, date, osVersion);
                    } else {
                        Toast.makeText(FeedbackActivity.this, getString(R.string.please_enter_your_feedback), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }

            } else if (isMobileDataEnabled(this)) {
                // The cellular path is reached only when the Wi-Fi check fails and the active
                // network is cellular. No validated-internet check is made here before sending.
                if (!binding.etFeedback.getText().toString().trim().isEmpty()) {
                    loadingDialog();
                    String date = new SimpleDateFormat("yyyy:MM:dd_HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().getTime());
                    sendFeedBack(version, binding.etFeedback.getText().toString(), deviceModel, date, osVersion);
                } else {
                    Toast.makeText(FeedbackActivity.this, getString(R.string.please_enter_your_feedback), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Neither path applies, so nothing is sent.
                Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }});

        binding.toolbar.ivBack.setOnClickListener(v -> {
            getOnBackPressedDispatcher().onBackPressed();
        });
    }

    /**
     * True only when there is an active network and it uses a cellular transport. With no active
     * network the capabilities are null and the result is false.
     */
    private boolean isMobileDataEnabled(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }
    /**
     * Requires the active network to be Wi-Fi with both the internet and validated capabilities. A
     * missing service, no active network or a cellular-only connection each give false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return false;
        }

        boolean isWifiConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        boolean isInternetAvailable = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

        return isWifiConnected && isInternetAvailable;
    }

    private void sendFeedBack(String appVersion, String description, String deviceModel, String date, String osVersion) {

        // Creates a push key once per activity instance. userId is not put into the map below;
        // it is only used in the document id.
        if (TextUtils.isEmpty(userId)) {
            userId = mFirebaseDatabase.push().getKey();
        }
        // Field names contain spaces and are stored exactly as written.
        Map<String, Object> user = new HashMap<>();
        user.put("App Version", appVersion);
        user.put("Description", description);
        user.put("Device Model", deviceModel);
        user.put("Date", date);
        user.put("OS Version", osVersion);


        // The document id is the formatted date plus "_" and the push key. Both success and failure
        // close the progress dialog that was opened just before this call.
        db.collection("Feedback").document(date + "_" + userId).set(user).addOnSuccessListener(aVoid -> {

            // Task listeners run on the main thread, so toasts and view changes are allowed here.
            // The text field is cleared only on success, so after a failure the same text can be
            // sent again.
            Toast.makeText(FeedbackActivity.this, getString(R.string.feedback_submit), Toast.LENGTH_SHORT).show();
            binding.etFeedback.setText("");
            // isShowing guards against dismissing a dialog that is no longer visible.
            if (dialog.isShowing()) dialog.dismiss();

        }).addOnFailureListener(e -> {
            Toast.makeText(FeedbackActivity.this, getString(R.string.feedback_submit_err), Toast.LENGTH_SHORT).show();
            if (dialog.isShowing()) dialog.dismiss();
            e.printStackTrace();
        });

    }

    private void loadingDialog() {
        // Each submission makes a new dialog and replaces the field, so the listeners of the
        // latest send dismiss the latest dialog.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, so back presses and outside taps do not close it while
        // the write is pending.
        dialog.setCancelable(false);
        View view = View.inflate(this, R.layout.dialog_progress, null);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            // The window background is made transparent so only the dialog_progress layout is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the ad SDK's app-resume handling on each return to this screen.
        AppOpenManager.getInstance().enableAppResume();
    }
}
