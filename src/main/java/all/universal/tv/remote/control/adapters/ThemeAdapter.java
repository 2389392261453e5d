package all.universal.tv.remote.control.adapters;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/**
 * Pages of theme previews, one drawable per page. Tapping a preview that peeks in from the side
 * scrolls the pager to it.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    private final ArrayList<Integer> imageList;
    private final ViewPager2 viewPager;

    public ThemeAdapter(ArrayList<Integer> imageList, ViewPager2 viewPager) {
        this.imageList = imageList;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewPager2 requires each page to fill the pager, so item_theme's root must be
        // match_parent in both directions.
        return new ThemeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
        // Each entry is a drawable resource id.
        holder.imageView.setImageResource(imageList.get(position));
        holder.imageView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, because pages
            // can move after binding. It is NO_POSITION while an update is pending.
            int pos = holder.getAdapterPosition();
            // Tapping the page already shown does nothing.
            if (pos != RecyclerView.NO_POSITION && pos != viewPager.getCurrentItem()) {
                // The true argument makes the pager scroll smoothly to the tapped page instead of
                // jumping.
                viewPager.setCurrentItem(pos, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public ThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
