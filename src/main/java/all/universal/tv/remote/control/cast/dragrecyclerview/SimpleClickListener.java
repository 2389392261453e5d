/*
 * OnClickListener whose methods do nothing, so a subclass overrides only the click callback it
 * needs.
 */
package all.universal.tv.remote.control.cast.dragrecyclerview;

import android.view.View;

public class SimpleClickListener implements OnClickListener {

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
