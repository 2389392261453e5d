/*
 * Binds the fragment_media_all layout, exposing a ProgressBar and a RecyclerView under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which finds both children by id
 * and fails before construction if either one is missing, so neither field is ever null.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMediaAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final RecyclerView rcvListMedia;

  private FragmentMediaAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pgLoading, @NonNull RecyclerView rcvListMedia) {
    this.rootView = rootView;
    this.pgLoading = pgLoading;
    this.rcvListMedia = rcvListMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the inflater's return value as the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_media_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * pg_loading is checked before rcv_list_media, so when both are missing the error names
   * pg_loading.
   */
  @NonNull
  public static FragmentMediaAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.pg_loading;
      ProgressBar pgLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.rcv_list_media;
      RecyclerView rcvListMedia = ViewBindings.findChildViewById(rootView, id);
      if (rcvListMedia == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout.
      return new FragmentMediaAllBinding((ConstraintLayout) rootView, pgLoading, rcvListMedia);
    }
    // The resource name turns the failed numeric id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
