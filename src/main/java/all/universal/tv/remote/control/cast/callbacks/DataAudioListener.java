/*
 * Result callback for audio loading: a MediaAudio list on success, otherwise an error message.
 */
package all.universal.tv.remote.control.cast.callbacks;

import all.universal.tv.remote.control.cast.model.MediaAudio;

import java.util.ArrayList;

public interface DataAudioListener {
    void success(ArrayList<MediaAudio> audios);
    void error(String mError);
}
