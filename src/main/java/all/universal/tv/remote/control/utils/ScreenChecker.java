/*
 * Estimates the physical diagonal of the activity's display in inches, using Pythagoras on the
 * pixel width and height divided by the display's density in dpi.
 */
package all.universal.tv.remote.control.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenChecker {
    public static double screenSize(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Diagonal in inches
        double diagonalInches = (Math.sqrt(Math.pow(displayMetrics.widthPixels, 2) + Math.pow(displayMetrics.heightPixels, 2))) / displayMetrics.densityDpi;

        // For example, 1080x1920 pixels at 480 dpi gives sqrt(1080² + 1920²) ≈ 2202.9, and 2202.9
        // / 480 ≈ 4.59 inches. The result is approximate because densityDpi is a density bucket
        // rather than a measured dpi.
        return diagonalInches;
    }
}
