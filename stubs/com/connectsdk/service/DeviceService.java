// Stand-in for the Connect SDK (not served): base of the per-brand services a TV is reached through.
package com.connectsdk.service;

import com.connectsdk.core.Util;
import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.command.ServiceCommand;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A service that needs no connection (isConnectable() false) counts as connected. Subclasses that
 * connect override connect/disconnect/isConnected/isConnectable, report progress through
 * listener (reportConnected, onPairingRequired, onConnectionFailure, onDisconnect) and carry out
 * their commands in sendCommand.
 */
public class DeviceService implements ServiceCommand.ServiceCommandProcessor {

    /** How the user confirms a connection: not at all, on the TV screen, or with a PIN. */
    public enum PairingType {
        NONE,
        FIRST_SCREEN,
        PIN_CODE,
        MIXED
    }

    public interface DeviceServiceListener {
        void onConnectionSuccess(DeviceService service);

        void onCapabilitiesUpdated(DeviceService service, List<String> added, List<String> removed);

        void onDisconnect(DeviceService service, Error error);

        void onConnectionFailure(DeviceService service, Error error);

        void onPairingRequired(DeviceService service, PairingType pairingType, Object pairingData);
    }

    protected ServiceDescription serviceDescription;
    protected ServiceConfig serviceConfig;
    protected DeviceServiceListener listener;
    protected PairingType pairingType = PairingType.NONE;
    private List<String> capabilities = new ArrayList<>();

    public DeviceService(ServiceConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    /** Goes through setServiceDescription, so a subclass can set itself up from the description. */
    public DeviceService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
        setServiceDescription(serviceDescription);
    }

    public ServiceDescription getServiceDescription() {
        return serviceDescription;
    }

    public void setServiceDescription(ServiceDescription serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public ServiceConfig getServiceConfig() {
        return serviceConfig;
    }

    /** The service id from the description (e.g. "Sony"), or null without a description. */
    public String getServiceName() {
        return serviceDescription == null ? null : serviceDescription.getServiceID();
    }

    public DeviceServiceListener getListener() {
        return listener;
    }

    public void setListener(DeviceServiceListener listener) {
        this.listener = listener;
    }

    public PairingType getPairingType() {
        return pairingType;
    }

    public void setPairingType(PairingType pairingType) {
        this.pairingType = pairingType;
    }

    public boolean isConnectable() {
        return false;
    }

    public boolean isConnected() {
        return true;
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public void sendPairingKey(String pairingKey) {
    }

    public void cancelPairing() {
    }

    /** Tells the listener, on the main thread, that the service is ready for use. */
    protected void reportConnected(boolean ready) {
        if (!ready) {
            return;
        }
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onConnectionSuccess(DeviceService.this);
                }
            }
        });
    }

    /** Capability names such as "MediaPlayer.Display.Image" that this service offers. */
    public List<String> getCapabilities() {
        return Collections.unmodifiableList(capabilities);
    }

    public boolean hasCapability(String capability) {
        return capabilities.contains(capability);
    }

    /** Replaces the capability list and tells the listener what was added and removed. */
    protected void setCapabilities(List<String> newCapabilities) {
        final List<String> added = new ArrayList<>(newCapabilities);
        added.removeAll(capabilities);
        final List<String> removed = new ArrayList<>(capabilities);
        removed.removeAll(newCapabilities);
        capabilities = new ArrayList<>(newCapabilities);
        if ((!added.isEmpty() || !removed.isEmpty()) && listener != null) {
            Util.runOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onCapabilitiesUpdated(DeviceService.this, added, removed);
                    }
                }
            });
        }
    }

    /** NORMAL for a capability interface this service implements, else NOT_SUPPORTED. */
    public CapabilityMethods.CapabilityPriorityLevel getPriorityLevel(Class<? extends CapabilityMethods> clazz) {
        return clazz != null && clazz.isInstance(this)
                ? CapabilityMethods.CapabilityPriorityLevel.NORMAL
                : CapabilityMethods.CapabilityPriorityLevel.NOT_SUPPORTED;
    }

    /** A service without a protocol of its own can carry out no command. */
    @Override
    public void sendCommand(ServiceCommand<?> command) {
        Util.postError(command.getResponseListener(), ServiceCommandError.notSupported());
    }
}
