/*
 * Binds the dialog_type_remote layout: a ConstraintLayout root holding two nested
 * ConstraintLayouts, layoutIr and layoutWifi, and five AppCompatTextViews. inflate builds the view
 * tree and hands its root to bind, which resolves all seven children by id in a fixed order and
 * throws on the first one it cannot find. The nested layouts are exposed as fields next to the
 * text views, so callers reach each container and its texts without further lookups.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTypeRemoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutIr;

  @NonNull
  public final ConstraintLayout layoutWifi;

  @NonNull
  public final AppCompatTextView txtIrDetail;

  @NonNull
  public final AppCompatTextView txtIrTvRemote;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtWifiDetail;

  @NonNull
  public final AppCompatTextView txtWifiTvRemote;

  private DialogTypeRemoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutIr, @NonNull ConstraintLayout layoutWifi,
      @NonNull AppCompatTextView txtIrDetail, @NonNull AppCompatTextView txtIrTvRemote,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtWifiDetail,
      @NonNull AppCompatTextView txtWifiTvRemote) {
    this.rootView = rootView;
    this.layoutIr = layoutIr;
    this.layoutWifi = layoutWifi;
    this.txtIrDetail = txtIrDetail;
    this.txtIrTvRemote = txtIrTvRemote;
    this.txtTitle = txtTitle;
    this.txtWifiDetail = txtWifiDetail;
    this.txtWifiTvRemote = txtWifiTvRemote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTypeRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTypeRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView step so that every path, attached or not, passes the same
    // root into bind.
    View root = inflater.inflate(R.layout.dialog_type_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTypeRemoteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups follow the field order: layoutIr, layoutWifi, then the five text views;
    // findChildViewById searches the root's descendants, so the text views may sit inside the
    // nested layouts.
    missingId: {
      id = R.id.layoutIr;
      ConstraintLayout layoutIr = ViewBindings.findChildViewById(rootView, id);
      if (layoutIr == null) {
        break missingId;
      }

      id = R.id.layoutWifi;
      ConstraintLayout layoutWifi = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifi == null) {
        break missingId;
      }

      id = R.id.txt_ir_detail;
      AppCompatTextView txtIrDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtIrDetail == null) {
        break missingId;
      }

      id = R.id.txt_ir_tv_remote;
      AppCompatTextView txtIrTvRemote = ViewBindings.findChildViewById(rootView, id);
      if (txtIrTvRemote == null) {
        break missingId;
      }

      // A layout missing only this view makes the message name txt_title, since the five earlier
      // lookups succeed first.
      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_wifi_detail;
      AppCompatTextView txtWifiDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtWifiDetail == null) {
        break missingId;
      }

      id = R.id.txt_wifi_tv_remote;
      AppCompatTextView txtWifiTvRemote = ViewBindings.findChildViewById(rootView, id);
      if (txtWifiTvRemote == null) {
        break missingId;
      }

      // All seven lookups passed; the ConstraintLayout cast depends on the layout's root element.
      return new DialogTypeRemoteBinding((ConstraintLayout) rootView, layoutIr, layoutWifi,
          txtIrDetail, txtIrTvRemote, txtTitle, txtWifiDetail, txtWifiTvRemote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
