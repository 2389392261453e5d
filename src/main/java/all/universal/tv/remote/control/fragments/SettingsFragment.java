/*
 * Shows the settings screen as a set of cards: reconnect, share, rate, three how-to pages and
 * FAQs. The how-to cards set the static MyApplication.howToUsePos to 0, 1 or 2 and then start
 * HowToUseActivity; the value stays set afterwards. Reconnect asks for confirmation in a
 * non-cancelable dialog. On confirmation it tears down whichever connection type StreamingManager
 * reports, disconnects StreamingManager itself if still connected, and opens SearchTVActivity.
 */
package all.universal.tv.remote.control.fragments;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.activities.FaqsActivity;
import all.universal.tv.remote.control.activities.HowToUseActivity;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.utils.FireTVControl;
import all.universal.tv.remote.control.utils.RokuControl;
import all.universal.tv.remote.control.utils.SamsungControl;
import all.universal.tv.remote.control.utils.StreamingManager;
import all.universal.tv.remote.control.utils.androidtv.AndroidTVManager;
import all.universal.tv.remote.control.utils.vidaa.VidaaTVControl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

public class SettingsFragment extends Fragment {

    CardView layoutReconnect, layoutShareApp, layoutRateUs, layoutHowToRemote, layoutHowToConnect, layoutHowToTVCast, layoutFaqs;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        bindViews(rootView);
        addListner();
        return rootView;
    }

    private void addListner() {
        layoutReconnect.setOnClickListener(v -> reconnectAskDialog());
        layoutShareApp.setOnClickListener(v -> shareAction());
        // Builds the store listing URL from this app's package name, and opens it through openURL
        // so a missing browser only produces a toast.
        layoutRateUs.setOnClickListener(v -> openURL("https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName()));

        layoutHowToRemote.setOnClickListener(v -> {
            // Index 0 for remote usage, 1 for connecting and 2 for TV casting. It is written
            // before the activity starts.
            MyApplication.howToUsePos = 0;
            openHowToUseAct();
        });
        layoutHowToConnect.setOnClickListener(v -> {
            MyApplication.howToUsePos = 1;
            openHowToUseAct();
        });
        layoutHowToTVCast.setOnClickListener(v -> {
            MyApplication.howToUsePos = 2;
            openHowToUseAct();
        });

        layoutFaqs.setOnClickListener(v -> startActivity(new Intent(requireActivity(), FaqsActivity.class)));
    }

    private void openHowToUseAct() {
        startActivity(new Intent(requireActivity(), HowToUseActivity.class));
    }

    private void reconnectAskDialog() {
        // requireActivity throws if the fragment is detached, so these handlers run only while it
        // is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AppAlertDialogExit);
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.reconect_dialog, null);
        builder.setView(dialogView);
        // Back presses and outside taps don't close the dialog, so it closes only through its two
        // buttons.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Button btnContinue = dialogView.findViewById(R.id.btnContinue);
        Button btndolater = dialogView.findViewById(R.id.btndolater);

        SpannableString ss = new SpannableString("Yes - I Want To Exit");
        ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);

        btnContinue.setOnClickListener(v -> {
            alertDialog.dismiss();
            // Only the first matching device type in this chain is torn down, so the order of
            // checks decides which control is closed if more than one flag is true.
            if (StreamingManager.getInstance(getContext()).isFireTV()) {
                FireTVControl.getInstance(getContext()).closeADB();
            } else if (StreamingManager.getInstance(getContext()).isDeviceSamsung()) {
                SamsungControl.getInstance(getContext()).disconnect();
            } else if (StreamingManager.getInstance(getContext()).isAndroidTV()) {
                AndroidTVManager.getInstance(getContext()).disconnect();
            } else if (StreamingManager.getInstance(getContext()).isRoku()) {
                RokuControl.getInstance(getContext()).deinitRetrofit();
            } else if (StreamingManager.getInstance(getContext()).isVidaa()) {
                VidaaTVControl.getInstance(getContext()).disconnect();
            }
            // Runs after the type-specific teardown, and only while StreamingManager still reports
            // a connection.
            if (StreamingManager.getInstance(getContext()).isDeviceConnected()) {
                StreamingManager.getInstance(getContext()).disconnect();
            }
            // The search screen opens on top, and the current activity is not finished here.
            startActivity(new Intent(requireActivity(), SearchTVActivity.class));
        });
        btndolater.setOnClickListener(v -> alertDialog.dismiss());
    }

    private void bindViews(View view) {
        layoutReconnect = view.findViewById(R.id.layoutReconnect);
        layoutShareApp = view.findViewById(R.id.layoutShareApp);
        layoutRateUs = view.findViewById(R.id.layoutRateUs);
        layoutHowToRemote = view.findViewById(R.id.layoutHowToRemote);
        layoutHowToConnect = view.findViewById(R.id.layoutHowToConnect);
        layoutHowToTVCast = view.findViewById(R.id.layoutHowToTVCast);
        layoutFaqs = view.findViewById(R.id.layoutFaqs);
    }

    public void openURL(String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            // Reached when no installed app handles ACTION_VIEW for the URL.
            Toast.makeText(getContext(), "You don't have an app installed to open this URL.", Toast.LENGTH_LONG).show();
        }
    }

    public void shareAction() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The package name is appended directly after the sharetext string, with no separator
        // added here, so any space or URL prefix must come from the string resource.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharetext) + getContext().getPackageName());
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.sharetitle)));
    }
}
