/*
 * Drives the cast-control screen for photos, videos, audio, web images and IPTV streams sent to a
 * connected TV. startCast reads the chosen type, title, path, thumbnail and index from the
 * ManagerDataPlay singleton, shows the matching layout and hands off to castingToTV, which picks a
 * media kind and calls castMediaPlayer. castMediaPlayer starts a small HTTP server on a random
 * free port so that local files become http URLs on the phone's Wi-Fi address. It then either
 * passes a MediaInfo to the Connect SDK MediaPlayer capability or, for devices that TVType reports
 * as "Roku", posts requests to the device's port 8060 on a worker thread. Click handlers, nextCast
 * and backCast, the photo strips and the bottom sheets all share typeMedia, currentPos, value and
 * isPlaying, and a one-second Timer polls the playback position once a launch succeeds. initData
 * reads typeMedia, which only startCast assigns, so it relies on bindView having run first.
 */
package all.universal.tv.remote.control.cast;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.adapters.DragAudioAdapter;
import all.universal.tv.remote.control.adapters.DragPhotoAdapter;
import all.universal.tv.remote.control.adapters.DragVideoAdapter;
import all.universal.tv.remote.control.cast.adapters.BottomSheetPhotoOnlineAdapter;
import all.universal.tv.remote.control.cast.adapters.BottomSheetPhotoWebAdapter;
import all.universal.tv.remote.control.cast.adapters.CenterZoomLayoutManager;
import all.universal.tv.remote.control.cast.adapters.ListPhotoSub2Adapter;
import all.universal.tv.remote.control.cast.adapters.ListPhotoSubAdapter;
import all.universal.tv.remote.control.cast.callbacks.CastPhotoError;
import all.universal.tv.remote.control.cast.callbacks.CastPhotoOnlineError;
import all.universal.tv.remote.control.cast.callbacks.CastPlay;
import all.universal.tv.remote.control.cast.callbacks.OnItemClickListener;
import all.universal.tv.remote.control.cast.dialog.DisconnectDialog;
import all.universal.tv.remote.control.cast.dragrecyclerview.DragRecyclerView;
import all.universal.tv.remote.control.cast.dragrecyclerview.SimpleDragListener;
import all.universal.tv.remote.control.cast.jaku.core.JakuRequest;
import all.universal.tv.remote.control.cast.jaku.core.KeypressKeyValues;
import all.universal.tv.remote.control.cast.jaku.request.KeypressRequest;
import all.universal.tv.remote.control.cast.model.ImageOnlineModel;
import all.universal.tv.remote.control.cast.model.MediaAudio;
import all.universal.tv.remote.control.cast.model.MediaObject;
import all.universal.tv.remote.control.cast.resize.PhotoUtils;
import all.universal.tv.remote.control.cast.utils.CommandHelper;
import all.universal.tv.remote.control.cast.utils.Const;
import all.universal.tv.remote.control.cast.utils.RokuRequestTypes;
import all.universal.tv.remote.control.cast.utils.RxRequestTask;
import all.universal.tv.remote.control.cast.utils.ServeHTTPD2;
import all.universal.tv.remote.control.cast.utils.SharedPrefsUtil;
import all.universal.tv.remote.control.cast.webcast.downloadable_resource_model;
import all.universal.tv.remote.control.cast.webcast.file_type;
import all.universal.tv.remote.control.cast.webcast.static_variables;
import all.universal.tv.remote.control.models.MessageEvent;
import all.universal.tv.remote.control.utils.FireTVControl;
import all.universal.tv.remote.control.utils.SamsungControl;
import all.universal.tv.remote.control.utils.StreamingManager;
import all.universal.tv.remote.control.utils.TVType;
import all.universal.tv.remote.control.utils.androidtv.AndroidTVManager;
import all.universal.tv.remote.control.utils.vidaa.VidaaTVControl;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.connectsdk.TVConnectController;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PlaylistControl;
import com.connectsdk.service.capability.UniversalKeyCode;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vincent.filepicker.filter.entity.VideoFile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most buttons route through the single onClick below, which dispatches on the view id. The video
 * pause button, the remote and stop shortcuts, the photo remote and the rotate layout get their
 * own lambdas in addListner instead.
 */
