/*
 * Result callback that delivers a MediaObject list on success, or otherwise an error message.
 */
package all.universal.tv.remote.control.cast.callbacks;

import all.universal.tv.remote.control.cast.model.MediaObject;

import java.util.ArrayList;

public interface DataMediaListener {

    void success(ArrayList<MediaObject> albums);

    void error(String mError);

}
