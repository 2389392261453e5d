// Stand-in for the NanoHTTPD 3.0 API (unreleased, not served): one HTTP request, read from the served 2.3.1 session.
package org.nanohttpd.protocols.http;

import java.util.Map;

/** The request being handled. */
public interface IHTTPSession {
    /** The decoded request path, e.g. "/video.mp4". */
    String getUri();

    /** Request headers; names are lower case. */
    Map<String, String> getHeaders();
}
