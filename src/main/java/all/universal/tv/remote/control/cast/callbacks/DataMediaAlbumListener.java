/*
 * Result callback for album loading: an AlbumMedia list on success, otherwise an error message.
 */
package all.universal.tv.remote.control.cast.callbacks;

import all.universal.tv.remote.control.cast.model.AlbumMedia;

import java.util.ArrayList;

public interface DataMediaAlbumListener {

    void success(ArrayList<AlbumMedia> albums);

    void error(String mError);

}
