/*
 * Sets up the mirroring screen and, unless a capture is already running, opens the system
 * screen-capture consent dialog. The reply comes back in onActivityResult, which starts
 * StreamingService in the foreground with the consent result and, unless isRoku() is true, sends
 * the MJPEG URL to the connected device through StreamingManager. Both URLs are rebuilt on each
 * call from Utils.getIPAddress(true) and the fixed port 8084. The Stop button stops the service
 * and hides itself; its first visibility follows isScreenStreaming().
 */
package all.universal.tv.remote.control.activities;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.databinding.ActivityScreenMirroringBinding;
import all.universal.tv.remote.control.services.StreamingService;
import all.universal.tv.remote.control.utils.StreamingManager;
import all.universal.tv.remote.control.utils.Utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ads.qtonz.ads.QtonzAd;
import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.ads.qtonz.funtion.AdCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Mirrors the phone's screen: asks for screen-capture consent, then runs StreamingService, which
 * serves the frames as MJPEG on port 8084 (or as single JPEGs to a Roku), and tells the connected
 * TV where the stream is. The direct / smart-TV / web tabs show how to watch it.
 */
public class ScreenMirroringActivity extends AppCompatActivity {

    /**
     * onActivityResult returns early for any other request code.
     */
    private static final int REQUEST_SCREEN_CAPTURE = 1001;

    private ActivityScreenMirroringBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScreenMirroringBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.tvDirect.setOnClickListener(v -> showDetails(binding.clDirectDetails));
        binding.tvSmartTv.setOnClickListener(v -> showDetails(binding.clSmartTvDetails));
        binding.tvWeb.setOnClickListener(v -> showDetails(binding.clWebDetails));
        // The label is filled once at creation, while copy and share build the URL again at the
        // moment of the tap.
        binding.tvWebLinkDetail.setText(webUrl());
        binding.ivCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = getSystemService(ClipboardManager.class);
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.web), webUrl()));
            Toast.makeText(this, webUrl(), Toast.LENGTH_SHORT).show();
        });
        // The chooser is given a null title, so the system default heading is used.
        binding.ivShare.setOnClickListener(v -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, webUrl()), null)));
        binding.btnStop.setOnClickListener(v -> {
            // Only the service is stopped here; the button is hidden at once, without waiting for
            // the service to finish.
            stopService(new Intent(this, StreamingService.class));
            binding.btnStop.setVisibility(View.GONE);
        });
        // Reopening this screen while the service is still capturing shows Stop straight away.
        binding.btnStop.setVisibility(StreamingManager.getInstance(this).isScreenStreaming() ? View.VISIBLE : View.GONE);
        // The opening tab is the direct one when a device is connected, and the web tab otherwise.
        showDetails(StreamingManager.getInstance(this).isDeviceConnected() ? binding.clDirectDetails : binding.clWebDetails);
        loadNative();

        // Consent is requested only when nothing is streaming, so returning to this screen
        // mid-stream does not prompt again.
        if (!StreamingManager.getInstance(this).isScreenStreaming()) {
            MediaProjectionManager projectionManager = getSystemService(MediaProjectionManager.class);
            startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_SCREEN_CAPTURE);
        }
    }

    private String streamUrl() {
        return "http://" + Utils.getIPAddress(true) + ":8084/stream.mjpeg";
    }

    private String webUrl() {
        return "http://" + Utils.getIPAddress(true) + ":8084/viewStream";
    }

    /**
     * Exactly one of the three panels ends up visible; a view that is none of them hides all
     * three.
     */
    private void showDetails(View details) {
        binding.clDirectDetails.setVisibility(details == binding.clDirectDetails ? View.VISIBLE : View.GONE);
        binding.clSmartTvDetails.setVisibility(details == binding.clSmartTvDetails ? View.VISIBLE : View.GONE);
        binding.clWebDetails.setVisibility(details == binding.clWebDetails ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCREEN_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            // Consent refused: nothing starts.
            binding.tvDontLeavePage.setText(R.string.if_streaming_won_t_start_wait_for_few_seconds_and_try_again);
            return;
        }
        // The consent result code and Intent go to the service under the keys RESULT_CODE and
        // DATA. A service started this way has to call startForeground promptly.
        ContextCompat.startForegroundService(this, new Intent(this, StreamingService.class)
                .putExtra("RESULT_CODE", resultCode).putExtra("DATA", data));
        binding.btnStop.setVisibility(View.VISIBLE);
        // A Roku is fed single frames by the service itself; other TVs are told the stream's URL.
        if (!StreamingManager.getInstance(this).isRoku()) {
            // The TV is given the raw MJPEG endpoint, not the viewStream page.
            StreamingManager.getInstance(this).startStreaming(streamUrl());
        }
    }

    private void loadNative() {
        // A stored value of "0", which is also the default when the key is missing, turns the ad
        // off and hides both the ad container and its shimmer placeholder.
        if (AdSDKPref.getInstance(this).getString("native_direct", "0").equals("0")) {
            binding.layoutAdNative.setVisibility(View.GONE);
            binding.layouinclude.shimmerContainerNative.setVisibility(View.GONE);
            return;
        }
        QtonzAd.getInstance().loadNativeAdResultCallback(this, MyApplication.instance.NATIVE_SCREEN_MIRRORING_DIRECT, R.layout.native_small, new AdCallback() {
            @Override
            public void onNativeAdLoaded(ApNativeAd nativeAd) {
                super.onNativeAdLoaded(nativeAd);
                QtonzAd.getInstance().populateNativeAdView(ScreenMirroringActivity.this, nativeAd, binding.layoutAdNative,
                        binding.layouinclude.shimmerContainerNative);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // On failure both views are hidden so that no empty placeholder is left on screen.
                binding.layoutAdNative.setVisibility(View.GONE);
                binding.layouinclude.shimmerContainerNative.setVisibility(View.GONE);
            }
        });
    }
}
