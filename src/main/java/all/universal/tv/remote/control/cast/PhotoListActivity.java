/*
 * Shows the device's photos in a three-column grid under a horizontal album strip, and casts a
 * tapped photo by putting it and the whole list into ManagerDataPlay and opening
 * CastMediaActivity. bindView finds the views, registers with EventBus and builds the grid
 * adapter; initData uses those views and that adapter, so bindView must run first. initData then
 * starts two background loads whose callbacks fill listObject and the album strip. Tapping an
 * album replaces the grid contents, and tapping a photo preloads a native ad and then casts, with
 * Android TV types needing a live connection first. EventBus connection messages keep the connect
 * icon current, and AdSDKPref string flags decide which ads load.
 */
package all.universal.tv.remote.control.cast;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.activities.SearchTVActivity;
import all.universal.tv.remote.control.adUtils.AdSDKPref;
import all.universal.tv.remote.control.cast.adapters.ListPhotoAdapter;
import all.universal.tv.remote.control.cast.adapters.MediaAlbumAdapter;
import all.universal.tv.remote.control.cast.async.AsyncLoadAlbumPhoto;
import all.universal.tv.remote.control.cast.async.AsyncLoadPhoto;
import all.universal.tv.remote.control.cast.async.FileUtils;
import all.universal.tv.remote.control.cast.callbacks.DataMediaAlbumListener;
import all.universal.tv.remote.control.cast.callbacks.DataMediaListener;
import all.universal.tv.remote.control.cast.callbacks.OnItemClickListener;
import all.universal.tv.remote.control.cast.dialog.DisconnectDialog;
import all.universal.tv.remote.control.cast.model.AlbumMedia;
import all.universal.tv.remote.control.cast.model.MediaObject;
import all.universal.tv.remote.control.cast.model.MediaObjectDto;
import all.universal.tv.remote.control.cast.utils.SharedPrefsUtil;
import all.universal.tv.remote.control.models.MessageEvent;
import all.universal.tv.remote.control.utils.TVType;

import android.content.Context;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Photo picker screen for casting; listObject, allPhotoAdapter and the ManagerDataPlay singleton
 * are the state its methods share.
 */
