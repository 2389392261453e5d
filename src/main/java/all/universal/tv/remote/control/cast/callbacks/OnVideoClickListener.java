/*
 * Click callback that passes a list position and the filepicker library's VideoFile.
 */
package all.universal.tv.remote.control.cast.callbacks;

import com.vincent.filepicker.filter.entity.VideoFile;

public interface OnVideoClickListener {
    void onItemClick(int position, VideoFile videoFile);
}
