// Stand-in for the NanoHTTPD 3.0 API (unreleased, not served): HTTP status codes, each mapped to the served 2.3.1 status.
package org.nanohttpd.protocols.http.response;

/** HTTP response statuses used by the app's servers. */
public enum Status {
    /**
     * Only five codes; NanoHTTPD's Status defines many more.
     */
    OK(fi.iki.elonen.NanoHTTPD.Response.Status.OK),
    PARTIAL_CONTENT(fi.iki.elonen.NanoHTTPD.Response.Status.PARTIAL_CONTENT),
    NOT_FOUND(fi.iki.elonen.NanoHTTPD.Response.Status.NOT_FOUND),
    RANGE_NOT_SATISFIABLE(fi.iki.elonen.NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE),
    INTERNAL_ERROR(fi.iki.elonen.NanoHTTPD.Response.Status.INTERNAL_ERROR);

    private final fi.iki.elonen.NanoHTTPD.Response.Status nanoStatus;

    Status(fi.iki.elonen.NanoHTTPD.Response.Status nanoStatus) {
        this.nanoStatus = nanoStatus;
    }

    fi.iki.elonen.NanoHTTPD.Response.Status toNanoStatus() {
        return nanoStatus;
    }
}
