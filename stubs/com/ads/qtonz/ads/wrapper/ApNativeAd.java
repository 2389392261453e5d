// Stand-in for the app's ad SDK (com.ads.qtonz, not served): a loaded native ad. The stand-in never creates one.
package com.ads.qtonz.ads.wrapper;

/** A native ad ready to be placed in a layout. */
public class ApNativeAd {
}
