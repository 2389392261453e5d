// Stand-in for the Connect SDK (not served): a TV channel.
package com.connectsdk.core;

/** Only used as a parameter type by the app; no member of it is called. */
public class ChannelInfo {
}
