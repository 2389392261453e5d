// Stand-in for the Connect SDK (not served): which network answers belong to a service kind.
package com.connectsdk.discovery;

/** serviceId names the service kind (e.g. "Sony"); serviceFilter is the SSDP search target it answers to. */
public class DiscoveryFilter {

    private final String serviceId;
    private final String serviceFilter;

    public DiscoveryFilter(String serviceId, String serviceFilter) {
        this.serviceId = serviceId;
        this.serviceFilter = serviceFilter;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceFilter() {
        return serviceFilter;
    }
}
