/*
 * Binds a small layout whose RelativeLayout root holds a CardView and an ImageView, each found by
 * ID in bind and stored as a final field. Both inflate overloads end in bind, which throws if
 * either child is missing, so both fields are non-null once an instance exists.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IteTvChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvTvDevice;

  @NonNull
  public final ImageView ivChannels;

  /**
   * Private; reached only from bind after both lookups have succeeded.
   */
  private IteTvChannelBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvTvDevice,
      @NonNull ImageView ivChannels) {
    this.rootView = rootView;
    this.cvTvDevice = cvTvDevice;
    this.ivChannels = ivChannels;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IteTvChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IteTvChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and the inflater is told not to attach; the
    // addView below does the attaching. A null parent with attachToParent true throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.ite_tv_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IteTvChannelBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // The CardView is looked up first, so when both views are missing, the error names cvTvDevice.
    missingId: {
      id = R.id.cvTvDevice;
      CardView cvTvDevice = ViewBindings.findChildViewById(rootView, id);
      if (cvTvDevice == null) {
        break missingId;
      }

      id = R.id.ivChannels;
      ImageView ivChannels = ViewBindings.findChildViewById(rootView, id);
      if (ivChannels == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new IteTvChannelBinding((RelativeLayout) rootView, cvTvDevice, ivChannels);
    }
    // Converts the ID left in id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
