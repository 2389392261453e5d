/*
 * Captures the screen through MediaProjection and serves it as JPEG frames over HTTP while running
 * as a foreground service. onStartCommand checks the permission result passed in the intent and
 * goes foreground; 300 ms later it obtains the projection, and startStreaming sizes an
 * ImageReader, points a virtual display at it and starts the server. Frames arrive on a background
 * HandlerThread in onImageAvailable, are throttled and cropped to a Bitmap. Each frame goes to a
 * MotionJpegStreamer on port 8084 or, when StreamingManager reports isRoku(), to a RokuWebServer
 * whose frame URLs are pushed every 200 ms. Rotation rebuilds the reader, and onDestroy or a
 * stopped projection tears everything down.
 */
package all.universal.tv.remote.control.services;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.utils.StreamingManager;
import all.universal.tv.remote.control.utils.Utils;
import all.universal.tv.remote.control.utils.http.HttpServer;
import all.universal.tv.remote.control.utils.http.MotionJpegStreamer;
import all.universal.tv.remote.control.utils.http.RokuWebServer;
import all.universal.tv.remote.control.utils.http.ViewJpegStream;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import java.security.SecureRandom;

public class StreamingService extends Service implements ImageReader.OnImageAvailableListener {

    public static boolean isRunning = false;
    /**
     * Static, so the scaled size from readScreenData is shared by all instances within the
     * process.
     */
    private static int mScreenH = 0;
    private static int mScreenW = 0;
    /**
     * The same id creates the channel in createNotificationChannel and the builder in onCreate, so
     * the foreground notification posts to that channel.
     */
    private String CHANNEL_ID = "all.universal.tv.remote.control.services.StreamingServiceChannel";
    NotificationCompat.Builder builder;
    private Handler imageThreadHandler;
    private ImageReader mImageReader;
    private MediaProjection mMediaProjection;
    private MediaProjectionCallback mediaProjectionCallback;
    private MediaProjectionManager mediaProjectionManager;
    PendingIntent pendingIntent;
    private VirtualDisplay mVirtualDisplay;
    private HttpServer server;
    private MotionJpegStreamer mjpgStreamer;
    /**
     * Frame number appended to each pushed URL; reset to 0 in startHttp and incremented on every
     * 200 ms tick.
     */
    private int rokuTick = 0;
    /**
     * Six random lowercase letters made once per startHttp, prefixing every frame file name.
     */
    private String rokuSessionId;
    private CountDownTimer rokuCountdown;
    private String currentIp;
    private RokuWebServer rokuWebServer;
    private int mScreenDensity;
    /**
     * Quarter-turn index 0 to 3; starting at 0 means only a reading away from 0 triggers
     * updateOrientation.
     */
    private int currentRotation = 0;
    /**
     * Padded-width scratch bitmap kept across frames by getCleanBitmap; nulled on rotation so it
     * is remade at the new width.
     */
    private Bitmap reusableBitmap;
    private OrientationEventListener orientationEventListener;


    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {


        final int resultCode;
        final Intent data;
        if (intent != null && isValidStartIntent(intent)) {
            resultCode = intent.getIntExtra("RESULT_CODE", 0);
            data = intent.getParcelableExtra("DATA");

            // A result code of 0 (Activity.RESULT_CANCELED, also the default when the extra is
            // missing) or absent projection data means capture was not granted.
            if (resultCode == 0 || data == null) {
                Log.e("StreamingService", "stopSelf");
                stopSelf();
            } else {
                Log.e("StreamingService", "startStreaming");

                // From Android 10 on, the foreground type must name media projection; both
                // branches post the same notification with id 100.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ServiceCompat.startForeground(this, 100, this.builder.setOngoing(true).setContentText("Screen Mirroring is Active").setContentTitle("UniMote").setVibrate(null).setSmallIcon(R.drawable.ic_cast2).setPriority(NotificationCompat.PRIORITY_MIN).setCategory(NotificationCompat.CATEGORY_SERVICE).setContentIntent(this.pendingIntent).build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
                } else {
                    startForeground(100, this.builder.setOngoing(true).setContentText("Screen Mirroring is Active").setContentTitle("UniMote").setVibrate(null).setSmallIcon(R.drawable.ic_cast2).setPriority(NotificationCompat.PRIORITY_MIN).setCategory(NotificationCompat.CATEGORY_SERVICE).setContentIntent(this.pendingIntent).build());
                }

                // Runs after startForeground, so the projection is requested only once the service
                // is foreground. The callback is registered before startStreaming creates the
                // virtual display, which newer Android versions require.
                new Handler().postDelayed(new Runnable() {

                    public final void run() {
                        mMediaProjection = StreamingService.this.mediaProjectionManager.getMediaProjection(resultCode, data);
                        StreamingService.this.startMediaProjection();
                        StreamingService.this.startStreaming();
                    }
                }, 300);
            }
        }
        // START_STICKY makes the system recreate a killed service with a null intent, which the
        // check above skips without stopping the service.
        return START_STICKY;
    }

    /**
     * Must run after mMediaProjection is set, since it dereferences it. The reader holds at most 2
     * frames and reports on imageThreadHandler, and AUTO_MIRROR renders the screen into its
     * surface before the HTTP side starts.
     */
    private void startStreaming() {
        readScreenData();
        mImageReader = ImageReader.newInstance(mScreenW, mScreenH, PixelFormat.RGBA_8888, 2);

        mImageReader.setOnImageAvailableListener(StreamingService.this, imageThreadHandler);

        mVirtualDisplay = mMediaProjection.createVirtualDisplay("Screen Mirroring", mScreenW, mScreenH, mScreenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mImageReader.getSurface(), null, imageThreadHandler);

        startHttp();
    }

    // Scales the screen size so that its longer side is 1920 pixels
    private void readScreenData() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        mScreenDensity = displayMetrics.densityDpi;
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);

        // Example: a 1080×2400 portrait screen takes the else branch, ratio = 2400/1920 = 1.25,
        // giving 864×1920; 2400×1080 landscape gives 1920×864, and a 1280×720 screen is scaled up
        // to 1920×1080.
        if (size.x > size.y) {
            float ratio = (float) size.x / (float) 1920;
            mScreenW = (int) (size.x / ratio);
            mScreenH = (int) (size.y / ratio);
        } else {
            float ratio = (float) size.y / (float) 1920;
            mScreenW = (int) (size.x / ratio);
            mScreenH = (int) (size.y / ratio);
        }
    }

    /**
     * Checks only that the extras exist; their values are judged in onStartCommand.
     */
    private static boolean isValidStartIntent(Intent intent) {
        return intent.hasExtra("RESULT_CODE") && intent.hasExtra("DATA");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);

        // Started further down before getLooper, which returns null for a thread that has not been
        // started.
        HandlerThread handlerThread = new HandlerThread("BitmapCapture", android.os.Process.THREAD_PRIORITY_BACKGROUND);

        // The channel must exist before startForeground posts the builder's notification to it.
        createNotificationChannel();
        builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);

        Intent notificationIntent = new Intent(this, HomeBottomMenuActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Android 12 and later require an explicit mutability flag on a PendingIntent; older
        // versions get FLAG_UPDATE_CURRENT instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
             pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
        } else {
           pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        handlerThread.start();
        // Image callbacks and virtual display events run on this background looper, keeping the
        // bitmap copying off the main thread.
        imageThreadHandler = new Handler(handlerThread.getLooper());
        orientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {

            public void onOrientationChanged(int orientation) {
                // Rounds degrees to the nearest quarter turn: 100 gives 145/90 = 1; 350 gives
                // 395/90 = 4, which wraps to 0. The unknown reading -1 gives 44/90 = 0.
                int rotation = ((orientation + 45) / 90) % 4;
                if (currentRotation != rotation) {
                    currentRotation = rotation;
                    updateOrientation();
                }
            }
        };
        // Without a usable sensor the listener stays off, so the size read at start is never
        // updated.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
        // Marks streaming active as soon as the service is created, before onStartCommand checks
        // the permission result; cleared in onDestroy.
        StreamingManager.getInstance(StreamingService.this).setScreenStreaming(true);
    }

    /**
     * Re-reads the size, which swaps width and height after a quarter turn, then replaces the
     * reader, because an ImageReader's size is fixed once it is created.
     */
    public void updateOrientation() {
        readScreenData();
        try {
            if (mImageReader != null) {
                // The listener is detached before closing so no callback reaches the closed
                // reader.
                mImageReader.setOnImageAvailableListener(null, null);
                mImageReader.close();
                mImageReader = null;
            }
            mImageReader = ImageReader.newInstance(mScreenW, mScreenH, PixelFormat.RGBA_8888, 2);
            mImageReader.setOnImageAvailableListener(StreamingService.this, imageThreadHandler);
            // Its width came from the old reader's row stride, so getCleanBitmap must build it
            // again.
            reusableBitmap = null;

            if (mMediaProjection != null && mImageReader != null) {
                // An existing display is resized and pointed at the new surface. Without a
                // projection, only the reader is rebuilt.
                if (mVirtualDisplay != null) {
                    mVirtualDisplay.resize(mScreenW, mScreenH, mScreenDensity);
                    mVirtualDisplay.setSurface(mImageReader.getSurface());
                } else {
                    mVirtualDisplay = mMediaProjection.createVirtualDisplay("Screen Mirroring", mScreenW, mScreenH, mScreenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION, mImageReader.getSurface(), null, imageThreadHandler);
                }
            }
        } catch (Exception e) {
            // Any failure while rebuilding stops the service, which then tears down through
            // onDestroy.
            Log.e("StreamingService", "updateOrientation", e);
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // Disabled first so no rotation rebuilds a reader during teardown; stopForeground(true)
        // also removes the notification.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        StreamingManager.getInstance(this).setScreenStreaming(false);
        stopScreenSharing();
        stopForeground(true);
        super.onDestroy();
    }


    /**
     * Deletes any channel with this id and recreates it, since importance, sound and vibration
     * cannot change once a channel exists. Errors while listing channels are ignored.
     */
    public void createNotificationChannel() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        try {
            for (NotificationChannel channel : manager.getNotificationChannels()) {
                if (channel.getId().equals(CHANNEL_ID))
                    manager.deleteNotificationChannel(CHANNEL_ID);
            }
        } catch (Exception ignore) {

        }

        // IMPORTANCE_NONE with lights, vibration, badge and sound off keeps the foreground
        // notification silent.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Screen Mirroring", NotificationManager.IMPORTANCE_NONE);
        notificationChannel.enableLights(false);
        notificationChannel.setVibrationPattern(new long[]{0});
        notificationChannel.enableVibration(false);
        notificationChannel.setShowBadge(false);
        notificationChannel.setSound(null, null);
        notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        manager.createNotificationChannel(notificationChannel);
    }


    /**
     * Returns at once when no virtual display exists, that is when startStreaming never ran.
     */
    private void stopScreenSharing() {
        if (mVirtualDisplay == null) {
            return;
        }
        if (mImageReader != null) {
            mImageReader.close();
        }
        mVirtualDisplay.release();
        destroyMediaProjection();
        stopHttp();
    }

    /**
     * The null check makes this a no-op after onStop's stopCapture has already cleared the
     * projection.
     */
    private void destroyMediaProjection() {
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }

    }


    @Override

    public void onImageAvailable(ImageReader imageReader) {
        Image image = null;
        try {
            // acquireLatestImage discards older queued frames and may return null when none is
            // ready.
            image = imageReader.acquireLatestImage();
            long currentTime = System.currentTimeMillis();
            // Drop frames arriving less than 33 ms after the last one
            if (currentTime - lastImageMillis < 33) {
                if (image != null) {
                    image.close();
                }
                return;
            }
            // Only accepted frames move the mark, so at most about 30 frames per second (1000/33)
            // are converted.
            lastImageMillis = currentTime;

            Bitmap bitmap = getCleanBitmap(image);
            // The mode is read per frame and must match the one startHttp used, since only that
            // mode's target object exists.
            if (StreamingManager.getInstance(this).isRoku()) {
                rokuWebServer.updateFrame(bitmap);
            } else {
                mjpgStreamer.send(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing hands the buffer back to the reader; acquiring past the 2-image limit would
            // fail.
            if (image != null) {
                image.close();
            }
        }
    }

    // Copies the image into a bitmap, cropping off the row padding
    private Bitmap getCleanBitmap(Image image) {
        // Only the first plane is used, which for RGBA_8888 holds all four channels interleaved.
        Image.Plane imagePlane = image.getPlanes()[0];

        // Pixels per padded row. Example: width 864, a 3520-byte row stride and 4-byte pixels give
        // 880, so each row carries 16 padding pixels that are copied, then cropped away.
        int rowPadding = imagePlane.getRowStride() / imagePlane.getPixelStride() ;
        Bitmap tempBitmap = null;

        if(rowPadding > image.getWidth()) {
            // Made once per padded width and reused every frame until rotation nulls it.
            if (reusableBitmap == null) {
                reusableBitmap = Bitmap.createBitmap(rowPadding, image.getHeight(), Bitmap.Config.ARGB_8888);
            }
            if(reusableBitmap != null) {
                reusableBitmap.copyPixelsFromBuffer(imagePlane.getBuffer());
                // Cropping to a smaller width yields a new bitmap, so the returned frame is
                // separate from reusableBitmap.
                tempBitmap = Bitmap.createBitmap(reusableBitmap, 0, 0, image.getWidth(), image.getHeight());
            }

        } else {
            // No padding: the buffer maps one-to-one onto a bitmap of the image size.
            tempBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            if (tempBitmap != null && imagePlane.getBuffer() != null) {
                tempBitmap.copyPixelsFromBuffer(imagePlane.getBuffer());
            }
        }
        return tempBitmap;
    }

    /**
     * Time of the last accepted frame; 0 lets the first frame through.
     */
    private Long lastImageMillis = 0L;

    /**
     * In the non-isRoku mode the streamer is created before the try, so it exists even if the
     * server fails to start; the other mode resets the tick so URLs restart at 0.
     */
    private void startHttp() {
        if (!StreamingManager.getInstance(this).isRoku()) {
            mjpgStreamer = new MotionJpegStreamer();
            server = null;
        } else {
            rokuWebServer = null;
            rokuTick = 0;
        }

        try {
            if (StreamingManager.getInstance(this).isRoku()) {
                // 26 letters in 6 positions give 26^6 = 308,915,776 possible session ids.
                rokuSessionId = getRandomString(6);
                rokuWebServer = new RokuWebServer();
                rokuWebServer.start();

                // Read once here and reused by every later URL.
                currentIp = Utils.getIPAddress(true);

                // The first URL, with tick 0, goes out 500 ms after the server starts, as a path
                // like /abcdef_0.jpg on port 8085.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                    public void run() {
                        StreamingManager.getInstance(StreamingService.this).showContent("Screen Mirroring", "image/jpeg", "http://" + currentIp + ":8085/" + rokuSessionId + "_" + rokuTick + ".jpg");
                    }
                }, 500);

                // Keeps sending a new frame URL to the Roku every 200 ms
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                    public void run() {
                        // Long.MAX_VALUE makes the timer practically endless, and onFinish
                        // restarts it anyway. Ticking begins 4000 ms after the server starts; each
                        // tick increments first, so pushed names run abcdef_1.jpg, abcdef_2.jpg
                        // and on.
                        rokuCountdown = new CountDownTimer(Long.MAX_VALUE, 200) {

                            public void onTick(long millisUntilFinished) {
                                rokuTick++;
                                StreamingManager.getInstance(StreamingService.this).showContent("Screen Mirroring", "image/jpeg", "http://" + currentIp + ":8085/" + rokuSessionId + "_" + rokuTick + ".jpg");
                            }

                            public void onFinish() {
                                start();
                            }
                        }.start();
                    }
                }, 4000);
                // Returning here skips the MJPEG server, which exists only in the other mode.
                return;
            }
            // Clients fetch stream.mjpeg on port 8084; viewStream is a second path on the same
            // server.
            server = new HttpServer(8084);
            server.addHandler("stream.mjpeg", mjpgStreamer);
            server.addHandler("viewStream", new ViewJpegStream(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks what to stop by the current isRoku() value, so the mode must be the same as when
     * startHttp ran.
     */
    private void stopHttp() {
        if (StreamingManager.getInstance(this).isRoku()) {
            if (rokuWebServer != null) {
                rokuWebServer.stop();
                rokuWebServer = null;
            }
            if (rokuCountdown != null) {
                rokuCountdown.cancel();
                rokuCountdown = null;
                return;
            }
            return;
        }
        if (server != null) {
            if (mjpgStreamer != null) {
                server.removeHandler("stream.mjpeg", mjpgStreamer);
            }
            server.stop();
            server = null;
        }
    }

    /**
     * nextInt(26) matches the 26-letter alphabet, so every index is in range; each call makes a
     * new SecureRandom.
     */
    private static String getRandomString(int length) {
        char[] charArray = "qwertyuiopasdfghjklzxcvbnm".toCharArray();
        StringBuilder sb = new StringBuilder(length);
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < length; i++) {
            sb.append(charArray[random.nextInt(26)]);
        }
        return sb.toString();
    }


    /**
     * Nothing happens if getMediaProjection returned null.
     */
    private void startMediaProjection() {


        if (mMediaProjection != null) {
            mediaProjectionCallback = new MediaProjectionCallback();
            mMediaProjection.registerCallback(mediaProjectionCallback, null);
            startCapture();
        }
    }


    /**
     * Clearing the field makes the later destroyMediaProjection in onDestroy skip a second stop.
     */
    private void stopCapture() {
        if (mMediaProjection != null) {
            mMediaProjection.unregisterCallback(mediaProjectionCallback);
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    private void startCapture() {
    }

    /**
     * onStop fires when the projection ends from outside, for example when capture is revoked; the
     * service then shuts down through onDestroy.
     */
    private class MediaProjectionCallback extends MediaProjection.Callback {

        private MediaProjectionCallback() {
        }


        public void onStop() {
            stopCapture();
            stopSelf();
        }
    }

}
