/*
 * Gives typed access to every view in the fragment_remote_theme_four_new layout, a
 * ConstraintLayout root holding digit keys, arrow keys, volume and channel controls, app shortcut
 * buttons and connection-status views. Both inflate overloads inflate the layout without attaching
 * it, optionally add it to the parent, and then pass the root to bind. bind looks up each required
 * child id in a fixed order and stops at the first view it cannot find. If every lookup succeeds,
 * the private constructor stores the views in final fields, and getRoot later returns the root.
 * Nothing in the binding changes after it is built, so one instance stays tied to one inflated
 * view tree.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. It can only be
 * obtained from inflate or bind, because the constructor is private and bind is the only code that
 * calls it.
 */
public final class FragmentRemoteThemeFourNewBinding implements ViewBinding {
    /**
     * Stays private and is exposed only through getRoot. It is typed ConstraintLayout because bind
     * casts the view it is given to that class before calling the constructor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btn0 through btn9 are bound to R.id.btn_0 through R.id.btn_9. Snake-case ids become
     * camel-case fields, so btn_0 becomes btn0 and btn_exit_second becomes btnExitSecond. Ids that
     * are already camel case, such as btnAppleTv, keep their spelling.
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
     * Typed ImageButton, as are btnLeft, btnRight and btnUp, while the other controls are
     * ImageView. The field type has to match the class declared in the layout, or the typed
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ImageButton btnDown;

    @NonNull
    public final ImageView btnExit;

    @NonNull
    public final ImageView btnExitSecond;

    @NonNull
    public final ImageView btnHome;

    @NonNull
    public final ImageView btnHulu;

    /**
     * Typed TextView rather than ImageView, like btnOk. Code that uses it as a TextView depends on
     * the layout still declaring a TextView-based class for this id.
     */
    @NonNull
    public final TextView btnKeyboard;

    @NonNull
    public final ImageButton btnLeft;

    @NonNull
    public final ImageView btnMenu;

    /**
     * Typed AppCompatTextView, as is btnTouch. A plain TextView in the layout for this id would
     * fail the cast in bind.
     */
    @NonNull
    public final AppCompatTextView btnMove;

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
    public final AppCompatTextView btnTouch;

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
     * One of three ConstraintLayout containers, with clThemeFourDetail and clThemeFourMain. It is
     * bound from R.id.centercontroll exactly as spelled.
     */
    @NonNull
    public final ConstraintLayout centercontroll;

    @NonNull
    public final ConstraintLayout clThemeFourDetail;

    @NonNull
    public final ConstraintLayout clThemeFourMain;

    @NonNull
    public final ImageView ivConnectionStatus;

    @NonNull
    public final ImageView ivPad;

    @NonNull
    public final ImageView ivTvConnectedOrNot;

    @NonNull
    public final LinearLayout llNavigationTouchManage;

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
    public final RelativeLayout rlVolumeChange;

    @NonNull
    public final TextView tvDeviceName;

    /**
     * Bound from R.id.view_swipe, which is also the last id bind checks.
     */
    @NonNull
    public final ImageView viewSwipe;

