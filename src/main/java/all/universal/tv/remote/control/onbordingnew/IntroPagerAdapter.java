package all.universal.tv.remote.control.onbordingnew;

import all.universal.tv.remote.control.fragments.start_fragment_1;
import all.universal.tv.remote.control.fragments.start_fragment_2;
import all.universal.tv.remote.control.fragments.start_fragment_3;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The three onboarding pages without the full-screen ad page; used when the full-screen native ad
 * is turned off.
 */
public final class IntroPagerAdapter extends FragmentStateAdapter {

    public IntroPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        // Pages are managed by this activity's FragmentManager and lifecycle.
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new fragment per call, as FragmentStateAdapter expects; the last index covers any
        // position past the second page.
        if (position == 0) {
            return new start_fragment_1();
        } else if (position == 1) {
            return new start_fragment_2();
        }
        return new start_fragment_3();
    }

    @Override
    public int getItemCount() {
        // This must match the branches of createFragment. Raising it without a new branch would
        // show start_fragment_3 again at the extra positions.
        return 3;
    }
}
