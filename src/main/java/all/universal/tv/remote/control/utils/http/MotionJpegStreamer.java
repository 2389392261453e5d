/*
 * Connects an HttpServer path to an ImageSink. handle adds each requesting connection's stream to
 * a shared list and leaves it open, send encodes one bitmap and writes it as a multipart part to
 * every listed stream, and close ends them all. The list is copy-on-write, so send can iterate
 * over a snapshot while handle adds clients or a failed client is removed.
 */
package all.universal.tv.remote.control.utils.http;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves the screen as an MJPEG stream (multipart/x-mixed-replace). Each request becomes a client
 * whose connection stays open; every frame passed to send is JPEG-encoded once and written to all
 * clients. A client that fails a write is dropped and its connection closed.
 */
public class MotionJpegStreamer implements HttpServer.Handler, ImageSink {

    /**
     * Ends each part after the JPEG bytes, so the next "--" boundary starts on a fresh line.
     */
    public static final byte[] EOL = {'\r', '\n'};

    private static final String BOUNDARY = "mjpegframe";
    private static final int JPEG_QUALITY = 60;

    private final List<OutputStream> clients = new CopyOnWriteArrayList<>();

    @Override
    public boolean handle(Map<String, String> headers, OutputStream out) throws IOException {
        String responseHeaders = "Cache-Control: no-cache, no-store, must-revalidate\r\n"
                + "Pragma: no-cache\r\n"
                + "Connection: close\r\n"
                + "Content-Type: multipart/x-mixed-replace; boundary=" + BOUNDARY + "\r\n"
                + "\r\n";
        out.write(responseHeaders.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        // The stream is listed only after the headers have been flushed; if that write throws, the
        // client never receives frames.
        clients.add(out);
        // The connection stays open; frames follow from send().
        return false;
    }

    @Override
    public void send(Bitmap bitmap) throws Exception {
        // Skips the JPEG encoding entirely when nobody is listening.
        if (bitmap == null || clients.isEmpty()) {
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpeg);
        byte[] frame = jpeg.toByteArray();
        // Content-Length comes from the encoded size, e.g. a 15000-byte JPEG gives
        // "Content-Length: 15000".
        byte[] partHeaders = ("--" + BOUNDARY + "\r\n"
                + "Content-Type: image/jpeg\r\n"
                + "Content-Length: " + frame.length + "\r\n"
                + "\r\n").getBytes(StandardCharsets.ISO_8859_1);

        for (OutputStream out : clients) {
            try {
                // Locking on the stream keeps parts from concurrent send calls from interleaving
                // on one connection.
                synchronized (out) {
                    out.write(partHeaders);
                    out.write(frame);
                    out.write(EOL);
                    out.flush();
                }
            } catch (IOException e) {
                // Removal during the loop is allowed by the copy-on-write list; the remaining
                // clients still get this frame.
                clients.remove(out);
                closeQuietly(out);
            }
        }
    }

    @Override
    public void close() {
        for (OutputStream out : clients) {
            closeQuietly(out);
        }
        clients.clear();
    }

    private static void closeQuietly(OutputStream out) {
        try {
            out.close();
        } catch (IOException ignored) {
        }
    }
}
