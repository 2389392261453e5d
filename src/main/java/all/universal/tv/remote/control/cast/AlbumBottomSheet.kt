/*
 * Shows a list of albums in a bottom sheet and reports the picked album to a caller-supplied click
 * listener. newInstance stores the album list and listener in plain fields; onViewCreated feeds
 * the list into a MediaAlbumAdapter and wires its clicks so each pick goes to the listener and
 * then closes the sheet.
 */
package all.universal.tv.remote.control.cast

import all.universal.tv.remote.control.R
import all.universal.tv.remote.control.cast.adapters.MediaAlbumAdapter
import all.universal.tv.remote.control.cast.model.AlbumMedia
import all.universal.tv.remote.control.databinding.BottomSheetAlbumBinding

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AlbumBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding: BottomSheetAlbumBinding

    /**
     * Set only through newInstance; receives the position and album of a tapped row.
     */
    var listener: MediaAlbumAdapter.OnItemClick? = null
    var listData: ArrayList<AlbumMedia>? = null
    var mediaAlbumAdapter: MediaAlbumAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetAlbumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener is attached only if the fragment already holds a dialog at this point;
        // the dialog returned is always the one built by super.
        val dialog = dialog
        if (dialog != null) {
            dialog.setOnShowListener { dialog1: DialogInterface ->
                val bottomSheetDialog = dialog1 as BottomSheetDialog
                val bottomSheetInternal =
                    bottomSheetDialog.findViewById<FrameLayout>(R.id.rc)
                if (bottomSheetInternal != null) {
                    val behavior = bottomSheetDialog.behavior

                    // Expands the sheet as it appears, so the whole list is visible without
                    // dragging it up first.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    val coordinatorLayout =
                        bottomSheetInternal.parent.parent
                    coordinatorLayout.requestLayout()
                }
            }
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list and listener live in plain fields rather than in the fragment's arguments, so
        // after recreation they can be null; the sheet then closes instead of showing an empty or
        // unresponsive list.
        if (savedInstanceState != null && (listData == null || listener == null)) {
            dismissAllowingStateLoss()
            return
        }

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        mediaAlbumAdapter = MediaAlbumAdapter(context, java.util.ArrayList<AlbumMedia>())
        mediaAlbumAdapter!!.setData(listData)
        binding.recyclerView.adapter = mediaAlbumAdapter
        // Picks go to the listener first and then close the sheet; the state-loss variant lets the
        // dismiss run even after state has been saved.
        mediaAlbumAdapter!!.setItemClick(MediaAlbumAdapter.OnItemClick { position, album ->
            listener?.onItemClick(position, album)
            dismissAllowingStateLoss()
        })
    }

    companion object {
        fun newInstance(
            listData: ArrayList<AlbumMedia>?,
            listener: MediaAlbumAdapter.OnItemClick?
        ): AlbumBottomSheet {
            val bottomSheetFragment =
                AlbumBottomSheet()
            bottomSheetFragment.listener = listener
            bottomSheetFragment.listData = listData
            return bottomSheetFragment
        }
    }
}
