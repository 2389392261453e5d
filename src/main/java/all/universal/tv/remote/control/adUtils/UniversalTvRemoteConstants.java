/*
 * Collects app-wide constants: language display names with their language codes, preference key
 * names, two request codes, a privacy policy link, and a one-hour duration in milliseconds. It
 * also has one mutable static debug flag, which starts as false until code assigns it; every other
 * member is a final constant.
 */
package all.universal.tv.remote.control.adUtils;

public class UniversalTvRemoteConstants {
    public static boolean isDebug;

    public static final String  ENGLISH = "English";
    public static final String  SPANISH = "Spanish";

    public static final String  HINDI = "Hindi";
    public static final String  FRENCH = "French";
    public static final String  GERMAN = "German";
    public static final String  ARABIC = "Arabic";
    public static final String  PORTUGUESE = "Portuguese";
    public static final String  INDONESIAN = "Indonesian";

    public static final String  ENGLISH_CODE = "en";
    public static final String  SPANISH_CODE = "es";
    public static final String  HINDI_CODE = "hi";
    public static final String  FRENCH_CODE = "fr";
    public static final String  GERMAN_CODE = "de";
    public static final String  ARABIC_CODE = "ar";
    public static final String  PORTUGUESE_CODE = "pt";
    /**
     * Indonesian uses "in" rather than the ISO 639-1 code "id", so any code that compares against
     * these constants must use the same form.
     */
    public static final String  INDONESIAN_CODE = "in";


    public static final String MY_PREFERENCES = "MyPreferences";
    public static final int REQUEST_CODE_APPLICATION_USAGE = 111;
    public static final int REQUESTCODEOVERLAY = 1011;
    public static final String QUESTIONNUMBER = "question_number";
    public static final String PRIVACY_POLICY ="https://privacy.example/policy";
    public static final String ANS = "answer";
    public static final String PWD= "password";
    public static final String PIN= "pin";
    public static final String IS_PIN_SET_FROM_FORGET = "is_pin_set_from_forget";
    public static final String IS_PASSWORD_SET = "is_password_set";
    public static final String IS_PATTERN_SET = "is_pattern_set";
    public static final String IS_PATTERN_SET_FROM_FORGET = "is_pattern_set_from_forget";
    public static final String VIDEO_LIST_BACK_PRESSED = "video_list_back_pressed";
    public static final String PHOTO_LIST_BACK_PRESSED = "photo_list_back_pressed";

    /**
     * 3600 seconds times 1000 gives 3,600,000 milliseconds, which fits in an int.
     */
    public static final int ONE_HOUR = 3600 * 1000;
}
