package all.universal.tv.remote.control.cast;

import all.universal.tv.remote.control.cast.model.ImageOnlineModel;
import all.universal.tv.remote.control.cast.model.MediaAudio;
import all.universal.tv.remote.control.cast.model.MediaObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the chosen item and its list from a picker screen to CastMediaActivity. The picker fills
 * the fields and lists, then starts the cast screen, which reads them in startCast. One shared
 * instance lives for the whole process.
 */
public class ManagerDataPlay {
    /**
     * The instance is created lazily. getInstance is synchronized so that two threads calling it
     * first still share one object.
     */
    private static ManagerDataPlay instance;

    /** One of the CastMediaActivity type constants, e.g. VIDEO_OFFLINE. */
    public String typeCast = "";
    public String titleCast = "";
    public String pathCast = "";
    public String thumbCast = "";
    /**
     * This is an index into whichever list matches typeCast.
     */
    public int currentPosCast = 0;
    /** Length of the chosen video in milliseconds. */
    public long duration = 0;

    private List<MediaObject> listMedia = new ArrayList<>();
    private List<MediaAudio> listAudio = new ArrayList<>();
    private ArrayList<ImageOnlineModel> listPhotoOnl = new ArrayList<>();

    private ManagerDataPlay() {
    }

    public static synchronized ManagerDataPlay getInstance() {
        if (instance == null) {
            instance = new ManagerDataPlay();
        }
        return instance;
    }

    /**
     * The stored list itself is returned, not a copy, so changes made by a caller are seen by the
     * cast screen.
     */
    public List<MediaObject> getListMedia() {
        return listMedia;
    }

    /**
     * Keeps a copy, so the picker can refill its own list (e.g. on an album change) without
     * changing what the cast screen indexes into. A null list is stored as empty.
     */
    public void setListMedia(List<MediaObject> listMedia) {
        this.listMedia = listMedia == null ? new ArrayList<>() : new ArrayList<>(listMedia);
    }

    public List<MediaAudio> getListAudio() {
        return listAudio;
    }

    public void setListAudio(List<MediaAudio> listAudio) {
        this.listAudio = listAudio == null ? new ArrayList<>() : new ArrayList<>(listAudio);
    }

    /**
     * There is no setter, so callers fill the returned list directly. Its contents stay until
     * someone clears it, because the instance lives for the whole process.
     */
    public ArrayList<ImageOnlineModel> getListPhotoOnl() {
        return listPhotoOnl;
    }
}
