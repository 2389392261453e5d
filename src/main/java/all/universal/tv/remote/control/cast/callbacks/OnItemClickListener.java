/*
 * Item click callback, with an overload that also passes the clicked MediaObject.
 */
package all.universal.tv.remote.control.cast.callbacks;

import all.universal.tv.remote.control.cast.model.MediaObject;

public interface OnItemClickListener {
    void onItemClick(int position);

    void onItemClick(int position, MediaObject mediaObject);
}
