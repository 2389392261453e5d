package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_start that are reached through the binding: the native ad
 * container and the included loading placeholder.
 */
public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutLoadingAdsNativeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadingAdsNativeBinding layouinclude, @NonNull FrameLayout layoutAdNative) {
    this.rootView = rootView;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root, not the parent, is what bind receives; the
    // parent only supplies layout params. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves id naming the first missing view.
    int id;
    missingId: {
      id = R.id.layouinclude;
      // Found under the include's id and typed View; the included root's type is checked by the
      // inner bind.
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      // The include gets its own binding, whose bind throws for a view missing inside it.
      LayoutLoadingAdsNativeBinding binding_layouinclude = LayoutLoadingAdsNativeBinding.bind(layouinclude);

      // Looked up only after the include is bound, so a fault inside the include throws first,
      // from LayoutLoadingAdsNativeBinding.bind.
      id = R.id.layoutAdNative;
      // A view under this id that is not a FrameLayout throws ClassCastException instead of being
      // reported missing.
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root fails this cast after every lookup has
      // passed.
      return new ActivityStartBinding((ConstraintLayout) rootView, binding_layouinclude,
          layoutAdNative);
    }
    // Reached only through a break; getResourceName turns the id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
