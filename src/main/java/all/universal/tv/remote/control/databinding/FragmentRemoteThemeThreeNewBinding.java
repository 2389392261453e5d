/*
 * Wraps one inflated remote-control screen layout and gives typed, final references to its
 * buttons, text views and container layouts, so callers can reach views without repeated lookups.
 * Control runs from either inflate overload into bind. bind finds each required view under the
 * root in a fixed order and passes them all to the private constructor, which only stores them. If
 * any lookup comes back empty, bind throws instead of building the object, so a binding that
 * exists always holds every view. The object keeps no state beyond these references, and getRoot
 * returns the top-level view to hand to a fragment or parent.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, reached directly or through inflate. Each public field therefore
 * points at a view that was present in the tree when the binding was made.
 */
public final class FragmentRemoteThemeThreeNewBinding implements ViewBinding {
  /**
   * Holds the top-level view of the layout and is what getRoot returns. bind casts the view it
   * receives to ConstraintLayout, so the layout's outermost element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn0 through btn9 hold ten separate views, each found under its own id. A missing one stops
   * bind at that id, so none of them is ever null here.
   */
  @NonNull
  public final ImageView btn0;

  @NonNull
  public final ImageView btn1;

  @NonNull
  public final ImageView btn2;

  @NonNull
  public final ImageView btn3;

  @NonNull
  public final ImageView btn4;

  @NonNull
  public final ImageView btn5;

  @NonNull
  public final ImageView btn6;

  @NonNull
  public final ImageView btn7;

  @NonNull
  public final ImageView btn8;

  @NonNull
  public final ImageView btn9;

  @NonNull
  public final ImageView btnAppleTv;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBackSecond;

  @NonNull
  public final ImageView btnChdown;

  @NonNull
  public final ImageView btnChup;

  /**
   * Declared as ImageButton, like btnLeft, btnRight and btnUp, while most other btn fields are
   * ImageView. The declared type must match the element in the layout, because the lookup result
   * is cast to this type when it is assigned.
   */
  @NonNull
  public final ImageButton btnDown;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnHulu;

  /**
   * A TextView despite the btn prefix, as are btnMove, btnOk and btnTouch. Callers get text
   * methods on these views, not ImageView ones.
   */
  @NonNull
  public final TextView btnKeyboard;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final TextView btnMove;

  @NonNull
  public final ImageView btnMovePrev;

  @NonNull
  public final ImageView btnNetflix;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnNine2;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView btnOnoff;

  @NonNull
  public final ImageView btnPlayPauseNew;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ImageView btnSeven2;

  @NonNull
  public final TextView btnTouch;

  @NonNull
  public final ImageButton btnUp;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final ImageView btnVoldown;

  @NonNull
  public final ImageView btnVolup;

  @NonNull
  public final ImageView btnYt;

  /**
   * A RelativeLayout container, not a single control. Callers can use it to act on a whole group
   * of child views at once.
   */
  @NonNull
  public final RelativeLayout centercontroll;

