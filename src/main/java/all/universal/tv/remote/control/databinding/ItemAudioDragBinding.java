/*
 * Binds a RelativeLayout row with two ImageViews and two TextViews found by ID, plus an rlItem
 * field that is the root view itself. Both inflate overloads end in bind, which fills the fields
 * in order and throws on the first missing child. Because rlItem and getRoot return the same
 * object, changes made through either one affect the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAudioDragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVideoOffline;

  @NonNull
  public final ImageView imvClose;

  /**
   * Holds the same object as rootView; it is never looked up as a separate child.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvVideoDragItemName;

  @NonNull
  public final TextView tvVideoDragItemTime;

  /**
   * Private; bind supplies every argument, passing the root twice, once as rootView and once as
   * rlItem.
   */
  private ItemAudioDragBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgVideoOffline, @NonNull ImageView imvClose,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvVideoDragItemName,
      @NonNull TextView tvVideoDragItemTime) {
    this.rootView = rootView;
    this.imgVideoOffline = imgVideoOffline;
    this.imvClose = imvClose;
    this.rlItem = rlItem;
    this.tvVideoDragItemName = tvVideoDragItemName;
    this.tvVideoDragItemTime = tvVideoDragItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does so when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioDragBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // Lookups run imgVideoOffline, imvClose, then the two TextViews; id tracks the one in
    // progress.
    missingId: {
      id = R.id.img_video_offline;
      ImageView imgVideoOffline = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoOffline == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      // No ID lookup happens here, so this step cannot report a missing view. It throws
      // ClassCastException if the root is not a RelativeLayout, before the TextView lookups run.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvVideoDragItemName;
      TextView tvVideoDragItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDragItemName == null) {
        break missingId;
      }

      id = R.id.tvVideoDragItemTime;
      TextView tvVideoDragItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDragItemTime == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so both fields refer to one view.
      return new ItemAudioDragBinding((RelativeLayout) rootView, imgVideoOffline, imvClose, rlItem,
          tvVideoDragItemName, tvVideoDragItemTime);
    }
    // Reports the last ID tried, which is never rlItem's because that step has no ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
