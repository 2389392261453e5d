/*
 * A RecyclerView adapter that shows a searchable grid of streaming-channel tiles with a native ad
 * slot after every three channels. filter rebuilds filteredChannelList from channelArrayList and
 * refreshes everything. getItemCount, getItemViewType and getChannelPosition then map each adapter
 * position either to an ad slot or to an index in that filtered list. Tapping a channel logs an
 * analytics event chosen by its title and, when StreamingManager reports an Android TV, opens the
 * channel's app link through AndroidTVManager. Ad slots fill from a shared native-ad LiveData on
 * MyApplication, observed with the lifecycle owner given to the constructor.
 */
package all.universal.tv.remote.control.adapters;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.databinding.IteTvChannelBinding;
import all.universal.tv.remote.control.databinding.ItemChannelAdBinding;
import all.universal.tv.remote.control.models.ChannelModel;
import all.universal.tv.remote.control.utils.StreamingManager;
import all.universal.tv.remote.control.utils.androidtv.AndroidTVManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.qtonz.ads.QtonzAd;
import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ChannelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_CHANNEL = 0;
    private static final int VIEW_TYPE_AD = 1;
    /**
     * Set again on every channel bind and read only inside the tap handler, so a tap uses whatever
     * instance the most recent bind stored.
     */
    StreamingManager streamingManager;
    private final ArrayList<ChannelModel> channelArrayList;
    private ArrayList<ChannelModel> filteredChannelList;
    private final LifecycleOwner lifecycleOwner;
    private final Activity context;


    public ChannelsAdapter(Activity activity, ArrayList<ChannelModel> channelArrayList, LifecycleOwner lifecycleOwner) {
        this.context = activity;
        this.channelArrayList = channelArrayList;
        // A separate copy, so clearing it in filter never empties the caller's source list, which
        // filter reads back from.
        this.filteredChannelList = new ArrayList<>(channelArrayList);
        this.lifecycleOwner = lifecycleOwner;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_AD) {
            ItemChannelAdBinding binding = ItemChannelAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AdViewHolder(binding);
        } else {
            IteTvChannelBinding binding = IteTvChannelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ChannelViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is worked out again from the position here instead of checking the holder
        // class, so it must agree with the rule in getItemViewType.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_AD) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            loadNativeCast(adViewHolder);

        } else {

            int channelPosition = getChannelPosition(position);
            // The adapter position is turned into a list index first, because ad slots take
            // adapter positions but have no entry in the filtered list.
            ChannelModel channel = filteredChannelList.get(channelPosition);
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
            streamingManager = StreamingManager.getInstance(context);

            // Glide is given an Integer, so it loads mImage as a resource id rather than as a path
            // or URL.
            Glide.with(context)
                    .load(Integer.valueOf(channel.mImage))
                    .into(channelViewHolder.binding.ivChannels);

            holder.itemView.setOnClickListener(view -> {
                if (streamingManager.isAndroidTV()) {
                    // Titles are compared exactly and with case. A channel whose title matches
                    // none of these logs no event but still opens its link.
                    if (channel.getTitle().equals("YouTube")) {
                        MyApplication.instance.EventRegister("channel_youtube_click", new Bundle());
                    } else if (channel.getTitle().equals("Netflix")) {
                        MyApplication.instance.EventRegister("channel_netflix_click", new Bundle());
                    } else if (channel.getTitle().equals("Hulu")) {
                        MyApplication.instance.EventRegister("channel_hulu_click", new Bundle());
                    } else if (channel.getTitle().equals("Prime Video")) {
                        MyApplication.instance.EventRegister("channel_prime_click", new Bundle());
                    } else if (channel.getTitle().equals("HBO Max")) {
                        MyApplication.instance.EventRegister("channel_hbo_click", new Bundle());
                    } else if (channel.getTitle().equals("Disney Plus")) {
                        MyApplication.instance.EventRegister("channel_disney_click", new Bundle());
                    }
                    AndroidTVManager.getInstance(context).openAppWithLink(channel.mOpenAppUrl);
                } else {
                    streamingManager.isRoku();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One-based counting puts ads at every fourth position: positions 3, 7, 11 are ads and 0–2
        // and 4–6 are channels.
        return (position + 1) % 4 == 0 ? VIEW_TYPE_AD : VIEW_TYPE_CHANNEL;
    }

    /**
     * With 7 channels the count is 7 + 7/3 = 9, so positions 3 and 7 are ads and the last
     * position, 8, maps to channel index 6.
     */
    @Override
    public int getItemCount() {
        // one ad slot after every three channels
        return filteredChannelList.size() + filteredChannelList.size() / 3;
    }

    /**
     * Removes the ad slots that come before the position: position 5 has one ad before it
     * (position 3), so it maps to 5 − 1 = 4. Only called for channel positions.
     */
    private int getChannelPosition(int position) {
        return position - (position / 4);
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final IteTvChannelBinding binding;

        public ChannelViewHolder(IteTvChannelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public final ItemChannelAdBinding binding;

        public AdViewHolder(ItemChannelAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Checks channels only, so it is true when a search matches nothing, whatever the item count
     * is.
     */
    public boolean isFilteredListEmpty() {
        return filteredChannelList.isEmpty();
    }


    /**
     * The match is a case-insensitive substring of the title, and an empty query restores every
     * channel. query must not be null. Everything is reloaded because removing channels also moves
     * every later ad slot.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void filter(String query) {
        filteredChannelList.clear();
        if (query.isEmpty()) {
            filteredChannelList.addAll(channelArrayList);
        } else {
            for (ChannelModel program : channelArrayList) {
                if (program.getTitle().toLowerCase().contains(query.toLowerCase())) {
                    filteredChannelList.add(program);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The ad container and its shimmer are shown before any ad arrives. A non-null ad from the
     * LiveData is handed to QtonzAd to fill the container, and a null value hides both views.
     */
    private void loadNativeCast(AdViewHolder adViewHolder) {
        adViewHolder.binding.layoutAdNative.setVisibility(View.VISIBLE);
        adViewHolder.binding.layouinclude.shimmerContainerNative.setVisibility(View.VISIBLE);
        MyApplication.instance.nativeAdsChannel.observe(lifecycleOwner, new Observer<ApNativeAd>() {
            @Override
            public void onChanged(ApNativeAd apNativeAd) {
                if (apNativeAd != null) {
                    QtonzAd.getInstance().populateNativeAdView(context, apNativeAd, adViewHolder.binding.layoutAdNative, adViewHolder.binding.layouinclude.shimmerContainerNative);
                } else {
                    adViewHolder.binding.layoutAdNative.setVisibility(View.GONE);
                    adViewHolder.binding.layouinclude.shimmerContainerNative.setVisibility(View.GONE);
                }
            }
        });

    }
}
