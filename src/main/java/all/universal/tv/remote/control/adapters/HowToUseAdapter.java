/*
 * Shows how-to steps as an image with a message per row, reading from a list owned by the caller.
 * setData replaces that list's contents in place and refreshes the whole view.
 */
package all.universal.tv.remote.control.adapters;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.models.HowToUseModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class HowToUseAdapter extends RecyclerView.Adapter<HowToUseAdapter.ViewHolder> {
    /**
     * A raw List, so nothing checks element types until the cast in onBindViewHolder.
     */
    public final List listHty;
    public final Context context;

    public HowToUseAdapter(List listHty, Context context) {
        this.listHty = listHty;
        this.context = context;
    }

    /**
     * Clears the held list, then fills it. Passing listHty itself leaves it empty, because clear
     * runs before addAll.
     */
    public void setData(List data) {
        listHty.clear();
        listHty.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HowToUseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_hty, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HowToUseAdapter.ViewHolder holder, int position) {
        // Every element must be a HowToUseModel or this cast throws ClassCastException.
        HowToUseModel howToUseModel = (HowToUseModel) listHty.get(position);
        holder.binData(howToUseModel);
    }


    @Override
    public int getItemCount() {
        return listHty.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imv_hty;
        public TextView tv_hty;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imv_hty = itemView.findViewById(R.id.imv_hty);
            tv_hty = itemView.findViewById(R.id.tv_hty);
        }

        public void binData(HowToUseModel item) {
            // getImage is passed as a drawable resource id.
            imv_hty.setImageResource(item.getImage());
            tv_hty.setText(item.getMessage());

        }
    }
}
