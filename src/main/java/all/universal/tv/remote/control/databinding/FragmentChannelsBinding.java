/*
 * Gives typed access to the fragment_channels layout: a RecyclerView, a ProgressBar, a
 * LinearLayout and a TextView beneath a ConstraintLayout root. inflate builds the tree and passes
 * it to bind, and bind may also be called on a tree inflated elsewhere from this layout. An
 * instance exists only after all four children are found, so none of its fields is ever null.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChannelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView channelsGrid;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout remoteTopLinear;

  @NonNull
  public final TextView textView3;

  private FragmentChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView channelsGrid, @NonNull ProgressBar progress,
      @NonNull LinearLayout remoteTopLinear, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.channelsGrid = channelsGrid;
    this.progress = progress;
    this.remoteTopLinear = remoteTopLinear;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, not through the inflater, so that bind is given the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first miss ends the search; with no progress view, for
   * example, the error names R.id.progress even if later views are also absent.
   */
  @NonNull
  public static FragmentChannelsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.channels_grid;
      RecyclerView channelsGrid = ViewBindings.findChildViewById(rootView, id);
      if (channelsGrid == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.remote_top_linear;
      LinearLayout remoteTopLinear = ViewBindings.findChildViewById(rootView, id);
      if (remoteTopLinear == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout, which matches the return type
      // of getRoot.
      return new FragmentChannelsBinding((ConstraintLayout) rootView, channelsGrid, progress,
          remoteTopLinear, textView3);
    }
    // Turns the failed id into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
