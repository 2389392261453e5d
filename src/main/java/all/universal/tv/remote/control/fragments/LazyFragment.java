package all.universal.tv.remote.control.fragments;

import androidx.fragment.app.Fragment;

/**
 * Base fragment that turns setUserVisibleHint calls into a first-visible callback and
 * visibility-change callbacks.
 */
public abstract class LazyFragment extends Fragment {


    /**
     * Set by onFirstVisible. A subclass overriding it must call super or the first-visible
     * callback repeats on every hint.
     */
    private boolean _wasVisible = false;


    /**
     * Called on the first visibility hint received while attached to an activity.
     */
    protected void onFirstVisible() {
        this._wasVisible = true;
    }


    /**
     * This will be called every time setUserVisibleHint is called so what a subclass
     * should do here is use this as an indicator if the fragment is visible or not and
     * interact accordingly.
     */
    protected void onVisibilityChange(boolean isVisible) {
        // Subclasses that do not override this throw, and setUserVisibleHint catches that and
        // ignores it.
        throw new UnsupportedOperationException("method not overridden");
    }


    @Override
    public void setUserVisibleHint(final boolean isVisible) {
        // Ignored while the fragment is not attached to an activity
        if(getActivity() == null) {
            return;
        }

        // onFirstVisible runs before onVisibilityChange on the first hint.
        if (!this._wasVisible) {
            onFirstVisible();
        }
        try {
            onVisibilityChange(isVisible);
        } catch (UnsupportedOperationException e) {
            return;
        }
    }
}
