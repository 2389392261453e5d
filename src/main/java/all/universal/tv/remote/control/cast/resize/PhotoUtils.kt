/*
 * Static helpers for casting photos. The async entry points (roteImage, resizeImage,
 * castPhotoOnline) launch a GlobalScope coroutine on the main dispatcher and return at once; the
 * coroutine passes the path unchanged to the callback it was given. saveImageError re-encodes a
 * local file synchronously and calls playAgain before it returns. isNetworkBandwidthBest checks
 * the current Wi-Fi signal and link speed against fixed thresholds, and getStatusMessage reads one
 * DownloadManager row by id.
 */
package all.universal.tv.remote.control.cast.resize

import all.universal.tv.remote.control.cast.callbacks.CastPhotoError
import all.universal.tv.remote.control.cast.callbacks.CastPhotoOnlineError
import all.universal.tv.remote.control.cast.callbacks.CastPlay

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.wifi.WifiManager

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PhotoUtils {

    companion object {


        /**
         * Re-encodes the image as JPEG into the external cache directory and retries casting it.
         * Returns the new path, an empty string if re-encoding failed, or null if the file is missing.
         */
        @JvmStatic
        fun saveImageError(context: Context, filePath: String, castPhotoError: CastPhotoError): String? {
            // A blank path, or a path to a file that does not exist, returns null.
            if (!filePath.isBlank()) {
                val file = File(filePath)
                if (file.exists()) {
                    var fullPath = ""
                    try {
                        val bm = BitmapFactory.decodeFile(filePath)
                        val matrix = Matrix()
                        matrix.postRotate(0f)

                        // The matrix rotates by 0 degrees, so this is a same-size copy of the
                        // decoded bitmap.
                        val bitmap = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
                        val dir = context.externalCacheDir?.path
                        // The original file name is kept, extension included, even though the
                        // content becomes JPEG. For example, "/sdcard/My photo.png" with cache dir
                        // "/x/cache" becomes "/x/cache/My_photo.png". If the external cache dir is
                        // null, the path starts at File.separator.
                        var path = (dir ?: "") + File.separator + File(filePath).name
                        if (path.contains(" "))
                            path = path.replace(" ", "_")
                        val out = FileOutputStream(File(path))
                        // Quality 100 is the highest JPEG setting, chosen to limit recompression
                        // loss.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        out.flush()
                        out.close()
                        bm.recycle()
                        bitmap.recycle()
                        // The callback runs before fullPath is set, so if playAgain throws, an
                        // empty string is returned even though the file was written.
                        castPhotoError.playAgain(path)
                        fullPath = path
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return fullPath
                }
            }
            return null
        }

        @JvmStatic
        fun roteImage(filePath: String, rotationAngle: Float, context: Context, castPlay: CastPlay) {
            // The caller is not blocked, and castPlay.startCast runs on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                roteImageAsync(filePath, rotationAngle, context, castPlay)
            }
        }

        private suspend fun roteImageAsync(filePath: String, rotationAngle: Float, context: Context, castPlay: CastPlay) {
            castPlay.startCast(filePath)
        }


        @JvmStatic
        fun resizeImage(filePath: String, context: Context, castPlay: CastPlay) {
            // Same pattern as roteImage: startCast receives the original filePath.
            GlobalScope.launch(Dispatchers.Main) {
                resizeImageAsync(filePath, context, castPlay)
            }
        }

        private suspend fun resizeImageAsync(filePath: String, context: Context, castPlay: CastPlay) {
            castPlay.startCast(filePath)
        }


        @JvmStatic
        fun isNetworkBandwidthBest(context: Context): Boolean {
            var isGoodBandwidth = false
            // The safe cast means a missing Wi-Fi service yields null, and the method then returns
            // false.
            val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            val info = manager?.connectionInfo
            // rssi is in dBm and linkSpeed in Mbps. For example, rssi -55 with linkSpeed 72 fails
            // the speed check and gives false.
            if (info!=null && info.rssi > -60 && info.linkSpeed >= 86) {
                isGoodBandwidth = true
            }
            return isGoodBandwidth
        }

        @JvmStatic
        fun castPhotoOnline(path: String, context: Context, downloadManager: DownloadManager, castPhotoOnlineError: CastPhotoOnlineError) {
            // The retry callback receives the path on the main thread after launch.
            GlobalScope.launch(Dispatchers.Main) {
                castPhotoOnlineAsync(path, context, downloadManager, castPhotoOnlineError)
            }
        }

        private suspend fun castPhotoOnlineAsync(path: String, context: Context, downloadManager: DownloadManager, castPhotoOnlineError: CastPhotoOnlineError) {
            castPhotoOnlineError.playAgainOnline(path)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getStatusMessage(downloadId: Long, path: String, context: Context, downloadManager: DownloadManager, castPhotoOnlineError: CastPhotoOnlineError){
            // Because downloading is set to false at the end of the first pass, the loop body runs
            // exactly once.
            var downloading = true
            // Queries the download once; status and reason are read but not used.
            while (downloading) {

                val query: DownloadManager.Query = DownloadManager.Query()
                query.setFilterById(downloadId)

                // The query can yield a null cursor; in that case nothing is read.
                val cursor: Cursor? = downloadManager.query(query)
                if (cursor != null) {
                    cursor.use {
                        if (it.moveToFirst()) {
                            it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))
                            it.getInt(it.getColumnIndex(DownloadManager.COLUMN_REASON))
                        }
                    }

                }
                downloading = false
                cursor?.close()
            }
        }
    }
}
