/*
 * Describes one key press as a POST whose path is "/keypress/" followed by the key exactly as
 * given, e.g. "VolumeUp" gives "/keypress/VolumeUp".
 */
package all.universal.tv.remote.control.cast.jaku.request;

import all.universal.tv.remote.control.cast.jaku.core.JakuRequestData;

/**
 * Presses one remote key on the device with POST /keypress/{key}.
 */
public class KeypressRequest extends JakuRequestData {
    private final String key;

    public KeypressRequest(String url, String key) {
        super(url);
        this.key = key;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getPath() {
        return "/keypress/" + key;
    }
}
