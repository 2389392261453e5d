// Stand-in for the NanoHTTPD 3.0 API (unreleased, not served): a thin layer over the served fi.iki.elonen.NanoHTTPD 2.3.1, which runs the real server.
package org.nanohttpd.protocols.http;

import org.nanohttpd.protocols.http.response.Response;

import java.io.IOException;
import java.util.Map;

/**
 * An HTTP server on a port. Subclasses answer requests in {@link #handle(IHTTPSession)}; the
 * sockets, parsing and response writing are done by an embedded 2.3.1 server.
 */
public abstract class NanoHTTPD {

    private final Server server;

    public NanoHTTPD(int port) {
        server = new Server(port);
    }

    /** Answers one request; runs on the server's request thread. */
    public abstract Response handle(IHTTPSession session);

    /** Starts listening, with the default socket read timeout, on daemon threads. */
    public void start() throws IOException {
        server.start();
    }

    public void stop() {
        server.stop();
    }

    /** The 2.3.1 server, handing each request to {@link #handle}. */
    private final class Server extends fi.iki.elonen.NanoHTTPD {
        Server(int port) {
            super(port);
        }

        @Override
        public fi.iki.elonen.NanoHTTPD.Response serve(fi.iki.elonen.NanoHTTPD.IHTTPSession session) {
            // Qualified: inside this class the simple name Response means the 2.3.1 type.
            org.nanohttpd.protocols.http.response.Response response = handle(new Session(session));
            return response == null ? null : response.toNanoResponse();
        }
    }

    /** The 3.0 view of a 2.3.1 session. */
    private static final class Session implements IHTTPSession {
        /**
         * Exposes only uri and headers; NanoHTTPD sessions also give method, parameters and body.
         */
        private final fi.iki.elonen.NanoHTTPD.IHTTPSession delegate;

        Session(fi.iki.elonen.NanoHTTPD.IHTTPSession delegate) {
            this.delegate = delegate;
        }

        @Override
        public String getUri() {
            return delegate.getUri();
        }

        @Override
        public Map<String, String> getHeaders() {
            return delegate.getHeaders();
        }
    }
}
