/*
 * Shows a list of TV names that can be narrowed by a case-insensitive text search. The constructor
 * keeps the caller's list as the visible list and copies it into tvsFull as the master list.
 * Filtering always reads from tvsFull and writes its matches back into the visible list, so each
 * new query starts from every name rather than from the last result.
 */
package all.universal.tv.remote.control.adapters;

import all.universal.tv.remote.control.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TVNameListAdapter extends RecyclerView.Adapter<TVNameListAdapter.AcViewHolder>
        implements Filterable {

    /**
     * The caller's own list; publishResults clears and refills it, so the caller sees the filtered
     * names too.
     */
    private ArrayList<String> tvs;
    /**
     * Copy taken at construction; names added to the caller's list later are not searched.
     */
    private ArrayList<String> tvsFull;

    public TVNameListAdapter(Activity activity, ArrayList<String> tvNames) {

        this.tvs = tvNames;
        this.tvsFull = new ArrayList<>(tvNames);
    }

    @NonNull
    @Override
    public AcViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new AcViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.ite_tv_name, viewGroup, false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull AcViewHolder holder, int position) {
        String name = tvs.get(position);
        holder.tvName.setText(name);


    }

    @Override
    public int getItemCount() {
        return tvs.size();
    }

    /**
     * Indexes the filtered list, so the position matches the row on screen.
     */
    public String getItem(int position) {
        return tvs.get(position);
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    private Filter nameFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<String> filteredList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(tvsFull);
            } else {
                // Lowercased and trimmed, so " LG " becomes "lg" and matches "LG OLED"; a query of
                // only spaces becomes empty, which every name contains.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (String item : tvsFull) {
                    if (item.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaced in place, so the adapter and the caller keep sharing the same list object.
            tvs.clear();
            tvs.addAll((ArrayList<String>) results.values);
            notifyDataSetChanged();
        }
    };

    public static class AcViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;

        public AcViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);

        }
    }

}
