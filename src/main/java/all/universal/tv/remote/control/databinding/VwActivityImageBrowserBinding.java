/*
 * Binds the vw_activity_image_browser layout, a RelativeLayout with a ViewPager, an AppCompat
 * Toolbar, a bottom bar and an ImageView, to typed fields. inflate builds the tree and passes its
 * root to bind. bind resolves four children by id in order and throws on the first one not found,
 * naming that id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class VwActivityImageBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbx;

  @NonNull
  public final RelativeLayout layoutBottomBar;

  @NonNull
  public final Toolbar tbImagePick;

  @NonNull
  public final ViewPager vpImagePick;

  private VwActivityImageBrowserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cbx,
      @NonNull RelativeLayout layoutBottomBar, @NonNull Toolbar tbImagePick,
      @NonNull ViewPager vpImagePick) {
    this.rootView = rootView;
    this.cbx = cbx;
    this.layoutBottomBar = layoutBottomBar;
    this.tbImagePick = tbImagePick;
    this.vpImagePick = vpImagePick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwActivityImageBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwActivityImageBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root rather than the parent. The addView that
    // follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vw_activity_image_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwActivityImageBrowserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.cbx;
      ImageView cbx = ViewBindings.findChildViewById(rootView, id);
      if (cbx == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      RelativeLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.tb_image_pick;
      Toolbar tbImagePick = ViewBindings.findChildViewById(rootView, id);
      if (tbImagePick == null) {
        break missingId;
      }

      id = R.id.vp_image_pick;
      ViewPager vpImagePick = ViewBindings.findChildViewById(rootView, id);
      if (vpImagePick == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast is the last step that can fail.
      return new VwActivityImageBrowserBinding((RelativeLayout) rootView, cbx, layoutBottomBar,
          tbImagePick, vpImagePick);
    }
    // If the pager is the only absent child, the first three checks pass, id ends as
    // R.id.vp_image_pick, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
