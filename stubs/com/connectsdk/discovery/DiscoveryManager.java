// Stand-in for the Connect SDK (not served): searches the local network for TVs.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.SonyService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide singleton: init(Context) makes it, getInstance() returns it, destroy() drops it
 * (init must then run again). Devices found are kept by IP address in getAllDevices(), and those
 * with a registered service kind also in getCompatibleDevices(); both maps are live.
 */
public class DiscoveryManager {

    /** ON lets services ask the user to pair (PIN or confirmation on the TV); OFF does not. */
    public enum PairingLevel {
        OFF,
        ON
    }

    private static DiscoveryManager instance;

    private final Context context;
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> allDevices = new ConcurrentHashMap<>();
    private final Map<String, ConnectableDevice> compatibleDevices = new ConcurrentHashMap<>();
    private final Map<String, Class<? extends DeviceService>> deviceClasses = new LinkedHashMap<>();
    private final Map<String, DiscoveryFilter> discoveryFilters = new LinkedHashMap<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;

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
    }

    private synchronized void registerDeviceService(Class<? extends DeviceService> serviceClass, DiscoveryFilter filter) {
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

    public void start() {
        throw new UnsupportedOperationException("Finding TVs and connecting");
    }

    /** Nothing runs until start() searches, so there is nothing to stop yet. */
    public void stop() {
    }

    public Map<String, ConnectableDevice> getAllDevices() {
        return allDevices;
    }

    public Map<String, ConnectableDevice> getCompatibleDevices() {
        return compatibleDevices;
    }
}
