package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the shimmer placeholder of layout_loading_ads_native, shown while a native ad loads.
 * The shimmer is a child of the root, so it keeps its own id when the layout is included.
 */
public final class LayoutLoadingAdsNativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  private LayoutLoadingAdsNativeBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerContainerNative) {
    this.rootView = rootView;
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingAdsNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingAdsNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root, not the parent, is what bind receives; the
    // parent only supplies layout params. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_loading_ads_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingAdsNativeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves id naming the first missing view.
    int id;
    missingId: {
      // The same id is used in loading_native_medium and loading_native_small; each binding
      // resolves it only within its own root.
      id = R.id.shimmer_container_native;
      // The search runs only below rootView; a view under this id that is not a ShimmerFrameLayout
      // throws ClassCastException.
      ShimmerFrameLayout shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNative == null) {
        break missingId;
      }

      // The root must be a FrameLayout; when bound through an include, the view under the
      // include's id is this root.
      return new LayoutLoadingAdsNativeBinding((FrameLayout) rootView, shimmerContainerNative);
    }
    // Reached only through a break; getResourceName turns the id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
