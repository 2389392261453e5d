/*
 * Holds one song as four independent text values set one by one. The only constructor is the
 * implicit no-argument one, so every field is null until its setter runs.
 */
package all.universal.tv.remote.control.cast.model;

/**
 * One audio row from MediaStore: file path plus title, album and artist tags.
 */
public class MediaAudio {
    private String songTitle;
    private String songAlbum;
    private String songArtist;
    private String songPath;

    public String getSongTitle() {
        return songTitle;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    public String getSongAlbum() {
        return songAlbum;
    }

    public void setSongAlbum(String songAlbum) {
        this.songAlbum = songAlbum;
    }

    public String getSongArtist() {
        return songArtist;
    }

    public void setSongArtist(String songArtist) {
        this.songArtist = songArtist;
    }

    /**
     * Nothing checks that this path exists or matches the title, album and artist set alongside
     * it.
     */
    public String getSongPath() {
        return songPath;
    }

    public void setSongPath(String songPath) {
        this.songPath = songPath;
    }
}
