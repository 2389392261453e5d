/*
 * Supplies four onboarding pages to a ViewPager2: start_fragment_1, start_fragment_2, an
 * OnBoardingFullScreenAdFrag at position 2, and start_fragment_3 for position 3 and beyond. The
 * list's initial instances are only placeholders until the pager creates each page.
 */
package all.universal.tv.remote.control.onbordingnew;

import all.universal.tv.remote.control.fragments.start_fragment_1;
import all.universal.tv.remote.control.fragments.start_fragment_2;
import all.universal.tv.remote.control.fragments.start_fragment_3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class OnBoardingPagerAdapterNativeAd extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments = CollectionsKt.<Fragment>arrayListOf(new start_fragment_1(), new start_fragment_2(), new OnBoardingFullScreenAdFrag(), new start_fragment_3());
    
    public OnBoardingPagerAdapterNativeAd(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
    
    public final ArrayList<Fragment> getFragments() {
        return this.fragments;
    }
    
    public Fragment createFragment(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new start_fragment_1();
                break;
            case 1:
                fragment = new start_fragment_2();
                break;
            case 2:
                fragment = new OnBoardingFullScreenAdFrag();
                break;
            default:
                fragment = new start_fragment_3();
                break;
        }
        // Stores the instance the pager actually shows, so getFragments returns live pages; a
        // recreated page overwrites its slot again. getItemCount of 4 keeps position inside the
        // list's four slots.
        this.fragments.set(position, fragment);
        return fragment;
    }
    
    public int getItemCount() {
        return 4;
    }
}
