// Stand-in for the Connect SDK (not served): control of a playlist playing on the TV.
package com.connectsdk.service.capability;

/** The app only keeps this control; no member of it is called. */
public interface PlaylistControl extends CapabilityMethods {
}
