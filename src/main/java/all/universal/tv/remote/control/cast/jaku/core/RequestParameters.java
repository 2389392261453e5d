/*
 * What each request supplies: its HTTP method name and the path appended to the device URL.
 */
package all.universal.tv.remote.control.cast.jaku.core;

public interface RequestParameters {
    String getMethod();

    String getPath();
}
