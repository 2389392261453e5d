/*
 * Tests screen mirroring reached from the cast tab: the capture-consent result, the start of
 * StreamingService, its HTTP server on port 8084 with a viewer page and an MJPEG stream, and
 * frames pushed to a device through a second server on port 8085. FrameReader replaces
 * ImageReader's image acquisition so the service gets solid RGBA frames, and frame() draws on the
 * reader's surface to produce one. consent delivers the projection result to the activity and, on
 * OK, builds the started service, which stopMirroring destroys after the test. The servers run on
 * their own threads, so the tests read them over real sockets with time limits.
 */
package all.universal.tv.remote.control;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import all.universal.tv.remote.control.activities.HomeBottomMenuActivity;
import all.universal.tv.remote.control.activities.ScreenMirroringActivity;
import all.universal.tv.remote.control.fragments.CastFragment;
import all.universal.tv.remote.control.services.StreamingService;
import all.universal.tv.remote.control.utils.StreamingManager;
import all.universal.tv.remote.control.utils.Utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ImageReader;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Looper;
import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.config.ServiceDescription;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;
import java.time.Duration;

/**
 * Registers FrameReader so every ImageReader created during these tests uses it.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = ScreenMirroringTest.FrameReader.class)
public class ScreenMirroringTest {

    /** Robolectric's images have no pixel planes: this reader hands the service a solid frame. */
    @org.robolectric.annotation.Implements(android.media.ImageReader.class)
    public static class FrameReader extends org.robolectric.shadows.ShadowImageReader {
        /**
         * The ImageReader being shadowed; the frame takes its size from it.
         */
        @org.robolectric.annotation.RealObject android.media.ImageReader reader;

        @org.robolectric.annotation.Implementation
        protected android.media.Image acquireLatestImage() {
            final int w = reader.getWidth(), h = reader.getHeight();
            // Four bytes per pixel: a 100 by 50 reader gives a 20,000-byte direct buffer.
            final java.nio.ByteBuffer pixels = java.nio.ByteBuffer.allocateDirect(w * h * 4);
            // Writes the same 32-bit value for every pixel in the buffer's byte order, then
            // rewinds so readers start at byte 0.
            for (int i = 0; i < w * h; i++) pixels.putInt(0xFF0000FF);
            pixels.rewind();
            final android.media.Image.Plane plane = new android.media.Image.Plane() {
                // A row stride of exactly w * 4 means rows have no padding between them.
                public int getRowStride() { return w * 4; }
                public int getPixelStride() { return 4; }
                public java.nio.ByteBuffer getBuffer() { return pixels; }
            };
            // A single-plane RGBA_8888 image; close releases nothing, and each call allocates a
            // new buffer.
            return new android.media.Image() {
                public int getFormat() { return android.graphics.PixelFormat.RGBA_8888; }
                public int getWidth() { return w; }
                public int getHeight() { return h; }
                public long getTimestamp() { return 0; }
                public int getTransform() { return 0; }
                public int getScalingMode() { return 0; }
                public android.media.Image.Plane[] getPlanes() { return new android.media.Image.Plane[]{plane}; }
                public void close() { }
            };
        }
    }
    private ServiceController<StreamingService> service;

    @After
    public void stopMirroring() {
        if (service != null) service.destroy();
        StreamingManager.getInstance(RuntimeEnvironment.getApplication()).setDevice(null);
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Home screen → cast tab → mirroring entry, as the app reaches the mirroring screen. */
    private static ScreenMirroringActivity openFromCastTab() {
        HomeBottomMenuActivity home = Robolectric.buildActivity(HomeBottomMenuActivity.class).setup().get();
        idle(500);
        ((BottomNavigationView) home.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.cast);
        idle(500);
        // Drains every activity start recorded so far, such as the search screen the home screen
        // opens, so the next one read comes from the mirroring click.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        CastFragment cast = (CastFragment) home.getSupportFragmentManager().findFragmentById(R.id.host_fragment);
        cast.getView().findViewById(R.id.clMirroring).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ScreenMirroringActivity.class.getName(), intent.getComponent().getClassName());
        ScreenMirroringActivity mirroring = Robolectric.buildActivity(ScreenMirroringActivity.class, intent).setup().get();
        idle(100);
        return mirroring;
    }

    /** Grants screen capture the way the system's consent dialog answers, and runs the service. */
    private void consent(ScreenMirroringActivity mirroring, int result) {
        Intent ask = getMediaProjectionRequest(mirroring);
        // A Binder under the projection extra fills the result data; a refusal passes null data
        // instead.
        Intent data = new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        // receiveResult answers the pending request, which reaches the activity's
        // onActivityResult.
        shadowOf(mirroring).receiveResult(ask, result, result == Activity.RESULT_OK ? data : null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (result != Activity.RESULT_OK) {
            // A refusal must start no service.
            assertEquals(null, start);
            return;
        }
        assertEquals(StreamingService.class.getName(), start.getComponent().getClassName());
        // The start is only recorded, so the controller runs onCreate and then onStartCommand with
        // flags 0 and start id 1.
        service = Robolectric.buildService(StreamingService.class, start).create().startCommand(0, 1);
        idle(500);
    }

    private static Intent getMediaProjectionRequest(Activity activity) {
        // Takes the next startActivityForResult and checks that it targets the same component as
        // the system's screen-capture intent.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent expected = activity.getSystemService(MediaProjectionManager.class).createScreenCaptureIntent();
        assertEquals(expected.getComponent(), ask.getComponent());
        return ask;
    }

    /** Draws one frame on the capture surface: the service's image path picks it up. */
    private void frame() throws Exception {
        // Reads the service's private mImageReader by reflection, so renaming that field breaks
        // these tests.
        Field field = StreamingService.class.getDeclaredField("mImageReader");
        field.setAccessible(true);
        ImageReader reader = (ImageReader) field.get(service.get());
        // The real-time sleeps before and after drawing give the service's threads time to take
        // the frame and write it out.
        Thread.sleep(40);
        Canvas canvas = reader.getSurface().lockCanvas(null);
        canvas.drawColor(Color.BLUE);
        reader.getSurface().unlockCanvasAndPost(canvas);
        Thread.sleep(100);
    }

    /**
     * Reads byte by byte until end of stream, a 5 s deadline, or the blank line after the headers
     * plus three body bytes; the check is size > index + 6 because the blank line is four bytes
     * long.
     */
    private static String readPart(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            int b = in.read();
            if (b < 0) break;
            out.write(b);
            // ISO-8859-1 maps each byte to one char, so string indexes match byte counts.
            String text = out.toString("ISO-8859-1");
            if (text.contains("\r\n\r\n") && out.size() > text.indexOf("\r\n\r\n") + 6) break;
        }
        return out.toString("ISO-8859-1");
    }

    @Test
    public void mirrorToABrowserServesThePageAndTheStream() throws Exception {
        ScreenMirroringActivity mirroring = openFromCastTab();
        consent(mirroring, Activity.RESULT_OK);
        // The page must name the stream by the device's network address, even though the test
        // fetches it over loopback.
        String streamUrl = "http://" + Utils.getIPAddress(true) + ":8084/stream.mjpeg";

        HttpURLConnection page = (HttpURLConnection) new URL("http://127.0.0.1:8084/viewStream").openConnection();
        assertEquals(200, page.getResponseCode());
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html.contains("<img src=\"" + streamUrl + "\""));
        assertEquals("http://" + Utils.getIPAddress(true) + ":8084/viewStream",
                ((TextView) mirroring.findViewById(R.id.tvWebLinkDetail)).getText().toString());

        HttpURLConnection stream = (HttpURLConnection) new URL("http://127.0.0.1:8084/stream.mjpeg").openConnection();
        stream.setReadTimeout(5000);
        // multipart/x-mixed-replace means each frame arrives as its own part with its own headers.
        assertTrue(stream.getContentType().startsWith("multipart/x-mixed-replace"));
        InputStream in = stream.getInputStream();
        // The frame is drawn after connecting, so the first part is written to this client.
        frame();
        String part = readPart(in);
        assertTrue(part, part.contains("Content-Type: image/jpeg"));
        // Either the read stopped on the three bytes FF D8 FF, seen as chars, or those bytes
        // follow the blank line directly.
        assertTrue(part.endsWith("\u00ff\u00d8\u00ff") || part.contains("\r\n\r\n\u00ff\u00d8"));
        stream.disconnect();
    }

    @Test
    public void aClientThatLeavesMidStreamDoesNotStopTheOthers() throws Exception {
        consent(openFromCastTab(), Activity.RESULT_OK);
        // A raw HTTP/1.0 client that reads up to 64 bytes of the first frame and then closes
        // mid-stream.
        Socket leaving = new Socket("127.0.0.1", 8084);
        leaving.getOutputStream().write("GET /stream.mjpeg HTTP/1.0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        frame();
        leaving.getInputStream().read(new byte[64]);
        leaving.close();
        // Two more frames make the server write to the closed socket before a new client connects.
        frame();
        frame();

        HttpURLConnection stream = (HttpURLConnection) new URL("http://127.0.0.1:8084/stream.mjpeg").openConnection();
        stream.setReadTimeout(5000);
        InputStream in = stream.getInputStream();
        frame();
        assertTrue(readPart(in).contains("Content-Type: image/jpeg"));
        stream.disconnect();
    }

    @Test
    public void stopEndsTheServiceAndTheServerWhileAClientWatches() throws Exception {
        ScreenMirroringActivity mirroring = openFromCastTab();
        consent(mirroring, Activity.RESULT_OK);
        HttpURLConnection stream = (HttpURLConnection) new URL("http://127.0.0.1:8084/stream.mjpeg").openConnection();
        stream.setReadTimeout(5000);
        InputStream in = stream.getInputStream();
        frame();
        readPart(in);

        mirroring.findViewById(R.id.btn_stop).performClick();
        // stopService is only recorded under Robolectric, so the controller destroys the service
        // by hand; setting it to null keeps @After from destroying it twice.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(StreamingService.class.getName(), stopped.getComponent().getClassName());
        service.destroy();
        service = null;
        assertFalse(StreamingManager.getInstance(mirroring).isScreenStreaming());
        // The watching client's stream ends, and no new client gets in.
        long deadline = System.currentTimeMillis() + 5000;
        try {
            // Drains what the server still sends until end of stream or the deadline.
            while (in.read() >= 0 && System.currentTimeMillis() < deadline) { }
        } catch (IOException closed) {
            // A reset also ends the stream.
        }
        try {
            // A refused connection proves the server on 8084 is closed.
            new Socket("127.0.0.1", 8084).close();
            throw new AssertionError("the server still listens");
        } catch (ConnectException expected) {
            // Nothing listens on 8084 any more.
        }
    }

    @Test
    public void mirrorToARokuShowsItsFramesOneJpegAtATime() throws Exception {
        List<String> shown = new CopyOnWriteArrayList<>();
        // Records every request the mirroring code sends to the device's port 8060.
        com.sun.net.httpserver.HttpServer ecp = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress("127.0.0.1", 8060), 0);
        ecp.createContext("/", exchange -> {
            shown.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        ecp.start();
        try {
            // The device is built by hand from a ServiceDescription instead of through discovery,
            // then set in StreamingManager before mirroring opens so mirroring targets it.
            ServiceDescription description = new ServiceDescription();
            description.setServiceID("Roku");
            description.setIpAddress("127.0.0.1");
            description.setFriendlyName("Den Roku");
            ConnectableDevice roku = new ConnectableDevice(description);
            roku.addService(new RokuService(description, null));
            StreamingManager.getInstance(RuntimeEnvironment.getApplication()).setDevice(roku);
            roku.connect();
            idle(100);

            consent(openFromCastTab(), Activity.RESULT_OK);
            frame();
            idle(600);
            long deadline = System.currentTimeMillis() + 5000;
            while (shown.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20);
            String first = shown.get(0);
            // The first request is a POST to /input/15985 with t=p and the frame's address in u.
            assertTrue(first, first.startsWith("POST /input/15985?t=p&u="));
            String url = URLDecoder.decode(first.substring(first.indexOf("&u=") + 3), "UTF-8");
            // The frame address is on port 8085 and names six lowercase letters plus "_0.jpg", for
            // example "abcdef_0.jpg".
            assertTrue(url, url.matches("http://" + Pattern.quote(Utils.getIPAddress(true)) + ":8085/[a-z]{6}_0\\.jpg"));

            // The Roku fetches each frame as a JPEG from the phone.
            HttpURLConnection jpeg = (HttpURLConnection) new URL("http://127.0.0.1:8085" + new URL(url).getPath()).openConnection();
            assertEquals("image/jpeg", jpeg.getContentType());
            byte[] body = jpeg.getInputStream().readAllBytes();
            assertEquals((byte) 0xFF, body[0]);
            assertEquals((byte) 0xD8, body[1]);

            // Then it is told a new frame address every 200 ms.
            idle(4000);
            // The two idles move the main clock 4450 ms on; the loop then waits in real time for
            // at least three requests in all.
            idle(450);
            deadline = System.currentTimeMillis() + 5000;
            while (shown.size() < 3 && System.currentTimeMillis() < deadline) Thread.sleep(20);
            assertTrue(shown.toString(), shown.size() >= 3);
        } finally {
            // Stopping in finally frees port 8060 even when an assertion fails.
            ecp.stop(0);
        }
    }

    @Test
    public void refusedConsentStartsNothing() {
        ScreenMirroringActivity mirroring = openFromCastTab();
        // With a refusal, the screen shows the retry message and no streaming starts.
        consent(mirroring, Activity.RESULT_CANCELED);
        assertEquals(mirroring.getString(R.string.if_streaming_won_t_start_wait_for_few_seconds_and_try_again),
                ((TextView) mirroring.findViewById(R.id.tvDontLeavePage)).getText().toString());
        assertFalse(StreamingManager.getInstance(mirroring).isScreenStreaming());
    }
}
