/*
 * Performs a blocking HTTP GET on the stored URL and returns the whole body as a Response, or null
 * if anything fails.
 */
package all.universal.tv.remote.control.cast.jaku.core;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GETRequest extends Request {
    public GETRequest(String url) {
        super(url, null);
    }

    @Override
    public Response send() {
        Response response = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(this.url);
            ByteArrayOutputStream baos = null;
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("User-Agent", "Jaku");
            // Connecting and reading each wait up to 6000 ms, so a silent device makes send() give
            // up after about six seconds per phase instead of hanging.
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(6000);
            conn.setRequestMethod("GET");
            InputStream is = conn.getInputStream();
            conn.connect();
            byte[] buffer = new byte[4096];
            // Reads 4096-byte chunks until read returns -1 at end of stream, appending each chunk
            // to the buffer.
            while (true) {
                int n = is.read(buffer);
                if (n > 0) {
                    if (baos == null) {
                        baos = new ByteArrayOutputStream();
                    }
                    baos.write(buffer, 0, n);
                } else {
                    conn.disconnect();
                    response = new Response();
                    response.setData(baos.toByteArray());
                    return response;
                }
            }
        } catch (Throwable th) {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return response;
    }
}