  /**
   * A nested ConstraintLayout that is separate from rootView. Do not confuse it with the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ImageView ivConnectionStatus;

  @NonNull
  public final ImageView ivTvConnectedOrNot;

  @NonNull
  public final LinearLayout llTvConnectedOrNot;

  @NonNull
  public final RelativeLayout llYtAndNetflix;

  @NonNull
  public final LinearLayout llkeypad;

  @NonNull
  public final LinearLayout lltypeSelector;

  @NonNull
  public final RelativeLayout rlChannelChange;

  @NonNull
  public final RelativeLayout rlMenualButtonRemote;

  @NonNull
  public final RelativeLayout rlOnOffHome;

  @NonNull
  public final RelativeLayout rlTouchPadRemote;

  @NonNull
  public final RelativeLayout rlVolumeChange;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final ImageView viewSwipe;

  /**
   * The private constructor only stores references and does no checks of its own. bind has already
   * confirmed that every argument is non-null, and it is the only caller.
   */
  private FragmentRemoteThemeThreeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btn0, @NonNull ImageView btn1, @NonNull ImageView btn2,
      @NonNull ImageView btn3, @NonNull ImageView btn4, @NonNull ImageView btn5,
      @NonNull ImageView btn6, @NonNull ImageView btn7, @NonNull ImageView btn8,
      @NonNull ImageView btn9, @NonNull ImageView btnAppleTv, @NonNull ImageView btnBack,
      @NonNull ImageView btnBackSecond, @NonNull ImageView btnChdown, @NonNull ImageView btnChup,
      @NonNull ImageButton btnDown, @NonNull ImageView btnExit, @NonNull ImageView btnHome,
      @NonNull ImageView btnHulu, @NonNull TextView btnKeyboard, @NonNull ImageButton btnLeft,
      @NonNull ImageView btnMenu, @NonNull TextView btnMove, @NonNull ImageView btnMovePrev,
      @NonNull ImageView btnNetflix, @NonNull ImageView btnNext, @NonNull ImageView btnNine2,
      @NonNull TextView btnOk, @NonNull ImageView btnOnoff, @NonNull ImageView btnPlayPauseNew,
      @NonNull ImageButton btnRight, @NonNull ImageView btnSeven2, @NonNull TextView btnTouch,
      @NonNull ImageButton btnUp, @NonNull ImageView btnVoice, @NonNull ImageView btnVoldown,
      @NonNull ImageView btnVolup, @NonNull ImageView btnYt, @NonNull RelativeLayout centercontroll,
      @NonNull ConstraintLayout clButtons, @NonNull ImageView ivConnectionStatus,
      @NonNull ImageView ivTvConnectedOrNot, @NonNull LinearLayout llTvConnectedOrNot,
      @NonNull RelativeLayout llYtAndNetflix, @NonNull LinearLayout llkeypad,
      @NonNull LinearLayout lltypeSelector, @NonNull RelativeLayout rlChannelChange,
      @NonNull RelativeLayout rlMenualButtonRemote, @NonNull RelativeLayout rlOnOffHome,
      @NonNull RelativeLayout rlTouchPadRemote, @NonNull RelativeLayout rlVolumeChange,
      @NonNull TextView tvDeviceName, @NonNull ImageView viewSwipe) {
    // The fields are final and are assigned once here. They keep the very view objects that bind
    // found, so later changes to a view show up through the field.
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnAppleTv = btnAppleTv;
    this.btnBack = btnBack;
    this.btnBackSecond = btnBackSecond;
    this.btnChdown = btnChdown;
    this.btnChup = btnChup;
    this.btnDown = btnDown;
    this.btnExit = btnExit;
    this.btnHome = btnHome;
    this.btnHulu = btnHulu;
    this.btnKeyboard = btnKeyboard;
    this.btnLeft = btnLeft;
    this.btnMenu = btnMenu;
    this.btnMove = btnMove;
    this.btnMovePrev = btnMovePrev;
    this.btnNetflix = btnNetflix;
    this.btnNext = btnNext;
    this.btnNine2 = btnNine2;
    this.btnOk = btnOk;
    this.btnOnoff = btnOnoff;
    this.btnPlayPauseNew = btnPlayPauseNew;
    this.btnRight = btnRight;
    this.btnSeven2 = btnSeven2;
    this.btnTouch = btnTouch;
    this.btnUp = btnUp;
    this.btnVoice = btnVoice;
    this.btnVoldown = btnVoldown;
    this.btnVolup = btnVolup;
    this.btnYt = btnYt;
    this.centercontroll = centercontroll;
    this.clButtons = clButtons;
    this.ivConnectionStatus = ivConnectionStatus;
    this.ivTvConnectedOrNot = ivTvConnectedOrNot;
    this.llTvConnectedOrNot = llTvConnectedOrNot;
    this.llYtAndNetflix = llYtAndNetflix;
    this.llkeypad = llkeypad;
    this.lltypeSelector = lltypeSelector;
    this.rlChannelChange = rlChannelChange;
    this.rlMenualButtonRemote = rlMenualButtonRemote;
    this.rlOnOffHome = rlOnOffHome;
    this.rlTouchPadRemote = rlTouchPadRemote;
    this.rlVolumeChange = rlVolumeChange;
    this.tvDeviceName = tvDeviceName;
    this.viewSwipe = viewSwipe;
  }

  /**
   * Satisfies the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call. In a fragment this is the view to return as
    // the fragment's view.
    return rootView;
  }

  /**
   * A shortcut for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentRemoteThemeThreeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the root's layout parameters against a
    // container. Use the three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. attachToParent decides whether the new root is
   * added to parent as well.
   */
  @NonNull
  public static FragmentRemoteThemeThreeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind needs the root
    // itself. The parent is still passed so the root's layout parameters are built for that
    // container.
    View root = inflater.inflate(R.layout.fragment_remote_theme_three_new, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same required-view checks whether or not the root was attached.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, such as a view the system created from this layout, and
   * checks it view by view. The argument must be the root of this layout: its views are looked up
   * under it, and it is cast to ConstraintLayout at the end.
   */
  @NonNull
  public static FragmentRemoteThemeThreeNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it, and only
    // complete success returns from inside the block.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if btn_0 is found but btn_1 is not, the loop breaks with id equal to R.id.btn_1,
      // and the error message names btn_1.
      id = R.id.btn_0;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when nothing has this id.
      ImageView btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      ImageView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      ImageView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      ImageView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      ImageView btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      ImageView btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      ImageView btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      ImageView btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      ImageView btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      ImageView btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      // Lookups stop at the first missing view. Only that one id is reported, even if views later
      // in the order are also missing.
      id = R.id.btnAppleTv;
      ImageView btnAppleTv = ViewBindings.findChildViewById(rootView, id);
      if (btnAppleTv == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back_second;
      ImageView btnBackSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSecond == null) {
        break missingId;
      }

      id = R.id.btn_chdown;
      ImageView btnChdown = ViewBindings.findChildViewById(rootView, id);
      if (btnChdown == null) {
        break missingId;
      }

      id = R.id.btn_chup;
      ImageView btnChup = ViewBindings.findChildViewById(rootView, id);
      if (btnChup == null) {
        break missingId;
      }

      // The result is assigned as ImageButton. A view with this id of an unrelated type would fail
      // with a ClassCastException here, not with the missing-view error.
      id = R.id.btn_down;
      ImageButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnHulu;
      ImageView btnHulu = ViewBindings.findChildViewById(rootView, id);
      if (btnHulu == null) {
        break missingId;
      }

      // Assigned as a TextView, matching the btnKeyboard field type.
      id = R.id.btnKeyboard;
      TextView btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_left;
      ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMove;
      TextView btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btnMovePrev;
      ImageView btnMovePrev = ViewBindings.findChildViewById(rootView, id);
      if (btnMovePrev == null) {
        break missingId;
      }

      id = R.id.btnNetflix;
      ImageView btnNetflix = ViewBindings.findChildViewById(rootView, id);
      if (btnNetflix == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNine2;
      ImageView btnNine2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNine2 == null) {
        break missingId;
      }

      // btn_ok is looked up as a TextView. This matches the field and the constructor parameter,
      // which must all agree on the type.
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_onoff;
      ImageView btnOnoff = ViewBindings.findChildViewById(rootView, id);
      if (btnOnoff == null) {
        break missingId;
      }

      id = R.id.btnPlayPauseNew;
      ImageView btnPlayPauseNew = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPauseNew == null) {
        break missingId;
      }

      id = R.id.btn_right;
      ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnSeven2;
      ImageView btnSeven2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven2 == null) {
        break missingId;
      }

      id = R.id.btnTouch;
      TextView btnTouch = ViewBindings.findChildViewById(rootView, id);
      if (btnTouch == null) {
        break missingId;
      }

      id = R.id.btn_up;
      ImageButton btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.btn_voldown;
      ImageView btnVoldown = ViewBindings.findChildViewById(rootView, id);
      if (btnVoldown == null) {
        break missingId;
      }

      id = R.id.btn_volup;
      ImageView btnVolup = ViewBindings.findChildViewById(rootView, id);
      if (btnVolup == null) {
        break missingId;
      }

      id = R.id.btnYt;
      ImageView btnYt = ViewBindings.findChildViewById(rootView, id);
      if (btnYt == null) {
        break missingId;
      }

      // From here the lookups switch from controls to container layouts. They follow the same
      // rule: each one must be present or bind fails.
      id = R.id.centercontroll;
      RelativeLayout centercontroll = ViewBindings.findChildViewById(rootView, id);
      if (centercontroll == null) {
        break missingId;
      }

      // Found as a child, so this ConstraintLayout is a different view from the root that is cast
      // below.
      id = R.id.clButtons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.ivConnectionStatus;
      ImageView ivConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionStatus == null) {
        break missingId;
      }

      id = R.id.ivTvConnectedOrNot;
      ImageView ivTvConnectedOrNot = ViewBindings.findChildViewById(rootView, id);
      if (ivTvConnectedOrNot == null) {
        break missingId;
      }

      id = R.id.llTvConnectedOrNot;
      LinearLayout llTvConnectedOrNot = ViewBindings.findChildViewById(rootView, id);
      if (llTvConnectedOrNot == null) {
        break missingId;
      }

      id = R.id.llYtAndNetflix;
      RelativeLayout llYtAndNetflix = ViewBindings.findChildViewById(rootView, id);
      if (llYtAndNetflix == null) {
        break missingId;
      }

      id = R.id.llkeypad;
      LinearLayout llkeypad = ViewBindings.findChildViewById(rootView, id);
      if (llkeypad == null) {
        break missingId;
      }

      id = R.id.lltypeSelector;
      LinearLayout lltypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (lltypeSelector == null) {
        break missingId;
      }

      id = R.id.rlChannelChange;
      RelativeLayout rlChannelChange = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelChange == null) {
        break missingId;
      }

      id = R.id.rlMenualButtonRemote;
      RelativeLayout rlMenualButtonRemote = ViewBindings.findChildViewById(rootView, id);
      if (rlMenualButtonRemote == null) {
        break missingId;
      }

      id = R.id.rlOnOffHome;
      RelativeLayout rlOnOffHome = ViewBindings.findChildViewById(rootView, id);
      if (rlOnOffHome == null) {
        break missingId;
      }

      id = R.id.rlTouchPadRemote;
      RelativeLayout rlTouchPadRemote = ViewBindings.findChildViewById(rootView, id);
      if (rlTouchPadRemote == null) {
        break missingId;
      }

      id = R.id.rlVolumeChange;
      RelativeLayout rlVolumeChange = ViewBindings.findChildViewById(rootView, id);
      if (rlVolumeChange == null) {
        break missingId;
      }

      // The view for the device name is required in the same way, and bind fails without it.
      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // This is the last of the 53 required lookups. Getting past this check means every view
      // field will be non-null.
      id = R.id.view_swipe;
      ImageView viewSwipe = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipe == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed. A root of another
      // type throws a ClassCastException here instead of the missing-view error. The arguments
      // must follow the constructor's parameter order exactly, because many of them share a type
      // and a swap would still compile.
      return new FragmentRemoteThemeThreeNewBinding((ConstraintLayout) rootView, btn0, btn1, btn2,
          btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnAppleTv, btnBack, btnBackSecond, btnChdown,
          btnChup, btnDown, btnExit, btnHome, btnHulu, btnKeyboard, btnLeft, btnMenu, btnMove,
          btnMovePrev, btnNetflix, btnNext, btnNine2, btnOk, btnOnoff, btnPlayPauseNew, btnRight,
          btnSeven2, btnTouch, btnUp, btnVoice, btnVoldown, btnVolup, btnYt, centercontroll,
          clButtons, ivConnectionStatus, ivTvConnectedOrNot, llTvConnectedOrNot, llYtAndNetflix,
          llkeypad, lltypeSelector, rlChannelChange, rlMenualButtonRemote, rlOnOffHome,
          rlTouchPadRemote, rlVolumeChange, tvDeviceName, viewSwipe);
    }
    // This line is reached only through a break, with id holding the first missing view's id.
    // getResourceName turns that integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message names the missing id. A
    // binding with a null required field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
