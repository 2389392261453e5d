/*
 * Lists AlbumMedia folders by name and highlights one selected row. The selected index lives in
 * the static MyApplication.changeBgOfGalleryFolderPosition, so it is shared beyond this adapter
 * instance and is read on every bind. A tap stores the new index, paints the tapped row and passes
 * its position and album to the OnItemClick given through setItemClick. It then rebinds all rows
 * so the old highlight is cleared.
 */
package all.universal.tv.remote.control.cast.adapters;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.cast.model.AlbumMedia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MediaAlbumAdapter extends RecyclerView.Adapter<MediaAlbumAdapter.AlbumHolder> {

    public final Context context;
    public final ArrayList arrAlbums;
    /**
     * Set through setItemClick rather than the constructor; it must be set before any row is
     * tapped, because onClick calls it directly.
     */
    public OnItemClick onItemClick;

    public MediaAlbumAdapter(Context c, ArrayList albums) {
        context = c;
        arrAlbums = albums;
    }

    /**
     * Refills the list passed to the constructor in place, so the caller's list changes too, then
     * rebinds all rows.
     */
    public void setData(ArrayList arr){
        arrAlbums.clear();
        arrAlbums.addAll(arr);
        notifyDataSetChanged();
    }

    public void setItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    @NonNull
    @Override
    public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_photo_new, parent, false);
        return new AlbumHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {

        // Both branches are needed because recycled views may still carry an old background. For
        // example, with a stored index of 2 only row 2 gets the selected drawable, and every other
        // row has it cleared.
        if (position == MyApplication.changeBgOfGalleryFolderPosition) {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_selected_home));
        } else {
            holder.itemView.setBackground(null);
        }
        AlbumMedia album = (AlbumMedia) arrAlbums.get(position);
        holder.tv_name.setText(album.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared index is written before notifyDataSetChanged, so the rebind
                // highlights only this row. Tapping row 4 after row 1 moves the background from
                // row 1 to row 4.
                MyApplication.changeBgOfGalleryFolderPosition = position;
                holder.itemView.setBackground(null);
                holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_selected_home));
                onItemClick.onItemClick(position, (AlbumMedia) arrAlbums.get(position));
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrAlbums.size();
    }


    public interface OnItemClick {
        void onItemClick(int position, AlbumMedia album);
    }

    public class AlbumHolder extends RecyclerView.ViewHolder {

        public final TextView tv_name;

        public AlbumHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tvVideoDragItemName);
        }
    }
}
