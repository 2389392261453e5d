/*
 * Serves the most recently supplied Bitmap over HTTP on port 8085 as a JPEG. Callers push frames
 * through updateFrame, and NanoHTTPD routes every request, whatever its path, through handle into
 * serveFile, which encodes the current frame at request time.
 */
package all.universal.tv.remote.control.utils.http;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.nanohttpd.protocols.http.IHTTPSession;
import org.nanohttpd.protocols.http.NanoHTTPD;
import org.nanohttpd.protocols.http.response.Response;
import org.nanohttpd.protocols.http.response.Status;

public class RokuWebServer extends NanoHTTPD {
    public static final int PORT = 8085;
    /**
     * Holds only a reference, so the bitmap is encoded again on each request rather than once when
     * it is updated.
     */
    Bitmap lastFrame = null;

    public RokuWebServer() throws IOException {
        super(PORT);
    }

    public void updateFrame(Bitmap bitmap) {
        lastFrame = bitmap;
    }

    @Override
    public Response handle(IHTTPSession session) {
        // serveFile ignores the headers it is given, so every path and method gets the same image.
        return serveFile(session.getHeaders(), "image/jpeg");
    }

    private Response serveFile(Map<String, String> header, String mime) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Reads the field once into a local so the null check and compress use the same bitmap
        // even if updateFrame swaps it meanwhile.
        Bitmap frame = lastFrame;
        if (frame != null) {
            // JPEG quality is 60 of 100; before any frame arrives, the body is empty but the
            // status is still 200 OK.
            frame.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        }
        byte[] byteArrayImage = baos.toByteArray();
        return Response.newFixedLengthResponse(Status.OK, mime, byteArrayImage);
    }

    /**
     * Builds a fixed-length response from a stream and advertises byte-range support.
     */
    private Response createResponse(Status status, String mimeType, InputStream _data, long length) {

        Response res = Response.newFixedLengthResponse(status, mimeType, _data, length);

        res.addHeader("Accept-Ranges", "bytes");
        return res;
    }

    private Response createResponse(Status status, String mimeType, String string) {
        Response res = Response.newFixedLengthResponse(status, mimeType, string);
        res.addHeader("Accept-Ranges", "bytes");
        return res;
    }
}
