package all.universal.tv.remote.control.cast.dragrecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder for rows of a DragAdapter; DragAdapter finds the drag handle inside itemView.
 */
public class DragHolder extends RecyclerView.ViewHolder {

    /**
     * This class adds no state. If the list declares a handle id, itemView must contain that view
     * for handle drag to work.
     */
    public DragHolder(@NonNull View itemView) {
        super(itemView);
    }
}
