/*
 * Holds one downloadable item's title, URL, kind and size, and returns the size through a
 * formatter when it parses as a whole number.
 */
package all.universal.tv.remote.control.cast.webcast;

import all.universal.tv.remote.control.cast.utils.Utils;

public class downloadable_resource_model {
    public String Title, URL;
    public file_type file_type;
    public String file_size;

    public downloadable_resource_model(String title, String url, file_type file_type, String file_size) {
        Title = title;
        URL = url;
        this.file_type = file_type;
        this.file_size = file_size;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getURL() {
        return URL;
    }

    public file_type getFile_type() {
        return file_type;
    }

    /**
     * Null or empty sizes come back unchanged. "2048" parses to 2048 and goes to
     * Utils.formatFileSize. Text that Long.parseLong rejects, such as "abc", falls into the catch
     * and comes back raw.
     */
    public String getFile_size() {
        if (file_size == null || file_size.equals(""))
            return file_size;
        try {
            return Utils.formatFileSize(Long.parseLong(file_size));
        } catch (Exception e) {
            return file_size;
        }
    }
}
