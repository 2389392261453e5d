/*
 * Gives typed access to the dialog_pairing_code layout, which holds an AppCompatEditText, an
 * AppCompatTextView and two Buttons under a ConstraintLayout root. inflate creates the views and
 * passes the root to bind; bind finds all four children by id, stopping at the first missing one,
 * and only then builds the binding. The fields are final and set once, so a binding keeps
 * referring to the views it was created from.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPairingCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatEditText edtEnterPairingCode;

  @NonNull
  public final AppCompatTextView tvEnterPairingCode;

  private DialogPairingCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancle,
      @NonNull Button btnConfirm, @NonNull AppCompatEditText edtEnterPairingCode,
      @NonNull AppCompatTextView tvEnterPairingCode) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnConfirm = btnConfirm;
    this.edtEnterPairingCode = edtEnterPairingCode;
    this.tvEnterPairingCode = tvEnterPairingCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPairingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPairingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pairing_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPairingCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path after it; only the
    // return inside the block avoids that path.
    missingId: {
      id = R.id.btnCancle;
      Button btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The edit text is looked up and typed like the other children; bind does not read its text.
      id = R.id.edtEnterPairingCode;
      AppCompatEditText edtEnterPairingCode = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterPairingCode == null) {
        break missingId;
      }

      id = R.id.tvEnterPairingCode;
      AppCompatTextView tvEnterPairingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPairingCode == null) {
        break missingId;
      }

      return new DialogPairingCodeBinding((ConstraintLayout) rootView, btnCancle, btnConfirm,
          edtEnterPairingCode, tvEnterPairingCode);
    }
    // Running past the block means id still names the view that was not found, e.g.
    // edtEnterPairingCode when both buttons were present but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
