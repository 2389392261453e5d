/*
 * Builds a searchable three-column grid of six fixed streaming services, each given an image
 * drawable, a web address and a title. onCreateView binds the views, then init fills the list and
 * attaches the adapter, then addListner wires the search box. That order matters because init
 * needs the bound RecyclerView and the listeners need the adapter that init creates. Each text
 * change is passed to the adapter's filter, and the fragment then shows either the grid or a
 * no-result layout, depending on whether the filtered list is empty.
 */
package all.universal.tv.remote.control.fragments;

import all.universal.tv.remote.control.MyApplication;
import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adapters.ChannelsAdapter;
import all.universal.tv.remote.control.models.ChannelModel;
import all.universal.tv.remote.control.utils.StreamingManager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ChannelFragment extends Fragment {

    StreamingManager streamingManager;

    //Views
    private EditText edtSearchChannel;
    private RecyclerView rvTotalChannels;
    private RelativeLayout rlSearchView;
    private ImageView ivClean;
    private RelativeLayout rlNoAppFound;

    private ArrayList<ChannelModel> channelArrayList;
    private ChannelsAdapter channelsAdapter;

    /**
     * Factory with no arguments; the fragment reads nothing from a Bundle, so a plain constructor
     * call is enough.
     */
    public static ChannelFragment newInstance() {

        return new ChannelFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_channel, container, false);
        bindViews(view);
        init();
        addListner();
        return view;
    }

    private void init() {

        streamingManager = StreamingManager.getInstance(getActivity());

        // A new list is built on every onCreateView, so recreating the view rebuilds the six
        // entries instead of appending to an old list.
        channelArrayList = new ArrayList<>();
        ChannelModel channelModel1 = new ChannelModel();
        channelModel1.setmImage(R.drawable.youtube); // Set Channel Image drawable
        channelModel1.setmOpenAppUrl("https://www.youtube.com"); // Set  Channel Website
        channelModel1.setTitle("YouTube");// Channel Title
        channelArrayList.add(channelModel1);

        ChannelModel channelModel2 = new ChannelModel();
        channelModel2.setmImage(R.drawable.netflix); // Set Channel Image drawable
        channelModel2.setmOpenAppUrl("https://www.netflix.com/title.*"); // Set  Channel Website
        channelModel2.setTitle("Netflix");// Channel Title
        channelArrayList.add(channelModel2);

        ChannelModel channelModel3 = new ChannelModel();
        channelModel3.setmImage(R.drawable.hulu); // Set Channel Image drawable
        channelModel3.setmOpenAppUrl("https://www.hulu.com/welcome"); // Set  Channel Website
        channelModel3.setTitle("Hulu");// Channel Title
        channelArrayList.add(channelModel3);

        ChannelModel channelModel4 = new ChannelModel();
        channelModel4.setmImage(R.drawable.prime_video); // Set Channel Image drawable
        channelModel4.setmOpenAppUrl("https://app.primevideo.com"); // Set  Channel Website
        channelModel4.setTitle("Prime Video");// Channel Title
        channelArrayList.add(channelModel4);

        ChannelModel channelModel5 = new ChannelModel();
        channelModel5.setmImage(R.drawable.hbo_max); // Set Channel Image drawable
        channelModel5.setmOpenAppUrl("https://play.hbomax.com/home"); // Set  Channel Website
        channelModel5.setTitle("HBO Max");// Channel Title
        channelArrayList.add(channelModel5);

        ChannelModel channelModel6 = new ChannelModel();
        channelModel6.setmImage(R.drawable.disney_plus); // Set Channel Image drawable
        channelModel6.setmOpenAppUrl("https://www.hotstar.com/in/home"); // Set  Channel Website
        channelModel6.setTitle("Disney Plus");// Channel Title
        channelArrayList.add(channelModel6);

        // The adapter receives the activity, the full list and the view's lifecycle owner. From
        // here on the fragment reaches the channels only through the adapter's filter and empty
        // check.
        channelsAdapter = new ChannelsAdapter(requireActivity(), channelArrayList, getViewLifecycleOwner());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // An item whose adapter view type is 1 spans all three columns and fills a row of
                // its own; any other item takes one column. For example, with view types 0, 0, 1,
                // 0, the first two share a row. The third cannot fit its span of 3 into the one
                // column left, so it starts a new row, and the fourth starts the row after.
                return (channelsAdapter.getItemViewType(position) == 1) ? manager.getSpanCount() : 1;
            }
        });
        rvTotalChannels.setLayoutManager(manager);
        rvTotalChannels.setAdapter(channelsAdapter);
    }

    private void addListner() {

        // Fires on both gaining and losing focus, since hasFocus is not checked, so each focus
        // change logs one channel_search_click event with an empty Bundle.
        edtSearchChannel.setOnFocusChangeListener((view, hasFocus) -> {
            Bundle bundle = new Bundle();
            MyApplication.instance.EventRegister("channel_search_click",bundle);
        });

        edtSearchChannel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("beforeTextChanged", "");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is made INVISIBLE rather than GONE when the box is empty, so it
                // keeps its space and the search bar does not shift.
                if (s.length() > 0) {
                    ivClean.setVisibility(View.VISIBLE);
                } else {
                    ivClean.setVisibility(View.INVISIBLE);
                }

                // Filtering runs on every keystroke, including when the text becomes empty. The
                // empty check must follow filter so that it reflects the new query; exactly one of
                // the grid and the no-result layout ends up visible.
                channelsAdapter.filter(s.toString());
                if (channelsAdapter.isFilteredListEmpty()) {
                    rlNoAppFound.setVisibility(View.VISIBLE);
                    rvTotalChannels.setVisibility(View.GONE);
                } else {
                    rlNoAppFound.setVisibility(View.GONE);
                    rvTotalChannels.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("afterTextChanged", "");

            }
        });

        // Setting empty text triggers onTextChanged above, which hides this icon and re-filters
        // with an empty query.
        ivClean.setOnClickListener(v -> edtSearchChannel.setText(""));

    }

    private void bindViews(View view) {

        edtSearchChannel = view.findViewById(R.id.edtSearchChannel);
        rvTotalChannels = view.findViewById(R.id.rvTotalChannels);
        rlSearchView = view.findViewById(R.id.rlSearchView);
        ivClean = view.findViewById(R.id.ivClean);
        rlNoAppFound = view.findViewById(R.id.rlNoAppFound);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
