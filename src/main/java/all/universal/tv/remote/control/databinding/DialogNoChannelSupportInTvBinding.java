/*
 * Binds the dialog_no_channel_support_in_tv layout to typed fields: two Buttons and two
 * AppCompatTextViews under a ConstraintLayout root. inflate builds the view tree and bind looks up
 * each child by id. The private constructor only stores what bind found, so every instance holds
 * four non-null child views.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNoChannelSupportInTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatTextView tvNoChannelInYoutTv;

  @NonNull
  public final AppCompatTextView tvPleaseDownload;

  private DialogNoChannelSupportInTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancle, @NonNull Button btnConfirm,
      @NonNull AppCompatTextView tvNoChannelInYoutTv,
      @NonNull AppCompatTextView tvPleaseDownload) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnConfirm = btnConfirm;
    this.tvNoChannelInYoutTv = tvNoChannelInYoutTv;
    this.tvPleaseDownload = tvPleaseDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its concrete ConstraintLayout type rather than View, so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static DialogNoChannelSupportInTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoChannelSupportInTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_no_channel_support_in_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoChannelSupportInTvBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancle;
      // findChildViewById is generic, so the result is assigned straight to a Button; a view of
      // another type under this id would fail with a ClassCastException here rather than return
      // null.
      Button btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvNoChannelInYoutTv;
      AppCompatTextView tvNoChannelInYoutTv = ViewBindings.findChildViewById(rootView, id);
      if (tvNoChannelInYoutTv == null) {
        break missingId;
      }

      id = R.id.tvPleaseDownload;
      AppCompatTextView tvPleaseDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseDownload == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new DialogNoChannelSupportInTvBinding((ConstraintLayout) rootView, btnCancle,
          btnConfirm, tvNoChannelInYoutTv, tvPleaseDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
