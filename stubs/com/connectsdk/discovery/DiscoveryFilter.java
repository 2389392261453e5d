// Stand-in for the Connect SDK (not served): which network answers belong to a service kind.
package com.connectsdk.discovery;

import java.util.Locale;
import java.util.Set;

/**
 * serviceId names the service kind (e.g. "Sony"); serviceFilter is the SSDP search target it answers to.
 * A filter with a manufacturer also needs that name in the description's manufacturer (ignoring case).
 */
public class DiscoveryFilter {

    private final String serviceId;
    private final String serviceFilter;
    private final String manufacturer;

    public DiscoveryFilter(String serviceId, String serviceFilter) {
        this(serviceId, serviceFilter, null);
    }

    public DiscoveryFilter(String serviceId, String serviceFilter, String manufacturer) {
        this.serviceId = serviceId;
        this.serviceFilter = serviceFilter;
        this.manufacturer = manufacturer;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceFilter() {
        return serviceFilter;
    }

    /** Whether a description listing these device and service types, from this maker, matches. */
    public boolean matches(Set<String> types, String maker) {
        return types.contains(serviceFilter) && (manufacturer == null
                || (maker != null && maker.toLowerCase(Locale.ROOT).contains(manufacturer.toLowerCase(Locale.ROOT))));
    }
}
