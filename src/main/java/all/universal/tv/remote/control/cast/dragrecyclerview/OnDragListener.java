/*
 * Callbacks for item moves while dragging, the final drop from start to end position, and swipes.
 */
package all.universal.tv.remote.control.cast.dragrecyclerview;

public interface OnDragListener {

    void onDrop(int startPosition, int endPosition);

    void onMove(int fromPosition, int toPosition);

    void onSwiped(int position);
}
