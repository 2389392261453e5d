/*
 * Holds one queued Roku request: its kind plus a key id or an app id. Each of the two factories
 * sets only its own field and leaves the other null.
 */
package all.universal.tv.remote.control.utils;

public class RokuCommand {

    /**
     * Package-private, so only code in this package can name the command kinds.
     */
    enum CommandType {
        KEY_PRESS,
        KEY_DOWN,
        KEY_UP,
        LAUNCH_CHANNEL
    }

    public CommandType type;
    public String keyId;
    public String appId;

    public static RokuCommand initWithTypeAndKey(CommandType type, String keyId) {
        RokuCommand rc = new RokuCommand();
        rc.type = type;
        rc.keyId = keyId;

        return rc;
    }

    public static RokuCommand initWithTypeAndApp(CommandType type, String appId) {
        RokuCommand rc = new RokuCommand();
        rc.type = type;
        rc.appId = appId;

        return rc;
    }

}
