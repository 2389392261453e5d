/*
 * Binds the fragment_settings layout: a LinearLayout root whose seven CardView children are
 * exposed as final fields. inflate builds the tree and passes it to bind. bind looks up each card
 * by id and returns a binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first absent id. getRoot returns the root for display.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView layoutFaqs;

  @NonNull
  public final CardView layoutHowToConnect;

  @NonNull
  public final CardView layoutHowToRemote;

  @NonNull
  public final CardView layoutHowToTVCast;

  @NonNull
  public final CardView layoutRateUs;

  @NonNull
  public final CardView layoutReconnect;

  @NonNull
  public final CardView layoutShareApp;

  /**
   * Private, so bind is the only way to build a binding. All seven parameters are CardView, so a
   * swapped argument in bind would compile but attach the wrong card to a field.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull CardView layoutFaqs,
      @NonNull CardView layoutHowToConnect, @NonNull CardView layoutHowToRemote,
      @NonNull CardView layoutHowToTVCast, @NonNull CardView layoutRateUs,
      @NonNull CardView layoutReconnect, @NonNull CardView layoutShareApp) {
    this.rootView = rootView;
    this.layoutFaqs = layoutFaqs;
    this.layoutHowToConnect = layoutHowToConnect;
    this.layoutHowToRemote = layoutHowToRemote;
    this.layoutHowToTVCast = layoutHowToTVCast;
    this.layoutRateUs = layoutRateUs;
    this.layoutReconnect = layoutReconnect;
    this.layoutShareApp = layoutShareApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached by the addView below,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    missingId: {
      // The cards are checked in this order. For example, if layoutRateUs and layoutShareApp were
      // both missing, only layoutRateUs would be named in the error.
      id = R.id.layoutFaqs;
      CardView layoutFaqs = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaqs == null) {
        break missingId;
      }

      id = R.id.layoutHowToConnect;
      CardView layoutHowToConnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutHowToConnect == null) {
        break missingId;
      }

      id = R.id.layoutHowToRemote;
      CardView layoutHowToRemote = ViewBindings.findChildViewById(rootView, id);
      if (layoutHowToRemote == null) {
        break missingId;
      }

      id = R.id.layoutHowToTVCast;
      CardView layoutHowToTVCast = ViewBindings.findChildViewById(rootView, id);
      if (layoutHowToTVCast == null) {
        break missingId;
      }

      id = R.id.layoutRateUs;
      CardView layoutRateUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutRateUs == null) {
        break missingId;
      }

      id = R.id.layoutReconnect;
      CardView layoutReconnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutReconnect == null) {
        break missingId;
      }

      id = R.id.layoutShareApp;
      CardView layoutShareApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareApp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all cards are found, so a root of another
      // class throws ClassCastException at this point.
      return new FragmentSettingsBinding((LinearLayout) rootView, layoutFaqs, layoutHowToConnect,
          layoutHowToRemote, layoutHowToTVCast, layoutRateUs, layoutReconnect, layoutShareApp);
    }
    // id still holds the constant of the lookup that failed, which getResourceName converts to its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
