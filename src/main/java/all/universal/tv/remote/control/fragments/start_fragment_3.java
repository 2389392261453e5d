/*
 * Last onboarding page: counts and logs its creations, shows the third onboarding native ad, and
 * on the next arrow logs the click and replaces the host activity with StartActivity. Unlike the
 * other two pages, it does not check its host in onAttach and calls no listener.
 */
package all.universal.tv.remote.control.fragments;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.activities.StartActivity;
import all.universal.tv.remote.control.databinding.FragmentUserFriendlyInterfaceIntroBinding;
import all.universal.tv.remote.control.utils.EPreferences;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ads.qtonz.ads.QtonzAd;

public class start_fragment_3 extends Fragment {

    private FragmentUserFriendlyInterfaceIntroBinding binding;
    private ImageView ivNext;

    public start_fragment_3() {
    }

    public static start_fragment_3 newInstance(String param1, String param2) {
        start_fragment_3 fragment = new start_fragment_3();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Creation counter on this page's own key, read back after the write so the logged
        // count_show matches the stored total.
        int countOnboardingView3 = EPreferences.getInstance(getActivity()).getInt("onboarding_3_view", 0);
        countOnboardingView3++;
        EPreferences.getInstance(getActivity()).setInt("onboarding_3_view", countOnboardingView3);
        String countShow = String.valueOf(EPreferences.getInstance(getActivity()).getInt("onboarding_3_view", 0));
        MyApplication.instance.EventRegister("onboarding_3_view", MyApplication.instance.createBundle("count_show", countShow));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadOnBoardingAdThree();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentUserFriendlyInterfaceIntroBinding.inflate(LayoutInflater.from(requireContext()), container, false);

        binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the counter key shared with pages one and two, so the value logged with
                // "onboarding_3_click_next" counts next presses on all three pages.
                int countClickOnboardingNext = EPreferences.getInstance(getActivity()).getInt("onboarding_1_click_next", 0);
                countClickOnboardingNext++;
                EPreferences.getInstance(getActivity()).setInt("onboarding_1_click_next", countClickOnboardingNext);
                String countShow = String.valueOf(EPreferences.getInstance(getActivity()).getInt("onboarding_1_click_next", 0));
                MyApplication.instance.EventRegister("onboarding_3_click_next", MyApplication.instance.createBundle("count_show", countShow));

                // Starts StartActivity, then finishes the host so Back does not return to
                // onboarding. overridePendingTransition(0, 0) right after the finish removes the
                // transition animation for the switch.
                Intent intent = new Intent(getContext(), StartActivity.class);
                startActivity(intent);
                getActivity().finish();
                getActivity().overridePendingTransition(0, 0);
            }
        });

        return binding.getRoot();
    }

    private void loadOnBoardingAdThree() {
        // Observes with the view as lifecycle owner, so it stays registered until this view is
        // destroyed.
        MyApplication.instance.nativeAdsOnBoarding3.observe(getViewLifecycleOwner(), nativeAd -> {
            // An ad replaces the swipe animation entirely (GONE frees its space); null brings the
            // animation back and hides the ad container and its shimmer placeholder.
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

}
