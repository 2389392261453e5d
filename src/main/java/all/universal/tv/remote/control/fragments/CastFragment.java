package all.universal.tv.remote.control.fragments;

import all.universal.tv.remote.control.activities.ScreenMirroringActivity;
import all.universal.tv.remote.control.cast.PhotoListActivity;
import all.universal.tv.remote.control.cast.VideoListActivity;
import all.universal.tv.remote.control.databinding.FragmentMirrroringBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Cast tab of the home screen: entries for casting photos and videos to the TV.
 */
public class CastFragment extends Fragment {

    private FragmentMirrroringBinding binding;

    public static CastFragment newInstance() {
        return new CastFragment();
    }

    public CastFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMirrroringBinding.inflate(inflater, container, false);
        addListner();
        return binding.getRoot();
    }

    private void addListner() {
        binding.clPhoto.setOnClickListener(v -> startActivity(new Intent(requireActivity(), PhotoListActivity.class)));
        binding.clVideo.setOnClickListener(v -> startActivity(new Intent(requireActivity(), VideoListActivity.class)));
        binding.clMirroring.setOnClickListener(v -> startActivity(new Intent(requireActivity(), ScreenMirroringActivity.class)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
