// Stand-in for the Firebase SDK (not served; no Firebase server can be reached here): holds the application Context.
package com.google.firebase;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The default app. The real SDK initialises it from a manifest-declared provider; here the first
 * Firebase call that receives a Context (FirebaseAnalytics.getInstance) initialises it, or a
 * caller may call {@link #initializeApp(Context)} itself.
 */
public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Initialises the default app once; later calls return the existing one. */
    @NonNull
    public static synchronized FirebaseApp initializeApp(@NonNull Context context) {
        // Real SDK returns null without options resources; this never does.
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            defaultApp = new FirebaseApp(app != null ? app : context);
        }
        return defaultApp;
    }

    /** @throws IllegalStateException when no Context has been provided yet */
    @NonNull
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return defaultApp;
    }

    @NonNull
    public Context getApplicationContext() {
        return applicationContext;
    }
}
