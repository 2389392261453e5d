/*
 * Shows an infrared remote and sends its buttons' codes through the phone's IR emitter.
 * onCreateView inflates the layout, binds the button views, adjusts the back and home buttons, and
 * attaches click listeners, in that order. Each click gives haptic feedback and looks up a code
 * string by key in the shared IRCommandsControl map. If the key is present, the click starts a
 * sendCommandAsync task. The task parses the string into a carrier frequency and a pattern and
 * passes them to ConsumerIrManager.transmit.
 */
package all.universal.tv.remote.control.fragments;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.utils.IRCommandsControl;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class IRRemoteFragment extends Fragment {

    ImageButton btn_up, btn_left, btn_right, btn_down;
    TextView btn_ok;
    ImageView btn_onoff;
    ImageButton btn_hdmi, btn_guide;
    ImageView btn_home;
    ImageView btn_volup, btn_voldown;
    ImageView btn_back;
    ImageView btn_exit, btn_menu;
    TextView btn_info;

    public static IRRemoteFragment newInstance() {
        return new IRRemoteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_remote_new, container, false);
        // Must run before init and addListner, because both dereference the fields assigned here.
        bindViews(rootView);
        init();
        addListner();
        return rootView;
    }

    /**
     * Called after bindViews. The back button shows the info drawable but still sends the "back"
     * code set in addListner.
     */
    private void init() {
        btn_back.setImageResource(R.drawable.info);
        // Home stays in the layout but is hidden, which keeps the other buttons in place.
        btn_home.setVisibility(View.INVISIBLE);
    }

    /**
     * Each listener follows the same steps: haptic feedback, a key check, then a send. A key
     * missing from the map makes the press vibrate without sending anything. Most buttons use a
     * key matching their name; the on/off button uses "power" and the exit button uses "chlist".
     */
    private void addListner() {
        btn_ok.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            // The singleton is fetched with getContext at click time, so the map read is whatever
            // IRCommandsControl holds at that moment.
            if (IRCommandsControl.getInstance(getContext()).commands.containsKey("ok")) {
                // A new task is created per click because an AsyncTask instance can be executed
                // only once. With the default serial executor, rapid presses are transmitted one
                // after another in click order.
                new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("ok"));
            }
        });
        btn_up.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (IRCommandsControl.getInstance(getContext()).commands.containsKey("up")) {
                new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("up"));
            }
        });
        btn_left.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (IRCommandsControl.getInstance(getContext()).commands.containsKey("left")) {
                new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("left"));
            }
        });
        btn_right.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (IRCommandsControl.getInstance(getContext()).commands.containsKey("right")) {
                new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("right"));
            }
        });
        btn_down.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (IRCommandsControl.getInstance(getContext()).commands.containsKey("down")) {
                new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("down"));
            }
        });
        btn_onoff.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (IRCommandsControl.getInstance(getContext()).commands.containsKey("power")) {
                new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("power"));
            }
        });
        btn_volup.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (IRCommandsControl.getInstance(getContext()).commands.containsKey("volup")) {
                new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("volup"));
            }
        });
        btn_voldown.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (IRCommandsControl.getInstance(getContext()).commands.containsKey("voldown")) {
                new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("voldown"));
            }
        });
        btn_back.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (IRCommandsControl.getInstance(getContext()).commands.containsKey("back")) {
                new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("back"));
            }
        });
        // Sends the "chlist" code, not an exit code.
        btn_exit.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (IRCommandsControl.getInstance(getContext()).commands.containsKey("chlist")) {
                new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("chlist"));
            }
        });
        btn_menu.setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (IRCommandsControl.getInstance(getContext()).commands.containsKey("menu")) {
                new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("menu"));
            }
        });
    }

    private void bindViews(View view) {
        btn_up = view.findViewById(R.id.btn_up);
        btn_left = view.findViewById(R.id.btn_left);
        btn_right = view.findViewById(R.id.btn_right);
        btn_down = view.findViewById(R.id.btn_down);
        btn_ok = view.findViewById(R.id.btn_ok);
        btn_onoff = view.findViewById(R.id.btn_onoff);
        btn_home = view.findViewById(R.id.btn_home);
        btn_volup = view.findViewById(R.id.btn_volup);
        btn_voldown = view.findViewById(R.id.btn_voldown);
        btn_back = view.findViewById(R.id.btn_back);
        btn_exit = view.findViewById(R.id.btn_exit);
        btn_menu = view.findViewById(R.id.btn_menu);
    }

    /**
     * The code string is passed as the single execute parameter. The task has no result, and it
     * touches no views.
     */
    private class sendCommandAsync extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... params) {
            // Logs at error level on every send, including successful ones.
            Log.e("doInBackground>", "IRRemoteFrag-doInBackground");
            String toSend = params[0];
            // The outer catch swallows every failure, such as a NumberFormatException from a
            // malformed entry. A bad code string therefore sends nothing and shows nothing to the
            // user.
            try {
                // This runs on a background thread, and getContext returns null once the fragment
                // is detached, so a press made just before leaving the screen is dropped.
                if (getContext() != null) {
                    ConsumerIrManager mCIR = (ConsumerIrManager) getContext().getSystemService(Context.CONSUMER_IR_SERVICE);
                    if (mCIR != null) {
                        // Phones without an IR emitter silently skip the send.
                        if (mCIR.hasIrEmitter() && toSend != null) {
                            // First value is the carrier frequency, the rest is the pattern
                            String[] arr = toSend.split(",");
                            // Example: "38000,100,200,100" splits into four parts, so the pattern
                            // array gets length 3 and holds 100, 200, 100, while 38000 becomes the
                            // carrier frequency. A string with no comma gives an empty pattern.
                            int[] toSendArr = new int[arr.length - 1];
                            for (int i = 0; i < toSendArr.length; i++) {
                                toSendArr[i] = Integer.parseInt(arr[i + 1]);
                            }
                            try {
                                // transmit takes the carrier frequency in hertz and alternating
                                // on/off durations in microseconds. The inner catch covers
                                // arguments the IR service rejects, and only prints a stack trace.
                                mCIR.transmit(Integer.parseInt(arr[0]), toSendArr);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            // The return value is ignored because onPostExecute does nothing with it.
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
        }
    }
}
