/*
 * Binds the g2 layout, whose root is a FrameLayout, to typed fields. inflate creates the view tree
 * and passes its root to bind. bind looks up three children by id and reuses the root itself as
 * mn, so mn and getRoot return the same object. If any child is missing, bind throws a
 * NullPointerException naming it.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class G2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View, so callers cast it to use anything more specific.
   */
  @NonNull
  public final View axi;

  @NonNull
  public final FrameLayout mn;

  @NonNull
  public final CoordinatorLayout mz;

  @NonNull
  public final FrameLayout rc;

  private G2Binding(@NonNull FrameLayout rootView, @NonNull View axi, @NonNull FrameLayout mn,
      @NonNull CoordinatorLayout mz, @NonNull FrameLayout rc) {
    this.rootView = rootView;
    this.axi = axi;
    this.mn = mn;
    this.mz = mz;
    this.rc = rc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static G2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params, and addView below
    // attaches when asked. A null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.g2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.axi;
      View axi = ViewBindings.findChildViewById(rootView, id);
      if (axi == null) {
        break missingId;
      }

      // Taken by casting the root, since findChildViewById searches only below the root. The cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout mn = (FrameLayout) rootView;

      id = R.id.mz;
      CoordinatorLayout mz = ViewBindings.findChildViewById(rootView, id);
      if (mz == null) {
        break missingId;
      }

      id = R.id.rc;
      FrameLayout rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      return new G2Binding((FrameLayout) rootView, axi, mn, mz, rc);
    }
    // Example: if R.id.axi is found but R.id.mz is not, id still holds R.id.mz, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
