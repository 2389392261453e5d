/*
 * Binds the vw_activity_file_pick layout, a RelativeLayout with a progress bar, a RecyclerView and
 * an included top bar, to typed fields. inflate creates the tree and hands the root to bind. bind
 * resolves the three children in order and throws with the first missing id. The top bar is
 * wrapped in VwLayoutTopBarBinding, the same nested binding type the audio picker uses for the
 * same tb_pick id.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VwActivityFilePickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbFilePick;

  @NonNull
  public final RecyclerView rvFilePick;

  @NonNull
  public final VwLayoutTopBarBinding tbPick;

  private VwActivityFilePickBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbFilePick, @NonNull RecyclerView rvFilePick,
      @NonNull VwLayoutTopBarBinding tbPick) {
    this.rootView = rootView;
    this.pbFilePick = pbFilePick;
    this.rvFilePick = rvFilePick;
    this.tbPick = tbPick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwActivityFilePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwActivityFilePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root instead of the parent, so bind receives it.
    // Attaching is then manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.vw_activity_file_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwActivityFilePickBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.pb_file_pick;
      ProgressBar pbFilePick = ViewBindings.findChildViewById(rootView, id);
      if (pbFilePick == null) {
        break missingId;
      }

      id = R.id.rv_file_pick;
      RecyclerView rvFilePick = ViewBindings.findChildViewById(rootView, id);
      if (rvFilePick == null) {
        break missingId;
      }

      id = R.id.tb_pick;
      // Looked up as a plain View because only the nested binding needs a specific type. A null
      // still goes through the missing-id path.
      View tbPick = ViewBindings.findChildViewById(rootView, id);
      if (tbPick == null) {
        break missingId;
      }
      VwLayoutTopBarBinding binding_tbPick = VwLayoutTopBarBinding.bind(tbPick);

      return new VwActivityFilePickBinding((RelativeLayout) rootView, pbFilePick, rvFilePick,
          binding_tbPick);
    }
    // If rv_file_pick is absent, id holds R.id.rv_file_pick, tb_pick is never looked up, and the
    // message names rv_file_pick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
