// Stand-in for the Connect SDK (not served): pointer-style remote input.
package com.connectsdk.service.capability;

public interface MouseControl extends CapabilityMethods {

    /** Presses a named button, e.g. "1", "ENTER", "EXIT", "MENU", "MUTE". */
    void button(String name);
}
