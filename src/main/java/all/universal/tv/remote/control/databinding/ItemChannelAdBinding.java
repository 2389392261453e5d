/*
 * Binds a RelativeLayout container that holds an included sub-layout and a FrameLayout. bind finds
 * the included view by ID and wraps it in its own LoadingNativeMediumBinding. It then finds the
 * FrameLayout, and throws naming the first ID whose view is missing.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChannelAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object rather than a View; the included layout's children are reached through
   * it.
   */
  @NonNull
  public final LoadingNativeMediumBinding layouinclude;

  /**
   * A FrameLayout found by ID; only its lookup is shown here.
   */
  @NonNull
  public final FrameLayout layoutAdNative;

  private ItemChannelAdBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingNativeMediumBinding layouinclude, @NonNull FrameLayout layoutAdNative) {
    this.rootView = rootView;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_channel_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelAdBinding bind(@NonNull View rootView) {
    // Holds the ID currently being tried, so the code after the block can name the one that
    // failed.
    int id;
    missingId: {
      id = R.id.layouinclude;
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      // This runs before layoutAdNative is looked up, so any exception from
      // LoadingNativeMediumBinding.bind escapes first and the FrameLayout is never checked.
      LoadingNativeMediumBinding binding_layouinclude = LoadingNativeMediumBinding.bind(layouinclude);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemChannelAdBinding((RelativeLayout) rootView, binding_layouinclude, layoutAdNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
