/*
 * Lists the device's videos in a three-column grid and lets the user pick one to cast, with a
 * horizontal strip of albums above it. bindView finds the views, registers with EventBus and
 * builds the grid adapter. initData then uses those views to start two loaders: one fills the grid
 * with every video, and the other builds the album strip, where tapping an album swaps its videos
 * into the grid. Tapping a video may send the user to SearchTVActivity first; otherwise
 * clickVideoOff puts the chosen item and the whole list into the ManagerDataPlay singleton and
 * opens CastMediaActivity. Native ads reach the screen through application-level LiveData.
 */
package all.universal.tv.remote.control.cast;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.cast.adapters.ListVideoAdapter;
import all.universal.tv.remote.control.cast.adapters.MediaAlbumAdapter;
import all.universal.tv.remote.control.cast.async.AsyncLoadAlbumVideo;
import all.universal.tv.remote.control.cast.async.AsyncLoadVideo;
import all.universal.tv.remote.control.cast.async.FileUtils;
import all.universal.tv.remote.control.cast.callbacks.DataMediaAlbumListener;
import all.universal.tv.remote.control.cast.callbacks.DataMediaListener;
import all.universal.tv.remote.control.cast.callbacks.OnItemClickListener;
import all.universal.tv.remote.control.cast.model.MediaObject;
import all.universal.tv.remote.control.models.MessageEvent;
import all.universal.tv.remote.control.utils.TVType;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;
import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.ads.qtonz.funtion.AdCallback;
import com.connectsdk.TVConnectController;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    /**
     * Albums from the album loader; each successful load replaces it with a new list.
     */
    public ArrayList listAlbumMedia;
    /**
     * Videos currently backing the grid, stays null until a loader fills it; grid positions from
     * clicks index into this list, and clickVideoOff passes it to ManagerDataPlay.
     */
    public ArrayList listObject;
    public ImageView imvBack;
    public TextView tvTitle;
    private FrameLayout layoutAdNative;
    private ShimmerFrameLayout shimmer_container_native;
    private View banerView;
    public MediaAlbumAdapter.OnItemClick listener;
    public ProgressBar pg_loading;
    public LinearLayout llAlbum;
    public RecyclerView rcv_list_media;
    public ListVideoAdapter listVideoAdapter;
    public MediaAlbumAdapter mediaAlbumAdapter;

    public VideoListActivity() {
        this.listAlbumMedia = new ArrayList();
    }

    private void loadbanner() {
        // A stored value of "0", which is also the default when the key is absent, hides the
        // banner; any other value requests one.
        if (AdSDKPref.getInstance(this).getString("banner_all_screen", "0").equalsIgnoreCase("0")) {
            banerView.setVisibility(View.GONE);
        } else {
            QtonzAd.getInstance().loadBanner(this, MyApplication.instance.BANNER_ALL_SCREEN);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getIdLayout() {
        return R.layout.activity_media_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the ad SDK's app-resume handling back on every time this screen returns to the
        // foreground.
        AppOpenManager.getInstance().enableAppResume();
    }

    @Override
    public void initData() {
        // Depends on tvTitle, layoutAdNative and listVideoAdapter, which bindView sets up, so
        // bindView must have run first.
        loadCastVideoAd();
        MyApplication.instance.EventRegister("cast_video_grant_permission", new Bundle());
        tvTitle.setText(getResources().getString(R.string.video_library));
        // Built once here and captured by the album callback, which attaches it to the album
        // strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        AsyncLoadVideo videoLoader = new AsyncLoadVideo(this, new DataMediaListener() {
            @Override
            public void success(ArrayList videos) {
                // With no videos only the spinner is hidden; the grid keeps its initial empty
                // list.
                if (videos.size() <= 0) {
                    empty();
                } else {
                    // A fresh list becomes the grid's data and the list clickVideoOff reads,
                    // replacing any album selection made earlier.
                    listObject = new ArrayList();
                    listObject.addAll(videos);
                    if (listObject != null && listObject.size() > 0) {
                        listVideoAdapter.setData(listObject);
                        pg_loading.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void error(String message) {
            }
        });

        AsyncLoadAlbumVideo albumVideoLoader = new AsyncLoadAlbumVideo(this, new DataMediaAlbumListener() {
            @Override
            public void success(ArrayList albums) {
                // With no albums the strip gets no layout manager or adapter and stays empty.
                if (albums == null || albums.isEmpty()) {
                    Log.d("VideoListActivity", "No video albums found");
                    return;
                }
                listAlbumMedia = new ArrayList();
                listAlbumMedia.addAll(albums);
                Log.d("VideoListActivity", "Successfully loaded video albums");
                recyclerView.setLayoutManager(linearLayoutManager);
                MediaAlbumAdapter mediaAlbumAdapter = new MediaAlbumAdapter(VideoListActivity.this, new ArrayList());
                mediaAlbumAdapter.setData(listAlbumMedia);
                recyclerView.setAdapter(mediaAlbumAdapter);
                // Album taps refill listObject in place, so grid positions afterwards refer to
                // that album's videos.
                mediaAlbumAdapter.setItemClick((position, data) -> {
                    MyApplication.instance.EventRegister("cast_video_btn_upload_click", new Bundle());
                    // listObject is only assigned in the video loader's success branch, so it is
                    // created here when an album is tapped before that load has filled it.
                    if (listObject == null) {
                        listObject = new ArrayList();
                    }
                    listObject.clear();
                    listObject.addAll(data.getAlbumPhotos());
                    if (listObject != null && listObject.size() > 0) {
                        listVideoAdapter.setData(listObject);
                    }
                });
            }

            @Override
            public void error(String message) {
                Log.e("VideoListActivity", "Error loading video albums: " + message);
            }
        });

        // Execute both loaders
        videoLoader.execute();
        // The two loads report through separate callbacks; when the video callback arrives after
        // an album tap, it assigns a new listObject holding every video.
        albumVideoLoader.execute();
    }

    @Override
    public void bindView() {
        // Registration happens in bindView and is undone in onDestroy.
        EventBus.getDefault().register(this);
        recyclerView = findViewById(R.id.recyclerView);
        imvBack = findViewById(R.id.imvBack);
        rcv_list_media = findViewById(R.id.rcv_list_media);
        tvTitle = findViewById(R.id.tvTitle);
        pg_loading = findViewById(R.id.pg_loading);
        layoutAdNative = findViewById(R.id.layoutAdNative);
        shimmer_container_native = findViewById(R.id.shimmer_container_native);
        // Stays visible until the video loader succeeds or empty() runs.
        pg_loading.setVisibility(View.VISIBLE);
        imvBack.setOnClickListener(this);
        initAdapter();
    }

    public final void initAdapter() {
        // The grid starts with an empty list; the loaders and album taps fill it through setData.
        listVideoAdapter = new ListVideoAdapter(getBaseContext(), new ArrayList<>(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Runs on every tap, before the connection check, so the next screen's native ad
                // is already requested.
                preloadCastVideoCasting();

                // On Android TV types, a tap without a connection calls disconnect and opens
                // SearchTVActivity instead of casting. Every other case goes to clickVideoOff,
                // which does nothing unless a TV is connected.
                if (TVType.isAndroidTV() || TVType.isNewAndroidTV()) {
                    if (!TVConnectController.getInstance().isConnected()) {
                        TVConnectController.getInstance().disconnect();
                        gotoConnect();
                    } else {
                        clickVideoOff(position);
                    }
                } else {
                    clickVideoOff(position);
                }

            }

            @Override
            public void onItemClick(int position, MediaObject media) {

            }
        });
        rcv_list_media.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
        rcv_list_media.setAdapter(listVideoAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back, whether from the system or from imvBack, goes through the application's
        // interstitial helper, which receives this activity.
        MyApplication.instance.loadAndShowInterstitialAdOnBack(VideoListActivity.this, this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imvBack) {
            onBackPressed();
        }
    }

    public final void gotoConnect() {
        startActivity(new Intent(this, SearchTVActivity.class));
    }

    public final void empty() {
        pg_loading.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * The intent carries no extras, so CastMediaActivity must get everything from ManagerDataPlay,
     * and those fields have to be set before startActivity. For example, tapping position 2 stores
     * the title, path and duration of listObject.get(2), sets currentPosCast to 2, and hands over
     * the full list.
     */
    public void clickVideoOff(int currentPosCast) {
        if (TVConnectController.getInstance().isConnected()) {
            Intent intent = new Intent(this, CastMediaActivity.class);
            ManagerDataPlay.getInstance().titleCast = ((MediaObject) listObject.get(currentPosCast)).getTitle();
            ManagerDataPlay.getInstance().pathCast = ((MediaObject) listObject.get(currentPosCast)).getMediaPath();
            ManagerDataPlay.getInstance().typeCast = CastMediaActivity.VIDEO_OFFLINE;

            // The media path itself is used as the thumbnail source.
            ManagerDataPlay.getInstance().thumbCast = ((MediaObject) listObject.get(currentPosCast)).getMediaPath();
            ManagerDataPlay.getInstance().duration = ((MediaObject) listObject.get(currentPosCast)).getDuration();
            ManagerDataPlay.getInstance().currentPosCast = currentPosCast;
            ManagerDataPlay.getInstance().setListMedia(listObject);
            startActivity(intent);
            FileUtils.nextScreen(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets an application-wide static when this screen is destroyed.
        MyApplication.changeBgOfGalleryFolderPosition = 0;
    }

    private void loadCastVideoAd() {
        // Container and shimmer show at once; the observer below either fills them or hides both.
        layoutAdNative.setVisibility(View.VISIBLE);
        shimmer_container_native.setVisibility(View.VISIBLE);
        // The observer is bound to this activity's lifecycle, so it receives the current value and
        // later ones only while the activity is active.
        MyApplication.instance.nativeAdsCastVideo.observe(this, new Observer<ApNativeAd>() {
            @Override
            public void onChanged(ApNativeAd value) {
                if (value != null) {
                    QtonzAd.getInstance().populateNativeAdView(VideoListActivity.this, value, layoutAdNative, shimmer_container_native);
                } else {
                    layoutAdNative.setVisibility(View.GONE);
                    shimmer_container_native.setVisibility(View.GONE);
                }
            }
        });
    }

    private void preloadCastVideoCasting() {
        // Publishing null whenever the ad is disabled ("0") or fails to load or show lets
        // observers of nativeAdsCastVideoCast hide their ad space instead of waiting.
        if (!AdSDKPref.getInstance(this).getString("native_cast_video_cast", "0").equals("0")) {
            QtonzAd.getInstance().loadNativeAdResultCallback(VideoListActivity.this, MyApplication.instance.NATIVE_CAST_VIDEO_CAST, R.layout.native_small, new AdCallback() {
                @Override
                public void onNativeAdLoaded(ApNativeAd nativeAd) {
                    super.onNativeAdLoaded(nativeAd);
                    MyApplication.instance.nativeAdsCastVideoCast.setValue(nativeAd);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError i) {
                    super.onAdFailedToLoad(i);
                    MyApplication.instance.nativeAdsCastVideoCast.setValue(null);
                }

                @Override
                public void onAdFailedToShow(AdError adError) {
                    super.onAdFailedToShow(adError);
                    MyApplication.instance.nativeAdsCastVideoCast.setValue(null);
                }
            });
        } else {
            MyApplication.instance.nativeAdsCastVideoCast.setValue(null);
        }
    }
}
