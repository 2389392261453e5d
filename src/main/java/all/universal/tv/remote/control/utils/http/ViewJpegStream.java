/*
 * Implements HttpServer.Handler by returning an HTML page read from the app asset stream.html,
 * with its {STREAM} placeholder replaced by an MJPEG URL on this device's IP at port 8084. It
 * writes the header lines and the body straight to the output stream, then returns true.
 */
package all.universal.tv.remote.control.utils.http;

import all.universal.tv.remote.control.utils.Utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.Map;

public class ViewJpegStream implements HttpServer.Handler {
    Context context;

    public ViewJpegStream(Context context) {
        this.context = context;
    }

    @Override
    public boolean handle(Map<String, String> headers, OutputStream os) throws IOException {
        String body = readFile(context, "stream.html").replace("{STREAM}", "http://" + Utils.getIPAddress(true) + ":8084/stream.mjpeg");
        byte[] arr = body.getBytes("UTF-8");

        PrintStream ps = new PrintStream(os);
        ps.print("Server: " + "Test");
        ps.write(MotionJpegStreamer.EOL);
        ps.print("Date: " + new Date().toString());
        ps.write(MotionJpegStreamer.EOL);
        ps.print("Content-Type: text/html");
        ps.write(MotionJpegStreamer.EOL);
        // The length is the UTF-8 byte count of body, not its character count.
        ps.print("Content-Length: " + arr.length);
        ps.write(MotionJpegStreamer.EOL);
        // The line separator written here ends the header block before the body.
        ps.println();
        ps.print(body);
        ps.flush();
        return true;
    }

    /**
     * Sizes the buffer from available() and decodes it with the platform default charset; any
     * IOException gives an empty string, so the page body becomes empty.
     */
    public String readFile(Context context, String filename) {
        try {
            InputStream is = context.getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer);
        } catch (IOException e) {

        }
        return "";
    }
}
