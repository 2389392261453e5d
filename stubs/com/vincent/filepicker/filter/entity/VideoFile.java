// Stand-in for the file picker library's video entry (com.vincent.filepicker, not served): callers only use the type.
package com.vincent.filepicker.filter.entity;

/** A video picked from the device's media. */
public class VideoFile {
}
