package all.universal.tv.remote.control.cast.utils;

import all.universal.tv.remote.control.cast.jaku.core.JakuRequest;
import all.universal.tv.remote.control.cast.jaku.core.JakuResponse;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Callable;

/**
 * Runs one JakuRequest for Observable.fromCallable on a background scheduler. It never returns
 * null and never throws, since subscribers do not handle errors: a failed request yields a
 * JakuResponse whose data is null.
 */
public class RxRequestTask implements Callable<JakuResponse> {
    private static final String TAG = "RxRequestTask";

    private final Context context;
    private final JakuRequest request;
    private final RokuRequestTypes requestType;

    public RxRequestTask(Context context, JakuRequest request, RokuRequestTypes requestType) {
        this.context = context;
        this.request = request;
        this.requestType = requestType;
    }

    @Override
    public JakuResponse call() {
        try {
            // A null request falls through to the empty response, the same as a failed send.
            if (request != null) {
                JakuResponse response = request.send();
                if (response != null) {
                    if (response.getResponseData() == null) {
                        Log.d(TAG, "no reply for " + requestType);
                    }
                    return response;
                }
            }
        } catch (Throwable t) {
            Log.d(TAG, "request failed for " + requestType + ": " + t);
        }
        // Callers detect failure by getResponseData() being null.
        return new JakuResponse(null);
    }
}
