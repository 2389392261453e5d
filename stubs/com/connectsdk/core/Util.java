// Stand-in for the Connect SDK (not served): threading helpers and the app's client id.
package com.connectsdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.capability.listeners.ErrorListener;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Util {

    private static final String PREFS = "connectsdk";
    private static final String KEY_UNIQUE_ID = "unique_id";

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static Handler handler;
    private static Context appContext;
    private static String uniqueId;

    private Util() {
    }

    /** Posts the work to the main thread, also when already on it. */
    public static void runOnUI(Runnable runnable) {
        synchronized (Util.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        executor.execute(runnable);
    }

    /** Delivers the result on the main thread; a null listener is skipped. */
    public static <T> void postSuccess(final ResponseListener<T> listener, final T object) {
        if (listener == null) {
            return;
        }
        runOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(object);
            }
        });
    }

    /** Delivers the error on the main thread; a null listener is skipped. */
    public static void postError(final ErrorListener listener, final ServiceCommandError error) {
        if (listener == null) {
            return;
        }
        runOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    /** Lets uniqueID keep its value across app restarts; DiscoveryManager.init sets it. */
    public static synchronized void setApplicationContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    /** The context DiscoveryManager.init gave, for services that keep settings (null before it). */
    public static synchronized Context getApplicationContext() {
        return appContext;
    }

    /**
     * This app's client id toward TVs (devices remember paired clients by it). Made once, then
     * kept in preferences when a context is known, so it stays the same across restarts.
     */
    public static synchronized String uniqueID() {
        if (uniqueId != null) {
            return uniqueId;
        }
        SharedPreferences prefs = appContext == null ? null : appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs == null ? null : prefs.getString(KEY_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            if (prefs != null) {
                prefs.edit().putString(KEY_UNIQUE_ID, id).apply();
            }
        }
        uniqueId = id;
        return id;
    }
}
