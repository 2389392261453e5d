/*
 * Serves local files over HTTP on port 8080 so a TV can fetch them by URL. Callers register each
 * file under a request path with addFileForPath. handle strips the leading slash from the request,
 * looks the path up, and passes an existing file to serveFile. serveFile returns either the whole
 * file or, as a 206 response, the byte span named in a Range header, with the MIME type taken from
 * the file extension.
 */
package all.universal.tv.remote.control.utils;

import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.nanohttpd.protocols.http.IHTTPSession;
import org.nanohttpd.protocols.http.NanoHTTPD;
import org.nanohttpd.protocols.http.response.Response;
import org.nanohttpd.protocols.http.response.Status;

public class StreamingWebServer extends NanoHTTPD {
    public static final int PORT = 8080;
    /**
     * Maps a request path without its leading slash to a local file path; registering the same
     * path again replaces the earlier file.
     */
    private HashMap<String, String> filePaths = new HashMap<>();

    public StreamingWebServer() throws IOException {
        super(PORT);
    }

    public void addFileForPath(String path, String filePath) {
        filePaths.put(path, filePath);
    }

    @Override
    public Response handle(IHTTPSession session) {
        String uri = session.getUri();
        // For example, a request for /clip.mp4 looks up the key clip.mp4, so keys must be
        // registered without the slash.
        String path = uri.substring(1); // Remove leading '/'
        String filePath = filePaths.get(path);

        if (filePath == null) {
            return Response.newFixedLengthResponse(Status.NOT_FOUND, "text/plain", "File not found");
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return Response.newFixedLengthResponse(Status.NOT_FOUND, "text/plain", "File not found");
        }

        return serveFile(session, file, getMimeType(filePath));
    }

    private Response serveFile(IHTTPSession session, File file, String mimeType) {
        // NanoHTTPD stores header names in lower case, so this lowercase key finds a header the
        // client sent as Range.
        String range = session.getHeaders().get("range");
        try {
            long fileLength = file.length();
            if (range == null) {
                return createResponse(Status.OK, mimeType, new FileInputStream(file), fileLength);
            }

            // For bytes=100- on a 1000-byte file, split drops the trailing empty string and leaves
            // one element, so to becomes 999. For bytes=0-4999, to is clamped to 999.
            String[] ranges = range.split("=")[1].split("-");
            long from = Long.parseLong(ranges[0]);
            long to = (ranges.length > 1) ? Math.min(Long.parseLong(ranges[1]), fileLength - 1) : fileLength - 1;

            // A start past the last byte, or one after the end, yields 416 with an empty body.
            if (from > to || from >= fileLength) {
                return Response.newFixedLengthResponse(Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
            }

            long responseLength = to - from + 1;
            FileInputStream fis = new FileInputStream(file);
            // Skipping to from lets the fixed-length response send exactly responseLength bytes
            // from that offset; for 100 to 999 that is 900 bytes.
            fis.skip(from);

            Response response = createResponse(Status.PARTIAL_CONTENT, mimeType, fis, responseLength);
            response.addHeader("Content-Length", String.valueOf(responseLength));
            response.addHeader("Content-Range", "bytes " + from + "-" + to + "/" + fileLength);
            return response;
        } catch (IOException e) {
            Log.e("StreamingWebServer", "Error serving file", e);
            return Response.newFixedLengthResponse(Status.INTERNAL_ERROR, "text/plain", "Internal server error");
        }
    }

    private Response createResponse(Status status, String mimeType, InputStream stream, long length) {
        Response response = Response.newFixedLengthResponse(status, mimeType, stream, length);
        response.addHeader("Accept-Ranges", "bytes");
        return response;
    }

    public static String getMimeType(String url) {
        File file = new File(url);
        Uri uri = Uri.fromFile(file);
        String type;
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } else {
            type = "application/octet-stream";
        }
        return type;
    }
}
