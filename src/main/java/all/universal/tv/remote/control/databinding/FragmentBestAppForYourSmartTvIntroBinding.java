/*
 * Binds the fragment_best_app_for_your_smart_tv_intro layout: a ConstraintLayout root with a
 * LinearLayout, an image view, a FrameLayout, a RelativeLayout, two text views and an included
 * layout. inflate builds the tree and passes it to bind, which looks up the six plain children and
 * the include's root by id, wrapping the include in a LayoutLoadingAdsNativeBinding. The result
 * nests that binding as a field, so the included layout's own views are reached through
 * layouinclude rather than directly.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBestAppForYourSmartTvIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dotsIndicator;

  @NonNull
  public final AppCompatImageView ivNext;

  /**
   * Holds a binding for the included layout rather than its root view; that root comes from the
   * layouinclude id lookup in bind.
   */
  @NonNull
  public final LayoutLoadingAdsNativeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final AppCompatTextView tvIntroDetailOne;

  @NonNull
  public final AppCompatTextView tvIntroTitleOne;

  private FragmentBestAppForYourSmartTvIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dotsIndicator, @NonNull AppCompatImageView ivNext,
      @NonNull LayoutLoadingAdsNativeBinding layouinclude, @NonNull FrameLayout layoutAdNative,
      @NonNull RelativeLayout rlNext, @NonNull AppCompatTextView tvIntroDetailOne,
      @NonNull AppCompatTextView tvIntroTitleOne) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.ivNext = ivNext;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.rlNext = rlNext;
    this.tvIntroDetailOne = tvIntroDetailOne;
    this.tvIntroTitleOne = tvIntroTitleOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestAppForYourSmartTvIntroBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestAppForYourSmartTvIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; that happens below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_best_app_for_your_smart_tv_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestAppForYourSmartTvIntroBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id, searches, and breaks on null, so the thrown message names the first
    // absent view among the seven in lookup order.
    missingId: {
      id = R.id.dotsIndicator;
      LinearLayout dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.layouinclude;
      // The include is looked up as a plain View because only its root id appears in this layout;
      // its inner views are bound by the next call.
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      // This bind runs before layoutAdNative and the later views are checked, so any exception it
      // raises comes ahead of their lookups.
      LayoutLoadingAdsNativeBinding binding_layouinclude = LayoutLoadingAdsNativeBinding.bind(layouinclude);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.rlNext;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.tvIntroDetailOne;
      AppCompatTextView tvIntroDetailOne = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDetailOne == null) {
        break missingId;
      }

      id = R.id.tvIntroTitleOne;
      AppCompatTextView tvIntroTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitleOne == null) {
        break missingId;
      }

      // All lookups succeeded; the stored include field is the nested binding, not the raw
      // layouinclude view.
      return new FragmentBestAppForYourSmartTvIntroBinding((ConstraintLayout) rootView, dotsIndicator,
          ivNext, binding_layouinclude, layoutAdNative, rlNext, tvIntroDetailOne, tvIntroTitleOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
