/*
 * LinearLayoutManager that shrinks each visible child according to its distance from the middle of
 * the list. After every scroll along its own axis, the children are rescaled from full size at the
 * centre down to 80% near the edges. Smooth scrolling to a position uses a slower scroller that
 * stops with the target item centred. findCenterViewPosition reports which adapter item sits
 * nearest the horizontal middle.
 */
package all.universal.tv.remote.control.cast.adapters;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager  extends LinearLayoutManager {
    /**
     * Scale reduction at the far end: 0.2 gives a minimum scale of 0.8.
     */
    private final float mShrinkAmount = 0.2f;
    /**
     * Fraction of the half-size beyond which children stop shrinking further.
     */
    private final float mShrinkDistance = 0.9f;

    public CenterZoomLayoutManager(Context context) {
        super(context);
    }

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns 0 (nothing scrolled) when the orientation is horizontal; otherwise the parent
        // scrolls and the children are rescaled.
        if (getOrientation() == VERTICAL) {
            int orientation = super.scrollVerticallyBy(dy, recycler, state);
            applyScaleToChildren();
            return orientation;
        }
        return 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            int orientation = super.scrollHorizontallyBy(dx, recycler, state);
            applyScaleToChildren();
            return orientation;
        }
        return 0;
    }

    /**
     * Linear interpolation from scale 1.0 at the middle to 0.8 at 0.9 of the half-size and beyond.
     * For example, width 1000 gives parentMid 500 and d1 450; a child centred at 725 is 225 away,
     * giving 1 - 0.2 * 225 / 450 = 0.9.
     */
    private void applyScaleToChildren() {
        float parentMid = getOrientation() == RecyclerView.HORIZONTAL ? (float) getWidth() / 2 : (float) getHeight() / 2;
        float d0 = 0.0f;
        float d1 = mShrinkDistance * parentMid;
        float s0 = 1.0f;
        float s1 = 1.0f - mShrinkAmount;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childStart, childEnd;
            // Start and end hold the far and near edges here, but only their midpoint is used, so
            // the order has no effect.
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                childStart = getDecoratedRight(child);
                childEnd = getDecoratedLeft(child);
            } else {
                childStart = getDecoratedBottom(child);
                childEnd = getDecoratedTop(child);
            }
            float childMid = (childStart + childEnd) / 2.0f;
            // Capping at d1 keeps scale from going below 0.8 for children far from the middle.
            float d = Math.min(d1, Math.abs(parentMid - childMid));
            float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller per call; it centres the target instead of aligning its edge.
        CenterSmoothScroller centerScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerScroller.setTargetPosition(position);
        startSmoothScroll(centerScroller);
    }

    private class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return CenterZoomLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel. At 440 dpi this is about 0.114 ms, so 1000 px takes roughly
            // 114 ms, twice the per-pixel time of LinearSmoothScroller's default.
            return 50f / (float) displayMetrics.densityDpi;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
            // The parent computes its own approach first; when centring still needs movement, its
            // action is replaced. A zero duration (already centred) leaves the parent's action,
            // which follows SNAP_TO_START vertically.
            super.onTargetFound(targetView, state, action);
            int dx = calculateDxToMakeCentral(targetView);
            int dy = calculateDyToMakeCentral(targetView);
            // Timed on the larger of the two distances, so one diagonal move finishes both axes
            // together.
            int duration = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
            if (duration > 0) {
                action.update(dx, dy, duration, mDecelerateInterpolator);
            }
        }

        private int calculateDxToMakeCentral(View view) {
            int left = CenterZoomLayoutManager.this.getDecoratedLeft(view);
            int right = CenterZoomLayoutManager.this.getDecoratedRight(view);
            int start = CenterZoomLayoutManager.this.getPaddingLeft();
            int end = CenterZoomLayoutManager.this.getWidth() - CenterZoomLayoutManager.this.getPaddingRight();
            // Child centre minus padded viewport centre. With left 300, right 500, no padding and
            // width 1000, this gives 400 - 500 = -100, a 100 px scroll toward the start.
            return (left + right) / 2 - (start + end) / 2;
        }

        private int calculateDyToMakeCentral(View view) {
            int top = CenterZoomLayoutManager.this.getDecoratedTop(view);
            int bottom = CenterZoomLayoutManager.this.getDecoratedBottom(view);
            int start = CenterZoomLayoutManager.this.getPaddingTop();
            int end = CenterZoomLayoutManager.this.getHeight() - CenterZoomLayoutManager.this.getPaddingBottom();
            return (top + bottom) / 2 - (start + end) / 2;
        }
    }

    /**
     * Measures only along the horizontal axis, using width and left/right edges, whatever the
     * orientation. Returns the adapter position rather than the child index, or -1 when nothing is
     * laid out. On a tie the earlier child wins, because the comparison is strict.
     */
    public int findCenterViewPosition() {
        int count = getChildCount();
        if (count == 0) {
            return -1;
        }

        int parentCenter = getWidth() / 2;
        int nearestDistance = Integer.MAX_VALUE;
        int nearestIndex = -1;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int childStart = getDecoratedLeft(child);
            int childEnd = getDecoratedRight(child);
            int childCenter = (childStart + childEnd) / 2;
            int distance = Math.abs(childCenter - parentCenter);

            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearestIndex = getPosition(child);
            }
        }
        return nearestIndex;
    }

}
