/*
 * Binds the shimmer_layout_medium layout, whose root is a ShimmerFrameLayout, to typed fields for
 * the ad placeholder's text, icon, button and container views. inflate creates the tree and passes
 * its root to bind. bind resolves seven children by id in a fixed order and fails on the first one
 * missing. shimmerContainerNative is not looked up: it is the root itself, so it and getRoot
 * return the same view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLayoutMediumBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  @NonNull
  public final TextView textView3;

  private ShimmerLayoutMediumBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull LinearLayout linearLayout3,
      @NonNull ShimmerFrameLayout shimmerContainerNative, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.linearLayout3 = linearLayout3;
    this.shimmerContainerNative = shimmerContainerNative;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params; the caller adds it to a container if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root rather than the parent, and bind needs that
    // root. When attachToParent is true, the parent must then be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.shimmer_layout_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutMediumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      // The view at this id must be an AppCompatButton; a plain Button there fails this generic
      // assignment with ClassCastException rather than the missing-view error.
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break out of the block; it reuses the root and relies on the
      // root being a ShimmerFrameLayout.
      ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ShimmerLayoutMediumBinding((ShimmerFrameLayout) rootView, adAdvertiser, adAppIcon,
          adBody, adCallToAction, adHeadline, linearLayout3, shimmerContainerNative, textView3);
    }
    // Reached only by a break. If ad_body is absent, for example, id still equals R.id.ad_body,
    // the later ids are never checked, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
