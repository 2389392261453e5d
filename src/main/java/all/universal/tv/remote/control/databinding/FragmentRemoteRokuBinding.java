/*
 * Wraps the inflated remote-control layout and holds typed references to its root RelativeLayout,
 * sixteen ImageButtons and five LinearLayouts, so callers need no id lookups of their own. Both
 * inflate overloads inflate the layout resource and pass the resulting root to bind. bind resolves
 * every child by id and is the only caller of the private constructor. All fields are final and
 * set once, so a binding always refers to the view tree it was built from. If any required child
 * is absent, bind throws instead of returning a partly filled object.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRemoteRokuBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, already narrowed to RelativeLayout by the cast
   * there; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnBackward;

  @NonNull
  public final ImageButton btnDown;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final ImageButton btnOnOff;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ImageButton btnStar;

  @NonNull
  public final ImageButton btnUp;

  @NonNull
  public final ImageButton btnVoldown;

  @NonNull
  public final ImageButton btnVolup;

  /**
   * The container rows are required in the same way as the buttons, so a layout that lacks any one
   * of them fails binding even if every button is present.
   */
  @NonNull
  public final LinearLayout linBottomAction;

  @NonNull
  public final LinearLayout linBottomAction1;

  @NonNull
  public final LinearLayout linBottomAction2;

  @NonNull
  public final LinearLayout linBottomAction3;

  @NonNull
  public final LinearLayout linTopAction;

  /**
   * Private, so instances come only from bind. Sixteen parameters share the ImageButton type, so
   * swapping two arguments here or in the call inside bind would still compile but would wire the
   * wrong buttons.
   */
  private FragmentRemoteRokuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnBackward,
      @NonNull ImageButton btnDown, @NonNull ImageButton btnForward,
      @NonNull ImageButton btnHome, @NonNull ImageButton btnLeft, @NonNull ImageButton btnOk,
      @NonNull ImageButton btnOnOff, @NonNull ImageButton btnPlay, @NonNull ImageButton btnRecord,
      @NonNull ImageButton btnRefresh, @NonNull ImageButton btnRight, @NonNull ImageButton btnStar,
      @NonNull ImageButton btnUp, @NonNull ImageButton btnVoldown, @NonNull ImageButton btnVolup,
      @NonNull LinearLayout linBottomAction, @NonNull LinearLayout linBottomAction1,
      @NonNull LinearLayout linBottomAction2, @NonNull LinearLayout linBottomAction3,
      @NonNull LinearLayout linTopAction) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackward = btnBackward;
    this.btnDown = btnDown;
    this.btnForward = btnForward;
    this.btnHome = btnHome;
    this.btnLeft = btnLeft;
    this.btnOk = btnOk;
    this.btnOnOff = btnOnOff;
    this.btnPlay = btnPlay;
    this.btnRecord = btnRecord;
    this.btnRefresh = btnRefresh;
    this.btnRight = btnRight;
    this.btnStar = btnStar;
    this.btnUp = btnUp;
    this.btnVoldown = btnVoldown;
    this.btnVolup = btnVolup;
    this.linBottomAction = linBottomAction;
    this.linBottomAction1 = linBottomAction1;
    this.linBottomAction2 = linBottomAction2;
    this.linBottomAction3 = linBottomAction3;
    this.linTopAction = linTopAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout params are not resolved against a
   * container and the returned root is detached.
   */
  @NonNull
  public static FragmentRemoteRokuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteRokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that inflate returns the layout root itself rather than the
    // parent. That root is what bind needs, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_remote_roku, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the given root's descendants for all twenty-one required ids and constructs the
   * binding only when every one is found. Callers can use it on a view inflated elsewhere, as long
   * as that view is a RelativeLayout containing these children.
   */
  @NonNull
  public static FragmentRemoteRokuBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id set.
    int id;
    // The labelled block gives every null check one shared failure path below. For example, if
    // btn_ok is missing, the lookups for btn_back through btn_left succeed, id equals R.id.btn_ok
    // at the break, and the thrown message names that resource.
    missingId: {
      // Lookup order decides which id is reported when several views are missing, because only the
      // first failure is recorded.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_backward;
      ImageButton btnBackward = ViewBindings.findChildViewById(rootView, id);
      if (btnBackward == null) {
        break missingId;
      }

      id = R.id.btn_down;
      ImageButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_left;
      ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_on_off;
      ImageButton btnOnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOnOff == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ImageButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_right;
      ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_star;
      ImageButton btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.btn_up;
      ImageButton btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.btn_voldown;
      ImageButton btnVoldown = ViewBindings.findChildViewById(rootView, id);
      if (btnVoldown == null) {
        break missingId;
      }

      id = R.id.btn_volup;
      ImageButton btnVolup = ViewBindings.findChildViewById(rootView, id);
      if (btnVolup == null) {
        break missingId;
      }

      id = R.id.lin_bottom_action;
      LinearLayout linBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (linBottomAction == null) {
        break missingId;
      }

      id = R.id.lin_bottom_action_1;
      LinearLayout linBottomAction1 = ViewBindings.findChildViewById(rootView, id);
      if (linBottomAction1 == null) {
        break missingId;
      }

      id = R.id.lin_bottom_action_2;
      LinearLayout linBottomAction2 = ViewBindings.findChildViewById(rootView, id);
      if (linBottomAction2 == null) {
        break missingId;
      }

      id = R.id.lin_bottom_action_3;
      LinearLayout linBottomAction3 = ViewBindings.findChildViewById(rootView, id);
      if (linBottomAction3 == null) {
        break missingId;
      }

      id = R.id.lin_top_action;
      LinearLayout linTopAction = ViewBindings.findChildViewById(rootView, id);
      if (linTopAction == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null. The cast throws
      // ClassCastException if the root passed to bind is not a RelativeLayout.
      return new FragmentRemoteRokuBinding((RelativeLayout) rootView, btnBack, btnBackward, btnDown,
          btnForward, btnHome, btnLeft, btnOk, btnOnOff, btnPlay, btnRecord, btnRefresh, btnRight,
          btnStar, btnUp, btnVoldown, btnVolup, linBottomAction, linBottomAction1, linBottomAction2,
          linBottomAction3, linTopAction);
    }
    // Resolves the numeric id stored in id to its resource name, so the error message carries a
    // readable identifier rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, which callers of bind or inflate see
    // directly because nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
