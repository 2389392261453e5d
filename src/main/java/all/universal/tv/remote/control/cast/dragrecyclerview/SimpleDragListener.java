/*
 * OnDragListener whose three methods do nothing, so a subclass overrides only the move, drop or
 * swipe callback it uses.
 */
package all.universal.tv.remote.control.cast.dragrecyclerview;

public class SimpleDragListener implements OnDragListener {

    @Override
    public void onMove(int fromPosition, int toPosition) {
    }

    @Override
    public void onDrop(int firstPosition, int lastPosition) {
    }

    @Override
    public void onSwiped(int position) {
    }
}
