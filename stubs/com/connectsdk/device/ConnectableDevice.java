// Stand-in for the Connect SDK (not served): one TV found on the network, with the services it is reached through.
package com.connectsdk.device;

import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Name, model, address and manufacturer come from the description the device was found with. The
 * device is ready once every service that needs a connection has one (at once after connect()
 * when none needs one), and is connected from then until it disconnects. Listener calls are made
 * on the main thread.
 */
public class ConnectableDevice {

    private final String id;
    private final ServiceDescription serviceDescription;
    private final List<DeviceService> services = new CopyOnWriteArrayList<>();
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private DeviceService.PairingType pairingType;
    private volatile boolean ready;

    private final DeviceService.DeviceServiceListener serviceListener = new DeviceService.DeviceServiceListener() {
        @Override
        public void onConnectionSuccess(DeviceService service) {
            if (!ready && servicesConnected()) {
                notifyReady();
            }
        }

        @Override
        public void onCapabilitiesUpdated(DeviceService service, final List<String> added, final List<String> removed) {
            Util.runOnUI(new Runnable() {
                @Override
                public void run() {
                    for (ConnectableDeviceListener l : listeners) {
                        l.onCapabilityUpdated(ConnectableDevice.this, added, removed);
                    }
                }
            });
        }

        @Override
        public void onDisconnect(DeviceService service, Error error) {
            ready = false;
            notifyDisconnected();
        }

        @Override
        public void onConnectionFailure(DeviceService service, Error error) {
            final ServiceCommandError commandError = error instanceof ServiceCommandError
                    ? (ServiceCommandError) error
                    : new ServiceCommandError(0, error == null ? null : error.getMessage(), error);
            Util.runOnUI(new Runnable() {
                @Override
                public void run() {
                    for (ConnectableDeviceListener l : listeners) {
                        l.onConnectionFailed(ConnectableDevice.this, commandError);
                    }
                }
            });
        }

        @Override
        public void onPairingRequired(final DeviceService service, final DeviceService.PairingType type, Object pairingData) {
            Util.runOnUI(new Runnable() {
                @Override
                public void run() {
                    for (ConnectableDeviceListener l : listeners) {
                        l.onPairingRequired(ConnectableDevice.this, service, type);
                    }
                }
            });
        }
    };

    /** The id is the description's UUID when it has one, so it stays the same across searches. */
    public ConnectableDevice(ServiceDescription description) {
        this.serviceDescription = description;
        this.id = description != null && description.getUUID() != null
                ? description.getUUID() : UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public ServiceDescription getServiceDescription() {
        return serviceDescription;
    }

    public String getIpAddress() {
        return serviceDescription == null ? null : serviceDescription.getIpAddress();
    }

    public String getFriendlyName() {
        return serviceDescription == null ? null : serviceDescription.getFriendlyName();
    }

    public String getModelName() {
        return serviceDescription == null ? null : serviceDescription.getModelName();
    }

    public String getManufacturer() {
        return serviceDescription == null ? null : serviceDescription.getManufacturer();
    }

    /** Adds a service, replacing one of the same name, and listens to it. */
    public void addService(DeviceService service) {
        String name = service.getServiceName();
        for (DeviceService existing : services) {
            if (name != null && name.equals(existing.getServiceName())) {
                existing.setListener(null);
                services.remove(existing);
            }
        }
        service.setListener(serviceListener);
        if (pairingType != null) {
            service.setPairingType(pairingType);
        }
        services.add(service);
    }

    public Collection<DeviceService> getServices() {
        return Collections.unmodifiableList(new ArrayList<>(services));
    }

    public DeviceService getServiceByName(String serviceName) {
        for (DeviceService service : services) {
            if (serviceName != null && serviceName.equals(service.getServiceName())) {
                return service;
            }
        }
        return null;
    }

    /** The service ids joined by ",", or null when the device has no service. */
    public String getConnectedServiceNames() {
        if (services.isEmpty()) {
            return null;
        }
        StringBuilder names = new StringBuilder();
        for (DeviceService service : services) {
            if (names.length() > 0) {
                names.append(',');
            }
            names.append(service.getServiceName());
        }
        return names.toString();
    }

    public boolean hasCapability(String capability) {
        for (DeviceService service : services) {
            if (service.hasCapability(capability)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The service implementing the capability interface with the highest priority level, or null.
     * A service reporting NOT_SUPPORTED is passed over; one reporting no level counts as NORMAL.
     */
    public <T extends CapabilityMethods> T getCapability(Class<T> controllerClass) {
        T best = null;
        CapabilityMethods.CapabilityPriorityLevel bestLevel = null;
        for (DeviceService service : services) {
            if (!controllerClass.isInstance(service)) {
                continue;
            }
            CapabilityMethods.CapabilityPriorityLevel level = service.getPriorityLevel(controllerClass);
            if (level == null) {
                level = CapabilityMethods.CapabilityPriorityLevel.NORMAL;
            }
            if (level == CapabilityMethods.CapabilityPriorityLevel.NOT_SUPPORTED) {
                continue;
            }
            if (best == null || level.ordinal() > bestLevel.ordinal()) {
                best = controllerClass.cast(service);
                bestLevel = level;
            }
        }
        return best;
    }

    public boolean isConnected() {
        return ready && servicesConnected();
    }

    private boolean servicesConnected() {
        for (DeviceService service : services) {
            if (service.isConnectable() && !service.isConnected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Connects every service that needs it; onDeviceReady follows once all are connected, or at
     * once when none needed connecting.
     */
    public void connect() {
        boolean waiting = false;
        for (DeviceService service : services) {
            if (service.isConnectable() && !service.isConnected()) {
                waiting = true;
                service.connect();
            }
        }
        if (!waiting) {
            notifyReady();
        }
    }

    public void disconnect() {
        ready = false;
        for (DeviceService service : services) {
            service.disconnect();
        }
        notifyDisconnected();
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** Sets the pairing type on every service; null leaves each service its own. */
    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
        if (pairingType == null) {
            return;
        }
        for (DeviceService service : services) {
            service.setPairingType(pairingType);
        }
    }

    /** Hands the key the user entered to every service; the one waiting for it uses it. */
    public void sendPairingKey(String pairingKey) {
        for (DeviceService service : services) {
            service.sendPairingKey(pairingKey);
        }
    }

    private void notifyReady() {
        ready = true;
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {
                for (ConnectableDeviceListener l : listeners) {
                    l.onDeviceReady(ConnectableDevice.this);
                }
            }
        });
    }

    private void notifyDisconnected() {
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {
                for (ConnectableDeviceListener l : listeners) {
                    l.onDeviceDisconnected(ConnectableDevice.this);
                }
            }
        });
    }
}
