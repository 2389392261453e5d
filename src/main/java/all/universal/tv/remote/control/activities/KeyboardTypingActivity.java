/*
 * Mirrors typing in a local text box onto a connected Android TV through the shared
 * AndroidTVManager, and keeps the box in step with the text the TV reports. onCreate binds the
 * views and handles the banner. It then fills the box from the TV's current field on newer TVs and
 * adds the listeners. A TextWatcher turns each edit into character or delete-key sends, the Done
 * action sends Enter and closes, and a receiver for ANDROID_TEXT_UPDATED rewrites the box from the
 * TV state. The receiver is registered in addListner and unregistered in onDestroy, so the two
 * calls must stay paired.
 */
package all.universal.tv.remote.control.activities;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.databinding.ActivityKeyboardTypingBinding;
import all.universal.tv.remote.control.utils.androidtv.AndroidTVManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;

public class KeyboardTypingActivity extends AppCompatActivity {
    private EditText input;
    private TextView kb_check;
    private ImageButton btn_close;
    /**
     * Kept so the receiver can detach the current watcher before overwriting the text; otherwise
     * that rewrite would be sent back to the TV as keystrokes.
     */
    private TextWatcher textWatcher;

    ActivityKeyboardTypingBinding binding;
    private void loadbanner() {
        String banner = AdSDKPref.getInstance(this).getString("banner_all_screen", "0");
        if (banner.equalsIgnoreCase("0")) {
            binding.banerView.setVisibility(View.GONE);
        } else {
            QtonzAd.getInstance().loadBanner(this, MyApplication.instance.BANNER_ALL_SCREEN);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKeyboardTypingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindViews();
        loadbanner();
        init();
        addListner();
    }

    private void addListner() {
        btn_close.setOnClickListener(view -> KeyboardTypingActivity.this.finish());
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event with IME_ACTION_DONE is the soft keyboard's Done key; every action
                // is reported as handled by returning true, but only this case sends Enter and
                // closes.
                if (event == null && actionId == EditorInfo.IME_ACTION_DONE) {
                    AndroidTVManager.getInstance(KeyboardTypingActivity.this).sendKeyPress(KeyEvent.KEYCODE_ENTER);
                    finish();
                }
                return true;
            }
        });

        addTextWatcher();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        registerReceiver(textUpdated, new IntentFilter("ANDROID_TEXT_UPDATED"), Context.RECEIVER_NOT_EXPORTED);
    }

    private void init() {
        // The box wraps onto as many as three lines instead of scrolling sideways.
        input.setHorizontallyScrolling(false);
        input.setMaxLines(3);

        // Only newer TVs report a label, value and active-field state; otherwise the box starts
        // empty and kb_check keeps its layout visibility.
        if (AndroidTVManager.getInstance(this).isNewAndroid()) {
            input.setHint(AndroidTVManager.getInstance(this).getTextLabel());
            input.setText(AndroidTVManager.getInstance(this).getTextValue());
            if (!AndroidTVManager.getInstance(this).hasActiveTextField()) {
                kb_check.setVisibility(View.VISIBLE);
            } else {
                kb_check.setVisibility(View.GONE);
            }
        }

        input.requestFocus();
        // Focuses the box and asks for the soft keyboard to show as soon as the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void bindViews() {
        input = findViewById(R.id.input);
        kb_check = findViewById(R.id.kb_check);
        btn_close = findViewById(R.id.btn_close);
    }

    public void addTextWatcher() {

        textWatcher = new TextWatcher() {
            // Captured before each change, so onTextChanged can tell whether the text grew.
            private int previousLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Growing text sends the new character; otherwise one delete key goes per removed
                // character, followed by any replacement characters
                int charPosition = start + before;
                // Example: typing c after ab gives start 2, before 0, count 1, so s.charAt(2) =
                // 'c' is sent; replacing b with x in abc keeps the length at 3, so one delete and
                // then 'x' are sent.
                if (s.length() > previousLength) {
                    AndroidTVManager.getInstance(KeyboardTypingActivity.this).sendTextNew(String.valueOf(s.charAt(charPosition)), input.getText().toString());
                } else {
                    for (int i = 0; i < before; i++) {
                        AndroidTVManager.getInstance(KeyboardTypingActivity.this).sendKeyPress(KeyEvent.KEYCODE_DEL);
                    }
                    for (int i = 0; i < count; i++) {
                        AndroidTVManager.getInstance(KeyboardTypingActivity.this).sendTextNew(String.valueOf(s.charAt(start + i)), input.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        input.addTextChangedListener(textWatcher);
    }

    BroadcastReceiver textUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Updates that arrive while the activity is closing are ignored.
            if (!isFinishing()) {
                if (AndroidTVManager.getInstance(KeyboardTypingActivity.this).isNewAndroid()) {
                    input.setHint(AndroidTVManager.getInstance(KeyboardTypingActivity.this).getTextLabel());
                    // Only a length difference triggers a rewrite; a TV value with the same length
                    // as the box leaves the box untouched.
                    if (input.getText().length() != AndroidTVManager.getInstance(KeyboardTypingActivity.this).getTextValue().length()) {
                        if (textWatcher != null)
                            input.removeTextChangedListener(textWatcher);
                        input.setText(AndroidTVManager.getInstance(KeyboardTypingActivity.this).getTextValue());
                        // Puts the cursor at the position the TV reports, not at the end of the
                        // text.
                        input.setSelection(AndroidTVManager.getInstance(KeyboardTypingActivity.this).getTextStart());
                        // Creates and stores a new watcher, so the next rewrite detaches the right
                        // one.
                        addTextWatcher();
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in addListner.
        unregisterReceiver(textUpdated);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the app-open ad whenever this screen resumes.
        AppOpenManager.getInstance().enableAppResume();
    }
}
