package all.universal.tv.remote.control.utils.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small HTTP/1.0 server for GET requests. It listens as soon as it is constructed; each
 * connection gets its own thread. The request path, without the leading "/" and any query, picks
 * the handler. The server writes the status line, then the handler writes the headers and body.
 */
public class HttpServer {

    public interface Handler {
        /**
         * Writes the response headers, a blank line and the body to out. Returns true when the
         * response is complete, so the server closes the connection; false when the handler keeps
         * out open and closes it itself later.
         */
        boolean handle(Map<String, String> headers, OutputStream out) throws IOException;
    }

    /**
     * The timeout covers only reading the request line and headers, and it is cleared once they
     * are read. A client that connects and sends nothing is dropped after 10 s.
     */
    private static final int REQUEST_TIMEOUT_MS = 10000;
    /**
     * Caps each request and header line at 8192 bytes, counting a trailing "\r" but not the "\n".
     * A longer line throws and closes the connection.
     */
    private static final int MAX_LINE_LENGTH = 8192;
    /**
     * There is no blank line after the status, because the handler writes its own headers and ends
     * them.
     */
    private static final byte[] STATUS_OK = "HTTP/1.0 200 OK\r\n".getBytes(StandardCharsets.ISO_8859_1);
    /**
     * Error responses are complete on their own, with an empty body and the blank line, because no
     * handler runs for them.
     */
    private static final byte[] STATUS_NOT_FOUND = "HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
    private static final byte[] STATUS_NOT_ALLOWED = "HTTP/1.0 405 Method Not Allowed\r\nAllow: GET\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);

    private final ServerSocket serverSocket;
    /**
     * Connection threads look handlers up while addHandler and removeHandler may run on other
     * threads.
     */
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /**
     * Iterating a synchronized set needs its lock, so stop and the accept loop hold it while they
     * walk it.
     */
    private final Set<Socket> sockets = Collections.synchronizedSet(new HashSet<Socket>());
    /**
     * Written by stop on the caller's thread and read by the accept thread.
     */
    private volatile boolean running = true;

    public HttpServer(int port) throws IOException {
        serverSocket = new ServerSocket();
        // This must be set before bind to take effect. It lets the port be bound again while old
        // connections on it linger.
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(port));
        Thread acceptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "HttpServer-" + port);
        // Daemon threads do not keep the process alive once the rest of it ends.
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public void addHandler(String path, Handler handler) {
        // Replaces any handler already registered for path. Keys are matched against the request
        // path without leading "/" and without a query.
        handlers.put(path, handler);
    }

    /**
     * Removes the handler only if it is the one registered for path.
     */
    public void removeHandler(String path, Handler handler) {
        handlers.remove(path, handler);
    }

    /**
     * Stops listening and closes every connection, including those kept open by handlers.
     */
    public void stop() {
        // Cleared before the socket is closed, so the loop stops even if accept had just returned
        // a connection.
        running = false;
        closeQuietly(serverSocket);
        synchronized (sockets) {
            for (Socket socket : sockets) {
                closeQuietly(socket);
            }
            sockets.clear();
        }
    }

    private void acceptLoop() {
        while (running) {
            final Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                // accept fails once stop() closes the server socket.
                break;
            }
            // Handlers that kept a connection and later closed it never remove it themselves.
            // Without this pruning the set would grow with every such connection.
            synchronized (sockets) {
                // Connections closed by their handlers are dropped here.
                sockets.removeIf(Socket::isClosed);
                sockets.add(socket);
            }
            Thread connectionThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    serve(socket);
                }
            }, "HttpServer-connection");
            connectionThread.setDaemon(true);
            connectionThread.start();
        }
    }

    private void serve(Socket socket) {
        // Starts true so that every early return and every failure closes the socket.
        boolean close = true;
        try {
            socket.setSoTimeout(REQUEST_TIMEOUT_MS);
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();

            String requestLine = readLine(in);
            // The peer closed before sending a byte, so nothing is answered.
            if (requestLine == null) {
                return;
            }
            Map<String, String> headers = new HashMap<>();
            String line;
            // Headers end at the blank line or at end of stream. Lines with no name before a colon
            // are skipped, a repeated name keeps its last value, and names stay case-sensitive as
            // sent.
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
            // Zero means no timeout, so the limit does not carry over to a connection a handler
            // keeps open.
            socket.setSoTimeout(0);

            // "GET /a?b HTTP/1.0" splits into three parts. Anything with fewer than two parts is
            // closed without a response.
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) {
                return;
            }
            // The method is compared case-insensitively, so "get" is accepted as well.
            if (!"GET".equalsIgnoreCase(parts[0])) {
                out.write(STATUS_NOT_ALLOWED);
                out.flush();
                return;
            }
            Handler handler = handlers.get(pathOf(parts[1]));
            if (handler == null) {
                out.write(STATUS_NOT_FOUND);
                out.flush();
                return;
            }
            out.write(STATUS_OK);
            close = handler.handle(headers, out);
            // A handler that keeps the stream open is left to flush it itself.
            if (close) {
                out.flush();
            }
        } catch (IOException ignored) {
            // Failures from the handler also close the connection, even one it meant to keep.
            close = true;
        } finally {
            if (close) {
                closeQuietly(socket);
                // Keeps stop from closing a socket that is already finished.
                sockets.remove(socket);
            }
        }
    }

    /**
     * "/stream.mjpeg?x=1" becomes "stream.mjpeg".
     */
    private static String pathOf(String target) {
        // The query is cut first, then every leading "/". So "//a?x" gives "a", and "/" gives "",
        // which matches a handler registered under "".
        int query = target.indexOf('?');
        if (query >= 0) {
            target = target.substring(0, query);
        }
        while (target.startsWith("/")) {
            target = target.substring(1);
        }
        return target;
    }

    /**
     * Reads one line ending in "\n" (a preceding "\r" is dropped). Returns null at end of stream
     * before any byte was read.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            // The check comes before the write, so a line may hold exactly MAX_LINE_LENGTH bytes.
            if (line.size() >= MAX_LINE_LENGTH) {
                throw new IOException("Request line too long");
            }
            line.write(b);
        }
        // A line cut off by end of stream is still returned with what was read.
        if (b == -1 && line.size() == 0) {
            return null;
        }
        String text = new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
        // Only one trailing "\r" is removed.
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
