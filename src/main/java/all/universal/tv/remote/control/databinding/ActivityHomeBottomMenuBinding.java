package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the banner container of activity_home_bottom_menu; the header, fragment host and bottom
 * navigation are looked up by the activity itself.
 */
public final class ActivityHomeBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View banerView;

  private ActivityHomeBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull View banerView) {
    this.rootView = rootView;
    this.banerView = banerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed ConstraintLayout, the type the cast in bind enforced.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root, not the parent, is what bind receives; the
    // parent only supplies layout params. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_home_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBottomMenuBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves id naming the first missing view.
    int id;
    missingId: {
      id = R.id.banerView;
      // The search runs only below rootView; typed View, so any view class under this id is
      // accepted.
      View banerView = ViewBindings.findChildViewById(rootView, id);
      if (banerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root fails this cast after the lookup has
      // passed.
      return new ActivityHomeBottomMenuBinding((ConstraintLayout) rootView, banerView);
    }
    // Reached only through a break; getResourceName turns the id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
