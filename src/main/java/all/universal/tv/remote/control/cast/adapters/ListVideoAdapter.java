/*
 * Shows local videos as RecyclerView rows, each with a thumbnail loaded by Glide from the
 * MediaObject's file path and its duration formatted by FileUtils.formatTime. Callers pass in a
 * list and an optional click listener, and later swap the contents with setData. RecyclerView then
 * calls onCreateViewHolder to inflate rows and onBindViewHolder to fill them. A tap logs an
 * analytics event through MyApplication and reports the row's position to the listener.
 */
package all.universal.tv.remote.control.cast.adapters;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.cast.async.FileUtils;
import all.universal.tv.remote.control.cast.callbacks.OnItemClickListener;
import all.universal.tv.remote.control.cast.model.MediaObject;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class ListVideoAdapter extends RecyclerView.Adapter<ListVideoAdapter.VideoHolder> {
    /**
     * Raw list of MediaObject items; the constructor replaces this empty default with the caller's
     * own list, so adapter and caller hold the same list object.
     */
    public ArrayList arrVideo = new ArrayList<>();
    public final Context context;
    public final OnItemClickListener onItemClickListener;

    public ListVideoAdapter(Context context, ArrayList arrVideo, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.arrVideo = arrVideo;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Clears and refills the held list in place instead of swapping the reference, so the list
     * given to the constructor changes too; notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(ArrayList arr){
        arrVideo.clear();
        arrVideo.addAll(arr);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        // The cast needs every element to be a MediaObject, which the raw list type does not
        // enforce.
        holder.binData((MediaObject) arrVideo.get(position), position);
    }

    @Override
    public int getItemCount() {
        return arrVideo.size();
    }


    public class VideoHolder extends RecyclerView.ViewHolder {
        public final ImageView img_video_offline;
        public final TextView tv_time;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            img_video_offline = itemView.findViewById(R.id.iv_thumbnail);
            tv_time = itemView.findViewById(R.id.txt_duration);
        }

        public void binData(MediaObject mediaObject, int position) {
                // The path is wrapped as a file Uri, and Glide fills the ImageView asynchronously.
                Glide.with(context).load(Uri.fromFile(new File(mediaObject.getMediaPath()))).into(img_video_offline);
                tv_time.setText(FileUtils.formatTime(mediaObject.getDuration()));
            // The lambda captures the position passed at bind time, so a tap reports the index the
            // row had when it was last bound.
            itemView.setOnClickListener(view -> {
                MyApplication.instance.EventRegister("cast_video_btn_select_click", new Bundle());
                // A null listener is allowed; the tap then only logs the event.
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }
}
