// Stand-in for the Connect SDK (not served): searches the local network for TVs.
package com.connectsdk.discovery;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Xml;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.etc.helper.HttpConnection;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.PanasonicService;
import com.connectsdk.service.PhilipsService;
import com.connectsdk.service.SonyService;
import com.connectsdk.service.VizioService;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.StringReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

/**
 * Process-wide singleton: init(Context) makes it, getInstance() returns it, destroy() drops it
 * (init must then run again). Devices found are kept by id (their UDN; the address of a TV only
 * mDNS found) in getAllDevices() and,
 * as each has a registered service kind, also in getCompatibleDevices(); both maps are live.
 * Listener calls are made on the main thread. The M-SEARCH goes to the system properties
 * connectsdk.ssdp.address and connectsdk.ssdp.port, else to the SSDP multicast group. A filter
 * whose search target is an mDNS service type (ending in ".local.") is browsed for with mDNS on
 * the Wi-Fi address instead; no Wi-Fi address, no mDNS.
 */
public class DiscoveryManager {

    /** ON lets services ask the user to pair (PIN or confirmation on the TV); OFF does not. */
    public enum PairingLevel {
        OFF,
        ON
    }

    private static final int RESCAN_INTERVAL_MS = 3000;

    private static DiscoveryManager instance;

