package all.universal.tv.remote.control.utils;

/**
 * Implemented by the host activity of ThemeFragment, which reports the remote theme the user
 * applied (the value stored under the "theme" key).
 */
public interface ThemeChangeInterface {
    void onThemeChange(int themePos);
}
