/*
 * A drag-reorderable audio list built on DragAdapter. Each row shows a MediaAudio's song title and
 * artist, and forwards taps on the row and on its close icon to an IClickItem listener. The
 * adapter reads items from arrVideo, which is the same list object handed to the superclass.
 * setListener must be called before the user can tap, because both click handlers call mListener
 * without a null check.
 */
package all.universal.tv.remote.control.adapters;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.cast.dragrecyclerview.DragAdapter;
import all.universal.tv.remote.control.cast.dragrecyclerview.DragHolder;
import all.universal.tv.remote.control.cast.model.MediaAudio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DragAudioAdapter extends DragAdapter {

    /**
     * The default empty list is replaced in the constructor by the caller's list, so bind indexes
     * the same list DragAdapter received.
     */
    public ArrayList arrVideo = new ArrayList();
    public final Context mContext;
    public IClickItem mListener;
    public String titleSelected;

    public DragAudioAdapter(Context context, ArrayList arrayList, String titleSelected) {
        super(context, arrayList);
        this.arrVideo = arrayList;
        this.mContext = context;
        this.titleSelected = titleSelected;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.item_audio_drag, viewGroup, false), viewType);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // DragAdapter binds first, then the row's own content is filled in.
        super.onBindViewHolder(viewHolder, position);
        final Holder holder = (Holder) viewHolder;
        // Every element must be a MediaAudio; any other type throws ClassCastException here.
        holder.binData((MediaAudio) this.arrVideo.get(position), position);
    }

    public void setListener(IClickItem listener) {
        this.mListener = listener;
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

        public void binData(final MediaAudio mediaAudio, final int position) {
            this.tv_name.setText(mediaAudio.getSongTitle());
            // The second text view, named for a time, is filled with the artist.
            this.tvVideoDragItemTime.setText(mediaAudio.getSongArtist());
            if (titleSelected != null && !titleSelected.isEmpty()) {
                titleSelected.equalsIgnoreCase(mediaAudio.getSongTitle());
            }


            imv_close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Reports the position captured when this row was bound, not looked up again
                    // at tap time.
                    mListener.onDeleteItem(mediaAudio, position);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    mListener.onClickItem(mediaAudio, position);
                }
            });
        }
    }

    /**
     * Callbacks for a tapped row and for its close icon; each receives the bound item and its
     * bind-time position.
     */
    public interface IClickItem {
        void onClickItem(MediaAudio mediaAudio, int position);
        void onDeleteItem(MediaAudio mediaAudio, int position);
    }
}
