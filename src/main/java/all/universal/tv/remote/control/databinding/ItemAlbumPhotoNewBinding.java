/*
 * Binds a LinearLayout row whose only looked-up child is a single TextView. Both inflate overloads
 * finish in bind, which throws if that TextView is absent and otherwise wraps it with the root.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlbumPhotoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVideoDragItemName;

  /**
   * Private; only bind constructs instances, after the lookup has succeeded.
   */
  private ItemAlbumPhotoNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVideoDragItemName) {
    this.rootView = rootView;
    this.tvVideoDragItemName = tvVideoDragItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPhotoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPhotoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than to the inflater; a null parent with
    // attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.item_album_photo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPhotoNewBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // With a single lookup, the only ID that can ever be reported is tvVideoDragItemName.
    missingId: {
      id = R.id.tvVideoDragItemName;
      TextView tvVideoDragItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDragItemName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemAlbumPhotoNewBinding((LinearLayout) rootView, tvVideoDragItemName);
    }
    // Names the missing ID in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
