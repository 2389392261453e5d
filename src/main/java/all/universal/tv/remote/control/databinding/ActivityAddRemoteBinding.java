/*
 * Gives typed access to the views of the add-remote activity layout, so callers skip repeated id
 * lookups. inflate builds the layout from R.layout.activity_add_remote and passes its root to
 * bind. bind looks up each child by id in a fixed order and throws on the first one that is
 * absent. The included toolbar is wrapped in its own LayoutToolbarBinding, and the root view is
 * stored as both rootView and main.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddRemoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final View banerView;

  @NonNull
  public final HorizontalScrollView hsvSuggest;

  @NonNull
  public final AppCompatImageView ivAndroid;

  @NonNull
  public final AppCompatImageView ivFiretv;

  @NonNull
  public final AppCompatImageView ivLg;

  @NonNull
  public final AppCompatImageView ivRoku;

  @NonNull
  public final AppCompatImageView ivSamsung;

  @NonNull
  public final LinearLayoutCompat llNoItem;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvAddRemote;

  private ActivityAddRemoteBinding(@NonNull ConstraintLayout rootView, @Nullable View banerView,
      @NonNull HorizontalScrollView hsvSuggest, @NonNull AppCompatImageView ivAndroid,
      @NonNull AppCompatImageView ivFiretv, @NonNull AppCompatImageView ivLg,
      @NonNull AppCompatImageView ivRoku, @NonNull AppCompatImageView ivSamsung,
      @NonNull LinearLayoutCompat llNoItem, @NonNull ConstraintLayout main,
      @NonNull LayoutToolbarBinding toolbar, @NonNull AppCompatTextView tvAddRemote) {
    this.rootView = rootView;
    this.banerView = banerView;
    this.hsvSuggest = hsvSuggest;
    this.ivAndroid = ivAndroid;
    this.ivFiretv = ivFiretv;
    this.ivLg = ivLg;
    this.ivRoku = ivRoku;
    this.ivSamsung = ivSamsung;
    this.llNoItem = llNoItem;
    this.main = main;
    this.toolbar = toolbar;
    this.tvAddRemote = tvAddRemote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater has no container to build layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout always inflates detached and is added to parent only afterwards, so both paths
    // end in bind. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_add_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup the view's id is written into id. A break therefore leaves id naming the
   * view that was missing, and the error message can report it.
   */
  @NonNull
  public static ActivityAddRemoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banerView;
      View banerView = ViewBindings.findChildViewById(rootView, id);
      if (banerView == null) {
        break missingId;
      }

      id = R.id.hsv_suggest;
      HorizontalScrollView hsvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (hsvSuggest == null) {
        break missingId;
      }

      id = R.id.ivAndroid;
      AppCompatImageView ivAndroid = ViewBindings.findChildViewById(rootView, id);
      if (ivAndroid == null) {
        break missingId;
      }

      id = R.id.ivFiretv;
      AppCompatImageView ivFiretv = ViewBindings.findChildViewById(rootView, id);
      if (ivFiretv == null) {
        break missingId;
      }

      id = R.id.ivLg;
      AppCompatImageView ivLg = ViewBindings.findChildViewById(rootView, id);
      if (ivLg == null) {
        break missingId;
      }

      id = R.id.ivRoku;
      AppCompatImageView ivRoku = ViewBindings.findChildViewById(rootView, id);
      if (ivRoku == null) {
        break missingId;
      }

      id = R.id.ivSamsung;
      AppCompatImageView ivSamsung = ViewBindings.findChildViewById(rootView, id);
      if (ivSamsung == null) {
        break missingId;
      }

      id = R.id.ll_no_item;
      LinearLayoutCompat llNoItem = ViewBindings.findChildViewById(rootView, id);
      if (llNoItem == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // The toolbar is found as a plain View because it is an included layout. Its own children
      // are bound next through LayoutToolbarBinding.bind rather than through fields here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvAddRemote;
      AppCompatTextView tvAddRemote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemote == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all non-null fields are filled.
      return new ActivityAddRemoteBinding((ConstraintLayout) rootView, banerView, hsvSuggest,
          ivAndroid, ivFiretv, ivLg, ivRoku, ivSamsung, llNoItem, main, binding_toolbar,
          tvAddRemote);
    }
    // Reached only by a break. getResourceName turns the integer id into its resource name, so a
    // missing tvAddRemote is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