public class PhotoListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Replaced by a new list on each non-empty album load, and stays empty until then.
     */
    public ArrayList<AlbumMedia> listAlbumMedia = new ArrayList<>();
    public RecyclerView recyclerView;
    public RecyclerView rcv_list_media;
    public ImageView imvBack;
    public TextView tvTitle;
    public ImageView imvConnect;
    public ProgressBar pg_loading;
    public LinearLayout llAlbum;
    /**
     * Created in initAdapter. It holds the MediaObjectDto wrappers built by processData, one per
     * listObject entry and in the same order.
     */
    public ListPhotoAdapter allPhotoAdapter;

    /**
     * Holds the photos currently shown in the grid; startPhoto indexes into it, so grid positions
     * and this list must stay in the same order. It is null until the first photo load succeeds
     * or an album is chosen.
     */
    public ArrayList listObject;

    public static String TYPE_MEDIA = "TYPE_MEDIA";
    /**
     * Written to ManagerDataPlay.typeCast in startPhoto to mark a local photo cast.
     */
    public static String PHOTO_OFFLINE = "PHOTO_OFFLINE";
    private View banerView;
    private FrameLayout layoutAdNative;
    private ShimmerFrameLayout shimmer_container_native;

    /**
     * An unset "banner_all_screen" flag defaults to "0", which hides banerView; any other value
     * requests a banner. banerView must already be bound by bindView.
     */
    private void loadbanner() {
        String is_banner =  AdSDKPref.getInstance(this).getString("banner_all_screen","0");
        if (is_banner.equalsIgnoreCase("0")) {
            banerView.setVisibility(View.GONE);
        } else {
            QtonzAd.getInstance().loadBanner(this, MyApplication.instance.BANNER_ALL_SCREEN);
        }
    }

    /**
     * A null intent is silently ignored; otherwise the given context starts it.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getIdLayout() {
        return R.layout.activity_media_list;
    }

    /**
     * Wraps each MediaObject in a MediaObjectDto with false as its second argument, keeping input
     * order, so adapter position i stays matched to photos.get(i), which startPhoto depends on. An
     * empty input gives an empty list.
     */
    public static ArrayList processData(List<MediaObject> photos) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < photos.size(); i++) {
            if (i > 0 && i % 6 == 0 && i < 20) {
                list.add(new MediaObjectDto(photos.get(i), false));
            } else {
                list.add(new MediaObjectDto(photos.get(i), false));
            }
        }
        return list;
    }


    @Override
    public void initData() {
        // Runs before the loads start, so the native ad placeholder and its shimmer are visible
        // while photos load.
        loadCastPhotoAd();
        MyApplication.instance.EventRegister("cast_photo_grant_permission",new Bundle());
        tvTitle.setText(getResources().getString(R.string.photo_library));

        // The error callback does nothing. On an error or an empty result pg_loading therefore
        // stays visible and the grid stays empty.
        AsyncLoadPhoto asyncLoadPhoto = new AsyncLoadPhoto(this, new DataMediaListener() {
            @Override
            public void error(String message) {
            }

            @Override
            public void success(ArrayList photoList) {
                if (photoList.size() > 0) {
                    // A new list is made here; the album click handler below creates one itself
                    // if it runs before this success.
                    listObject = new ArrayList();
                    listObject.addAll(photoList);
                    pg_loading.setVisibility(View.GONE);
                    if (listObject != null && listObject.size() > 0) {
                        allPhotoAdapter.setData(processData(listObject));
                    }
                }
            }
        });

        // A non-empty album result builds the horizontal album strip. Errors and empty results
        // only log, or do nothing, and leave the strip unset.
        AsyncLoadAlbumPhoto asyncLoadAlbumPhoto = new AsyncLoadAlbumPhoto(this, new DataMediaAlbumListener() {
            @Override
            public void error(String message) {
                Log.e("PhotoListActivity----->","OnError");
            }

            @Override
            public void success(ArrayList albumMedia) {
                Log.e("PhotoListActivity----->","OnSuccess "+albumMedia.size());
                if (albumMedia.size() > 0) {
                    listAlbumMedia = new ArrayList<>();
                    listAlbumMedia.addAll(albumMedia);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(PhotoListActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    // The adapter starts empty and gets its data through setData on the next
                    // lines.
                    MediaAlbumAdapter adapter = new MediaAlbumAdapter(PhotoListActivity.this, new ArrayList());
                    recyclerView.setAdapter(adapter);
                    adapter.setData(listAlbumMedia);
                    adapter.setItemClick(new MediaAlbumAdapter.OnItemClick() {
                        @Override
                        public void onItemClick(int position, AlbumMedia mediaObject) {
                            // Replaces the grid contents in place, keeping the same list object
                            // startPhoto reads, creating it first if no photo load has filled it.
                            if (listObject == null) {
                                listObject = new ArrayList();
                            }
                            listObject.clear();
                            // The chosen album's photos become the list that startPhoto indexes
                            // from now on.
                            listObject.addAll(mediaObject.getAlbumPhotos());
                            if (listObject != null && listObject.size() > 0) {
                                allPhotoAdapter.setData(processData(listObject));
                            }
                        }
                    });


                }
            }
        });
        // Both loads are started together. Each success callback writes only its own list and
        // views, apart from the shared listObject.
        asyncLoadPhoto.execute();
        asyncLoadAlbumPhoto.execute();

    }

    @Override
    public void bindView() {

        // Marks the shared controller as being in cast mode before any view work.
        TVConnectController.getInstance().isCast = true;
        // Needed for onMessageEvent to receive connection messages; onDestroy makes the matching
        // unregister call.
        EventBus.getDefault().register(this);

        banerView = findViewById(R.id.banerView);
        recyclerView = findViewById(R.id.recyclerView);
        imvBack = findViewById(R.id.imvBack);
        tvTitle = findViewById(R.id.tvTitle);
        imvConnect = findViewById(R.id.imvConnect);
        rcv_list_media = findViewById(R.id.rcv_list_media);
        pg_loading = findViewById(R.id.pg_loading);
        layoutAdNative = findViewById(R.id.layoutAdNative);
        shimmer_container_native = findViewById(R.id.shimmer_container_native);

        // Stays visible until the first non-empty photo load hides it.
        pg_loading.setVisibility(View.VISIBLE);

        imvBack.setOnClickListener(this);
        imvConnect.setOnClickListener(this);
        // Must come after rcv_list_media is found, because initAdapter sets its layout manager and
        // adapter.
        initAdapter();
        // Sets the starting icon from the current connection state; onMessageEvent updates it
        // later.
        if (TVConnectController.getInstance().isConnected()) {
            imvConnect.setImageResource(R.drawable.ic_connect_on);
        } else {
            imvConnect.setImageResource(R.drawable.ic_connect_off);
        }

    }

    public final void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 takes one of the three columns, so three photos share a row; any
                // other view type fills the whole row. allPhotoAdapter is assigned below, but the
                // lookup only runs during layout, after setAdapter.
                return allPhotoAdapter.getItemViewType(position) == 0 ? 1 : 3;
            }
        });
        rcv_list_media.setLayoutManager(layoutManager);

        // Taps that come through the position-only form are ignored; photo taps arrive through the
        // two-argument form.
        allPhotoAdapter = new ListPhotoAdapter(this, new ArrayList(), new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

            }

            @Override
            public void onItemClick(int pos, MediaObject mediaObject) {
                // Starts the next screen's native ad load before navigating, so
                // nativeAdsCastPhotoCast can be filled by the time it opens.
                preloadCastPhotoCasting();
                onPhotoItemClick(pos);

            }
        });
        rcv_list_media.setAdapter(allPhotoAdapter);

    }

    /**
     * For Android TV types a tap casts only while connected. Otherwise disconnect() resets the
     * controller and the search screen opens. Every other TV type goes straight to startPhoto
     * whatever the connection state.
     */
    public void onPhotoItemClick(int pos) {
        boolean checkTvAndroid = TVType.isAndroidTV() || TVType.isNewAndroidTV();
        if (checkTvAndroid) {
            if (TVConnectController.getInstance().isConnected()) {
                startPhoto(pos);

            } else {
                TVConnectController.getInstance().disconnect();
                gotoConnect();
            }

        } else {
            startPhoto(pos);

        }
    }

    /**
     * Gates casting with two counters on the controller. Example with getNumberShowPremium() at 5
     * and both counters at 0: taps one to three raise numberStartCastTier1 to 3 and cast. Taps
     * four to eight only raise numberPremiumSaleStartCastTier1 to 5 and do not cast. Tap nine and
     * later cast, because 5 >= 5.
     */
    public final void clickPhotoOff(int photoPosition) {
        if (!TVConnectController.getInstance().isConnected()) {
            gotoConnect();
        } else {
            // When the tier-3 flag is set, every tap casts and also raises the premium counter.
            if (SharedPrefsUtil.getInstance().getCheckTier3()) {
                TVConnectController.getInstance().numberPremiumSaleStartCastTier1++;
                if (TVConnectController.getInstance().numberPremiumSaleStartCastTier1 == 2) {
                    startPhoto(photoPosition);
                } else {
                    startPhoto(photoPosition);
                }

            } else {
                if (TVConnectController.getInstance().numberPremiumSaleStartCastTier1 >= SharedPrefsUtil.getInstance().getNumberShowPremium()) {

                    startPhoto(photoPosition);

                } else if (TVConnectController.getInstance().numberStartCastTier1 > 2) {
                    TVConnectController.getInstance().numberPremiumSaleStartCastTier1++;
                } else {
                    TVConnectController.getInstance().numberStartCastTier1++;
                    startPhoto(photoPosition);
                }
            }
        }

    }

    public final void gotoConnect() {
        startActivity(new Intent(this, SearchTVActivity.class));
    }

    /**
     * Puts the chosen photo into the ManagerDataPlay singleton, using its path both as the cast
     * path and as the thumbnail, along with the position and the whole list so the cast screen can
     * move between photos. If the position is outside the list, nothing happens.
     */
    public final void startPhoto(int currentPosCast) {
        try {
            // The list is raw, so this assumes every entry is a MediaObject. Any other element
            // throws ClassCastException at get, which the catch below prints.
            ArrayList<MediaObject> listMedia = listObject;
            Log.e("listobj>", "" + listObject.size());
            if (listMedia != null && listMedia.size() > currentPosCast) {
                Intent intent = new Intent(this, CastMediaActivity.class);
                ManagerDataPlay.getInstance().titleCast = listMedia.get(currentPosCast).getMediaName();
                ManagerDataPlay.getInstance().pathCast = listMedia.get(currentPosCast).getMediaPath();
                ManagerDataPlay.getInstance().typeCast = PHOTO_OFFLINE;
                ManagerDataPlay.getInstance().thumbCast = listMedia.get(currentPosCast).getMediaPath();
                ManagerDataPlay.getInstance().currentPosCast = currentPosCast;
                ManagerDataPlay.getInstance().setListMedia(listMedia);
                PhotoListActivity.safeStartActivity(this, intent);
                FileUtils.nextScreen(PhotoListActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread so the ImageView can be changed directly. Only "connect" and
     * "disconnect" messages refresh the icon; every other message returns early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (!"disconnect".equals(event.getMessage()) && !"connect".equals(event.getMessage())) {
            return;
        }
        if (TVConnectController.getInstance().isConnected()) {
            imvConnect.setImageResource(R.drawable.ic_connect_on);
        } else {
            imvConnect.setImageResource(R.drawable.ic_connect_off);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets a static shared through MyApplication, so the next gallery screen starts from
        // folder position 0.
        MyApplication.changeBgOfGalleryFolderPosition = 0;
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns app-open ads on resume back on each time this screen returns to the foreground.
        AppOpenManager.getInstance().enableAppResume();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so leaving the screen is left to this
        // MyApplication call.
        MyApplication.instance.loadAndShowInterstitialAdOnBack(this, this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imvBack) {
            onBackPressed();
        } else if (id == R.id.imvConnect) {

            // When connected, tapping the icon opens a dialog with the device name and a listener
            // that does nothing; when not connected, it opens the search screen.
            if (TVConnectController.getInstance().isConnected()) {
                DisconnectDialog disconnectDialog = new DisconnectDialog(this, TVConnectController.getInstance().getDeviveName());
                disconnectDialog.setDisconnectDialogListener(new DisconnectDialog.DisconnectDialogListener() {
                    @Override
                    public void disconnect() {

                    }
                });
                disconnectDialog.show();
            } else {
                gotoConnect();
            }
        }
    }
    private void loadCastPhotoAd() {
        // The placeholder and shimmer are shown first. The observer then either fills them with
        // the ad or hides both when the shared value is null.
        layoutAdNative.setVisibility(View.VISIBLE);
        shimmer_container_native.setVisibility(View.VISIBLE);
        // Observing with this activity as owner ties delivery to its lifecycle, and it also
        // delivers a value that is already set.
        MyApplication.instance.nativeAdsCastPhoto.observe(this, new Observer<ApNativeAd>() {
            @Override
            public void onChanged(ApNativeAd apNativeAd) {
                if (apNativeAd != null) {
                    QtonzAd.getInstance().populateNativeAdView(PhotoListActivity.this, apNativeAd, layoutAdNative, shimmer_container_native);
                } else {
                    layoutAdNative.setVisibility(View.GONE);
                    shimmer_container_native.setVisibility(View.GONE);
                }
            }
        });
    }

    private void preloadCastPhotoCasting() {
        // An unset or "0" flag posts null at once, so observers hide the ad slot. Otherwise the
        // loaded ad is posted, and a failure to load or to show posts null.
        if (AdSDKPref.getInstance(this).getString("native_cast_photo_cast","0").equals("0")) {
            MyApplication.instance.nativeAdsCastPhotoCast.setValue(null);
        } else {
            QtonzAd.getInstance().loadNativeAdResultCallback(this, MyApplication.instance.NATIVE_CAST_PHOTO_CAST, R.layout.native_small, new AdCallback() {
                @Override
                public void onNativeAdLoaded(ApNativeAd nativeAd) {
                    super.onNativeAdLoaded(nativeAd);
                    MyApplication.instance.nativeAdsCastPhotoCast.setValue(nativeAd);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError i) {
                    super.onAdFailedToLoad(i);
                    MyApplication.instance.nativeAdsCastPhotoCast.setValue(null);
                }

                @Override
                public void onAdFailedToShow(AdError adError) {
                    super.onAdFailedToShow(adError);
                    MyApplication.instance.nativeAdsCastPhotoCast.setValue(null);
                }
            });
        }

    }
}
