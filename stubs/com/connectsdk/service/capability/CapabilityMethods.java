// Stand-in for the Connect SDK (not served): base of the capability interfaces a device service can implement.
package com.connectsdk.service.capability;

public interface CapabilityMethods {

    /** How well a service supports a capability, lowest first; NOT_SUPPORTED means not at all. */
    enum CapabilityPriorityLevel {
        NOT_SUPPORTED,
        NORMAL,
        HIGH
    }
}
