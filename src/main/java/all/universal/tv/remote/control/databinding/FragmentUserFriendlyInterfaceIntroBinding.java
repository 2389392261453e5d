/*
 * Gives typed access to the fragment_user_friendly_interface_intro layout. inflate creates the
 * views and passes the root to bind. bind checks eight required children in a fixed order and
 * binds the included layout through its own binding class. It constructs the result only if all
 * are present, so callers never see a binding with a missing field. The first absent view ends the
 * search with a NullPointerException naming its id.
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

public final class FragmentUserFriendlyInterfaceIntroBinding implements ViewBinding {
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
  public final AppCompatTextView tvIntroDetailThree;

  @NonNull
  public final AppCompatTextView tvIntroTitleThree;

  private FragmentUserFriendlyInterfaceIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dotsIndicator, @NonNull AppCompatImageView ivNext,
      @NonNull LayoutLoadingAdsNativeBinding layouinclude, @NonNull FrameLayout layoutAdNative,
      @NonNull LottieAnimationView lottieSwipe, @NonNull RelativeLayout rlNext,
      @NonNull AppCompatTextView tvIntroDetailThree, @NonNull AppCompatTextView tvIntroTitleThree) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.ivNext = ivNext;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.lottieSwipe = lottieSwipe;
    this.rlNext = rlNext;
    this.tvIntroDetailThree = tvIntroDetailThree;
    this.tvIntroTitleThree = tvIntroTitleThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFriendlyInterfaceIntroBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFriendlyInterfaceIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent serves only to build fitting layout
    // params. Attaching happens in the branch below, which throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_user_friendly_interface_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFriendlyInterfaceIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when a lookup returns null and the block is left, id
    // names exactly the view that failed. Later views are not checked.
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
      // Runs only after the included root was found; the nested binding then resolves that
      // layout's own children.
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

      id = R.id.tvIntroDetailThree;
      AppCompatTextView tvIntroDetailThree = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDetailThree == null) {
        break missingId;
      }

      id = R.id.tvIntroTitleThree;
      AppCompatTextView tvIntroTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitleThree == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout root is anything other than a
      // ConstraintLayout.
      return new FragmentUserFriendlyInterfaceIntroBinding((ConstraintLayout) rootView,
          dotsIndicator, ivNext, binding_layouinclude, layoutAdNative, lottieSwipe, rlNext,
          tvIntroDetailThree, tvIntroTitleThree);
    }
    // Example: if every view up to rlNext is found but tvIntroDetailThree is not, id holds
    // R.id.tvIntroDetailThree, whose resource name, such as package:id/tvIntroDetailThree, goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
