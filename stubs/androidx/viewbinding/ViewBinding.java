// Stand-in for AndroidX ViewBinding (androidx.databinding:viewbinding, not served): the interface generated bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding class generated for a layout; it hands out the layout's root view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
