package all.universal.tv.remote.control.cast.model;

import all.universal.tv.remote.control.cast.webcast.downloadable_resource_model;

/**
 * An online image: a downloadable image resource whose title is the image name and whose URL is
 * the full-size image, plus a smaller preview URL.
 */
public class ImageOnlineModel extends downloadable_resource_model {
    public String thumbURL;

    public ImageOnlineModel(String imageName, String imageURL, String thumbURL) {
        // Fully qualified: the inherited field file_type hides the enum's simple name here.
        super(imageName, imageURL, all.universal.tv.remote.control.cast.webcast.file_type.IMAGE, null);
        this.thumbURL = thumbURL;
    }

    /**
     * Same value as getTitle(); the name is stored only in the parent.
     */
    public String getImageName() {
        return getTitle();
    }

    /**
     * Same value as getURL(); the full-size URL is stored only in the parent.
     */
    public String getImageURL() {
        return getURL();
    }

    public String getThumbURL() {
        return thumbURL;
    }
}
