package all.universal.tv.remote.control.models;

public class ChannelModel {

    public int mImage;
    public String mOpenAppUrl;
    public String mTitle;

    public int getmImage() {
        return mImage;
    }

    public void setmImage(int i) {
        this.mImage = i;
    }

    public String getmOpenAppUrl() {
        return this.mOpenAppUrl;
    }

    public void setmOpenAppUrl(String str) {
        this.mOpenAppUrl = str;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setTitle(String str) {
        this.mTitle = str;
    }

}
