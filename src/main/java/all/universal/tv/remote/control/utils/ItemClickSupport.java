package all.universal.tv.remote.control.utils;

import all.universal.tv.remote.control.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds item click callbacks to a RecyclerView. The support object is kept as a tag on the
 * RecyclerView (R.id.item_click_support), so calling addTo again returns the same object and a new
 * listener replaces the previous one.
 */
public class ItemClickSupport {

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // v is a direct child of the RecyclerView, since this listener is only ever set on
                // its children, which getChildViewHolder requires.
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
                // The position can be -1 (NO_POSITION) while the adapter is being updated.
                mOnItemClickListener.onItemClicked(mRecyclerView, holder.getAbsoluteAdapterPosition(), v);
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            if (mOnItemClickListener != null) {
                // This runs on every attach, including recycled views, and replaces any click
                // listener the adapter set on the item's root. A view attached while no listener
                // is set keeps its old one, which then does nothing.
                view.setOnClickListener(mOnClickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // The tag is keyed by a resource id, so it cannot clash with other tags. The RecyclerView
        // keeps the support object alive as long as itself.
        mRecyclerView.setTag(R.id.item_click_support, this);
        mRecyclerView.addOnChildAttachStateChangeListener(mAttachListener);
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        // Children already on screen were attached before the listener existed.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            // A null listener also removes click listeners from the children on screen.
            mRecyclerView.getChildAt(i).setOnClickListener(listener != null ? mOnClickListener : null);
        }
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
