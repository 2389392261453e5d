/*
 * Second onboarding page, built like the first: it counts and logs its own creations, shows the
 * second onboarding native ad from a shared LiveData, and forwards next clicks to the host
 * listener. Its next-click counter uses the same "onboarding_1_click_next" key as the first page,
 * so count_show there is the combined total of next presses on both pages.
 */
package all.universal.tv.remote.control.fragments;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.databinding.FragmentSuitableForAnyBrandsIntroBinding;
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

public class start_fragment_2 extends Fragment {

    FragmentSuitableForAnyBrandsIntroBinding binding;
    private OnIntroNextClickListener onIntroNextClickListener;
    private ImageView ivNext;

    public start_fragment_2() {
    }

    public static start_fragment_2 newInstance(String param1, String param2) {
        start_fragment_2 fragment = new start_fragment_2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Same read, increment, write and re-read pattern as page one, on this page's own key.
        int countOnboardingView2 = EPreferences.getInstance(getActivity()).getInt("onboarding_2_view", 0);
        countOnboardingView2++;
        EPreferences.getInstance(getActivity()).setInt("onboarding_2_view", countOnboardingView2);
        String countShow = String.valueOf(EPreferences.getInstance(getActivity()).getInt("onboarding_2_view", 0));
        MyApplication.instance.EventRegister("onboarding_2_view", MyApplication.instance.createBundle("count_show", countShow));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadOnBoardingAdTwo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSuitableForAnyBrandsIntroBinding.inflate(LayoutInflater.from(requireContext()), container, false);

        binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onIntroNextClickListener != null) {
                    // Shares the counter key with page one while logging the event
                    // "onboarding_2_click_next": after one press on page one (stored 1), a press
                    // here stores 2 and logs count_show "2".
                    int countClickOnboardingNext = EPreferences.getInstance(getActivity()).getInt("onboarding_1_click_next", 0);
                    countClickOnboardingNext++;
                    EPreferences.getInstance(getActivity()).setInt("onboarding_1_click_next", countClickOnboardingNext);
                    String countShow = String.valueOf(EPreferences.getInstance(getActivity()).getInt("onboarding_1_click_next", 0));
                    MyApplication.instance.EventRegister("onboarding_2_click_next", MyApplication.instance.createBundle("count_show", countShow));

                    // Navigation is left to the host, as on page one.
                    onIntroNextClickListener.onNextClick();
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener makes attaching fail immediately.
        if (context instanceof OnIntroNextClickListener) {
            onIntroNextClickListener = (OnIntroNextClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnNextPageListener");
        }

    }

    private void loadOnBoardingAdTwo() {
        // Observes with the view as lifecycle owner. When an ad is present the swipe animation
        // is removed (GONE) to make room for it; when the value is null the animation shows and
        // the ad views are hidden.
        MyApplication.instance.nativeAdsOnBoarding2.observe(getViewLifecycleOwner(), nativeAd -> {
            if (nativeAd != null) {
                binding.lottieSwipe.setVisibility(View.GONE);
                QtonzAd.getInstance().populateNativeAdView(requireActivity(), nativeAd, binding.layoutAdNative, binding.layouinclude.shimmerContainerNative);
            } else {
                binding.lottieSwipe.setVisibility(View.VISIBLE);
                binding.layoutAdNative.setVisibility(View.INVISIBLE);
                binding.layouinclude.shimmerContainerNative.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Later clicks see null and skip counting and navigation.
        onIntroNextClickListener = null;
    }

}
