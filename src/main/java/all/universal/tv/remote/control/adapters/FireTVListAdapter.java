package all.universal.tv.remote.control.adapters;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.models.FireTVGridItem;
import all.universal.tv.remote.control.models.FireTVHeaderItem;
import all.universal.tv.remote.control.models.FireTVItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Fire TV app grid: category headers take a whole row, apps fill one cell each with their icon
 * and name. Clicks are handled by the caller on the RecyclerView (ItemClickSupport).
 */
public class FireTVListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is used in place, so a caller that changes it must notify the adapter.
     */
    private final List<FireTVItem> items;

    /**
     * Installs a span lookup on the given manager, so headers span all spanCount columns; the
     * manager should have the same span count.
     */
    public FireTVListAdapter(List<FireTVItem> items, GridLayoutManager manager, int spanCount) {
        this.items = items;
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The bounds check keeps items.get from throwing when the lookup is asked about a
                // position outside the list.
                if (position < 0 || position >= FireTVListAdapter.this.items.size()) {
                    return 1;
                }
                // With spanCount 4, a header fills all 4 columns of its own row, and apps fill 1
                // each, four to a row.
                return getItemViewType(position) == FireTVItem.HEADER_ITEM_TYPE ? spanCount : 1;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every view type other than HEADER_ITEM_TYPE is inflated as an app cell.
        if (viewType == FireTVItem.HEADER_ITEM_TYPE) {
            return new HeaderViewHolder(inflater.inflate(R.layout.rec_grid_header, parent, false));
        }
        return new GridViewHolder(inflater.inflate(R.layout.rec_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FireTVItem item = items.get(position);
        // The holder type follows getItemViewType. A header item must therefore be a
        // FireTVHeaderItem and any other item a FireTVGridItem, or the casts below throw.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).tvHeader.setText(((FireTVHeaderItem) item).title);
        } else {
            GridViewHolder gridHolder = (GridViewHolder) holder;
            FireTVGridItem gridItem = (FireTVGridItem) item;
            gridHolder.tvName.setText(gridItem.name);
            // url is the icon address read from the store XML; a null url leaves the view empty.
            Glide.with(gridHolder.itemView.getContext()).load(gridItem.url).into(gridHolder.image);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvHeader;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tv_header);
        }
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView tvName;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
