/*
 * Binds the activity_on_bording layout, exposing its RelativeLayout root twice, as getRoot and as
 * activityOnboarding, alongside a ViewPager2 child. bind casts the root, looks up viewPager by ID
 * and throws a NullPointerException naming that ID if it is absent; both inflate overloads end in
 * bind.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class ActivityOnBordingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; as the root it is taken by cast in bind, not by an ID lookup.
     */
    @NonNull
    public final RelativeLayout activityOnboarding;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityOnBordingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityOnboarding,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.activityOnboarding = activityOnboarding;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnBordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached so parent only sets layout parameters; addView attaches it afterwards and
     * needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ActivityOnBordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_on_bording, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnBordingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any ID is assigned, so a root that is not a RelativeLayout
            // throws ClassCastException here rather than reaching the missing-ID message.
            RelativeLayout activityOnboarding = (RelativeLayout) rootView;

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityOnBordingBinding((RelativeLayout) rootView, activityOnboarding, viewPager);
        }
        // Only the viewPager lookup can reach this line, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
