/*
 * Shows a Roku-style remote whose buttons send named keys over HTTP through RokuControl to the IP
 * address of the device held by StreamingManager. The four arrow buttons use touch listeners,
 * sending a press on finger down and a release on finger up, so holding an arrow keeps the key
 * held on the device. All other buttons send a single click. Every send first reads the current
 * device: with no device it broadcasts ROKU_NETWORK_ERROR, and with a device but no usable IP it
 * shows a toast.
 */
package all.universal.tv.remote.control.fragments;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.utils.RokuControl;
import all.universal.tv.remote.control.utils.StreamingManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class RokuRemoteFragment extends Fragment {

    ImageButton btn_on_off, btn_back, btn_home;
    ImageButton btn_ok, btn_left, btn_up, btn_right, btn_down, btn_refresh;
    ImageButton btn_record, btn_star, btn_backward, btn_play, btn_forward, btn_voldown, btn_volup;

    public static RokuRemoteFragment newInstance() {
        return new RokuRemoteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_remote_roku, container, false);
        // bindViews must run before addListner, which dereferences every field it assigns.
        bindViews(rootView);
        addListner();
        return rootView;
    }

    private void addListner() {
        // A finger going down and then up yields one buttonPress followed by one buttonRelease
        // with the same key name.
        btn_down.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_CANCEL is handled like ACTION_UP, so a cancelled gesture still sends a
                // release.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        buttonPress("Down");
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        buttonRelease("Down");
                        break;
                }
                // Returning false leaves the event unconsumed, so the button still gets its normal
                // pressed-state handling.
                return false;
            }
        });
        // Same press/release pattern as the down arrow, with "Right".
        btn_right.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        buttonPress("Right");
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        buttonRelease("Right");
                        break;
                }
                return false;
            }
        });
        // Same press/release pattern, with "Left".
        btn_left.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        buttonPress("Left");
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        buttonRelease("Left");
                        break;
                }
                return false;
            }
        });

        // Same press/release pattern, with "Up".
        btn_up.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        buttonPress("Up");
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        buttonRelease("Up");
                        break;
                }
                return false;
            }
        });

        // From here on, each button sends one click. The OK button sends "Select" and the on/off
        // button sends "Power".
        btn_ok.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            buttonClick("Select");
        });
        btn_on_off.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            buttonClick("Power");
        });
        btn_back.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            buttonClick("Back");
        });
        btn_home.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            buttonClick("Home");
        });
        // Key names differ from button names in several places: refresh sends "InstantReplay",
        // record sends "VolumeMute" and star sends "Info".
        btn_refresh.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            buttonClick("InstantReplay");
        });
        btn_record.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            buttonClick("VolumeMute");
        });
        btn_star.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            buttonClick("Info");
        });
        // The backward and forward buttons send "Rev" and "Fwd", the key names used for rewind and
        // fast forward.
        btn_backward.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            buttonClick("Rev");
        });
        btn_forward.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            buttonClick("Fwd");
        });
        btn_play.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            buttonClick("Play");
        });
        btn_volup.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            buttonClick("VolumeUp");
        });
        btn_voldown.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            buttonClick("VolumeDown");
        });
    }

    private void bindViews(View view) {
        btn_on_off = view.findViewById(R.id.btn_on_off);
        btn_back = view.findViewById(R.id.btn_back);
        btn_home = view.findViewById(R.id.btn_home);
        btn_ok = view.findViewById(R.id.btn_ok);
        btn_left = view.findViewById(R.id.btn_left);
        btn_up = view.findViewById(R.id.btn_up);
        btn_right = view.findViewById(R.id.btn_right);
        btn_down = view.findViewById(R.id.btn_down);
        btn_refresh = view.findViewById(R.id.btn_refresh);
        btn_record = view.findViewById(R.id.btn_record);
        btn_star = view.findViewById(R.id.btn_star);
        btn_backward = view.findViewById(R.id.btn_backward);
        btn_play = view.findViewById(R.id.btn_play);
        btn_forward = view.findViewById(R.id.btn_forward);
        btn_voldown = view.findViewById(R.id.btn_voldown);
        btn_volup = view.findViewById(R.id.btn_volup);
    }

    /**
     * Starts holding a key on the device; buttonRelease must follow to let it go. The device is
     * fetched from StreamingManager each time, so a device chosen after this screen opened is
     * picked up.
     */
    public void buttonPress(String btn) {
        if(StreamingManager.getInstance(getActivity()).getDevice() != null) {
            String ip = StreamingManager.getInstance(getActivity()).getDevice().getIpAddress();
            if (StreamingManager.getInstance(getActivity()).getDevice() != null) {
                // Example: an IP of "" or null shows the noroku toast and sends nothing. Only a
                // non-empty string reaches RokuControl.
                if (ip != null && ip.length() > 0) {
                    RokuControl.getInstance(getContext()).sendCommandPressHTTP(ip, btn);
                } else {
                    Toast.makeText(getContext(), getString(R.string.noroku), Toast.LENGTH_LONG).show();
                }
            }
        } else
            showRokuNetworkError();
    }

    /**
     * Same checks as buttonPress, but ends a held key. On ACTION_CANCEL with no device, this also
     * broadcasts the network error.
     */
    public void buttonRelease(String btn) {
        if(StreamingManager.getInstance(getActivity()).getDevice() != null) {
            String ip = StreamingManager.getInstance(getActivity()).getDevice().getIpAddress();
            if (StreamingManager.getInstance(getActivity()).getDevice() != null) {
                if (ip != null && ip.length() > 0) {
                    RokuControl.getInstance(getContext()).sendCommandReleaseHTTP(ip, btn);
                } else {
                    Toast.makeText(getContext(), getString(R.string.noroku), Toast.LENGTH_LONG).show();
                }
            }
        } else
            showRokuNetworkError();
    }

    /**
     * Same checks as buttonPress, but sends a single press-and-release through sendCommandHTTP.
     */
    public void buttonClick(String btn) {
        if(StreamingManager.getInstance(getActivity()).getDevice() != null) {
            String ip = StreamingManager.getInstance(getActivity()).getDevice().getIpAddress();
            if (StreamingManager.getInstance(getActivity()).getDevice() != null) {
                if (ip != null && ip.length() > 0) {
                    RokuControl.getInstance(getContext()).sendCommandHTTP(ip, btn);
                } else {
                    Toast.makeText(getContext(), getString(R.string.noroku), Toast.LENGTH_LONG).show();
                }
            }
        } else
            showRokuNetworkError();
    }

    /**
     * The broadcast is limited to the app's own package, where the home screen receives it.
     * getActivity is not checked here, so this needs an attached fragment.
     */
    private void showRokuNetworkError() {
        // Any receiver registered for the "ROKU_NETWORK_ERROR" action gets this broadcast.
        Intent intent = new Intent("ROKU_NETWORK_ERROR");
        intent.setPackage(getActivity().getPackageName());
        getActivity().sendBroadcast(intent);
    }
}
