/*
 * Binds the views of the fragment_mirrroring layout to typed, final fields so callers can reach
 * them without their own lookups. The inflate methods inflate the layout and hand its root to
 * bind. bind finds each child by id in a fixed order and wraps the included layout in a
 * LoadingNativeSmallBinding. It then builds the binding, or throws naming the first id that is
 * absent. The constructor is private, so every instance comes from bind and holds views that were
 * all found.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMirrroringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final Button btnAudio;

  @NonNull
  public final Button btnMirroring;

  @NonNull
  public final ConstraintLayout clMirroring;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ConstraintLayout ctLayoutAudio;

  /**
   * A nested binding over the included layout rather than a raw View, so its own children are
   * reached through this object.
   */
  @NonNull
  public final LoadingNativeSmallBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final ImageView logo3;

  @NonNull
  public final ImageView logo4;

  /**
   * Called only from bind after every lookup has succeeded, so no field is ever null; each
   * argument is stored as given.
   */
  private FragmentMirrroringBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView arrow1, @NonNull ImageView arrow3, @NonNull ImageView arrow4,
      @NonNull Button btnAudio, @NonNull Button btnMirroring, @NonNull ConstraintLayout clMirroring,
      @NonNull ConstraintLayout clPhoto, @NonNull ConstraintLayout clVideo,
      @NonNull ConstraintLayout ctLayoutAudio, @NonNull LoadingNativeSmallBinding layouinclude,
      @NonNull FrameLayout layoutAdNative, @NonNull ImageView logo1, @NonNull ImageView logo2,
      @NonNull ImageView logo3, @NonNull ImageView logo4) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrow1 = arrow1;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.btnAudio = btnAudio;
    this.btnMirroring = btnMirroring;
    this.clMirroring = clMirroring;
    this.clPhoto = clPhoto;
    this.clVideo = clVideo;
    this.ctLayoutAudio = ctLayoutAudio;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.logo3 = logo3;
    this.logo4 = logo4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMirrroringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMirrroringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment is done by addView below. Passing parent still
    // lets the inflater build layout params for the root. When attachToParent is true, parent must
    // not be null or addView fails.
    View root = inflater.inflate(R.layout.fragment_mirrroring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the root whether or not it was attached, so both inflate paths give the same
    // field set.
    return bind(root);
  }

  @NonNull
  public static FragmentMirrroringBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // On success the block ends in a return, so control only falls through to the throw after a
    // break has left id holding the id that failed.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.arrow4;
      ImageView arrow4 = ViewBindings.findChildViewById(rootView, id);
      if (arrow4 == null) {
        break missingId;
      }

      id = R.id.btn_audio;
      Button btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_mirroring;
      Button btnMirroring = ViewBindings.findChildViewById(rootView, id);
      if (btnMirroring == null) {
        break missingId;
      }

      id = R.id.clMirroring;
      ConstraintLayout clMirroring = ViewBindings.findChildViewById(rootView, id);
      if (clMirroring == null) {
        break missingId;
      }

      id = R.id.clPhoto;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.clVideo;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.ctLayoutAudio;
      ConstraintLayout ctLayoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (ctLayoutAudio == null) {
        break missingId;
      }

      id = R.id.layouinclude;
      // The include is found as a plain View and converted below, because its binding class, not a
      // single widget, is what the field holds.
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      LoadingNativeSmallBinding binding_layouinclude = LoadingNativeSmallBinding.bind(layouinclude);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.logo_1;
      ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.logo_2;
      ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.logo_3;
      ImageView logo3 = ViewBindings.findChildViewById(rootView, id);
      if (logo3 == null) {
        break missingId;
      }

      id = R.id.logo_4;
      ImageView logo4 = ViewBindings.findChildViewById(rootView, id);
      if (logo4 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // makes this throw ClassCastException.
      return new FragmentMirrroringBinding((ConstraintLayout) rootView, arrow, arrow1, arrow3,
          arrow4, btnAudio, btnMirroring, clMirroring, clPhoto, clVideo, ctLayoutAudio,
          binding_layouinclude, layoutAdNative, logo1, logo2, logo3, logo4);
    }
    // The numeric id is turned into its resource name so the message is readable. For example, if
    // logo_3 is missing, lookups stop at R.id.logo_3 and the message ends with that id's name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
