/*
 * Wraps the row_item_language layout in typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind, which looks up each required child by id and stores it.
 * bind checks the children in a fixed order and stops at the first one not found, so the thrown
 * error names exactly one missing id. The root RelativeLayout also fills rlMainLanguage, so that
 * field and getRoot return the same view.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowItemLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCountryImage;

  @NonNull
  public final RelativeLayout rlMainLanguage;

  @NonNull
  public final TextView tvMonthName;

  @NonNull
  public final RadioButton viewCheck;

  @NonNull
  public final View viewLanguage;

  private RowItemLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCountryImage,
      @NonNull RelativeLayout rlMainLanguage, @NonNull TextView tvMonthName,
      @NonNull RadioButton viewCheck, @NonNull View viewLanguage) {
    this.rootView = rootView;
    this.ivCountryImage = ivCountryImage;
    this.rlMainLanguage = rlMainLanguage;
    this.tvMonthName = tvMonthName;
    this.viewCheck = viewCheck;
    this.viewLanguage = viewLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, so bind
    // receives it. Attaching is done by hand next, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.ivCountryImage;
      ImageView ivCountryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryImage == null) {
        break missingId;
      }

      // This is not a lookup and cannot break out; it throws ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout rlMainLanguage = (RelativeLayout) rootView;

      id = R.id.tvMonthName;
      TextView tvMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthName == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      RadioButton viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.viewLanguage;
      View viewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguage == null) {
        break missingId;
      }

      return new RowItemLanguageBinding((RelativeLayout) rootView, ivCountryImage, rlMainLanguage,
          tvMonthName, viewCheck, viewLanguage);
    }
    // Reached only through a break, with id holding the first failed lookup. For example, when the
    // text view is absent, id equals R.id.tvMonthName and getResourceName turns it into the
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
