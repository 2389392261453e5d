/*
 * Runs the welcome screen: it counts each visit and each tap on Start, shows a native ad and a
 * privacy policy link, and on Start moves to the home screen, showing an interstitial first when
 * one is loaded. onCreate updates the stored "welcome_view" counter and reports it as an event.
 * init then wires the views and the ad observer, and addListener attaches the Start handler. The
 * Start handler sets the get-started flag, updates "welcome_start" and calls showIntersialAd. The
 * instance is stored in MyApplication.startActivity, and tapping Start finishes the intro activity
 * that MyApplication holds.
 */
package all.universal.tv.remote.control.activities;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.databinding.ActivityStartBinding;
import all.universal.tv.remote.control.utils.EPreferences;
import all.universal.tv.remote.control.utils.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;
import com.ads.qtonz.funtion.AdCallback;

public class StartActivity extends AppCompatActivity {
    Button btnStart;
    TextView tvPrivacyPolicy;

    /**
     * View binding set in onCreate before init runs, because loadStartNative reads the native ad
     * container and shimmer views from it.
     */
    ActivityStartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.hideNavigationBar(this);
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read, increment and write back the visit count, then read it again for the event; on a
        // first visit the default 0 becomes 1, so 1 is stored and reported.
        int count = EPreferences.getInstance(this).getInt("welcome_view",0);
        count++;
        EPreferences.getInstance(this).setInt("welcome_view",count);
        String countshow= String.valueOf(EPreferences.getInstance(this).getInt("welcome_view",0));
        MyApplication.instance.EventRegister("welcome_view", MyApplication.instance.createBundle("count_show", countshow));

        // init must run first because it assigns btnStart, which addListener dereferences.
        init();
        addListener();

    }

    private void init() {
        // Stores this instance in a static field of MyApplication.
        MyApplication.startActivity = StartActivity.this;

        loadStartNative();
        btnStart = findViewById(R.id.btnStart);

        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);

        // Needs tvPrivacyPolicy, which is assigned on the line above.
        spannedText();

    }


    private void addListener() {
        btnStart.setOnClickListener(v -> {
            // Uses the same "welcome_start" read-increment-write pattern as the visit counter in
            // onCreate, so the third tap reports "3".
            EPreferences.getInstance(this).setBoolean("is_get_started_screen_finish", true);
            int count = EPreferences.getInstance(this).getInt("welcome_start",0);
            count++;
            EPreferences.getInstance(this).setInt("welcome_start",count);
            String countstart= String.valueOf(EPreferences.getInstance(this).getInt("welcome_start",0));
            MyApplication.instance.EventRegister("welcome_start", MyApplication.instance.createBundle("count_show", countstart));
            showIntersialAd();
            // Finishes the intro activity only if MyApplication still holds a reference to it.
            if(MyApplication.introactivity!=null)
            {
                MyApplication.introactivity.finish();
            }
        });
    }


    /**
     * Returns true when getActiveNetworkInfo returns a non-null value; if getSystemService throws
     * or returns null, the result stays false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        ConnectivityManager cm = null;

        try {
            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
        }

        if (cm == null) {
            connected = false;
        } else if (cm.getActiveNetworkInfo() != null) {
            connected = true;
        }

        return connected;
    }


    /**
     * Turns the first occurrence of the literal "Privacy Policy" in the privacy_policy string into
     * a colored, underlined, clickable span. If the string lacks that exact phrase, for example
     * after translation, indexOf gives -1 and the text is shown with no link.
     */
    private void spannedText() {
        String fullText = getString(R.string.privacy_policy);

        SpannableString spannableString = new SpannableString(fullText);

        // Create a ClickableSpan for the "Privacy Policy" part
        ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens Utils.PRIVACY_POLICY with an ACTION_VIEW intent only when MyApplication
                // reports a connection; otherwise it shows the no_internet toast.
                if (MyApplication.isConnectingToInternet(MyApplication.context)) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(Utils.PRIVACY_POLICY));
                    startActivity(i);
                } else {
                    Toast.makeText(StartActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // Remove underline from the link
            }
        };

        // Set the ClickableSpan to the "Privacy Policy" part of the text
        int start = fullText.indexOf("Privacy Policy");
        if (start != -1) {
            // The phrase is 14 characters long, so a start of 10 gives an end of 24.
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the click span from growing when text is inserted at
            // its edges.
            int end = start + "Privacy Policy".length();
            spannableString.setSpan(privacyPolicyClickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Set the color of the "Privacy Policy" part to start_color
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.context, R.color.start_color)), start, end, 0);

            // Underline only the "Privacy Policy" part
            spannableString.setSpan(new UnderlineSpan(), start, end, 0);
        }

        // Set the SpannableString with the hyperlink to the TextView
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance()); // To make the link clickable
        tvPrivacyPolicy.setText(spannableString);
    }

    /**
     * Registers an observer on MyApplication.nativeAdsWelcome, with this activity as lifecycle
     * owner. A non-null ad is rendered into layoutAdNative along with the shimmer placeholder. A
     * null value hides both the ad container and the shimmer.
     */
    private void loadStartNative() {


        MyApplication.instance.nativeAdsWelcome.observe(this, ad -> {
            if (ad != null) {
                QtonzAd.getInstance().populateNativeAdView(this, ad, binding.layoutAdNative, binding.layouinclude.shimmerContainerNative);
            } else {
                binding.layoutAdNative.setVisibility(View.GONE);
                binding.layouinclude.shimmerContainerNative.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Both branches end the same way, by setting the get-started flag, opening
     * HomeBottomMenuActivity and finishing. With an interstitial loaded, this happens in
     * onAdClosed; without one, it happens right away.
     */
    private void showIntersialAd() {
        if (MyApplication.mInterstitialAdWelcome != null) {
            Log.e("SPLASHH", "showIntersialAd");
            QtonzAd.getInstance().forceShowInterstitial(this, MyApplication.mInterstitialAdWelcome,
                    new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Log.e("SPLASHH", "onAdClose");

                            // The isFinishing check stops the home screen from launching again
                            // once this activity has started finishing.
                            if (!isFinishing()) {
                                EPreferences.getInstance(StartActivity.this).putBoolean("is_get_started_screen_finish", true);
                                startActivity(new Intent(StartActivity.this, HomeBottomMenuActivity.class));
                                finish();
                            }
                        }
                    }, false);
        } else {
            Log.e("SPLASHH", "else showIntersialAd");
            if (!isFinishing()) {
                EPreferences.getInstance(StartActivity.this).putBoolean("is_get_started_screen_finish", true);
                startActivity(new Intent(StartActivity.this, HomeBottomMenuActivity.class));
                finish();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-enables app-open ads each time this screen resumes.
        AppOpenManager.getInstance().enableAppResume();

    }

}
