// Stand-in for the Connect SDK (not served): TV volume.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface VolumeControl extends CapabilityMethods {

    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    /** Volume from 0.0 to 1.0. */
    void setVolume(float volume, ResponseListener<Object> listener);
}