    private final Context context;
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> allDevices = new ConcurrentHashMap<>();
    private final Map<String, ConnectableDevice> compatibleDevices = new ConcurrentHashMap<>();
    private final Map<String, Class<? extends DeviceService>> deviceClasses = new LinkedHashMap<>();
    private final Map<String, DiscoveryFilter> discoveryFilters = new LinkedHashMap<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    /** The search's socket while it runs. */
    private volatile DatagramSocket socket;
    /** LOCATIONs whose description has been read, with the UDN it gave, and those being read. */
    private final Map<String, String> locationIds = new ConcurrentHashMap<>();
    private final Set<String> reading = ConcurrentHashMap.newKeySet();
    /** By device id: when it last answered, and when that answer's max-age runs out. */
    private final Map<String, Long> lastSeen = new ConcurrentHashMap<>();
    private final Map<String, Long> expiresAt = new ConcurrentHashMap<>();
    /** The mDNS browser of the running search, and the Wi-Fi multicast lock it holds. */
    private JmDNS jmdns;
    private WifiManager.MulticastLock multicastLock;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        Context appContext = context == null ? null : context.getApplicationContext();
        Util.setApplicationContext(appContext);
        if (instance == null) {
            instance = new DiscoveryManager(appContext != null ? appContext : context);
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            // This stub throws IllegalStateException here, while Connect SDK throws an Error, so a
            // catch of Exception stops it only in this stub.
            throw new IllegalStateException("DiscoveryManager.init(Context) must be called first");
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.stop();
            instance.listeners.clear();
            instance = null;
        }
    }

    /** Registers the service kinds the app can talk to, each with the filter it is found by. */
    public void registerDefaultDeviceTypes() {
        registerDeviceService(SonyService.class, SonyService.discoveryFilter());
        registerDeviceService(RokuService.class, RokuService.discoveryFilter());
        registerDeviceService(WebOSTVService.class, WebOSTVService.discoveryFilter());
        // A media renderer is listed as "DLNA"; its service needs no connection.
        registerDeviceService(DLNAService.class, DLNAService.discoveryFilter());
        // A Fire TV answers as a DIAL device made by Amazon; it is then controlled over ADB (FireTVControl).
        registerDeviceService(DeviceService.class, new DiscoveryFilter("FireTV", "urn:dial-multiscreen-org:service:dial:1", "Amazon"));
        registerDeviceService(VizioService.class, VizioService.discoveryFilter());
        registerDeviceService(PhilipsService.class, PhilipsService.discoveryFilter());
        registerDeviceService(PanasonicService.class, PanasonicService.discoveryFilter());
        registerDeviceService(DeviceService.class, new DiscoveryFilter("AndroidTV", "_androidtvremote._tcp.local."));
        registerDeviceService(DeviceService.class, new DiscoveryFilter("AndroidTV2", "_androidtvremote2._tcp.local."));
    }

    /**
     * Lets discovery attach serviceClass to TVs that match filter. The class needs a public
     * (ServiceDescription, ServiceConfig) constructor.
     */
    public synchronized void registerDeviceService(Class<? extends DeviceService> serviceClass, DiscoveryFilter filter) {
        deviceClasses.put(filter.getServiceId(), serviceClass);
        discoveryFilters.put(filter.getServiceId(), filter);
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /**
     * Searches until stop(): every few seconds an SSDP M-SEARCH goes out for each registered
     * filter, and each new LOCATION that answers has its device description read. A TV whose
     * description lists a filter's device or service type (or that answered the filter's search
     * target), and names the filter's maker where it has one, gets that filter's service; the TV is
     * one ConnectableDevice, kept under its UDN. A
     * TV that stops answering is removed once the max-age of its last answer has run out. Does
     * nothing while a search runs.
     */
    public synchronized void start() {
        if (socket != null) {
            return;
        }
        final DatagramSocket s;
        try {
            s = new DatagramSocket();
        } catch (IOException e) {
            notifyFailed(e);
            return;
        }
        socket = s;
        Thread thread = new Thread(() -> search(s), "DiscoveryManager");
        thread.setDaemon(true);
        thread.start();
        Util.runInBackground(() -> browse(s));
    }

    public synchronized void stop() {
        DatagramSocket s = socket;
        socket = null;
        if (s != null) {
            s.close();
        }
        final JmDNS j = jmdns;
        final WifiManager.MulticastLock lock = multicastLock;
        jmdns = null;
        if (j != null) {
            Util.runInBackground(() -> {
                try {
                    j.close();
                } catch (IOException ignored) {
                }
                lock.release();
            });
        }
    }

    public Map<String, ConnectableDevice> getAllDevices() {
        return allDevices;
    }

    public Map<String, ConnectableDevice> getCompatibleDevices() {
        return compatibleDevices;
    }

    private void search(DatagramSocket s) {
        byte[] buffer = new byte[8192];
        try {
            while (socket == s) {
                InetAddress address = InetAddress.getByName(System.getProperty("connectsdk.ssdp.address", "239.255.255.250"));
                int port = Integer.getInteger("connectsdk.ssdp.port", 1900);
                for (DiscoveryFilter filter : filters()) {
                    if (isMdns(filter)) {
                        continue;
                    }
                    byte[] out = ("M-SEARCH * HTTP/1.1\r\nHOST: " + address.getHostAddress() + ":" + port
                            + "\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\nST: " + filter.getServiceFilter() + "\r\n\r\n")
                            .getBytes(StandardCharsets.US_ASCII);
                    s.send(new DatagramPacket(out, out.length, address, port));
                }
                long roundStart = System.currentTimeMillis();
                long left;
                while ((left = roundStart + RESCAN_INTERVAL_MS - System.currentTimeMillis()) > 0) {
                    s.setSoTimeout((int) left);
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        s.receive(packet);
                    } catch (SocketTimeoutException e) {
                        break;
                    }
                    onAnswer(new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8),
                            packet.getAddress().getHostAddress());
                }
                removeExpired(roundStart);
            }
        } catch (IOException e) {
            if (socket == s) {
                stop();
                notifyFailed(e);
            }
        }
    }

    private void onAnswer(String answer, final String host) {
        final String location = header(answer, "location");
        if (location == null) {
            return;
        }
        final long maxAge = maxAgeMillis(header(answer, "cache-control"));
        final String searchTarget = header(answer, "st");
        String id = locationIds.get(location);
        if (id != null) {
            seen(id, maxAge);
        } else if (reading.add(location)) {
            Util.runInBackground(() -> {
                try {
                    read(location, host, maxAge, searchTarget);
                } finally {
                    reading.remove(location);
                }
            });
        }
    }

    /** Reads the description at location and adds the TV, or the services it newly matches. */
    private void read(String location, String host, long maxAge, String searchTarget) {
        ServiceDescription found = new ServiceDescription();
        Set<String> types = new HashSet<>();
        if (searchTarget != null) {
            types.add(searchTarget);
        }
        URI uri;
        String xml;
        try {
            uri = URI.create(location);
            HttpConnection connection = HttpConnection.newInstance(uri);
            connection.execute();
            if (connection.getResponseCode() != 200 || connection.getResponseString() == null) {
                return;
            }
            xml = connection.getResponseString();
            parseDescription(xml, found, types);
        } catch (Exception e) {
            return; // Read again at its next answer.
        }
        String udn = found.getUUID();
        if (udn == null) {
            return;
        }
        List<DeviceService> services = new ArrayList<>();
        for (DiscoveryFilter filter : filters()) {
            if (filter.matches(types, found.getManufacturer())) {
                ServiceDescription description = new ServiceDescription();
                description.setUUID(udn);
                description.setServiceID(filter.getServiceId());
                description.setIpAddress(host);
                description.setPort(uri.getPort() == -1 ? 80 : uri.getPort());
                description.setFriendlyName(found.getFriendlyName());
                description.setManufacturer(found.getManufacturer());
                description.setModelName(found.getModelName());
                description.setModelDescription(found.getModelDescription());
                description.setLocation(location);
                description.setLocationXML(xml);
                try {
                    services.add(deviceClass(filter.getServiceId())
                            .getConstructor(ServiceDescription.class, ServiceConfig.class)
                            .newInstance(description, new ServiceConfig(udn)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        synchronized (this) {
            if (socket == null) {
                return;
            }
            locationIds.put(location, udn);
            ConnectableDevice device = allDevices.get(udn);
            if (device == null && services.isEmpty()) {
                return;
            }
            seen(udn, maxAge);
            boolean added = device == null;
            if (added) {
                device = new ConnectableDevice(services.get(0).getServiceDescription());
            }
            boolean changed = false;
            for (DeviceService service : services) {
                if (device.getServiceByName(service.getServiceName()) == null) {
                    device.addService(service);
                    changed = true;
                }
            }
            final ConnectableDevice result = device;
            if (added) {
                allDevices.put(udn, device);
                compatibleDevices.put(udn, device);
                notifyListeners(l -> l.onDeviceAdded(this, result));
            } else if (changed) {
                notifyListeners(l -> l.onDeviceUpdated(this, result));
            }
        }
    }

    private static boolean isMdns(DiscoveryFilter filter) {
        return filter.getServiceFilter().endsWith(".local.");
    }

    /** Browses for the mDNS filters' service types while the search that owns s runs. */
    private void browse(DatagramSocket s) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        int ip = wifi == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            return;
        }
        try {
            InetAddress address = InetAddress.getByAddress(new byte[]{(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)});
            WifiManager.MulticastLock lock = wifi.createMulticastLock("DiscoveryManager");
            lock.acquire();
            JmDNS j = JmDNS.create(address, "remote");
            synchronized (this) {
                if (socket != s) {
                    j.close();
                    lock.release();
                    return;
                }
                jmdns = j;
                multicastLock = lock;
            }
            for (final DiscoveryFilter filter : filters()) {
                if (isMdns(filter)) {
                    j.addServiceListener(filter.getServiceFilter(), new ServiceListener() {
                        @Override
                        public void serviceAdded(ServiceEvent event) {
                            event.getDNS().requestServiceInfo(event.getType(), event.getName());
                        }

                        @Override
                        public void serviceRemoved(ServiceEvent event) {
                        }

                        @Override
                        public void serviceResolved(ServiceEvent event) {
                            resolved(j, filter, event.getInfo());
                        }
                    });
                }
            }
        } catch (IOException e) {
            // No mDNS on this network; the SSDP search goes on.
        }
    }

    /**
     * Adds the TV that announced the service, with the port it gave, or adds the service to the TV
     * already found at its address.
     */
    private void resolved(JmDNS j, DiscoveryFilter filter, ServiceInfo info) {
        Inet4Address[] addresses = info.getInet4Addresses();
        if (addresses.length == 0) {
            return;
        }
        String host = addresses[0].getHostAddress();
        ServiceDescription description = new ServiceDescription();
        description.setUUID(host);
        description.setServiceID(filter.getServiceId());
        description.setIpAddress(host);
        description.setPort(info.getPort());
        description.setFriendlyName(info.getName());
        DeviceService service;
        try {
            service = deviceClass(filter.getServiceId()).getConstructor(ServiceDescription.class, ServiceConfig.class)
                    .newInstance(description, new ServiceConfig(host));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        synchronized (this) {
            if (jmdns != j) {
                return;
            }
            ConnectableDevice device = null;
            for (ConnectableDevice found : allDevices.values()) {
                if (host.equals(found.getIpAddress())) {
                    device = found;
                }
            }
            if (device == null) {
                final ConnectableDevice added = new ConnectableDevice(description);
                added.addService(service);
                allDevices.put(added.getId(), added);
                compatibleDevices.put(added.getId(), added);
                notifyListeners(l -> l.onDeviceAdded(this, added));
            } else if (device.getServiceByName(service.getServiceName()) == null) {
                final ConnectableDevice updated = device;
                updated.addService(service);
                notifyListeners(l -> l.onDeviceUpdated(this, updated));
            }
        }
    }

    /** Fills the first friendlyName, manufacturer, modelName, modelDescription and UDN, and collects every deviceType and serviceType. */
    private static void parseDescription(String xml, ServiceDescription found, Set<String> types) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if ("deviceType".equals(name) || "serviceType".equals(name)) {
                types.add(parser.nextText().trim());
            } else if ("friendlyName".equals(name) && found.getFriendlyName() == null) {
                found.setFriendlyName(parser.nextText().trim());
            } else if ("manufacturer".equals(name) && found.getManufacturer() == null) {
                found.setManufacturer(parser.nextText().trim());
            } else if ("modelName".equals(name) && found.getModelName() == null) {
                found.setModelName(parser.nextText().trim());
            } else if ("modelDescription".equals(name) && found.getModelDescription() == null) {
                found.setModelDescription(parser.nextText().trim());
            } else if ("UDN".equals(name) && found.getUUID() == null) {
                found.setUUID(parser.nextText().trim());
            }
        }
    }

    private void seen(String id, long maxAge) {
        long now = System.currentTimeMillis();
        lastSeen.put(id, now);
        expiresAt.put(id, now + maxAge);
    }

    /** Drops the devices that did not answer in the round begun at roundStart and whose last answer has run out. */
    private synchronized void removeExpired(long roundStart) {
        long now = System.currentTimeMillis();
        for (String id : new ArrayList<>(lastSeen.keySet())) {
            if (lastSeen.get(id) < roundStart && expiresAt.get(id) < now) {
                lastSeen.remove(id);
                expiresAt.remove(id);
                locationIds.values().removeAll(Collections.singleton(id));
                compatibleDevices.remove(id);
                final ConnectableDevice device = allDevices.remove(id);
                if (device != null) {
                    notifyListeners(l -> l.onDeviceRemoved(this, device));
                }
            }
        }
    }

    private synchronized List<DiscoveryFilter> filters() {
        return new ArrayList<>(discoveryFilters.values());
    }

    private synchronized Class<? extends DeviceService> deviceClass(String serviceId) {
        return deviceClasses.get(serviceId);
    }

    private void notifyFailed(IOException e) {
        final ServiceCommandError error = new ServiceCommandError(0, e.getMessage(), e);
        notifyListeners(l -> l.onDiscoveryFailed(this, error));
    }

    private interface Event {
        void fire(DiscoveryManagerListener listener);
    }

    private void notifyListeners(final Event event) {
        Util.runOnUI(() -> {
            for (DiscoveryManagerListener listener : listeners) {
                event.fire(listener);
            }
        });
    }

    /** Value of an SSDP answer header (name matched without case), or null. */
    private static String header(String answer, String name) {
        for (String line : answer.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                String value = line.substring(colon + 1).trim();
                return value.isEmpty() ? null : value;
            }
        }
        return null;
    }

    /** The max-age of a CACHE-CONTROL value in milliseconds; 1800 s when it has none. */
    private static long maxAgeMillis(String cacheControl) {
        if (cacheControl != null) {
            Matcher m = Pattern.compile("max-age\\s*=\\s*(\\d+)").matcher(cacheControl);
            if (m.find()) {
                return Long.parseLong(m.group(1)) * 1000;
            }
        }
        return 1800 * 1000L;
    }
}