public class CastMediaActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These type tags are matched against typeMedia. Most checks use equalsIgnoreCase, but
     * startCast's audio animation check and castMediaPlayer's bounds-decoding check use equals, so
     * a tag that differs only in letter case passes most branches and fails those two.
     */
    public static String PHOTO_OFFLINE = "PHOTO_OFFLINE";
    public static String PHOTO_ONLINE = "PHOTO_ONLINE";
    public static String PHOTO_WEB = "PHOTO_WEB";
    public static String IMAGE_DRIVER = "IMAGE_DRIVER";
    public static String VIDEO_OFFLINE = "VIDEO_OFFLINE";
    public static String AUDIO_OFFLINE = "AUDIO_OFFLINE";
    public static String YOUTUBE_ONLINE = "YOUTUBE_ONLINE";
    public static String AUDIO_WEB = "AUDIO_WEB";
    public static String VIDEO_WEB = "VIDEO_WEB";
    public static String IPTV = "IPTV";

    public ImageView imvBack, imvMenu;
    public ImageView imvCastVideoPlay, ctCastVideoVolumeMute, imvCastVideoPre, imvCastVideoPause, imvCastVideoNext, imvCastVideoForward, imvCastVideoImg, imvCastVideoRewind,
            imvCastVideoQuicklyList, imvCastVideoStop;
    public ImageView imvCastAudioImg;
    public TextView tvTitle, tvCastPhotoTime, tvCastPhotoTitle, tvCastVideoMaxTime, tvCastVideoTime, tvCastVideoTitle, tvCastAudioTitle, tvCastAudioAuthor;
    public ProgressBar pg_loading;
    public LinearLayout ctLayoutAudio, llCastVideoStop, llCastVideoQuicklyList;
    public ScrollView ctLayoutPhoto,ctLayoutVideoAudio;
    public ConstraintLayout ctLayoutVideo;
    public RecyclerView rcv_list_media,rcv_list_media2;
    public ImageView imvCastPhotoImg, imvCastPhotoNext, imvCastPhotoPause, imvCastPhotoPre, imvCastPhotoRotate, imvCastPhotoList;
    public ConstraintLayout ctCastVideoVolumeDown, ctCastVideoVolumeUp;
    public VideoView myVideoView;
    public SeekBar sbCastVideoTime;
    public String typeMedia;
    /**
     * Raw lists, so every read casts. list holds MediaObject items for offline photo and video,
     * listImageOnline holds ImageOnlineModel items, and listPhotoWeb holds
     * downloadable_resource_model items. currentPos indexes whichever list matches typeMedia.
     */
    public ArrayList list, listImageOnline, listPhotoWeb;
    public ListPhotoSubAdapter allPhotoAdapter;
    public ListPhotoSub2Adapter allPhotoAdapter2;
    public DragAudioAdapter dragAudioAdapter;
    public CountDownTimer countDownTimer;
    public DragVideoAdapter allVideoAdapter;
    /**
     * The period of the refreshTimer polling task in startUpdating, which works out to 1000 ms.
     */
    public final int REFRESH_INTERVAL_MS = (int) TimeUnit.SECONDS.toMillis(1);
    public LinearLayout llCastVideoVolumeMute, llCastVideoRemote;
    /**
     * Stays -1 until durationListener reports a length. The polling task keeps requesting the
     * duration on every tick while this is 0 or less, so the first positive answer ends those
     * repeat requests.
     */
    public long totalTimeDuration = -1;
    public int clickNext = 1, clickPre = 1;
    public LaunchSession mLaunchSession;
    public MediaControl mMediaControl;
    private boolean isMute = false;
    private boolean isVideoStopped = false;
    CenterZoomLayoutManager centerZoomLayoutManager;
    /**
     * The adapter position of the photo closest to the middle of the top strip. It is set by the
     * scroll-idle listener and the slideshow steps, and it moves independently of currentPos,
     * which nextCast and backCast advance.
     */
    int centerPosition;
    private RecyclerView.OnScrollListener centerScrollListener;
    LinearLayout layoutStop, layoutRemote, layoutRotate;
    ImageView ctCastVideoRemote;
    /**
     * Answers from MediaControl.getDuration. The value is in milliseconds and becomes the seek
     * bar's max, so every later setProgress call must also pass milliseconds. Errors are ignored,
     * which leaves totalTimeDuration at -1 and keeps the polling task asking again.
     */
    public final MediaControl.DurationListener durationListener = new MediaControl.DurationListener() {
        public void onError(ServiceCommandError serviceCommandError) {
        }

        public void onSuccess(Long l) {
            CastMediaActivity.this.totalTimeDuration = l;
            StringBuilder sb = new StringBuilder();
            sb.append("onSuccess DurationListener ");
            sb.append(l);
            CastMediaActivity.this.tvCastVideoMaxTime.setText(CastMediaActivity.this.formatTime(l.intValue()));
            CastMediaActivity.this.sbCastVideoTime.setMax((int) l.longValue());
        }
    };
    /**
     * Only an initial value. castMediaPlayer replaces it with nextFreePort before it starts each
     * server, and the URLs sent to the TV carry the replaced value.
     */
    public int port = 8093;
    public ServeHTTPD2 serveHTTPD;
    FrameLayout layoutAdNative;
    ShimmerFrameLayout shimmerContainerNative;
    /**
     * numberError is reset to 0 when a Connect SDK image launch succeeds.
     */
    public int currentPos = 0, numberError = 0;
    /**
     * Set to true on a successful video or audio launch and flipped by the play/pause branch of
     * onClick. enableMedia skips the play-state subscription while this is true.
     */
    public boolean isPlaying = false;
    public float rotateDegrees = 0;
    public PlaylistControl mPlaylistControl = null;
    public Timer refreshTimer;
    /**
     * The last position in milliseconds reported by positionListener.
     */
    public long timeRuning = 0;
    String str;
    /**
     * Answers from MediaControl.getPosition on each polling tick. The millisecond position is
     * written to both the label and the seek bar, whose max durationListener set in the same unit.
     */
    public final MediaControl.PositionListener positionListener = new MediaControl.PositionListener() {
        public void onError(ServiceCommandError serviceCommandError) {
            serviceCommandError.getCode();
        }

        public void onSuccess(Long l) {
            CastMediaActivity.this.timeRuning = l;
            CastMediaActivity.this.tvCastVideoTime.setText(CastMediaActivity.this.formatTime(l.intValue()));
            CastMediaActivity.this.sbCastVideoTime.setProgress(l.intValue());
        }
    };
    /**
     * Receives play-state changes once enableMedia subscribes. Playing starts the one-second
     * polling and, when the device supports MediaControl.Duration, asks for the duration. Finished
     * clears the labels and then falls through into default, so both Finished and every other
     * state end with stopUpdating.
     */
    public MediaControl.PlayStateListener playStateListener = new MediaControl.PlayStateListener() {
        public void onError(ServiceCommandError error) {
            StringBuilder sb = new StringBuilder();
            sb.append("Playstate Listener error = ");
            sb.append(error);
        }

        public void onSuccess(MediaControl.PlayStateStatus playState) {
            StringBuilder sb = new StringBuilder();
            sb.append("Playstate changed | playState = ");
            sb.append(playState);

            switch (playState) {
                case Playing:
                    CastMediaActivity.this.startUpdating();
                    if (CastMediaActivity.this.mMediaControl != null && TVConnectController.getInstance().getConnectableDevice().hasCapability("MediaControl.Duration")) {
                        CastMediaActivity.this.mMediaControl.getDuration(CastMediaActivity.this.durationListener);
                        return;
                    }
                    return;
                case Finished:
                    CastMediaActivity.this.tvCastVideoTime.setText("--:--");
                    CastMediaActivity.this.tvCastVideoMaxTime.setText("--:--");
                    CastMediaActivity.this.sbCastVideoTime.setProgress(0);
                default:
                    CastMediaActivity.this.stopUpdating();
                    return;
            }
        }
    };
    /**
     * Filled from ManagerDataPlay for AUDIO_OFFLINE in startCast. getListAudio replaces it with
     * the audio queue adapter's data when that adapter exists.
     */
    public List listAudio = new ArrayList();
    /**
     * True while the photo slideshow CountDownTimer is running. The pause/stop branch of onClick
     * flips it to start or cancel that timer.
     */
    public boolean isSliding = false;
    /**
     * countSuccess counts successful casts for the prompts in onSuccessPhoto and onSuccessVideo.
     * castingToTV sets value to a media kind: 0 for photos, 1 for audio, 2 for video and 3 for
     * IPTV. With 0, forward, rewind, seek and video play/pause show not_support.
     */
    public int countSuccess = 0, value;
    /**
     * isTier3 is read from SharedPrefsUtil in bindView and chooses which counting rule
     * onSuccessPhoto and onSuccessVideo apply.
     */
    public boolean isShowedPremium = false, isTier3 = false;
    VideoFile videoFile;
    /**
     * Default success thresholds at which countSuccess wraps back to 0. bindView overwrites each
     * one only when the stored preference is nonzero.
     */
    public long number_cast_photo = 4, number_cast_video = 3;
    /**
     * Assigned in initAdapter and shared by both photo strips, the scroll-idle listener, the
     * slideshow steps and rotation. It is null until initAdapter runs, which happens only for
     * PHOTO_OFFLINE.
     */
    List<MediaObject> mediaObjects;
    /**
     * The title of the item that was playing when a queue sheet opened. getCurrentPos and
     * getCurrentPosAudio search the reordered list for this title to recover its new index.
     */
    public String titleCurrent = "";
    private View banerView;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    public int getIdLayout() {
        return R.layout.activity_cast_media;
    }

    /**
     * Builds the two photo strips only for offline photos and then centers both on currentPos. The
     * top strip also gets its snap helper and idle listener here.
     */
    public void initData() {
        if (typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {
            initAdapter();
            scrollToSelectedPos(rcv_list_media, currentPos);
            scrollToPositionWithCentering(rcv_list_media2, currentPos);
        }
    }

    /**
     * Centers the item at currentPos in the given strip and installs the listener that streams
     * whichever photo ends up centered after the strip stops scrolling. Each call replaces the
     * previous idle listener.
     */
    private void scrollToSelectedPos(RecyclerView rcv_list_media, int currentPos) {
        SnapHelper snapHelper = new PagerSnapHelper();
        // SnapHelper.attachToRecyclerView throws when an OnFlingListener is already set, and this
        // method runs again on every strip tap and slideshow step, so the old listener is cleared
        // first.
        rcv_list_media.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(rcv_list_media);
        // The jump is instant, so after the next layout pass the target's view holder usually
        // exists and the posted task below can measure it.
        rcv_list_media.getLayoutManager().scrollToPosition(currentPos);
        // Lấy view của item và tính toán vị trí cuộn
        rcv_list_media.post(new Runnable() {
            @Override
            public void run() {
                // The posted task runs after layout. If the holder is still missing, the else
                // branch waits for child attachments instead.
                RecyclerView.ViewHolder centerHolder = rcv_list_media.findViewHolderForAdapterPosition(currentPos);
                View centerView = centerHolder != null ? centerHolder.itemView : null;
                if (centerView != null) {
                    int centerViewWidth = centerView.getWidth();
                    int recyclerViewWidth = rcv_list_media.getWidth();
                    // The offset is the gap that leaves the item centered. For a 1080 px strip and
                    // a 600 px item it is 240, so an item whose left edge is at 300 scrolls by 60
                    // to sit at 240..840.
                    int scrollOffset = (recyclerViewWidth - centerViewWidth) / 2;

                    // Cuộn RecyclerView để đưa item vào trung tâm
                    rcv_list_media.smoothScrollBy(centerView.getLeft() - scrollOffset, 0);

                    // Gọi hàm click nếu cần
                    centerView.performClick();
                } else {
                    // Nếu centerView là null, sử dụng sự kiện callback để đợi tới khi view được khởi tạo
                    rcv_list_media.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                        @Override
                        public void onChildViewAttachedToWindow(@NonNull View view) {
                            // This runs for every child attached after the listener is added,
                            // until the target position's holder appears.
                            RecyclerView.ViewHolder holder = rcv_list_media.findViewHolderForAdapterPosition(currentPos);
                            View centerView = holder != null ? holder.itemView : null;
                            if (centerView != null) {
                                int centerViewWidth = centerView.getWidth();
                                int recyclerViewWidth = rcv_list_media.getWidth();
                                int scrollOffset = (recyclerViewWidth - centerViewWidth) / 2;

                                // Cuộn RecyclerView để đưa item vào trung tâm
                                rcv_list_media.smoothScrollBy(centerView.getLeft() - scrollOffset, 0);

                                // Gọi hàm click nếu cần
                                centerView.performClick();
                                // Removes the listener once the target is found, so later
                                // attachments don't scroll and click again. If the target never
                                // attaches, the listener stays registered.
                                rcv_list_media.removeOnChildAttachStateChangeListener(this);
                            }
                        }

                        @Override
                        public void onChildViewDetachedFromWindow(@NonNull View view) {
                            // Không cần xử lý ở đây
                        }
                    });
                }
            }
        });
        // Without this removal, each call would stack another idle listener, and one stop would
        // stream the same photo once for each listener.
        if (centerScrollListener != null) {
            rcv_list_media.removeOnScrollListener(centerScrollListener);
        }
        centerScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when the user's fling or a programmatic smooth scroll stops. The centered
                // item then drives the lower strip's position, its highlight and the broadcast of
                // that photo.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Gọi phương thức để xác định vị trí trung tâm khi cuộn dừng lại
                    int centerPosition = findCenterViewPosition(rcv_list_media);
                    if (centerPosition != -1) {
                        CastMediaActivity.this.centerPosition = centerPosition;
                        Log.e("CenterPosition", "Current Center Position: " + centerPosition);
                        scrollToPositionWithCentering(rcv_list_media2, centerPosition);
                        allPhotoAdapter2.setSelectedPosition(centerPosition);
                        // This needs mediaObjects, so the listener only works after initAdapter
                        // has run.
                        streamFilePhoto(mediaObjects.get(centerPosition));
                    }
                }
            }
        };
        rcv_list_media.addOnScrollListener(centerScrollListener);

    }


    /**
     * Returns the adapter position whose view center is nearest the strip's horizontal midpoint,
     * or -1 when no view is laid out. For example, with a width of 1000 the midpoint is 500; views
     * spanning 100..400 (center 250) and 400..700 (center 550) are 250 and 50 away, so the second
     * one wins. Because the comparison is strict, a tie keeps the earlier position.
     */
    private int findCenterViewPosition(RecyclerView recyclerView) {
        // The cast assumes a LinearLayoutManager; initAdapter installs a CenterZoomLayoutManager,
        // which is assigned to a LinearLayoutManager variable there.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager(); // Sử dụng layoutManager có sẵn
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        int screenCenter = recyclerView.getWidth() / 2;
        int closestPosition = -1;
        int minDistance = Integer.MAX_VALUE;

        // When nothing is visible, both bounds are -1. The single pass finds no view, so the
        // method returns -1.
        for (int i = firstVisible; i <= lastVisible; i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view != null) {
                int itemCenter = (view.getLeft() + view.getRight()) / 2;
                int distance = Math.abs(screenCenter - itemCenter);
                if (distance < minDistance) {
                    minDistance = distance;
                    closestPosition = i;
                }
            }
        }
        return closestPosition;
    }

    /**
     * Jumps to the position without animation, then centers it on the first idle scroll state with
     * an exact offset and restores a default item animator. The one-shot listener removes itself
     * on that first idle event. If the view isn't laid out at that moment, the listener is still
     * removed and the animator stays off.
     */
    private void scrollToPositionWithCentering(RecyclerView recyclerView, int position) {
        recyclerView.setItemAnimator(null);
        recyclerView.scrollToPosition(position);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Cuộn hoàn tất, kiểm tra nếu view của item đã được tạo
                    View view = rv.getLayoutManager().findViewByPosition(position);
                    if (view != null) {
                        int itemWidth = view.getWidth();
                        int recyclerViewWidth = rv.getWidth();
                        // scrollToPositionWithOffset measures from the start edge, so for a 1080
                        // px strip and a 300 px item an offset of 390 centers the item.
                        int scrollOffset = (recyclerViewWidth - itemWidth) / 2;

                        // Cuộn item vào trung tâm ngay lập tức mà không hiệu ứng
                        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, scrollOffset);
                        // Khôi phục lại animator sau khi cuộn
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                    }
                    // Ngừng lắng nghe sau khi cuộn hoàn tất
                    rv.removeOnScrollListener(this);
                }
            }
        });
    }

    /**
     * Both strips receive the same mediaObjects list, so a path changed on one MediaObject shows
     * in both. The top strip's own click callbacks do nothing; its selection comes from the
     * idle-scroll listener. Tapping the lower strip highlights that item and scrolls the top strip
     * there, which then streams the photo when it settles.
     */
    public void initAdapter() {
        // The chained assignment keeps a field reference to the zooming manager while the strip
        // uses it.
        LinearLayoutManager horizontalLayoutManagaer
                = centerZoomLayoutManager = new CenterZoomLayoutManager(this,RecyclerView.HORIZONTAL,false);
        rcv_list_media.setLayoutManager(horizontalLayoutManagaer);
        mediaObjects = ManagerDataPlay.getInstance().getListMedia();

        allPhotoAdapter = new ListPhotoSubAdapter(this, mediaObjects, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemClick(int position, MediaObject mediaObject) {

            }
        });
        rcv_list_media.setHasFixedSize(true);
        rcv_list_media.setAdapter(allPhotoAdapter);
        Log.e("getselectedAlbumArr>", "" + ManagerDataPlay.getInstance().getListMedia().size());
        // Tạo layoutManager cho RecyclerView thứ hai
        LinearLayoutManager horizontalLayoutManager2 = new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        rcv_list_media2.setLayoutManager(horizontalLayoutManager2);

        // Khởi tạo adapter cho RecyclerView thứ hai
        allPhotoAdapter2 = new ListPhotoSub2Adapter(this, mediaObjects, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, MediaObject mediaObject) {
                allPhotoAdapter2.setSelectedPosition(position);
                scrollToSelectedPos(rcv_list_media, position);
            }

            @Override
            public void onItemClick(int position) {

            }
        });

        rcv_list_media2.setHasFixedSize(true);
        rcv_list_media2.setItemAnimator(null);
        rcv_list_media2.setAdapter(allPhotoAdapter2);
        // The initial highlight follows currentPos from ManagerDataPlay. The spinner shown in
        // bindView is hidden here, once the strips have adapters.
        allPhotoAdapter2.setSelectedPosition(currentPos);
        pg_loading.setVisibility(View.GONE);
    }

    /**
     * Sends the photo as a STREAM_NEW_CONTENT broadcast instead of casting it directly. From
     * Android Q on, setPackage limits delivery to this app's own receivers; on older versions the
     * broadcast is implicit. FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach packages in
     * the stopped state.
     */
    public void streamFilePhoto(MediaObject mediaObject) {
        Intent intent = new Intent("STREAM_NEW_CONTENT");
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

        // Add the app's package name to target only this app
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.setPackage(getPackageName());
        }

        intent.putExtra("fileType", "image");
        // The name is the path's last segment without its extension; for example,
        // /DCIM/cat.photo.jpg gives cat.photo.
        intent.putExtra("fileName", extractSubstring(mediaObject.getMediaPath()));
        intent.putExtra("fileURL", mediaObject.getMediaPath());
        Log.e("streamFilePhoto>>send-", "fileName->" + extractSubstring(mediaObject.getMediaPath()) +
                "\n" + "fileURL->" + mediaObject.getMediaPath());
        sendBroadcast(intent);
    }

    /**
     * Broadcasts a local video the same way streamFilePhoto broadcasts a photo, with an added
     * fileUri extra. A null object or path, a missing or unreadable file, or a stream that won't
     * open only logs an error and sends nothing.
     */
    private void streamFileVideo(MediaObject mediaObject) {
        if (mediaObject == null || mediaObject.getMediaPath() == null) {
            Log.e("streamFileVideo", "Invalid video file or path");
            return;
        }

        File file = new File(mediaObject.getMediaPath());
        if (!file.exists() || !file.canRead()) {
            Log.e("streamFileVideo>>", "Video file does not exist or cannot be read");
            return;
        }

        Intent intent = new Intent("STREAM_NEW_CONTENT");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.setPackage(getPackageName());
        }

        intent.putExtra("fileType", "video");
        intent.putExtra("fileName", extractSubstring(mediaObject.getMediaPath()));
        intent.putExtra("fileURL", mediaObject.getMediaPath());

        // Convert file to URI
        Uri fileUri = Uri.fromFile(file);
        intent.putExtra("fileUri", fileUri.toString());

        // Opening the file through the content resolver is a final readability check. The
        // broadcast is sent only when a stream comes back, and try-with-resources closes the
        // stream afterwards.
        try (InputStream inputStream = getContentResolver().openInputStream(fileUri)) {
            if (inputStream != null) {
                Log.e("streamFileVideo>>send-", fileUri + "");
                sendBroadcast(intent);
            } else {
                Log.e("streamFileVideo>>", "Unable to open video URI");
            }
        } catch (IOException e) {
            Log.e("streamFileVideo>>", "IOException while opening video URI: " + e.getMessage());
        }
    }

    /**
     * Returns the last path segment without its final extension. "/a/b/song.mp3" gives "song",
     * "cat.photo.jpg" gives "cat.photo", "README" is returned unchanged and ".hidden" gives an
     * empty string. For a URL, java.io.File still splits on the last slash, so "…/a.png?x=1"
     * becomes "a". A null input throws from the File constructor.
     */
    public static String extractSubstring(String input) {
        // Get the file name from the full path or URL
        String fileName = new java.io.File(input).getName();

        // Find the index of the last dot (.) to remove the extension
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex != -1) {
            return fileName.substring(0, dotIndex); // Return the name without the extension
        }

        // If no extension is found, return the file name itself
        return fileName;
    }
    /**
     * The stored "banner_all_screen" flag defaults to "0", which hides the banner view. Any other
     * value asks the ad SDK to load a banner, so banerView must already be bound.
     */
    private void loadbanner() {
        if (AdSDKPref.getInstance(this).getString("banner_all_screen", "0").equalsIgnoreCase("0")) {
            banerView.setVisibility(View.GONE);
        } else {
            QtonzAd.getInstance().loadBanner(this, MyApplication.instance.BANNER_ALL_SCREEN);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with the unregister call in onDestroy. EventBus requires at least one
        // @Subscribe method, which onMessageEvent provides.
        EventBus.getDefault().register(this);
    }

    /**
     * The argument is ignored and the intro color is always applied.
     */
    public void setStatusBar(int i) {
        super.setStatusBar(R.color.color_intro);
    }


    /**
     * Marks the controller as casting, binds every view, shows the spinner and loads the success
     * thresholds. It then calls addListner before startCast: startCast may start the local video
     * preview, and the prepared listener that sizes the seek bar has to be installed first.
     */
    public void bindView() {
        TVConnectController.getInstance().isCast = true;
        this.llCastVideoVolumeMute = findViewById(R.id.llCastVideoVolumeMute);
        this.ctCastVideoVolumeMute = findViewById(R.id.ctCastVideoVolumeMute);
        this.ctLayoutPhoto = findViewById(R.id.ctLayoutPhoto);
        this.ctLayoutVideo = findViewById(R.id.ctLayoutVideo);
        this.tvCastPhotoTitle = findViewById(R.id.tvCastPhotoTitle);
        this.tvCastPhotoTime = findViewById(R.id.tvCastPhotoTime);
        this.imvCastPhotoImg = findViewById(R.id.imvCastPhotoImg);
        this.imvCastPhotoList = findViewById(R.id.imvCastPhotoList);
        this.imvCastPhotoPre = findViewById(R.id.imvCastPhotoPre);
        this.imvCastPhotoPause = findViewById(R.id.imvCastPhotoPause);
        this.imvCastPhotoNext = findViewById(R.id.imvCastPhotoNext);
        this.imvCastPhotoRotate = findViewById(R.id.imvCastPhotoRotate);
        this.tvCastVideoTime = findViewById(R.id.tvCastVideoTime);
        this.tvCastVideoTitle = findViewById(R.id.tvCastVideoTitle);
        this.llCastVideoQuicklyList = findViewById(R.id.llCastVideoQuicklyList);
        this.imvCastVideoQuicklyList = findViewById(R.id.imvCastVideoQuicklyList);
        this.llCastVideoStop = findViewById(R.id.llCastVideoStop);
        this.imvCastVideoStop = findViewById(R.id.imvCastVideoStop);
        this.ctCastVideoVolumeDown = findViewById(R.id.ctCastVideoVolumeDown);
        this.ctCastVideoVolumeUp = findViewById(R.id.ctCastVideoVolumeUp);
        this.sbCastVideoTime = findViewById(R.id.sbCastVideoTime);
        this.tvCastVideoMaxTime = findViewById(R.id.tvCastVideoMaxTime);
        this.imvCastVideoPlay = findViewById(R.id.imvCastVideoPlay);
        this.imvCastVideoPause = findViewById(R.id.imvCastVideoPause);
        this.imvCastVideoPre = findViewById(R.id.imvCastVideoPre);
        this.imvCastVideoNext = findViewById(R.id.imvCastVideoNext);
        this.imvCastVideoRewind = findViewById(R.id.imvCastVideoRewind);
        this.imvCastVideoForward = findViewById(R.id.imvCastVideoForward);
        this.imvCastVideoImg = findViewById(R.id.imvCastVideoImg);
        this.myVideoView = findViewById(R.id.myVideoView);
        this.llCastVideoRemote = findViewById(R.id.llCastVideoRemote);
        this.ctCastVideoRemote = findViewById(R.id.ctCastVideoRemote);
        this.ctLayoutVideoAudio = findViewById(R.id.ctLayoutVideoAudio);
        this.ctLayoutAudio = findViewById(R.id.ctLayoutAudio);
        this.tvCastAudioTitle = findViewById(R.id.tvCastAudioTitle);
        this.tvCastAudioAuthor = findViewById(R.id.tvCastAudioAuthor);
        this.imvCastAudioImg = findViewById(R.id.imvCastAudioImg);
        this.rcv_list_media = findViewById(R.id.rcv_list_media);
        this.rcv_list_media2 = findViewById(R.id.rcv_list_media2);
        this.pg_loading = findViewById(R.id.pg_loading);
        this.pg_loading.setVisibility(View.VISIBLE);
        this.imvBack = findViewById(R.id.imvBack);

        this.imvMenu = findViewById(R.id.imvMenu);
        layoutStop = findViewById(R.id.layoutStop);
        layoutRemote = findViewById(R.id.layoutRemote);
        layoutRotate = findViewById(R.id.layoutRotate);
        layoutAdNative = findViewById(R.id.layoutAdNative);
        shimmerContainerNative = findViewById(R.id.shimmer_container_native);

        this.imvMenu.setVisibility(View.GONE);
        this.imvBack.setVisibility(View.VISIBLE);
        tvTitle = findViewById(R.id.tvTitle);
        banerView = findViewById(R.id.banerView);

        // A stored value of 0 leaves the default of 4 in place; any other stored value replaces
        // it. The video threshold below follows the same rule with a default of 3.
        if (((Long) SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_CAST_PHOTO, Long.class)).longValue() != 0) {
            number_cast_photo = (Long) SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_CAST_PHOTO, Long.class);
        }

        if (((Long) SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_CAST_VIDEO, Long.class)).longValue() != 0) {
            number_cast_video = (Long) SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_CAST_VIDEO, Long.class);
        }

        isTier3 = SharedPrefsUtil.getInstance().getCheckTier3();
        // With no connected device, the seek bar keeps whatever enabled state the layout gives it.
        if (TVConnectController.getInstance().getConnectableDevice() != null) {
            this.sbCastVideoTime.setEnabled(TVConnectController.getInstance().getConnectableDevice().hasCapability("MediaControl.Seek"));
        }
        addListner();
        startCast();
    }

    /**
     * Wires the local preview player, the seek bar and most buttons. onEverySecond copies the
     * preview's position onto the seek bar every 1000 ms and reposts itself only while the preview
     * plays, so a pause ends the loop and a resume must post it again. positionListener writes the
     * same seek bar, so the bar shows whichever source wrote last.
     */
    private void addListner() {
        final Runnable onEverySecond = new Runnable() {
            public void run() {
                if (CastMediaActivity.this.sbCastVideoTime != null) {
                    CastMediaActivity.this.sbCastVideoTime.setProgress(CastMediaActivity.this.myVideoView.getCurrentPosition());
                    CastMediaActivity.this.tvCastVideoTime.setText(CastMediaActivity.this.formatTime(CastMediaActivity.this.sbCastVideoTime.getProgress()));
                }
                if (CastMediaActivity.this.myVideoView.isPlaying()) {
                    CastMediaActivity.this.sbCastVideoTime.postDelayed(this, 1000);
                }
            }
        };
        // Once the local file is prepared, the bar's max becomes the preview's duration in
        // milliseconds and the one-second loop starts.
        myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mediaPlayer) {
                CastMediaActivity.this.sbCastVideoTime.setMax(CastMediaActivity.this.myVideoView.getDuration());
                CastMediaActivity.this.sbCastVideoTime.postDelayed(onEverySecond, 1000);
                CastMediaActivity.this.tvCastVideoMaxTime.setText(CastMediaActivity.this.formatTime(CastMediaActivity.this.myVideoView.getDuration()));
            }
        });
        // After playback ends, isVideoStopped is true, so the next tap on the pause button takes
        // the resume branch.
        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                tvCastVideoTime.setText("00:00");
                sbCastVideoTime.setProgress(0);
                isVideoStopped = true;
                imvCastVideoPause.setImageDrawable(getResources().getDrawable(R.drawable.ic_cast_play));
            }
        });
        tvCastVideoTime.setText("00:00");
        // Returning true consumes every touch before the SeekBar sees it, so the bar can't be
        // dragged with a finger; its progress moves only through the setProgress calls in this
        // class.
        sbCastVideoTime.setOnTouchListener((v, event) -> true);
        sbCastVideoTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    myVideoView.seekTo(progress);
                    tvCastVideoTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // value 0 means a photo is on screen, and seeking has no meaning for a photo.
                    if (value == 0) {
                        Toast.makeText(CastMediaActivity.this, R.string.not_support, Toast.LENGTH_SHORT).show();
                    } else if (TVConnectController.getInstance().isConnected()) {
                        myVideoView.seekTo(seekBar.getProgress());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        llCastVideoVolumeMute.setOnClickListener(this);
        ctCastVideoVolumeMute.setOnClickListener(this);
        imvCastPhotoList.setOnClickListener(this);
        imvCastPhotoPre.setOnClickListener(this);
        imvCastPhotoPause.setOnClickListener(this);
        imvCastPhotoNext.setOnClickListener(this);
        imvCastPhotoRotate.setOnClickListener(this);
        llCastVideoQuicklyList.setOnClickListener(this);
        imvCastVideoQuicklyList.setOnClickListener(this);
        llCastVideoStop.setOnClickListener(this);
        imvCastVideoStop.setOnClickListener(this);
        ctCastVideoVolumeDown.setOnClickListener(this);
        ctCastVideoVolumeUp.setOnClickListener(this);
        imvCastVideoPlay.setOnClickListener(this);
        imvCastVideoNext.setOnClickListener(this);
        imvCastVideoPre.setOnClickListener(this);
        imvCastVideoRewind.setOnClickListener(this);
        imvCastVideoForward.setOnClickListener(this);
        imvBack.setOnClickListener(this);
        findViewById(R.id.imvConnect).setOnClickListener(this);
        // The preview and the TV are toggled together. The command goes to the first matching
        // device family in a fixed order: isDeviceSamsung, isFireTV, isAndroidTV, isVidaa, and
        // otherwise the Connect SDK MediaControl when the device has it. The flag flips only after
        // the whole branch has run.
        imvCastVideoPause.setOnClickListener(view -> {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (isVideoStopped) {
                myVideoView.start();  // Tiếp tục video
                imvCastVideoPause.setImageResource(R.drawable.ic_pause);  // Đổi icon thành pause
                // Reposting the loop matters on resume, because onEverySecond stops rescheduling
                // itself while the preview is paused.
                sbCastVideoTime.postDelayed(onEverySecond, 1000);
                tvCastVideoMaxTime.setText(formatTime(myVideoView.getDuration()));
                if (StreamingManager.getInstance(this).isDeviceSamsung()) {
                    SamsungControl.getInstance(this).sendKeyCode("KEY_PLAY");
                } else if (StreamingManager.getInstance(this).isFireTV()) {
                    FireTVControl.getInstance(this).sendCommand("input keyevent 126\n");
                } else if (StreamingManager.getInstance(this).isAndroidTV()) {
                    AndroidTVManager.getInstance(this).sendKeyPress(KeyEvent.KEYCODE_MEDIA_PLAY);
                } else if (StreamingManager.getInstance(this).isVidaa()) {
                    VidaaTVControl.getInstance(this).sendKeyPress("KEY_PLAY");
                } else {
                    if (StreamingManager.getInstance(this).isDeviceConnected()) {
                        if (StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class) != null) {
                            StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class).play(null);
                        }
                    }
                }
            } else {
                myVideoView.pause();  // Tạm dừng video
                imvCastVideoPause.setImageResource(R.drawable.ic_cast_play);  // Đổi icon thành play
                sbCastVideoTime.postDelayed(onEverySecond, 1000);
                tvCastVideoMaxTime.setText(formatTime(myVideoView.getDuration()));
                if (StreamingManager.getInstance(this).isDeviceSamsung()) {
                    SamsungControl.getInstance(this).sendKeyCode("KEY_PAUSE");
                } else if (StreamingManager.getInstance(this).isFireTV()) {
                    FireTVControl.getInstance(this).sendCommand("input keyevent 127\n");
                } else if (StreamingManager.getInstance(this).isAndroidTV()) {
                    AndroidTVManager.getInstance(this).sendKeyPress(KeyEvent.KEYCODE_MEDIA_PAUSE);
                } else if (StreamingManager.getInstance(this).isVidaa()) {
                    VidaaTVControl.getInstance(this).sendKeyPress("KEY_PAUSE");
                } else {
                    if (StreamingManager.getInstance(this).isDeviceConnected()) {
                        if (StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class) != null) {
                            StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class).pause(null);
                        }
                    }
                }
            }
            isVideoStopped = !isVideoStopped;
        });
        // Opens the remote screen, pauses both the preview and the TV if they are playing, then
        // sends a home key. The Samsung branch sends KEY_CONTENTS instead of KEY_HOME when
        // isLegacyTV reports true. isVideoStopped is not changed here.
        llCastVideoRemote.setOnClickListener(view -> {
            MyApplication.instance.EventRegister("video_casting_btn_remote_click", new Bundle());
            startActivity(new Intent(this, HomeBottomMenuActivity.class));
            if (!isVideoStopped) {
                myVideoView.pause();  // Tạm dừng video
                imvCastVideoPause.setImageResource(R.drawable.ic_cast_play);
                if (StreamingManager.getInstance(this).isDeviceSamsung()) {
                    SamsungControl.getInstance(this).sendKeyCode("KEY_PAUSE");
                } else if (StreamingManager.getInstance(this).isFireTV()) {
                    FireTVControl.getInstance(this).sendCommand("input keyevent 127\n");
                } else if (StreamingManager.getInstance(this).isAndroidTV()) {
                    AndroidTVManager.getInstance(this).sendKeyPress(KeyEvent.KEYCODE_MEDIA_PAUSE);
                } else if (StreamingManager.getInstance(this).isVidaa()) {
                    VidaaTVControl.getInstance(this).sendKeyPress("KEY_PAUSE");
                } else {
                    if (StreamingManager.getInstance(this).isDeviceConnected()) {
                        if (StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class) != null) {
                            StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class).pause(null);
                        }
                    }
                }
            }
            // Posting to the main looper runs the haptic feedback and the home key after this
            // click handler returns, once startActivity has been called.
            new Handler(Looper.getMainLooper()).post(() -> {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                 if (StreamingManager.getInstance(this).isDeviceSamsung()) {
                     if (!SamsungControl.getInstance(this).isLegacyTV()) {
                         SamsungControl.getInstance(this).sendKeyCode("KEY_HOME");
                     } else {
                         SamsungControl.getInstance(this).sendKeyCode("KEY_CONTENTS");
                     }
                } else if (StreamingManager.getInstance(this).isFireTV()) {
                    FireTVControl.getInstance(this).sendCommand("input keyevent 3\n");
                } else if (StreamingManager.getInstance(this).isAndroidTV()) {
                    AndroidTVManager.getInstance(this).sendKeyPress(KeyEvent.KEYCODE_HOME);
                } else if (StreamingManager.getInstance(this).isVidaa()) {
                    VidaaTVControl.getInstance(this).sendKeyPress("KEY_HOME");
                } else {
                    if (StreamingManager.getInstance(this).isDeviceConnected()) {
                        if (StreamingManager.getInstance(this).getDevice().getCapability(KeyControl.class) != null) {
                            StreamingManager.getInstance(this).getDevice().getCapability(KeyControl.class).home(null);
                        }
                    }
                 }
            });
        });
        // Same sequence as the previous remote shortcut, except that the home key is sent
        // immediately instead of being posted.
        ctCastVideoRemote.setOnClickListener(view -> {
            MyApplication.instance.EventRegister("video_casting_btn_remote_click", new Bundle());
            startActivity(new Intent(this, HomeBottomMenuActivity.class));
            if (!isVideoStopped) {
                myVideoView.pause();  // Tạm dừng video
                imvCastVideoPause.setImageResource(R.drawable.ic_cast_play);
                if (StreamingManager.getInstance(this).isDeviceSamsung()) {
                    SamsungControl.getInstance(this).sendKeyCode("KEY_PAUSE");
                } else if (StreamingManager.getInstance(this).isFireTV()) {
                    FireTVControl.getInstance(this).sendCommand("input keyevent 127\n");
                } else if (StreamingManager.getInstance(this).isAndroidTV()) {
                    AndroidTVManager.getInstance(this).sendKeyPress(KeyEvent.KEYCODE_MEDIA_PAUSE);
                } else if (StreamingManager.getInstance(this).isVidaa()) {
                    VidaaTVControl.getInstance(this).sendKeyPress("KEY_PAUSE");
                } else {
                    if (StreamingManager.getInstance(this).isDeviceConnected()) {
                        if (StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class) != null) {
                            StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class).pause(null);
                        }
                    }
                }
            }
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (StreamingManager.getInstance(this).isDeviceSamsung()) {
                if (!SamsungControl.getInstance(this).isLegacyTV()) {
                    SamsungControl.getInstance(this).sendKeyCode("KEY_HOME");
                } else {
                    SamsungControl.getInstance(this).sendKeyCode("KEY_CONTENTS");
                }
            } else if (StreamingManager.getInstance(this).isFireTV()) {
                FireTVControl.getInstance(this).sendCommand("input keyevent 3\n");
            } else if (StreamingManager.getInstance(this).isAndroidTV()) {
                AndroidTVManager.getInstance(this).sendKeyPress(KeyEvent.KEYCODE_HOME);
            }  else if (StreamingManager.getInstance(this).isVidaa()) {
                VidaaTVControl.getInstance(this).sendKeyPress("KEY_HOME");
            } else {
                if (StreamingManager.getInstance(this).isDeviceConnected()) {
                    if (StreamingManager.getInstance(this).getDevice().getCapability(KeyControl.class) != null) {
                        StreamingManager.getInstance(this).getDevice().getCapability(KeyControl.class).home(null);
                    }
                }
            }
        });
        // The stop layout does exactly what the remote shortcut above does: analytics event,
        // remote screen, pause if playing, then home.
        layoutStop.setOnClickListener(view -> {
            MyApplication.instance.EventRegister("video_casting_btn_remote_click", new Bundle());
            startActivity(new Intent(this, HomeBottomMenuActivity.class));
            if (!isVideoStopped) {
                myVideoView.pause();  // Tạm dừng video
                imvCastVideoPause.setImageResource(R.drawable.ic_cast_play);
                if (StreamingManager.getInstance(this).isDeviceSamsung()) {
                    SamsungControl.getInstance(this).sendKeyCode("KEY_PAUSE");
                } else if (StreamingManager.getInstance(this).isFireTV()) {
                    FireTVControl.getInstance(this).sendCommand("input keyevent 127\n");
                } else if (StreamingManager.getInstance(this).isAndroidTV()) {
                    AndroidTVManager.getInstance(this).sendKeyPress(KeyEvent.KEYCODE_MEDIA_PAUSE);
                } else if (StreamingManager.getInstance(this).isVidaa()) {
                    VidaaTVControl.getInstance(this).sendKeyPress("KEY_PAUSE");
                } else {
                    if (StreamingManager.getInstance(this).isDeviceConnected()) {
                        if (StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class) != null) {
                            StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class).pause(null);
                        }
                    }
                }
            }
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (StreamingManager.getInstance(this).isDeviceSamsung()) {
                if (!SamsungControl.getInstance(this).isLegacyTV()) {
                    SamsungControl.getInstance(this).sendKeyCode("KEY_HOME");
                } else {
                    SamsungControl.getInstance(this).sendKeyCode("KEY_CONTENTS");
                }
            } else if (StreamingManager.getInstance(this).isFireTV()) {
                FireTVControl.getInstance(this).sendCommand("input keyevent 3\n");
            } else if (StreamingManager.getInstance(this).isAndroidTV()) {
                AndroidTVManager.getInstance(this).sendKeyPress(KeyEvent.KEYCODE_HOME);
            }   else if (StreamingManager.getInstance(this).isVidaa()) {
                VidaaTVControl.getInstance(this).sendKeyPress("KEY_HOME");
            } else {
                if (StreamingManager.getInstance(this).isDeviceConnected()) {
                    if (StreamingManager.getInstance(this).getDevice().getCapability(KeyControl.class) != null) {
                        StreamingManager.getInstance(this).getDevice().getCapability(KeyControl.class).home(null);
                    }
                }
            }
        });
        // The photo screen's remote shortcut skips the pause step, because nothing plays in the
        // local preview for photos.
        layoutRemote.setOnClickListener(view -> {
            MyApplication.instance.EventRegister("photo_casting_btn_remote_click", new Bundle());
            startActivity(new Intent(this, HomeBottomMenuActivity.class));
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (StreamingManager.getInstance(this).isDeviceSamsung()) {
                if (!SamsungControl.getInstance(this).isLegacyTV()) {
                    SamsungControl.getInstance(this).sendKeyCode("KEY_HOME");
                } else {
                    SamsungControl.getInstance(this).sendKeyCode("KEY_CONTENTS");
                }
            } else if (StreamingManager.getInstance(this).isFireTV()) {
                FireTVControl.getInstance(this).sendCommand("input keyevent 3\n");
            } else if (StreamingManager.getInstance(this).isAndroidTV()) {
                AndroidTVManager.getInstance(this).sendKeyPress(KeyEvent.KEYCODE_HOME);
            } else if (StreamingManager.getInstance(this).isVidaa()) {
                VidaaTVControl.getInstance(this).sendKeyPress("KEY_HOME");
            } else {
                if (StreamingManager.getInstance(this).isDeviceConnected()) {
                    if (StreamingManager.getInstance(this).getDevice().getCapability(KeyControl.class) != null) {
                        StreamingManager.getInstance(this).getDevice().getCapability(KeyControl.class).home(null);
                    }
                }
            }
        });

        // The argument is centerPosition, the photo centered in the top strip, and not currentPos.
        layoutRotate.setOnClickListener(view -> {
            rotateImageAtPosition(centerPosition);
        });

    }

    /**
     * Decodes the centered photo at full size, rotates it by rotateDegrees with a Matrix and saves
     * a new JPEG. The MediaObject then points at the new file, which both strips see because they
     * share the list, and the result is broadcast. The file read is the object's current path,
     * which an earlier rotation may already have replaced, so repeated taps rotate the already
     * rotated image again.
     */
    public void rotateImageAtPosition(int position) {
        // Lấy đối tượng ảnh từ danh sách
        MediaObject mediaObject = mediaObjects.get(centerPosition);

        // Cập nhật góc quay
        rotateDegres();

        // Lấy đường dẫn của ảnh
        String imagePath = mediaObject.getMediaPath();

        // Sử dụng BitmapFactory để decode ảnh và quay nó
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegrees);
        // The path must decode to a bitmap; decodeFile returns null otherwise, and reading its
        // width would then throw.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // Lưu bitmap đã quay và cập nhật lại mediaPath
        String rotatedImagePath = saveRotatedBitmap(rotatedBitmap); // Lưu ảnh quay
        Log.e("rotatedImagePath->", rotatedImagePath);
        mediaObject.setMediaPath(rotatedImagePath);
        // Cập nhật lại adapter nếu cần thiết
        allPhotoAdapter.notifyItemChanged(position);
        streamFilePhoto(mediaObject);
    }

    // Hàm lưu bitmap đã quay và trả về đường dẫn của nó
    private String saveRotatedBitmap(Bitmap bitmap) {
        // Đường dẫn lưu
        String filename = "rotated_image_" + System.currentTimeMillis() + ".jpg";
        // Each call writes a new file named from the current millisecond into the app's external
        // files directory. Two saves within the same millisecond would share a name.
        File file = new File(getExternalFilesDir(null), filename);

        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When compression throws an IOException, the stack trace is printed and the path is still
        // returned.
        return file.getAbsolutePath();
    }

    /**
     * Arguments are the type tag, a title, the path or URL to cast, and a thumbnail or preview
     * source. When disconnected, checkConnect opens SearchTVActivity and nothing is cast.
     * Otherwise the work runs on the UI thread: it sets value, loads the on-screen preview and
     * calls castMediaPlayer with kind 0 for images, 1 for audio, 2 for video or 3 for IPTV. Any
     * exception is printed and swallowed.
     */
    public final void castingToTV(final String str, final String str2, final String str3, final String str4) {
        if (checkConnect()) {
            runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        if (str.equalsIgnoreCase(CastMediaActivity.this.PHOTO_OFFLINE)) {
                            CastMediaActivity.this.value = 0;
                            // The preview shows the fourth argument, while the third is the one
                            // cast. Caching is off, so each load reads its source again.
                            Glide.with(CastMediaActivity.this.getApplicationContext()).load(str4).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(CastMediaActivity.this.imvCastPhotoImg);
                            if (str3.contains(" ")) { // nếu đường dẫn đến ảnh có chứa khoảng cách
                                // castMediaPlayer never wraps a path that contains a space into a
                                // server URL. Paths with spaces therefore go through
                                // saveImageError first, and its output path is what gets cast.
                                PhotoUtils.Companion.saveImageError(CastMediaActivity.this, str3, new CastPhotoError() {
                                    @Override
                                    public void playAgain(@NonNull String pathOut) {
                                        CastMediaActivity.this.castMediaPlayer(0, pathOut, str2);
                                    }
                                });
                            } else {
                                // Both callbacks reenter castMediaPlayer with the processed output
                                // path instead of the original file.
                                PhotoUtils.Companion.resizeImage(str3, CastMediaActivity.this, new CastPlay() { // resize ảnh
                                    @Override
                                    public void startCast(@NonNull String pathOut) {
                                        CastMediaActivity.this.castMediaPlayer(0, pathOut, str2);
                                    }
                                });
                            }
                        } else if (str.equalsIgnoreCase(CastMediaActivity.this.VIDEO_OFFLINE)) {
                            Glide.with(CastMediaActivity.this).load(str4).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(CastMediaActivity.this.imvCastVideoImg);
                            CastMediaActivity.this.value = 2;
                            if (CastMediaActivity.this.allVideoAdapter != null) {
                                CastMediaActivity.this.allVideoAdapter.setTitleSelected(str2);
                            }
                            CastMediaActivity.this.castMediaPlayer(2, str3, str2);
                        } else if (str.equalsIgnoreCase(CastMediaActivity.this.AUDIO_OFFLINE)) {
                            CastMediaActivity.this.value = 1;
                            CastMediaActivity.this.tvCastAudioTitle.setText(str2);
                            // This reads listAudio at currentPos, so the index must already be in
                            // range for the audio list.
                            CastMediaActivity.this.tvCastAudioAuthor.setText(((MediaAudio) CastMediaActivity.this.listAudio.get(CastMediaActivity.this.currentPos)).getSongArtist());
                            CastMediaActivity.this.castMediaPlayer(1, str3, str2);
                        } else if (str.equalsIgnoreCase(CastMediaActivity.this.YOUTUBE_ONLINE) || str.equalsIgnoreCase(CastMediaActivity.this.VIDEO_WEB)) {
                            Glide.with(CastMediaActivity.this).load(str4).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(CastMediaActivity.this.imvCastVideoImg);
                            CastMediaActivity.this.value = 2;
                            CastMediaActivity.this.castMediaPlayer(2, str3, str2);
                        } else if (str.equalsIgnoreCase(CastMediaActivity.this.PHOTO_ONLINE)) {
                            CastMediaActivity.this.value = 0;
                            CastMediaActivity.this.castMediaPlayer(0, str3, str2);
                            Glide.with(CastMediaActivity.this).load(str3).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(CastMediaActivity.this.imvCastPhotoImg);
                        } else if (str.equalsIgnoreCase(CastMediaActivity.this.PHOTO_WEB)) {
                            CastMediaActivity.this.value = 0;
                            Glide.with(CastMediaActivity.this).load(str3).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(CastMediaActivity.this.imvCastPhotoImg);
                            CastMediaActivity.this.castMediaPlayer(0, str3, str2);
                        } else if (str.equalsIgnoreCase(CastMediaActivity.this.IMAGE_DRIVER)) {
                            CastMediaActivity.this.value = 0;
                            CastMediaActivity.this.castMediaPlayer(0, str3, str2);
                        } else if (str.equalsIgnoreCase(CastMediaActivity.this.IPTV)) {
                            CastMediaActivity.this.value = 3;
                            CastMediaActivity.this.castMediaPlayer(3, str3, str2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Every type that isn't one of the three photo tags or AUDIO_OFFLINE takes the else branch:
     * VIDEO_OFFLINE, YOUTUBE_ONLINE, VIDEO_WEB, IMAGE_DRIVER and IPTV all get the video layout and
     * the video ad. Only VIDEO_OFFLINE also starts the local preview, then every type ends in
     * castingToTV.
     */
    public final void startCast() {
        this.typeMedia = ManagerDataPlay.getInstance().typeCast;
        String titleCast = ManagerDataPlay.getInstance().titleCast;
        String pathCast = ManagerDataPlay.getInstance().pathCast;
        String thumbCast = ManagerDataPlay.getInstance().thumbCast;
        this.currentPos = ManagerDataPlay.getInstance().currentPosCast;
        if (this.typeMedia.equals(AUDIO_OFFLINE)) {
            // Audio casts spin the cover image with an animation set to repeat forever.
            Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_an);
            loadAnimation.setRepeatCount(Animation.INFINITE);
            this.imvCastAudioImg.startAnimation(loadAnimation);
        }

        if (this.typeMedia.equalsIgnoreCase(this.PHOTO_OFFLINE)) {
            setImageOff();
            // The offline photo list gets its own copy here, because showPhotoBottomSheet and its
            // clicks index this.list.
            this.list = new ArrayList();
            this.list.addAll(ManagerDataPlay.getInstance().getListMedia());
        } else if (this.typeMedia.equalsIgnoreCase(this.PHOTO_ONLINE)) {

            setImageOnline();
        } else if (this.typeMedia.equalsIgnoreCase(this.PHOTO_WEB)) {
            setImageWeb();
        } else if (this.typeMedia.equalsIgnoreCase(this.AUDIO_OFFLINE)) {
            this.tvTitle.setText(getString(R.string.cast_audito));
            this.ctLayoutPhoto.setVisibility(View.GONE);
            this.ctLayoutVideoAudio.setVisibility(View.VISIBLE);
            this.ctLayoutVideo.setVisibility(View.INVISIBLE);
            this.ctLayoutAudio.setVisibility(View.VISIBLE);
            this.listAudio.addAll(ManagerDataPlay.getInstance().getListAudio());
        } else {
            loadCastVideoCastingAd();
            this.tvTitle.setText(R.string.video_casting);
            this.ctLayoutPhoto.setVisibility(View.GONE);
            this.ctLayoutVideoAudio.setVisibility(View.VISIBLE);
            this.ctLayoutVideo.setVisibility(View.VISIBLE);
            this.ctLayoutAudio.setVisibility(View.INVISIBLE);
            if (typeMedia.equalsIgnoreCase(VIDEO_OFFLINE)) { // set mediaitem

                this.list = new ArrayList();
                this.list.addAll(ManagerDataPlay.getInstance().getListMedia());

                Log.e("getvideopath>>", pathCast);
                // currentPos from ManagerDataPlay must be a valid index into the copied video
                // list.
                startVideo(pathCast, (MediaObject) this.list.get(this.currentPos));

                Glide.with(getApplicationContext()).load(thumbCast).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(this.imvCastVideoImg);
            }
        }
        castingToTV(typeMedia, titleCast, pathCast, thumbCast);
    }

    /**
     * Plays the file in the on-screen VideoView and broadcasts the same file. A file URI is used,
     * so the path must be a local filesystem path.
     */
    private void startVideo(String pathCast, MediaObject mediaObject) {
        Uri uri = Uri.fromFile(new File(pathCast));
        myVideoView.setVideoURI(uri);
        myVideoView.start();

        streamFileVideo(mediaObject);
    }


    /**
     * Shows the photo layout and the photo ad.
     */
    public final void setImageOff() {
        loadCastPhotoCastingAd();
        this.tvTitle.setText(R.string.photo_casting);
        this.ctLayoutPhoto.setVisibility(View.VISIBLE);
        this.ctLayoutVideo.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    /**
     * listImageOnline must be set before the online photo sheet, rotation, nextCast or backCast
     * index it.
     */
    public final void setImageOnline() {
        this.tvTitle.setText(R.string.photo_cast_online);
        this.ctLayoutPhoto.setVisibility(View.VISIBLE);
        this.ctLayoutVideo.setVisibility(View.GONE);
        this.listImageOnline = ManagerDataPlay.getInstance().getListPhotoOnl();
    }

    /**
     * The web photo list is the set of downloadable resources tagged as images.
     */
    public final void setImageWeb() {
        this.tvTitle.setText(R.string.photo_cast_web);
        this.ctLayoutPhoto.setVisibility(View.VISIBLE);
        this.ctLayoutVideo.setVisibility(View.GONE);
        this.listPhotoWeb = static_variables.get_downloadable_resource_model_By_Type(file_type.IMAGE);
    }

    /**
     * Draws random ports from i to i + i2 - 1 until one binds. With 8000 and 999 the range is
     * 8000..8998. There is no limit on attempts, and i2 must be positive, because Random.nextInt
     * rejects 0 or less.
     */
    public int nextFreePort(int i, int i2) {
        Random random = new Random();
        int nextInt = random.nextInt(i2) + i;
        while (!isLocalPortFree(nextInt)) {
            nextInt = random.nextInt(i2) + i;
        }
        return nextInt;
    }

    /**
     * A port counts as free when a ServerSocket can bind it and close again. The result holds only
     * at the moment of the check.
     */
    public final boolean isLocalPortFree(int i) {
        try {
            new ServerSocket(i).close();
            return true;
        } catch (IOException unused) {
            return false;
        }
    }

    /**
     * Keeps the launch session and controls from a successful playMedia and also hands the media
     * control to TVConnectController. stopUpdating runs before enableMedia so that a timer from an
     * earlier launch is cancelled before a new one may start.
     */
    public final void controlDuration(com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject mediaLaunchObject) {
        this.mLaunchSession = mediaLaunchObject.launchSession;
        this.mMediaControl = mediaLaunchObject.mediaControl;
        TVConnectController.getInstance().setMediaControl(this.mMediaControl);
        this.mPlaylistControl = mediaLaunchObject.playlistControl;
        stopUpdating();
        enableMedia();
    }

    /**
     * If there is no device, the device can't subscribe to play state, or isPlaying is already
     * true, it fetches the duration and starts polling right away. Otherwise it subscribes, and
     * polling begins when playStateListener sees Playing. playMedia's success callback sets
     * isPlaying before calling controlDuration, so that path always polls directly.
     */
    public final void enableMedia() {
        try {
            if (TVConnectController.getInstance().getConnectableDevice() == null || !TVConnectController.getInstance().getConnectableDevice().hasCapability("MediaControl.PlayState.Subscribe") || isPlaying) {
                if (this.mMediaControl != null) {
                    this.mMediaControl.getDuration(this.durationListener);
                }
                startUpdating();
                return;
            }
            this.mMediaControl.subscribePlayState(playStateListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Cancels any running timer before scheduling a new one, so at most one polling task exists.
     * The task starts at once and repeats every REFRESH_INTERVAL_MS on the Timer's own thread,
     * issuing only the position and duration requests whose answers go to the listeners.
     */
    public final void startUpdating() {
        try {
            if (this.refreshTimer != null) {
                this.refreshTimer.cancel();
                this.refreshTimer = null;
            }
            this.refreshTimer = new Timer();
            this.refreshTimer.schedule(new TimerTask() {
                public void run() {
                    if (!(CastMediaActivity.this.mMediaControl == null || TVConnectController.getInstance().getConnectableDevice() == null || !TVConnectController.getInstance().getConnectableDevice().hasCapability("MediaControl.Position"))) {
                        CastMediaActivity.this.mMediaControl.getPosition(CastMediaActivity.this.positionListener);
                    }
                    // The duration is requested on each tick only while totalTimeDuration is still
                    // 0 or less.
                    if (CastMediaActivity.this.mMediaControl != null && TVConnectController.getInstance().getConnectableDevice() != null && TVConnectController.getInstance().getConnectableDevice().hasCapability("MediaControl.Duration") && CastMediaActivity.this.totalTimeDuration <= 0) {
                        CastMediaActivity.this.mMediaControl.getDuration(CastMediaActivity.this.durationListener);
                    }
                }
            }, 0, (long) REFRESH_INTERVAL_MS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * i is the media kind chosen by castingToTV: 0 becomes image/jpeg, 1 audio/mp3, 2 video/mp4, 3
     * application/x-mpegurl, and anything else an empty type. The title goes into the labels and
     * the MediaInfo, and the final URL also becomes the description.
     */
    public final void castMediaPlayer(int i, String str, final String str2) {
        // Each call starts a fresh embedded HTTP server on a random free port from 8000 to 8998.
        // random.nextInt(999) gives 0..998, which is added to 8000. The previous server is stopped
        // first, so any URL handed out earlier stops resolving, and the new one serves str alone.
        port = nextFreePort(8000, 999);
        String ipAddress;
        if (serveHTTPD != null) {
            serveHTTPD.stop();
        }
        try {
            // If the server fails to start, the exception is printed and the URL is still built
            // with this port.
            serveHTTPD = new ServeHTTPD2(this.port, str);
            serveHTTPD.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ipAddress = Formatter.formatIpAddress(((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress());

        String mimeType;
        if (i == 0) {
            mimeType = "image/jpeg";
            tvCastPhotoTitle.setText(str2);
            // The check is a plain substring test. Devices reported by isRokuTV send the rewritten
            // URL through PhotoUtils.castPhotoOnline with the DownloadManager, whose callback
            // reenters this method with the output path, and this call returns. Other devices
            // continue with the rewritten URL.
            if (str.contains("s220")) {
                str = str.replace("s220", "s800");
                if (TVType.isRokuTV(TVConnectController.getInstance().getConnectableDevice())) {
                    PhotoUtils.Companion.castPhotoOnline(str, this, (DownloadManager) getSystemService(DOWNLOAD_SERVICE), new CastPhotoOnlineError() {
                        @Override
                        public void playAgainOnline(@NonNull String pathOut) {
                            CastMediaActivity.this.castMediaPlayer(0, pathOut, str2);
                        }
                    });
                    return;
                }
            }
            // contains is a substring test, so any local path with "http" anywhere in it counts as
            // a URL, and paths with spaces are left unwrapped.
            if (!str.contains("http") && !str.contains(" ")) {
                if (typeMedia.equals(PHOTO_OFFLINE)) {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(new File(str).getAbsolutePath(), options);
                }
                str = "http://" + ipAddress + ":" + port + str;
            }
        } else if (i == 1) {
            mimeType = "audio/mp3";

            if (!str.contains("http")) {
                str = "http://" + ipAddress + ":" + port + str;
            }
        } else if (i == 2) {
            mimeType = "video/mp4";
            tvCastVideoTitle.setText(str2);
            tvCastVideoTitle.setVisibility(View.GONE);

            if (!str.contains("http")) {
                str = "http://" + ipAddress + ":" + port + str;
            }
        } else if (i == 3) {
            // IPTV URLs are passed through unchanged and are never served locally.
            mimeType = "application/x-mpegurl";
        } else {
            mimeType = "";
        }
        // This happens after the server has started and the labels are set, so an absent device
        // still leaves a running server.
        if (TVConnectController.getInstance().getConnectableDevice() == null) {
            return;
        }
        final MediaInfo build = new MediaInfo.Builder(str, mimeType).setTitle(str2).setDescription(str).build();
        if (i == 0) {
            try {
                // Offline photos on devices whose type is exactly "Roku" go to castImageRoku with
                // the served URL. Others use the Connect SDK displayImage; a missing MediaPlayer
                // capability shows a toast, errors go to onErrorPhoto, and success resets
                // numberError and counts the cast. An image whose typeMedia matches neither photo
                // group sends nothing.
                if (this.typeMedia.equalsIgnoreCase(this.PHOTO_OFFLINE)) {
                    if (TVType.getTVType(TVConnectController.getInstance().getConnectableDevice()).equals("Roku")) {
                        castImageRoku(str);
                        return;
                    } else if (TVConnectController.getInstance().getConnectableDevice() == null || TVConnectController.getInstance().getConnectableDevice().getCapability(com.connectsdk.service.capability.MediaPlayer.class) == null) {
                        Toast.makeText(this, "not connect smart-1", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        TVConnectController.getInstance().getConnectableDevice().getCapability(com.connectsdk.service.capability.MediaPlayer.class).displayImage(build, new com.connectsdk.service.capability.MediaPlayer.LaunchListener() {
                            public void onError(ServiceCommandError serviceCommandError) {
                                CastMediaActivity.this.onErrorPhoto(serviceCommandError.toString());
                            }

                            public void onSuccess(com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject mediaLaunchObject) {
                                CastMediaActivity.this.numberError = 0;
                                CastMediaActivity.this.onSuccessPhoto();
                            }
                        });
                        return;
                    }
                } else if (this.typeMedia.equalsIgnoreCase(this.PHOTO_ONLINE) || this.typeMedia.equalsIgnoreCase(this.IMAGE_DRIVER) || this.typeMedia.equalsIgnoreCase(this.PHOTO_WEB)) {
                    if (TVType.getTVType(TVConnectController.getInstance().getConnectableDevice()).equals("Roku")) {
                        castImageOnlineRoku(str, str2);
                        return;
                    } else if (TVConnectController.getInstance().getConnectableDevice() == null || TVConnectController.getInstance().getConnectableDevice().getCapability(com.connectsdk.service.capability.MediaPlayer.class) == null) {
                        Toast.makeText(this, "not connect smart-2", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        TVConnectController.getInstance().getConnectableDevice().getCapability(com.connectsdk.service.capability.MediaPlayer.class).displayImage(build, new com.connectsdk.service.capability.MediaPlayer.LaunchListener() {
                            public void onError(ServiceCommandError serviceCommandError) {
                                CastMediaActivity.this.onErrorPhoto(serviceCommandError.toString());
                            }

                            public void onSuccess(com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject mediaLaunchObject) {
                                CastMediaActivity.this.numberError = 0;
                                CastMediaActivity.this.onSuccessPhoto();
                            }
                        });
                        return;
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                onErrorPhoto(e2.toString());
            }

        } else {
            try {
                // For audio, video and IPTV, devices not reported as "Roku" use playMedia with
                // looping on. Its success counts the cast, marks it playing and hands the launch
                // object to controlDuration, which starts progress tracking.
                if (!TVType.getTVType(TVConnectController.getInstance().getConnectableDevice()).equals("Roku")) {
                    if (TVConnectController.getInstance().getConnectableDevice() == null || TVConnectController.getInstance().getConnectableDevice().getCapability(com.connectsdk.service.capability.MediaPlayer.class) == null) {
                        Toast.makeText(this, "not connect smart-3", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        TVConnectController.getInstance().getConnectableDevice().getCapability(com.connectsdk.service.capability.MediaPlayer.class).playMedia(build, true, new com.connectsdk.service.capability.MediaPlayer.LaunchListener() {
                            public void onError(ServiceCommandError serviceCommandError) {
                                CastMediaActivity.this.onErrorVideo(serviceCommandError.toString());
                            }

                            public void onSuccess(com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject mediaLaunchObject) {
                                CastMediaActivity.this.onSuccessVideo();
                                CastMediaActivity.this.isPlaying = true;
                                CastMediaActivity.this.controlDuration(mediaLaunchObject);
                            }
                        });
                        return;
                    }
                } else if (i == 1) {
                    castAudioOffline(str, str2);
                    return;
                } else if (this.typeMedia.equalsIgnoreCase(this.YOUTUBE_ONLINE) || this.typeMedia.equalsIgnoreCase(this.VIDEO_WEB)) {
                    final String finalStr = str;
                    // A Handler built without a Looper binds to the calling thread's looper. Here
                    // the delay is 1500 ms before the online-video request is sent.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            CastMediaActivity.this.castVideoOnlineRoku(finalStr, str2);
                        }
                    }, 1500);
                    return;
                }
                castVideoOffRoku(str);
                return;
            } catch (Exception e4) {
                e4.printStackTrace();
                onErrorVideo(e4.toString());
            }
        }
    }

    /**
     * Whole seconds only, with hours shown when non-zero. 3725000 ms is 3725 s, which gives
     * "1:02:05", and 65000 ms gives "1:05".
     */
    public final String formatTime(long timeInMillis) {
        int totalSeconds = (int) (timeInMillis / 1000);
        int hours = totalSeconds / 3600;
        int secondsInHour = totalSeconds % 3600;
        int minutes = secondsInHour / 60;
        int seconds = secondsInHour % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    /**
     * Cancels and drops the timer; when none exists, it does nothing.
     */
    public final void stopUpdating() {
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
    }


    public final void rotateDegres() {
        if (rotateDegrees == 270f) {
            rotateDegrees = 0;
        } else {
            rotateDegrees = 90;
        }
        Log.e("rotateDegree---->", String.valueOf(rotateDegrees));
    }

    /**
     * Called from the Connect SDK error callbacks, the catch in castMediaPlayer and the Roku photo
     * requests, the last on their worker threads. Every exception inside is caught and printed.
     */
    public final void onErrorPhoto(String str) {
        try {
            if (this.typeMedia.equalsIgnoreCase(this.PHOTO_OFFLINE)) {
                if (TVConnectController.getInstance() != null) {
                    if (TVConnectController.getInstance().getConnectableDevice().getServiceDescription() == null || TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() == null) {
                        TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                    }
                } else if (this.typeMedia.equalsIgnoreCase(this.VIDEO_OFFLINE) || this.typeMedia.equalsIgnoreCase(this.AUDIO_OFFLINE) || this.typeMedia.equalsIgnoreCase(this.YOUTUBE_ONLINE)) {
                } else if (this.typeMedia.equalsIgnoreCase(this.PHOTO_ONLINE) && (TVConnectController.getInstance().getConnectableDevice() == null || TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() == null)) {
                    TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives failures from playMedia, castMediaPlayer's catch and the Roku video and audio
     * requests, which call it on their worker threads. Exceptions are caught and printed.
     */
    public final void onErrorVideo(String str) {
        try {
            if (!this.typeMedia.equalsIgnoreCase(this.PHOTO_OFFLINE) || TVConnectController.getInstance() != null) {
                return;
            }
            if (this.typeMedia.equalsIgnoreCase(this.VIDEO_OFFLINE)) {
                if (TVConnectController.getInstance() != null && (TVConnectController.getInstance().getConnectableDevice().getServiceDescription() == null || TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() == null)) {
                    TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                }
            } else if (this.typeMedia.equalsIgnoreCase(this.AUDIO_OFFLINE)) {
            } else {
                if (this.typeMedia.equalsIgnoreCase(this.YOUTUBE_ONLINE)) {
                    if (TVConnectController.getInstance().getConnectableDevice().getServiceDescription() == null || TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() == null) {
                        TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                    }
                } else if (this.typeMedia.equalsIgnoreCase(this.PHOTO_ONLINE)) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts successful photo casts. With isTier3 and a threshold of 4, successes 1 through 4 do
     * nothing, call showRate, skip the reset because 3 is excluded, and reset to 0, so showRate
     * comes up once every four successes. Without isTier3, the second success the first time marks
     * isShowedPremium and resets; after that the count wraps at the threshold. The Roku requests
     * call this method on their worker thread.
     */
    public final void onSuccessPhoto() {
        try {
            this.countSuccess++;
            if (this.isTier3) {
                int i = this.countSuccess;
                if (i == 2) {
                    showRate();
                } else if (i != 3 && i >= this.number_cast_photo) {
                    this.countSuccess = 0;
                }
            } else if (this.countSuccess == 2 && !this.isShowedPremium) {
                this.isShowedPremium = true;
                this.countSuccess = 0;
            } else if (this.countSuccess != 3 && this.countSuccess >= this.number_cast_photo) {
                this.countSuccess = 0;
            }
            if (this.typeMedia.equalsIgnoreCase(this.PHOTO_OFFLINE)) {
                if (TVConnectController.getInstance().getConnectableDevice().getServiceDescription() == null || TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() == null) {
                    TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                }
            } else if (this.typeMedia.equalsIgnoreCase(this.VIDEO_OFFLINE) || this.typeMedia.equalsIgnoreCase(this.AUDIO_OFFLINE) || this.typeMedia.equalsIgnoreCase(this.YOUTUBE_ONLINE)) {
            } else {
                if (this.typeMedia.equalsIgnoreCase(this.PHOTO_ONLINE)) {
                    if (TVConnectController.getInstance().getConnectableDevice().getServiceDescription() == null || TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() == null) {
                        TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every guarded action sends the user to SearchTVActivity when disconnected and reports false,
     * so callers simply skip their work.
     */
    public final boolean checkConnect() {
        if (TVConnectController.getInstance().isConnected()) {
            return true;
        }
        gotoConnect();
        return false;
    }

    public final void gotoConnect() {
        startActivity(new Intent(this, SearchTVActivity.class));
    }

    /**
     * Same counting as onSuccessPhoto without the exclusion of 3. With isTier3 and the default
     * threshold of 3, successes 1, 2 and 3 do nothing, call showRate, and reset. Roku requests
     * call this method on their worker threads as well.
     */
    public final void onSuccessVideo() {
        try {
            this.countSuccess++;
            if (this.isTier3) {
                int i = this.countSuccess;
                if (i == 2) {
                    showRate();
                } else if (i >= this.number_cast_video) {
                    this.countSuccess = 0;
                }
            } else if (this.countSuccess == 2 && !this.isShowedPremium) {
                this.isShowedPremium = true;
                this.countSuccess = 0;
            } else if (this.countSuccess >= this.number_cast_video) {
                this.countSuccess = 0;
            }
            if (this.typeMedia.equalsIgnoreCase(this.PHOTO_OFFLINE)) {
            } else if (this.typeMedia.equalsIgnoreCase(this.VIDEO_OFFLINE)) {
                if (TVConnectController.getInstance() == null) {
                    return;
                }
                if (TVConnectController.getInstance().getConnectableDevice().getServiceDescription() == null || TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() == null) {
                    TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                }
            } else if (this.typeMedia.equalsIgnoreCase(this.AUDIO_OFFLINE)) {
            } else {
                if (this.typeMedia.equalsIgnoreCase(this.YOUTUBE_ONLINE)) {
                    if (TVConnectController.getInstance() != null && (TVConnectController.getInstance().getConnectableDevice().getServiceDescription() == null || TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() == null)) {
                        TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                    }
                } else if (this.typeMedia.equalsIgnoreCase(this.PHOTO_ONLINE)) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The negated checks come first: any id except back and connect falls into the long chain,
     * then video-previous, connect and back are handled last. Nearly every action first passes
     * checkConnect.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.imvBack) {
            if (id != R.id.imvConnect) {
                if (id == R.id.ctCastVideoVolumeDown) {
                    if (checkConnect()) {
                        if (TVConnectController.getInstance().isConnected()) {
                            setupVolume(false);
                        }
                    }
                } else if (id == R.id.llCastVideoVolumeMute || id == R.id.ctCastVideoVolumeMute) {
                    // The icon and isMute toggle before any command is sent. A device that matches
                    // none of the families below, such as one reported as "Roku", therefore
                    // changes the icon without receiving a key.
                    if (checkConnect()) {
                        if (isMute) {
                            ctCastVideoVolumeMute.setImageResource(R.drawable.ic_video_mute);
                        } else {
                            ctCastVideoVolumeMute.setImageResource(R.drawable.ic_volum_up);
                        }
                        isMute = !isMute;
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        if (StreamingManager.getInstance(this).isDeviceSamsung()) {
                            SamsungControl.getInstance(this).sendKeyCode("KEY_MUTE");
                        } else if (StreamingManager.getInstance(this).isFireTV()) {
                            FireTVControl.getInstance(this).sendCommand("input keyevent 91\n");
                        } else if (StreamingManager.getInstance(this).isLG()) {
                            if (StreamingManager.getInstance(this).isDeviceConnected()) {
                                if (StreamingManager.getInstance(this).getDevice() != null) {
                                    if (StreamingManager.getInstance(this).getDevice().getCapability(MouseControl.class) != null) {
                                        StreamingManager.getInstance(this).getDevice().getCapability(MouseControl.class).button("MUTE");
                                    }
                                }
                            }
                        } else if (StreamingManager.getInstance(this).isAndroidTV()) {
                            AndroidTVManager.getInstance(this).sendKeyPress(KeyEvent.KEYCODE_VOLUME_MUTE);
                        } else if (StreamingManager.getInstance(this).isDeviceVizio() || StreamingManager.getInstance(this).isPhillips() || StreamingManager.getInstance(this).isPanasonic() || StreamingManager.getInstance(this).isSony()) {
                            // This branch reads getDevice without a null check, unlike the isLG
                            // branch above.
                            StreamingManager.getInstance(this).getDevice().getCapability(KeyControl.class).sendUniversalKeyCode(UniversalKeyCode.MUTE, null);
                        } else if (StreamingManager.getInstance(this).isVidaa()) {
                            VidaaTVControl.getInstance(this).sendKeyPress("KEY_MUTE");
                        }
                    }
                } else if (id == R.id.ctCastVideoVolumeUp) {
                    if (checkConnect()) {
                        if (TVConnectController.getInstance().isConnected()) {
                            setupVolume(true);
                        }
                    }
                } else if (id == R.id.imvCastPhotoList) {
                    // Offline photos and web photos each have their own sheet. Every other type,
                    // online and drive photos included, uses the online sheet, which indexes
                    // listImageOnline.
                    if (checkConnect()) {
                        if (typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {
                            showPhotoBottomSheet();
                        } else if (typeMedia.equalsIgnoreCase(PHOTO_WEB)) {
                            showPhotoWebBottomSheet();
                        } else {
                            showPhotoOnlineBottomSheet();
                        }
                    }
                } else if (id == R.id.imvCastPhotoNext) {
                    if (checkConnect()) {
                        // statSlideshowNext moves the offline-photo strips, and nextCast
                        // separately advances currentPos and casts. The two indices move side by
                        // side but are kept apart.
                        statSlideshowNext();
                        nextCast();
                    }
                } else if (id == R.id.imvCastPhotoPre) {
                    if (checkConnect()) {
                        statSlideshowPrevious();
                        backCast();
                    }
                } else if (id == R.id.imvCastPhotoRotate) {
                    if (checkConnect()) {
                        // PhotoUtils.roteImage receives the current item's path and the new angle.
                        // Its callback casts the rotated output while keeping the item's original
                        // path as the preview. For IMAGE_DRIVER the path stays empty.
                        rotateDegres();
                        String pathOut = "";
                        if (this.typeMedia.equalsIgnoreCase(this.PHOTO_OFFLINE)) {
                            pathOut = ManagerDataPlay.getInstance().getListMedia().get(this.currentPos).getMediaPath();
                        } else if (this.typeMedia.equalsIgnoreCase(this.PHOTO_ONLINE)) {
                            pathOut = ((ImageOnlineModel) this.listImageOnline.get(this.currentPos)).getImageURL();
                        } else if (this.typeMedia.equalsIgnoreCase(this.PHOTO_WEB)) {
                            pathOut = ((downloadable_resource_model) this.listPhotoWeb.get(this.currentPos)).getURL();
                        } else if (this.typeMedia.equalsIgnoreCase(this.IMAGE_DRIVER)) {
                        }
                        PhotoUtils.Companion.roteImage(pathOut, rotateDegrees, this, new CastPlay() {
                            @Override
                            public void startCast(@NonNull String pathOut) {
                                String name = "";
                                String path = "";
                                if (typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {
                                    // For offline photos, the title gets the angle appended; for
                                    // example, a name "beach" and 90 degrees give "beach90.0".
                                    name = ManagerDataPlay.getInstance().getListMedia().get(currentPos).getMediaName() + rotateDegrees;
                                    path = ManagerDataPlay.getInstance().getListMedia().get(currentPos).getMediaPath();
                                } else if (typeMedia.equalsIgnoreCase(PHOTO_ONLINE)) {
                                    name = ((ImageOnlineModel) listImageOnline.get(currentPos)).getImageName();
                                    path = ((ImageOnlineModel) listImageOnline.get(currentPos)).getImageURL();
                                } else if (typeMedia.equalsIgnoreCase(PHOTO_WEB)) {
                                    name = ((downloadable_resource_model) listPhotoWeb.get(currentPos)).getTitle();
                                    path = ((downloadable_resource_model) listPhotoWeb.get(currentPos)).getURL();
                                }
                                castingToTV(typeMedia, name, pathOut, path);
                            }
                        });
                    }
                } else if (id == R.id.imvCastVideoForward) {
                    if (checkConnect()) {
                        // value 0 blocks seeking on photos. Otherwise the cast is seeked ten
                        // seconds ahead through setupPrevNext, and a fast-forward key is also sent
                        // to the first matching device family.
                        if (this.value == 0) {
                            Toast.makeText(this, R.string.not_support, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (TVConnectController.getInstance().isConnected()) {
                            setupPrevNext(true);
                            tvCastVideoTime.setText(formatTime(sbCastVideoTime.getProgress()));

                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                            if (StreamingManager.getInstance(this).isDeviceSamsung()) {
                                SamsungControl.getInstance(this).sendKeyCode("KEY_FF");
                            } else if (StreamingManager.getInstance(this).isFireTV()) {
                                FireTVControl.getInstance(this).sendCommand("input keyevent 90\n");

                            } else if (StreamingManager.getInstance(this).isAndroidTV()) {
                                AndroidTVManager.getInstance(this).sendKeyPress(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);

                            } else if (StreamingManager.getInstance(this).isVidaa()) {
                                VidaaTVControl.getInstance(this).sendKeyPress("KEY_FORWARDS");
                            } else {

                                if (StreamingManager.getInstance(this).isDeviceConnected()) {
                                    if (StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class) != null) {
                                        StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class).fastForward(null);
                                    }
                                }
                            }
                        }
                    }
                } else if (id == R.id.imvCastVideoNext) {
                    if (checkConnect()) {
                        nextCast();
                    }
                } else if (id == R.id.imvCastPhotoPause || id == R.id.imvCastVideoPause
                        || id == R.id.imvCastVideoStop || id == R.id.llCastVideoStop) {
                    // The stop ids repeat the remote-shortcut sequence, then fall through to the
                    // toggle below like the pause ids.
                    if (id == R.id.imvCastVideoStop || id == R.id.llCastVideoStop) {
                        MyApplication.instance.EventRegister("video_casting_btn_remote_click", new Bundle());
                        startActivity(new Intent(this, HomeBottomMenuActivity.class));
                        if (!isVideoStopped) {
                            myVideoView.pause();  // Tạm dừng video
                            imvCastVideoPause.setImageResource(R.drawable.ic_cast_play);
                            if (StreamingManager.getInstance(this).isDeviceSamsung()) {
                                SamsungControl.getInstance(this).sendKeyCode("KEY_PAUSE");
                            } else if (StreamingManager.getInstance(this).isFireTV()) {
                                FireTVControl.getInstance(this).sendCommand("input keyevent 127\n");
                            } else if (StreamingManager.getInstance(this).isAndroidTV()) {
                                AndroidTVManager.getInstance(this).sendKeyPress(KeyEvent.KEYCODE_MEDIA_PAUSE);
                            } else if (StreamingManager.getInstance(this).isVidaa()) {
                                VidaaTVControl.getInstance(this).sendKeyPress("KEY_PAUSE");
                            } else {
                                if (StreamingManager.getInstance(this).isDeviceConnected()) {
                                    if (StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class) != null) {
                                        StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class).pause(null);
                                    }
                                }
                            }
                        }
                        new Handler(Looper.getMainLooper()).post(() -> {
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                            if (StreamingManager.getInstance(this).isDeviceSamsung()) {
                                if (!SamsungControl.getInstance(this).isLegacyTV()) {
                                    SamsungControl.getInstance(this).sendKeyCode("KEY_HOME");
                                } else {
                                    SamsungControl.getInstance(this).sendKeyCode("KEY_CONTENTS");
                                }
                            } else if (StreamingManager.getInstance(this).isFireTV()) {
                                FireTVControl.getInstance(this).sendCommand("input keyevent 3\n");
                            } else if (StreamingManager.getInstance(this).isAndroidTV()) {
                                AndroidTVManager.getInstance(this).sendKeyPress(KeyEvent.KEYCODE_HOME);
                            } else if (StreamingManager.getInstance(this).isVidaa()) {
                                VidaaTVControl.getInstance(this).sendKeyPress("KEY_HOME");
                            } else {
                                if (StreamingManager.getInstance(this).isDeviceConnected()) {
                                    if (StreamingManager.getInstance(this).getDevice().getCapability(KeyControl.class) != null) {
                                        StreamingManager.getInstance(this).getDevice().getCapability(KeyControl.class).home(null);
                                    }
                                }
                            }
                        });
                    }
                    // Nút dừng cũng chuyển trạng thái phát/slideshow như nút tạm dừng
                    if (!checkConnect()) {
                        return;
                    }
                    // Only online and offline photos reach the slideshow part. Every other type
                    // toggles playback: value 0 shows not_support, "Roku" devices get a PLAY
                    // keypress, and the rest use mMediaControl, which is only set after a
                    // successful playMedia.
                    if (!this.typeMedia.equalsIgnoreCase(this.PHOTO_ONLINE)) {
                        if (!this.typeMedia.equalsIgnoreCase(this.PHOTO_OFFLINE)) {
                            try {
                                if (this.value == 0) {
                                    Toast.makeText(this, R.string.not_support, Toast.LENGTH_SHORT).show();
                                    return;
                                } else if (TVType.getTVType(TVConnectController.getInstance().getConnectableDevice()).equals("Roku")) {
                                    if (this.isPlaying) {
                                        this.imvCastVideoPause.setImageResource(R.drawable.ic_cast_play);
                                    } else {
                                        this.imvCastVideoPause.setImageResource(R.drawable.ic_pause);
                                    }
                                    performKeypress(KeypressKeyValues.PLAY);
                                    this.isPlaying = !this.isPlaying;
                                    return;
                                } else {

                                    if (this.isPlaying) {
                                        this.imvCastPhotoPause.setImageResource(R.drawable.ic_cast_play);
                                        this.imvCastVideoPause.setImageResource(R.drawable.ic_cast_play);
                                        this.mMediaControl.pause(null);
                                    } else {
                                        this.imvCastPhotoPause.setImageResource(R.drawable.ic_pause);
                                        this.imvCastVideoPause.setImageResource(R.drawable.ic_pause);
                                        this.mMediaControl.play(null);
                                    }
                                    this.isPlaying = !this.isPlaying;
                                    return;
                                }
                            } catch (Exception e3) {
                                e3.printStackTrace();
                                return;
                            }
                        }
                    }
                    try {
                        if (!isSliding) {
                            isSliding = true;
                            this.tvCastPhotoTime.setVisibility(View.VISIBLE);
                            this.imvCastPhotoPause.setImageResource(R.drawable.ic_pause);
                            // An 8 s countdown that ticks every second. When it finishes it
                            // advances the strips, casts the next photo and restarts itself, so it
                            // loops until this branch runs again or onDestroy cancels it.
                            this.countDownTimer = new CountDownTimer(8000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tvCastPhotoTime.setText(String.valueOf(millisUntilFinished / 1000));
                                }

                                @Override
                                public void onFinish() {
                                    statSlideshowNext();
                                    nextCast();
                                    start();
                                }
                            }.start();
                        } else {
                            this.tvCastPhotoTime.setVisibility(View.GONE);
                            this.imvCastPhotoPause.setImageResource(R.drawable.ic_cast_play);
                            this.isSliding = false;
                            if (this.countDownTimer != null) {
                                this.countDownTimer.cancel();
                            }
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                } else if (id != R.id.imvCastVideoPre) {
                    // Video and audio open their queue sheets; any other type leaves the screen
                    // through onBackPressed.
                    if (id == R.id.imvCastVideoQuicklyList || id == R.id.llCastVideoQuicklyList) {
                        if (!checkConnect()) {
                            return;
                        }
                        if (this.typeMedia.equalsIgnoreCase(this.VIDEO_OFFLINE)) {
                            showQueueBottomSheet();
                            return;
                        } else if (this.typeMedia.equalsIgnoreCase(this.AUDIO_OFFLINE)) {
                            showAudioSheet();
                            return;
                        } else {
                            onBackPressed();
                            return;
                        }
                    } else if (id == R.id.imvCastVideoRewind) {
                        // The mirror of fast-forward: a ten-second seek back through setupPrevNext
                        // plus a rewind key to the first matching device family.
                        if (checkConnect()) {
                            if (this.value == 0) {
                                Toast.makeText(this, R.string.not_support, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (TVConnectController.getInstance().isConnected()) {
                                setupPrevNext(false);
                                tvCastVideoTime.setText(formatTime(sbCastVideoTime.getProgress()));

                                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                                if (StreamingManager.getInstance(this).isDeviceSamsung()) {
                                    SamsungControl.getInstance(this).sendKeyCode("KEY_REWIND");
                                } else if (StreamingManager.getInstance(this).isFireTV()) {
                                    FireTVControl.getInstance(this).sendCommand("input keyevent 89\n");
                                } else if (StreamingManager.getInstance(this).isAndroidTV()) {
                                    AndroidTVManager.getInstance(this).sendKeyPress(KeyEvent.KEYCODE_MEDIA_REWIND);
                                } else if (StreamingManager.getInstance(this).isVidaa()) {
                                    VidaaTVControl.getInstance(this).sendKeyPress("KEY_BACK");
                                } else {
                                    if (StreamingManager.getInstance(this).isDeviceConnected()) {
                                        if (StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class) != null) {
                                            StreamingManager.getInstance(this).getDevice().getCapability(MediaControl.class).rewind(null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (checkConnect()) {
                    // The video previous button simply steps back through the current list.
                    backCast();
                }
            } else if (checkConnect()) {
                // For a connected device, the dialog's disconnect callback stops the local server,
                // so earlier URLs stop answering.
                if (TVConnectController.getInstance().isConnected()) {
                    DisconnectDialog disconnectDialog = new DisconnectDialog(this, TVConnectController.getInstance().getDeviveName());
                    disconnectDialog.setDisconnectDialogListener(() -> {
                        if (serveHTTPD != null) {
                            serveHTTPD.stop();
                        }
                    });
                    if (!disconnectDialog.isShowing()) {
                        disconnectDialog.show();
                    }
                } else {
                    gotoConnect();
                }
            }
        } else {
            // The back arrow follows the same interstitial path as the system back key.
            onBackPressed();
        }
    }
    /**
     * centerPosition is advanced and wraps to 0 past the end, as nextCast does. Both strips and
     * the selection highlight then follow it.
     */
    private void statSlideshowNext() {
        if (!typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {
            return;
        }
        // Only offline photos move here. Scrolling the top strip also fires its idle listener,
        // which broadcasts the centered photo, while the caller's nextCast casts through
        // castingToTV.
        centerPosition = centerPosition + 1;
        if (centerPosition >= mediaObjects.size()) {
            centerPosition = 0;
        }

        // Gọi hàm scrollToSelectedPos và scrollToPositionWithCentering cho các RecyclerView
        scrollToSelectedPos(rcv_list_media, centerPosition);
        scrollToPositionWithCentering(rcv_list_media2, centerPosition);
        allPhotoAdapter2.setSelectedPosition(centerPosition);
    }
    /**
     * Stops at 0 instead of wrapping. For types other than offline photos centerPosition never
     * leaves 0, so this does nothing and never touches the uninitialized strips.
     */
    private void statSlideshowPrevious() {
        if (centerPosition != 0) {
            centerPosition = centerPosition - 1;

            // Gọi hàm scrollToSelectedPos và scrollToPositionWithCentering
            scrollToSelectedPos(rcv_list_media, centerPosition);
            scrollToPositionWithCentering(rcv_list_media2, centerPosition);
            allPhotoAdapter2.setSelectedPosition(centerPosition);
        }
    }

    /**
     * Stops the slideshow timer, the progress polling timer and the embedded server so none
     * outlives the screen.
     */
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        stopUpdating();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        if (this.serveHTTPD != null) {
            this.serveHTTPD.stop();
        }
    }

    /**
     * Moves ten seconds forward or back from the seek bar's current progress, with no lower value
     * than 0 and no upper clamp. Progress 5000 on rewind gives 0, and 30000 on forward gives
     * 40000. The cast is seeked only when mMediaControl exists, while the local preview is always
     * seeked.
     */
    public void setupPrevNext(boolean isPlus) {
        int newPosition;
        if (isPlus) {
            newPosition = Math.max(sbCastVideoTime.getProgress() + 10 * 1000, 0);
        } else {
            newPosition = Math.max(sbCastVideoTime.getProgress() - 10 * 1000, 0);
        }
        if (mMediaControl != null) {
            sbCastVideoTime.getProgress();
            mMediaControl.seek(newPosition, null);
        }
        myVideoView.seekTo(newPosition);
        sbCastVideoTime.setProgress(newPosition);
        tvCastVideoTime.setText(formatTime(newPosition / 1000));
    }

    /**
     * Increments currentPos and wraps it to 0 past the end of the list for the current type, then
     * casts that item. For example, with 3 items, 2 becomes 3 and then 0. Types without a list
     * here, such as IPTV or IMAGE_DRIVER, only get the increment, and online and web videos show a
     * toast after it.
     */
    public final void nextCast() {
        this.clickNext++;
        this.currentPos++;
        if (this.typeMedia.equalsIgnoreCase(this.PHOTO_OFFLINE)) {
            if (!(ManagerDataPlay.getInstance().getListMedia() == null || ManagerDataPlay.getInstance().getListMedia().size() <= 0)) {
                if (this.currentPos >= ManagerDataPlay.getInstance().getListMedia().size()) {
                    this.currentPos = 0;
                }
                String title = ManagerDataPlay.getInstance().getListMedia().get(this.currentPos).getTitle();
                String path = ManagerDataPlay.getInstance().getListMedia().get(this.currentPos).getMediaPath();
                String path2 = ManagerDataPlay.getInstance().getListMedia().get(this.currentPos).getMediaPath();
                Glide.with(getApplicationContext()).load(path).placeholder(R.drawable.img_default).into(this.imvCastPhotoImg);
                castingToTV(this.typeMedia, title, path, path2);
            }
        } else if (this.typeMedia.equalsIgnoreCase(this.VIDEO_OFFLINE)) {
            // Picks up any reordering or deletion made in the video queue sheet before indexing.
            getListVideo();
            if (!(this.list == null || this.list.size() <= 0)) {
                if (this.currentPos >= this.list.size()) {
                    this.currentPos = 0;
                }
                String title2 = ((MediaObject) this.list.get(this.currentPos)).getTitle();
                String path3 = ((MediaObject) this.list.get(this.currentPos)).getMediaPath();
                String path4 = ((MediaObject) this.list.get(this.currentPos)).getMediaPath();

                castingToTV(this.typeMedia, title2, path3, path4);
                startVideo(path4, (MediaObject) this.list.get(this.currentPos));
            }
        } else if (this.typeMedia.equalsIgnoreCase(this.PHOTO_ONLINE)) {
            if (!(this.listImageOnline == null || this.listImageOnline.size() <= 0)) {
                if (this.currentPos >= this.listImageOnline.size()) {
                    this.currentPos = 0;
                }
                String imageName = ((ImageOnlineModel) this.listImageOnline.get(this.currentPos)).getImageName();
                String imageURL = ((ImageOnlineModel) this.listImageOnline.get(this.currentPos)).getImageURL();
                String thumbURL = ((ImageOnlineModel) this.listImageOnline.get(this.currentPos)).getThumbURL();

                Glide.with(this).load(thumbURL).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(this.imvCastVideoImg);
                castingToTV(this.typeMedia, imageName, imageURL, thumbURL);
            }
        } else if (this.typeMedia.equalsIgnoreCase(this.PHOTO_WEB)) {
            if (!(this.listPhotoWeb == null || this.listPhotoWeb.size() <= 0)) {
                if (this.currentPos >= this.listPhotoWeb.size()) {
                    this.currentPos = 0;
                }
                String title3 = ((downloadable_resource_model) this.listPhotoWeb.get(this.currentPos)).getTitle();
                String url = ((downloadable_resource_model) this.listPhotoWeb.get(this.currentPos)).getURL();
                String url2 = ((downloadable_resource_model) this.listPhotoWeb.get(this.currentPos)).getURL();

                Glide.with(this).load(url2).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(this.imvCastVideoImg);
                castingToTV(this.typeMedia, title3, url, url2);
            }
        } else if (this.typeMedia.equalsIgnoreCase(this.YOUTUBE_ONLINE) || this.typeMedia.equalsIgnoreCase(this.VIDEO_WEB)) {
            Toast.makeText(this, "Not support", Toast.LENGTH_SHORT).show();
            return;
        } else if (this.typeMedia.equalsIgnoreCase(this.AUDIO_OFFLINE)) {
            if (this.listAudio != null && this.listAudio.size() > 0) {
                if (this.currentPos >= this.listAudio.size()) {
                    this.currentPos = 0;
                }
                String songTitle = ((MediaAudio) this.listAudio.get(this.currentPos)).getSongTitle();
                String songPath = ((MediaAudio) this.listAudio.get(this.currentPos)).getSongPath();
                String songPath2 = ((MediaAudio) this.listAudio.get(this.currentPos)).getSongPath();
                castingToTV(this.typeMedia, songTitle, songPath, songPath2);
            }
        }
    }

    /**
     * From API 33 the explicit UTF-8 charset overload is used; earlier versions use the platform
     * default charset. Either way spaces become '+', so "My Song" is sent as "My+Song".
     */
    public final String encodeParameter(String str) {
        return Build.VERSION.SDK_INT >= 33 ? URLEncoder.encode(str, StandardCharsets.UTF_8) : URLEncoder.encode(str);
    }

    /**
     * Runs on a new thread, because OkHttp's execute blocks. It POSTs an empty body to the
     * device's port 8060 with the encoded URL and title. A 200 counts as a success and sets
     * isPlaying; any other status, or any exception, goes to onErrorVideo on this worker thread.
     */
    public final void castVideoOnlineRoku(final String str, final String str2) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Request build = new Request.Builder().url("http://" + TVConnectController.getInstance().getConnectableDevice().getIpAddress() + ":8060/input/714008?uri=" + CastMediaActivity.this.encodeParameter(str) + "&typeapi=start&title=" + CastMediaActivity.this.encodeParameter(str2) + "&typecast=video").method("POST", RequestBody.create(MediaType.parse("text/plain"), "")).addHeader("com.google.common.net.HttpHeaders.CONTENT_LENGTH", "0").addHeader("Connection", "keep-alive").addHeader("Accept", "*/*").addHeader("User-Agent", "CastApp/3 CFNetwork/1331.0.7 Darwin/21.4.0").addHeader("com.google.common.net.HttpHeaders.ACCEPT_LANGUAGE", "en-GB,en-US;q=0.9,en;q=0.8").addHeader("com.google.common.net.HttpHeaders.CACHE_CONTROL", "no-cache").addHeader("Accept-Encoding", "gzip, deflate, br").build();
                    Response execute = new OkHttpClient().newBuilder().build().newCall(build).execute();
                    if (execute.code() == 200) {
                        CastMediaActivity.this.onSuccessVideo();
                        CastMediaActivity.this.isPlaying = true;
                    } else {
                        CastMediaActivity.this.isPlaying = false;
                        CastMediaActivity.this.onErrorVideo(String.valueOf(execute.code()));
                    }
                } catch (IOException e) {
                    CastMediaActivity.this.onErrorVideo(String.valueOf(e));
                    e.printStackTrace();
                } catch (Exception e2) {
                    CastMediaActivity.this.onErrorVideo(String.valueOf(e2));
                    e2.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Online photos on "Roku" are always sent with a fixed 1280 by 720 size.
     */
    public final void castImageOnlineRoku(String str, final String str2) {
        loadImage(str, str2, 1280, 720);
    }

    /**
     * Same request shape as castVideoOnlineRoku but typed as image with the given height and
     * width. A 200 counts as a photo success, and anything else goes to onErrorPhoto from the
     * worker thread.
     */
    public final void loadImage(final String imageUrl, final String title, final int width, final int height) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Request build = new Request.Builder().url("http://" + TVConnectController.getInstance().getConnectableDevice().getIpAddress() + ":8060/input/714008?uri=" + CastMediaActivity.this.encodeParameter(imageUrl) + "&typeapi=start&title=" + CastMediaActivity.this.encodeParameter(title) + "&typecast=image&height=" + height + "&width=" + width).method("POST", RequestBody.create(MediaType.parse("text/plain"), "")).addHeader("com.google.common.net.HttpHeaders.CONTENT_LENGTH", "0").addHeader("Connection", "keep-alive").addHeader("Accept", "*/*").addHeader("User-Agent", "CastApp/3 CFNetwork/1331.0.7 Darwin/21.4.0").addHeader("com.google.common.net.HttpHeaders.ACCEPT_LANGUAGE", "en-GB,en-US;q=0.9,en;q=0.8").addHeader("com.google.common.net.HttpHeaders.CACHE_CONTROL", "no-cache").addHeader("Accept-Encoding", "gzip, deflate, br").build();
                    Response execute = new OkHttpClient().newBuilder().build().newCall(build).execute();
                    if (execute.code() == 200) {
                        CastMediaActivity.this.onSuccessPhoto();
                    } else {
                        CastMediaActivity.this.onErrorPhoto(String.valueOf(execute.code()));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    CastMediaActivity.this.onErrorPhoto(String.valueOf(e));
                } catch (Exception e2) {
                    CastMediaActivity.this.onErrorPhoto(String.valueOf(e2));
                    e2.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Sends a served offline photo URL in a different request form, on its own thread, with the
     * same 200 check.
     */
    public final void castImageRoku(final String str) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Request build = new Request.Builder().url("http://" + TVConnectController.getInstance().getConnectableDevice().getIpAddress() + ":8060/input/15985?t=p&h=a&u=" + CastMediaActivity.this.encodeParameter(str)).method("POST", RequestBody.create(MediaType.parse("text/plain"), "")).addHeader("com.google.common.net.HttpHeaders.CONTENT_LENGTH", "0").addHeader("Connection", "keep-alive").addHeader("Accept", "*/*").addHeader("User-Agent", "CastApp/3 CFNetwork/1331.0.7 Darwin/21.4.0").addHeader("com.google.common.net.HttpHeaders.ACCEPT_LANGUAGE", "en-GB,en-US;q=0.9,en;q=0.8").addHeader("com.google.common.net.HttpHeaders.CACHE_CONTROL", "no-cache").build();
                    Response execute = new OkHttpClient().newBuilder().build().newCall(build).execute();
                    if (execute.code() == 200) {
                        CastMediaActivity.this.onSuccessPhoto();
                    } else {
                        CastMediaActivity.this.onErrorPhoto(String.valueOf(execute.code()));
                    }
                } catch (IOException e) {
                    CastMediaActivity.this.onErrorPhoto(String.valueOf(e));
                    e.printStackTrace();
                } catch (Exception e2) {
                    CastMediaActivity.this.onErrorPhoto(String.valueOf(e2));
                    e2.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The title is sent as both song name and artist name, and the format is fixed to mp3. Success
     * sets isPlaying before counting the cast.
     */
    public final void castAudioOffline(final String str, final String str2) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Request build = new Request.Builder().url("http://" + TVConnectController.getInstance().getConnectableDevice().getIpAddress() + ":8060/input/15985?t=a&h=a&u=" + CastMediaActivity.this.encodeParameter(str) + "&k=(null)&songname=" + CastMediaActivity.this.encodeParameter(str2) + "&artistname=" + CastMediaActivity.this.encodeParameter(str2) + "&songformat=mp3&albumarturl=(null)").method("POST", RequestBody.create(MediaType.parse("text/plain"), "")).addHeader("com.google.common.net.HttpHeaders.CONTENT_LENGTH", "0").addHeader("Connection", "keep-alive").addHeader("Accept", "*/*").addHeader("User-Agent", "CastApp/3 CFNetwork/1331.0.7 Darwin/21.4.0").addHeader("com.google.common.net.HttpHeaders.ACCEPT_LANGUAGE", "en-GB,en-US;q=0.9,en;q=0.8").addHeader("com.google.common.net.HttpHeaders.CACHE_CONTROL", "no-cache").build();
                    Response execute = new OkHttpClient().newBuilder().build().newCall(build).execute();
                    if (execute.code() == 200) {
                        CastMediaActivity.this.isPlaying = true;
                        CastMediaActivity.this.onSuccessVideo();
                    } else {
                        CastMediaActivity.this.isPlaying = false;
                        CastMediaActivity.this.onErrorVideo(String.valueOf(execute.code()));
                    }
                } catch (IOException e) {
                    CastMediaActivity.this.onErrorVideo(String.valueOf(e));
                    e.printStackTrace();
                } catch (Exception e2) {
                    CastMediaActivity.this.onErrorVideo(String.valueOf(e2));
                    e2.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Used for offline videos and IPTV on "Roku". Every failure clears isPlaying and passes the
     * exception's message, which can be null, to onErrorVideo.
     */
    public final void castVideoOffRoku(final String str) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Request build = new Request.Builder().url("http://" + TVConnectController.getInstance().getConnectableDevice().getIpAddress() + ":8060/input/15985?t=v&h=a&k=a&u=" + CastMediaActivity.this.encodeParameter(str)).method("POST", RequestBody.create(MediaType.parse("text/plain"), "")).addHeader("com.google.common.net.HttpHeaders.CONTENT_LENGTH", "0").addHeader("Connection", "keep-alive").addHeader("Accept", "*/*").addHeader("User-Agent", "CastApp/3 CFNetwork/1331.0.7 Darwin/21.4.0").addHeader("com.google.common.net.HttpHeaders.ACCEPT_LANGUAGE", "en-GB,en-US;q=0.9,en;q=0.8").addHeader("com.google.common.net.HttpHeaders.CACHE_CONTROL", "no-cache").build();
                    Response execute = new OkHttpClient().newBuilder().build().newCall(build).execute();
                    if (execute.code() == 200) {
                        CastMediaActivity.this.onSuccessVideo();
                        CastMediaActivity.this.isPlaying = true;
                    } else {
                        CastMediaActivity.this.isPlaying = false;
                        CastMediaActivity.this.onErrorVideo(String.valueOf(execute.code()));
                    }
                } catch (IOException e) {
                    CastMediaActivity.this.isPlaying = false;
                    CastMediaActivity.this.onErrorVideo(e.getMessage());
                    e.printStackTrace();
                } catch (Exception e2) {
                    CastMediaActivity.this.isPlaying = false;
                    CastMediaActivity.this.onErrorVideo(e2.getMessage());
                    e2.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Refreshes list from the previous queue adapter, then builds a new draggable adapter over it
     * with the current title highlighted. Tapping an item casts it and restarts the preview.
     * Dropping or swiping an item calls getCurrentPos, which finds the playing title again in the
     * reordered list.
     */
    public void showQueueBottomSheet() {
        getListVideo();
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.bottomDialog);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout);
        DragRecyclerView rcv_quickly_list = bottomSheetDialog.findViewById(R.id.rcv_quickly_list);
        ((TextView) bottomSheetDialog.findViewById(R.id.tvQuicklyListSize)).setText(String.format(getString(R.string.playlist_size), this.list.size()));
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialogInterface) {
            }
        });
        // currentPos must index list here, or get throws before the sheet is shown.
        this.titleCurrent = ((MediaObject) this.list.get(this.currentPos)).getTitle();
        allVideoAdapter = new DragVideoAdapter(this, this.list, this.titleCurrent);
        rcv_quickly_list.setLayoutManager(new LinearLayoutManager(this));
        rcv_quickly_list.setAdapter(allVideoAdapter);
        if (this.list != null && this.list.size() > this.currentPos) {
            rcv_quickly_list.scrollToPosition(this.currentPos);
        }
        allVideoAdapter.setHandleDragEnabled(true);
        allVideoAdapter.setLongPressDragEnabled(true);
        allVideoAdapter.setSwipeEnabled(true);
        allVideoAdapter.setListener(new DragVideoAdapter.IClickItem() {
            public void onClickItem(MediaObject mediaObject, int position) {
                CastMediaActivity.this.currentPos = position;
                String title = mediaObject.getTitle();
                String path = mediaObject.getMediaPath();
                String path2 = mediaObject.getMediaPath();
                streamFileVideo(mediaObject);
                castingToTV(typeMedia, title, path, path2);
                startVideo(path, (MediaObject) CastMediaActivity.this.list.get(CastMediaActivity.this.currentPos));
                bottomSheetDialog.dismiss();
            }

            public void onDeleteItem(MediaObject mediaObject, int position) {
                try {
                    if (CastMediaActivity.this.list.size() > position) {
                        allVideoAdapter.onSwiped(position);
                        allVideoAdapter.notifyItemRemoved(position);
                        // After a removal the indices shift, so the playing item's position is
                        // looked up again by title.
                        getCurrentPos();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        allVideoAdapter.setOnItemDragListener(new SimpleDragListener() {

            public void onDrop(int startPosition, int newPos) {
                super.onDrop(startPosition, newPos);
                getCurrentPos();
            }

            public void onSwiped(int position) {
                super.onSwiped(position);
                allVideoAdapter.notifyDataSetChanged();
                getCurrentPos();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * The audio version of the queue sheet. list2 captures the listAudio reference as it stands
     * when the sheet opens, and the delete size check uses that captured list.
     */
    public void showAudioSheet() {
        getListAudio();
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout);
        DragRecyclerView rcv_quickly_list = bottomSheetDialog.findViewById(R.id.rcv_quickly_list);
        ((TextView) bottomSheetDialog.findViewById(R.id.tvQuicklyListSize)).setText(String.format(getString(R.string.playlist_size), this.listAudio.size()));
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialogInterface) {
                bottomSheetDialog.findViewById(R.id.rc).setBackgroundResource(android.R.color.transparent);
            }
        });
        // currentPos must index listAudio, or get throws before the sheet is shown.
        String songTitle = ((MediaAudio) this.listAudio.get(this.currentPos)).getSongTitle();
        this.titleCurrent = songTitle;
        final DragAudioAdapter dragAudioAdapter = new DragAudioAdapter(this, (ArrayList) this.listAudio, songTitle);
        rcv_quickly_list.setLayoutManager(new LinearLayoutManager(this));
        rcv_quickly_list.setAdapter(dragAudioAdapter);
        List list2 = this.listAudio;
        if (list2 != null && list2.size() > this.currentPos) {
            rcv_quickly_list.scrollToPosition(this.currentPos);
        }
        dragAudioAdapter.setHandleDragEnabled(true);
        dragAudioAdapter.setLongPressDragEnabled(true);
        dragAudioAdapter.setSwipeEnabled(true);
        dragAudioAdapter.setListener(new DragAudioAdapter.IClickItem() {
            public void onClickItem(MediaAudio songLocal, int i) {
                CastMediaActivity.this.currentPos = i;
                String songArtist = songLocal.getSongArtist();
                String songPath = songLocal.getSongPath();
                String songPath2 = songLocal.getSongPath();
                castingToTV(typeMedia, songArtist, songPath, songPath2);
                bottomSheetDialog.dismiss();
            }

            public void onDeleteItem(MediaAudio mediaAudio, int i) {
                try {
                    if (list2.size() > i) {
                        dragAudioAdapter.onSwiped(i);
                        dragAudioAdapter.notifyItemRemoved(i);
                        CastMediaActivity.this.getCurrentPosAudio();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dragAudioAdapter.setOnItemDragListener(new SimpleDragListener() {

            public void onDrop(int i, int i2) {
                super.onDrop(i, i2);
                CastMediaActivity.this.getCurrentPosAudio();
            }

            public void onSwiped(int i) {
                super.onSwiped(i);
                dragAudioAdapter.notifyDataSetChanged();
                CastMediaActivity.this.getCurrentPosAudio();
            }
        });
        bottomSheetDialog.show();


    }

    /**
     * super.onBackPressed is not called here; whether and how the screen closes is left to
     * loadAndShowInterstitialAdOnBack.
     */
    public void onBackPressed() {
        MyApplication.instance.loadAndShowInterstitialAdOnBack(CastMediaActivity.this, this);
    }


    /**
     * A three-column grid over this.list with dragging and swiping turned off. Tapping casts that
     * item and closes the sheet.
     */
    public void showPhotoBottomSheet() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout);
        DragRecyclerView rcv_quickly_list = bottomSheetDialog.findViewById(R.id.rcv_quickly_list);
        ((TextView) bottomSheetDialog.findViewById(R.id.tvQuicklyListSize)).setText(String.format(getString(R.string.image_size), this.list.size()));
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            public void onShow(DialogInterface dialogInterface) {
                bottomSheetDialog.findViewById(R.id.rc).setBackgroundResource(android.R.color.transparent);
            }
        });
        String title = ((MediaObject) this.list.get(this.currentPos)).getTitle();
        this.titleCurrent = title;
        final DragPhotoAdapter dragPhotoAdapter = new DragPhotoAdapter(this, this.list, title);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        rcv_quickly_list.setLayoutManager(layoutManager);
        rcv_quickly_list.setAdapter(dragPhotoAdapter);
        dragPhotoAdapter.setHandleDragEnabled(false);
        dragPhotoAdapter.setLongPressDragEnabled(false);
        dragPhotoAdapter.setSwipeEnabled(false);
        dragPhotoAdapter.setListener(new DragPhotoAdapter.IClickItem() {
            public void onClickItem(MediaObject fileLocal, int i) {
                CastMediaActivity.this.currentPos = i;
                String title = ((MediaObject) CastMediaActivity.this.list.get(i)).getTitle();
                String path = ((MediaObject) CastMediaActivity.this.list.get(i)).getMediaPath();
                String path2 = ((MediaObject) CastMediaActivity.this.list.get(i)).getMediaPath();
                castingToTV(typeMedia, title, path, path2);
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }
    /**
     * The same grid over listImageOnline; a tap casts the image URL, which is also used as the
     * preview.
     */
    public void showPhotoOnlineBottomSheet() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout);
        DragRecyclerView rcv_quickly_list = bottomSheetDialog.findViewById(R.id.rcv_quickly_list);
        ((TextView) bottomSheetDialog.findViewById(R.id.tvQuicklyListSize)).setText(String.format(getString(R.string.image_size), this.listImageOnline.size()));
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {


            public void onShow(DialogInterface dialogInterface) {
                bottomSheetDialog.findViewById(R.id.rc).setBackgroundResource(android.R.color.transparent);
            }
        });
        String imageName = ((ImageOnlineModel) this.listImageOnline.get(this.currentPos)).getImageName();
        this.titleCurrent = imageName;
        final BottomSheetPhotoOnlineAdapter bottomSheetPhotoOnlineAdapter = new BottomSheetPhotoOnlineAdapter(this, this.listImageOnline, imageName);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        rcv_quickly_list.setLayoutManager(layoutManager);
        rcv_quickly_list.setAdapter(bottomSheetPhotoOnlineAdapter);
        bottomSheetPhotoOnlineAdapter.setHandleDragEnabled(false);
        bottomSheetPhotoOnlineAdapter.setLongPressDragEnabled(false);
        bottomSheetPhotoOnlineAdapter.setSwipeEnabled(false);
        bottomSheetPhotoOnlineAdapter.setListener(new BottomSheetPhotoOnlineAdapter.IClickItem() {
            public void onClickItem(ImageOnlineModel imageOnlineModel, int i) {
                CastMediaActivity.this.currentPos = i;
                String imageName = imageOnlineModel.getImageName();
                String imageURL = imageOnlineModel.getImageURL();
                String imageURL2 = imageOnlineModel.getImageURL();
                castingToTV(typeMedia, imageName, imageURL, imageURL2);
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }
    /**
     * The same grid over listPhotoWeb; a tap casts the resource URL, which is also used as the
     * preview.
     */
    public void showPhotoWebBottomSheet() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout);
        DragRecyclerView rcv_quickly_list = bottomSheetDialog.findViewById(R.id.rcv_quickly_list);
        ((TextView) bottomSheetDialog.findViewById(R.id.tvQuicklyListSize)).setText(String.format(getString(R.string.image_size), this.listPhotoWeb.size()));
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {


            public void onShow(DialogInterface dialogInterface) {
                bottomSheetDialog.findViewById(R.id.rc).setBackgroundResource(android.R.color.transparent);
            }
        });
        String title2 = ((downloadable_resource_model) this.listPhotoWeb.get(this.currentPos)).getTitle();
        this.titleCurrent = title2;
        final BottomSheetPhotoWebAdapter bottomSheetPhotoWebAdapter = new BottomSheetPhotoWebAdapter(this, this.listPhotoWeb, title2);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        rcv_quickly_list.setLayoutManager(layoutManager);
        rcv_quickly_list.setAdapter(bottomSheetPhotoWebAdapter);
        bottomSheetPhotoWebAdapter.setHandleDragEnabled(false);
        bottomSheetPhotoWebAdapter.setLongPressDragEnabled(false);
        bottomSheetPhotoWebAdapter.setSwipeEnabled(false);
        bottomSheetPhotoWebAdapter.setListener(new BottomSheetPhotoWebAdapter.IClickItem() {
            public void onClickItem(downloadable_resource_model downloadable_resource_model, int i) {
                CastMediaActivity.this.currentPos = i;
                String title = downloadable_resource_model.getTitle();
                String url = downloadable_resource_model.getURL();
                String url2 = downloadable_resource_model.getURL();
                castingToTV(typeMedia, title, url, url2);
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * The mirror of nextCast: decrements currentPos and wraps below 0 to the last index. For
     * example, with 5 items, 0 becomes -1 and then 4.
     */
    public final void backCast() {
        this.clickPre++;
        this.currentPos--;
        if (this.typeMedia.equalsIgnoreCase(this.PHOTO_OFFLINE)) {
            if (!(ManagerDataPlay.getInstance().getListMedia() == null || ManagerDataPlay.getInstance().getListMedia().size() <= 0)) {
                if (this.currentPos < 0) {
                    this.currentPos = ManagerDataPlay.getInstance().getListMedia().size() - 1;
                }
                String mediaName = ManagerDataPlay.getInstance().getListMedia().get(this.currentPos).getMediaName();
                String path = ManagerDataPlay.getInstance().getListMedia().get(this.currentPos).getMediaPath();
                String path2 = ManagerDataPlay.getInstance().getListMedia().get(this.currentPos).getMediaPath();
                Glide.with(this).load(path2).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(this.imvCastVideoImg);
                castingToTV(this.typeMedia, mediaName, path, path2);
            }
        } else if (this.typeMedia.equalsIgnoreCase(this.VIDEO_OFFLINE)) {
            getListVideo();
            if (!(this.list == null || this.list.size() <= 0)) {
                if (this.currentPos < 0) {
                    this.currentPos = this.list.size() - 1;
                }
                String title3 = ((MediaObject) this.list.get(this.currentPos)).getTitle();
                String path3 = ((MediaObject) this.list.get(this.currentPos)).getMediaPath();
                String path4 = ((MediaObject) this.list.get(this.currentPos)).getMediaPath();

                castingToTV(this.typeMedia, title3, path3, path4);
                startVideo(path4, (MediaObject) this.list.get(this.currentPos));
            }
        } else if (this.typeMedia.equalsIgnoreCase(this.PHOTO_ONLINE)) {
            if (!(this.listImageOnline == null || this.listImageOnline.size() <= 0)) {
                if (this.currentPos < 0) {
                    this.currentPos = this.listImageOnline.size() - 1;
                }
                String imageName = ((ImageOnlineModel) this.listImageOnline.get(this.currentPos)).getImageName();
                String imageURL = ((ImageOnlineModel) this.listImageOnline.get(this.currentPos)).getImageURL();
                String thumbURL = ((ImageOnlineModel) this.listImageOnline.get(this.currentPos)).getThumbURL();
                Glide.with(this).load(thumbURL).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(this.imvCastVideoImg);
                castingToTV(this.typeMedia, imageName, imageURL, thumbURL);
            }
        } else if (this.typeMedia.equalsIgnoreCase(this.PHOTO_WEB)) {
            if (!(this.listPhotoWeb == null || this.listPhotoWeb.size() <= 0)) {
                if (this.currentPos < 0) {
                    this.currentPos = this.listPhotoWeb.size() - 1;
                }
                String title4 = ((downloadable_resource_model) this.listPhotoWeb.get(this.currentPos)).getTitle();
                String url = ((downloadable_resource_model) this.listPhotoWeb.get(this.currentPos)).getURL();
                String url2 = ((downloadable_resource_model) this.listPhotoWeb.get(this.currentPos)).getURL();
                Glide.with(this).load(url2).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(this.imvCastVideoImg);
                castingToTV(this.typeMedia, title4, url, url2);
            }
        } else if (this.typeMedia.equalsIgnoreCase(this.YOUTUBE_ONLINE) || this.typeMedia.equalsIgnoreCase(this.VIDEO_WEB)) {
            Toast.makeText(this, "Not support", Toast.LENGTH_SHORT).show();
            return;
        } else if (this.typeMedia.equalsIgnoreCase(this.AUDIO_OFFLINE)) {
            if (!(this.listAudio == null || this.listAudio.size() <= 0)) {
                if (this.currentPos < 0) {
                    this.currentPos = this.listAudio.size() - 1;
                }
                String songTitle = ((MediaAudio) this.listAudio.get(this.currentPos)).getSongTitle();
                String songPath = ((MediaAudio) this.listAudio.get(this.currentPos)).getSongPath();
                String songPath2 = ((MediaAudio) this.listAudio.get(this.currentPos)).getSongPath();
                castingToTV(this.typeMedia, songTitle, songPath, songPath2);
            }
        }
    }

    /**
     * Replaces list with a fresh copy of the queue adapter's current order. Before any video sheet
     * has been opened the adapter is null, and list keeps the copy made in startCast.
     */
    public final void getListVideo() {
        if (!(this.allVideoAdapter == null || this.allVideoAdapter.getData() == null)) {
            this.allVideoAdapter.getData().size();
            this.list = new ArrayList();
            this.list.addAll(this.allVideoAdapter.getData());
        }
    }

    public final void getListAudio() {
        if (!(this.dragAudioAdapter == null || this.dragAudioAdapter.getData() == null)) {
            this.dragAudioAdapter.getData().size();
            this.listAudio = new ArrayList();
            this.listAudio.addAll(this.dragAudioAdapter.getData());
        }
    }

    /**
     * On "Roku" a volume keypress is sent. If type detection throws, control falls through to the
     * VolumeControl path. Other devices step the controller's shared volume value by 0.01 within
     * 0..1 and send it, so 0.50 becomes 0.51. That value is the app's own tracked level, not a
     * level read back from the TV.
     */
    public void setupVolume(boolean increase) {
        try {
            if (TVType.getTVType(TVConnectController.getInstance().getConnectableDevice()).equalsIgnoreCase(TVType.ROKU)) {
                if (increase) {
                    performKeypress(KeypressKeyValues.VOLUME_UP);
                    return;
                } else {
                    performKeypress(KeypressKeyValues.VOLUME_DOWN);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolumeControl volumeControl = TVConnectController.getInstance().getConnectableDevice().getCapability(VolumeControl.class);
        if (volumeControl != null) {
            if (increase) {
                TVConnectController.getInstance().volume = Math.min(TVConnectController.getInstance().volume + 0.01f, 1.0f);
            } else {
                TVConnectController.getInstance().volume = Math.max(TVConnectController.getInstance().volume - 0.01f, 0.0f);
            }
            volumeControl.setVolume(TVConnectController.getInstance().volume, null);
        }
    }

    /**
     * Builds a keypress request against the device URL from CommandHelper, and only when
     * connected.
     */
    public final void performKeypress(KeypressKeyValues keypressKeyValues) {
        if (TVConnectController.getInstance().isConnected()) {
            performRequest(new JakuRequest(new KeypressRequest(CommandHelper.getDeviceURL(this), keypressKeyValues.getValue()), null), RokuRequestTypes.keypress);
        }
    }

    /**
     * RxRequestTask runs on the io scheduler and its result is delivered on the main thread, where
     * it is ignored.
     */
    public final void performRequest(JakuRequest jakuRequest, RokuRequestTypes rokuRequestTypes) {
        if (getApplicationContext() != null) {
            Observable.fromCallable(new RxRequestTask(getApplicationContext(), jakuRequest, rokuRequestTypes)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                public void accept(Object obj) {
                }
            });
        }
    }

    /**
     * Reloads list from the queue adapter and sets currentPos to the first item whose title
     * matches titleCurrent, ignoring case. If the playing item was deleted, nothing matches and
     * currentPos keeps its old value.
     */
    public final void getCurrentPos() {
        String title;
        getListVideo();
        for (int i = 0; i < this.list.size(); i++) {
            title = ((MediaObject) this.list.get(i)).getTitle();
            if (title.equalsIgnoreCase(this.titleCurrent)) {
                this.currentPos = i;
                return;
            }
        }
    }

    /**
     * The audio version: rematches titleCurrent against song titles and leaves currentPos
     * unchanged when nothing matches.
     */
    public final void getCurrentPosAudio() {
        String songTitle;
        getListAudio();
        for (int i = 0; i < this.listAudio.size(); i++) {
            songTitle = ((MediaAudio) this.listAudio.get(i)).getSongTitle();
            if (songTitle.equalsIgnoreCase(this.titleCurrent)) {
                this.currentPos = i;
                return;
            }
        }
    }


    protected void onResume() {
        super.onResume();
        // Turns app-open ads on resume back on each time the screen returns to the foreground.
        AppOpenManager.getInstance().enableAppResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    /**
     * Shows the ad slot with its shimmer, then observes the shared photo native-ad LiveData for as
     * long as this activity lives. A non-null ad fills the slot, and null hides both views.
     */
    private void loadCastPhotoCastingAd() {
        layoutAdNative.setVisibility(View.VISIBLE);
        shimmerContainerNative.setVisibility(View.VISIBLE);
        MyApplication.instance.nativeAdsCastPhotoCast.observe(this, apNativeAd -> {
            if (apNativeAd != null) {
                QtonzAd.getInstance().populateNativeAdView(this, apNativeAd, layoutAdNative, shimmerContainerNative);
            } else {
                layoutAdNative.setVisibility(View.GONE);
                shimmerContainerNative.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The video counterpart of the photo ad loader, observing the video native-ad LiveData with
     * the same show-or-hide rule.
     */
    private void loadCastVideoCastingAd() {
        layoutAdNative.setVisibility(View.VISIBLE);
        shimmerContainerNative.setVisibility(View.VISIBLE);
        MyApplication.instance.nativeAdsCastVideoCast.observe(this, apNativeAd -> {
            if (apNativeAd != null) {
                QtonzAd.getInstance().populateNativeAdView(this, apNativeAd, layoutAdNative, shimmerContainerNative);
            } else {
                layoutAdNative.setVisibility(View.GONE);
                shimmerContainerNative.setVisibility(View.GONE);
            }
        });
    }
}
