// Stand-in for the UPnPDiscovery library (com._8rine.upnpdiscovery, not served): a device that answered an SSDP search.
package com._8rine.upnpdiscovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A UPnP device, identified by the LOCATION of its description. */
public class UPnPDevice {
    private final String hostAddress;
    private final String location;
    private final String friendlyName;

    UPnPDevice(String hostAddress, String location, @Nullable String friendlyName) {
        this.hostAddress = hostAddress;
        this.location = location;
        this.friendlyName = friendlyName;
    }

    /** Address the SSDP answer came from. */
    public String getHostAddress() {
        return hostAddress;
    }

    /** friendlyName from the device description, or null when it could not be read. */
    @Nullable
    public String getFriendlyName() {
        return friendlyName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UPnPDevice && location.equals(((UPnPDevice) o).location);
    }

    @Override
    public int hashCode() {
        return location.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "UPnPDevice{" + friendlyName + " at " + hostAddress + ", " + location + "}";
    }
}
