/*
 * Binds the vw_activity_audio_pick layout, a RelativeLayout with a RecyclerView list and an
 * included top bar, to typed fields. inflate builds the tree and passes its root to bind. bind
 * finds the list, then the top bar, and wraps the top bar in VwLayoutTopBarBinding so its inner
 * views are reachable through tbPick.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VwActivityAudioPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAudioPick;

  @NonNull
  public final VwLayoutTopBarBinding tbPick;

  private VwActivityAudioPickBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAudioPick, @NonNull VwLayoutTopBarBinding tbPick) {
    this.rootView = rootView;
    this.rvAudioPick = rvAudioPick;
    this.tbPick = tbPick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwActivityAudioPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwActivityAudioPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root; addView below then requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vw_activity_audio_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwActivityAudioPickBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.rv_audio_pick;
      RecyclerView rvAudioPick = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioPick == null) {
        break missingId;
      }

      id = R.id.tb_pick;
      View tbPick = ViewBindings.findChildViewById(rootView, id);
      if (tbPick == null) {
        break missingId;
      }
      // The raw view is used only to build the nested binding; the wrapper is what gets stored.
      VwLayoutTopBarBinding binding_tbPick = VwLayoutTopBarBinding.bind(tbPick);

      return new VwActivityAudioPickBinding((RelativeLayout) rootView, rvAudioPick, binding_tbPick);
    }
    // If the list is absent, id equals R.id.rv_audio_pick, and tb_pick is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
