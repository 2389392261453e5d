/*
 * Contract by which an adapter receives an int handle id and the DragRecyclerView it serves.
 */
package all.universal.tv.remote.control.cast.dragrecyclerview;

public interface ImpAdapter {

    void setHandleId(int i);

    void setRecycleView(DragRecyclerView recycleView);
}
