// Stand-in for the Connect SDK (not served): which network answers belong to a service kind.
package com.connectsdk.discovery;

import java.util.Locale;

/**
 * serviceId names the service kind (e.g. "Sony"); serviceFilter is the SSDP search target it
 * answers to. A filter with a manufacturer matches only TVs whose description names that maker
 * (e.g. a DIAL device made by Amazon is a Fire TV).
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

    /** True when no manufacturer is asked for, or the description's one holds it (ignoring case). */
    public boolean acceptsManufacturer(String manufacturer) {
        return this.manufacturer == null
                || (manufacturer != null && manufacturer.toLowerCase(Locale.ROOT).contains(this.manufacturer.toLowerCase(Locale.ROOT)));
    }
}
