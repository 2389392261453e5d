/*
 * Binds a LinearLayout row holding an ImageView and two TextViews, found by ID and kept as final
 * fields. The inflate overloads both end in bind, which either returns a binding with all three
 * views set or throws naming the first missing ID.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlbumPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvPhoto;

  @NonNull
  public final TextView tvSize;

  /**
   * The ID tvVideoDragItemName is also looked up by ItemAlbumPhotoNewBinding and
   * ItemAudioDragBinding; each binding searches only under its own root, so the shared ID causes
   * no clash.
   */
  @NonNull
  public final TextView tvVideoDragItemName;

  /**
   * Private; its arguments come only from bind's successful lookups.
   */
  private ItemAlbumPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvPhoto,
      @NonNull TextView tvSize, @NonNull TextView tvVideoDragItemName) {
    this.rootView = rootView;
    this.imvPhoto = imvPhoto;
    this.tvSize = tvSize;
    this.tvVideoDragItemName = tvVideoDragItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView attaches it when requested, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_album_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPhotoBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // Checks imv_photo, then tv_size, then tvVideoDragItemName, and reports the first one that is
    // absent.
    missingId: {
      id = R.id.imv_photo;
      ImageView imvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvVideoDragItemName;
      TextView tvVideoDragItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDragItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAlbumPhotoBinding((LinearLayout) rootView, imvPhoto, tvSize,
          tvVideoDragItemName);
    }
    // The resource name of the failing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
