// Stand-in for the NanoHTTPD 3.0 API (unreleased, not served): an HTTP response, wrapping a served 2.3.1 response.
package org.nanohttpd.protocols.http.response;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** A response with status, MIME type, body and extra headers. */
public class Response {

    private final fi.iki.elonen.NanoHTTPD.Response delegate;

    private Response(fi.iki.elonen.NanoHTTPD.Response delegate) {
        this.delegate = delegate;
    }

    /** A response whose body is {@code txt}, with a Content-Length. */
    public static Response newFixedLengthResponse(Status status, String mimeType, String txt) {
        return new Response(fi.iki.elonen.NanoHTTPD.newFixedLengthResponse(status.toNanoStatus(), mimeType, txt));
    }

    /** A response sending {@code totalBytes} bytes read from {@code data}, which is closed afterwards. */
    public static Response newFixedLengthResponse(Status status, String mimeType, InputStream data, long totalBytes) {
        return new Response(fi.iki.elonen.NanoHTTPD.newFixedLengthResponse(status.toNanoStatus(), mimeType, data, totalBytes));
    }

    /** A response whose body is {@code data}. */
    public static Response newFixedLengthResponse(Status status, String mimeType, byte[] data) {
        return newFixedLengthResponse(status, mimeType, new ByteArrayInputStream(data), data.length);
    }

    public void addHeader(String name, String value) {
        delegate.addHeader(name, value);
    }

    /** The 2.3.1 response the server writes; used by {@link org.nanohttpd.protocols.http.NanoHTTPD}. */
    public fi.iki.elonen.NanoHTTPD.Response toNanoResponse() {
        return delegate;
    }
}
