/*
 * Turns taps on a numeric keypad and four colour keys into infrared transmissions. Each key's
 * listener gives haptic feedback, then looks up a named command string in the commands map reached
 * through IRCommandsControl.getInstance. Only when that name is present does it start a new
 * sendCommandAsync with the string. The task runs off the main thread, splits the string into
 * integers (a frequency and a pulse pattern) and sends them through ConsumerIrManager if the
 * device has an IR emitter. init hides the preset, minus and playback buttons, so of the bound
 * buttons only the ten digits and four colour keys stay shown and get listeners.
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
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public class IRControlFragment extends Fragment {

    /**
     * Digit and playback keys, held as RelativeLayout containers. Only the ten digits get click
     * listeners; the four playback ones are hidden in init.
     */
    RelativeLayout btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn_forward, btn_backward, btn_play, btn_pause;
    /**
     * btn_min and btn_pre are hidden in init; btn_a to btn_d are the colour keys.
     */
    ImageButton btn_min, btn_pre, btn_a, btn_b, btn_c, btn_d;

    public static IRControlFragment newInstance() {
        return new IRControlFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // bindViews must run first, because init and addListner dereference the bound fields.
        View view = inflater.inflate(R.layout.fragment_control, container, false);
        bindViews(view);
        init();
        addListner();
        return view;
    }

    private void init() {

        // Hidden with GONE, so these buttons take no space, and having no listeners, they send
        // nothing.
        btn_pre.setVisibility(View.GONE);
        btn_min.setVisibility(View.GONE);
        btn_play.setVisibility(View.GONE);
        btn_pause.setVisibility(View.GONE);
        btn_forward.setVisibility(View.GONE);
        btn_backward.setVisibility(View.GONE);

    }

    private void addListner() {

        // The ten digit listeners share one shape: a haptic tick, then a lookup of the key named
        // buttonN. If the map has no entry for that name, the tap only vibrates and nothing is
        // sent.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                // The key is checked with containsKey and then fetched with a second lookup. A
                // name mapped to null still passes the check and reaches the task, which then
                // skips sending because cmd is null.
                if (IRCommandsControl.getInstance(getContext()).commands.containsKey("button1"))
                    new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("button1"));
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (IRCommandsControl.getInstance(getContext()).commands.containsKey("button2"))
                    new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("button2"));
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (IRCommandsControl.getInstance(getContext()).commands.containsKey("button3"))
                    new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("button3"));
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (IRCommandsControl.getInstance(getContext()).commands.containsKey("button4"))
                    new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("button4"));
            }
        });

        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (IRCommandsControl.getInstance(getContext()).commands.containsKey("button5"))
                    new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("button5"));
            }
        });

        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (IRCommandsControl.getInstance(getContext()).commands.containsKey("button6"))
                    new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("button6"));
            }
        });

        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (IRCommandsControl.getInstance(getContext()).commands.containsKey("button7"))
                    new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("button7"));
            }
        });

        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (IRCommandsControl.getInstance(getContext()).commands.containsKey("button8"))
                    new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("button8"));
            }
        });

        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (IRCommandsControl.getInstance(getContext()).commands.containsKey("button9"))
                    new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("button9"));
            }
        });

        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (IRCommandsControl.getInstance(getContext()).commands.containsKey("button0"))
                    new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("button0"));
            }
        });

        // Colour keys use colour names rather than buttonN: btn_a sends red, btn_b yellow, btn_c
        // green and btn_d blue.
        btn_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (IRCommandsControl.getInstance(getContext()).commands.containsKey("red"))
                    new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("red"));
            }
        });

        btn_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (IRCommandsControl.getInstance(getContext()).commands.containsKey("yellow"))
                    new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("yellow"));
            }
        });

        btn_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (IRCommandsControl.getInstance(getContext()).commands.containsKey("green"))
                    new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("green"));
            }
        });

        btn_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                if (IRCommandsControl.getInstance(getContext()).commands.containsKey("blue"))
                    new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get("blue"));
            }
        });

    }

    // Binds All Views
    private void bindViews(View view) {
        // Each field is matched to the id of the same name, except btn_backward, which is bound to
        // btn_rewind.
        btn1 = view.findViewById(R.id.btn_1);
        btn2 = view.findViewById(R.id.btn_2);
        btn3 = view.findViewById(R.id.btn_3);
        btn4 = view.findViewById(R.id.btn_4);
        btn5 = view.findViewById(R.id.btn_5);
        btn6 = view.findViewById(R.id.btn_6);
        btn7 = view.findViewById(R.id.btn_7);
        btn8 = view.findViewById(R.id.btn_8);
        btn9 = view.findViewById(R.id.btn_9);
        btn0 = view.findViewById(R.id.btn_0);

        btn_pre = view.findViewById(R.id.btn_pre);
        btn_min = view.findViewById(R.id.btn_min);
        btn_forward = view.findViewById(R.id.btn_forward);
        btn_backward = view.findViewById(R.id.btn_rewind);
        btn_play = view.findViewById(R.id.btn_play);
        btn_pause = view.findViewById(R.id.btn_pause);

        btn_a = view.findViewById(R.id.btn_a);
        btn_b = view.findViewById(R.id.btn_b);
        btn_c = view.findViewById(R.id.btn_c);
        btn_d = view.findViewById(R.id.btn_d);
    }

    /**
     * Each tap creates a fresh task, because an AsyncTask instance can be executed only once.
     * execute runs tasks one after another on the shared serial executor, so quick presses are
     * transmitted in tap order, not in parallel. As an inner class, the task reads the fragment's
     * context while it runs.
     */
    private class sendCommandAsync extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... param) {
            Log.e("doInBackground>", "IRControl-doInBackground");
            // Only the first argument is read; each execute call in this class passes exactly one
            // command string.
            String cmd = param[0];
            try {

                // The fragment may be detached by the time the background thread runs, leaving
                // getContext null; then nothing is sent.
                if (getContext() != null) {
                    // The null check covers devices where getSystemService returns no IR manager.
                    ConsumerIrManager mCIR = (ConsumerIrManager) getContext().getSystemService(Context.CONSUMER_IR_SERVICE);
                    if (mCIR != null) {
                        try {
                            // Without an emitter the command is dropped and no error is raised.
                            if (mCIR.hasIrEmitter() && cmd != null) {
                                // Command format: frequency followed by the pulse pattern, comma separated
                                String freqRaw = cmd.split(",")[0];
                                // Worked example: for cmd "38000,500,250,500", freq becomes 38000,
                                // the carrier in hertz as transmit expects, and the pattern
                                // becomes {500, 250, 500}. A field that is not an integer throws
                                // NumberFormatException, which is caught below, and nothing is
                                // sent.
                                int freq = Integer.parseInt(freqRaw);

                                // Length is the field count minus one, because the first field is
                                // the frequency; a string holding only a frequency gives an empty
                                // pattern.
                                int[] pattern = new int[cmd.split(",").length - 1];
                                for (int i = 0; i < pattern.length; ++i) {
                                    // Index i + 1 skips the frequency field, so pattern[0] holds
                                    // the second field.
                                    pattern[i] = Integer.parseInt(cmd.split(",")[i + 1]);
                                }
                                try {
                                    // transmit reads the pattern as alternating on and off
                                    // durations in microseconds, starting with on. It throws
                                    // IllegalArgumentException for a pattern it rejects; that
                                    // exception is printed and the send is not retried.
                                    mCIR.transmit(freq, pattern);
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            // Catches the parse errors from the fields above, so a malformed
                            // command only prints a stack trace.
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {

            }
            // No result is passed back, and onPostExecute does nothing, so the UI is not updated
            // after a send.
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
        }
    }
}
