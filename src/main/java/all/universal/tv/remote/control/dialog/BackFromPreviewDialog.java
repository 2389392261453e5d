/*
 * Inflates the back_from_preview layout without a title bar and gives the dialog window a
 * transparent background so that only the layout's own background shows. The confirm button
 * dismisses the dialog before it ends the task. onStart sizes the window after super.onStart has
 * shown the dialog.
 */
package all.universal.tv.remote.control.dialog;

import all.universal.tv.remote.control.R;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Exit confirmation shown when Back is pressed on a top-level screen. Yes closes every activity of
 * the app's task; No only closes the dialog.
 */
public class BackFromPreviewDialog extends DialogFragment {

    /**
     * The framework recreates the fragment through this no-argument constructor after a
     * configuration change or process death, so it must stay public and empty.
     */
    public BackFromPreviewDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default theme for this style, so the only title is the text set on
        // tvTitle below.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.back_from_preview, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The null checks cover a fragment that is hosted without a dialog, where getDialog
            // returns null.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.are_you_sure_you_want_to_exit);

        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            dismiss();
            // getActivity returns null once the fragment is detached, and then only the dialog
            // closes.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finishAffinity();
            }
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, height wrapping the content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // This is set here rather than in onCreateView because the window only exists in its
            // final form after super.onStart has shown the dialog.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
