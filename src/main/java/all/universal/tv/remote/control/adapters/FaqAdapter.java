/*
 * An accordion FAQ list. Tapping a row flips the expanded flag stored on its FaqDTO and rebinds
 * only that row. bind then derives the description and divider visibility and the arrow angle from
 * the flag. Because the state lives in the model rather than in the holder, recycled rows still
 * show each entry's own expanded state.
 */
package all.universal.tv.remote.control.adapters;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.models.FaqDTO;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder> {

    /**
     * The caller's list is kept as given; if it is changed from outside, the caller must notify
     * the adapter.
     */
    public List<FaqDTO> list;

    public FaqAdapter(List<FaqDTO> list) {
        this.list = list;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_faq, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull FaqAdapter.ViewHolder viewHolder, final int position) {
        FaqDTO faqDTO = list.get(position);
        viewHolder.bind(faqDTO);
        viewHolder.itemView.setOnClickListener(view -> {
            // The flag is written to the DTO so that the next bind, here or on a recycled holder,
            // shows the new state.
            faqDTO.setExpanded(!faqDTO.isExpanded());
            // Uses the position captured at bind time and redraws just that row instead of the
            // whole list.
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public final static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDescription, tvTitle;
        public ImageView imvArrow;
        public View viewLine;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            imvArrow = itemView.findViewById(R.id.imvArrow);
            viewLine = itemView.findViewById(R.id.viewLine);
        }

        public final void bind(FaqDTO faqDTO) {
            if (faqDTO.isExpanded()) {
                tvDescription.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                // Turning the arrow by 180 degrees points it the other way while expanded;
                // collapsing resets it to 0.
                imvArrow.setRotation(180.0f);
            } else {
                tvDescription.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                imvArrow.setRotation(0);
            }
            tvTitle.setText(faqDTO.getTitle());
            tvDescription.setText(faqDTO.getDescription());
        }
    }
}
