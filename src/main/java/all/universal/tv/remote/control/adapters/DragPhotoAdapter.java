/*
 * A drag-reorderable grid of photo thumbnails built on DragAdapter. Each MediaObject's media path
 * is loaded with Glide as a local file, and a tap on a cell is forwarded to the IClickItem
 * listener. setListener must run before any tap, since the click handler calls mListener directly.
 */
package all.universal.tv.remote.control.adapters;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.cast.dragrecyclerview.DragAdapter;
import all.universal.tv.remote.control.cast.dragrecyclerview.DragHolder;
import all.universal.tv.remote.control.cast.model.MediaObject;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class DragPhotoAdapter extends DragAdapter {

    public ArrayList arrVideo = new ArrayList();
    public final Context mContext;
    public IClickItem mListener;
    public String titleSelected;


    public DragPhotoAdapter(Context context, ArrayList arrayList, String titleSelected) {
        super(context, arrayList);
        // The caller's list replaces the default one, keeping bind indexes in step with the list
        // given to DragAdapter.
        this.arrVideo = arrayList;
        this.mContext = context;
        this.titleSelected = titleSelected;
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.item_photos_radius, viewGroup, false), viewType);
    }


    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        final Holder holder = (Holder) viewHolder;
        // Every element must be a MediaObject, or this cast throws.
        holder.binData((MediaObject) this.arrVideo.get(position), position);


    }

    /**
     * The only callback; it receives the tapped photo and the position it was bound at.
     */
    public interface IClickItem {
        void onClickItem(MediaObject mediaObject, int position);

    }

    public void setListener(IClickItem listener) {
        this.mListener = listener;
    }

    public final class Holder extends DragHolder {


        public ImageView imv_photo;


        public Holder(View itemView, int viewType) {
            super(itemView);
            this.imv_photo = itemView.findViewById(R.id.imv_photo);


        }


        public void binData(MediaObject photo, int position) {
            // getMediaPath is used as a filesystem path and wrapped in a file Uri, so content URIs
            // or remote URLs would not load this way.
            Glide.with(mContext).load(Uri.fromFile(new File(photo.getMediaPath()))).into(imv_photo);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    mListener.onClickItem(photo, position);
                }
            });
        }
    }
}
