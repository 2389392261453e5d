/*
 * Fetches photos through FileUtils.getPhotoFromPhone on a worker thread, and onPostExecute then
 * gives the list to a DataMediaListener on the main thread.
 */
package all.universal.tv.remote.control.cast.async;

import all.universal.tv.remote.control.cast.callbacks.DataMediaListener;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.ArrayList;

public class AsyncLoadPhoto extends AsyncTask<Void, Void, ArrayList> {
    public final Activity activity;
    public final DataMediaListener dataMediaListener;

    public AsyncLoadPhoto(Activity act, DataMediaListener listener) {
        activity = act;
        dataMediaListener = listener;
    }

    @Override
    public ArrayList doInBackground(Void... arrVoid) {
        try {
            return FileUtils.getPhotoFromPhone(activity);
        } catch (Exception e) {
            e.printStackTrace();
            if (dataMediaListener != null) {
                dataMediaListener.error(e.toString());
            }
            return new ArrayList();
        }
    }


    /**
     * Matches AsyncTask's signature, so it runs on the main thread once the background work
     * returns.
     */
    public void onPostExecute(ArrayList arr) {
        super.onPostExecute(arr);
        if (dataMediaListener != null) {
            dataMediaListener.success(arr);
        }
    }
}
