/*
 * Binds the fragment_channel layout to typed fields, so callers reach its EditText, ImageViews,
 * RelativeLayouts, RecyclerView and TextView without repeated lookups. Callers either call
 * inflate, which builds the view tree and hands it to bind, or call bind directly on a tree
 * already inflated from this layout. bind checks that all thirteen required child views exist
 * before it creates an instance, so a constructed binding never holds a null field. The root
 * ConstraintLayout is kept privately and exposed through getRoot.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChannelBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it must be a ConstraintLayout because bind casts the view it is
   * given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearchChannel;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivDisnePlus;

  @NonNull
  public final ImageView ivHboMax;

  @NonNull
  public final ImageView ivHulu;

  @NonNull
  public final ImageView ivNetflix;

  @NonNull
  public final ImageView ivPrimeVideo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final RelativeLayout rlNoAppFound;

  @NonNull
  public final RelativeLayout rlSearchView;

  @NonNull
  public final RecyclerView rvTotalChannels;

  @NonNull
  public final TextView tvNoChannelFound;

  /**
   * Private, so instances come only from bind after every view has been found; the arguments are
   * stored as given.
   */
  private FragmentChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearchChannel, @NonNull ImageView ivClean,
      @NonNull ImageView ivDisnePlus, @NonNull ImageView ivHboMax, @NonNull ImageView ivHulu,
      @NonNull ImageView ivNetflix, @NonNull ImageView ivPrimeVideo, @NonNull ImageView ivSearch,
      @NonNull ImageView ivYoutube, @NonNull RelativeLayout rlNoAppFound,
      @NonNull RelativeLayout rlSearchView, @NonNull RecyclerView rvTotalChannels,
      @NonNull TextView tvNoChannelFound) {
    this.rootView = rootView;
    this.edtSearchChannel = edtSearchChannel;
    this.ivClean = ivClean;
    this.ivDisnePlus = ivDisnePlus;
    this.ivHboMax = ivHboMax;
    this.ivHulu = ivHulu;
    this.ivNetflix = ivNetflix;
    this.ivPrimeVideo = ivPrimeVideo;
    this.ivSearch = ivSearch;
    this.ivYoutube = ivYoutube;
    this.rlNoAppFound = rlNoAppFound;
    this.rlSearchView = rlSearchView;
    this.rvTotalChannels = rvTotalChannels;
    this.tvNoChannelFound = tvNoChannelFound;
  }

  /**
   * Returns the view that was passed to bind, the top of the inflated tree that the caller places
   * on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the caller must add the returned
   * root to a container itself.
   */
  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_channel and binds it; parent must be non-null whenever attachToParent is
   * true, since addView is then called on it.
   */
  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when a parent is given, so the parent only supplies layout params and
    // the inflater returns the layout's own root; asking the inflater to attach would return the
    // parent instead, which is not the root bind expects.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is missing, so
   * only that id is reported; if ivHulu and tvNoChannelFound were both absent, the error would
   * name ivHulu's id because its lookup comes first.
   */
  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // error path, with id still set to the lookup that failed.
    missingId: {
      id = R.id.edtSearchChannel;
      EditText edtSearchChannel = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchChannel == null) {
        break missingId;
      }

      id = R.id.ivClean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.ivDisnePlus;
      ImageView ivDisnePlus = ViewBindings.findChildViewById(rootView, id);
      if (ivDisnePlus == null) {
        break missingId;
      }

      id = R.id.ivHboMax;
      ImageView ivHboMax = ViewBindings.findChildViewById(rootView, id);
      if (ivHboMax == null) {
        break missingId;
      }

      id = R.id.ivHulu;
      ImageView ivHulu = ViewBindings.findChildViewById(rootView, id);
      if (ivHulu == null) {
        break missingId;
      }

      id = R.id.ivNetflix;
      ImageView ivNetflix = ViewBindings.findChildViewById(rootView, id);
      if (ivNetflix == null) {
        break missingId;
      }

      id = R.id.ivPrimeVideo;
      ImageView ivPrimeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimeVideo == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.rlNoAppFound;
      RelativeLayout rlNoAppFound = ViewBindings.findChildViewById(rootView, id);
      if (rlNoAppFound == null) {
        break missingId;
      }

      id = R.id.rlSearchView;
      RelativeLayout rlSearchView = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchView == null) {
        break missingId;
      }

      id = R.id.rvTotalChannels;
      RecyclerView rvTotalChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalChannels == null) {
        break missingId;
      }

      id = R.id.tvNoChannelFound;
      TextView tvNoChannelFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoChannelFound == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentChannelBinding((ConstraintLayout) rootView, edtSearchChannel, ivClean,
          ivDisnePlus, ivHboMax, ivHulu, ivNetflix, ivPrimeVideo, ivSearch, ivYoutube,
          rlNoAppFound, rlSearchView, rvTotalChannels, tvNoChannelFound);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // ends with something like <package>:id/edtSearchChannel.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never receives a partial binding; a layout that lacks any expected view ends in
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
