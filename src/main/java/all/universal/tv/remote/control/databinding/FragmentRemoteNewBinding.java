/*
 * Wraps the view tree of the fragment_remote_new layout in one object whose final fields give
 * typed access to its named child views. Both inflate methods funnel into bind, which looks up
 * each required child by resource id in a fixed order and passes the results to the private
 * constructor. If any lookup finds nothing, bind stops at that id and throws a
 * NullPointerException naming it, so a returned instance always has every field set. The layout's
 * root must be a LinearLayout, because bind casts it after all lookups succeed.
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
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final, so one instance keeps the views it was built with for as long as it lives.
 */
public final class FragmentRemoteNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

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
     * btnDown, btnLeft, btnRight and btnUp are typed as ImageButton, unlike most other btn fields,
     * which are ImageView; code that uses them must rely only on what each declared type offers.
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
     * btnKeyboard, btnMove, btnOk and btnTouch are TextView fields, so their layout entries must
     * be TextView or a subclass, or bind fails with a ClassCastException.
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
     * Container fields such as this RelativeLayout hold groups of other views; the binding keeps
     * its own reference to each, whether or not its children also have fields here.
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
    public final ImageView viewSwipe;

    /**
     * Parameters are positional and many share the type ImageView, so swapping two in this list or
     * in the call from bind still compiles but puts the wrong view in a field; the order here must
     * match the order of arguments in bind.
     */
    private FragmentRemoteNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btn0,
            @NonNull ImageView btn1, @NonNull ImageView btn2, @NonNull ImageView btn3,
            @NonNull ImageView btn4, @NonNull ImageView btn5, @NonNull ImageView btn6,
            @NonNull ImageView btn7, @NonNull ImageView btn8, @NonNull ImageView btn9,
            @NonNull ImageView btnAppleTv, @NonNull ImageView btnBack, @NonNull ImageView btnChdown,
            @NonNull ImageView btnChup, @NonNull ImageButton btnDown, @NonNull ImageView btnExit,
            @NonNull ImageView btnHome, @NonNull ImageView btnHulu, @NonNull TextView btnKeyboard,
            @NonNull ImageButton btnLeft, @NonNull ImageView btnMenu, @NonNull TextView btnMove,
            @NonNull ImageView btnMovePrev, @NonNull ImageView btnNetflix,
            @NonNull ImageView btnNext, @NonNull ImageView btnNine2, @NonNull TextView btnOk,
            @NonNull ImageView btnOnoff, @NonNull ImageView btnPlayPauseNew,
            @NonNull ImageButton btnRight, @NonNull ImageView btnSeven2, @NonNull TextView btnTouch,
            @NonNull ImageButton btnUp, @NonNull ImageView btnVoice, @NonNull ImageView btnVoldown,
            @NonNull ImageView btnVolup, @NonNull ImageView btnYt,
            @NonNull RelativeLayout centercontroll, @NonNull ConstraintLayout clControlOnOff,
            @NonNull ImageView ivConnectionStatus, @NonNull ImageView ivTvConnectedOrNot,
            @NonNull LinearLayout llTvConnectedOrNot, @NonNull LinearLayout llkeypad,
            @NonNull RelativeLayout rlChannelChange, @NonNull RelativeLayout rlMenualButtonRemote,
            @NonNull RelativeLayout rlTouchPadRemote, @NonNull TextView tvDeviceName,
            @NonNull LinearLayout typeSelector, @NonNull ImageView viewSwipe) {
        // Plain field copies; no check is done here because bind only calls this after every
        // lookup returned a non-null view.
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
        this.llTvConnectedOrNot = llTvConnectedOrNot;
        this.llkeypad = llkeypad;
        this.rlChannelChange = rlChannelChange;
        this.rlMenualButtonRemote = rlMenualButtonRemote;
        this.rlTouchPadRemote = rlTouchPadRemote;
        this.tvDeviceName = tvDeviceName;
        this.typeSelector = typeSelector;
        this.viewSwipe = viewSwipe;
    }

    /**
     * Fulfils the ViewBinding contract by handing back the layout's own root, not any parent it
     * may have been added to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the root is created without a parent and the
     * inflater does not turn the root's layout attributes into LayoutParams.
     */
    @NonNull
    public static FragmentRemoteNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false; with a parent given, the parent
     * is used to build the root's LayoutParams even when it is not attached.
     */
    @NonNull
    public static FragmentRemoteNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed to the inflater so that it returns the inflated root itself; with
        // true it would return the parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_remote_new, parent, false);
        // Attaching is done by hand after inflation instead; if attachToParent is true while
        // parent is null, addView is called on null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional attach, so the views are already in the parent when
        // lookups run.
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each required id in turn; the first id that yields
     * no view ends the search, and only that id is reported even if later ones are also missing.
     */
    @NonNull
    public static FragmentRemoteNewBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup failed and the error below can name it.
        int id;
        // Each failed lookup breaks out of this block, skipping the return at its end and falling
        // through to the throw after it.
        missingId: {
            id = R.id.btn_0;
            // findChildViewById has a generic return type, so the cast to ImageView happens at
            // this assignment; a view with this id but of another class raises a
            // ClassCastException here rather than the missing-view error.
            ImageView btn0 = ViewBindings.findChildViewById(rootView, id);
            if (btn0 == null) {
                break missingId;
            }

            // Each step overwrites id before looking it up; for example, if btn_0 exists but btn_1
            // does not, id holds R.id.btn_1 at the break, and the message names btn_1.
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

            // Ids mix styles, some camelCase like btnAppleTv and some with underscores like
            // btn_back; the field name is a camelCase form of the id, so renaming an id in the
            // layout changes the R constant referenced here.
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

            id = R.id.btn_down;
            // Looked up as ImageButton to match the field type; the layout entry for btn_down must
            // be an ImageButton or a subclass.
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
            // btnKeyboard is one of the TextView lookups; an ImageView with this id would fail the
            // cast here.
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

            // btnNine2 and btnSeven2 are separate ids from btn_9 and btn_7, so each needs its own
            // entry in the layout; having btn_9 does not satisfy this lookup.
            id = R.id.btnNine2;
            ImageView btnNine2 = ViewBindings.findChildViewById(rootView, id);
            if (btnNine2 == null) {
                break missingId;
            }

            // btn_ok is bound as a TextView, unlike the four direction controls, which are
            // ImageButtons.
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

            // From here on, the lookups are container and status views rather than buttons, but a
            // missing one stops binding the same way.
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

            // The id view_swipe maps to the field viewSwipe; being last, it is checked only after
            // every other lookup has succeeded.
            id = R.id.view_swipe;
            ImageView viewSwipe = ViewBindings.findChildViewById(rootView, id);
            if (viewSwipe == null) {
                break missingId;
            }

            // Reached only when all lookups returned views; the cast then requires the root itself
            // to be a LinearLayout, and any other root type throws a ClassCastException here even
            // though every child was found.
            return new FragmentRemoteNewBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3,
                    btn4, btn5, btn6, btn7, btn8, btn9, btnAppleTv, btnBack, btnChdown, btnChup,
                    btnDown, btnExit, btnHome, btnHulu, btnKeyboard, btnLeft, btnMenu, btnMove,
                    btnMovePrev, btnNetflix, btnNext, btnNine2, btnOk, btnOnoff, btnPlayPauseNew,
                    btnRight, btnSeven2, btnTouch, btnUp, btnVoice, btnVoldown, btnVolup, btnYt,
                    centercontroll, clControlOnOff, ivConnectionStatus, ivTvConnectedOrNot,
                    llTvConnectedOrNot, llkeypad, rlChannelChange, rlMenualButtonRemote,
                    rlTouchPadRemote, tvDeviceName, typeSelector, viewSwipe);
        }
        // getResourceName gives the qualified name in package:type/entry form, such as
        // package:id/btn_ok, which is more useful in a crash report than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partially filled binding, so callers never see a binding
        // with a null field; the message ends with the qualified name built above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
