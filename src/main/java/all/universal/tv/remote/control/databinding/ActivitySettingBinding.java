/*
 * Binds the views of R.layout.activity_setting to typed final fields, so callers can reach them
 * without repeated id lookups. The two inflate overloads end in bind, which a caller can also use
 * directly on an already inflated root. bind checks 34 child ids in a fixed order and takes the
 * root itself, cast to ConstraintLayout, as both rootView and main. Only when every lookup returns
 * a view does bind call the private constructor. At the first missing id it throws a
 * NullPointerException whose message carries that id's resource name.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable once built: all 36 fields are final, and the private constructor is reachable only
 * through bind, after every view has passed its null check.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Same object as main; returned by getRoot for the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so the lookup in bind accepts a view of any class under
     * R.id.banerView; only its presence is checked.
     */
    @NonNull
    public final View banerView;

    /**
     * The four ImageView fields need the view under each id to be an ImageView or a subclass; a
     * view of another class fails with a ClassCastException in bind, not with the missing-view
     * NullPointerException.
     */
    @NonNull
    public final ImageView ivArrowRightFeedback;

    @NonNull
    public final ImageView ivArrowRightPrivacyPolicy;

    @NonNull
    public final ImageView ivArrowRightTermsOfService;

    @NonNull
    public final ImageView ivSettingToolbarBack;

    /**
     * Not found by id: bind casts rootView itself, so main and getRoot() return one and the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * The eight RelativeLayout fields follow the same type rule: each id must resolve to a
     * RelativeLayout or a subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final RelativeLayout rlFeedbackOurApp;

    @NonNull
    public final RelativeLayout rlHapticFeedback;

    @NonNull
    public final RelativeLayout rlPrivacyPolicy;

    @NonNull
    public final RelativeLayout rlSelectedLanguage;

    @NonNull
    public final RelativeLayout rlSettingToolBar;

    @NonNull
    public final RelativeLayout rlSystemLanguage;

    @NonNull
    public final RelativeLayout rlTVSound;

    @NonNull
    public final RelativeLayout rlTermsOfService;

    /**
     * Typed as android.widget.Switch, so the views under R.id.switchHapticFeedback and
     * R.id.switchTVSound must be that class or a subclass of it.
     */
    @NonNull
    public final Switch switchHapticFeedback;

    @NonNull
    public final Switch switchTVSound;

    /**
     * The fourteen TextView fields accept any TextView subclass under their ids, since the cast in
     * bind only checks assignability to TextView.
     */
    @NonNull
    public final TextView tvFeedbackOurApp;

    @NonNull
    public final TextView tvFeedbackOurAppDetail;

    @NonNull
    public final TextView tvHapticFeedback;

    @NonNull
    public final TextView tvHapticFeedbackDetail;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvPrivacyPolicyDetail;

    @NonNull
    public final TextView tvSelectedLanguageName;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvSystemLanguage;

    @NonNull
    public final TextView tvSystemLanguageDetail;

    @NonNull
    public final TextView tvTVSound;

    @NonNull
    public final TextView tvTVSoundDetail;

    @NonNull
    public final TextView tvTermsOfService;

    @NonNull
    public final TextView tvTermsOfServiceDetail;

    /**
     * The five viwe fields are plain Views, like banerView, so bind checks only that a view exists
     * under each id, whatever its class.
     */
    @NonNull
    public final View viweFive;

    @NonNull
    public final View viweFour;

    @NonNull
    public final View viweOne;

    @NonNull
    public final View viweThree;

    @NonNull
    public final View viweTwo;

    /**
     * Takes 36 arguments in the same order as the fields. bind passes the root twice, as rootView
     * and as main. The constructor does no checking of its own.
     */
    private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull View banerView, @NonNull ImageView ivArrowRightFeedback, @NonNull ImageView ivArrowRightPrivacyPolicy, @NonNull ImageView ivArrowRightTermsOfService, @NonNull ImageView ivSettingToolbarBack, @NonNull ConstraintLayout main, @NonNull RelativeLayout rlFeedbackOurApp, @NonNull RelativeLayout rlHapticFeedback, @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlSelectedLanguage, @NonNull RelativeLayout rlSettingToolBar, @NonNull RelativeLayout rlSystemLanguage, @NonNull RelativeLayout rlTVSound, @NonNull RelativeLayout rlTermsOfService, @NonNull Switch switchHapticFeedback, @NonNull Switch switchTVSound, @NonNull TextView tvFeedbackOurApp, @NonNull TextView tvFeedbackOurAppDetail, @NonNull TextView tvHapticFeedback, @NonNull TextView tvHapticFeedbackDetail, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvPrivacyPolicyDetail, @NonNull TextView tvSelectedLanguageName, @NonNull TextView tvSetting, @NonNull TextView tvSystemLanguage, @NonNull TextView tvSystemLanguageDetail, @NonNull TextView tvTVSound, @NonNull TextView tvTVSoundDetail, @NonNull TextView tvTermsOfService, @NonNull TextView tvTermsOfServiceDetail, @NonNull View viweFive, @NonNull View viweFour, @NonNull View viweOne, @NonNull View viweThree, @NonNull View viweTwo) {
        this.rootView = rootView;
        this.banerView = banerView;
        this.ivArrowRightFeedback = ivArrowRightFeedback;
        this.ivArrowRightPrivacyPolicy = ivArrowRightPrivacyPolicy;
        this.ivArrowRightTermsOfService = ivArrowRightTermsOfService;
        this.ivSettingToolbarBack = ivSettingToolbarBack;
        this.main = main;
        this.rlFeedbackOurApp = rlFeedbackOurApp;
        this.rlHapticFeedback = rlHapticFeedback;
        this.rlPrivacyPolicy = rlPrivacyPolicy;
        this.rlSelectedLanguage = rlSelectedLanguage;
        this.rlSettingToolBar = rlSettingToolBar;
        this.rlSystemLanguage = rlSystemLanguage;
        this.rlTVSound = rlTVSound;
        this.rlTermsOfService = rlTermsOfService;
        this.switchHapticFeedback = switchHapticFeedback;
        this.switchTVSound = switchTVSound;
        this.tvFeedbackOurApp = tvFeedbackOurApp;
        this.tvFeedbackOurAppDetail = tvFeedbackOurAppDetail;
        this.tvHapticFeedback = tvHapticFeedback;
        this.tvHapticFeedbackDetail = tvHapticFeedbackDetail;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvPrivacyPolicyDetail = tvPrivacyPolicyDetail;
        this.tvSelectedLanguageName = tvSelectedLanguageName;
        this.tvSetting = tvSetting;
        this.tvSystemLanguage = tvSystemLanguage;
        this.tvSystemLanguageDetail = tvSystemLanguageDetail;
        this.tvTVSound = tvTVSound;
        this.tvTVSoundDetail = tvTVSoundDetail;
        this.tvTermsOfService = tvTermsOfService;
        this.tvTermsOfServiceDetail = tvTermsOfServiceDetail;
        this.viweFive = viweFive;
        this.viweFour = viweFour;
        this.viweOne = viweOne;
        this.viweThree = viweThree;
        this.viweTwo = viweTwo;
    }

    /**
     * Returns the ConstraintLayout that bind received and cast, not a view found by id.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is created with no container to supply its
     * layout params and is not attached anywhere.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is then called on it
     * directly.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is wanted. With true, LayoutInflater would
        // return the parent, and bind would search the wrong view; parent is passed only so the
        // root's layout params match it.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so if bind throws, the inflated view has already been
            // added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks 34 lookups, each nested inside the success of the previous one. Lookup order only
     * decides which missing id is reported first, since no lookup depends on the result of an
     * earlier one. As soon as one returns null, control falls out of all enclosing ifs to the
     * throw at the end.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // i is reassigned before every lookup and never after, so at the throw it names the id
        // whose lookup came back null.
        int i = R.id.banerView;
        View banerView = ViewBindings.findChildViewById(rootView, i);
        if (banerView != null) {
            // findChildViewById is generic in its return type; the cast to ImageView happens at
            // this assignment. A wrong class here therefore throws a ClassCastException instead of
            // reaching the null check.
            i = R.id.ivArrowRightFeedback;
            ImageView ivArrowRightFeedback = ViewBindings.findChildViewById(rootView, i);
            if (ivArrowRightFeedback != null) {
                i = R.id.ivArrowRightPrivacyPolicy;
                ImageView ivArrowRightPrivacyPolicy = ViewBindings.findChildViewById(rootView, i);
                if (ivArrowRightPrivacyPolicy != null) {
                    i = R.id.ivArrowRightTermsOfService;
                    ImageView ivArrowRightTermsOfService = ViewBindings.findChildViewById(rootView, i);
                    if (ivArrowRightTermsOfService != null) {
                        i = R.id.ivSettingToolbarBack;
                        ImageView ivSettingToolbarBack = ViewBindings.findChildViewById(rootView, i);
                        if (ivSettingToolbarBack != null) {
                            // The cast happens after five successful lookups. A root that is not a
                            // ConstraintLayout throws a ClassCastException here, before the
                            // RelativeLayout lookups run.
                            ConstraintLayout main = (ConstraintLayout) rootView;
                            i = R.id.rlFeedbackOurApp;
                            RelativeLayout rlFeedbackOurApp = ViewBindings.findChildViewById(rootView, i);
                            if (rlFeedbackOurApp != null) {
                                i = R.id.rlHapticFeedback;
                                RelativeLayout rlHapticFeedback = ViewBindings.findChildViewById(rootView, i);
                                if (rlHapticFeedback != null) {
                                    i = R.id.rlPrivacyPolicy;
                                    RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, i);
                                    if (rlPrivacyPolicy != null) {
                                        i = R.id.rlSelectedLanguage;
                                        RelativeLayout rlSelectedLanguage = ViewBindings.findChildViewById(rootView, i);
                                        if (rlSelectedLanguage != null) {
                                            // The RelativeLayout lookups from rlFeedbackOurApp to
                                            // rlTermsOfService run in the same nested pattern; a
                                            // missing rlSettingToolBar, for example, leaves i at
                                            // R.id.rlSettingToolBar when the throw is reached.
                                            i = R.id.rlSettingToolBar;
                                            RelativeLayout rlSettingToolBar = ViewBindings.findChildViewById(rootView, i);
                                            if (rlSettingToolBar != null) {
                                                i = R.id.rlSystemLanguage;
                                                RelativeLayout rlSystemLanguage = ViewBindings.findChildViewById(rootView, i);
                                                if (rlSystemLanguage != null) {
                                                    i = R.id.rlTVSound;
                                                    RelativeLayout rlTVSound = ViewBindings.findChildViewById(rootView, i);
                                                    if (rlTVSound != null) {
                                                        i = R.id.rlTermsOfService;
                                                        RelativeLayout rlTermsOfService = ViewBindings.findChildViewById(rootView, i);
                                                        if (rlTermsOfService != null) {
                                                            // A view under this id that is not an
                                                            // android.widget.Switch fails with a
                                                            // ClassCastException at this assignment, not with
                                                            // the NullPointerException below.
                                                            i = R.id.switchHapticFeedback;
                                                            Switch switchHapticFeedback = ViewBindings.findChildViewById(rootView, i);
                                                            if (switchHapticFeedback != null) {
                                                                i = R.id.switchTVSound;
                                                                Switch switchTVSound = ViewBindings.findChildViewById(rootView, i);
                                                                if (switchTVSound != null) {
                                                                    // From here, fourteen TextView lookups run back to
                                                                    // back, ending with tvTermsOfServiceDetail.
                                                                    i = R.id.tvFeedbackOurApp;
                                                                    TextView tvFeedbackOurApp = ViewBindings.findChildViewById(rootView, i);
                                                                    if (tvFeedbackOurApp != null) {
                                                                        i = R.id.tvFeedbackOurAppDetail;
                                                                        TextView tvFeedbackOurAppDetail = ViewBindings.findChildViewById(rootView, i);
                                                                        if (tvFeedbackOurAppDetail != null) {
                                                                            i = R.id.tvHapticFeedback;
                                                                            TextView tvHapticFeedback = ViewBindings.findChildViewById(rootView, i);
                                                                            if (tvHapticFeedback != null) {
                                                                                i = R.id.tvHapticFeedbackDetail;
                                                                                TextView tvHapticFeedbackDetail = ViewBindings.findChildViewById(rootView, i);
                                                                                if (tvHapticFeedbackDetail != null) {
                                                                                    i = R.id.tvPrivacyPolicy;
                                                                                    TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, i);
                                                                                    if (tvPrivacyPolicy != null) {
                                                                                        i = R.id.tvPrivacyPolicyDetail;
                                                                                        TextView tvPrivacyPolicyDetail = ViewBindings.findChildViewById(rootView, i);
                                                                                        if (tvPrivacyPolicyDetail != null) {
                                                                                            i = R.id.tvSelectedLanguageName;
                                                                                            TextView tvSelectedLanguageName = ViewBindings.findChildViewById(rootView, i);
                                                                                            if (tvSelectedLanguageName != null) {
                                                                                                // Worked case: if the layout has no R.id.tvSetting,
                                                                                                // the 22 lookups before it succeed, i is set to
                                                                                                // R.id.tvSetting, the null check fails, and the
                                                                                                // method throws with tvSetting's full resource name.
                                                                                                // The 11 lookups after it never run.
                                                                                                i = R.id.tvSetting;
                                                                                                TextView tvSetting = ViewBindings.findChildViewById(rootView, i);
                                                                                                if (tvSetting != null) {
                                                                                                    i = R.id.tvSystemLanguage;
                                                                                                    TextView tvSystemLanguage = ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (tvSystemLanguage != null) {
                                                                                                        i = R.id.tvSystemLanguageDetail;
                                                                                                        TextView tvSystemLanguageDetail = ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (tvSystemLanguageDetail != null) {
                                                                                                            i = R.id.tvTVSound;
                                                                                                            TextView tvTVSound = ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (tvTVSound != null) {
                                                                                                                i = R.id.tvTVSoundDetail;
                                                                                                                TextView tvTVSoundDetail = ViewBindings.findChildViewById(rootView, i);
                                                                                                                if (tvTVSoundDetail != null) {
                                                                                                                    i = R.id.tvTermsOfService;
                                                                                                                    TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, i);
                                                                                                                    if (tvTermsOfService != null) {
                                                                                                                        i = R.id.tvTermsOfServiceDetail;
                                                                                                                        TextView tvTermsOfServiceDetail = ViewBindings.findChildViewById(rootView, i);
                                                                                                                        if (tvTermsOfServiceDetail != null) {
                                                                                                                            // The last five lookups are typed as plain View, so
                                                                                                                            // only a missing id, not the class of the view, can
                                                                                                                            // stop them.
                                                                                                                            i = R.id.viweFive;
                                                                                                                            View viweFive = ViewBindings.findChildViewById(rootView, i);
                                                                                                                            if (viweFive != null) {
                                                                                                                                i = R.id.viweFour;
                                                                                                                                View viweFour = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                if (viweFour != null) {
                                                                                                                                    i = R.id.viweOne;
                                                                                                                                    View viweOne = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                    if (viweOne != null) {
                                                                                                                                        i = R.id.viweThree;
                                                                                                                                        View viweThree = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                        if (viweThree != null) {
                                                                                                                                            i = R.id.viweTwo;
                                                                                                                                            View viweTwo = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                            if (viweTwo != null) {
                                                                                                                                                // Reached only when all 34 lookups succeeded; main
                                                                                                                                                // is passed both as the root argument and as the
                                                                                                                                                // main field, so both refer to the cast root view.
                                                                                                                                                return new ActivitySettingBinding(main, banerView, ivArrowRightFeedback, ivArrowRightPrivacyPolicy, ivArrowRightTermsOfService, ivSettingToolbarBack, main, rlFeedbackOurApp, rlHapticFeedback, rlPrivacyPolicy, rlSelectedLanguage, rlSettingToolBar, rlSystemLanguage, rlTVSound, rlTermsOfService, switchHapticFeedback, switchTVSound, tvFeedbackOurApp, tvFeedbackOurAppDetail, tvHapticFeedback, tvHapticFeedbackDetail, tvPrivacyPolicy, tvPrivacyPolicyDetail, tvSelectedLanguageName, tvSetting, tvSystemLanguage, tvSystemLanguageDetail, tvTVSound, tvTVSoundDetail, tvTermsOfService, tvTermsOfServiceDetail, viweFive, viweFour, viweOne, viweThree, viweTwo);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the fixed prefix joined with getResourceName(i), which gives the full
        // package:id/name form of the id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
