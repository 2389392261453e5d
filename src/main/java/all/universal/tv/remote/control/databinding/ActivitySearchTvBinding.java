/*
 * Binds the views of R.layout.activity_search_tv to typed final fields, so callers can reach each
 * one without repeated id lookups. Both inflate overloads end in bind, and a caller that already
 * has an inflated root can call bind directly. bind checks 22 child ids in a fixed order and wraps
 * two included sub-layouts in their own binding classes. It builds an instance only when every
 * lookup has returned a view; at the first missing id it throws a NullPointerException naming that
 * id. The root must be a ConstraintLayout, and it is exposed both through getRoot and through the
 * main field.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class ActivitySearchTvBinding implements ViewBinding {
    /**
     * Same object as main; kept private and returned through getRoot to meet the ViewBinding
     * contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView appLogo;

    @NonNull
    public final View banerView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final TextView btnConnectToDevice;

    @NonNull
    public final TextView btnGoToSetting;

    @NonNull
    public final Button btnIr;

    @NonNull
    public final ImageButton btnRefresh;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageView imgNoDevice;

    @NonNull
    public final ImageView imgWifi;

    @NonNull
    public final ImageView ivConnectionStatus;

    @NonNull
    public final ImageView ivPulsator;

    /**
     * Holds the binding returned by LoadingNativeSmallBinding.bind for the view found under
     * R.id.layouinclude, not that view itself; layouincludeMedium below works the same way with
     * LoadingNativeMediumBinding.
     */
    @NonNull
    public final LoadingNativeSmallBinding layouinclude;

    @NonNull
    public final LoadingNativeMediumBinding layouincludeMedium;

    @NonNull
    public final FrameLayout layoutAdNative;

    @NonNull
    public final FrameLayout layoutAdNativeMedium;

    /**
     * Not looked up by id: bind casts the root view itself, so main and getRoot() always return
     * the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final LinearLayout noDeviceFound;

    @NonNull
    public final LinearLayout noWifiView;

    @NonNull
    public final PulsatorLayout pulsator;

    @NonNull
    public final RecyclerView recyclerDevices;

    @NonNull
    public final TextView tvHowToConnect;

    @NonNull
    public final TextView tvTitle;

    /**
     * Does no checking of its own; it relies on bind having already rejected every null.
     */
    private ActivitySearchTvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appLogo, @NonNull View banerView, @NonNull ImageButton btnClose, @NonNull TextView btnConnectToDevice, @NonNull TextView btnGoToSetting, @NonNull Button btnIr, @NonNull ImageButton btnRefresh, @NonNull RelativeLayout header, @NonNull ImageView imgNoDevice, @NonNull ImageView imgWifi, @NonNull ImageView ivConnectionStatus, @NonNull ImageView ivPulsator, @NonNull LoadingNativeSmallBinding layouinclude, @NonNull LoadingNativeMediumBinding layouincludeMedium, @NonNull FrameLayout layoutAdNative, @NonNull FrameLayout layoutAdNativeMedium, @NonNull ConstraintLayout main, @NonNull LinearLayout noDeviceFound, @NonNull LinearLayout noWifiView, @NonNull PulsatorLayout pulsator, @NonNull RecyclerView recyclerDevices, @NonNull TextView tvHowToConnect, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.banerView = banerView;
        this.btnClose = btnClose;
        this.btnConnectToDevice = btnConnectToDevice;
        this.btnGoToSetting = btnGoToSetting;
        this.btnIr = btnIr;
        this.btnRefresh = btnRefresh;
        this.header = header;
        this.imgNoDevice = imgNoDevice;
        this.imgWifi = imgWifi;
        this.ivConnectionStatus = ivConnectionStatus;
        this.ivPulsator = ivPulsator;
        this.layouinclude = layouinclude;
        this.layouincludeMedium = layouincludeMedium;
        this.layoutAdNative = layoutAdNative;
        this.layoutAdNativeMedium = layoutAdNativeMedium;
        this.main = main;
        this.noDeviceFound = noDeviceFound;
        this.noWifiView = noWifiView;
        this.pulsator = pulsator;
        this.recyclerDevices = recyclerDevices;
        this.tvHowToConnect = tvHowToConnect;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, exactly as inflate(inflater, null, false), so the
     * root gets no layout params from a container.
     */
    @NonNull
    public static ActivitySearchTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to LayoutInflater only so the root's layout params fit that container.
     * When attachToParent is true, parent must not be null, or the addView call throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivitySearchTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: with true, LayoutInflater would return the parent
        // instead of the layout root, and bind would then run on the wrong view.
        View root = inflater.inflate(R.layout.activity_search_tv, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so it is already inside parent even if bind then
            // throws for a missing id.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested inside the success of the one before it. Only the first missing view
     * is ever reported; lookups after it are not run.
     */
    @NonNull
    public static ActivitySearchTvBinding bind(@NonNull View rootView) {
        // i always holds the id of the latest lookup, so the throw at the end names exactly the
        // view that came back null.
        int i = R.id.app_logo;
        TextView appLogo = ViewBindings.findChildViewById(rootView, i);
        View banerView;
        // The assignment to i sits after && inside the condition, so it runs only when appLogo was
        // found. If appLogo is null, i still holds R.id.app_logo, and that is the id the exception
        // reports.
        if (appLogo != null && (banerView = ViewBindings.findChildViewById(rootView, (i = R.id.banerView))) != null) {
            i = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, i);
            if (btnClose != null) {
                i = R.id.btnConnectToDevice;
                TextView btnConnectToDevice = ViewBindings.findChildViewById(rootView, i);
                if (btnConnectToDevice != null) {
                    i = R.id.btnGoToSetting;
                    TextView btnGoToSetting = ViewBindings.findChildViewById(rootView, i);
                    if (btnGoToSetting != null) {
                        i = R.id.btn_ir;
                        Button btnIr = ViewBindings.findChildViewById(rootView, i);
                        if (btnIr != null) {
                            i = R.id.btnRefresh;
                            ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, i);
                            if (btnRefresh != null) {
                                i = R.id.header;
                                RelativeLayout header = ViewBindings.findChildViewById(rootView, i);
                                if (header != null) {
                                    i = R.id.img_no_device;
                                    ImageView imgNoDevice = ViewBindings.findChildViewById(rootView, i);
                                    if (imgNoDevice != null) {
                                        i = R.id.img_wifi;
                                        ImageView imgWifi = ViewBindings.findChildViewById(rootView, i);
                                        if (imgWifi != null) {
                                            i = R.id.ivConnectionStatus;
                                            ImageView ivConnectionStatus = ViewBindings.findChildViewById(rootView, i);
                                            if (ivConnectionStatus != null) {
                                                i = R.id.ivPulsator;
                                                ImageView ivPulsator = ViewBindings.findChildViewById(rootView, i);
                                                View layouincludeView;
                                                // Same short-circuit pattern: i moves to
                                                // R.id.layouinclude only after ivPulsator has been
                                                // found, so a null ivPulsator is reported under its
                                                // own id.
                                                if (ivPulsator != null && (layouincludeView = ViewBindings.findChildViewById(rootView, (i = R.id.layouinclude))) != null) {
                                                    // The included root is bound by its own binding
                                                    // class before the remaining lookups run, so any
                                                    // failure inside that call surfaces from here rather
                                                    // than from the throw below.
                                                    LoadingNativeSmallBinding layouinclude = LoadingNativeSmallBinding.bind(layouincludeView);
                                                    i = R.id.layouincludeMedium;
                                                    View layouincludeMediumView = ViewBindings.findChildViewById(rootView, i);
                                                    if (layouincludeMediumView != null) {
                                                        LoadingNativeMediumBinding layouincludeMedium = LoadingNativeMediumBinding.bind(layouincludeMediumView);
                                                        i = R.id.layoutAdNative;
                                                        FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, i);
                                                        if (layoutAdNative != null) {
                                                            i = R.id.layoutAdNativeMedium;
                                                            FrameLayout layoutAdNativeMedium = ViewBindings.findChildViewById(rootView, i);
                                                            if (layoutAdNativeMedium != null) {
                                                                // If the root is not a ConstraintLayout, this cast
                                                                // throws a ClassCastException after the first 15
                                                                // lookups have succeeded, instead of the
                                                                // NullPointerException at the end.
                                                                ConstraintLayout main = (ConstraintLayout) rootView;
                                                                i = R.id.no_device_found;
                                                                LinearLayout noDeviceFound = ViewBindings.findChildViewById(rootView, i);
                                                                if (noDeviceFound != null) {
                                                                    i = R.id.no_wifi_view;
                                                                    LinearLayout noWifiView = ViewBindings.findChildViewById(rootView, i);
                                                                    if (noWifiView != null) {
                                                                        i = R.id.pulsator;
                                                                        PulsatorLayout pulsator = ViewBindings.findChildViewById(rootView, i);
                                                                        if (pulsator != null) {
                                                                            i = R.id.recycler_devices;
                                                                            RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, i);
                                                                            if (recyclerDevices != null) {
                                                                                i = R.id.tvHowToConnect;
                                                                                TextView tvHowToConnect = ViewBindings.findChildViewById(rootView, i);
                                                                                if (tvHowToConnect != null) {
                                                                                    i = R.id.tv_title;
                                                                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, i);
                                                                                    if (tvTitle != null) {
                                                                                        // The root is cast a second time for the rootView
                                                                                        // argument; it is the same object as main.
                                                                                        return new ActivitySearchTvBinding((ConstraintLayout) rootView, appLogo, banerView, btnClose, btnConnectToDevice, btnGoToSetting, btnIr, btnRefresh, header, imgNoDevice, imgWifi, ivConnectionStatus, ivPulsator, layouinclude, layouincludeMedium, layoutAdNative, layoutAdNativeMedium, main, noDeviceFound, noWifiView, pulsator, recyclerDevices, tvHowToConnect, tvTitle);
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
        // Reached only when some lookup returned null. For example, if btn_ir is absent, i equals
        // R.id.btn_ir, every enclosing if falls through, and getResourceName turns that id into
        // its full package:id/btn_ir name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
