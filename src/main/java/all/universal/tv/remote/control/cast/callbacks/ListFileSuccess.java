/*
 * Single-method callback that receives a list of AlbumMedia on success.
 */
package all.universal.tv.remote.control.cast.callbacks;

import all.universal.tv.remote.control.cast.model.AlbumMedia;

import java.util.ArrayList;

public interface ListFileSuccess {
    void onSuccess(ArrayList<AlbumMedia> mediaObjects);
}
