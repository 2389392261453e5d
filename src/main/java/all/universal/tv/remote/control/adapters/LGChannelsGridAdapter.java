/*
 * Shows a grid of apps or channels from Connect SDK AppInfo entries, each tile with the entry's
 * name over a solid color. The constructor picks one color per item from a fixed palette and
 * stores it in a list indexed like the items, so onBindViewHolder reuses the same color for a
 * position each time a recycled tile is rebound instead of picking a new one.
 */
package all.universal.tv.remote.control.adapters;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.utils.Utils;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.core.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class LGChannelsGridAdapter extends RecyclerView.Adapter<LGChannelsGridAdapter.GridItemViewHolder> {

    /**
     * Shared with the caller, not copied; itemsColor is filled once for its starting size, so
     * positions only line up while this list does not grow.
     */
    List<AppInfo> items;
    String[] randomColors = {"#425fee", "#4492f4", "#4b9fbb", "#21ba92", "#22b85f", "#f2961d", "#e8371f", "#e52349", "#ea1c9c", "#8e62f9", "#712df7", "#481bea"};
    List<String> itemsColor = new ArrayList<>();

    public LGChannelsGridAdapter(List<AppInfo> items) {
        this.items = items;
        // One entry per item, in item order, so itemsColor.get(position) matches
        // items.get(position).
        for (int i = 0; i < items.size(); i++) {
            // The bound is length-1 so that 11 is the largest index asked for.
            itemsColor.add(randomColors[ Utils.getRandomNumber(0, randomColors.length-1)]);
        }
    }

    @NonNull
    @Override
    public GridItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channels_grid_item_lg, parent, false);
        return new GridItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridItemViewHolder holder, int position) {
        holder.titleTextView.setText(items.get(position).getName());
        // Color.parseColor turns a palette string such as "#425fee" into a packed int color for
        // the background view.
        holder.titleBackground.setBackgroundColor(Color.parseColor(itemsColor.get(position)));

    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GridItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public ImageView titleBackground;

        public GridItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.channels_name);
            titleBackground = itemView.findViewById(R.id.channels_imageView);
        }
    }
}
