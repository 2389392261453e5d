package all.universal.tv.remote.control.models;

/**
 * One how-to step: its text and a drawable resource id for the picture.
 */
public class HowToUseModel {
    private final String message;
    /**
     * A drawable resource id, not an image. Any int is accepted here without a check.
     */
    private final int image;

    public HowToUseModel(String message, int image) {
        this.message = message;
        this.image = image;
    }

    public String getMessage() {
        return message;
    }

    public int getImage() {
        return image;
    }
}
