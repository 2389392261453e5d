package all.universal.tv.remote.control.utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds the infrared codes of the chosen TV brand. Each entry maps a key name ("power", "volup",
 * "button1", ...) to the carrier frequency followed by the on/off pattern, comma separated, as the
 * IR fragments send it to ConsumerIrManager. The codes of every brand in R.array.brands_array are
 * in the asset ir_codes.json, under the brand's name.
 */
public class IRCommandsControl {
    private static final String CODES_ASSET = "ir_codes.json";
    private static IRCommandsControl instance;
    private static Context context;

    public final Map<String, String> commands = new HashMap<>();

    public static IRCommandsControl getInstance(Context context) {
        // Assets are read through the context of the latest getInstance call.
        IRCommandsControl.context = context;
        if (instance == null) {
            instance = new IRCommandsControl();
        }
        return instance;
    }

    /**
     * Replaces commands with the code set of the given brand; a brand without codes leaves none.
     */
    public void readCommands(String brand) {
        // Clearing first means an unknown brand or an unreadable asset leaves commands empty,
        // never holding the previous brand's codes.
        commands.clear();
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(CODES_ASSET), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
            // The whole asset is parsed on every call, and only the brand's object is kept.
            JSONObject codes = new JSONObject(text.toString()).optJSONObject(brand);
            if (codes == null) {
                Log.w("IRCommandsControl", "No IR codes for brand " + brand);
                return;
            }
            Iterator<String> keys = codes.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString also turns a non-string value, such as a number, into its text.
                commands.put(key, codes.getString(key));
            }
        } catch (IOException | JSONException e) {
            Log.e("IRCommandsControl", "Cannot read " + CODES_ASSET, e);
        }
    }
}
