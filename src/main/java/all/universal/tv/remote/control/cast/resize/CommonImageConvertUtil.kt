/*
 * Rotates an image file by a given angle and saves the result as a PNG in the app's external
 * cache. It also computes a power-of-two sample size for decoding large bitmaps under a byte
 * budget. calculateInSampleSize reads only the bounds and config already held in its options, so
 * outWidth and outHeight must be filled before it is called.
 */
package all.universal.tv.remote.control.cast.resize

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.TextUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class CommonImageConvertUtil {

    fun resizeImage(context:Context?, path: String?, size: Int = 96): String? {
        throw UnsupportedOperationException();
    }

    fun resizeImageAndRotate(context:Context?, path: String?,rotate: Float = 90f, size: Int = 96): String? {
        throw UnsupportedOperationException();
    }

    /**
     * Rotate image after processing. (if needed)
     *
     * @param filePath processed image file location
     * @param degree   image rotation degree (angle)
     * @return rotated image files location
     */
    fun rotateImage(context: Context?, filePath: String?, degree: Float): String? {
        // Returns null for an empty or missing path, and an empty string when decoding or rotating
        // throws.
        if (TextUtils.isEmpty(filePath)) return null
        val file = File(filePath)
        if (!file.exists()) return null
        try {
            val b1 = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options())
            val m = Matrix()
            m.postRotate(degree)
            val b2 = Bitmap.createBitmap(b1, 0, 0, b1.width, b1.height, m, true)
            val path = context!!.externalCacheDir?.path
            // The output name puts the whole-degree angle before the source name, e.g. 90f and
            // a.png give cache/90a.png, so a later rotation of the same file by the same angle
            // overwrites it.
            val strMyImagePath: String = path + File.separator + degree.toInt() + file.getName()
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(File(strMyImagePath))
                b2.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            } catch (e: IOException) {
                e.printStackTrace()
                return path
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Both bitmaps are recycled here whether or not the write succeeded, so neither
                // can be used after this method.
                b1.recycle()
                b2.recycle()
            }
            return strMyImagePath
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    // Power-of-two sample size that scales the image down by how far its raw size exceeds SIZE_MAX
    fun calculateInSampleSize(options: BitmapFactory.Options): Int {
        // Any config other than the three listed, including null, counts as one byte per pixel.
        val bytesPerPixel = when (options.inPreferredConfig) {
            Bitmap.Config.ARGB_8888 -> 4
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            else -> 1
        }
        val rawWidth = options.outWidth
        val rawHeight = options.outHeight
        val rawSize = (rawWidth * rawHeight * bytesPerPixel).toDouble()
        // Below the ceiling the multiplier is 1, so the required size equals the real size, the
        // loop is skipped, and 1 is returned.
        val rawMultiplier = if (rawSize > SIZE_MAX) rawSize / SIZE_MAX else 1.0
        val (height, width) = rawHeight to options.outWidth
        val reqHeight = height / rawMultiplier
        val reqWidth = width / rawMultiplier
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Example: 4000x3000 ARGB_8888 is 48,000,000 bytes, giving multiplier 2.4 and a
            // required size of 1666.7x1250; the halves 2000x1500 pass at 1 and fail at 2, so 2 is
            // returned.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    companion object {
        /**
         * Byte ceiling that rawSize is compared against.
         */
        private const val SIZE_MAX = 2.0E7
    }

}
