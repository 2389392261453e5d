/*
 * Shows the screen for adding a TV remote: a banner ad switched by a stored flag, a row of brand
 * icons, and an "add remote" entry that opens a Wi-Fi/IR chooser. Every path starts
 * HomeBottomMenuActivity. Only the chooser records anything, writing the shared static
 * MyApplication.clickedIR flag before starting it. Back presses open a dialog fragment instead of
 * closing the screen.
 */
package all.universal.tv.remote.control.activities;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.databinding.ActivityAddRemoteBinding;
import all.universal.tv.remote.control.dialog.BackFromPreviewDialog;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;

public class AddRemoteActivity extends AppCompatActivity {

    ActivityAddRemoteBinding binding;
    /**
     * The stored "banner_all_screen" value defaults to "0" when absent. "0" in any case hides the
     * banner container; any other value asks the ad SDK to load the app-wide banner unit.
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
        binding = ActivityAddRemoteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadbanner();
        addListner();
    }

    private void addListner() {

        binding.tvAddRemote.setOnClickListener(view -> {
            showWifi_IRDialog();
        });

        // All five brand icons start the same home screen with no extras, so which brand was
        // tapped is not passed on.
        binding.ivSamsung.setOnClickListener(view -> {
            goToHomeAct();
        });
        binding.ivAndroid.setOnClickListener(view -> {
            goToHomeAct();
        });
        binding.ivRoku.setOnClickListener(view -> {
            goToHomeAct();
        });
        binding.ivLg.setOnClickListener(view -> {
            goToHomeAct();
        });
        binding.ivFiretv.setOnClickListener(view -> {
            goToHomeAct();
        });

    }

    private void showWifi_IRDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(AddRemoteActivity.this, R.style.AppAlertDialogExit);
            // The dialog cannot be cancelled, so it closes only through one of the two choices
            // below, each of which dismisses it.
            builder.setCancelable(false);

            View view = getLayoutInflater().inflate(R.layout.dialog_type_remote, null);
            builder.setView(view);

            AlertDialog dialog = builder.create();
            dialog.show();

            ConstraintLayout layoutWifi = view.findViewById(R.id.layoutWifi);
            ConstraintLayout layoutIr = view.findViewById(R.id.layoutIr);

            layoutWifi.setOnClickListener(view1 -> {
                // The Wi-Fi choice clears the static flag and the IR choice sets it. Both write
                // the flag before startActivity, so it is already set when the home screen is
                // created.
                MyApplication.clickedIR = false;
                goToHomeAct();
                dialog.dismiss();
            });
            layoutIr.setOnClickListener(view1 -> {
                MyApplication.clickedIR = true;
                goToHomeAct();
                dialog.dismiss();
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void goToHomeAct() {
        // This screen is not finished, so leaving the home screen returns here.
        startActivity(new Intent(AddRemoteActivity.this, HomeBottomMenuActivity.class));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key only shows this dialog and does not close the
        // activity from here.
        BackFromPreviewDialog weDialog = new BackFromPreviewDialog();
        weDialog.show(getSupportFragmentManager(), "BackFromPreview");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the ad SDK's enableAppResume each time this screen returns to the foreground,
        // including after the home screen.
        AppOpenManager.getInstance().enableAppResume();
    }
}
