package all.universal.tv.remote.control.cast.utils;

import java.util.Locale;

/**
 * Small formatting helpers for the cast screens.
 */
public abstract class Utils {

    /**
     * Byte count to a short human-readable size with 1024-based units, e.g. 512 gives "512 B",
     * 1536 gives "1.5 KB" and 5242880 gives "5.0 MB". Negative counts are shown as "0 B".
     */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB", "PB", "EB"};
        double value = size;
        // Starts below zero because size is at least 1024 here, so the loop always runs at least
        // once.
        int unit = -1;
        // The EB cap is never hit early, since a long stays under 8 EB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
