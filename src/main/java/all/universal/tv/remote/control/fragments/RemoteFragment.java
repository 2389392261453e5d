/*
 * Presents a TV remote screen whose layout comes from the stored theme number, and turns each
 * press into a command for the device type StreamingManager reports. onCreateView inflates a
 * layout and bindViews looks up its views. init registers a stop-voice receiver and shows the
 * connection status, then addListner attaches handlers that branch on the same theme. Key handlers
 * test device-type predicates in a fixed order and send through one of four control helpers or a
 * Connect SDK capability. Voice input reads microphone audio on a background thread and hands each
 * chunk to the main thread, paced by a one-permit semaphore.
 */
package all.universal.tv.remote.control.fragments;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.utils.EPreferences;
import all.universal.tv.remote.control.utils.FireTVControl;
import all.universal.tv.remote.control.utils.OnSwipeTouchListener;
import all.universal.tv.remote.control.utils.SamsungControl;
import all.universal.tv.remote.control.utils.StreamingManager;
import all.universal.tv.remote.control.utils.androidtv.AndroidTVManager;
import all.universal.tv.remote.control.utils.vidaa.VidaaTVControl;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.UniversalKeyCode;
import com.connectsdk.service.capability.VolumeControl;

import java.util.concurrent.Semaphore;

/**
 * Holds per-screen state besides the views: theme, which picks both the layout and the branch each
 * mode button takes, and local flags that decide which of two commands a toggle button sends. Most
 * handlers ask StreamingManager.getInstance on every press rather than using the cached
 * streamingManager field, so a device that connects or changes while this screen is open is picked
 * up on the next tap.
 */
public class RemoteFragment extends Fragment {

    /**
     * Views filled in by bindViews from whichever layout was inflated. findViewById returns null
     * for an id the layout lacks, so any view that addListner touches without a theme check must
     * exist in all five layouts.
     */
    ImageView btn_home, btn_exit, btn_exit_second, btn_back, btn_back_second, btn_backward, btn_forward, btnPlayPauseNew, btn_volup, btn_voldown, btn_chup, btn_chdown, btn_onoff, btn_voice, btn_menu, btn_keyboard, ivConnectionStatus, ivTvConnectedOrNot, btn_apple_tv, btn_yt, btn_netflix, btnNetflix, btnYt, btnAppleTv;
    /**
     * The four direction keys have only click listeners, so holding one down sends a single step
     * rather than a repeat.
     */
    ImageButton btn_up, btn_left, btn_right, btn_down;
    /**
     * btn_move, btn_touch and btn_keypad act as a three-way switch between the button, touch-pad
     * and number-pad panels, and their backgrounds mark the active one. btn_ok is a TextView yet
     * sends the select key.
     */
    TextView btn_move, btn_touch, btn_keypad, btn_ok, tvDeviceName, tvTouchPad, tvNavigation;
    /**
     * rlMenualButtonRemote holds the navigation buttons and rlTouchPadRemote the gesture area;
     * after any mode-switch click at most one of them is visible.
     */
    RelativeLayout rlTouchPadRemote, rlMenualButtonRemote;
    /**
     * clButtons is shown or hidden only in theme 4 branches and llButtons only in theme 3
     * branches, so other themes never dereference them.
     */
    ConstraintLayout clButtons;
    /**
     * Digit keys 0 to 9; each has its own listener with the same device chain and a digit-specific
     * code for each helper.
     */
    ImageView btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn0;
    /**
     * keypad_layout holds the digit keys. llFirst and llThird are hidden only by the theme 2
     * keypad branch, to make room, and are shown again by the theme 2 move and touch branches.
     */
    LinearLayout keypad_layout, llFirst, llSecond, llThird, llDeviceConnected, llButtons;
    ScrollView svThemeTwoMain;