    /**
     * The parameter list is in the same order as the argument list in bind. Many neighbouring
     * parameters share the ImageView type, so swapping two arguments would still compile and would
     * silently attach a field to the wrong view. Every argument is non-null because bind only
     * reaches this call after all of its null checks pass.
     */
    private FragmentRemoteThemeFourNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btn0, @NonNull ImageView btn1, @NonNull ImageView btn2,
            @NonNull ImageView btn3, @NonNull ImageView btn4, @NonNull ImageView btn5,
            @NonNull ImageView btn6, @NonNull ImageView btn7, @NonNull ImageView btn8,
            @NonNull ImageView btn9, @NonNull ImageView btnAppleTv, @NonNull ImageView btnBack,
            @NonNull ImageView btnChdown, @NonNull ImageView btnChup, @NonNull ImageButton btnDown,
            @NonNull ImageView btnExit, @NonNull ImageView btnExitSecond, @NonNull ImageView btnHome,
            @NonNull ImageView btnHulu, @NonNull TextView btnKeyboard,
            @NonNull ImageButton btnLeft, @NonNull ImageView btnMenu,
            @NonNull AppCompatTextView btnMove, @NonNull ImageView btnMovePrev,
            @NonNull ImageView btnNetflix, @NonNull ImageView btnNext, @NonNull ImageView btnNine2,
            @NonNull TextView btnOk, @NonNull ImageView btnOnoff,
            @NonNull ImageView btnPlayPauseNew, @NonNull ImageButton btnRight,
            @NonNull ImageView btnSeven2, @NonNull AppCompatTextView btnTouch,
            @NonNull ImageButton btnUp, @NonNull ImageView btnVoice, @NonNull ImageView btnVoldown,
            @NonNull ImageView btnVolup, @NonNull ImageView btnYt,
            @NonNull ConstraintLayout centercontroll,
            @NonNull ConstraintLayout clThemeFourDetail,
            @NonNull ConstraintLayout clThemeFourMain, @NonNull ImageView ivConnectionStatus,
            @NonNull ImageView ivPad, @NonNull ImageView ivTvConnectedOrNot,
            @NonNull LinearLayout llNavigationTouchManage,
            @NonNull LinearLayout llTvConnectedOrNot, @NonNull LinearLayout llkeypad,
            @NonNull RelativeLayout rlChannelChange,
            @NonNull RelativeLayout rlMenualButtonRemote,
            @NonNull RelativeLayout rlTouchPadRemote,
            @NonNull RelativeLayout rlVolumeChange, @NonNull TextView tvDeviceName,
            @NonNull ImageView viewSwipe) {
        // The root is stored separately from the child fields because getRoot must return it. bind
        // takes it from its argument rather than finding it by id.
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
        this.btnExitSecond = btnExitSecond;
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
        this.clThemeFourDetail = clThemeFourDetail;
        this.clThemeFourMain = clThemeFourMain;
        this.ivConnectionStatus = ivConnectionStatus;
        this.ivPad = ivPad;
        this.ivTvConnectedOrNot = ivTvConnectedOrNot;
        this.llNavigationTouchManage = llNavigationTouchManage;
        this.llTvConnectedOrNot = llTvConnectedOrNot;
        this.llkeypad = llkeypad;
        this.rlChannelChange = rlChannelChange;
        this.rlMenualButtonRemote = rlMenualButtonRemote;
        this.rlTouchPadRemote = rlTouchPadRemote;
        this.rlVolumeChange = rlVolumeChange;
        this.tvDeviceName = tvDeviceName;
        this.viewSwipe = viewSwipe;
    }

    /**
     * Returns the same object bind received, cast to ConstraintLayout. When the binding came from
     * inflate with attachToParent false, this view has no parent yet, and the caller is
     * responsible for placing it, for example by returning it from a fragment's view-creation
     * callback.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent to build LayoutParams from. The root's
     * layout_* attributes are therefore not applied until the view is added somewhere.
     */
    @NonNull
    public static FragmentRemoteThemeFourNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * addView on it directly. When parent is given, it lets the inflater build LayoutParams for
     * the root from the layout's layout_* attributes.
     */
    @NonNull
    public static FragmentRemoteThemeFourNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, even when attachToParent is true. This keeps the
        // return value the inflated root rather than the parent, and the attach is then done by
        // the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_remote_theme_four_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs on the inflated root whether or not it was attached, so a layout that lacks any
        // required id fails here with the exception thrown at the end of bind.
        return bind(root);
    }

    /**
     * Each child is found with ViewBindings.findChildViewById, which searches the children of
     * rootView and their descendants. The result is assigned to a typed local, so a view whose
     * class does not match that type throws ClassCastException at that point rather than being
     * skipped. Lookups run in a fixed order, and only the first missing id is reported, even if
     * several are missing.
     */
    @NonNull
    public static FragmentRemoteThemeFourNewBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labelled block lets any failed lookup jump straight past the return to the throw
        // below, with id still holding the failing resource id. For example, if btn_0 and btn_1
        // are found but btn_2 is not, control breaks out with id equal to R.id.btn_2, and the
        // message ends in that view's resource name, id/btn_2.
        missingId: {
            // id is set before every lookup, so whichever lookup breaks out, id names the view
            // that was being searched for and not an earlier one.
            id = R.id.btn_0;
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

            // This id is camel case while its neighbours use snake case. The R.id name must match
            // the layout's android:id exactly, or this lookup returns null and binding fails.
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

            // Assigned to an ImageButton local. A view with this id that is only an ImageView
            // would throw ClassCastException here instead of taking the missing-id path.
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

            id = R.id.btn_exit_second;
            ImageView btnExitSecond = ViewBindings.findChildViewById(rootView, id);
            if (btnExitSecond == null) {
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

            // The local type is TextView, so any TextView subclass declared in the layout passes
            // the cast.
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

            // Requires an AppCompatTextView or a subclass. A plain TextView with this id would
            // fail the cast, not the null check.
            id = R.id.btnMove;
            AppCompatTextView btnMove = ViewBindings.findChildViewById(rootView, id);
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
            AppCompatTextView btnTouch = ViewBindings.findChildViewById(rootView, id);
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

            // Container views are looked up the same way as leaf controls. Because the search
            // covers descendants, a container and the controls nested in it are each found
            // directly from rootView.
            id = R.id.centercontroll;
            ConstraintLayout centercontroll = ViewBindings.findChildViewById(rootView, id);
            if (centercontroll == null) {
                break missingId;
            }

            id = R.id.clThemeFourDetail;
            ConstraintLayout clThemeFourDetail = ViewBindings.findChildViewById(rootView, id);
            if (clThemeFourDetail == null) {
                break missingId;
            }

            id = R.id.clThemeFourMain;
            ConstraintLayout clThemeFourMain = ViewBindings.findChildViewById(rootView, id);
            if (clThemeFourMain == null) {
                break missingId;
            }

            id = R.id.ivConnectionStatus;
            ImageView ivConnectionStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivConnectionStatus == null) {
                break missingId;
            }

            id = R.id.ivPad;
            ImageView ivPad = ViewBindings.findChildViewById(rootView, id);
            if (ivPad == null) {
                break missingId;
            }

            id = R.id.ivTvConnectedOrNot;
            ImageView ivTvConnectedOrNot = ViewBindings.findChildViewById(rootView, id);
            if (ivTvConnectedOrNot == null) {
                break missingId;
            }

            id = R.id.llNavigationTouchManage;
            LinearLayout llNavigationTouchManage = ViewBindings.findChildViewById(rootView, id);
            if (llNavigationTouchManage == null) {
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

            id = R.id.rlVolumeChange;
            RelativeLayout rlVolumeChange = ViewBindings.findChildViewById(rootView, id);
            if (rlVolumeChange == null) {
                break missingId;
            }

            id = R.id.tvDeviceName;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            // This is the last of the required lookups. Once it passes, every constructor argument
            // is known to be non-null.
            id = R.id.view_swipe;
            ImageView viewSwipe = ViewBindings.findChildViewById(rootView, id);
            if (viewSwipe == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only here, after all child lookups succeed. If
            // bind is given a root of another class, a ClassCastException is thrown at this point
            // rather than a missing-id error.
            return new FragmentRemoteThemeFourNewBinding((ConstraintLayout) rootView, btn0, btn1,
                    btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnAppleTv, btnBack, btnChdown,
                    btnChup, btnDown, btnExit, btnExitSecond, btnHome, btnHulu, btnKeyboard, btnLeft,
                    btnMenu, btnMove, btnMovePrev, btnNetflix, btnNext, btnNine2, btnOk, btnOnoff,
                    btnPlayPauseNew, btnRight, btnSeven2, btnTouch, btnUp, btnVoice, btnVoldown,
                    btnVolup, btnYt, centercontroll, clThemeFourDetail, clThemeFourMain,
                    ivConnectionStatus, ivPad, ivTvConnectedOrNot, llNavigationTouchManage,
                    llTvConnectedOrNot, llkeypad, rlChannelChange, rlMenualButtonRemote,
                    rlTouchPadRemote, rlVolumeChange, tvDeviceName, viewSwipe);
        }
        // Reached only through a break, so id holds the first id that was not found.
        // getResourceName turns the int into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partly filled binding, so a caller never holds an instance
        // with a null field despite the @NonNull declarations.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
