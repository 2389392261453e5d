/*
 * Wraps the activity_irsearch layout so callers reach its seven named child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind, which finds each child by ID in a fixed order and fails on the first one that is
 * absent. Only bind calls the private constructor, so an instance never exists with a null field.
 * getRoot returns the CoordinatorLayout that bind cast from the root it was given.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityIrsearchBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the passed view to CoordinatorLayout, so a layout with a
     * different root type throws ClassCastException at that point.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Held as a plain View, so callers must cast it themselves to use any subtype API.
     */
    @NonNull
    public final View banerView;

    @NonNull
    public final RelativeLayout layoutHaveIR;

    @NonNull
    public final RecyclerView recTvs;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvNoIR;

    private ActivityIrsearchBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull View banerView, @NonNull RelativeLayout layoutHaveIR, @NonNull RecyclerView recTvs,
            @NonNull SearchView searchView, @NonNull Toolbar toolbar, @NonNull TextView tvNoIR) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.banerView = banerView;
        this.layoutHaveIR = layoutHaveIR;
        this.recTvs = recTvs;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.tvNoIR = tvNoIR;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIrsearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated with attachToRoot false, so parent only supplies layout
     * parameters; attaching is done by the explicit addView, which needs a non-null parent
     * whenever attachToParent is true.
     */
    @NonNull
    public static ActivityIrsearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_irsearch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIrsearchBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming exactly
        // the child that was not found; the first absent ID in this order is the one reported.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.banerView;
            View banerView = ViewBindings.findChildViewById(rootView, id);
            if (banerView == null) {
                break missingId;
            }

            id = R.id.layoutHaveIR;
            RelativeLayout layoutHaveIR = ViewBindings.findChildViewById(rootView, id);
            if (layoutHaveIR == null) {
                break missingId;
            }

            id = R.id.rec_tvs;
            RecyclerView recTvs = ViewBindings.findChildViewById(rootView, id);
            if (recTvs == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvNoIR;
            TextView tvNoIR = ViewBindings.findChildViewById(rootView, id);
            if (tvNoIR == null) {
                break missingId;
            }

            return new ActivityIrsearchBinding((CoordinatorLayout) rootView, appBarLayout, banerView, layoutHaveIR,
                    recTvs, searchView, toolbar, tvNoIR);
        }
        // getResourceName turns the numeric ID into its resource name, for example one ending in
        // id/rec_tvs, so the exception message names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
