/*
 * Wraps the dialog_necessary_permission layout, whose ConstraintLayout root holds two Buttons and
 * two AppCompatTextViews. Both inflate overloads end in bind, so all four children are looked up
 * in one place. bind either returns a binding whose fields all refer to found views or throws with
 * the resource name of the first one it could not find.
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

public final class DialogNecessaryPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final AppCompatTextView tvAllowRequiredPermission;

  @NonNull
  public final AppCompatTextView tvNacessaryPermission;

  private DialogNecessaryPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancle, @NonNull Button btnSetting,
      @NonNull AppCompatTextView tvAllowRequiredPermission,
      @NonNull AppCompatTextView tvNacessaryPermission) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnSetting = btnSetting;
    this.tvAllowRequiredPermission = tvAllowRequiredPermission;
    this.tvNacessaryPermission = tvNacessaryPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNecessaryPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNecessaryPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while the false
    // flag leaves adding the view to the step below.
    View root = inflater.inflate(R.layout.dialog_necessary_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNecessaryPermissionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order btnCancle, btnSetting, tvAllowRequiredPermission,
    // tvNacessaryPermission; if the first two were both missing, only btnCancle would be named in
    // the exception, because the block exits at the first null.
    missingId: {
      id = R.id.btnCancle;
      Button btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.tvAllowRequiredPermission;
      AppCompatTextView tvAllowRequiredPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowRequiredPermission == null) {
        break missingId;
      }

      id = R.id.tvNacessaryPermission;
      AppCompatTextView tvNacessaryPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNacessaryPermission == null) {
        break missingId;
      }

      return new DialogNecessaryPermissionBinding((ConstraintLayout) rootView, btnCancle, btnSetting,
          tvAllowRequiredPermission, tvNacessaryPermission);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
