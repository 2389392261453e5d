/*
 * Accepts Bitmap frames one call at a time through send, which may throw, and is ended by close.
 */
package all.universal.tv.remote.control.utils.http;

import android.graphics.Bitmap;

public interface ImageSink {

    public void send(Bitmap bitmap) throws Exception;
    public void close();
}
