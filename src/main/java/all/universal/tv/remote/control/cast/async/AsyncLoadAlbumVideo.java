/*
 * Loads video albums from FileUtils.getVideoAlbums off the main thread and delivers them to a
 * DataMediaAlbumListener. doInBackground runs on a worker thread, and its result is then passed to
 * onPostExecute on the main thread.
 */
package all.universal.tv.remote.control.cast.async;

import all.universal.tv.remote.control.cast.callbacks.DataMediaAlbumListener;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

public class AsyncLoadAlbumVideo extends AsyncTask<Void, Void, ArrayList> {
    public final Activity activity;
    public final DataMediaAlbumListener dataMediaListener;

    public AsyncLoadAlbumVideo(Activity act, DataMediaAlbumListener listener) {
        activity = act;
        dataMediaListener = listener;
    }

    @Override
    public ArrayList doInBackground(Void... arrVoid) {

        try {
            Log.e("AsyncLoadAlbumVideo>","AsyncLoadAlbumVideo-1");
            return FileUtils.getVideoAlbums(activity);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AsyncLoadAlbumVideo>","AsyncLoadAlbumVideo-2-"+e.getMessage());
            if (dataMediaListener != null) {
                dataMediaListener.error(e.toString());
            }
            return new ArrayList();
        }
    }


    /**
     * Overrides AsyncTask's method with the same signature and runs on the main thread after the
     * background work, whether it succeeded or failed.
     */
    public void onPostExecute(ArrayList arr) {
        super.onPostExecute(arr);
        if (dataMediaListener != null) {
            dataMediaListener.success(arr);
        }
    }


}
