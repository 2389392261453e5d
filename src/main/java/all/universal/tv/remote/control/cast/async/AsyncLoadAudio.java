/*
 * Reads audio files from FileUtils.getAudioFromPhone on a worker thread and reports the list to a
 * DataAudioListener. AsyncTask hands doInBackground's result to onPostExecute on the main thread.
 */
package all.universal.tv.remote.control.cast.async;

import all.universal.tv.remote.control.cast.callbacks.DataAudioListener;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.ArrayList;

public class AsyncLoadAudio extends AsyncTask<Void, Void, ArrayList> {
    public final Activity activity;
    public final DataAudioListener loadMediaOfflineListener;

    public AsyncLoadAudio(Activity mActivity, DataAudioListener listener) {
        activity = mActivity;
        loadMediaOfflineListener = listener;
    }

    @Override
    public ArrayList doInBackground(Void... arrVoid) {
        try {
            return FileUtils.getAudioFromPhone(activity);

        } catch (Exception e) {
            e.printStackTrace();
            if (loadMediaOfflineListener != null) {
                loadMediaOfflineListener.error(e.toString());
            }
            return new ArrayList();
        }
    }



    /**
     * Runs on the main thread after doInBackground, so success fires on both the normal path and
     * the failure path.
     */
    public void onPostExecute(ArrayList arr) {
        super.onPostExecute(arr);
        if (loadMediaOfflineListener != null) {
            loadMediaOfflineListener.success(arr);
        }
    }

}
