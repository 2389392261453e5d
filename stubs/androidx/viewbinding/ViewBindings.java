// Stand-in for AndroidX ViewBinding (androidx.databinding:viewbinding, not served): the lookup helper generated bindings call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Helpers used by generated binding classes. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the view with the given id among the descendants of {@code rootView}, not counting
     * {@code rootView} itself. Returns null when rootView is not a ViewGroup or no child has the id.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
