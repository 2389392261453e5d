/*
 * Gathers the app's shared string names in one place. Most values repeat their own field name, a
 * few are lowercase or shortened, and two are URL scheme prefixes. The fields are static but not
 * final, so any code can reassign one at runtime and every later reader sees the new value. The
 * class is abstract, so it cannot be instantiated directly and is reached through its static
 * fields.
 */
package all.universal.tv.remote.control.cast.utils;

public abstract class Const {
    public static String KEY_SPLASH = "KEY_SPLASH";
    public static String KEY_THEME = "KEY_THEME";
    public static String KEY_NUMBER_SHOW_ADS_USUAL = "KEY_NUMBER_SHOW_ADS_USUAL";
    public static String KEY_NUMBER_SHOW_ADS_UNUSUAL = "KEY_NUMBER_SHOW_ADS_UNUSUAL";
    public static String KEY_NUMBER_CHECK_SHOW_FEEDBACK = "KEY_NUMBER_CHECK_SHOW_FEEDBACK";
    public static String KEY_NUMBER_CHECK_SHOW_IAP_ADS = "KEY_NUMBER_CHECK_SHOW_IAP_ADS";
    public static String KEY_SUBMIT_FEEDBACK = "KEY_SUBMIT_FEEDBACK";
    public static String KEY_RATED = "KEY_RATED";
    public static String KEY_TEST_VIDEO_IAP = "KEY_TEST_VIDEO_IAP";
    public static String KEY_NUMBER_FIRST_REWARDED = "KEY_NUMBER_FIRST_REWARDED";
    public static String KEY_NUMBER_CAST_PHOTO = "KEY_NUMBER_CAST_PHOTO";
    public static String KEY_NUMBER_CAST_VIDEO = "KEY_NUMBER_CAST_VIDEO";
    public static String KEY_NUMBER_ADS_REMOTE = "KEY_NUMBER_ADS_REMOTE";
    public static String KEY_NUMBER_ADS_REMOTE_UNUSUAL = "KEY_NUMBER_ADS_REMOTE_UNUSUAL";
    public static String KEY_NUMBER_ADS_TAB = "KEY_NUMBER_ADS_TAB";
    public static String KEY_NUMBER_SHOW_PREMIUM = "KEY_NUMBER_SHOW_PREMIUM";

    public static String KEY_NAME_CHANNEL = "KEY_NAME_CHANNEL";

    public static String KEY_USE_APP = "KEY_USE_APP";

    /**
     * The value differs from the field name, and changing the string changes what every caller
     * receives, so anything looked up under the old string no longer matches.
     */
    public static String DATABASE_NAME = "app_database";

    public static String KEY_TIER = "KEY_TIER";

    public static String net_work_tier_4 = "net_work_tier_4";
    public static String is_tier4 = "is_tier4";

    public static String HTTP = "http://";
    public static String HTTPS = "https://";

    public static String KEY_NAME_DEVICE = "KEY_NAME_DEVICE";
    /**
     * This value and several below are lowercase or shortened, so code must use the field rather
     * than retype the field name as a string.
     */
    public static String KEY_DISABLE_SELECT_DEVICE = "disable_select_device";

    public static String KEY_POS_THEME = "KEY_POS_THEME";

    public static String KEY_LANGUAGE_SAVE = "KEY_LANGUAGE_SAVE";

    public static String OLD_CONNECTED = "OLD_CONNECTED";

    public static String KEY_INTRO = "KEY_INTRO";

    public static String KEY_LANGUAGE_FIRST = "KEY_LANGUAGE_FIRST";

    public static String KEY_SEARCH = "YOUR_SEARCH_API_KEY";

    public static String KEY_VIZIO_API = "KEY_VIZIO_API";

    public static String KEY_SAVE_FAVORITE_TV = "KEY_SAVE_FAVORITE_TV";

    public static String KEY_MENU = "KEY_MENU";

    public static String KEY_SAVE_DATE_START = "KEY_SAVE_DATE_START";

    /**
     * The value is shortened to first_firetv and is not the field's name.
     */
    public static String FIRST_REMOTE_FIRE_TV = "first_firetv";

    /**
     * These three values share the loop_ prefix and stay distinct only by their suffixes.
     */
    public static String KEY_LOOP_INTRO = "loop_intro";
    public static String KEY_LOOP_LANGUAGE = "loop_language";
    public static String KEY_LOOP_LANGUAGE_INTRO = "loop_language_intro";

    public static String KEY_IS_VN = "KEY_IS_VN";
    public static String TYPE = "type";

    public static String new_intro = "new_intro";

    public static String KEY_PREMIUM_ONE_PACKAGE_ICON = "KEY_PREMIUM_ONE_PACKAGE_ICON";
    public static String KEY_PREMIUM_ONE_PACKAGE_SPLASH = "KEY_PREMIUM_ONE_PACKAGE_SPLASH";

    public static String premium_trial_expired_one_package = "premium_trial_expired_one_package";



    /**
     * These lowercase values equal their field names exactly, so each string can be read straight
     * from the identifier.
     */
    public static String turn_on_campaign = "turn_on_campaign";
    public static String hybrid = "hybrid";
    public static String iap = "iap";

    public static String campaign_hybrid = "campaign_hybrid";
    public static String campaign_ads= "campaign_ads";
    public static String campaign_iap = "campaign_iap";
    public static String type_campaign = "type_campaign";
    public static String product_id = "product_id";
    public static String list_product_id = "list_product_id";

    public static String IS_USE_SUB_WEEK = "IS_USE_SUB_WEEK";

    public static String KEY_IS_HALLOWEEN = "KEY_IS_HALLOWEEN";

    public static String KEY_LIST_ID_TEST_SALE = "KEY_LIST_ID_TEST_SALE";
    public static String KEY_LIST_ID_TEST_SUB = "KEY_LIST_ID_TEST_SUB";

    public static String time_purchase_success = "time_purchase_success";
    public static String case_iap_sale = "case_iap_sale";

    public static String KEY_THEME_LOAD = "KEY_THEME_LOAD";

    public static String KEY_CHECK_PRIVATE_LISTENER = "KEY_CHECK_PRIVATE_LISTENER";
    public static String KEY_USE_PRIVATE_LISTENER = "KEY_USE_PRIVATE_LISTENER";

    public static String KEY_CLICK_NOTIFY = "KEY_CLICK_NOTIFY";

    public static String IS_SHOW_BACK_ADS = "IS_SHOW_BACK_ADS";
    public static String IS_MIDDLE_ADS_PHOTO = "IS_MIDDLE_ADS_PHOTO";

    public static String IS_FROM_SETTING = "IS_FROM_SETTING";
    public static String IS_SHOW_REWARD = "IS_SHOW_REWARD";

    /**
     * The value keeps the field's spelling exactly, so any caller comparing strings must match it
     * as written.
     */
    public static String IS_USE_PLASH_BIDDY = "IS_USE_PLASH_BIDDY";

}
