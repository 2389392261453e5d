/*
 * Shows MediaObject photos, preferring a rotated bitmap over the file path when one exists, and
 * reports taps to an optional listener. The context and list are nullable but asserted non-null
 * with !! when rows are counted or bound. Glide caching is off for every image.
 */
package all.universal.tv.remote.control.cast.adapters

import all.universal.tv.remote.control.MyApplication
import all.universal.tv.remote.control.R
import all.universal.tv.remote.control.cast.callbacks.OnItemClickListener
import all.universal.tv.remote.control.cast.model.MediaObject

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ListPhotoSubAdapter(
    val context: Activity?,
    val arrPhotos: List<MediaObject>?,
    val onItemClickListener: OnItemClickListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listCache = mutableMapOf<Any, Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val view = LayoutInflater.from(context).inflate(R.layout.item_photos_radius_sub , parent, false)
        holder = PhotoHolder(view)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType is not overridden here, so it returns the RecyclerView default of 0 and
        // the 0 branch handles every row.
        val viewType = getItemViewType(position)
        when (viewType) {
            0 -> {
                val itemHolder = holder as PhotoHolder
                // When getRotatedBitmap returns a bitmap it is shown in place of the file at
                // getMediaPath; otherwise the path is logged and loaded.
                if(arrPhotos!![position].getRotatedBitmap()!=null){
                    // Both disk and memory caches are skipped, so every bind decodes the bitmap or
                    // file again instead of reusing an earlier result.
                    Glide
                        .with(context!!)
                        .load(arrPhotos[position].getRotatedBitmap())
                        .placeholder(R.drawable.img_image_default)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(itemHolder.imgPhoto)
                }else{
                    Log.e("media-filepath-image-->$position",arrPhotos[position].getMediaPath())
                    Glide
                        .with(context!!)
                        .load(arrPhotos[position].getMediaPath())
                        .placeholder(R.drawable.img_image_default)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(itemHolder.imgPhoto)
                }

                // Taps log an analytics event and the path, then pass the position and item to the
                // listener if one is set.
                itemHolder.itemView.setOnClickListener(View.OnClickListener {
                    MyApplication.instance.EventRegister("cast_photo_btn_select_click",Bundle())
                    Log.e(
                        "filepath-image>",
                        arrPhotos[position].getMediaPath()
                    )
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(
                            handlePosition(position),
                            arrPhotos[position]
                        )
                    }
                })
            }
        }
    }



    /**
     * Throws if the list was null, since the count is read with !!.
     */
    override fun getItemCount(): Int {
        return arrPhotos!!.size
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
