/*
 * Shows MediaObject photos and highlights one selected row. selectedPosition starts at -1, meaning
 * none; setSelectedPosition moves the highlight, and onBindViewHolder applies it through the
 * holder's selected state. A tap logs an analytics event and reports the row to the listener, but
 * does not change the selection itself; the caller does that by calling setSelectedPosition.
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

class ListPhotoSub2Adapter(
    val context: Activity,
    val arrPhotos: List<MediaObject>,
    val onItemClickListener: OnItemClickListener?
) : RecyclerView.Adapter<ListPhotoSub2Adapter.PhotoHolder>() {
    var listCache = mutableMapOf<Any, Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_photos_radius_sub2 , parent, false)
        return PhotoHolder(view)
    }

    private var selectedPosition = -1

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        holder.bind(position == selectedPosition)
        Glide.with(
            context
        )
            .load(arrPhotos[position].getMediaPath())
            .placeholder(R.drawable.img_image_default)
            .centerCrop()
            .into(holder.imgPhoto)
        holder.itemView.setOnClickListener(View.OnClickListener {
            // Fires before the listener check, so the event is recorded for every tap, even when
            // no listener is set.
            MyApplication.instance.EventRegister("cast_photo_btn_select_click",Bundle())
            Log.e(
                "filepath-image>",
                arrPhotos[position].getMediaPath()
            )
            if (onItemClickListener != null) onItemClickListener.onItemClick(
                handlePosition(position),
                arrPhotos[position]
            )
        })

    }
    /**
     * Notifies both the old and new rows so both rebind: moving from 1 to 3 redraws row 1 as
     * unselected and row 3 as selected.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        val previousSelectedPosition = this.selectedPosition
        this.selectedPosition = selectedPosition
        notifyItemChanged(previousSelectedPosition)
        notifyItemChanged(this.selectedPosition)
    }
    override fun getItemCount(): Int {
        return arrPhotos.size
    }

    inner class PhotoHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val imgPhoto: ImageView = itemView.findViewById(R.id.imv_photo)
        /**
         * Sets the row view's selected flag, which drawables with selected states in the row
         * layout can react to.
         */
        fun bind(isSelected: Boolean) {
            itemView.isSelected = isSelected
        }

    }

    companion object {
        fun handlePosition(position: Int): Int {
            return position
        }

    }
}
