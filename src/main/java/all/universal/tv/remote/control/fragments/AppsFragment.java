/*
 * A fragment that shows a grid of the apps on the connected TV and launches the one the user taps,
 * picking one of three setups from StreamingManager's isRoku and isFireTV checks. In the isRoku
 * branch it fetches an XML app list over HTTP from port 8060 of the device, parses each app
 * element into a RokuChannelModel, and taps launch by appId through RokuControl. In the isFireTV
 * branch it builds a catalogue from seven bundled XML resources and sends a shell package-list
 * command through FireTVControl. A broadcast receiver then narrows that catalogue to installed
 * packages, and two buttons switch mMode between the installed view and the catalogue view. Every
 * other device goes through setActions, which fills the grid from RokuControl.loadApps and from
 * the connect SDK Launcher capability when the device offers one. The recyclerView, manager and
 * gridCount set in onCreateView are reused by every later adapter swap.
 */
package all.universal.tv.remote.control.fragments;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.adapters.FireTVListAdapter;
import all.universal.tv.remote.control.adapters.LGChannelsGridAdapter;
import all.universal.tv.remote.control.adapters.RokuChannelsAdapter;
import all.universal.tv.remote.control.models.FireTVGridItem;
import all.universal.tv.remote.control.models.FireTVHeaderItem;
import all.universal.tv.remote.control.models.FireTVItem;
import all.universal.tv.remote.control.models.RokuChannelModel;
import all.universal.tv.remote.control.models.SamsungChannel;
import all.universal.tv.remote.control.utils.FireTVControl;
import all.universal.tv.remote.control.utils.ItemClickSupport;
import all.universal.tv.remote.control.utils.RokuControl;
import all.universal.tv.remote.control.utils.SamsungControl;
import all.universal.tv.remote.control.utils.ScreenChecker;
import all.universal.tv.remote.control.utils.StreamingManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.XmlResourceParser;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class AppsFragment extends Fragment {
    /**
     * Backing list for the RokuChannelsAdapter; the Roku tap handler indexes it by grid position.
     * parseXML and the setActions callback each replace it with a whole new list rather than
     * mutating it.
     */
    private ArrayList<RokuChannelModel> channels = new ArrayList<>();

    private RokuChannelsAdapter adapter;
    private LGChannelsGridAdapter lgAdapter;
    private RecyclerView recyclerView;

    private Button my_apps, store_apps;
    private Context mContext;

    private FireTVListAdapter mAdapter;
    /**
     * 0 means the installed-apps view and 1 means the store catalogue. The tap handler reads it to
     * choose which list a position indexes, and the receiver reads it to decide whether to redraw.
     */
    private int mMode = 0;

    /**
     * Subset of mItemList whose package names appear in the latest package list from the device;
     * it holds no header items.
     */
    private ArrayList<FireTVItem> mInstalledItemList = new ArrayList<>();
    /**
     * Full catalogue built by loadItems: one header item per category, followed by that category's
     * grid items.
     */
    private ArrayList<FireTVItem> mItemList = new ArrayList<>();
    /**
     * Parallel to store: loadItems uses the same index for both, so the two arrays must keep the
     * same length and order.
     */
    private String[] titles = {
            "Business",
            "Education",
            "Games",
            "Movies & TV",
            "Shopping",
            "Sports & Fitness",
            "Utilities"
    };

    /**
     * XML resources read in this order; the header titles[i] is placed just before the apps parsed
     * from store[i].
     */
    private int[] store = {
            R.xml.business,
            R.xml.education,
            R.xml.games,
            R.xml.moviestv,
            R.xml.shopping,
            R.xml.sportsfitness,
            R.xml.utilities
    };

    /**
     * Scratch item that loadItems fills while parsing; a new one is created at each app start tag
     * before its fields are set.
     */
    private FireTVGridItem item = null;
    private ProgressBar progress;

    private int gridCount = 0;

    public static AppsFragment newInstance() {
        return new AppsFragment();
    }
    private GridLayoutManager manager;

    private List<AppInfo> lgChannels = new ArrayList<>();

    private List<SamsungChannel> samsungChannels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channels, container, false);

        progress = view.findViewById(R.id.progress);
        // Column count is 2 by default and 3 when ScreenChecker reports a size above 6.7. For
        // example, 7.0 gives 3 columns and 6.5 gives 2.
        gridCount = 2;
        if (ScreenChecker.screenSize(getActivity()) > 6.7) { // tablet
            gridCount = 3;
        }

        if (StreamingManager.getInstance(getActivity()).isRoku()) {
            recyclerView =  view.findViewById(R.id.channels_grid);
            manager = new GridLayoutManager(getContext(), gridCount);
            recyclerView.setLayoutManager(manager);

            ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // Position is used directly as an index into channels, so it relies on the
                    // adapter having been built from that same list.
                    launchApp(channels.get(position).appId);
                }
            });

            // Runs asynchronously; the grid stays empty until parseXML posts the adapter.
            loadApps();
        } else if (StreamingManager.getInstance(getActivity()).isFireTV()) {
            // Replaces the layout inflated above, so the returned view is fragment_apps and the
            // first inflation is discarded.
            view = inflater.inflate(R.layout.fragment_apps, container, false);

            my_apps = view.findViewById(R.id.btn_my_apps);
            my_apps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows whatever installed list is already known, then re-sends the package
                    // query so the receiver can refresh it while mMode is 0.
                    myApp();
                    my_apps.setBackground(getResources().getDrawable(R.drawable.firetv_back_apps_btn));
                    store_apps.setBackground(getResources().getDrawable(android.R.color.transparent));
                    mMode = 0;
                    FireTVControl.getInstance(getActivity()).sendCommand("pm list packages -3\n");
                }
            });
            store_apps = view.findViewById(R.id.btn_store_apps);
            store_apps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    my_apps.setBackground(getResources().getDrawable(android.R.color.transparent));
                    store_apps.setBackground(getResources().getDrawable(R.drawable.firetv_back_apps_btn));
                    // Rebuilds the catalogue from resources each time the store tab is chosen.
                    storeApp();
                    mMode = 1;
                }
            });

            recyclerView = view.findViewById(R.id.recycler);
            recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
            recyclerView.setHasFixedSize(true);

            manager = new GridLayoutManager(getContext(), gridCount);
            recyclerView.setLayoutManager(manager);

            // Reconnects before startReceiving so the package-list reply can arrive; onDestroy
            // calls stopReceiving to balance this.
            if (FireTVControl.getInstance(getContext()).isNotConnected()) {
                FireTVControl.getInstance(getContext()).reconnect();
            }
            FireTVControl.getInstance(getContext()).startReceiving();

            // The installed list is still empty at this point and fills in once the receiver
            // handles the device reply.
            myApp();

            ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // The bounds check guards against stale positions after an adapter swap, and
                    // header items fail the instanceof test, so tapping them does nothing.
                    if (mMode == 1) {
                        if (position != RecyclerView.NO_POSITION && position >= 0 && position < mItemList.size()) {
                            FireTVItem item = mItemList.get(position);
                            if (item instanceof FireTVGridItem) {
                                FireTVControl.getInstance(getActivity()).sendCommand("am start -a android.intent.action.VIEW -d amzn://apps/android?asin=" + ((FireTVGridItem) item).asin + "\n");
                                // After launching, switches the bottom navigation to the remote
                                // tab.
                                BottomNavigationView nav_view = getActivity().findViewById(R.id.bottom_view);
                                nav_view.setSelectedItemId(R.id.remote);
                            }
                        }
                    } else {
                        if (position != RecyclerView.NO_POSITION && position >= 0 && position < mInstalledItemList.size()) {
                            FireTVItem item = mInstalledItemList.get(position);
                            if (item instanceof FireTVGridItem) {
                                FireTVControl.getInstance(getActivity()).sendCommand("am start -a android.intent.action.VIEW -d amzn://apps/android?asin=" + ((FireTVGridItem) item).asin + "\n");
                                BottomNavigationView nav_view = getActivity().findViewById(R.id.bottom_view);
                                nav_view.setSelectedItemId(R.id.remote);
                            }
                        }
                    }
                }
            });
            // Must fill mItemList before the package-list reply is handled, because the receiver
            // filters that list.
            loadItems(); // load apps from XML

            FireTVControl.getInstance(getActivity()).sendCommand("pm list packages -3\n");

            // Listens for the "APPS_LIST" action, not exported to other apps. onDestroy
            // unregisters it under the same isFireTV condition.
            getActivity().registerReceiver(appsList, new IntentFilter("APPS_LIST"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Other TVs list their Launcher apps (setActions) in the same grid.
            recyclerView = view.findViewById(R.id.channels_grid);
            manager = new GridLayoutManager(getContext(), gridCount);
            recyclerView.setLayoutManager(manager);
        }

        // The Roku branch above fetches and shows its own list; setActions would fetch it twice
        // more and point the taps at another list.
        if (!StreamingManager.getInstance(getActivity()).isRoku())
            setActions();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept so parseXML can reach the Activity from a background thread; cleared in onDetach so
        // parseXML skips the UI update once the fragment is detached.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * Returns silently when no device is connected or its IP address is empty.
     */
    public void launchApp(String appId) {
        if (StreamingManager.getInstance(getActivity()).getDevice() == null)
            return;
        String ip_address = StreamingManager.getInstance(getActivity()).getDevice().getIpAddress();
        if (ip_address != null && ip_address.length() > 0) {
            RokuControl.getInstance(getActivity()).launchApp(ip_address, appId);
        }
    }

    public void loadApps() {
        if (StreamingManager.getInstance(getActivity()).getDevice() == null)
            return;
        String ip_address = StreamingManager.getInstance(getActivity()).getDevice().getIpAddress();
        if (ip_address != null && ip_address.length() > 0) {
            final String url = "http://" + ip_address + ":8060/query/apps";

            OkHttpClient client = new OkHttpClient();

            Request request = new Request.Builder()
                    .url(url)
                    .build();

            Call call = client.newCall(request);

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    final ResponseBody body = response.body();

                    // The body is read and parsed on OkHttp's background thread; responses that
                    // are not successful are ignored.
                    if (response.isSuccessful()) {
                        String xml = body.string();
                        parseXML(xml);
                    }
                }
            });
        } else {
            // Shown when the device has no usable IP address.
            Toast.makeText(getContext(), getString(R.string.noroku), Toast.LENGTH_LONG).show();
        }
    }

    public void parseXML(String xml) {

        // Reset first, so a parse error leaves only the entries read before it, and those are
        // still displayed.
        channels = new ArrayList<>();

        try {

            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);

            XmlPullParser parser = parserFactory.newPullParser();
            parser.setInput(new StringReader(xml));

            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {

                // An element like <app id="12">Name</app> becomes a model with appId "12" and
                // appName "Name". nextText leaves the parser on the end tag, so the next() below
                // moves past it.
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("app")) {

                    RokuChannelModel model = new RokuChannelModel();
                    String id = parser.getAttributeValue(null, "id");
                    String appName = parser.nextText();
                    model.appId = id;
                    model.appName = appName;

                    channels.add(model);
                }

                parser.next();
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

        // RecyclerView must be touched on the main thread, so the adapter swap is posted there; it
        // is skipped when detached.
        if (mContext != null)
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter = new RokuChannelsAdapter(getActivity(), channels);
                    recyclerView.setAdapter(adapter);
                }
            });
    }

    // MY APPS

    BroadcastReceiver appsList = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<FireTVItem> itemsList = new ArrayList<>();
            // The extra holds lines such as "package:com.a.b" followed by a newline; removing the
            // prefix and splitting on newlines leaves one package name per element.
            String[] appslist = intent.getExtras().getString("apps").replace("package:", "").split("\n");
            for (FireTVItem item : mItemList) {
                if (item instanceof FireTVGridItem) {
                    for (String packageName : appslist) {
                        // Matches by substring after removing spaces: a catalogue name com.a
                        // matches the line "com.a.b". The contains check keeps an item from being
                        // added twice when several lines match it.
                        if (packageName.replace(" ", "").contains(((FireTVGridItem) item).name)) {
                            if (!itemsList.contains(item)) itemsList.add(item);
                        }
                    }
                }
            }
            // The whole list is replaced, and it is redrawn only while the installed view is
            // showing.
            mInstalledItemList = itemsList;

            if (mMode == 0) {
                myApp();
            }
        }
    };

    public void myApp() {
        // A new adapter is built on every call, so the grid always reflects the current
        // mInstalledItemList reference.
        mAdapter = new FireTVListAdapter(mInstalledItemList, manager, gridCount);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    // STORE APPS

    public void storeApp() {
        // Refreshes mItemList before binding, so the receiver's next filtering uses the rebuilt
        // catalogue.
        loadItems();
        mAdapter = new FireTVListAdapter(mItemList, manager, gridCount);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    public void loadItems() {
        ArrayList<FireTVItem> itemsList = new ArrayList<>();
        for (int i = 0; i < store.length; i++) {
            FireTVHeaderItem item = new FireTVHeaderItem();
            item.title = titles[i];
            itemsList.add(item);
            try {
                XmlResourceParser parser = getResources().getXml(store[i]);
                String activeTag = null;
                // A start tag records activeTag and opens a new item at <app>. Text is stored in
                // the field named by activeTag, and </app> appends the item. For
                // <app><ASIN>X</ASIN><packageName>p</packageName><icon>u</icon></app> this yields
                // asin X, name p and url u.
                while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                    switch (parser.getEventType()) {
                        case XmlPullParser.START_TAG:
                            activeTag = parser.getName();
                            if (parser.getName().equals("app")) {
                                this.item = new FireTVGridItem();
                            }
                            break;
                        case XmlPullParser.TEXT:
                            switch (activeTag) {
                                case "ASIN":
                                    this.item.asin = parser.getText();
                                    break;
                                case "packageName":
                                    this.item.name = parser.getText();
                                    break;
                                case "icon":
                                    this.item.url = parser.getText();
                                    break;
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            if (parser.getName().equals("app")) {
                                itemsList.add(this.item);
                            }
                            break;
                    }
                    parser.next();
                }
            } catch (Throwable t) {
                // Errors are caught per resource, so the header is already added and later
                // categories are still read.
                t.printStackTrace();
            }
        }
        // Swapped in once at the end, so readers never see a half-built list.
        mItemList = itemsList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases Glide's in-memory image cache for the icons shown here.
        Glide.get(getContext()).clearMemory();
        // Mirrors the isFireTV branch of onCreateView, which is the only place the receiver is
        // registered and receiving is started.
        if (StreamingManager.getInstance(getActivity()).isFireTV()) {
            getActivity().unregisterReceiver(appsList);
            FireTVControl.getInstance(getContext()).stopReceiving();
        }
    }

    /**
     * Fills the grid from two sources. The RokuControl.loadApps callback installs a
     * RokuChannelsAdapter over channels, and the Launcher app list installs an
     * LGChannelsGridAdapter over lgChannels. Whichever callback runs last decides what is shown.
     */
    private void setActions() {

        Log.e("setActions", "setActions--1");

        Log.e("setActions", "setActions--2");
        if (StreamingManager.getInstance(getActivity()).getDevice() == null)
            return;
        String ip_address = StreamingManager.getInstance(getActivity()).getDevice().getIpAddress();
        Log.e("setActions", "setActions--3");
        if (ip_address != null && ip_address.length() > 0) {
            Log.e("setActions", "setActions--4");

            RokuControl.getInstance(getActivity()).loadApps(ip_address, new RokuControl.ChannelsListListener() {
            @Override
                public void onSuccess(ArrayList<RokuChannelModel> channels) {
                    AppsFragment.this.channels = channels;
                    Log.e("setActions", "setActions--6>" + AppsFragment.this.channels.size());
                    // Skips the UI update when the fragment is no longer attached to an Activity.
                    if (getActivity() != null) {
                        recyclerView.setLayoutManager(manager);
                        adapter = new RokuChannelsAdapter(getActivity(), channels);
                        recyclerView.setAdapter(adapter);
                        if (progress != null) progress.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            Toast.makeText(getContext(), getString(R.string.noroku), Toast.LENGTH_LONG).show();
        }

        Launcher launcher = StreamingManager.getInstance(getActivity()).getDevice().getCapability(Launcher.class);
        if (launcher != null) {
            Log.e("setActions>", "getDevice----");
            StreamingManager.getInstance(getActivity()).getDevice().getCapability(Launcher.class).getAppList(new Launcher.AppListListener() {
                @Override
                public void onSuccess(List<AppInfo> apps) {
                    Log.e("setActions>", "onSuccess---");

                    List<AppInfo> orderedApps = new ArrayList<>();

                    // Netflix and YouTube go to the front of the list
                    Iterator<AppInfo> iterator = apps.iterator();
                    while (iterator.hasNext()) {
                            AppInfo appInfo = iterator.next();
                            if (appInfo.getName().contains("Netflix")) {
                            orderedApps.add(appInfo);
                            // Removing the match from the SDK's list keeps the addAll below from
                            // adding it a second time.
                            iterator.remove();
                            }
                            else if (appInfo.getName().contains("YouTube")) {
                            orderedApps.add(appInfo);
                            iterator.remove();
                            }
                    }

                    orderedApps.addAll(apps);

                    lgChannels = orderedApps;

                    Log.e("setActions--lgChannels>", lgChannels.size() + "");
                    lgAdapter = new LGChannelsGridAdapter(lgChannels);

                    recyclerView.setAdapter(lgAdapter);
                    if (progress != null) progress.setVisibility(View.GONE);
                }

                @Override
                public void onError(ServiceCommandError error) {
                    // On failure only the spinner is hidden; the grid keeps whatever adapter it
                    // had.
                    if (progress != null) progress.setVisibility(View.GONE);
                }
            });

            ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // The position indexes lgChannels, whose order matches the
                    // LGChannelsGridAdapter; the launch result is not observed.
                    StreamingManager.getInstance(getActivity()).getDevice().getCapability(Launcher.class).launchApp(lgChannels.get(position).getId(), null);
                }
            });
        } else if (StreamingManager.getInstance(getActivity()).isDeviceSamsung()) {
            SamsungControl.getInstance(getActivity()).loadChannels(new SamsungControl.ChannelsListListener() {
                @Override
                public void onSuccess(final List<SamsungChannel> object) {
                }
            });

            ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                    SamsungChannel channel = samsungChannels.get(position);
                }
            });
        }
    }

    /**
     * Blocking GET of uri[0] on a background thread, with the result handed to parseXML on the
     * main thread.
     */
    public class requestTask extends AsyncTask<String, String, String> {

        requestTask(){
        }

        @Override
        protected String doInBackground(String... uri) {

            Log.e("doInBackground>", "AppsFrag-doInBackground");
            String responseString = "";

                HttpURLConnection urlConnection = null;

            try {
                URL url = new URL(uri[0]);
                urlConnection = (HttpURLConnection) url
                        .openConnection();

                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
            }catch(Exception e){
            }

                try {
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStreamReader in = new InputStreamReader(
                                urlConnection.getInputStream());

                        BufferedReader rd = new BufferedReader(in);
                        String line;
                        while ((line = rd.readLine()) != null) {
                            // Lines are joined without their line breaks, which still leaves the
                            // XML parseable.
                            responseString += line;
                        }
                        urlConnection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A read failure returns an empty string, and onPostExecute then skips
                    // parsing.
                    return "";
                }

            // Also empty when the status is not 200, since nothing was read.
            return responseString;
        }

        @Override
        public void onPostExecute(String result){
            super.onPostExecute(result);
            // Only a non-empty body is parsed, so parseXML never clears channels for an empty
            // result.
            if (result.length() > 0) {
                parseXML(result);
            }
        }
    }
}
