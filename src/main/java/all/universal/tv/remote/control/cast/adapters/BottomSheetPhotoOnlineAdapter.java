/*
 * RecyclerView adapter, built on DragAdapter, that shows online images as tiles. It loads each
 * ImageOnlineModel's URL into the tile with Glide. A tap passes the bound model and its position
 * to the IClickItem set with setListener.
 */
package all.universal.tv.remote.control.cast.adapters;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.cast.dragrecyclerview.DragAdapter;
import all.universal.tv.remote.control.cast.dragrecyclerview.DragHolder;
import all.universal.tv.remote.control.cast.model.ImageOnlineModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetPhotoOnlineAdapter extends DragAdapter {

    public final Context mContext;
    /**
     * Same list object given to the DragAdapter constructor; every element must be an
     * ImageOnlineModel, because binding casts by position.
     */
    public List arrVideo = new ArrayList();
    public String titleSelected;
    public IClickItem mListener;
    public BottomSheetPhotoOnlineAdapter(Context context, List arrVideo, String titleSelected) {
        super(context, arrVideo);
        this.arrVideo = arrVideo;
        this.mContext = context;
        this.titleSelected = titleSelected;
    }

    public interface IClickItem {
        void onClickItem(ImageOnlineModel imageOnlineModel, int i);
    }

    /**
     * Must be set before any tile is tapped, because the click handler calls mListener without a
     * check.
     */
    public void setListener(IClickItem listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate =LayoutInflater.from(getContext()).inflate(R.layout.item_photos_radius, viewGroup, false);
        return new Holder(inflate, i);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // DragAdapter binds first; this then sets the image and click handler for the same
        // position.
        super.onBindViewHolder(viewHolder, i);
        ((Holder) viewHolder).binData((ImageOnlineModel) arrVideo.get(i), i);
    }

    public final class Holder extends DragHolder {
        public ImageView imv_photo;

        public Holder(View view, int viewType) {
            super(view);
            imv_photo = view.findViewById(R.id.imv_photo);
        }

        public void binData(ImageOnlineModel imageOnlineModel, int i) {
            Glide.with(mContext).load(imageOnlineModel.getImageURL()).into(imv_photo);
            // Each bind replaces the tile's click handler, and the handler reports the position
            // that was bound, not one read at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onClickItem(imageOnlineModel, i);
                }
            });
        }
    }
}
