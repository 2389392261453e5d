/*
 * Holds typed references to the views of the activity_screen_mirroring layout, so callers can
 * reach them without repeated lookups. The inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up each required child by ID in a fixed order and stops at
 * the first one that is absent; otherwise it builds one instance through the private constructor.
 * The included sub-layout is handed to LoadingNativeSmallBinding.bind, so that nested binding
 * works on a subtree of the same tree. getRoot returns the root CoordinatorLayout that bind
 * received.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The constructor is private, so bind is the only way to create an instance, and both inflate
 * overloads end in bind. Every field is final and set once. The fields refer to the same view
 * objects that bind found, so a change made through a field acts on the views in the layout.
 */
public final class ActivityScreenMirroringBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final View banerView;
    @NonNull
    public final Button btnStop;
    @NonNull
    public final ConstraintLayout clDirectDetails;
    @NonNull
    public final ConstraintLayout clSmartTvDetails;
    @NonNull
    public final ConstraintLayout clWebDetails;
    @NonNull
    public final ImageView ivCopy;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LoadingNativeSmallBinding layouinclude;
    @NonNull
    public final FrameLayout layoutAdNative;
    @NonNull
    public final LinearLayout llChangeMIrroring;
    @NonNull
    public final RelativeLayout rlDetails;
    @NonNull
    public final RelativeLayout rlWebUrlDetail;
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDirect;
    @NonNull
    public final TextView tvDirectOne;
    @NonNull
    public final TextView tvDirectOneDetail;
    @NonNull
    public final TextView tvDirectThree;
    @NonNull
    public final TextView tvDirectThreeDetail;
    @NonNull
    public final TextView tvDirectTwo;
    @NonNull
    public final TextView tvDirectTwoDetail;
    @NonNull
    public final TextView tvDontLeavePage;
    @NonNull
    public final TextView tvScanQrOnBrowser;
    @NonNull
    public final TextView tvSmartTv;
    @NonNull
    public final TextView tvSmartTvOne;
    @NonNull
    public final TextView tvSmartTvOneDetail;
    @NonNull
    public final TextView tvSmartTvThree;
    @NonNull
    public final TextView tvSmartTvThreeDetail;
    @NonNull
    public final TextView tvSmartTvTwo;
    @NonNull
    public final TextView tvSmartTvTwoDetail;
    @NonNull
    public final TextView tvWeb;
    @NonNull
    public final TextView tvWebLinkDetail;
    @NonNull
    public final TextView tvWebOne;
    @NonNull
    public final TextView tvWebOneDetail;
    @NonNull
    public final TextView tvWebTwo;
    @NonNull
    public final TextView tvWebTwoDetail;

    private ActivityScreenMirroringBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull View banerView, @NonNull Button btnStop, @NonNull ConstraintLayout clDirectDetails,
            @NonNull ConstraintLayout clSmartTvDetails, @NonNull ConstraintLayout clWebDetails,
            @NonNull ImageView ivCopy, @NonNull ImageView ivShare, @NonNull LoadingNativeSmallBinding layouinclude,
            @NonNull FrameLayout layoutAdNative, @NonNull LinearLayout llChangeMIrroring,
            @NonNull RelativeLayout rlDetails, @NonNull RelativeLayout rlWebUrlDetail, @NonNull Toolbar toolbar,
            @NonNull TextView tvDirect, @NonNull TextView tvDirectOne, @NonNull TextView tvDirectOneDetail,
            @NonNull TextView tvDirectThree, @NonNull TextView tvDirectThreeDetail, @NonNull TextView tvDirectTwo,
            @NonNull TextView tvDirectTwoDetail, @NonNull TextView tvDontLeavePage,
            @NonNull TextView tvScanQrOnBrowser, @NonNull TextView tvSmartTv, @NonNull TextView tvSmartTvOne,
            @NonNull TextView tvSmartTvOneDetail, @NonNull TextView tvSmartTvThree,
            @NonNull TextView tvSmartTvThreeDetail, @NonNull TextView tvSmartTvTwo,
            @NonNull TextView tvSmartTvTwoDetail, @NonNull TextView tvWeb, @NonNull TextView tvWebLinkDetail,
            @NonNull TextView tvWebOne, @NonNull TextView tvWebOneDetail, @NonNull TextView tvWebTwo,
            @NonNull TextView tvWebTwoDetail) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.banerView = banerView;
        this.btnStop = btnStop;
        this.clDirectDetails = clDirectDetails;
        this.clSmartTvDetails = clSmartTvDetails;
        this.clWebDetails = clWebDetails;
        this.ivCopy = ivCopy;
        this.ivShare = ivShare;
        this.layouinclude = layouinclude;
        this.layoutAdNative = layoutAdNative;
        this.llChangeMIrroring = llChangeMIrroring;
        this.rlDetails = rlDetails;
        this.rlWebUrlDetail = rlWebUrlDetail;
        this.toolbar = toolbar;
        // The 22 TextView parameters arrive in bind's lookup order. tvDirect is textView,
        // tvDontLeavePage is textView8, and tvWebTwoDetail is textView22.
        this.tvDirect = tvDirect;
        this.tvDirectOne = tvDirectOne;
        this.tvDirectOneDetail = tvDirectOneDetail;
        this.tvDirectThree = tvDirectThree;
        this.tvDirectThreeDetail = tvDirectThreeDetail;
        this.tvDirectTwo = tvDirectTwo;
        this.tvDirectTwoDetail = tvDirectTwoDetail;
        this.tvDontLeavePage = tvDontLeavePage;
        this.tvScanQrOnBrowser = tvScanQrOnBrowser;
        this.tvSmartTv = tvSmartTv;
        this.tvSmartTvOne = tvSmartTvOne;
        this.tvSmartTvOneDetail = tvSmartTvOneDetail;
        this.tvSmartTvThree = tvSmartTvThree;
        this.tvSmartTvThreeDetail = tvSmartTvThreeDetail;
        this.tvSmartTvTwo = tvSmartTvTwo;
        this.tvSmartTvTwoDetail = tvSmartTvTwoDetail;
        this.tvWeb = tvWeb;
        this.tvWebLinkDetail = tvWebLinkDetail;
        this.tvWebOne = tvWebOne;
        this.tvWebOneDetail = tvWebOneDetail;
        this.tvWebTwo = tvWebTwo;
        this.tvWebTwoDetail = tvWebTwoDetail;
    }

    /**
     * Performs 36 child lookups, each nested inside the non-null branch of the one before. Control
     * reaches the constructor only when all of them succeed; a single null drops out through every
     * closing brace to the throw at the end. Lookups use ViewBindings.findChildViewById, which
     * searches the children of the given view, so the passed view's own ID is not matched. Result:
     * bind either returns a fully filled binding or throws, and it never returns null.
     */
    @NonNull
    public static ActivityScreenMirroringBinding bind(@NonNull View view) {
        // Tracks the view ID being looked up so a missing view can be named in the exception.
        int id = R.id.appBarLayout;
        // The cast is applied straight to the lookup result. If a view with this ID exists but is
        // another class, a ClassCastException is thrown instead of the missing-view
        // NullPointerException at the end.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            // id is moved forward before each lookup, so at the throw it holds the first ID that
            // came back null. Example: appBarLayout and banerView are found but btn_stop is not.
            // Then id is R.id.btn_stop, the message names that resource, and the remaining IDs are
            // never looked up.
            id = R.id.banerView;
            View banerView = ViewBindings.findChildViewById(view, R.id.banerView);
            if (banerView != null) {
                id = R.id.btn_stop;
                // From here the locals take type-based names. button becomes btnStop, and
                // constraintLayout, constraintLayout2 and constraintLayout3 become
                // clDirectDetails, clSmartTvDetails and clWebDetails.
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_stop);
                if (button != null) {
                    id = R.id.clDirectDetails;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                            R.id.clDirectDetails);
                    if (constraintLayout != null) {
                        id = R.id.clSmartTvDetails;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                R.id.clSmartTvDetails);
                        if (constraintLayout2 != null) {
                            id = R.id.clWebDetails;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                    R.id.clWebDetails);
                            if (constraintLayout3 != null) {
                                id = R.id.ivCopy;
                                // imageView is ivCopy and imageView2 (next lookup) is ivShare; the
                                // constructor call depends on this pairing staying in this order.
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCopy);
                                if (imageView != null) {
                                    id = R.id.ivShare;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivShare);
                                    if (imageView2 != null) {
                                        id = R.id.layouinclude;
                                        // The include's view is fetched as a plain View and must
                                        // be present before the nested binding is built. If it is
                                        // absent, the exception names R.id.layouinclude and
                                        // LoadingNativeSmallBinding.bind is never called.
                                        View layouincludeView = ViewBindings.findChildViewById(view, R.id.layouinclude);
                                        if (layouincludeView != null) {
                                            // Runs in the middle of the chain, before
                                            // layoutAdNative and all later views are checked.
                                            // Whatever the nested bind does takes effect even when
                                            // a later view of this layout turns out to be missing.
                                            LoadingNativeSmallBinding layouinclude = LoadingNativeSmallBinding.bind(layouincludeView);
                                            id = R.id.layoutAdNative;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view,
                                                    R.id.layoutAdNative);
                                            if (frameLayout != null) {
                                                id = R.id.llChangeMIrroring;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                        R.id.llChangeMIrroring);
                                                if (linearLayout != null) {
                                                    id = R.id.rlDetails;
                                                    // relativeLayout is rlDetails and relativeLayout2
                                                    // (next lookup) is rlWebUrlDetail; both are cast, so
                                                    // each ID must name a RelativeLayout.
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                            R.id.rlDetails);
                                                    if (relativeLayout != null) {
                                                        id = R.id.rlWebUrlDetail;
                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                R.id.rlWebUrlDetail);
                                                        if (relativeLayout2 != null) {
                                                            id = R.id.toolbar;
                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view,
                                                                    R.id.toolbar);
                                                            if (toolbar != null) {
                                                                id = R.id.tvDirect;
                                                                // TextView locals are numbered in lookup order, from
                                                                // textView for tvDirect through textView22 for
                                                                // tvWebTwoDetail. Adding or moving one here means
                                                                // renumbering and reordering the constructor call to
                                                                // match.
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tvDirect);
                                                                if (textView != null) {
                                                                    id = R.id.tvDirectOne;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tvDirectOne);
                                                                    if (textView2 != null) {
                                                                        id = R.id.tvDirectOneDetail;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tvDirectOneDetail);
                                                                        if (textView3 != null) {
                                                                            id = R.id.tvDirectThree;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.tvDirectThree);
                                                                            if (textView4 != null) {
                                                                                id = R.id.tvDirectThreeDetail;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.tvDirectThreeDetail);
                                                                                if (textView5 != null) {
                                                                                    id = R.id.tvDirectTwo;
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view,
                                                                                            R.id.tvDirectTwo);
                                                                                    if (textView6 != null) {
                                                                                        id = R.id.tvDirectTwoDetail;
                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                R.id.tvDirectTwoDetail);
                                                                                        if (textView7 != null) {
                                                                                            id = R.id.tvDontLeavePage;
                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                    R.id.tvDontLeavePage);
                                                                                            if (textView8 != null) {
                                                                                                id = R.id.tvScanQrOnBrowser;
                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvScanQrOnBrowser);
                                                                                                if (textView9 != null) {
                                                                                                    id = R.id.tvSmartTv;
                                                                                                    // textView10 starts the tvSmartTv group (textView10
                                                                                                    // to textView16). textView17 starts the tvWeb group,
                                                                                                    // which runs to textView22.
                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                            R.id.tvSmartTv);
                                                                                                    if (textView10 != null) {
                                                                                                        id = R.id.tvSmartTvOne;
                                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                R.id.tvSmartTvOne);
                                                                                                        if (textView11 != null) {
                                                                                                            id = R.id.tvSmartTvOneDetail;
                                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                    R.id.tvSmartTvOneDetail);
                                                                                                            if (textView12 != null) {
                                                                                                                id = R.id.tvSmartTvThree;
                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                        R.id.tvSmartTvThree);
                                                                                                                if (textView13 != null) {
                                                                                                                    id = R.id.tvSmartTvThreeDetail;
                                                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                            R.id.tvSmartTvThreeDetail);
                                                                                                                    if (textView14 != null) {
                                                                                                                        id = R.id.tvSmartTvTwo;
                                                                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                R.id.tvSmartTvTwo);
                                                                                                                        if (textView15 != null) {
                                                                                                                            id = R.id.tvSmartTvTwoDetail;
                                                                                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                    R.id.tvSmartTvTwoDetail);
                                                                                                                            if (textView16 != null) {
                                                                                                                                id = R.id.tvWeb;
                                                                                                                                TextView textView17 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                        R.id.tvWeb);
                                                                                                                                if (textView17 != null) {
                                                                                                                                    id = R.id.tvWebLinkDetail;
                                                                                                                                    TextView textView18 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                            R.id.tvWebLinkDetail);
                                                                                                                                    if (textView18 != null) {
                                                                                                                                        id = R.id.tvWebOne;
                                                                                                                                        TextView textView19 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                                R.id.tvWebOne);
                                                                                                                                        if (textView19 != null) {
                                                                                                                                            id = R.id.tvWebOneDetail;
                                                                                                                                            TextView textView20 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                                    R.id.tvWebOneDetail);
                                                                                                                                            if (textView20 != null) {
                                                                                                                                                id = R.id.tvWebTwo;
                                                                                                                                                TextView textView21 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                                        R.id.tvWebTwo);
                                                                                                                                                if (textView21 != null) {
                                                                                                                                                    id = R.id.tvWebTwoDetail;
                                                                                                                                                    TextView textView22 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                                                                            R.id.tvWebTwoDetail);
                                                                                                                                                    if (textView22 != null) {
                                                                                                                                                        // Reached only when all 36 lookups returned views.
                                                                                                                                                        // The root itself is cast here, so a root that is
                                                                                                                                                        // not a CoordinatorLayout throws ClassCastException
                                                                                                                                                        // at this point even though every child was found.
                                                                                                                                                        // Arguments follow the constructor's parameter order
                                                                                                                                                        // one for one.
                                                                                                                                                        return new ActivityScreenMirroringBinding((CoordinatorLayout) view,
                                                                                                                                                                appBarLayout, banerView, button,
                                                                                                                                                                constraintLayout, constraintLayout2,
                                                                                                                                                                constraintLayout3, imageView, imageView2,
                                                                                                                                                                layouinclude, frameLayout, linearLayout,
                                                                                                                                                                relativeLayout, relativeLayout2, toolbar,
                                                                                                                                                                textView, textView2, textView3, textView4,
                                                                                                                                                                textView5, textView6, textView7, textView8,
                                                                                                                                                                textView9, textView10, textView11,
                                                                                                                                                                textView12, textView13, textView14,
                                                                                                                                                                textView15, textView16, textView17,
                                                                                                                                                                textView18, textView19, textView20,
                                                                                                                                                                textView21, textView22);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id held
        // at that moment into its resource name for the message. A caller therefore sees a
        // NullPointerException naming the first missing view, never a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and without attaching. The returned root has no parent, and the
     * inflater has no parent from which to build layout parameters for it.
     */
    @NonNull
    public static ActivityScreenMirroringBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityScreenMirroringBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. Inflating with true
        // would return the parent instead of the inflated view, and bind and getRoot need the
        // layout's own root. viewGroup is still passed so the root gets layout parameters suited
        // to that parent.
        View root = layoutInflater.inflate(R.layout.activity_screen_mirroring, viewGroup, false);
        // Attaching is done by hand after inflating. If attachToParent is true and viewGroup is
        // null, addView throws NullPointerException, so a caller that asks to attach must supply a
        // parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any attaching. When attachToParent is true and a required view is
        // missing, the exception is thrown after the root has already been added to viewGroup.
        return bind(root);
    }

    /**
     * Returns the view bind received, so the same object comes back on every call for this
     * instance; it is the view to hand to a container when the binding was inflated without a
     * parent.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
