/*
 * Binds the fragment_suitable_for_any_brands_intro layout to typed fields, so callers reach its
 * views without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each required child by id and wraps the included layout in its own binding
 * before it creates an instance. If any child is missing, bind throws instead of returning a
 * partial binding, so every public field is set once a binding exists.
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

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentSuitableForAnyBrandsIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dotsIndicator;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final LayoutLoadingAdsNativeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final LottieAnimationView lottieSwipe;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final AppCompatTextView tvIntroDetailTwo;

  @NonNull
  public final AppCompatTextView tvIntroTitleTwo;

  private FragmentSuitableForAnyBrandsIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dotsIndicator, @NonNull AppCompatImageView ivNext,
      @NonNull LayoutLoadingAdsNativeBinding layouinclude, @NonNull FrameLayout layoutAdNative,
      @NonNull LottieAnimationView lottieSwipe, @NonNull RelativeLayout rlNext,
      @NonNull AppCompatTextView tvIntroDetailTwo, @NonNull AppCompatTextView tvIntroTitleTwo) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.ivNext = ivNext;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.lottieSwipe = lottieSwipe;
    this.rlNext = rlNext;
    this.tvIntroDetailTwo = tvIntroDetailTwo;
    this.tvIntroTitleTwo = tvIntroTitleTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuitableForAnyBrandsIntroBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until something adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuitableForAnyBrandsIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root gets layout
    // params that suit it, and the attach is done by hand below. If attachToParent is true and
    // parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_suitable_for_any_brands_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuitableForAnyBrandsIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup fails and the block breaks out, id
    // still names the missing view. The checks run in a fixed order and stop at the first gap.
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

      id = R.id.lottieSwipe;
      LottieAnimationView lottieSwipe = ViewBindings.findChildViewById(rootView, id);
      if (lottieSwipe == null) {
        break missingId;
      }

      id = R.id.rlNext;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.tvIntroDetailTwo;
      AppCompatTextView tvIntroDetailTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDetailTwo == null) {
        break missingId;
      }

      id = R.id.tvIntroTitleTwo;
      AppCompatTextView tvIntroTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitleTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSuitableForAnyBrandsIntroBinding((ConstraintLayout) rootView, dotsIndicator,
          ivNext, binding_layouinclude, layoutAdNative, lottieSwipe, rlNext, tvIntroDetailTwo,
          tvIntroTitleTwo);
    }
    // Example: if dotsIndicator is found but ivNext is not, id still holds R.id.ivNext, and
    // getResourceName turns it into a name of the form package:id/ivNext for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
