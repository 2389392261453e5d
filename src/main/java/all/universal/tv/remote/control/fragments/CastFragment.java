/*
 * Each card click in addListner goes through withPermission, which either runs the target at once
 * or stores it in afterPermission and asks the system, and the launcher's callback runs it only on
 * a grant. Photo and video open their list activities, while audio loads the songs and shows them
 * in a bottom sheet on this screen. Tapping a song fills the shared ManagerDataPlay singleton with
 * that song and the whole list before CastMediaActivity starts, so that activity takes its
 * playback data from there. The native ad slot follows a LiveData on the application object for as
 * long as the view lives.
 */
package all.universal.tv.remote.control.fragments;

import all.universal.tv.remote.control.activities.ScreenMirroringActivity;
import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adapters.DragAudioAdapter;
import all.universal.tv.remote.control.cast.CastMediaActivity;
import all.universal.tv.remote.control.cast.ManagerDataPlay;
import all.universal.tv.remote.control.cast.PhotoListActivity;
import all.universal.tv.remote.control.cast.VideoListActivity;
import all.universal.tv.remote.control.cast.async.AsyncLoadAudio;
import all.universal.tv.remote.control.cast.callbacks.DataAudioListener;
import all.universal.tv.remote.control.cast.dragrecyclerview.DragRecyclerView;
import all.universal.tv.remote.control.cast.model.MediaAudio;
import all.universal.tv.remote.control.databinding.FragmentMirrroringBinding;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ads.qtonz.ads.QtonzAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * Cast tab of the home screen: entries for casting the phone's photos, videos and audio to the TV.
 * Each entry first has the media-read permission its list needs.
 */
public class CastFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that can outlive the view
     * must check it before use.
     */
    private FragmentMirrroringBinding binding;
    /** What to open once the permission asked for is granted. */
    private Runnable afterPermission;
    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * reaches CREATED. A denial simply drops the action, and a second card tapped before the
     * answer replaces the pending one.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted && afterPermission != null) {
                    afterPermission.run();
                }
            });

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
        loadCastAd();
        return binding.getRoot();
    }

    private void addListner() {
        binding.clPhoto.setOnClickListener(v -> withPermission(Manifest.permission.READ_MEDIA_IMAGES,
                () -> startActivity(new Intent(requireActivity(), PhotoListActivity.class))));
        binding.clVideo.setOnClickListener(v -> withPermission(Manifest.permission.READ_MEDIA_VIDEO,
                () -> startActivity(new Intent(requireActivity(), VideoListActivity.class))));
        binding.ctLayoutAudio.setOnClickListener(v -> withPermission(Manifest.permission.READ_MEDIA_AUDIO, this::showAudioList));
        // Mirroring reads no media, so it asks for no permission.
        binding.clMirroring.setOnClickListener(v -> startActivity(new Intent(requireActivity(), ScreenMirroringActivity.class)));
    }

    /** Android 13 and later read each media kind with its own permission, older ones with storage. */
    private void withPermission(String mediaPermission, Runnable action) {
        // On API 33 (TIRAMISU) a photo tap checks READ_MEDIA_IMAGES; on API 32 any of the three
        // cards checks READ_EXTERNAL_STORAGE instead.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? mediaPermission : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            action.run();
        } else {
            // The action is stored before launching so the callback can find it; it is not cleared
            // afterwards and stays until the next request replaces it.
            afterPermission = action;
            permissionLauncher.launch(permission);
        }
    }

    /** Lists the phone's audio in a sheet; a tap casts that song, with the list as its queue. */
    private void showAudioList() {
        // The loader hands its result to success or error, and execute starts it.
        new AsyncLoadAudio(requireActivity(), new DataAudioListener() {
            @Override
            public void success(ArrayList<MediaAudio> list) {
                // The list can arrive after this fragment has left its activity; without this
                // check requireActivity below would throw IllegalStateException.
                if (!isAdded()) {
                    return;
                }
                BottomSheetDialog sheet = new BottomSheetDialog(requireActivity());
                sheet.setContentView(R.layout.bottom_sheet_layout);
                ((TextView) sheet.findViewById(R.id.tvQuicklyListSize)).setText(getString(R.string.playlist_size, list.size()));
                DragRecyclerView songs = sheet.findViewById(R.id.rcv_quickly_list);
                DragAudioAdapter adapter = new DragAudioAdapter(requireActivity(), list, "");
                songs.setLayoutManager(new LinearLayoutManager(requireActivity()));
                songs.setAdapter(adapter);
                // Drag handles, long-press drag and swipe are turned off, so the sheet acts as a
                // plain pick list.
                adapter.setHandleDragEnabled(false);
                adapter.setLongPressDragEnabled(false);
                adapter.setSwipeEnabled(false);
                adapter.setListener(new DragAudioAdapter.IClickItem() {
                    @Override
                    public void onClickItem(MediaAudio mediaAudio, int position) {
                        // The player reads these fields from the singleton, so all of them are set
                        // before the activity starts. The song path also serves as the thumbnail
                        // source, and the position is the tapped index, e.g. 2 for the third song.
                        ManagerDataPlay data = ManagerDataPlay.getInstance();
                        data.typeCast = CastMediaActivity.AUDIO_OFFLINE;
                        data.titleCast = mediaAudio.getSongTitle();
                        data.pathCast = mediaAudio.getSongPath();
                        data.thumbCast = mediaAudio.getSongPath();
                        data.currentPosCast = position;
                        data.setListAudio(list);
                        // The sheet is dismissed first so it is no longer open over this screen
                        // when the user comes back.
                        sheet.dismiss();
                        startActivity(new Intent(requireActivity(), CastMediaActivity.class));
                    }

                    @Override
                    public void onDeleteItem(MediaAudio mediaAudio, int position) {
                    }
                });
                sheet.show();
            }

            @Override
            public void error(String message) {
            }
        }).execute();
    }

    /** The native ad the home screen loads for this tab; none hides the slot. */
    private void loadCastAd() {
        // The frame and its shimmer placeholder are both shown up front, so the slot shimmers
        // until the LiveData delivers a value.
        binding.layoutAdNative.setVisibility(View.VISIBLE);
        binding.layouinclude.shimmerContainerNative.setVisibility(View.VISIBLE);
        // Observing with the view's lifecycle stops delivery once the view is destroyed, and a
        // value the LiveData already holds arrives as soon as the view becomes active.
        MyApplication.instance.nativeAdsCast.observe(getViewLifecycleOwner(), apNativeAd -> {
            if (binding == null) {
                return;
            }
            if (apNativeAd != null) {
                QtonzAd.getInstance().populateNativeAdView(requireActivity(), apNativeAd, binding.layoutAdNative, binding.layouinclude.shimmerContainerNative);
            } else {
                binding.layoutAdNative.setVisibility(View.GONE);
                binding.layouinclude.shimmerContainerNative.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not keep the destroyed view's hierarchy alive while it sits
        // in the back stack.
        binding = null;
    }
}
