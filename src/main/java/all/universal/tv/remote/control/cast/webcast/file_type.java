/*
 * Lists the four kinds a downloadable resource can be tagged with.
 */
package all.universal.tv.remote.control.cast.webcast;

public enum file_type {
    VIDEO,
    AUDIO,
    IMAGE,
    DOCUMENT
}
