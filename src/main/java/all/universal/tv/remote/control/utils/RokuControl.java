/*
 * Queues Roku remote commands and sends them over HTTP to port 8060 of the device from a single
 * background thread. It also fetches and parses the device's installed app list. Each enqueue
 * method first calls initRetrofit, which builds the shared Retrofit service once, switches on Roku
 * mode and starts the worker thread if none is running. The worker sends the queue head with a
 * blocking call and then removes it. On a separate path, loadApps issues an OkHttp GET and hands
 * the XML to parseXML, which reports channel models to the last registered listener.
 */
package all.universal.tv.remote.control.utils;

import all.universal.tv.remote.control.models.RokuChannelModel;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Retrofit;

public class RokuControl {

    public interface ChannelsListListener {
        void onSuccess(ArrayList<RokuChannelModel> channels);
    }

    /**
     * These are static and built only while null. The first ip passed fixes the base URL, and
     * later calls with another ip reuse it until deinitRetrofit clears both.
     */
    private static RokuRestService service;
    private static Retrofit retrofit;
    private static volatile RokuControl instance;
    // Shared with the command thread, which must see each new command and the end of Roku mode.
    private volatile boolean isRokuMode = false;
    /**
     * Caller threads append and the worker reads and removes the head. CopyOnWriteArrayList lets
     * these interleave without extra locking and gives iterators a snapshot.
     */
    private CopyOnWriteArrayList<RokuCommand> commands = new CopyOnWriteArrayList<>();
    private Thread commandThread;
    /**
     * Replaced on every getInstance call and used only to send the network-error broadcast.
     */
    private static Context mContext;
    private ChannelsListListener listListener = null;

    /**
     * Double-checked locking: the volatile instance lets the unlocked first read skip
     * synchronization once the object exists. The context is still overwritten on every call.
     */
    public static RokuControl getInstance(Context context) {
        mContext = context;
        RokuControl result = instance;
        if (result == null) {
            synchronized (RokuControl.class) {
                result = instance;
                if (result == null) {
                    instance = result = new RokuControl();
                }
            }
        }
        return result;
    }

    public void sendCommandHTTP(String ip, final String sendKey) {
        initRetrofit(ip);

        // Before a volume key is queued, every volume command already waiting is dropped. For
        // example, a queue of [VolumeUp, Home, VolumeUp] plus a new VolumeDown becomes [Home,
        // VolumeDown].
        if (sendKey.equals("VolumeUp") || sendKey.equals("VolumeDown") || sendKey.equals("VolumeMute"))
            checkForExcessCommands();

        commands.add(RokuCommand.initWithTypeAndKey(RokuCommand.CommandType.KEY_PRESS, sendKey));
    }

    public void sendCommandPressHTTP(String ip, final String sendKey) {
        initRetrofit(ip);
        commands.add(RokuCommand.initWithTypeAndKey(RokuCommand.CommandType.KEY_DOWN, sendKey));
    }

    public void sendCommandReleaseHTTP(String ip, final String sendKey) {
        initRetrofit(ip);
        commands.add(RokuCommand.initWithTypeAndKey(RokuCommand.CommandType.KEY_UP, sendKey));
    }

    public void launchApp(String ip, final String sendKey) {
        initRetrofit(ip);
        commands.add(RokuCommand.initWithTypeAndApp(RokuCommand.CommandType.LAUNCH_CHANNEL, sendKey));
    }

    /**
     * Removes any queued command whose keyId is one of the three volume keys, whatever its type;
     * launch commands have a null keyId and survive. RokuCommand does not override equals, so
     * remove(Object) drops exactly the instance seen in the snapshot.
     */
    public void checkForExcessCommands() {
        ArrayList<RokuCommand> copiedCommands = new ArrayList<>(commands);
        for (RokuCommand command : copiedCommands) {
            if (command != null && command.keyId != null) {
                if (command.keyId.equals("VolumeUp"))
                    commands.remove(command);
                if (command.keyId.equals("VolumeDown"))
                    commands.remove(command);
                if (command.keyId.equals("VolumeMute"))
                    commands.remove(command);
            }
        }
    }

    public void initRetrofit(String ip) {
        // The mode must be true before the thread starts, because the worker's outer loop exits at
        // once when it is false.
        if (!isRokuMode)
            isRokuMode = true;

        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl("http://" + ip + ":8060/").build();
        }

        if (service == null) {
            service = retrofit.create(RokuRestService.class);
        }

