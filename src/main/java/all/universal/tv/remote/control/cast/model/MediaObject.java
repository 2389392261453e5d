package all.universal.tv.remote.control.cast.model;

import android.graphics.Bitmap;

import java.io.File;

/**
 * One photo or video read from the device MediaStore. The same path is usually given twice on
 * construction: once as the file to cast and once as its thumbnail source.
 */
public class MediaObject {
    /**
     * Neither value constructor sets id; it stays 0 until setId is called.
     */
    private int id;
    private String title;
    private String mediaPath;
    private String thumbnailPath;
    private String albumName;
    /**
     * Stays 0 when the three-argument constructor is used.
     */
    private long duration;
    private Bitmap rotatedBitmap;

    public MediaObject() {
    }

    public MediaObject(String title, String mediaPath, String thumbnailPath) {
        this.title = title;
        this.mediaPath = mediaPath;
        this.thumbnailPath = thumbnailPath;
    }

    public MediaObject(String title, String mediaPath, String thumbnailPath, long duration) {
        this(title, mediaPath, thumbnailPath);
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The title when there is one; items read from albums have none, so the file name of the
     * media path is used instead, e.g. "/a/b/IMG_1.jpg" gives "IMG_1.jpg".
     */
    public String getMediaName() {
        // An empty title counts as missing, the same as null.
        if (title != null && !title.isEmpty()) {
            return title;
        }
        // A null path gives an empty name, never null.
        return mediaPath == null ? "" : new File(mediaPath).getName();
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    /**
     * No setter, so it is fixed at construction and null after the no-argument constructor.
     */
    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    /**
     * Length in milliseconds as reported by MediaStore; 0 for photos.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * A rotated copy shown in place of the file when set; null otherwise.
     */
    public Bitmap getRotatedBitmap() {
        return rotatedBitmap;
    }

    public void setRotatedBitmap(Bitmap rotatedBitmap) {
        this.rotatedBitmap = rotatedBitmap;
    }
}
