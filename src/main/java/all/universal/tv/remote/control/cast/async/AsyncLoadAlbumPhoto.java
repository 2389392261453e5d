/*
 * Loads photo albums from FileUtils.getPhotoAlbums on a worker thread and hands the list to a
 * DataMediaAlbumListener. AsyncTask runs doInBackground first, then passes its return value to
 * onPostExecute on the main thread.
 */
package all.universal.tv.remote.control.cast.async;

import all.universal.tv.remote.control.cast.callbacks.DataMediaAlbumListener;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

public class AsyncLoadAlbumPhoto extends AsyncTask<Void, Void, ArrayList> {
    public final Activity activity;
    public final DataMediaAlbumListener dataMediaListener;

    public AsyncLoadAlbumPhoto(Activity act, DataMediaAlbumListener listener) {
        activity = act;
        dataMediaListener = listener;
    }

    @Override
    public ArrayList doInBackground(Void... arrVoid) {

        try {
            Log.e("AsyncLoadAlbumPhoto-","AsyncLoadAlbumPhoto-1");
            return FileUtils.getPhotoAlbums(activity);
        } catch (Exception e) {
            Log.e("AsyncLoadAlbumPhoto-","AsyncLoadAlbumPhoto-2-"+e.getMessage());
            e.printStackTrace();
            if (dataMediaListener != null) {
                dataMediaListener.error(e.toString());
            }
            return new ArrayList();
        }
    }


    /**
     * This still overrides AsyncTask's method despite lacking the annotation; it runs on the main
     * thread with either the albums or the empty fallback list.
     */
    public void onPostExecute(ArrayList arr) {
        super.onPostExecute(arr);
        if (dataMediaListener != null) {
            dataMediaListener.success(arr);
        }
    }
}
