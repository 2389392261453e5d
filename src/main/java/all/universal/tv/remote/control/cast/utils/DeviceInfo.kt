/*
 * Builds a DeviceInfo, a Device that also carries customUserDeviceName, by copying a Device's
 * properties one by one in fromDevice.
 */
package all.universal.tv.remote.control.cast.utils

import all.universal.tv.remote.control.cast.jaku.model.Device

class DeviceInfo : Device() {
    /**
     * Starts as null and fromDevice never sets it. It sits beside userDeviceName, which fromDevice
     * copies from the source device, so both names can be kept.
     */
    var customUserDeviceName: String? = null

    companion object {
        /**
         * Returns a new instance whose listed properties are assigned from jakuDevice. Any Device
         * property not assigned here keeps the value the Device constructor gives it, and
         * customUserDeviceName stays null. When Device gains a property, it has to be added here
         * as well, or the copy will not carry it.
         */
        fun fromDevice(jakuDevice: Device): DeviceInfo {
            val result = DeviceInfo()
            result.host = jakuDevice.host
            result.udn = jakuDevice.udn
            result.serialNumber = jakuDevice.serialNumber
            result.deviceId = jakuDevice.deviceId
            result.vendorName = jakuDevice.vendorName
            result.modelNumber = jakuDevice.modelNumber
            result.modelName = jakuDevice.modelName
            result.wifiMac = jakuDevice.wifiMac
            result.ethernetMac = jakuDevice.ethernetMac
            result.networkType = jakuDevice.networkType
            result.userDeviceName = jakuDevice.userDeviceName
            result.softwareVersion = jakuDevice.softwareVersion
            result.softwareBuild = jakuDevice.softwareBuild
            result.secureDevice = jakuDevice.secureDevice
            result.language = jakuDevice.language
            result.country = jakuDevice.country
            result.locale = jakuDevice.locale
            result.timeZone = jakuDevice.timeZone
            result.timeZoneOffset = jakuDevice.timeZoneOffset
            result.powerMode = jakuDevice.powerMode
            result.supportsSuspend = jakuDevice.supportsSuspend
            result.supportsFindRemote = jakuDevice.supportsFindRemote
            result.supportsAudioGuide = jakuDevice.supportsAudioGuide
            result.developerEnabled = jakuDevice.developerEnabled
            result.keyedDeveloperId = jakuDevice.keyedDeveloperId
            result.searchEnabled = jakuDevice.searchEnabled
            result.voiceSearchEnabled = jakuDevice.voiceSearchEnabled
            result.notificationsEnabled = jakuDevice.notificationsEnabled
            result.notificationsFirstUse = jakuDevice.notificationsFirstUse
            result.supportsPrivateListening = jakuDevice.supportsPrivateListening
            result.headphonesConnected = jakuDevice.headphonesConnected
            result.isTv = jakuDevice.isTv
            result.isStick = jakuDevice.isStick
            return result
        }
    }
}
