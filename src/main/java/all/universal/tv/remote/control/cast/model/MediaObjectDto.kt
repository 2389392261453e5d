/*
 * Pairs a MediaObject with a flag marking it as an ad.
 */
package all.universal.tv.remote.control.cast.model

data class MediaObjectDto (
    val mediaObject: MediaObject,
    val isAds: Boolean
)
