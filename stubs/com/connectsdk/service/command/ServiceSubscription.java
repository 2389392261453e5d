// Stand-in for the Connect SDK (not served): handle for a subscription to service events.
package com.connectsdk.service.command;

/** Only used as a return type by the app; no member of it is called. */
public interface ServiceSubscription<T> {
}
