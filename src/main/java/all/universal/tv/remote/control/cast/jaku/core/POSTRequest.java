package all.universal.tv.remote.control.cast.jaku.core;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POST with an optional body (ECP commands such as keypress send none). Returns a Response
 * holding the reply body, empty when the device sends none, for any 2xx answer; null on an error
 * status, a timeout or any other failure.
 */
public class POSTRequest extends Request {
    public POSTRequest(String url, byte[] body) {
        super(url, body);
    }

    @Override
    public Response send() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(this.url).openConnection();
            conn.setRequestProperty("User-Agent", "Jaku");
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(6000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // A null body is sent as zero bytes, so keypress calls go out with Content-Length 0.
            byte[] payload = this.body == null ? new byte[0] : this.body;
            // Fixed-length mode sends Content-Length instead of chunking, and it must be set
            // before getOutputStream is called.
            conn.setFixedLengthStreamingMode(payload.length);
            OutputStream os = conn.getOutputStream();
            os.write(payload);
            os.close();

            // A non-2xx status returns null before the body is read, so callers cannot tell an
            // error status from a timeout or network failure.
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                return null;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            InputStream is = conn.getInputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = is.read(buffer)) > 0) {
                baos.write(buffer, 0, n);
            }
            is.close();
            Response response = new Response();
            response.setData(baos.toByteArray());
            return response;
        } catch (Throwable th) {
            return null;
        } finally {
            // Runs on every path, including the early null return for an error status.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
