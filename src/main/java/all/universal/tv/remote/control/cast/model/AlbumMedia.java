package all.universal.tv.remote.control.cast.model;

import java.util.ArrayList;

/**
 * A MediaStore bucket (or the synthetic "All" album, id 0) with its items; the item list is never
 * null, so callers add to it directly.
 */
public class AlbumMedia {
    private int id;
    private String name;
    private String coverUri;
    private ArrayList<MediaObject> albumPhotos = new ArrayList<>();

    public AlbumMedia() {
    }

    public AlbumMedia(int id, String name, String coverUri, ArrayList<MediaObject> albumPhotos) {
        this.id = id;
        this.name = name;
        this.coverUri = coverUri;
        // A null list keeps the empty default, so getAlbumPhotos never returns null.
        if (albumPhotos != null) {
            // The caller's list is kept, not copied, so changes through either reference show in
            // both.
            this.albumPhotos = albumPhotos;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public ArrayList<MediaObject> getAlbumPhotos() {
        return albumPhotos;
    }
}
