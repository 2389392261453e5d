/*
 * Binds a layout with a RelativeLayout root and five children: two ImageViews, a CardView, a
 * TextView and a plain View. Either inflate overload leads to bind, which looks up each child by
 * ID, throws on the first one that is missing, and otherwise passes them all to the private
 * constructor. The resulting fields are final and non-null for the life of the binding.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IteTvNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CardView cvTvDevice;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, and only after all five lookups have returned views.
   */
  private IteTvNameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull CardView cvTvDevice, @NonNull ImageView image, @NonNull TextView tvName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cvTvDevice = cvTvDevice;
    this.image = image;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IteTvNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IteTvNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root gets the parent's layout params and is added
    // by addView only when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.ite_tv_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IteTvNameBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // Lookup order is arrow, cvTvDevice, image, tv_name, viewLine; only the first missing one is
    // reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cvTvDevice;
      CardView cvTvDevice = ViewBindings.findChildViewById(rootView, id);
      if (cvTvDevice == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The field tvName is filled from the ID tv_name, so renaming that ID means changing this
      // lookup as well.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a RelativeLayout.
      return new IteTvNameBinding((RelativeLayout) rootView, arrow, cvTvDevice, image, tvName,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
