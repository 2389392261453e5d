/*
 * Contract for a view that accepts any RecyclerView adapter through setAdapter.
 */
package all.universal.tv.remote.control.cast.dragrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

public interface ImpRecycleView {

    void setAdapter(RecyclerView.Adapter adapter);
}
