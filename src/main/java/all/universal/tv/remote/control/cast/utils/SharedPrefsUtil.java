/*
 * Wraps one private SharedPreferences file named "remote_all" behind a lazily created shared
 * instance, with typed getters and setters over fixed keys. Each getter supplies its own default
 * when a key was never stored, and each setter saves through apply(). Tier checks combine several
 * stored flags with the stored network and campaign strings. getShowLanguage, getEnableIntroConfig
 * and getDisableSelectDevice return true whenever getIsTier4 is true, before they look at their
 * own keys.
 */
package all.universal.tv.remote.control.cast.utils;

import all.universal.tv.remote.control.MyApplication;

import android.content.Context;
import android.content.SharedPreferences;

import com.connectsdk.device.ConnectableDevice;
import com.google.gson.reflect.TypeToken;

public class SharedPrefsUtil {
    /**
     * Holds the instance handed out by getInstance; it is null until the first call.
     */
    public static SharedPrefsUtil mInstance;
    SharedPreferences mSharedPreferences;

    /**
     * Needs MyApplication.context to be set before the first instance is built. Every instance
     * opens the same preference file, so they all see the same values.
     */
    public SharedPrefsUtil() {
        mSharedPreferences = MyApplication.context.getSharedPreferences("remote_all", Context.MODE_PRIVATE);
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SharedPrefsUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPrefsUtil();
        }
        return mInstance;
    }

    public boolean getDataBoolean(String share) {
        return mSharedPreferences.getBoolean(share, false);
    }

    /**
     * Unlike most boolean getters here, this one defaults to true, so it reports true until false
     * is explicitly stored.
     */
    public boolean getDataOnePackageSplash() {
        return mSharedPreferences.getBoolean(Const.KEY_PREMIUM_ONE_PACKAGE_SPLASH, true);
    }

    /**
     * Picks the typed read by comparing the class object exactly, so passing boolean.class instead
     * of Boolean.class finds no match. Defaults are "", false, 0.0f, 0 or 0L.
     */
    public Object get(String key, Class c) {
        if (c == String.class) {
            return mSharedPreferences.getString(key, "");
        }
        if (c == Boolean.class) {
            return mSharedPreferences.getBoolean(key, false);
        }
        if (c == Float.class) {
            return mSharedPreferences.getFloat(key, 0.0f);
        }
        if (c == Integer.class) {
            return mSharedPreferences.getInt(key, 0);
        }
        if (c == Long.class) {
            return mSharedPreferences.getLong(key, 0L);
        }

        // Returned for any class other than the five wrapper types above.
        return null;
    }

    public int getInt(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    public long getLong(String key) {
        long id = 0;
        // SharedPreferences throws ClassCastException when the key holds a non-long value; that
        // case is caught and 0 is returned.
        try {
            id = mSharedPreferences.getLong(key, 0L);
        } catch (Exception e) {

        }
        return id;
    }

    public String getString(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public boolean getFirstOpen() {
        return mSharedPreferences.getBoolean(Const.KEY_INTRO, false);
    }

    /**
     * Since && binds tighter than ||, this is true if KEY_TIER is true, or the network-tier flag
     * is off and the network matches, or the campaign type equals campaign_ads and the campaign
     * switch is on. For example, with the tier-4 flag false and type_network stored as "unity",
     * the default list matches, so this returns true.
     */
    public boolean getCheckTier3() {
        String typeCampaign = mSharedPreferences.getString(Const.type_campaign, Const.campaign_hybrid);
        boolean netWorkTier4 = getInstance().getNetworkTier4();
        boolean turnOnCampaign = mSharedPreferences.getBoolean(Const.turn_on_campaign, false);
        return mSharedPreferences.getBoolean(Const.KEY_TIER, false)
                || !netWorkTier4 && isCheckContainNetwork()
                || typeCampaign.equals(Const.campaign_ads) && turnOnCampaign;
    }

    /**
     * In the shown code, getCheckTier3 only relies on this result when the network-tier flag is
     * false.
     */
    public boolean isCheckContainNetwork() {
        // The default list is only used when "list_type_network" was never stored; both the stored
        // list and "type_network" are lowercased, so matching ignores case.
        // Matching is by substring, so a value like "ads" matches inside "googleads", and the
        // default "null" matches only if a listed entry contains that text.
        String list_type_network = mSharedPreferences.getString("list_type_network", "applovin, unity, tiktok, mintegral, googleads, nativex, unattributed, Google Ads, Google Ads ACI, GoogleAds, Google_Ads_ACI, Google_Ads");
        return list_type_network.toLowerCase().contains(mSharedPreferences.getString("type_network", "null").toLowerCase());
    }

    public boolean getLoopIntro() {
        return mSharedPreferences.getBoolean(Const.KEY_LOOP_INTRO, false);
    }

    public boolean getLoopIntroLanguage() {
        return mSharedPreferences.getBoolean(Const.KEY_LOOP_LANGUAGE_INTRO, false);
    }

    public boolean getLoopLanguage() {
        return mSharedPreferences.getBoolean(Const.KEY_LOOP_LANGUAGE, false);
    }

    public boolean getShowAdsBack() {
        return mSharedPreferences.getBoolean(Const.IS_SHOW_BACK_ADS, false);
    }

    /**
     * A tier-4 result always shows the language screen, whatever KEY_LANGUAGE_FIRST holds.
     */
    public boolean getShowLanguage() {
        if (getIsTier4())
            return true;
        return mSharedPreferences.getBoolean(Const.KEY_LANGUAGE_FIRST, false);
    }

    public boolean getCheckWeek() {
        return mSharedPreferences.getBoolean(Const.IS_USE_SUB_WEEK, false);
    }

    public int getCountUseApp() {
        return mSharedPreferences.getInt(Const.KEY_USE_APP, 0);
    }

    /**
     * The value is read as a long with a default of 2 and then narrowed to int, so it must have
     * been stored as a Long.
     */
    public int getNumberShowPremium() {
        return (int) mSharedPreferences.getLong(Const.KEY_NUMBER_SHOW_PREMIUM, 2);
    }

    /**
     * Stores data only if it is a String, Boolean, Float, Integer or Long. Any other type,
     * including null, writes nothing, though apply() still runs.
     */
    public void put(String key, Object data) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        }
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // the next read here already sees the new value.
        editor.apply();
    }

    public String getTimeStart() {
        return mSharedPreferences.getString(Const.KEY_SAVE_DATE_START, "");
    }

    /**
     * Subclassing TypeToken keeps the ConnectableDevice type at runtime for Gson.
     */
    class DeviceTypeToken extends TypeToken<ConnectableDevice> {
    }

    public String getFireTVToken() {
        return this.mSharedPreferences.getString("KEY_FIRE_TV_TOKEN", "");
    }

    public void setFireTVToken(String fireTV) {
        this.mSharedPreferences.edit().putString("KEY_FIRE_TV_TOKEN", fireTV).apply();
    }


    public String getKeyLanguage() {

        // Falls back to "en" when no language has been saved.
        return mSharedPreferences.getString(Const.KEY_LANGUAGE_SAVE, "en");
    }

    public boolean getEnableIntroConfig() {
        if (getIsTier4()) {
            return true;
        }
        return mSharedPreferences.getBoolean("enable_intro", false);
    }

    public void setEnableIntroConfig(boolean data) {
        mSharedPreferences.edit().putBoolean("enable_intro", data).apply();
    }

    public String getDialogUpdateConfig() {
        return mSharedPreferences.getString("DialogUpdateConfig", "");
    }

    public void setDialogUpdateConfig(String data) {
        this.mSharedPreferences.edit().putString("DialogUpdateConfig", data).apply();
    }

    /**
     * The default for list_type_network here is an empty string, unlike the long default list in
     * isCheckContainNetwork, so the two methods can disagree when the list was never stored.
     */
    public Boolean getIsTier4() {
        String typeApp = mSharedPreferences.getString("type_network", "null");
        String listTypeNetwork = mSharedPreferences.getString("list_type_network", "");
        String typeCampaign = mSharedPreferences.getString(Const.type_campaign, Const.campaign_hybrid);
        boolean netWorkTier4 = getInstance().getNetworkTier4();
        boolean turnOnCampaign = mSharedPreferences.getBoolean(Const.turn_on_campaign, false);
        // True when is_tier4 is stored as true. Otherwise it needs the network-tier flag on, plus
        // either a network match or an active campaign_ads campaign. For example, with is_tier4
        // false, the network flag true and no stored list or campaign keys, the result is false.
        boolean result = mSharedPreferences.getBoolean(Const.is_tier4, false)
                || netWorkTier4
                && (listTypeNetwork.toLowerCase().contains(typeApp.toLowerCase())
                        || (typeCampaign.equals(Const.campaign_ads) && turnOnCampaign));

        return result;
    }

    public void setIsTier4(Boolean data) {
        mSharedPreferences.edit().putBoolean(Const.is_tier4, data).apply();
    }

    public Boolean getNetworkTier4() {
        boolean isTier4 = mSharedPreferences.getBoolean(Const.net_work_tier_4, false);

        return isTier4;
    }

    public void setNetworkTier4(Boolean data) {
        mSharedPreferences.edit().putBoolean(Const.net_work_tier_4, data).apply();
    }

    // Check to disable select device
    public Boolean getDisableSelectDevice() {
        // A tier-4 result always disables device selection, overriding KEY_DISABLE_SELECT_DEVICE.
        if (getIsTier4()) {
            return true;
        }
        boolean disable = mSharedPreferences.getBoolean(Const.KEY_DISABLE_SELECT_DEVICE, false);
        return disable;
    }

    public void setDisableSelectDevice(Boolean data) {
        mSharedPreferences.edit().putBoolean(Const.KEY_DISABLE_SELECT_DEVICE, data).apply();
    }

    public Boolean getPremiumTrialExpiredOnePackage() {
        boolean disable = mSharedPreferences.getBoolean(Const.premium_trial_expired_one_package, false);
        return disable;
    }

    public void setPremiumTrialExpiredOnePackage(Boolean data) {
        mSharedPreferences.edit().putBoolean(Const.premium_trial_expired_one_package, data).apply();
    }

    public String getListProductId() {
        return mSharedPreferences.getString(Const.list_product_id, "");
    }

    public void setListProductId(String data) {
        mSharedPreferences.edit().putString(Const.list_product_id, data).apply();
    }

    public String getProductId() {
        return mSharedPreferences.getString(Const.product_id, "");
    }

    public void setProductId(String productId) {
        mSharedPreferences.edit().putString(Const.product_id, productId).apply();
    }

    /**
     * Returns 0 until a purchase time has been stored.
     */
    public Long getTimePurchaseSuccess() {
        return mSharedPreferences.getLong(Const.time_purchase_success, 0);
    }

    public void setTimePurchaseSuccess(Long data) {
        mSharedPreferences.edit().putLong(Const.time_purchase_success, data).apply();
    }

    /**
     * Defaults to 1, not 0, when no case was stored.
     */
    public Long getCaseIapSale() {
        return mSharedPreferences.getLong(Const.case_iap_sale, 1);
    }

    public void setCaseIapSale(Long data) {
        mSharedPreferences.edit().putLong(Const.case_iap_sale, data).apply();
    }

    public Boolean getNewIntro() {
        return mSharedPreferences.getBoolean(Const.new_intro, false);
    }

    public void setNewIntro(Boolean data) {
        mSharedPreferences.edit().putBoolean(Const.new_intro, data).apply();
    }

    public boolean getConfigCheckContainNetwork() {
        return mSharedPreferences.getBoolean("check_contain_network", false);
    }

    public void setConfigCheckContainNetwork(boolean data) {
        mSharedPreferences.edit().putBoolean("check_contain_network", data).apply();
    }
}
