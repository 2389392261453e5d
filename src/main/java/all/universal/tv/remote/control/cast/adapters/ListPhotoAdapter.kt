/*
 * Shows photos from a list of MediaObjectDto wrappers, loading each picture with Glide, and passes
 * the tapped row's media object to an optional click listener. setData replaces the adapter's list
 * in place and redraws all rows.
 */
package all.universal.tv.remote.control.cast.adapters

import all.universal.tv.remote.control.R
import all.universal.tv.remote.control.cast.callbacks.OnItemClickListener
import all.universal.tv.remote.control.cast.model.MediaObjectDto

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

class ListPhotoAdapter(
    val context: Activity,
    val arrPhotos: java.util.ArrayList<MediaObjectDto>,
    val onItemClickListener: OnItemClickListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listCache = mutableMapOf<Any,Any>()

    /**
     * Clears and refills the very list passed to the constructor, so the caller's list changes
     * too; a null list throws after the old items are already cleared.
     */
    fun setData(list:java.util.ArrayList<MediaObjectDto>?){
        arrPhotos.clear()
        arrPhotos.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * Every row, including those flagged as ads, gets the same photo layout and PhotoHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val view = LayoutInflater.from(context).inflate(R.layout.item_photos_radius, parent, false)
        holder = PhotoHolder(view)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder: PhotoHolder = holder as PhotoHolder
        Glide.with(
            context
        )
            .load(arrPhotos[position].mediaObject.getMediaPath())
            .placeholder(R.drawable.img_image_default)
            .centerCrop()
            .into(itemHolder.imgPhoto)
        // The listener captures the position at bind time; handlePosition hands it on unchanged.
        itemHolder.itemView.setOnClickListener(View.OnClickListener {
            Log.e(
                "filepath-image>",
                arrPhotos[position].mediaObject.getMediaPath()
            )
            if (onItemClickListener != null) onItemClickListener.onItemClick(
                handlePosition(position),
                arrPhotos[position].mediaObject
            )
        })
    }

    /**
     * Returns 1 for ad entries and 0 otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        return if (arrPhotos[position].isAds) 1 else 0
    }

    override fun getItemCount(): Int {
        return arrPhotos.size
    }

    inner class PhotoHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val imgPhoto: ImageView = itemView.findViewById(R.id.imv_photo)

    }


    companion object {
        fun handlePosition(position: Int): Int {
            return position
        }
    }
}
