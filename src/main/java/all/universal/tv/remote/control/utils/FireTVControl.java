package all.universal.tv.remote.control.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dadb.AdbKeyPair;
import dadb.AdbStream;
import dadb.Dadb;
import okio.Buffer;

/**
 * Controls a Fire TV over ADB: shell commands such as "input keyevent N\n" are written to a shell
 * stream, and while receiving is on, the replies are broadcast to the app (for example
 * "APPS_LIST" for "pm list packages -3").
 * The ADB link (TCP port 5555, signed with an RSA key kept in the app's files) is opened, written
 * and closed on one background thread, in the order the calls are made; the shell's output is
 * read on a thread of its own.
 */
public class FireTVControl {
    private static final String TAG = "FireTVControl";
    private static final int ADB_PORT = 5555;
    private static final int CONNECT_TIMEOUT_MS = 5000;

    private static FireTVControl instance;
    /**
     * initADB and connectTo use the context of the most recent getInstance call.
     */
    private static Context context;

    /**
     * One thread runs key setup, open, send and close in call order. So connectTo after initADB
     * finds the key pair read, and an open never overlaps a close. It is a daemon so it does not
     * keep the process alive.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "FireTV ADB");
        thread.setDaemon(true);
        return thread;
    });
    private AdbKeyPair keyPair;
    private Dadb dadb;
    /**
     * shell is volatile because the reader thread compares against it while the worker replaces
     * it.
     */
    private volatile AdbStream shell;
    /** The "package:" lines of the last "pm list packages" reply read so far. */
    private final StringBuilder packages = new StringBuilder();

    private String host;
    private volatile boolean connected = false;
    private volatile boolean receiving = false;

    public static FireTVControl getInstance(Context context) {
        FireTVControl.context = context;
        if (instance == null) {
            instance = new FireTVControl();
        }
        return instance;
    }

    /**
     * Prepares the ADB key pair used to authorise with the device: files/adbkey and
     * files/adbkey.pub, made on first use. The TV asks once to allow this key.
     */
    public void initADB() {
        final File dir = context.getFilesDir();
        worker.execute(() -> {
            try {
                File privateKey = new File(dir, "adbkey");
                File publicKey = new File(dir, "adbkey.pub");
                if (!privateKey.exists() || !publicKey.exists()) {
                    // A key is generated only when either file is missing. A new key is a new
                    // identity, so the TV would ask again to allow it.
                    AdbKeyPair.generate(privateKey, publicKey);
                }
                keyPair = AdbKeyPair.read(privateKey, publicKey);
            } catch (Exception e) {
                Log.e(TAG, "ADB key", e);
            }
        });
    }

    public void connectTo(String host) {
        this.host = host;
        // The application context goes to the reader thread, which broadcasts for as long as the
        // shell stays open, past any screen.
        final Context app = context.getApplicationContext();
        worker.execute(() -> open(host, app));
    }

    /**
     * Connects again to the last host given to connectTo.
     */
    public void reconnect() {
        if (host != null) {
            connectTo(host);
        }
    }

    /** Written to the open shell; dropped when the TV is not connected. */
    public void sendCommand(String command) {
        worker.execute(() -> {
            AdbStream stream = shell;
            // A command sent while disconnected is dropped, not queued for the next connection.
            if (!connected || stream == null) {
                return;
            }
            // The collected list is emptied before a new listing is asked for, so the reply does
            // not append to the previous one.
            if (command.startsWith("pm list packages")) {
                synchronized (packages) {
                    packages.setLength(0);
                }
            }
            try {
                // writeUtf8 adds no line ending, so each command must end in "\n" to run. flush
                // pushes it out at once.
                stream.getSink().writeUtf8(command).flush();
            } catch (Exception e) {
                Log.e(TAG, "send", e);
                // A failed write only clears connected; the stream stays until close or the next
                // connectTo opens a fresh one.
                connected = false;
            }
        });
    }

    public boolean isNotConnected() {
        return !connected;
    }

    public void startReceiving() {
        receiving = true;
    }

    public void stopReceiving() {
        receiving = false;
    }

    /**
     * Drops the connection state; nothing is open until connectTo succeeds.
     */
    public void closeADB() {
        connected = false;
        // The flags clear at once on the caller's thread. isNotConnected turns true immediately,
        // and commands still queued ahead of close find connected false and are dropped.
        receiving = false;
        worker.execute(this::close);
    }

    /** Runs on the worker: a fresh ADB connection to host with an interactive shell. */
    private void open(String host, Context app) {
        // Any previous connection is closed first, so a reconnect never leaves two shells open.
        close();
        if (keyPair == null) {
            Log.e(TAG, "initADB was not called");
            return;
        }
        Dadb adb = Dadb.create(host, ADB_PORT, keyPair, CONNECT_TIMEOUT_MS, 0);
        try {
            AdbStream stream = adb.open("shell:");
            // Fields are set only once the shell opened. After a failure they stay null, as close
            // left them.
            dadb = adb;
            shell = stream;
            connected = true;
            // Each reader keeps the stream it was started with, so a later reconnect does not
            // redirect it.
            Thread reader = new Thread(() -> read(stream, app), "FireTV shell");
            reader.setDaemon(true);
            reader.start();
        } catch (Exception e) {
            Log.e(TAG, "connect " + host, e);
            closeQuietly(adb);
        }
    }

    /** Runs on the worker. */
    private void close() {
        AdbStream stream = shell;
        Dadb adb = dadb;
        shell = null;
        dadb = null;
        connected = false;
        closeQuietly(stream);
        closeQuietly(adb);
    }

    /** Reads the shell's output until it closes, collecting "package:" lines for APPS_LIST. */
    private void read(AdbStream stream, Context app) {
        StringBuilder line = new StringBuilder();
        Buffer chunk = new Buffer();
        try {
            // Up to 8192 bytes are read per call, and -1 means the shell closed. A line can span
            // reads, so an unfinished line stays in line until its '\n' arrives.
            while (stream.getSource().read(chunk, 8192) != -1) {
                boolean listed = false;
                for (char c : chunk.readUtf8().toCharArray()) {
                    if (c != '\n') {
                        line.append(c);
                        continue;
                    }
                    // trim also drops a trailing '\r' if the shell sends one.
                    String text = line.toString().trim();
                    line.setLength(0);
                    if (text.startsWith("package:")) {
                        synchronized (packages) {
                            packages.append(text).append('\n');
                        }
                        listed = true;
                    }
                }
                // Every chunk that adds package lines sends the whole list so far. A long listing
                // therefore arrives as several growing broadcasts, of which the last is complete.
                // Lines are still collected while receiving is off.
                if (listed && receiving) {
                    String apps;
                    synchronized (packages) {
                        apps = packages.toString();
                    }
                    // Sent from the main thread, so a screen that registers its receiver right
                    // after sending the command still gets the reply.
                    Intent reply = new Intent("APPS_LIST").setPackage(app.getPackageName()).putExtra("apps", apps);
                    new Handler(Looper.getMainLooper()).post(() -> app.sendBroadcast(reply));
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "read", e);
        }
        // Only the reader of the current shell clears connected. A reader whose stream was
        // replaced by a reconnect ends without touching the new connection.
        if (shell == stream) {
            connected = false;
        }
    }

    private static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Close errors are ignored because the stream is being dropped either way.
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
