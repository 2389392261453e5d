package all.universal.tv.remote.control.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the infrared codes of the chosen TV brand. Each entry maps a key name ("power", "volup",
 * "button1", ...) to the carrier frequency followed by the on/off pattern, comma separated, as the
 * IR fragments send it to ConsumerIrManager.
 */
public class IRCommandsControl {
    private static IRCommandsControl instance;
    private static Context context;

    public final Map<String, String> commands = new HashMap<>();

    public static IRCommandsControl getInstance(Context context) {
        IRCommandsControl.context = context;
        if (instance == null) {
            instance = new IRCommandsControl();
        }
        return instance;
    }

    /**
     * Replaces commands with the code set of the given brand.
     */
    public void readCommands(String brand) {
        throw new UnsupportedOperationException("Infrared remote");
    }
}
