/*
 * Binds the activity_media_list layout: a RelativeLayout root with a toolbar ConstraintLayout, two
 * ImageViews, a title TextView, a RecyclerView, a FrameLayout, and an included layout wrapped as
 * LoadingNativeSmallBinding. inflate creates the tree and passes it to bind, which checks each ID
 * in turn and stops at the first one not found, throwing a NullPointerException that carries its
 * resource name. The private constructor is reached only after every lookup succeeds, so no field
 * of a returned binding is null.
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

public final class ActivityMediaListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clToolbarCasting;

    @NonNull
    public final ImageView imvBack;

    @NonNull
    public final ImageView imvConnect;

    /**
     * Wrapped binding for the included layout, giving typed access to its children instead of a
     * bare View.
     */
    @NonNull
    public final LoadingNativeSmallBinding layouinclude;

    @NonNull
    public final FrameLayout layoutAdNative;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    private ActivityMediaListBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clToolbarCasting,
            @NonNull ImageView imvBack, @NonNull ImageView imvConnect, @NonNull LoadingNativeSmallBinding layouinclude,
            @NonNull FrameLayout layoutAdNative, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clToolbarCasting = clToolbarCasting;
        this.imvBack = imvBack;
        this.imvConnect = imvConnect;
        this.layouinclude = layouinclude;
        this.layoutAdNative = layoutAdNative;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is fixed at false; parent only informs layout parameters, and attachment
     * happens through addView, which requires parent to be non-null whenever attachToParent is
     * true.
     */
    @NonNull
    public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_media_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaListBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor and lands on the error path
        // with id set to the ID whose lookup just returned null; if the first two lookups succeed
        // and imvConnect is absent, id is R.id.imvConnect.
        missingId: {
            id = R.id.clToolbarCasting;
            ConstraintLayout clToolbarCasting = ViewBindings.findChildViewById(rootView, id);
            if (clToolbarCasting == null) {
                break missingId;
            }

            id = R.id.imvBack;
            ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.imvConnect;
            ImageView imvConnect = ViewBindings.findChildViewById(rootView, id);
            if (imvConnect == null) {
                break missingId;
            }

            id = R.id.layouinclude;
            View layouinclude = ViewBindings.findChildViewById(rootView, id);
            if (layouinclude == null) {
                break missingId;
            }
            // The included view is bound as a unit here, before layoutAdNative is looked up.
            LoadingNativeSmallBinding binding_layouinclude = LoadingNativeSmallBinding.bind(layouinclude);

            id = R.id.layoutAdNative;
            FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdNative == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only at this point, so a root of another type
            // passes every lookup and then throws ClassCastException.
            return new ActivityMediaListBinding((RelativeLayout) rootView, clToolbarCasting, imvBack, imvConnect,
                    binding_layouinclude, layoutAdNative, recyclerView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
