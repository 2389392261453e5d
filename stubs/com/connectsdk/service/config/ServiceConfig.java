// Stand-in for the Connect SDK (not served): per-service settings kept across sessions.
package com.connectsdk.service.config;

public class ServiceConfig {

    private final String serviceUUID;

    public ServiceConfig(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }
}
