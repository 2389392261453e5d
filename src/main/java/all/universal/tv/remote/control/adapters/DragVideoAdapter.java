package all.universal.tv.remote.control.adapters;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.cast.async.FileUtils;
import all.universal.tv.remote.control.cast.dragrecyclerview.DragAdapter;
import all.universal.tv.remote.control.cast.dragrecyclerview.DragHolder;
import all.universal.tv.remote.control.cast.model.MediaObject;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Drag-reorderable video queue. Row data is read from arrVideo, which is the same list object
 * handed to DragAdapter, so a drag or swipe there is what gets bound here.
 */
public class DragVideoAdapter extends DragAdapter {

    /**
     * The constructor replaces this list with its own argument, so it is the same object
     * DragAdapter moves and removes rows in.
     */
    public ArrayList arrVideo = new ArrayList();
    public final Context mContext;
    public IClickItem mListener;
    public String titleSelected;

    public DragVideoAdapter(Context context, ArrayList arrayList, String titleSelected) {
        super(context, arrayList);
        // This must stay the same reference passed to super. If arrVideo were replaced later, rows
        // would be bound from a list that drags no longer reorder.
        this.arrVideo = arrayList;
        this.mContext = context;
        this.titleSelected = titleSelected;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.item_video_drag, viewGroup, false), viewType);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The base bind runs first so DragAdapter can wire the drag handle of the row.
        super.onBindViewHolder(viewHolder, position);
        // Every holder comes from onCreateViewHolder, so this cast always holds.
        final Holder holder = (Holder) viewHolder;
        // Every element must be a MediaObject, or this cast throws.
        holder.binData((MediaObject) this.arrVideo.get(position), position);
    }

    public void setListener(IClickItem listener) {
        this.mListener = listener;
    }

    /**
     * Marks the row whose title matches (ignoring case) as the one playing and redraws the list.
     */
    public void setTitleSelected(String titleSelected) {
        this.titleSelected = titleSelected;
        // Every row is rebound because the rows of the old and new titles are not tracked by
        // position.
        notifyDataSetChanged();
    }

    public final class Holder extends DragHolder {
        public ImageView imv_close;
        public ImageView img_video_offline;
        public RelativeLayout rl_item;
        public TextView tvVideoDragItemTime;
        public TextView tv_name;

        public Holder(View itemView, int viewType) {
            super(itemView);
            this.tv_name = itemView.findViewById(R.id.tvVideoDragItemName);
            this.tvVideoDragItemTime = itemView.findViewById(R.id.tvVideoDragItemTime);
            this.img_video_offline = itemView.findViewById(R.id.img_video_offline);
            this.imv_close = itemView.findViewById(R.id.imv_close);
            this.rl_item = itemView.findViewById(R.id.rl_item);
        }

        /**
         * Shows title, duration and a thumbnail from the video file. The position is captured at
         * bind time, so the callbacks report the index from the last bind.
         */
        public void binData(final MediaObject mediaObject, final int position) {
            this.tv_name.setText(mediaObject.getTitle());
            this.tvVideoDragItemTime.setText(FileUtils.formatTime(mediaObject.getDuration()));
            // With a null path no thumbnail load is started for this row.
            if (mediaObject.getMediaPath() != null) {
                Glide.with(mContext).load(Uri.fromFile(new File(mediaObject.getMediaPath()))).centerCrop().into(this.img_video_offline);
            }
            // A null or empty titleSelected marks no row. Because matching is by title, two videos
            // with the same title are both marked.
            boolean selected = titleSelected != null && !titleSelected.isEmpty()
                    && titleSelected.equalsIgnoreCase(mediaObject.getTitle());
            // The selected state lets a state-list background or text color on the row show the
            // playing item.
            itemView.setSelected(selected);

            // mListener must be set through setListener before a row is tapped.
            imv_close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    mListener.onDeleteItem(mediaObject, position);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    mListener.onClickItem(mediaObject, position);
                }
            });
        }
    }

    /**
     * Both callbacks get the position from the row's last bind, not its position at the moment of
     * the tap.
     */
    public interface IClickItem {
        void onClickItem(MediaObject mediaObject, int position);

        void onDeleteItem(MediaObject mediaObject, int position);
    }
}
