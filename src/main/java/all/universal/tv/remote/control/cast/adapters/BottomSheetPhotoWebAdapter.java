/*
 * RecyclerView adapter, built on DragAdapter, that shows images collected by the web cast feature
 * as tiles. It loads each downloadable_resource_model's URL into its tile with Glide. A tap passes
 * that resource and its bound position to the IClickItem set with setListener.
 */
package all.universal.tv.remote.control.cast.adapters;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.cast.dragrecyclerview.DragAdapter;
import all.universal.tv.remote.control.cast.dragrecyclerview.DragHolder;
import all.universal.tv.remote.control.cast.webcast.downloadable_resource_model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetPhotoWebAdapter extends DragAdapter {

    public final Context mContext;
    /**
     * Shared with the DragAdapter constructor; every element must be a
     * downloadable_resource_model, since onBindViewHolder casts by position.
     */
    public List arrVideo = new ArrayList();
    public String titleSelected;
    public IClickItem mListener;

    public BottomSheetPhotoWebAdapter(Context context, List arrVideo, String titleSelected) {
        super(context, arrVideo);
        this.arrVideo = arrVideo;
        this.mContext = context;
        this.titleSelected = titleSelected;
    }

    public interface IClickItem {
        void onClickItem(downloadable_resource_model downloadable_resource_model, int i);
    }

    /**
     * Register before the list is shown; a tap calls mListener directly, so it must not be null by
     * then.
     */
    public void setListener(IClickItem listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Same tile layout as the online photo adapter, inflated against the parent but not
        // attached to it.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_photos_radius, viewGroup, false);
        return new Holder(inflate, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The base class binds first; the image load and click handler for this position are then
        // layered on top.
        super.onBindViewHolder(viewHolder, i);
        ((Holder) viewHolder).binData((downloadable_resource_model) arrVideo.get(i), i);
    }

    public final class Holder extends DragHolder {
        public ImageView imv_photo;

        public Holder(View view, int viewType) {
            super(view);
            imv_photo = view.findViewById(R.id.imv_photo);
        }

        public void binData(downloadable_resource_model resource, int i) {
            Glide.with(mContext).load(resource.getURL()).into(imv_photo);
            // Rebinding a recycled holder replaces this handler, and the index it reports is the
            // one captured at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onClickItem(resource, i);
                }
            });
        }
    }
}
