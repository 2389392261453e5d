/*
 * Binds the activity_keyboard_typing layout, a RelativeLayout holding an EditText, a close
 * ImageButton, a TextView and a nested RelativeLayout, to typed fields. inflate produces the tree
 * and passes it to bind, which resolves the five children by ID in declaration order and throws a
 * NullPointerException naming the first one not found. The private constructor is reached only
 * from bind.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityKeyboardTypingBinding implements ViewBinding {
    /**
     * Cast from the view given to bind; the five children are searched among its descendants.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View banerView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView kbCheck;

    @NonNull
    public final RelativeLayout keyboardLayout;

    private ActivityKeyboardTypingBinding(@NonNull RelativeLayout rootView, @NonNull View banerView,
            @NonNull ImageButton btnClose, @NonNull EditText input, @NonNull TextView kbCheck,
            @NonNull RelativeLayout keyboardLayout) {
        this.rootView = rootView;
        this.banerView = banerView;
        this.btnClose = btnClose;
        this.input = input;
        this.kbCheck = kbCheck;
        this.keyboardLayout = keyboardLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKeyboardTypingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; parent only shapes the layout parameters, and when
     * attachToParent is true the root is added by addView, which requires parent to be non-null.
     */
    @NonNull
    public static ActivityKeyboardTypingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_keyboard_typing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKeyboardTypingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the shared error path below with id
        // still holding the ID just searched, for example R.id.input if the EditText is absent.
        missingId: {
            id = R.id.banerView;
            View banerView = ViewBindings.findChildViewById(rootView, id);
            if (banerView == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.kb_check;
            TextView kbCheck = ViewBindings.findChildViewById(rootView, id);
            if (kbCheck == null) {
                break missingId;
            }

            id = R.id.keyboard_layout;
            RelativeLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
            if (keyboardLayout == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ActivityKeyboardTypingBinding((RelativeLayout) rootView, banerView, btnClose, input, kbCheck,
                    keyboardLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
