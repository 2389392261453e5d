/*
 * Holds one device's ECP data as plain strings. DeviceParser.setField fills every field except
 * host from the element with the same hyphenated name, while PreferenceUtils.getConnectedDevice
 * builds a Device with only host set. No value is converted or checked, so a caller testing a flag
 * compares text, e.g. "true".equals(getIsTv()). Setters simply replace the value, so if an element
 * appears twice in a reply, the last one parsed wins.
 */
package all.universal.tv.remote.control.cast.jaku.model;

/**
 * A device as described by ECP /query/device-info. host is the base URL of its ECP service
 * (e.g. "http://<ip>:8060"); every other field holds the text of the matching XML element, so
 * flags read "true" or "false", and stays null when the device did not send it.
 */
public class Device {
    private String host;
    /**
     * Filled from <udn>. Like every field below, the text is trimmed. It is null when the element
     * is absent and "" when the element is present but empty.
     */
    private String udn;
    /**
     * Filled from <serial-number>.
     */
    private String serialNumber;
    /**
     * Filled from <device-id>.
     */
    private String deviceId;
    private String vendorName;
    private String modelNumber;
    private String modelName;
    /**
     * Filled from <wifi-mac> and kept in whatever format the device writes; nothing normalises
     * separators or case.
     */
    private String wifiMac;
    /**
     * Filled from <ethernet-mac>, with the same lack of normalisation as wifiMac.
     */
    private String ethernetMac;
    private String networkType;
    /**
     * Filled from <user-device-name>. A device without a user-given name leaves this null or "",
     * so a display label needs a fallback such as modelName.
     */
    private String userDeviceName;
    private String softwareVersion;
    private String softwareBuild;
    /**
     * Filled from <secure-device> as the text "true" or "false", not a boolean.
     */
    private String secureDevice;
    private String language;
    private String country;
    private String locale;
    /**
     * Filled from <time-zone> as the device's own text.
     */
    private String timeZone;
    /**
     * Filled from <time-zone-offset> and kept as text, so it must be parsed before any arithmetic.
     * Parsing a null or empty value fails.
     */
    private String timeZoneOffset;
    /**
     * Filled from <power-mode>; the text is stored without checking it against any known set of
     * modes.
     */
    private String powerMode;
    /**
     * Filled from <supports-suspend>. This flag and those down to isStick hold "true", "false" or
     * null, so a null check or a constant-first equals is needed before comparing.
     */
    private String supportsSuspend;
    private String supportsFindRemote;
    private String supportsAudioGuide;
    private String developerEnabled;
    private String keyedDeveloperId;
    private String searchEnabled;
    private String voiceSearchEnabled;
    private String notificationsEnabled;
    private String notificationsFirstUse;
    private String supportsPrivateListening;
    private String headphonesConnected;
    /**
     * Filled from <is-tv>. A null here means the element was absent, which is not the same as
     * "false".
     */
    private String isTv;
    private String isStick;

    /**
     * A Device returned by DeviceParser gives null here until setHost is called.
     */
    public String getHost() {
        return host;
    }

    /**
     * Stores the value as given, with no check of scheme, port or trailing slash.
     */
    public void setHost(String host) {
        this.host = host;
    }

    public String getUdn() {
        return udn;
    }

    public void setUdn(String udn) {
        this.udn = udn;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public String getEthernetMac() {
        return ethernetMac;
    }

    public void setEthernetMac(String ethernetMac) {
        this.ethernetMac = ethernetMac;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getUserDeviceName() {
        return userDeviceName;
    }

    public void setUserDeviceName(String userDeviceName) {
        this.userDeviceName = userDeviceName;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getSoftwareBuild() {
        return softwareBuild;
    }

    public void setSoftwareBuild(String softwareBuild) {
        this.softwareBuild = softwareBuild;
    }

    public String getSecureDevice() {
        return secureDevice;
    }

    public void setSecureDevice(String secureDevice) {
        this.secureDevice = secureDevice;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public void setTimeZoneOffset(String timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public String getPowerMode() {
        return powerMode;
    }

    public void setPowerMode(String powerMode) {
        this.powerMode = powerMode;
    }

    public String getSupportsSuspend() {
        return supportsSuspend;
    }

    public void setSupportsSuspend(String supportsSuspend) {
        this.supportsSuspend = supportsSuspend;
    }

    public String getSupportsFindRemote() {
        return supportsFindRemote;
    }

    public void setSupportsFindRemote(String supportsFindRemote) {
        this.supportsFindRemote = supportsFindRemote;
    }

    public String getSupportsAudioGuide() {
        return supportsAudioGuide;
    }

    public void setSupportsAudioGuide(String supportsAudioGuide) {
        this.supportsAudioGuide = supportsAudioGuide;
    }

    public String getDeveloperEnabled() {
        return developerEnabled;
    }

    public void setDeveloperEnabled(String developerEnabled) {
        this.developerEnabled = developerEnabled;
    }

    public String getKeyedDeveloperId() {
        return keyedDeveloperId;
    }

    public void setKeyedDeveloperId(String keyedDeveloperId) {
        this.keyedDeveloperId = keyedDeveloperId;
    }

    public String getSearchEnabled() {
        return searchEnabled;
    }

    public void setSearchEnabled(String searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public String getVoiceSearchEnabled() {
        return voiceSearchEnabled;
    }

    public void setVoiceSearchEnabled(String voiceSearchEnabled) {
        this.voiceSearchEnabled = voiceSearchEnabled;
    }

    public String getNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void setNotificationsEnabled(String notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public String getNotificationsFirstUse() {
        return notificationsFirstUse;
    }

    public void setNotificationsFirstUse(String notificationsFirstUse) {
        this.notificationsFirstUse = notificationsFirstUse;
    }

    public String getSupportsPrivateListening() {
        return supportsPrivateListening;
    }

    public void setSupportsPrivateListening(String supportsPrivateListening) {
        this.supportsPrivateListening = supportsPrivateListening;
    }

    public String getHeadphonesConnected() {
        return headphonesConnected;
    }

    public void setHeadphonesConnected(String headphonesConnected) {
        this.headphonesConnected = headphonesConnected;
    }

    public String getIsTv() {
        return isTv;
    }

    public void setIsTv(String isTv) {
        this.isTv = isTv;
    }

    public String getIsStick() {
        return isStick;
    }

    public void setIsStick(String isStick) {
        this.isStick = isStick;
    }
}
