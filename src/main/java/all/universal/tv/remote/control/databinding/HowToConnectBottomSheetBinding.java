/*
 * Binds the how-to-connect bottom sheet layout by looking up sixteen child views by ID and holding
 * them as final fields next to the ConstraintLayout root. Both inflate overloads end in bind, so
 * every instance goes through the same lookup. Construction fails with an exception if any one of
 * those views is absent, so a caller never receives a partly filled binding.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HowToConnectBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so the root stays the exact view that bind was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once, in the constructor, from a lookup in bind. Adding a view
   * means adding a field, a constructor parameter and a lookup step in bind, all in the same
   * order.
   */
  @NonNull
  public final ImageView ivHowToRefresh;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvNo1;

  @NonNull
  public final TextView tvNo1Desc;

  @NonNull
  public final TextView tvNo2;

  @NonNull
  public final TextView tvNo2Desc;

  @NonNull
  public final TextView tvNo3;

  @NonNull
  public final TextView tvNo3Desc;

  @NonNull
  public final TextView tvNo4;

  @NonNull
  public final TextView tvNo4Desc;

  @NonNull
  public final TextView tvNo5;

  @NonNull
  public final TextView tvNo5Desc;

  @NonNull
  public final TextView tvNo6Desc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final View viewLineTop;

  private HowToConnectBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHowToRefresh, @NonNull ImageView ivTop, @NonNull TextView tvNo1,
      @NonNull TextView tvNo1Desc, @NonNull TextView tvNo2, @NonNull TextView tvNo2Desc,
      @NonNull TextView tvNo3, @NonNull TextView tvNo3Desc, @NonNull TextView tvNo4,
      @NonNull TextView tvNo4Desc, @NonNull TextView tvNo5, @NonNull TextView tvNo5Desc,
      @NonNull TextView tvNo6Desc, @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc,
      @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.ivHowToRefresh = ivHowToRefresh;
    this.ivTop = ivTop;
    this.tvNo1 = tvNo1;
    this.tvNo1Desc = tvNo1Desc;
    this.tvNo2 = tvNo2;
    this.tvNo2Desc = tvNo2Desc;
    this.tvNo3 = tvNo3;
    this.tvNo3Desc = tvNo3Desc;
    this.tvNo4 = tvNo4;
    this.tvNo4Desc = tvNo4Desc;
    this.tvNo5 = tvNo5;
    this.tvNo5Desc = tvNo5Desc;
    this.tvNo6Desc = tvNo6Desc;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.viewLineTop = viewLineTop;
  }

  /**
   * Returns the root that bind received, cast to ConstraintLayout; hosts use this object as the
   * sheet's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static HowToConnectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params and the
   * explicit addView below does the adding. If attachToParent is true while parent is null, that
   * addView call throws NullPointerException.
   */
  @NonNull
  public static HowToConnectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.how_to_connect_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the IDs in field order and stops at the first null lookup, leaving id set to that ID for
   * the error message.
   */
  @NonNull
  public static HowToConnectBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ivHowToRefresh;
      ImageView ivHowToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivHowToRefresh == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvNo1;
      TextView tvNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo1 == null) {
        break missingId;
      }

      id = R.id.tvNo1Desc;
      TextView tvNo1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvNo1Desc == null) {
        break missingId;
      }

      id = R.id.tvNo2;
      TextView tvNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2 == null) {
        break missingId;
      }

      id = R.id.tvNo2Desc;
      TextView tvNo2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2Desc == null) {
        break missingId;
      }

      id = R.id.tvNo3;
      TextView tvNo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo3 == null) {
        break missingId;
      }

      id = R.id.tvNo3Desc;
      TextView tvNo3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvNo3Desc == null) {
        break missingId;
      }

      id = R.id.tvNo4;
      TextView tvNo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo4 == null) {
        break missingId;
      }

      id = R.id.tvNo4Desc;
      TextView tvNo4Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvNo4Desc == null) {
        break missingId;
      }

      id = R.id.tvNo5;
      TextView tvNo5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo5 == null) {
        break missingId;
      }

      id = R.id.tvNo5Desc;
      TextView tvNo5Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvNo5Desc == null) {
        break missingId;
      }

      id = R.id.tvNo6Desc;
      TextView tvNo6Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvNo6Desc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDesc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.viewLineTop;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, for example if
      // bind is handed a view inflated from a different layout.
      return new HowToConnectBottomSheetBinding((ConstraintLayout) rootView, ivHowToRefresh, ivTop,
          tvNo1, tvNo1Desc, tvNo2, tvNo2Desc, tvNo3, tvNo3Desc, tvNo4, tvNo4Desc, tvNo5, tvNo5Desc,
          tvNo6Desc, tvTitle, tvTitleDesc, viewLineTop);
    }
    // Turns the failing int ID into its resource name, so a missing tvNo3 is reported by that name
    // rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a binding either holds all sixteen views or
    // does not exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
