/*
 * First onboarding page: counts and logs how often it is created and how often its next arrow is
 * pressed. It also shows the first onboarding native ad from a shared LiveData and starts loading
 * the welcome screen ad ahead of time. Both counters are stored through EPreferences and read back
 * after each write, so the count_show value sent with each event is the running total. The next
 * arrow acts only when the host implements OnIntroNextClickListener, which onAttach enforces; the
 * host decides what comes next.
 */
package all.universal.tv.remote.control.fragments;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.databinding.FragmentBestAppForYourSmartTvIntroBinding;
import all.universal.tv.remote.control.utils.EPreferences;
import all.universal.tv.remote.control.utils.OnIntroNextClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ads.qtonz.ads.QtonzAd;
import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.ads.qtonz.funtion.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

public class start_fragment_1 extends Fragment {

    FragmentBestAppForYourSmartTvIntroBinding binding;
    private OnIntroNextClickListener onIntroNextClickListener;
    private ImageView ivNext;

    public start_fragment_1() {
    }

    public static start_fragment_1 newInstance(String param1, String param2) {
        start_fragment_1 fragment = new start_fragment_1();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Read, increment, write, then read back: the first creation stores 1 and logs count_show
        // "1", the next stores 2, and so on.
        int countOnboardingView1 = EPreferences.getInstance(getActivity()).getInt("onboarding_1_view", 0);
        countOnboardingView1++;
        EPreferences.getInstance(getActivity()).setInt("onboarding_1_view", countOnboardingView1);
        String countShow = String.valueOf(EPreferences.getInstance(getActivity()).getInt("onboarding_1_view", 0));
        MyApplication.instance.EventRegister("onboarding_1_view", MyApplication.instance.createBundle("count_show", countShow));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so binding is already set and getViewLifecycleOwner can be used
        // for the ad observer.
        loadOnBoardingAdOne();

        preloadWelcome();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentBestAppForYourSmartTvIntroBinding.inflate(LayoutInflater.from(requireContext()), container, false);


        binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener attached, the click does nothing, not even counting.
                if (onIntroNextClickListener != null) {
                    int countClickOnboardingNext = EPreferences.getInstance(getActivity()).getInt("onboarding_1_click_next", 0);
                    countClickOnboardingNext++;
                    EPreferences.getInstance(getActivity()).setInt("onboarding_1_click_next", countClickOnboardingNext);
                    String countShow = String.valueOf(EPreferences.getInstance(getActivity()).getInt("onboarding_1_click_next", 0));
                    MyApplication.instance.EventRegister("onboarding_1_click_next", MyApplication.instance.createBundle("count_show", countShow));

                    // Hands navigation to the host only after the click has been counted and
                    // logged.
                    onIntroNextClickListener.onNextClick();
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnIntroNextClickListener) {
            onIntroNextClickListener = (OnIntroNextClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnNextPageListener");
        }

    }

    private void loadOnBoardingAdOne() {
        // Observes with the view as lifecycle owner, so the observer ends with this fragment's
        // view. A null value hides both the ad container and its shimmer placeholder.
        MyApplication.instance.nativeAdsOnBoarding1.observe(getViewLifecycleOwner(), nativeAd -> {
            if (nativeAd != null) {
                QtonzAd.getInstance().populateNativeAdView(requireActivity(), nativeAd, binding.layoutAdNative, binding.layouinclude.shimmerContainerNative);
            } else {
                binding.layoutAdNative.setVisibility(View.INVISIBLE);
                binding.layouinclude.shimmerContainerNative.setVisibility(View.INVISIBLE);
            }
        });
    }

    // Preloads the welcome screen native ad when it is enabled in the ad settings
    private void preloadWelcome() {
        // Any stored value other than "0" enables the preload; because the default is "0", a
        // missing setting counts as disabled.
        if (!AdSDKPref.getInstance(requireContext()).getString("native_welcome", "0").equals("0")) {
            QtonzAd.getInstance().loadNativeAdResultCallback(requireActivity(), MyApplication.instance.NATIVE_WELCOME_SCREEN_ID, R.layout.native_large, new AdCallback() {
                @Override
                public void onNativeAdLoaded(ApNativeAd nativeAd) {
                    super.onNativeAdLoaded(nativeAd);
                    MyApplication.instance.nativeAdsWelcome.setValue(nativeAd);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // Load failure, show failure and the disabled branch all publish null, so the
                    // welcome ad LiveData always ends up holding either an ad or null.
                    MyApplication.instance.nativeAdsWelcome.setValue(null);
                }

                @Override
                public void onAdFailedToShow(AdError adError) {
                    super.onAdFailedToShow(adError);
                    MyApplication.instance.nativeAdsWelcome.setValue(null);
                }
            });
        } else {
            MyApplication.instance.nativeAdsWelcome.setValue(null);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, a later click skips the guarded block.
        onIntroNextClickListener = null;
    }
}
