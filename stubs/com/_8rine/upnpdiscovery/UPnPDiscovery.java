// Stand-in for the UPnPDiscovery library (com._8rine.upnpdiscovery, not served): a real SSDP (UPnP) search over UDP.
package com._8rine.upnpdiscovery;

import android.app.Activity;
import android.os.Handler;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * One SSDP search: sends an M-SEARCH for {@code ssdp:all}, collects answers for
 * {@link #searchTimeMillis}, reads the friendlyName from each new LOCATION's device description
 * and reports to the listener on the main thread. After {@link #cancel(boolean)} or
 * {@link #killSocket()} no further callback is delivered. Each instance runs once.
 */
public class UPnPDiscovery {

    /** Told about the search; all calls arrive on the main thread. */
    public interface OnDiscoveryListener {
        void OnStartDiscovery();

        void OnFoundNewDevice(UPnPDevice device);

        void OnFinishDiscovery(HashSet<UPnPDevice> devices);

        void OnErrorDiscovery(Exception e);
    }

    /** Address the M-SEARCH goes to: system property upnpdiscovery.address, else the SSDP multicast group. */
    public static String address = System.getProperty("upnpdiscovery.address", "239.255.255.250");
    /** Port the M-SEARCH goes to: system property upnpdiscovery.port, else the SSDP port. */
    public static int port = Integer.getInteger("upnpdiscovery.port", 1900);
    /** How long answers are collected, in milliseconds: system property upnpdiscovery.timeout, else 4000. */
    public static int searchTimeMillis = Integer.getInteger("upnpdiscovery.timeout", 4000);

    private static final int DESCRIPTION_TIMEOUT_MS = 3000;

    private final Handler mainHandler;
    private final OnDiscoveryListener listener;
    private volatile boolean stopped;
    private volatile boolean finished;
    private volatile DatagramSocket socket;
    private Thread thread;

    public UPnPDiscovery(Activity activity, OnDiscoveryListener listener) {
        this.mainHandler = new Handler(activity.getMainLooper());
        this.listener = listener;
    }

    /** Starts the search on a background thread. */
    public synchronized void execute() {
        if (thread != null) {
            throw new IllegalStateException("This search has already been started");
        }
        thread = new Thread(this::search, "UPnPDiscovery");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Stops the search; no further callback is delivered.
     *
     * @return false when the search had already finished or been stopped
     */
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (stopped || finished) {
            return false;
        }
        stopped = true;
        if (mayInterruptIfRunning && thread != null) {
            thread.interrupt();
        }
        return true;
    }

    /** Closes the search socket, which ends the search without further callbacks. */
    public void killSocket() {
        stopped = true;
        DatagramSocket s = socket;
        if (s != null) {
            s.close();
        }
    }

    private void search() {
        post(listener::OnStartDiscovery);
        HashSet<UPnPDevice> devices = new HashSet<>();
        Set<String> locations = new HashSet<>();
        try (DatagramSocket s = new DatagramSocket()) {
            socket = s;
            if (stopped) {
                return;
            }
            String request = "M-SEARCH * HTTP/1.1\r\n"
                    + "HOST: " + address + ":" + port + "\r\n"
                    + "MAN: \"ssdp:discover\"\r\n"
                    + "MX: " + Math.max(1, searchTimeMillis / 1000) + "\r\n"
                    + "ST: ssdp:all\r\n"
                    + "\r\n";
            byte[] out = request.getBytes(StandardCharsets.US_ASCII);
            s.send(new DatagramPacket(out, out.length, InetAddress.getByName(address), port));

            long deadline = System.currentTimeMillis() + searchTimeMillis;
            byte[] buffer = new byte[8192];
            while (!stopped) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                s.setSoTimeout((int) left);
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    s.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                String answer = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8);
                String location = header(answer, "location");
                if (location == null || !locations.add(location)) {
                    continue;
                }
                UPnPDevice device = new UPnPDevice(packet.getAddress().getHostAddress(), location,
                        readFriendlyName(location));
                devices.add(device);
                post(() -> listener.OnFoundNewDevice(device));
            }
            finished = true;
            post(() -> listener.OnFinishDiscovery(devices));
        } catch (IOException | RuntimeException e) {
            finished = true;
            post(() -> listener.OnErrorDiscovery(e));
        } finally {
            socket = null;
        }
    }

    /** Runs r on the main thread unless the search has been stopped by then. */
    private void post(Runnable r) {
        if (stopped) {
            return;
        }
        mainHandler.post(() -> {
            if (!stopped) {
                r.run();
            }
        });
    }

    /** Value of an SSDP answer header (name matched without case), or null. */
    private static String header(String answer, String name) {
        for (String line : answer.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().toLowerCase(Locale.ROOT).equals(name)) {
                String value = line.substring(colon + 1).trim();
                return value.isEmpty() ? null : value;
            }
        }
        return null;
    }

    /** First friendlyName element of the device description at location, or null if it can't be read. */
    private static String readFriendlyName(String location) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(location).openConnection();
            connection.setConnectTimeout(DESCRIPTION_TIMEOUT_MS);
            connection.setReadTimeout(DESCRIPTION_TIMEOUT_MS);
            try (InputStream in = connection.getInputStream()) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, null);
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG && "friendlyName".equals(parser.getName())) {
                        return parser.nextText().trim();
                    }
                }
            }
        } catch (Exception e) {
            // No description: the device is still reported, without a name.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
