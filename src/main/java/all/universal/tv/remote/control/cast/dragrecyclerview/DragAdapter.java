package all.universal.tv.remote.control.cast.dragrecyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter for a DragRecyclerView. Rows can be reordered by long press or by touching the handle
 * view, and removed by swiping; each is switched on or off here. The list given to the
 * constructor is used in place (not copied), so subclasses that keep the same reference always
 * see the current order.
 */
public abstract class DragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ImpAdapter {
    private final Context context;
    private final List data;
    /**
     * While this is NO_ID, bind wires no handle and handle drag is treated as off.
     */
    private int handleId = View.NO_ID;
    private DragRecyclerView recycleView;
    private boolean handleDragEnabled = true;
    private boolean longPressDragEnabled = true;
    private boolean swipeEnabled = false;
    private OnDragListener onItemDragListener;

    public DragAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    public List getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Wires the handle view of the row, when handle drag is on and the list declared a handle id:
     * touching it starts a drag at once.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (handleId == View.NO_ID) {
            return;
        }
        View handle = holder.itemView.findViewById(handleId);
        if (handle == null) {
            return;
        }
        // The listener is set again on each bind, so a recycled row's handle drags the holder it
        // now shows.
        handle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && handleDragEnabled && recycleView != null) {
                    recycleView.startDrag(holder);
                }
                // Returning false leaves the touch unconsumed, so the handle view still gets its
                // own touch and click handling.
                return false;
            }
        });
    }

    @Override
    public void setHandleId(int handleId) {
        this.handleId = handleId;
    }

    @Override
    public void setRecycleView(DragRecyclerView recycleView) {
        this.recycleView = recycleView;
    }

    public boolean isHandleDragEnabled() {
        return handleDragEnabled;
    }

    public void setHandleDragEnabled(boolean handleDragEnabled) {
        this.handleDragEnabled = handleDragEnabled;
    }

    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public boolean isDragEnabled() {
        // Drag is on with long press alone, or with handle drag when a handle id is also set.
        return longPressDragEnabled || (handleDragEnabled && handleId != View.NO_ID);
    }

    public void setOnItemDragListener(OnDragListener onItemDragListener) {
        this.onItemDragListener = onItemDragListener;
    }

    public OnDragListener getOnItemDragListener() {
        return onItemDragListener;
    }

    /**
     * Moves one row from fromPosition to toPosition in the data and on screen, then tells the
     * drag listener. Out-of-range positions are ignored.
     */
    @SuppressWarnings("unchecked")
    public void onMove(int fromPosition, int toPosition) {
        if (data == null || fromPosition < 0 || toPosition < 0 || fromPosition >= data.size() || toPosition >= data.size()) {
            return;
        }
        // The row is removed and then inserted at toPosition, which shifts the rows in between.
        // For example, [A,B,C] moved from 0 to 2 becomes [B,C,A].
        data.add(toPosition, data.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        if (onItemDragListener != null) {
            onItemDragListener.onMove(fromPosition, toPosition);
        }
    }

    /**
     * Removes the row at position from the data only; the caller notifies the adapter. An
     * out-of-range position is ignored.
     */
    public void onSwiped(int position) {
        if (data == null || position < 0 || position >= data.size()) {
            return;
        }
        // This method does not notify the adapter; dispatchSwiped does that after calling it.
        data.remove(position);
    }

    /** A swipe gesture finished on position: remove the row, animate it out, tell the listener. */
    void dispatchSwiped(int position) {
        // The bounds check is repeated here so that notifyItemRemoved and the listener run only
        // when a row was really there, even if a subclass overrides onSwiped.
        if (data == null || position < 0 || position >= data.size()) {
            return;
        }
        onSwiped(position);
        notifyItemRemoved(position);
        if (onItemDragListener != null) {
            onItemDragListener.onSwiped(position);
        }
    }

    /** A drag that started at startPosition was released at endPosition. */
    void dispatchDrop(int startPosition, int endPosition) {
        // The drop is reported once per drag, after any number of onMove steps. startPosition is
        // where the row was when the drag began.
        if (onItemDragListener != null) {
            onItemDragListener.onDrop(startPosition, endPosition);
        }
    }
}
