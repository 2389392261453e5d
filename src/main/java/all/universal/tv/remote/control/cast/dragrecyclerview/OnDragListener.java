package all.universal.tv.remote.control.cast.dragrecyclerview;

/**
 * Drag callbacks: move and drop take two positions, swipe takes one.
 */
public interface OnDragListener {

    void onDrop(int i, int i2);

    void onMove(int i, int i2);

    void onSwiped(int i);
}
