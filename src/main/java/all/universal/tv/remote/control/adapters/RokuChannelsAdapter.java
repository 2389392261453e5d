/*
 * Shows Roku channels as icons fetched straight from the current streaming device. When a row
 * binds, it asks StreamingManager for the device and its IP address and has Picasso load the
 * channel's icon from that device into the row's ImageView.
 */
package all.universal.tv.remote.control.adapters;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.models.RokuChannelModel;
import all.universal.tv.remote.control.utils.StreamingManager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RokuChannelsAdapter extends RecyclerView.Adapter<RokuChannelsAdapter.ChannelViewHolder> {
    private Activity activity;
    private ArrayList<RokuChannelModel> channels;

    public RokuChannelsAdapter(Activity activity, ArrayList<RokuChannelModel> channels) {
        this.activity = activity;
        this.channels = channels;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ChannelViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.item_channel, viewGroup, false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder channelViewHolder, int position) {
        // The device and its address are looked up on each bind, so icons follow whichever device
        // is current at bind time.
        if(StreamingManager.getInstance(activity).getDevice()!=null){
            String ipAddress = StreamingManager.getInstance(activity).getDevice().getIpAddress() ;
            // With no device or an empty address, no request is made and the row's image is left
            // as it was.
            if(ipAddress != null && ipAddress.length()>0){
                Picasso.get().load("http://"+ipAddress+":8060/query/icon/"+ channels.get(position).appId).into(channelViewHolder.image_preview);
            }
        }

    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {

        private ImageView image_preview;



        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            image_preview = itemView.findViewById(R.id.image_preview);


        }
    }
}
