/*
 * Exposes the activity_language layout through typed fields, including a nested
 * LayoutLoadingAdsNativeBinding for the included layout and the root itself under the name main.
 * Callers inflate, or pass an existing root to bind, which looks up each child by ID in
 * declaration order. bind wraps the included view in its own binding before continuing and throws
 * a NullPointerException naming the first ID it cannot find. All fields are final and set once by
 * the private constructor, so a returned binding holds every reference.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View banerView;

    @NonNull
    public final ImageView ivConfirmLanguage;

    @NonNull
    public final ImageView ivLanguageToolbarBack;

    /**
     * Binding for the included layout rather than its raw view, so callers reach the included
     * children through this object's own fields.
     */
    @NonNull
    public final LayoutLoadingAdsNativeBinding layouinclude;

    @NonNull
    public final FrameLayout layoutAdNative;

    /**
     * Same object as rootView, exposed publicly here while getRoot also returns it.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RelativeLayout rlLanguageToolBar;

    @NonNull
    public final RecyclerView rvLanguage;

    @NonNull
    public final TextView tvSetting;

    private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull View banerView,
            @NonNull ImageView ivConfirmLanguage, @NonNull ImageView ivLanguageToolbarBack,
            @NonNull LayoutLoadingAdsNativeBinding layouinclude, @NonNull FrameLayout layoutAdNative,
            @NonNull ConstraintLayout main, @NonNull RelativeLayout rlLanguageToolBar, @NonNull RecyclerView rvLanguage,
            @NonNull TextView tvSetting) {
        this.rootView = rootView;
        this.banerView = banerView;
        this.ivConfirmLanguage = ivConfirmLanguage;
        this.ivLanguageToolbarBack = ivLanguageToolbarBack;
        this.layouinclude = layouinclude;
        this.layoutAdNative = layoutAdNative;
        this.main = main;
        this.rlLanguageToolBar = rlLanguageToolBar;
        this.rvLanguage = rvLanguage;
        this.tvSetting = tvSetting;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated with attachToRoot false so parent contributes only layout parameters; the tree
     * joins parent solely through addView, which needs a non-null parent when attachToParent is
     * true.
     */
    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banerView;
            View banerView = ViewBindings.findChildViewById(rootView, id);
            if (banerView == null) {
                break missingId;
            }

            id = R.id.ivConfirmLanguage;
            ImageView ivConfirmLanguage = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirmLanguage == null) {
                break missingId;
            }

            id = R.id.ivLanguageToolbarBack;
            ImageView ivLanguageToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguageToolbarBack == null) {
                break missingId;
            }

            // The included layout's root is found by the ID it carries in this layout, then handed
            // to the nested binding's bind before the remaining lookups continue.
            id = R.id.layouinclude;
            View layouinclude = ViewBindings.findChildViewById(rootView, id);
            if (layouinclude == null) {
                break missingId;
            }
            LayoutLoadingAdsNativeBinding binding_layouinclude = LayoutLoadingAdsNativeBinding.bind(layouinclude);

            id = R.id.layoutAdNative;
            FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdNative == null) {
                break missingId;
            }

            // main is the root view itself, not a child, so it comes from a cast instead of an ID
            // lookup and never triggers the missing-ID path.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.rlLanguageToolBar;
            RelativeLayout rlLanguageToolBar = ViewBindings.findChildViewById(rootView, id);
            if (rlLanguageToolBar == null) {
                break missingId;
            }

            id = R.id.rvLanguage;
            RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguage == null) {
                break missingId;
            }

            id = R.id.tvSetting;
            TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            return new ActivityLanguageBinding((ConstraintLayout) rootView, banerView, ivConfirmLanguage,
                    ivLanguageToolbarBack, binding_layouinclude, layoutAdNative, main, rlLanguageToolBar, rvLanguage,
                    tvSetting);
        }
        // Resolves the numeric ID to its resource name, for instance one ending in id/rvLanguage,
        // so the message identifies which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
