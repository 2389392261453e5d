/*
 * Binds the stratfragment_4 layout, which has a ConstraintLayout root, to typed fields: an image,
 * two description texts, a data container, a FrameLayout slot and an included layout. inflate
 * builds the tree and hands the root to bind. bind resolves six children by id in order and throws
 * on the first one missing. The included view is found like any other child, then passed to
 * FullScreenNativeBinding.bind so callers reach its inner views through includeShimmer.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Stratfragment4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dataLyt;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final ImageView imageOnboarding;

  @NonNull
  public final FullScreenNativeBinding includeShimmer;

  @NonNull
  public final AppCompatTextView textOnboardingDescription;

  @NonNull
  public final AppCompatTextView textOnboardingDescription1;

  private Stratfragment4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dataLyt, @NonNull FrameLayout flAdNative,
      @NonNull ImageView imageOnboarding, @NonNull FullScreenNativeBinding includeShimmer,
      @NonNull AppCompatTextView textOnboardingDescription,
      @NonNull AppCompatTextView textOnboardingDescription1) {
    this.rootView = rootView;
    this.dataLyt = dataLyt;
    this.flAdNative = flAdNative;
    this.imageOnboarding = imageOnboarding;
    this.includeShimmer = includeShimmer;
    this.textOnboardingDescription = textOnboardingDescription;
    this.textOnboardingDescription1 = textOnboardingDescription1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Stratfragment4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Stratfragment4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than the parent, so bind gets it.
    // Attaching afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stratfragment_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Stratfragment4Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.data_lyt;
      ConstraintLayout dataLyt = ViewBindings.findChildViewById(rootView, id);
      if (dataLyt == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.image_onboarding;
      ImageView imageOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imageOnboarding == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      // The included view must exist before the nested bind can run; a null here is reported under
      // the includeShimmer id.
      if (includeShimmer == null) {
        break missingId;
      }
      // The nested binding is built right after its null check, before the remaining lookups. If a
      // later child is missing, this wrapper is dropped along with the other locals.
      FullScreenNativeBinding binding_includeShimmer = FullScreenNativeBinding.bind(includeShimmer);

      id = R.id.text_onboarding_description;
      AppCompatTextView textOnboardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (textOnboardingDescription == null) {
        break missingId;
      }

      id = R.id.text_onboarding_description1;
      AppCompatTextView textOnboardingDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (textOnboardingDescription1 == null) {
        break missingId;
      }

      return new Stratfragment4Binding((ConstraintLayout) rootView, dataLyt, flAdNative,
          imageOnboarding, binding_includeShimmer, textOnboardingDescription,
          textOnboardingDescription1);
    }
    // id still holds the lookup that failed. For example, with text_onboarding_description1
    // absent, every earlier check has passed and the message names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
