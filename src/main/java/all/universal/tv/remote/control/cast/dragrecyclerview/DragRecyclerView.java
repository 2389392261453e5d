/*
 * Attaches an ItemTouchHelper, driven by DragCallback, whenever a DragAdapter is set; the callback
 * forwards moves and swipes to the adapter and reports the drop once the gesture ends. Through
 * ImpAdapter the adapter also receives the handle id and a reference back to this view, which its
 * handle touch listener uses to call startDrag. The row's start position is kept in the callback
 * between onSelectedChanged and clearView.
 */
package all.universal.tv.remote.control.cast.dragrecyclerview;

import all.universal.tv.remote.control.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose DragAdapter rows can be dragged to a new place and swiped away. The handle
 * view id comes from the handle_id attribute in the layout. What is allowed (long press, handle,
 * swipe) is read from the adapter at each gesture, so it can be changed after setAdapter.
 */
public class DragRecyclerView extends RecyclerView implements ImpRecycleView {
    /**
     * Stays NO_ID when the attribute is absent or the view is created in code; isDragEnabled then
     * depends on long press alone.
     */
    private int handleId = View.NO_ID;
    private ItemTouchHelper itemTouchHelper;

    public DragRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public DragRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views created in code pass null attrs. The TypedArray must be recycled once the id has
        // been read.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Drag);
            handleId = typedArray.getResourceId(R.styleable.Drag_handle_id, View.NO_ID);
            typedArray.recycle();
        }
    }

    public int getHandleId() {
        return handleId;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        // Replacing the adapter detaches the old helper, so two helpers never handle the same
        // touches and the old callback stops acting on the old adapter.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
            itemTouchHelper = null;
        }
        // This runs on every setAdapter, so each new adapter receives the handle id and this view
        // before any row is bound.
        if (adapter instanceof ImpAdapter) {
            ((ImpAdapter) adapter).setHandleId(handleId);
            ((ImpAdapter) adapter).setRecycleView(this);
        }
        // An ImpAdapter that is not a DragAdapter still gets the handle id but no helper, so its
        // startDrag calls do nothing.
        if (adapter instanceof DragAdapter) {
            itemTouchHelper = new ItemTouchHelper(new DragCallback((DragAdapter) adapter));
            itemTouchHelper.attachToRecyclerView(this);
        }
    }

    /**
     * Starts dragging the given row, as a long press would; used by the handle view.
     */
    public void startDrag(RecyclerView.ViewHolder holder) {
        // The helper is null before any DragAdapter is set, or after a non-drag adapter replaces
        // one.
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(holder);
        }
    }

    private static final class DragCallback extends ItemTouchHelper.Callback {
        private final DragAdapter adapter;
        private int dragStart = NO_POSITION;

        DragCallback(DragAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int dragFlags = 0;
            int swipeFlags = 0;
            // With a LinearLayoutManager rows move only up and down; a GridLayoutManager also
            // allows sideways moves.
            if (adapter.isDragEnabled()) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                }
            }
            if (adapter.isSwipeEnabled()) {
                // START and END follow the layout direction, so in a right-to-left layout they map
                // to the opposite physical sides.
                swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return adapter.isLongPressDragEnabled();
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return adapter.isSwipeEnabled();
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // The position is NO_POSITION while a row is being removed or waits for layout;
            // returning false skips that step of the drag.
            int from = viewHolder.getBindingAdapterPosition();
            int to = target.getBindingAdapterPosition();
            if (from == NO_POSITION || to == NO_POSITION) {
                return false;
            }
            // ItemTouchHelper calls this each time the dragged row crosses another, so one long
            // drag reaches the adapter as several moves, while dispatchDrop reports its start and
            // end once.
            adapter.onMove(from, to);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getBindingAdapterPosition();
            if (position != NO_POSITION) {
                adapter.dispatchSwiped(position);
            }
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                // Only the drag state records a start, so clearView after a swipe reports no drop.
                dragStart = viewHolder.getBindingAdapterPosition();
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // The start is reset before dispatching so it is never reused. For example, a row
            // dragged from 4 to 1 ends with dispatchDrop(4, 1); if the row has gone (end is
            // NO_POSITION), no drop is reported.
            if (dragStart != NO_POSITION) {
                int end = viewHolder.getBindingAdapterPosition();
                int start = dragStart;
                dragStart = NO_POSITION;
                if (end != NO_POSITION) {
                    adapter.dispatchDrop(start, end);
                }
            }
        }
    }
}
