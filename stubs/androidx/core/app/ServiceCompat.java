// Stand-in for androidx.core's ServiceCompat: the core release that adds the typed
// startForeground (1.12) needs framework resources newer than the API-29 set aapt2 links
// against here, so this one class replaces core 1.6.0's (excluded from the unzip in pom.xml).
package androidx.core.app;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

public final class ServiceCompat {
    public static final int START_STICKY = 1;
    public static final int STOP_FOREGROUND_REMOVE = Service.STOP_FOREGROUND_REMOVE;
    public static final int STOP_FOREGROUND_DETACH = Service.STOP_FOREGROUND_DETACH;

    private ServiceCompat() {
    }

    public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
        if (Build.VERSION.SDK_INT >= 29) {
            service.startForeground(id, notification, foregroundServiceType);
        } else {
            service.startForeground(id, notification);
        }
    }

    /**
     * Always calls the API 24 int overload; androidx falls back below API 24.
     */
    public static void stopForeground(Service service, int flags) {
        service.stopForeground(flags);
    }
}
