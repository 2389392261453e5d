/*
 * Plays a timed, one-screen tutorial: text steps fade in, and panels and images slide in one after
 * another over about eleven and a half seconds. bindViews must run after setContentView and before
 * init, because init reads and animates the cached views. init resets the faded views to invisible
 * and then schedules every animation at once with fixed start delays. The replay button can
 * therefore just call init again, and the go button finishes the activity.
 */
package all.universal.tv.remote.control.activities;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.databinding.ActivityFiretvBinding;

import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;

public class FireTVTutorialActivity extends AppCompatActivity {

    ActivityFiretvBinding binding;
    /**
     * Views are looked up once by id in bindViews and reused by every run of init.
     */
    private TextView tv_step_1, tv_step_1_1;
    private ImageView arrow_1, arrow_2, tut_1, tut_2;
    private LinearLayout lin_step_1;
    private ConstraintLayout lin_step_2;
    private TextView tv_step_2, tv_step_2_2, tv_step_3;
    private ConstraintLayout constr;
    private Button btn_reply, btn_go;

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
        binding = ActivityFiretvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
        loadbanner();
        init();
        addListner();
    }

    private void addListner() {
        // Replay reruns init, which resets the fades and restarts every animation from its first
        // delay.
        btn_reply.setOnClickListener(v -> {
            init();
        });
        btn_go.setOnClickListener(v -> {
            finish();
        });
    }

    private void bindViews() {
        tv_step_1 = findViewById(R.id.tv_step_1);
        tv_step_1_1 = findViewById(R.id.tv_step_1_1);
        lin_step_1 = findViewById(R.id.lin_step_1);
        tv_step_2 = findViewById(R.id.tv_step_2);
        tv_step_2_2 = findViewById(R.id.tv_step_2_2);
        lin_step_2 = findViewById(R.id.lin_step_2);
        tv_step_3 = findViewById(R.id.tv_step_3);
        arrow_1 = findViewById(R.id.arrow_1);
        arrow_2 = findViewById(R.id.arrow_2);
        tut_1 = findViewById(R.id.tut_1);
        tut_2 = findViewById(R.id.tut_2);
        btn_reply = findViewById(R.id.btn_reply);
        btn_go = findViewById(R.id.btn_go);
        constr = findViewById(R.id.constr);
    }

    public void init() {
        Log.e("FireTVACT>", "FireTVACT");
        // Setting alpha back to 0 lets a replay start from a blank state. The views driven by
        // Animation objects are restarted by startAnimation instead.
        tv_step_1.setAlpha(0f);
        tv_step_1_1.setAlpha(0f);
        tv_step_2.setAlpha(0f);
        tv_step_2_2.setAlpha(0f);
        tv_step_3.setAlpha(0f);
        constr.setAlpha(0f);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        tv_step_1.animate().alpha(1f).setDuration(1000);
        tv_step_1_1.animate().alpha(1f).setDuration(1000).setStartDelay(900);
        // Offsets are pixels relative to the view's laid-out position and use the width from its
        // layout params. With a 1080 px screen and a 300 px panel, the panel starts 1080 px to the
        // right and stops 780 px to the right, moving between 1.5 s and 3 s, and stays there
        // through fill-after.
        TranslateAnimation animation = new TranslateAnimation(width, width - lin_step_1.getLayoutParams().width, 0f, 0f);
        animation.setDuration(1500);
        animation.setFillAfter(true);
        animation.setStartOffset(1500);
        lin_step_1.startAnimation(animation);
        tv_step_2.animate().alpha(1f).setDuration(1000).setStartDelay(3000);
        tv_step_2_2.animate().alpha(1f).setDuration(1000).setStartDelay(4000);
        // The second panel's width is set to 0.96 of the screen height. A 2000 px height gives
        // 1920 px, so on a 1080 px wide screen the panel slides from 1920 px to -840 px between 5
        // s and 6.5 s.
        lin_step_2.getLayoutParams().width = Math.round(height * 8 * 0.12f);
        TranslateAnimation animation1 = new TranslateAnimation(lin_step_2.getLayoutParams().width, (width - lin_step_2.getLayoutParams().width), 0f, 0f);
        animation1.setDuration(1500);
        animation1.setFillAfter(true);
        animation1.setStartOffset(5000);
        lin_step_2.startAnimation(animation1);
        // The two arrows fade in at 6.5 s and 8 s, each over half a second, and stay visible
        // through fill-after.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setStartOffset(6500);
        arrow_1.startAnimation(alphaAnimation);
        // Each tutorial image starts shifted right by 36% of the screen width and slides to its
        // own place in one second, at 7 s and 8.5 s. On a 1080 px wide screen that start is 388.8
        // px.
        TranslateAnimation animation2 = new TranslateAnimation(0.36f * width, 0f, 0f, 0f);
        animation2.setDuration(1000);
        animation2.setFillAfter(true);
        animation2.setStartOffset(7000);
        tut_1.startAnimation(animation2);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0f, 1f);
        alphaAnimation1.setDuration(500);
        alphaAnimation1.setFillAfter(true);
        alphaAnimation1.setStartOffset(8000);
        arrow_2.startAnimation(alphaAnimation1);
        TranslateAnimation animation3 = new TranslateAnimation(0.36f * width, 0f, 0f, 0f);
        animation3.setDuration(1000);
        animation3.setFillAfter(true);
        animation3.setStartOffset(8500);
        tut_2.startAnimation(animation3);
        // The final block fades in at 9.5 s and the closing text at 10.5 s, so the sequence ends
        // at 11.5 s.
        constr.animate().alpha(1f).setDuration(1000).setStartDelay(9500);
        tv_step_3.animate().alpha(1f).setDuration(1000).setStartDelay(10500);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the ad SDK's app-resume handling each time this screen is resumed.
        AppOpenManager.getInstance().enableAppResume();
    }
}
