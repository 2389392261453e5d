/*
 * Holds one channel entry: an int image value, an open-app URL string and a title. They are
 * exposed both as public fields and through getters and setters that do no checks.
 */
package all.universal.tv.remote.control.models;

public class ChannelModel {

    public int mImage;
    public String mOpenAppUrl;
    public String mTitle;

    public int getmImage() {
        return mImage;
    }

    public void setmImage(int image) {
        this.mImage = image;
    }

    public String getmOpenAppUrl() {
        return this.mOpenAppUrl;
    }

    public void setmOpenAppUrl(String url) {
        this.mOpenAppUrl = url;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

}
