/*
 * Binds the views of the fragment_remote_theme_one_new layout to typed final fields, so callers
 * can reach each button, container and status view without doing their own id lookups. A caller
 * either inflates the layout through one of the two inflate overloads or passes an already
 * inflated view to bind. Both paths end in bind, which resolves every id under the root and checks
 * each result for null. Only then does it build an instance through the private constructor. The
 * instance holds fixed references and no other state, and getRoot hands back the top-level
 * LinearLayout to serve as the fragment's view.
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
 * Holds one reference for each view id that bind looks up. Because the constructor is private,
 * instances come only from bind, so every field has already passed a null check when the object
 * exists.
 */
public final class FragmentRemoteThemeOneNewBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot. bind casts the passed
   * view to LinearLayout, so a layout whose root element is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The digit views btn0 through btn9 map to ids btn_0 through btn_9. Field names drop the
   * underscore, so search the layout by the R.id constant used in bind, not by the field name.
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
  public final ImageView btnChdown;

  @NonNull
  public final ImageView btnChup;

  /**
   * btnDown, btnLeft, btnRight and btnUp are ImageButton, while most other buttons are ImageView.
   * If a view's class changes in the layout, the field type here must change too, or the typed
   * assignment in bind fails with a ClassCastException.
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
   * btnKeyboard, btnMove, btnOk and btnTouch are TextView rather than image views, so text calls
   * such as setText are available on them.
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

  /**
   * btnNine2 and btnSeven2 have their own ids, separate from btn_9 and btn_7, so the layout must
   * contain each of them in addition to the plain digits.
   */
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
   * Containers such as centercontroll, clControlOnOff and the ll and rl layouts are bound as well.
   * Callers can act on a whole region at once, for example by changing its visibility, instead of
   * on single buttons.
   */
  @NonNull
  public final RelativeLayout centercontroll;

  @NonNull
  public final ConstraintLayout clControlOnOff;

  @NonNull
  public final ImageView ivConnectionStatus;

  @NonNull
  public final ImageView ivTvConnectedOrNot;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final LinearLayout llTvConnectedOrNot;

  @NonNull
  public final LinearLayout llkeypad;

  @NonNull
  public final RelativeLayout rlChannelChange;

  @NonNull
  public final RelativeLayout rlMenualButtonRemote;

  @NonNull
  public final RelativeLayout rlTouchPadRemote;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final LinearLayout typeSelector;

  @NonNull
  public final LinearLayout typeSelector2;

  @NonNull
  public final ImageView viewSwipe;

  /**
   * Only stores the references that bind passes in and does no lookups or checks of its own. Many
   * parameters share a type, such as dozens of ImageView, so the argument order at the call in
   * bind must match this parameter order exactly; a swap would compile and silently bind the wrong
   * views.
   */
  private FragmentRemoteThemeOneNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btn0,
      @NonNull ImageView btn1, @NonNull ImageView btn2, @NonNull ImageView btn3,
      @NonNull ImageView btn4, @NonNull ImageView btn5, @NonNull ImageView btn6,
      @NonNull ImageView btn7, @NonNull ImageView btn8, @NonNull ImageView btn9,
      @NonNull ImageView btnAppleTv, @NonNull ImageView btnBack, @NonNull ImageView btnChdown,
      @NonNull ImageView btnChup, @NonNull ImageButton btnDown, @NonNull ImageView btnExit,
      @NonNull ImageView btnHome, @NonNull ImageView btnHulu, @NonNull TextView btnKeyboard,
      @NonNull ImageButton btnLeft, @NonNull ImageView btnMenu, @NonNull TextView btnMove,
      @NonNull ImageView btnMovePrev, @NonNull ImageView btnNetflix, @NonNull ImageView btnNext,
      @NonNull ImageView btnNine2, @NonNull TextView btnOk, @NonNull ImageView btnOnoff,
      @NonNull ImageView btnPlayPauseNew, @NonNull ImageButton btnRight,
      @NonNull ImageView btnSeven2, @NonNull TextView btnTouch, @NonNull ImageButton btnUp,
      @NonNull ImageView btnVoice, @NonNull ImageView btnVoldown, @NonNull ImageView btnVolup,
      @NonNull ImageView btnYt, @NonNull RelativeLayout centercontroll,
      @NonNull ConstraintLayout clControlOnOff, @NonNull ImageView ivConnectionStatus,
      @NonNull ImageView ivTvConnectedOrNot, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llSecond, @NonNull LinearLayout llThird,
      @NonNull LinearLayout llTvConnectedOrNot, @NonNull LinearLayout llkeypad,
      @NonNull RelativeLayout rlChannelChange, @NonNull RelativeLayout rlMenualButtonRemote,
      @NonNull RelativeLayout rlTouchPadRemote, @NonNull TextView tvDeviceName,
      @NonNull LinearLayout typeSelector, @NonNull LinearLayout typeSelector2,
      @NonNull ImageView viewSwipe) {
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
    this.clControlOnOff = clControlOnOff;
    this.ivConnectionStatus = ivConnectionStatus;
    this.ivTvConnectedOrNot = ivTvConnectedOrNot;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.llTvConnectedOrNot = llTvConnectedOrNot;
    this.llkeypad = llkeypad;
    this.rlChannelChange = rlChannelChange;
    this.rlMenualButtonRemote = rlMenualButtonRemote;
    this.rlTouchPadRemote = rlTouchPadRemote;
    this.tvDeviceName = tvDeviceName;
    this.typeSelector = typeSelector;
    this.typeSelector2 = typeSelector2;
    this.viewSwipe = viewSwipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; the binding never replaces it.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated detached. With no parent,
   * LayoutInflater cannot turn the root element's layout_ attributes into LayoutParams, which
   * matters if the caller later adds the view to a container itself.
   */
  @NonNull
  public static FragmentRemoteThemeOneNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteThemeOneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself. With
    // true, LayoutInflater would return the parent instead, and bind would search and cast the
    // wrong view. Attaching, when asked, happens separately below.
    View root = inflater.inflate(R.layout.fragment_remote_theme_one_new, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because parent is
    // dereferenced here to add the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so a layout that lacks a required view fails the
    // same way no matter how it was created.
    return bind(root);
  }

  /**
   * Resolves each required view in a fixed order and returns a binding only when every lookup
   * succeeds. On the first failure it stops and throws, naming the missing id. Nothing is cached,
   * so each call repeats all the lookups.
   */
  @NonNull
  public static FragmentRemoteThemeOneNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and reach the error code
    // after the block with a single break. Control can leave the block normally only through the
    // return at its end.
    missingId: {
      // The lookup order decides which id gets reported. If btn_0 and btn_back were both missing,
      // the lookups stop at btn_0 first, and only that name appears in the message.
      id = R.id.btn_0;
      // findChildViewById searches within rootView and takes its result type from the variable
      // being assigned. A view found under this id but of an incompatible class fails at the
      // assignment with a ClassCastException rather than coming back as null.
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

      id = R.id.btnAppleTv;
      ImageView btnAppleTv = ViewBindings.findChildViewById(rootView, id);
      if (btnAppleTv == null) {
        break missingId;
      }

      // Ids in this layout mix underscore and camelCase styles, for example btn_back next to
      // btnMove. Each R.id constant here must match the layout's spelling exactly, or the lookup
      // returns null and bind throws.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      // From here the lookups cover layout containers and status views rather than buttons. They
      // get the same null check, so removing a container from the layout breaks bind just as
      // removing a button does.
      id = R.id.centercontroll;
      RelativeLayout centercontroll = ViewBindings.findChildViewById(rootView, id);
      if (centercontroll == null) {
        break missingId;
      }

      id = R.id.clControlOnOff;
      ConstraintLayout clControlOnOff = ViewBindings.findChildViewById(rootView, id);
      if (clControlOnOff == null) {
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

      id = R.id.llFirst;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.llSecond;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.llThird;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.llTvConnectedOrNot;
      LinearLayout llTvConnectedOrNot = ViewBindings.findChildViewById(rootView, id);
      if (llTvConnectedOrNot == null) {
        break missingId;
      }

      id = R.id.llkeypad;
      LinearLayout llkeypad = ViewBindings.findChildViewById(rootView, id);
      if (llkeypad == null) {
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

      id = R.id.rlTouchPadRemote;
      RelativeLayout rlTouchPadRemote = ViewBindings.findChildViewById(rootView, id);
      if (rlTouchPadRemote == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.typeSelector;
      LinearLayout typeSelector = ViewBindings.findChildViewById(rootView, id);
      if (typeSelector == null) {
        break missingId;
      }

      id = R.id.typeSelector2;
      LinearLayout typeSelector2 = ViewBindings.findChildViewById(rootView, id);
      if (typeSelector2 == null) {
        break missingId;
      }

      // Last lookup. If only view_swipe is absent, every earlier check passes and the exception
      // names view_swipe.
      id = R.id.view_swipe;
      ImageView viewSwipe = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipe == null) {
        break missingId;
      }

      // Reached only when all locals passed their null checks. The argument list follows the
      // constructor's parameter order one for one.
      return new FragmentRemoteThemeOneNewBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3,
          btn4, btn5, btn6, btn7, btn8, btn9, btnAppleTv, btnBack, btnChdown, btnChup, btnDown,
          btnExit, btnHome, btnHulu, btnKeyboard, btnLeft, btnMenu, btnMove, btnMovePrev,
          btnNetflix, btnNext, btnNine2, btnOk, btnOnoff, btnPlayPauseNew, btnRight, btnSeven2,
          btnTouch, btnUp, btnVoice, btnVoldown, btnVolup, btnYt, centercontroll, clControlOnOff,
          ivConnectionStatus, ivTvConnectedOrNot, llFirst, llSecond, llThird, llTvConnectedOrNot,
          llkeypad, rlChannelChange, rlMenualButtonRemote, rlTouchPadRemote, tvDeviceName,
          typeSelector, typeSelector2, viewSwipe);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName turns it
    // into a full resource name of the form package:type/name, for example one ending in
    // id/btn_back when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract of bind. The message names the exact
    // missing id at binding time, so the failure does not surface later as an unexplained null
    // dereference somewhere in the calling code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
