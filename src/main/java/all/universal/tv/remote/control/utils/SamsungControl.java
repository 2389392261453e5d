/*
 * Chooses one of two Samsung connection paths from the TV model string and routes connect, key,
 * disconnect and channel-list calls to the matching singleton socket. connectTo must run first: it
 * derives the series with deviceSeries, records isLegacy and opens either the websocket or the
 * legacy socket. The other methods read that flag. Channel listing exists only on the websocket
 * path, so on legacy TVs loadChannels does nothing and its listener is never called.
 */
package all.universal.tv.remote.control.utils;

import all.universal.tv.remote.control.models.SamsungChannel;

import android.content.Context;

import java.util.List;

public class SamsungControl {
    /**
     * Lazily created without synchronization. The context is replaced on every getInstance call
     * and handed to the websocket when it opens.
     */
    private static SamsungControl instance;
    private static Context ctx;
    /**
     * Defaults to false, so calls made before connectTo go to the websocket path.
     */
    private boolean isLegacy;

    public static SamsungControl getInstance(Context context) {
        ctx = context;
        if (instance == null) {
            instance = new SamsungControl();
        }
        return instance;
    }

    public void connectTo(final String ip, String deviceId, String model) {
        isLegacy = isLegacyByModel(model);
        if (!isLegacy) {
            SamsungWebSocket.getInstance().openSocket(ctx, deviceId, ip);
        } else {
            SamsungLegacySocket.getInstance().openSocket(ip);
        }
    }

    public void sendKeyCode(String keyCode) {
        if (!isLegacy) {
            SamsungWebSocket.getInstance().sendKeyCommand(keyCode);
        } else {
            SamsungLegacySocket.getInstance().sendKeyCommand(keyCode);
        }
    }

    public boolean isLegacyByModel(String model) {
        SamsungSeries series = deviceSeries(model);
        // The A through F series use the legacy socket. Every other series, including
        // UNKNOWN_SERIES, uses the websocket.
        return series == SamsungSeries.A_SERIES || series == SamsungSeries.B_SERIES || series == SamsungSeries.C_SERIES || series == SamsungSeries.D_SERIES || series == SamsungSeries.E_SERIES || series == SamsungSeries.F_SERIES;
    }

    /**
     * Maps a model string to a series. For example, "XX-40F1234" loses its hyphen to give
     * "XX40F1234". substring(2) then gives "40F1234", dropping digits leaves "F", and lowercasing
     * yields F_SERIES.
     */
    public SamsungSeries deviceSeries(String model) {
        SamsungSeries result = SamsungSeries.UNKNOWN_SERIES;
        if (model == null)
            return result;

        // Catches failures such as substring(2) on a one-character model like "X", which then
        // falls back to UNKNOWN_SERIES.
        try {
            if (model.length() <= 0) {
                return result;
            }

            String mModel = model.replace("-", "");

            if (mModel.length() <= 0) {
                return result;
            }

            // skip the two-character prefix and drop digits; the first remaining letter is the series
            String mSeries = mModel.substring(2).replaceAll("\\d", "");

            if (mSeries.length() <= 0) {
                return result;
            }

            // Only the first remaining letter counts. The checks below are independent and at most
            // one matches; a letter outside the listed set, such as "g", stays UNKNOWN_SERIES.
            mSeries = mSeries.substring(0, 1).toLowerCase();

            if (mSeries.equals("a")) {
                result = SamsungSeries.A_SERIES;
            }

            if (mSeries.equals("b")) {
                result = SamsungSeries.B_SERIES;
            }

            if (mSeries.equals("c")) {
                result = SamsungSeries.C_SERIES;
            }

            if (mSeries.equals("d")) {
                result = SamsungSeries.D_SERIES;
            }

            if (mSeries.equals("e")) {
                result = SamsungSeries.E_SERIES;
            }

            if (mSeries.equals("f")) {
                result = SamsungSeries.F_SERIES;
            }

            if (mSeries.equals("h")) {
                result = SamsungSeries.H_SERIES;
            }

            if (mSeries.equals("j")) {
                result = SamsungSeries.J_SERIES;
            }

            if (mSeries.equals("k")) {
                result = SamsungSeries.K_SERIES;
            }

            if (mSeries.equals("m")) {
                result = SamsungSeries.M_SERIES;
            }

            if (mSeries.equals("q")) {
                result = SamsungSeries.Q_SERIES;
            }

            if (mSeries.equals("n")) {
                result = SamsungSeries.N_SERIES;
            }

            if (mSeries.equals("t")) {
                result = SamsungSeries.T_SERIES;
            }

        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Closes whichever socket the current isLegacy value selects.
     */
    public void disconnect() {
        if (!isLegacy)
            SamsungWebSocket.getInstance().closeSocket();
        else
            SamsungLegacySocket.getInstance().closeSocket();
    }

    public boolean isLegacyTV() {
        return isLegacy;
    }

    public interface ChannelsListListener {
        void onSuccess(List<SamsungChannel> channels);
    }

    public void loadChannels(ChannelsListListener listener) {
        if (!isLegacy) {
            SamsungWebSocket.getInstance().loadChannels(listener);
        }
    }

}
