// Stand-in for the Connect SDK (not served): steps of connecting to a Sony TV, as SonyService reports them to itself.
package com.connectsdk.service.sony;

public interface SonyConnectionListener {

    /** The TV answered 401: the user must read a PIN off the TV screen and enter it. */
    void onPairingRequired();

    /** The TV accepted this client. */
    void onConnectSucceeded();

    void onConnectFail(String error);

    void onClose();

    void onError(Exception error);
}
