/*
 * Callbacks for a tap or long press on an item, given its view and position.
 */
package all.universal.tv.remote.control.cast.dragrecyclerview;

import android.view.View;

public interface OnClickListener {

    void onItemClick(View view, int i);

    void onItemLongClick(View view, int i);
}