        // Starts a worker when none exists or the previous one has finished.
        if (commandThread == null || !commandThread.isAlive())
            startReceiveThread();
    }

    /**
     * With isRokuMode false, the outer loop ends once the inner loop finds the queue empty. Any
     * commands still queued hit a null service, fall into the generic catch and are dropped.
     */
    public void deinitRetrofit() {
        retrofit = null;
        service = null;
        isRokuMode = false;
        stopReceiveThread();
    }

    /**
     * The worker's loop tests only isRokuMode, not the interrupt flag. Nulling the reference lets
     * the next initRetrofit start a fresh thread.
     */
    public void stopReceiveThread() {
        if (commandThread != null) {
            commandThread.interrupt();
            commandThread = null;
        }
    }

    public void startReceiveThread() {
        commandThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The outer loop repeats while Roku mode is on. The inner loop sends queued
                // commands in order, one blocking HTTP call at a time.
                while (isRokuMode) {
                    while (commands.size() != 0) {
                        try {
                            // The head is only read here and removed after its call returns. It
                            // stays in the queue while in flight, so checkForExcessCommands can
                            // still see it.
                            RokuCommand command = commands.get(0);

                            if (command.type == RokuCommand.CommandType.KEY_PRESS) {
                                retrofit2.Call<ResponseBody> call = service.keyPress(command.keyId);
                                call.execute();
                            } else if (command.type == RokuCommand.CommandType.KEY_UP) {
                                retrofit2.Call<ResponseBody> call = service.keyUp(command.keyId);
                                call.execute();
                            } else if (command.type == RokuCommand.CommandType.KEY_DOWN) {
                                retrofit2.Call<ResponseBody> call = service.keyDown(command.keyId);
                                call.execute();
                            } else if (command.type == RokuCommand.CommandType.LAUNCH_CHANNEL) {
                                retrofit2.Call<ResponseBody> call = service.launchChannel(command.appId);
                                call.execute();
                            }

                            // The response is not inspected, so any HTTP status counts as sent.
                            commands.remove(0);
                        } catch (ConnectException ce) {
                            // On a refused connection the head is dropped and a ROKU_NETWORK_ERROR
                            // broadcast, limited to this app's package, is sent.
                            removeFirstCommand();
                            if (mContext != null) {
                                Intent intent = new Intent("ROKU_NETWORK_ERROR");
                                intent.setPackage(mContext.getPackageName());
                                mContext.sendBroadcast(intent);
                            }
                        } catch (Exception ex) {
                            // Any other failure, such as a null service after deinitRetrofit,
                            // silently drops the head so the loop moves on.
                            removeFirstCommand();
                        }
                    }
                }
            }
        });
        commandThread.start();
    }

    public void removeFirstCommand() {
        // The queue may already have been emptied, for instance by checkForExcessCommands, and
        // remove(0) on an empty CopyOnWriteArrayList throws.
        if (commands.size() != 0)
            commands.remove(0);
    }

    public void loadApps(String ip, ChannelsListListener listener) {
        // Storing the listener in a field means a later loadApps call redirects whichever result
        // parseXML reports next.
        listListener = listener;
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        Log.e("setActions", "setActions--5-str-" + ip);
        Request request = builder.url("http://" + ip + ":8060/query/apps").build();
        // enqueue runs the callbacks on OkHttp's background thread. A failure or a non-success
        // status only logs, and the listener is never called.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("setActions", "onFailure-" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("setActions", "onResponse");
                final ResponseBody responseBody = response.body();
                if (response.isSuccessful()) {
                    // string() reads the entire body into memory before parsing.
                    parseXML(responseBody.string());
                }
            }
        });
    }

    /**
     * An AsyncTask route to the same parser: it GETs uri[0] and joins the body lines without
     * separators. It returns "" on a non-200 status or on any exception. A connect failure in the
     * first block is swallowed, leaving urlConnection possibly null for the second block, whose
     * catch then returns "".
     */
    public class requestTask extends AsyncTask<String, String, String> {

        requestTask() {
        }

        @Override
        protected String doInBackground(String... uri) {
            Log.e("doInBackground>", "AppsFrag-doInBackground");
            HttpURLConnection urlConnection = null;

            try {
                URL url = new URL(uri[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
            } catch (Exception e) {
            }

            try {
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStreamReader inputR = new InputStreamReader(urlConnection.getInputStream());
                    BufferedReader bufferR = new BufferedReader(inputR);
                    String line;
                    String xmlData = "";
                    while ((line = bufferR.readLine()) != null) {
                        xmlData += line;
                    }

                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    return xmlData;
                } else
                    return "";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so on this path the listener is called there;
            // an empty result skips parsing and the listener.
            if (result.length() > 0)
                parseXML(result);
        }

    }

    /**
     * Walks the pull-parser events and turns each app start tag into a model, taking appId from
     * its id attribute and appName from its text. For example, <apps><app
     * id="12">News</app></apps> yields one model with appId "12" and appName "News". A parse error
     * stops the walk, but the listener still receives whatever was collected, possibly an empty
     * list.
     */
    public void parseXML(String response) {
        Log.e("setActions", "parseXML-" + response);
        ArrayList<RokuChannelModel> channels = new ArrayList<>();
        try {
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(new StringReader(response));

            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (name.equals("app")) {
                            RokuChannelModel model = new RokuChannelModel();
                            model.appId = myparser.getAttributeValue(null, "id");
                            // nextText advances the parser to the app end tag, so the following
                            // next() moves past it.
                            model.appName = myparser.nextText();
                            channels.add(model);
                        }
                        break;
                }
                event = myparser.next();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (listListener != null)
            listListener.onSuccess(channels);
    }

}
