// Stand-in for the Connect SDK (not served): handle for something launched on the TV.
package com.connectsdk.service.sessions;

/** The app only keeps and passes this handle around; no member of it is called. */
public class LaunchSession {
}
