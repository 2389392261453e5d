package all.universal.tv.remote.control.dialog;

import all.universal.tv.remote.control.databinding.HowToConnectBottomSheetBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet listing the steps for connecting the phone to a TV. The top icon closes it; a
 * swipe down or a tap outside closes it as well.
 */
public class HowToConnectBottomSheet extends BottomSheetDialogFragment {

    private HowToConnectBottomSheetBinding binding;

    public HowToConnectBottomSheet() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = HowToConnectBottomSheetBinding.inflate(inflater, container, false);
        binding.ivTop.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds the whole view tree. Clearing it here lets those views be freed while
        // the fragment object itself may live on.
        binding = null;
    }
}
