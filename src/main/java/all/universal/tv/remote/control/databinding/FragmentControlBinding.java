/*
 * Maps the fragment_control layout onto thirty-one typed child fields plus its ConstraintLayout
 * root: RelativeLayouts, ImageButtons, one plain View and eight TextViews. inflate creates the
 * view tree and delegates to bind, which resolves every child by id in a fixed order and throws on
 * the first one that is absent; bind can also be applied to a tree inflated elsewhere. Because the
 * constructor runs only after every lookup succeeds, each public field of an instance is non-null,
 * and the binding keeps no other state.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn0 to btn9, btnForward, btnPause, btnPlay and btnRewind are RelativeLayouts; the declared
   * type must match the element in fragment_control, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout btn0;

  @NonNull
  public final RelativeLayout btn1;

  @NonNull
  public final RelativeLayout btn2;

  @NonNull
  public final RelativeLayout btn3;

  @NonNull
  public final RelativeLayout btn4;

  @NonNull
  public final RelativeLayout btn5;

  @NonNull
  public final RelativeLayout btn6;

  @NonNull
  public final RelativeLayout btn7;

  @NonNull
  public final RelativeLayout btn8;

  @NonNull
  public final RelativeLayout btn9;

  /**
   * btnA to btnD, btnKeyboard, btnMin, btnPre and btnVoice are ImageButtons, so ImageView setters
   * such as setImageResource are usable on them without a cast.
   */
  @NonNull
  public final ImageButton btnA;

  @NonNull
  public final ImageButton btnB;

  @NonNull
  public final ImageButton btnC;

  @NonNull
  public final ImageButton btnD;

  @NonNull
  public final RelativeLayout btnForward;

  @NonNull
  public final ImageButton btnKeyboard;

  @NonNull
  public final ImageButton btnMin;

  @NonNull
  public final RelativeLayout btnPause;

  @NonNull
  public final RelativeLayout btnPlay;

  @NonNull
  public final ImageButton btnPre;

  @NonNull
  public final RelativeLayout btnRewind;

  @NonNull
  public final ImageButton btnVoice;

  /**
   * Typed as plain View, so any element with this id satisfies the lookup, and only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View middleView;

  /**
   * two2 to two9 are TextViews; there is no two0 or two1, so only eight of them are bound,
   * matching the eight lookups in bind.
   */
  @NonNull
  public final TextView two2;

  @NonNull
  public final TextView two3;

  @NonNull
  public final TextView two4;

  @NonNull
  public final TextView two5;

  @NonNull
  public final TextView two6;

  @NonNull
  public final TextView two7;

  @NonNull
  public final TextView two8;

  @NonNull
  public final TextView two9;

  /**
   * Takes the root and all thirty-one children in the same order as the lookups in bind; order
   * matters because many parameters share a type, so swapping two RelativeLayout arguments would
   * still compile but attach fields to the wrong views.
   */
  private FragmentControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btn0, @NonNull RelativeLayout btn1, @NonNull RelativeLayout btn2,
      @NonNull RelativeLayout btn3, @NonNull RelativeLayout btn4, @NonNull RelativeLayout btn5,
      @NonNull RelativeLayout btn6, @NonNull RelativeLayout btn7, @NonNull RelativeLayout btn8,
      @NonNull RelativeLayout btn9, @NonNull ImageButton btnA, @NonNull ImageButton btnB,
      @NonNull ImageButton btnC, @NonNull ImageButton btnD, @NonNull RelativeLayout btnForward,
      @NonNull ImageButton btnKeyboard, @NonNull ImageButton btnMin,
      @NonNull RelativeLayout btnPause, @NonNull RelativeLayout btnPlay, @NonNull ImageButton btnPre,
      @NonNull RelativeLayout btnRewind, @NonNull ImageButton btnVoice, @NonNull View middleView,
      @NonNull TextView two2, @NonNull TextView two3, @NonNull TextView two4,
      @NonNull TextView two5, @NonNull TextView two6, @NonNull TextView two7,
      @NonNull TextView two8, @NonNull TextView two9) {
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
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnC = btnC;
    this.btnD = btnD;
    this.btnForward = btnForward;
    this.btnKeyboard = btnKeyboard;
    this.btnMin = btnMin;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnPre = btnPre;
    this.btnRewind = btnRewind;
    this.btnVoice = btnVoice;
    this.middleView = middleView;
    this.two2 = two2;
    this.two3 = two3;
    this.two4 = two4;
    this.two5 = two5;
    this.two6 = two6;
    this.two7 = two7;
    this.two8 = two8;
    this.two9 = two9;
  }

  /**
   * Returns the ConstraintLayout passed to bind, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add the result to a container itself.
   */
  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, a parent only informs the layout params.
   */
  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself, which is the
    // view bind expects; asking it to attach would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the thirty-one ids one after another, and the first null result ends the search; a
   * layout lacking both btn_5 and two9, for example, reports btn_5, whose lookup runs earlier.
   */
  @NonNull
  public static FragmentControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Breaking out of this block skips the construction at its end and leaves id holding the
    // lookup that failed.
    missingId: {
      id = R.id.btn_0;
      RelativeLayout btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      RelativeLayout btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      RelativeLayout btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      RelativeLayout btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      RelativeLayout btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      RelativeLayout btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      RelativeLayout btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      RelativeLayout btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      RelativeLayout btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      RelativeLayout btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_a;
      ImageButton btnA = ViewBindings.findChildViewById(rootView, id);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.btn_b;
      ImageButton btnB = ViewBindings.findChildViewById(rootView, id);
      if (btnB == null) {
        break missingId;
      }

      id = R.id.btn_c;
      ImageButton btnC = ViewBindings.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btn_d;
      ImageButton btnD = ViewBindings.findChildViewById(rootView, id);
      if (btnD == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      RelativeLayout btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_keyboard;
      ImageButton btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_min;
      ImageButton btnMin = ViewBindings.findChildViewById(rootView, id);
      if (btnMin == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      RelativeLayout btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_play;
      RelativeLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      ImageButton btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.btn_rewind;
      RelativeLayout btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.middle_view;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      // The two2 to two9 lookups come last, so a missing label is reported only when every button
      // and middle_view was found.
      id = R.id.two2;
      TextView two2 = ViewBindings.findChildViewById(rootView, id);
      if (two2 == null) {
        break missingId;
      }

      id = R.id.two3;
      TextView two3 = ViewBindings.findChildViewById(rootView, id);
      if (two3 == null) {
        break missingId;
      }

      id = R.id.two4;
      TextView two4 = ViewBindings.findChildViewById(rootView, id);
      if (two4 == null) {
        break missingId;
      }

      id = R.id.two5;
      TextView two5 = ViewBindings.findChildViewById(rootView, id);
      if (two5 == null) {
        break missingId;
      }

      id = R.id.two6;
      TextView two6 = ViewBindings.findChildViewById(rootView, id);
      if (two6 == null) {
        break missingId;
      }

      id = R.id.two7;
      TextView two7 = ViewBindings.findChildViewById(rootView, id);
      if (two7 == null) {
        break missingId;
      }

      id = R.id.two8;
      TextView two8 = ViewBindings.findChildViewById(rootView, id);
      if (two8 == null) {
        break missingId;
      }

      id = R.id.two9;
      TextView two9 = ViewBindings.findChildViewById(rootView, id);
      if (two9 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentControlBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, btnA, btnB, btnC, btnD, btnForward, btnKeyboard, btnMin,
          btnPause, btnPlay, btnPre, btnRewind, btnVoice, middleView, two2, two3, two4, two5, two6,
          two7, two8, two9);
    }
    // Converts the failed numeric id back to its resource name, such as <package>:id/btn_keyboard,
    // so the message identifies the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