    /**
     * Local record of the power state, read only in the isDeviceVizio branch of the power button.
     * It starts true and flips on each press: press one sends POWER and sets it false, press two
     * sends POWER_ON and sets it true, and so on. It is not read back from the TV.
     */
    private boolean isPowerON = true;
    /**
     * True while voice streaming is meant to be on. btn_voice and onRequestPermissionsResult flip
     * it, while androidVoiceStop, a recording failure and onStop force it to false before calling
     * stopVoiceMode, so it and the selected state of btn_voice change together.
     */
    private boolean isVoiceMode = false;
    /**
     * Local play state for btnPlayPauseNew. Because it starts at true, the first press sends pause
     * and sets it false, and the next press sends play. It tracks only presses made from this
     * fragment instance.
     */
    private Boolean isPlaying = true;
    /**
     * The active recorder, or null when no recording is running. startVoiceMode and stopVoiceMode
     * write it on the main thread and RecordThread writes it after a failed read; RecordThread
     * reads it on each pass to decide whether to keep going.
     */
    private AudioRecord audioRecord;
    /**
     * Background thread running RecordThread; stopVoiceMode interrupts it to wake it from a
     * blocked semaphore acquire.
     */
    private Thread recordThread;
    /**
     * Chunk size in bytes for each microphone read: twice the platform minimum for 8000 Hz mono
     * 16-bit input. At that format one second is 16000 bytes. If the minimum were 640 bytes, each
     * read would hold 1280 bytes, or 80 ms of sound, and startVoiceMode would give the recorder
     * twice that again, 2560 bytes. getMinBufferSize is static, so this is worked out when the
     * fragment object is built, before any context exists.
     */
    private final int bufferSize = (AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)) * 2;
    /**
     * Bound to the main looper, so HandleBytes jobs posted from the recording thread run on the UI
     * thread, one after another in posting order.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set in init; only the app-shortcut buttons use this cached reference, and all other handlers
     * call StreamingManager.getInstance each time.
     */
    StreamingManager streamingManager;
    /**
     * Gesture surface whose OnSwipeTouchListener forwards swipes and taps as direction and select
     * keys.
     */
    private View view_swipe;

    /**
     * Creates the fragment with no arguments; what it needs, such as the theme and connection
     * state, is read in onCreateView.
     */
    public static RemoteFragment newInstance() {
        RemoteFragment fragment = new RemoteFragment();
        return fragment;
    }


    /**
     * Builds the view in a fixed order: read the theme, inflate the matching layout, look up
     * views, then run init and addListner. theme must be set before addListner, because several
     * listeners are attached only for particular theme values or differ between them. Each time
     * the view is recreated, a fresh layout is inflated and all listeners and the receiver are set
     * up again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view;
        // The theme is read from EPreferences under the key theme and defaults to 1 when absent.
        // Values 1 to 5 pick five layouts. Any other stored value, such as 0 or 6, falls through
        // to the theme 1 layout below and also takes the else branches in addListner, which match
        // theme 1 behaviour.
        theme = EPreferences.getInstance(requireContext()).getInt("theme", 1);
        if (theme == 1) {
            view = inflater.inflate(R.layout.fragment_remote_new, container, false);
        } else if (theme == 2) {
            view = inflater.inflate(R.layout.fragment_remote_theme_one_new, container, false);
        } else if (theme == 3) {
            view = inflater.inflate(R.layout.fragment_remote_theme_two_new, container, false);
        } else if (theme == 4) {
            view = inflater.inflate(R.layout.fragment_remote_theme_three_new, container, false);
        } else if (theme == 5) {
            view = inflater.inflate(R.layout.fragment_remote_theme_four_new, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_remote_new, container, false);
        }

        // Order matters: bindViews fills the fields that init and addListner both use, so moving
        // either call above it would reach null fields.
        bindViews(view);
        init();
        addListner();


        return view;
    }

    /**
     * Marks one of the three mode buttons as chosen: the first argument gets the selected-home
     * background and the other two lose theirs. Themes 3 and 4 and the default use it; themes 2
     * and 5 set backgrounds directly, because their keypad button keeps a themed drawable when it
     * is not selected.
     */
    private void changeSelectedRadio(TextView selected, TextView tvUnselected1, TextView tvUnselected2) {
        selected.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_btn_selected_home));
        tvUnselected1.setBackground(null);
        tvUnselected2.setBackground(null);
    }

    /**
     * Registers the stop-voice receiver and shows whether a device is connected, using the
     * connection icon, the device name and the TV icon. Connection state is read once here, each
     * time the view is created.
     */
    private void init() {
        // The receiver is marked not exported, so only broadcasts with the ANDROID_STOP_VOICE
        // action sent from this app reach it. onStop undoes this registration, so the two calls
        // must stay paired.
        getActivity().registerReceiver(androidVoiceStop, new IntentFilter("ANDROID_STOP_VOICE"), Context.RECEIVER_NOT_EXPORTED);
        // When connected, the green status icon and the device name are shown; otherwise the grey
        // icon and the tap-to-connect string, which invites a tap on llDeviceConnected.
        if (StreamingManager.getInstance(getActivity()).isDeviceConnected()) {
            ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_green, getActivity().getTheme()));
            // connectedDeviceName is a static field on MyApplication, read once here.
            tvDeviceName.setText(MyApplication.connectedDeviceName);
            ivTvConnectedOrNot.setImageDrawable(getResources().getDrawable(R.drawable.ic_connected_home));
        } else {
            ivConnectionStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_gray_tap_to_connect, getActivity().getTheme()));
            tvDeviceName.setText(R.string.tap_to_connect);
            ivTvConnectedOrNot.setImageDrawable(getResources().getDrawable(R.drawable.ic_connecte_home));
        }
        // Cached after the status check; addListner runs next, and its app-shortcut handlers rely
        // on this field being set.
        streamingManager = StreamingManager.getInstance(getActivity());
    }


    /**
     * Holds the theme read in onCreateView. addListner never sees the 0 initializer, because
     * onCreateView assigns the field before any listener is attached.
     */
    int theme = 0;

    /**
     * Attaches every click and touch handler. Mode buttons only change which panel is visible, and
     * each key button sends one remote command per click. A handler that finds no matching device
     * type, or a missing capability where it checks for one, sends nothing and shows nothing.
     */
    private void addListner() {
        // Tapping the connection strip opens SearchTVActivity with the extra tag set to the string
        // 1, whether or not a device is already connected.
        llDeviceConnected.setOnClickListener(view -> {
            startActivity(new Intent(requireContext(), SearchTVActivity.class).putExtra("tag", "1"));
        });
        // Switches to the button panel. Each theme branch hides the touch pad and the keypad and
        // shows rlMenualButtonRemote, restoring extra rows per theme. The analytics event is
        // logged before the branch, so every theme logs navigation_click.
        btn_move.setOnClickListener(view -> {
            MyApplication.instance.EventRegister("navigation_click", new Bundle());
            // Theme 2 also brings back llFirst and llThird, which its keypad branch hides, and
            // gives btn_keypad its unselected themed drawable instead of null.
            if (theme == 2) {
                rlMenualButtonRemote.setVisibility(View.VISIBLE);
                rlTouchPadRemote.setVisibility(View.GONE);
                keypad_layout.setVisibility(View.GONE);
                llFirst.setVisibility(View.VISIBLE);
                llThird.setVisibility(View.VISIBLE);
                btn_move.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_btn_selected_home));
                btn_touch.setBackground(null);
                btn_keypad.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.theme_one_btn_keypad));
            } else if (theme == 3) {
                llButtons.setVisibility(View.VISIBLE);
                btn_back.setVisibility(View.VISIBLE);
                btn_home.setVisibility(View.VISIBLE);
                btn_exit.setVisibility(View.VISIBLE);
                btn_menu.setVisibility(View.VISIBLE);

                rlTouchPadRemote.setVisibility(View.GONE);
                rlMenualButtonRemote.setVisibility(View.VISIBLE);
                keypad_layout.setVisibility(View.GONE);
                changeSelectedRadio(btn_move, btn_touch, btn_keypad);
            } else if (theme == 4) {
                btn_back.setVisibility(View.VISIBLE);
                btn_home.setVisibility(View.VISIBLE);
                btn_exit.setVisibility(View.VISIBLE);
                btn_menu.setVisibility(View.VISIBLE);
                clButtons.setVisibility(View.VISIBLE);
                rlMenualButtonRemote.setVisibility(View.VISIBLE);
                rlTouchPadRemote.setVisibility(View.GONE);
                keypad_layout.setVisibility(View.GONE);
                changeSelectedRadio(btn_move, btn_touch, btn_keypad);
            } else if (theme == 5) {
                rlMenualButtonRemote.setVisibility(View.VISIBLE);
                rlTouchPadRemote.setVisibility(View.GONE);
                keypad_layout.setVisibility(View.GONE);
                btn_move.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_btn_selected_home));
                btn_touch.setBackground(null);
                btn_keypad.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.ic_theme_four_keypad));
            } else {
                btn_back.setVisibility(View.VISIBLE);
                btn_home.setVisibility(View.VISIBLE);
                btn_exit.setVisibility(View.VISIBLE);
                btn_menu.setVisibility(View.VISIBLE);
                rlMenualButtonRemote.setVisibility(View.VISIBLE);
                // Here the other panels become INVISIBLE rather than GONE, so they keep their
                // space and the button panel does not shift; the default touch branch uses GONE
                // instead.
                rlTouchPadRemote.setVisibility(View.INVISIBLE);
                keypad_layout.setVisibility(View.INVISIBLE);
                changeSelectedRadio(btn_move, btn_touch, btn_keypad);
            }
        });

        //BTN TOUCH

        btn_touch.setOnClickListener(view -> {
            // Switches to the touch-pad panel and logs touchpad_click. The branches mirror the
            // move handler, with rlTouchPadRemote shown and the button panel and keypad hidden.
            MyApplication.instance.EventRegister("touchpad_click", new Bundle());
            if (theme == 2) {
                rlTouchPadRemote.setVisibility(View.VISIBLE);
                rlMenualButtonRemote.setVisibility(View.GONE);
                keypad_layout.setVisibility(View.GONE);
                llFirst.setVisibility(View.VISIBLE);
                llThird.setVisibility(View.VISIBLE);
                btn_touch.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_btn_selected_home));
                btn_move.setBackground(null);
                btn_keypad.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.theme_one_btn_keypad));
            } else if (theme == 3) {
                llButtons.setVisibility(View.VISIBLE);
                btn_back.setVisibility(View.VISIBLE);
                btn_home.setVisibility(View.VISIBLE);
                btn_exit.setVisibility(View.VISIBLE);
                btn_menu.setVisibility(View.VISIBLE);
                rlTouchPadRemote.setVisibility(View.VISIBLE);
                rlMenualButtonRemote.setVisibility(View.GONE);
                keypad_layout.setVisibility(View.GONE);
                changeSelectedRadio(btn_touch, btn_move, btn_keypad);
            } else if (theme == 4) {
                btn_back.setVisibility(View.VISIBLE);
                btn_home.setVisibility(View.VISIBLE);
                btn_exit.setVisibility(View.VISIBLE);
                btn_menu.setVisibility(View.VISIBLE);
                clButtons.setVisibility(View.VISIBLE);
                rlTouchPadRemote.setVisibility(View.VISIBLE);
                rlMenualButtonRemote.setVisibility(View.GONE);
                keypad_layout.setVisibility(View.GONE);
                changeSelectedRadio(btn_touch, btn_move, btn_keypad);
            } else if (theme == 5) {
                rlTouchPadRemote.setVisibility(View.VISIBLE);
                rlMenualButtonRemote.setVisibility(View.GONE);
                keypad_layout.setVisibility(View.GONE);
                btn_touch.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_btn_selected_home));
                btn_move.setBackground(null);
                btn_keypad.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.ic_theme_four_keypad));
            } else {
                btn_back.setVisibility(View.VISIBLE);
                btn_home.setVisibility(View.VISIBLE);
                btn_exit.setVisibility(View.VISIBLE);
                btn_menu.setVisibility(View.VISIBLE);
                rlTouchPadRemote.setVisibility(View.VISIBLE);
                rlMenualButtonRemote.setVisibility(View.GONE);
                keypad_layout.setVisibility(View.GONE);
                changeSelectedRadio(btn_touch, btn_move, btn_keypad);
            }
        });
        // Switches to the number pad and logs number_click. Every branch hides both other panels,
        // and most branches also free room by hiding a theme-specific row or keys.
        btn_keypad.setOnClickListener(view -> {
            MyApplication.instance.EventRegister("number_click", new Bundle());
            // Theme 2 hides llFirst and llThird with GONE so the keypad can use their space, and
            // swaps btn_keypad to its selected drawable.
            if (theme == 2) {
                rlMenualButtonRemote.setVisibility(View.INVISIBLE);
                rlTouchPadRemote.setVisibility(View.INVISIBLE);
                llFirst.setVisibility(View.GONE);
                llThird.setVisibility(View.GONE);
                keypad_layout.setVisibility(View.VISIBLE);
                btn_keypad.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.theme_one_btn_keypad_selected));
                btn_move.setBackground(null);
                btn_touch.setBackground(null);
            } else if (theme == 3) {
                btn_back.setVisibility(View.VISIBLE);
                btn_home.setVisibility(View.VISIBLE);
                btn_exit.setVisibility(View.VISIBLE);
                btn_menu.setVisibility(View.VISIBLE);
                // Theme 3 hides the llButtons row; its move and touch branches show it again.
                llButtons.setVisibility(View.GONE);
                rlMenualButtonRemote.setVisibility(View.INVISIBLE);
                rlTouchPadRemote.setVisibility(View.INVISIBLE);
                keypad_layout.setVisibility(View.VISIBLE);
                changeSelectedRadio(btn_keypad, btn_move, btn_touch);
            } else if (theme == 4) {
                btn_back.setVisibility(View.VISIBLE);
                btn_home.setVisibility(View.VISIBLE);
                btn_exit.setVisibility(View.VISIBLE);
                btn_menu.setVisibility(View.VISIBLE);
                // Theme 4 hides clButtons instead, and its move and touch branches restore it.
                clButtons.setVisibility(View.GONE);
                rlMenualButtonRemote.setVisibility(View.INVISIBLE);
                rlTouchPadRemote.setVisibility(View.INVISIBLE);
                keypad_layout.setVisibility(View.VISIBLE);
                changeSelectedRadio(btn_keypad, btn_move, btn_touch);
            } else if (theme == 5) {
                // Theme 5 uses GONE for both panels, where the other keypad branches use
                // INVISIBLE, and gives btn_keypad its changed-background drawable.
                rlMenualButtonRemote.setVisibility(View.GONE);
                rlTouchPadRemote.setVisibility(View.GONE);
                keypad_layout.setVisibility(View.VISIBLE);
                btn_keypad.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.ic_theme_four_keypad_bg_change));
                btn_move.setBackground(null);
                btn_touch.setBackground(null);
            } else if (theme == 4) {
                btn_back.setVisibility(View.VISIBLE);
                btn_home.setVisibility(View.VISIBLE);
                btn_exit.setVisibility(View.VISIBLE);
                btn_menu.setVisibility(View.VISIBLE);
                rlMenualButtonRemote.setVisibility(View.INVISIBLE);
                rlTouchPadRemote.setVisibility(View.INVISIBLE);
                keypad_layout.setVisibility(View.VISIBLE);
                changeSelectedRadio(btn_keypad, btn_move, btn_touch);
            } else {
                btn_back.setVisibility(View.INVISIBLE);
                btn_home.setVisibility(View.INVISIBLE);
                btn_exit.setVisibility(View.INVISIBLE);
                btn_menu.setVisibility(View.INVISIBLE);
                rlMenualButtonRemote.setVisibility(View.INVISIBLE);
                rlTouchPadRemote.setVisibility(View.INVISIBLE);
                keypad_layout.setVisibility(View.VISIBLE);
                changeSelectedRadio(btn_keypad, btn_move, btn_touch);
            }
        });

        // Digit 1. Like the other digit keys, it checks device types in this order:
        // isDeviceSamsung, isLG, isFireTV, isAndroidTV, then the group isDeviceVizio, isPhillips,
        // isPanasonic and isSony, then isVidaa. The first true check wins, so a device that passes
        // two checks is treated as the earlier one, and a device that passes none gets no command.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Haptic feedback comes before any check, so the user feels the press even when no
                // device type matches.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_1");
                } else if (StreamingManager.getInstance(getActivity()).isLG()) {
                    // For isLG the digit goes through the device's Connect SDK MouseControl as a
                    // button name. The guard checks the connection, the device and the capability
                    // in that order, and && stops at the first false, so a missing device skips
                    // the call rather than dereferencing null.
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice() != null && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("1");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    // FireTVControl receives a text command ending in a newline, built from the
                    // numeric-keypad code: KEYCODE_NUMPAD_1 is 145, so the command sent is input
                    // keyevent 145 followed by the newline.
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_NUMPAD_1 + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    // AndroidTVManager takes the plain digit code, not the keypad one: KEYCODE_1
                    // is 8.
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_1);
                } else if (StreamingManager.getInstance(getActivity()).isDeviceVizio() || StreamingManager.getInstance(getActivity()).isPhillips() || StreamingManager.getInstance(getActivity()).isPanasonic() || StreamingManager.getInstance(getActivity()).isSony()) {
                    // This group uses the generic KeyControl universal key codes and passes null
                    // as the response listener, so no result comes back to this screen.
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.NUM_1, null);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    // VidaaTVControl takes key names as strings, here KEY_1.
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_1");
                }
            }
        });

        // Digit 2 follows the same order of device checks as digit 1.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_2");
                } else if (StreamingManager.getInstance(getActivity()).isLG()) {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice() != null && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("2");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    // KEYCODE_NUMPAD_2 is 146, giving input keyevent 146; the isAndroidTV branch
                    // below sends KEYCODE_2, which is 9.
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_NUMPAD_2 + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_2);
                } else if (StreamingManager.getInstance(getActivity()).isDeviceVizio() || StreamingManager.getInstance(getActivity()).isPhillips() || StreamingManager.getInstance(getActivity()).isPanasonic() || StreamingManager.getInstance(getActivity()).isSony()) {
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.NUM_2, null);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_2");
                }
            }
        });
        // Digit 3, with the same chain.
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_3");
                } else if (StreamingManager.getInstance(getActivity()).isLG()) {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice() != null && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("3");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    // KEYCODE_NUMPAD_3 is 147 here, while KEYCODE_3 below is 10. For every digit
                    // the keypad code is 137 above the plain code, as 145 minus 8 shows for digit
                    // 1.
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_NUMPAD_3 + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_3);
                } else if (StreamingManager.getInstance(getActivity()).isDeviceVizio() || StreamingManager.getInstance(getActivity()).isPhillips() || StreamingManager.getInstance(getActivity()).isPanasonic() || StreamingManager.getInstance(getActivity()).isSony()) {
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.NUM_3, null);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_3");
                }
            }
        });
        // Digit 4, with the same chain.
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_4");
                } else if (StreamingManager.getInstance(getActivity()).isLG()) {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice() != null && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("4");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    // KEYCODE_NUMPAD_4 is 148, and KEYCODE_4 below is 11.
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_NUMPAD_4 + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_4);
                } else if (StreamingManager.getInstance(getActivity()).isDeviceVizio() || StreamingManager.getInstance(getActivity()).isPhillips() || StreamingManager.getInstance(getActivity()).isPanasonic() || StreamingManager.getInstance(getActivity()).isSony()) {
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.NUM_4, null);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_4");
                }
            }
        });
        // Digit 5, with the same chain.
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_5");
                } else if (StreamingManager.getInstance(getActivity()).isLG()) {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice() != null && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("5");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    // KEYCODE_NUMPAD_5 is 149, and KEYCODE_5 below is 12.
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_NUMPAD_5 + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_5);
                } else if (StreamingManager.getInstance(getActivity()).isDeviceVizio() || StreamingManager.getInstance(getActivity()).isPhillips() || StreamingManager.getInstance(getActivity()).isPanasonic() || StreamingManager.getInstance(getActivity()).isSony()) {
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.NUM_5, null);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_5");
                }
            }
        });
        // Digit 6, with the same chain.
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_6");
                } else if (StreamingManager.getInstance(getActivity()).isLG()) {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice() != null && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("6");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    // KEYCODE_NUMPAD_6 is 150, and KEYCODE_6 below is 13.
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_NUMPAD_6 + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_6);
                } else if (StreamingManager.getInstance(getActivity()).isDeviceVizio() || StreamingManager.getInstance(getActivity()).isPhillips() || StreamingManager.getInstance(getActivity()).isPanasonic() || StreamingManager.getInstance(getActivity()).isSony()) {
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.NUM_6, null);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_6");
                }
            }
        });
        // Digit 7, with the same chain.
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_7");
                } else if (StreamingManager.getInstance(getActivity()).isLG()) {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice() != null && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("7");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    // KEYCODE_NUMPAD_7 is 151, and KEYCODE_7 below is 14.
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_NUMPAD_7 + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_7);
                } else if (StreamingManager.getInstance(getActivity()).isDeviceVizio() || StreamingManager.getInstance(getActivity()).isPhillips() || StreamingManager.getInstance(getActivity()).isPanasonic() || StreamingManager.getInstance(getActivity()).isSony()) {
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.NUM_7, null);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_7");
                }
            }
        });
        // Digit 8, with the same chain.
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_8");
                } else if (StreamingManager.getInstance(getActivity()).isLG()) {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice() != null && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("8");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    // KEYCODE_NUMPAD_8 is 152, and KEYCODE_8 below is 15.
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_NUMPAD_8 + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_8);
                } else if (StreamingManager.getInstance(getActivity()).isDeviceVizio() || StreamingManager.getInstance(getActivity()).isPhillips() || StreamingManager.getInstance(getActivity()).isPanasonic() || StreamingManager.getInstance(getActivity()).isSony()) {
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.NUM_8, null);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_8");
                }
            }
        });
        // Digit 9, with the same chain.
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_9");
                } else if (StreamingManager.getInstance(getActivity()).isLG()) {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice() != null && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("9");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    // KEYCODE_NUMPAD_9 is 153, the top of the keypad range, and KEYCODE_9 below is
                    // 16.
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_NUMPAD_9 + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_9);
                } else if (StreamingManager.getInstance(getActivity()).isDeviceVizio() || StreamingManager.getInstance(getActivity()).isPhillips() || StreamingManager.getInstance(getActivity()).isPanasonic() || StreamingManager.getInstance(getActivity()).isSony()) {
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.NUM_9, null);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_9");
                }
            }
        });
        // Digit 0, with the same chain.
        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_0");
                } else if (StreamingManager.getInstance(getActivity()).isLG()) {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice() != null && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("0");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    // Digit 0 starts both ranges: KEYCODE_NUMPAD_0 is 144 and KEYCODE_0 below is
                    // 7.
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_NUMPAD_0 + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_0);
                } else if (StreamingManager.getInstance(getActivity()).isDeviceVizio() || StreamingManager.getInstance(getActivity()).isPhillips() || StreamingManager.getInstance(getActivity()).isPanasonic() || StreamingManager.getInstance(getActivity()).isSony()) {
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.NUM_0, null);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_0");
                }
            }
        });


        // Select key. Its order differs from the digits: isFireTV comes before isLG, and any
        // device that matches none of the named checks falls to the final else, which calls the
        // Connect SDK KeyControl ok when connected and when the capability exists.
        btn_ok.setOnClickListener(view -> {

            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_ENTER");
            } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                // KEYCODE_ENTER is 66, so FireTVControl receives input keyevent 66, while
                // AndroidTVManager below gets KEYCODE_DPAD_CENTER, which is 23.
                FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_ENTER + "\n");
            } else if (StreamingManager.getInstance(getActivity()).isLG()) {
                // For isLG, select goes through MouseControl as the ENTER button, behind the same
                // three-part guard as the digits.
                if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice() != null && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null)
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("ENTER");
            } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_DPAD_CENTER);
            } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_OK");
            } else {
                // Catch-all for every other device type, including the isDeviceVizio group. It
                // needs a connection and a non-null KeyControl before calling ok.
                if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class) != null)
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).ok(null);
            }
        });
        // Direction keys have no isLG branch, so isLG devices and every other unnamed type reach
        // the final KeyControl call. isDeviceSamsung, isFireTV, isAndroidTV and isVidaa devices
        // each get their own up code.
        btn_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_UP");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    // KEYCODE_DPAD_UP is 19, so FireTVControl receives input keyevent 19.
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_DPAD_UP + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_DPAD_UP);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_UP");
                } else {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).up(null);
                }
            }
        });
        // Left follows the chain of the up key; KEYCODE_DPAD_LEFT is 21.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_LEFT");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_DPAD_LEFT + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_DPAD_LEFT);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_LEFT");
                } else {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).left(null);
                }
            }
        });
        // Right: KEYCODE_DPAD_RIGHT is 22, and the fallback uses KeyControl.right.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_RIGHT");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_DPAD_RIGHT + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_DPAD_RIGHT);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_RIGHT");
                } else {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).right(null);
                }
            }
        });
        // Down: KEYCODE_DPAD_DOWN is 20, so the four directions sent to FireTVControl and
        // AndroidTVManager are 19 up, 20 down, 21 left and 22 right.
        btn_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_DOWN");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_DPAD_DOWN + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_DPAD_DOWN);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_DOWN");

                } else {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).down(null);
                }
            }
        });
        // Power key. isDeviceSamsung, isFireTV, isAndroidTV and isVidaa devices get a single power
        // code, while isDeviceVizio alternates two codes using isPowerON. Any other connected
        // device that has PowerControl is only ever sent powerOff.
        btn_onoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_POWER");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    // KEYCODE_POWER is 26.
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_POWER + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_POWER);
                } else if (StreamingManager.getInstance(getActivity()).isDeviceVizio()) {
                    // The flag flips before the send in both arms, so the next press always takes
                    // the other arm, whatever the TV did with this one.
                    if (isPowerON) {
                        isPowerON = !isPowerON;
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.POWER, null);
                    } else {
                        isPowerON = !isPowerON;
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.POWER_ON, null);

                    }
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_POWER");
                } else {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice().getCapability(PowerControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(PowerControl.class).powerOff(null);
                }
            }
        });
        // Home key. For isDeviceSamsung it asks SamsungControl whether the TV is a legacy model,
        // and sends KEY_CONTENTS if so and KEY_HOME otherwise.
        btn_home.setOnClickListener(view -> {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                boolean isLegacyTV = SamsungControl.getInstance(getActivity()).isLegacyTV();
                if (!isLegacyTV) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_HOME");
                } else {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_CONTENTS");
                }
            } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                // KEYCODE_HOME is 3.
                FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_HOME + "\n");
            } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_HOME);
            } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_HOME");
            } else {
                // Other device types use KeyControl.home when connected and when the capability
                // exists.
                if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class) != null)
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).home(null);
            }
        });
        // Voice input is handled only for isAndroidTV devices; for any other type the click does
        // nothing, with no haptic feedback or message.
        btn_voice.setOnClickListener(view -> {
            if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                // When AndroidTVManager reports isNewAndroid, only a toast is shown and voice mode
                // stays off.
                if (AndroidTVManager.getInstance(getActivity()).isNewAndroid()) {
                    Toast.makeText(getContext(), "This feature is not supported in your Tv", Toast.LENGTH_SHORT).show();
                } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // Without microphone permission it requests it and returns without toggling.
                    // Request code 200 is what onRequestPermissionsResult checks, and that method
                    // does the toggle once permission is granted.
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 200);
                } else {
                    // Each click with permission flips the mode: off to on starts streaming, and
                    // on to off stops it.
                    isVoiceMode = !isVoiceMode;
                    if (isVoiceMode) {
                        startVoiceMode();
                    } else {
                        stopVoiceMode();
                    }
                }
            }

        });
        // Volume up: KEYCODE_VOLUME_UP is 24, VidaaTVControl uses the string KEY_VOLUMEUP, and the
        // fallback uses the VolumeControl capability rather than KeyControl.
        btn_volup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_VOLUP");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_VOLUME_UP + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_VOLUME_UP);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_VOLUMEUP");
                } else {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice().getCapability(VolumeControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(VolumeControl.class).volumeUp(null);
                }
            }
        });
        // Volume down mirrors volume up with KEYCODE_VOLUME_DOWN, which is 25, and with
        // KEY_VOLDOWN or KEY_VOLUMEDOWN depending on the helper.
        btn_voldown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_VOLDOWN");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_VOLUME_DOWN + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_VOLUME_DOWN);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_VOLUMEDOWN");
                } else {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice().getCapability(VolumeControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(VolumeControl.class).volumeDown(null);
                }
            }
        });
        // Channel up sends nothing to the TV for any device type; it shows a dialog through
        // MyApplication.homeBottomMenuActivity, which must be set when this is tapped.
        btn_chup.setOnClickListener(view -> {

            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            MyApplication.homeBottomMenuActivity.showNoChannelDialog(getActivity());
        });
        // Channel down behaves the same as channel up.
        btn_chdown.setOnClickListener(view -> {

            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            MyApplication.homeBottomMenuActivity.showNoChannelDialog(getActivity());
        });
        // Back key. KEYCODE_BACK is 4; VidaaTVControl gets KEY_RETURNS and isDeviceSamsung gets
        // KEY_RETURN.
        btn_back.setOnClickListener(view -> {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_RETURN");
            } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_BACK + "\n");
            } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_BACK);
            } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_RETURNS");
            } else {
                if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class) != null)
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).back(null);
            }
        });
        // Only theme 4 attaches a handler to the second back key, with the same chain as btn_back;
        // other themes never touch btn_back_second, so their layouts need not include it.
        if (theme == 4) {
            btn_back_second.setOnClickListener(view -> {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_RETURN");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_BACK + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_BACK);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_RETURNS");
                } else {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).back(null);
                }
            });
        }

        //BTN EXIT
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exit key. The types handled are isDeviceSamsung, isLG, isAndroidTV, the
                // isDeviceVizio group and isVidaa, with no final else, so any other type sends
                // nothing. isAndroidTV devices receive KEYCODE_BACK, 4, the same code as the back
                // key.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_EXIT");
                } else if (StreamingManager.getInstance(getActivity()).isLG()) {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice() != null && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("EXIT");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_BACK);
                } else if (StreamingManager.getInstance(getActivity()).isDeviceVizio() || StreamingManager.getInstance(getActivity()).isPhillips() || StreamingManager.getInstance(getActivity()).isPanasonic() || StreamingManager.getInstance(getActivity()).isSony()) {
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.EXIT, null);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_EXIT");
                }
            }
        });
        // Under theme 5 a second listener with the same body is set on btn_exit;
        // setOnClickListener keeps only the latest one, so the behaviour stays the same.
        if (theme == 5) {
            btn_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                        SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_EXIT");
                    } else if (StreamingManager.getInstance(getActivity()).isLG()) {
                        if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice() != null && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null)
                            StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("EXIT");
                    } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                        AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_BACK);
                    } else if (StreamingManager.getInstance(getActivity()).isDeviceVizio() || StreamingManager.getInstance(getActivity()).isPhillips() || StreamingManager.getInstance(getActivity()).isPanasonic() || StreamingManager.getInstance(getActivity()).isSony()) {
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.EXIT, null);
                    } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                        VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_EXIT");
                    }
                }
            });
        }
        // Rewind key. isDeviceSamsung sends KEY_REWIND and the fallback uses MediaControl.rewind,
        // while isFireTV and isAndroidTV get KEYCODE_MEDIA_PREVIOUS, which is 88, and isVidaa gets
        // KEY_BACK.
        btn_backward.setOnClickListener(view -> {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_REWIND");
            } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_MEDIA_PREVIOUS + "\n");
            } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_BACK");
            } else {
                if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MediaControl.class) != null)
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(MediaControl.class).rewind(null);
            }
        });

        // Play and pause share one button. isPlaying chooses the branch and flips before the
        // command goes out, so from the first press on the button alternates pause, play, pause.
        btnPlayPauseNew.setOnClickListener(view -> {
            if (isPlaying) {
                isPlaying = false;
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_PAUSE");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    // KEYCODE_MEDIA_PAUSE is 127; the play arm below sends KEYCODE_MEDIA_PLAY,
                    // which is 126.
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_MEDIA_PAUSE + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_MEDIA_PAUSE);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_PAUSE");
                } else {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MediaControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(MediaControl.class).pause(null);
                }
            } else {
                isPlaying = true;
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                    SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_PLAY");
                } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                    FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_MEDIA_PLAY + "\n");
                } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_MEDIA_PLAY);
                } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                    VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_PLAY");
                } else {
                    if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MediaControl.class) != null)
                        StreamingManager.getInstance(getActivity()).getDevice().getCapability(MediaControl.class).play(null);
                }
            }
        });
        //BTN NEXT
        btn_forward.setOnClickListener(view -> {
            // Fast-forward key: KEY_FF for isDeviceSamsung, KEYCODE_MEDIA_NEXT (87) for isFireTV
            // and isAndroidTV, KEY_FORWARDS for isVidaa, and MediaControl.fastForward otherwise.
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_FF");
            } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_MEDIA_NEXT + "\n");
            } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_MEDIA_NEXT);
            } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_FORWARDS");
            } else {
                if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MediaControl.class) != null)
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(MediaControl.class).fastForward(null);
            }
        });

        //BTN MENU
        btn_menu.setOnClickListener(view -> {
            // Menu key, handling isDeviceSamsung, isFireTV, isLG, isAndroidTV, the isDeviceVizio
            // group and isVidaa in that order. KEYCODE_MENU, which is 82, goes to both
            // FireTVControl and AndroidTVManager, and isLG devices get the MENU mouse button.
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
                SamsungControl.getInstance(getActivity()).sendKeyCode("KEY_MENU");
            } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
                FireTVControl.getInstance(getActivity()).sendCommand("input keyevent " + KeyEvent.KEYCODE_MENU + "\n");
            } else if (StreamingManager.getInstance(getActivity()).isLG()) {
                if (StreamingManager.getInstance(getActivity()).isDeviceConnected() && StreamingManager.getInstance(getActivity()).getDevice() != null && StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class) != null)
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(MouseControl.class).button("MENU");
            } else if (StreamingManager.getInstance(getActivity()).isAndroidTV()) {
                AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_MENU);
            } else if (StreamingManager.getInstance(getActivity()).isDeviceVizio() || StreamingManager.getInstance(getActivity()).isPhillips() || StreamingManager.getInstance(getActivity()).isPanasonic() || StreamingManager.getInstance(getActivity()).isSony()) {
                StreamingManager.getInstance(getActivity()).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.MENU, null);
            } else if (StreamingManager.getInstance(getActivity()).isVidaa()) {
                VidaaTVControl.getInstance(getActivity()).sendKeyPress("KEY_MENU");
            }
        });
        // Gestures on view_swipe always go to AndroidTVManager, whatever device type
        // StreamingManager reports.
        view_swipe.setOnTouchListener(new OnSwipeTouchListener(getContext()) {

            @Override
            public void onSwipeTop() {
                // Each gesture is forwarded only while the visibility flag of view_swipe itself is
                // VISIBLE.
                if (view_swipe.getVisibility() == View.VISIBLE) {
                    view_swipe.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    // Swiping up sends KEYCODE_DPAD_UP, 19; the swipes below reuse the codes of
                    // the direction keys, 22 right, 21 left and 20 down.
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_DPAD_UP);
                }
            }

            @Override
            public void onSwipeRight() {
                if (view_swipe.getVisibility() == View.VISIBLE) {
                    view_swipe.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_DPAD_RIGHT);
                }
            }

            @Override
            public void onSwipeLeft() {
                if (view_swipe.getVisibility() == View.VISIBLE) {
                    view_swipe.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_DPAD_LEFT);
                }
            }

            @Override
            public void onSwipeBottom() {
                if (view_swipe.getVisibility() == View.VISIBLE) {
                    view_swipe.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_DPAD_DOWN);
                }
            }

            @Override
            public void onSingleTap() {
                if (view_swipe.getVisibility() == View.VISIBLE) {
                    view_swipe.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    // A single tap sends KEYCODE_DPAD_CENTER, 23, the same code the OK key sends
                    // for isAndroidTV.
                    AndroidTVManager.getInstance(getActivity()).sendKeyPress(KeyEvent.KEYCODE_DPAD_CENTER);
                }
            }

        });

        //BTN APPLE TV
        btnAppleTv.setOnClickListener(view -> {
            // App shortcut: logs its event, then, for isAndroidTV only, hands a link to
            // AndroidTVManager.openAppWithLink.
            MyApplication.instance.EventRegister("home_appleTV_click", new Bundle());
            // Uses the streamingManager field set in init rather than calling getInstance.
            if (streamingManager.isAndroidTV())
                AndroidTVManager.getInstance(requireActivity()).openAppWithLink("https://tv.apple.com");
            else if (streamingManager.isRoku()) {
            }
        });
        // Follows the pattern of the first shortcut, with its own event name and link.
        btnYt.setOnClickListener(view -> {
            MyApplication.instance.EventRegister("home_youtube_click", new Bundle());
            if (streamingManager.isAndroidTV())
                AndroidTVManager.getInstance(requireActivity()).openAppWithLink("https://www.youtube.com");
            else if (streamingManager.isRoku()) {
            }
        });
        // Third shortcut, with the same pattern and its own event name and link.
        btnNetflix.setOnClickListener(view -> {
            MyApplication.instance.EventRegister("home_netflix_click", new Bundle());
            if (streamingManager.isAndroidTV())
                AndroidTVManager.getInstance(requireActivity()).openAppWithLink("https://www.netflix.com/title.*");
            else if (streamingManager.isRoku()) {

            }
        });
    }


    /**
     * Completes the voice-button flow after a permission prompt. It acts only on request code 200
     * with a first result of granted; a denial, or an empty result array from a cancelled prompt,
     * changes nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Flips the mode exactly as a click with permission would.
            isVoiceMode = !isVoiceMode;
            if (isVoiceMode) {
                startVoiceMode();
            } else {
                stopVoiceMode();
            }
        }
    }

    /**
     * Lets other code in the app stop voice input by broadcasting ANDROID_STOP_VOICE. It forces
     * isVoiceMode to false, so the next voice click starts a session instead of stopping one.
     */
    BroadcastReceiver androidVoiceStop = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getActivity returns null once the fragment is detached, and the broadcast is then
            // ignored.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // runOnUiThread keeps the field and view changes on the main thread; when
                // onReceive is already on that thread, the runnable runs at once.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isVoiceMode = false;
                        stopVoiceMode();
                    }
                });
            }
        }
    };

    /**
     * Marks the voice button as active and asks AndroidTVManager to begin a voice session, then
     * opens the microphone and starts RecordThread. Exceptions from creating or starting the
     * recorder are caught here and not reported.
     */
    public void startVoiceMode() {
        btn_voice.setSelected(true);
        // startVoiceNew is called before the recorder opens, so it comes before every sendVoiceNew
        // that this session posts.
        AndroidTVManager.getInstance(getActivity()).startVoiceNew();
        try {
            // The recorder gets an internal buffer of bufferSize times two, four times the
            // platform minimum, while each read takes bufferSize bytes, so one more chunk can
            // collect while the previous one is sent. If getMinBufferSize returned a negative
            // error code, bufferSize is negative and the constructor throws, and the catch below
            // absorbs that.
            audioRecord = new AudioRecord(AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
            // A recorder that failed to initialise stays in audioRecord but is not started, and no
            // thread begins.
            if (audioRecord.getState() != AudioRecord.STATE_UNINITIALIZED) {
                audioRecord.startRecording();
                // RecordThread is an inner class, so it reads the audioRecord, bufferSize and
                // handler of this fragment directly.
                recordThread = new Thread(new RecordThread());
                recordThread.start();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears the button, asks AndroidTVManager to end the session, stops the recorder and
     * interrupts the thread. The recording loop checks for audioRecord being null, and the
     * interrupt wakes the thread if it is waiting on its semaphore. When nothing is running, both
     * null checks skip their work.
     */
    public void stopVoiceMode() {
        btn_voice.setSelected(false);
        AndroidTVManager.getInstance(getActivity()).stopVoiceNew();
        try {
            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord = null;
            }

            if (recordThread != null) {
                // If the thread is blocked in acquire, the interrupt throws InterruptedException
                // there, and the catch posts another stopVoiceMode. By then both fields are null,
                // so that second call only clears the button again and repeats stopVoiceNew.
                recordThread.interrupt();
                recordThread = null;
            }
        } catch (Exception ignore) {

        }
    }


    /**
     * Loop of the recording thread: take the permit, read one chunk into the shared buffer, post
     * it for sending, and repeat. It ends on a null recorder, a failed read or any exception.
     */
    public class RecordThread implements Runnable {

        RecordThread() {

        }

        /**
         * One send job, run on the main thread by handler. It carries the shared buffer, passed as
         * is rather than copied here, plus the semaphore it releases once the send call returns.
         */
        class HandleBytes implements Runnable {
            final byte[] bytes;
            final Semaphore semaphore;

            HandleBytes(byte[] bytes, Semaphore semaphore) {
                this.bytes = bytes;
                this.semaphore = semaphore;
            }

            @Override
            public void run() {
                // sendVoiceNew receives the full array of bufferSize bytes.
                AndroidTVManager.getInstance(getActivity()).sendVoiceNew(bytes);
                // Releasing after the send lets the recording thread take the permit and overwrite
                // the buffer; releasing any earlier would let the next read change bytes still
                // being sent.
                semaphore.release();
            }
        }

        @Override
        public void run() {
            // The thread creates one array and refills it on every pass; with 1280-byte chunks, as
            // in the bufferSize example, each pass covers 80 ms of audio.
            byte[] buffer = new byte[bufferSize];
            // The buffer is reused; the permit is given back once the bytes have been sent
            Semaphore semaphore = new Semaphore(1);
            while (true) {
                try {
                    // The first acquire succeeds at once because the semaphore starts with one
                    // permit. Each later acquire waits until the previous HandleBytes has released
                    // it, so at most one chunk is in flight.
                    semaphore.acquire();
                    // audioRecord is cleared by stopVoiceMode on the main thread; when it is null
                    // the loop exits without reading or posting.
                    if (audioRecord != null) {
                        // read returns a negative error code on failure. The thread then stops and
                        // releases the recorder itself and clears both fields, so the
                        // stopVoiceMode it posts finds nothing left to stop.
                        if (audioRecord.read(buffer, 0, bufferSize) < 0) {
                            audioRecord.stop();
                            audioRecord.release();
                            audioRecord = null;
                            recordThread = null;
                            // UI changes go through runOnUiThread because this code runs on the
                            // recording thread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isVoiceMode = false;
                                    stopVoiceMode();
                                }
                            });
                            // Exits the loop after a read error; an interrupt from stopVoiceMode
                            // lands in the catch below instead.
                            return;
                        }
                        // Posting instead of calling sendVoiceNew here moves every send onto the
                        // main thread, in read order.
                        handler.post(new HandleBytes(buffer, semaphore));
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    // Any failure, including the InterruptedException raised when stopVoiceMode
                    // interrupts acquire(), resets voice mode on the UI thread. The loop then
                    // exits.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isVoiceMode = false;
                            stopVoiceMode();
                        }
                    });
                    return;
                }
            }
        }
    }

    /**
     * Leaving the screen ends voice input so the microphone is not left open, then unregisters the
     * receiver that init registered.
     */
    @Override
    public void onStop() {
        super.onStop();
        // isVoiceMode is cleared first, so a later voice click starts a new session.
        if (isVoiceMode) {
            isVoiceMode = false;
            stopVoiceMode();
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, as on a second onStop with no new onCreateView in between; the catch ignores
        // that.
        try {
            getActivity().unregisterReceiver(androidVoiceStop);
        } catch (Exception e) {

        }

    }

    /**
     * Looks up every view field by id in the inflated root; findViewById returns null when the
     * layout has no such id.
     */
    private void bindViews(View rootView) {
        llDeviceConnected = rootView.findViewById(R.id.llTvConnectedOrNot);
        ivConnectionStatus = rootView.findViewById(R.id.ivConnectionStatus);
        tvDeviceName = rootView.findViewById(R.id.tvDeviceName);
        ivTvConnectedOrNot = rootView.findViewById(R.id.ivTvConnectedOrNot);

        svThemeTwoMain = rootView.findViewById(R.id.svThemeTwoMain);
        clButtons = rootView.findViewById(R.id.clButtons);
        llButtons = rootView.findViewById(R.id.llButtons);
        rlMenualButtonRemote = rootView.findViewById(R.id.rlMenualButtonRemote);
        rlTouchPadRemote = rootView.findViewById(R.id.rlTouchPadRemote);

        btnPlayPauseNew = rootView.findViewById(R.id.btnPlayPauseNew);

        btn_up = rootView.findViewById(R.id.btn_up);
        btn_left = rootView.findViewById(R.id.btn_left);
        btn_right = rootView.findViewById(R.id.btn_right);
        btn_down = rootView.findViewById(R.id.btn_down);
        btn_ok = rootView.findViewById(R.id.btn_ok);



        btn_onoff = rootView.findViewById(R.id.btn_onoff);
        btn_home = rootView.findViewById(R.id.btn_home);
        btn_voice = rootView.findViewById(R.id.btn_voice);
        btn_keyboard = rootView.findViewById(R.id.btn_keyboard);
        btn_volup = rootView.findViewById(R.id.btn_volup);
        btn_voldown = rootView.findViewById(R.id.btn_voldown);
        btn_chup = rootView.findViewById(R.id.btn_chup);
        btn_chdown = rootView.findViewById(R.id.btn_chdown);

        // The three shortcut ids are looked up twice, here as btnAppleTv, btnYt and btnNetflix and
        // below as btn_apple_tv, btn_yt and btn_netflix, so both sets of names point at the same
        // views.
        btnAppleTv = rootView.findViewById(R.id.btnAppleTv);
        btnYt = rootView.findViewById(R.id.btnYt);
        btnNetflix = rootView.findViewById(R.id.btnNetflix);

        btn_back = rootView.findViewById(R.id.btn_back);
        btn_back_second = rootView.findViewById(R.id.btn_back_second);
        // Field and id names differ here: btn_backward is looked up as btnMovePrev and btn_forward
        // as btnNext.
        btn_backward = rootView.findViewById(R.id.btnMovePrev);
        btn_forward = rootView.findViewById(R.id.btnNext);
        btn_menu = rootView.findViewById(R.id.btn_menu);

        // Mode-switch ids: btn_move is btnMove, btn_touch is btnTouch and btn_keypad is
        // btnKeyboard, while the separate field btn_keyboard uses the id btn_keyboard.
        btn_move = rootView.findViewById(R.id.btnMove);
        btn_touch = rootView.findViewById(R.id.btnTouch);
        btn_keypad = rootView.findViewById(R.id.btnKeyboard);

        btn_apple_tv = rootView.findViewById(R.id.btnAppleTv);
        btn_yt = rootView.findViewById(R.id.btnYt);
        btn_netflix = rootView.findViewById(R.id.btnNetflix);

        // keypad_layout is the llkeypad container that the mode switch shows or hides.
        keypad_layout = rootView.findViewById(R.id.llkeypad);
        btn_exit = rootView.findViewById(R.id.btn_exit);
        btn_exit_second = rootView.findViewById(R.id.btn_exit_second);

        btn1 = rootView.findViewById(R.id.btn_1);
        btn2 = rootView.findViewById(R.id.btn_2);
        btn3 = rootView.findViewById(R.id.btn_3);
        btn4 = rootView.findViewById(R.id.btn_4);
        btn5 = rootView.findViewById(R.id.btn_5);
        btn6 = rootView.findViewById(R.id.btn_6);
        btn7 = rootView.findViewById(R.id.btn_7);
        btn8 = rootView.findViewById(R.id.btn_8);
        btn9 = rootView.findViewById(R.id.btn_9);
        btn0 = rootView.findViewById(R.id.btn_0);

        llFirst = rootView.findViewById(R.id.llFirst);
        llSecond = rootView.findViewById(R.id.llSecond);
        llThird = rootView.findViewById(R.id.llThird);
        // view_swipe is a plain View; the code uses only its touch listener and its visibility.
        view_swipe = rootView.findViewById(R.id.view_swipe);
    }
}
