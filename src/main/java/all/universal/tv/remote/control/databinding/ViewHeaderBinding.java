/*
 * Binds the view_header layout, a RelativeLayout header bar with eight icon ImageViews, a title
 * text and two inner containers, to typed fields. inflate creates the tree and passes its root to
 * bind. bind checks eleven child ids in a fixed order and stops at the first one missing, so only
 * that id appears in the error. rlViewHeader is the root itself, taken by a cast instead of a
 * lookup, so getRoot and rlViewHeader return the same view.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvArrow;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvConnect;

  @NonNull
  public final ImageView imvFeedback;

  @NonNull
  public final ImageView imvHTY;

  @NonNull
  public final ImageView imvMenu;

  @NonNull
  public final ImageView imvRefresh;

  @NonNull
  public final ImageView imvSelectRemote;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlViewHeader;

  @NonNull
  public final TextView tvTitle;

  private ViewHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvArrow,
      @NonNull ImageView imvBack, @NonNull ImageView imvConnect, @NonNull ImageView imvFeedback,
      @NonNull ImageView imvHTY, @NonNull ImageView imvMenu, @NonNull ImageView imvRefresh,
      @NonNull ImageView imvSelectRemote, @NonNull LinearLayout ll2,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlViewHeader,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvArrow = imvArrow;
    this.imvBack = imvBack;
    this.imvConnect = imvConnect;
    this.imvFeedback = imvFeedback;
    this.imvHTY = imvHTY;
    this.imvMenu = imvMenu;
    this.imvRefresh = imvRefresh;
    this.imvSelectRemote = imvSelectRemote;
    this.ll2 = ll2;
    this.rl1 = rl1;
    this.rlViewHeader = rlViewHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached header with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the header root rather than the parent, which bind requires.
    // When attachToParent is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The order matters only for reporting: when several children are absent, the earliest in
      // this sequence is the one named.
      id = R.id.imvArrow;
      ImageView imvArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvArrow == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvConnect;
      ImageView imvConnect = ViewBindings.findChildViewById(rootView, id);
      if (imvConnect == null) {
        break missingId;
      }

      id = R.id.imvFeedback;
      ImageView imvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imvFeedback == null) {
        break missingId;
      }

      id = R.id.imvHTY;
      ImageView imvHTY = ViewBindings.findChildViewById(rootView, id);
      if (imvHTY == null) {
        break missingId;
      }

      id = R.id.imvMenu;
      ImageView imvMenu = ViewBindings.findChildViewById(rootView, id);
      if (imvMenu == null) {
        break missingId;
      }

      id = R.id.imvRefresh;
      ImageView imvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imvRefresh == null) {
        break missingId;
      }

      id = R.id.imvSelectRemote;
      ImageView imvSelectRemote = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectRemote == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // A cast of the root, not a search. If the root is another type, this fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout rlViewHeader = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewHeaderBinding((RelativeLayout) rootView, imvArrow, imvBack, imvConnect,
          imvFeedback, imvHTY, imvMenu, imvRefresh, imvSelectRemote, ll2, rl1, rlViewHeader,
          tvTitle);
    }
    // With imvArrow present but imvBack absent, the second check breaks out with id equal to
    // R.id.imvBack, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
