package all.universal.tv.remote.control.cast.utils;

import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves the local file being cast to the TV: the request path is the absolute path of that file
 * on this device, so "http://phone:port/storage/emulated/0/DCIM/a.mp4" returns it. Any other path
 * is not found. GET and HEAD are answered; a Range header gets 206 with Content-Range, so players
 * can seek.
 */
public class ServeHTTPD2 extends NanoHTTPD {
    private static final String TAG = "ServeHTTPD2";
    private final File castFile;

    public ServeHTTPD2(int port, String castPath) {
        super(port);
        castFile = new File(castPath);
    }

    @Override
    public Response serve(IHTTPSession session) {
        Method method = session.getMethod();
        if (method != Method.GET && method != Method.HEAD) {
            return newFixedLengthResponse(Response.Status.METHOD_NOT_ALLOWED, MIME_PLAINTEXT, "Method not allowed");
        }
        // NanoHTTPD hands over the path already percent-decoded.
        String path = session.getUri();
        if (path == null || path.isEmpty()) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "File not found");
        }
        File file = new File(path);
        if (!file.equals(castFile) || !file.isFile() || !file.canRead()) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "File not found");
        }
        return serveFile(session, file, method == Method.HEAD);
    }

    private Response serveFile(IHTTPSession session, File file, boolean headOnly) {
        String mimeType = getMimeType(file.getName());
        long fileLength = file.length();
        String range = session.getHeaders().get("range");
        try {
            if (range == null || !range.trim().toLowerCase(Locale.US).startsWith("bytes=")) {
                return createResponse(Response.Status.OK, mimeType, file, 0, fileLength, headOnly);
            }
            // Only the first range of a list is honoured, e.g. "bytes=0-99,200-299" serves 0-99.
            String spec = range.trim().substring("bytes=".length());
            int comma = spec.indexOf(',');
            if (comma >= 0) {
                spec = spec.substring(0, comma);
            }
            int dash = spec.indexOf('-');
            if (dash < 0) {
                return notSatisfiable(fileLength);
            }
            String startText = spec.substring(0, dash).trim();
            String endText = spec.substring(dash + 1).trim();
            long from;
            long to;
            if (startText.isEmpty()) {
                // "bytes=-500" asks for the last 500 bytes.
                long suffix = Long.parseLong(endText);
                if (suffix <= 0) {
                    return notSatisfiable(fileLength);
                }
                from = Math.max(0, fileLength - suffix);
                to = fileLength - 1;
            } else {
                from = Long.parseLong(startText);
                to = endText.isEmpty() ? fileLength - 1 : Math.min(Long.parseLong(endText), fileLength - 1);
            }
            if (from < 0 || from >= fileLength || from > to) {
                return notSatisfiable(fileLength);
            }
            long length = to - from + 1;
            Response response = createResponse(Response.Status.PARTIAL_CONTENT, mimeType, file, from, length, headOnly);
            response.addHeader("Content-Range", "bytes " + from + "-" + to + "/" + fileLength);
            return response;
        } catch (NumberFormatException e) {
            return notSatisfiable(fileLength);
        } catch (IOException e) {
            Log.e(TAG, "Error serving file", e);
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "Internal server error");
        }
    }

    /**
     * The body is the file from offset for length bytes; NanoHTTPD sets Content-Length from that
     * length. A HEAD answer keeps the same headers but sends no body.
     */
    private Response createResponse(Response.Status status, String mimeType, File file, long offset, long length, boolean headOnly) throws IOException {
        InputStream data;
        if (headOnly) {
            data = new ByteArrayInputStream(new byte[0]);
        } else {
            FileInputStream fis = new FileInputStream(file);
            if (offset > 0) {
                fis.getChannel().position(offset);
            }
            data = fis;
        }
        Response response = newFixedLengthResponse(status, mimeType, data, length);
        response.addHeader("Accept-Ranges", "bytes");
        return response;
    }

    private Response notSatisfiable(long fileLength) {
        Response response = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "");
        response.addHeader("Content-Range", "bytes */" + fileLength);
        return response;
    }

    /**
     * Media must go out byte for byte so Content-Length and ranges stay exact.
     */
    @Override
    protected boolean useGzipWhenAccepted(Response r) {
        return false;
    }

    /**
     * Looks the type up from the file extension, e.g. "clip.MP4" gives "video/mp4"; unknown or
     * missing extensions give "application/octet-stream".
     */
    public static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0 && dot < fileName.length() - 1) {
            String extension = fileName.substring(dot + 1).toLowerCase(Locale.US);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type != null) {
                return type;
            }
        }
        return "application/octet-stream";
    }
}
