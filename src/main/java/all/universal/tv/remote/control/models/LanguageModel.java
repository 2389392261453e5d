/*
 * Describes one selectable language: display name, code, list position, an image int and a
 * selection flag. The four-argument constructor fills everything except is_Selected, which starts
 * false. The empty constructor leaves the strings null and the ints zero. Every field has a getter
 * and setter, with isIs_Selected and setIs_Selected for the flag.
 */
package all.universal.tv.remote.control.models;

public class LanguageModel {
     public int Image;
     public int positionLanguage;
     public boolean is_Selected;
     public String languageName;
     public String languageCode;

    public LanguageModel(String languageName, String languageCode, int positionLanguage,int image) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.positionLanguage = positionLanguage;
        // Assigned without this because the field name Image differs from the parameter name
        // image.
        Image=image;
    }

    public boolean isIs_Selected() {
        return is_Selected;
    }

    public void setIs_Selected(boolean is_Selected) {
        this.is_Selected = is_Selected;
    }

    public LanguageModel() {
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public int getPositionLanguage() {
        return positionLanguage;
    }

    public void setPositionLanguage(int positionLanguage) {
        this.positionLanguage = positionLanguage;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
