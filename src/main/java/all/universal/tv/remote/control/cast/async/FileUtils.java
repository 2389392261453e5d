/*
 * Reads audio, image and video rows from the Android MediaStore and turns them into model lists.
 * It groups images and videos into per-bucket albums, copies a content Uri into app storage, and
 * formats durations. getPhotoAlbums and getVideoAlbums each call their flat-list counterpart,
 * getPhotoFromPhone or getVideoFromPhone, to build a leading catch-all album ahead of the
 * per-bucket ones. Failures of the MediaStore queries themselves are caught and logged in every
 * method, so callers get empty or partial lists rather than exceptions. saveTempFile reports
 * through the shared static result string instead of throwing.
 */
package all.universal.tv.remote.control.cast.async;

import all.universal.tv.remote.control.R;
import all.universal.tv.remote.control.cast.model.AlbumMedia;
import all.universal.tv.remote.control.cast.model.MediaAudio;
import all.universal.tv.remote.control.cast.model.MediaObject;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/**
 * Holds only static helpers; being abstract, it cannot be instantiated directly.
 */
public abstract class FileUtils {
    /**
     * Shared by every call; saveTempFile resets it to "ERROR" before each copy.
     */
    public static String result = "ERROR";

    /**
     * Maps every external audio row to a MediaAudio. The getString indexes follow the projection
     * order: 0 path, 1 title, 2 album, 3 artist. Any exception discards the rows already read and
     * yields an empty list, and a null cursor also yields an empty list.
     */
    public static ArrayList<MediaAudio> getAudioFromPhone(Context context) {
        ArrayList<MediaAudio> list = new ArrayList<>();
        try {
            Cursor query = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Media.DATA, "title", MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST}, null, null, null);
            if (query != null) {
                while (query.moveToNext()) {
                    MediaAudio mediaAudio = new MediaAudio();
                    String path = query.getString(0);
                    String title = query.getString(1);
                    String album = query.getString(2);
                    String artist = query.getString(3);
                    mediaAudio.setSongTitle(title);
                    mediaAudio.setSongAlbum(album);
                    mediaAudio.setSongArtist(artist);
                    mediaAudio.setSongPath(path);
                    list.add(mediaAudio);
                }
                query.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Builds image albums keyed by bucket display name, in first-seen order, each with its first
     * image's path as the cover. If any album row was read, a synthetic "All Photos" album with id
     * 0, holding getPhotoFromPhone's list, goes first. If the query fails or returns no rows, the
     * result is empty and no "All Photos" entry is added.
     */
    public static ArrayList<AlbumMedia> getPhotoAlbums(Activity activity) {
        ArrayList<AlbumMedia> arrayList = new ArrayList<>();
        ArrayList<AlbumMedia> arrayList2 = new ArrayList<>();
        // Bucket names that already have an album, kept in step with arrayList so a contains check
        // decides between appending to an existing album and creating a new one.
        Vector vector = new Vector();

        String[] strArr = {"bucket_display_name", "_data", "_id"};
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("bucket_display_name");
                int columnIndex2 = cursor.getColumnIndex("_data");
                int columnIndex3 = cursor.getColumnIndex("_id");
                do {
                    String string = cursor.getString(columnIndex);
                    String string2 = cursor.getString(columnIndex2);
                    String string3 = cursor.getString(columnIndex3);
                    // Rows missing the bucket name, path or id are skipped here, so they can
                    // appear only in the All Photos list.
                    if (!(string == null || string2 == null || string3 == null)) {
                        MediaObject mediaObject = new MediaObject();
                        mediaObject.setAlbumName(string);
                        mediaObject.setMediaPath(string2);
                        mediaObject.setId(Integer.parseInt(string3));

                        // For an existing bucket, a linear scan finds the matching album. Example:
                        // rows in buckets A, B, A give album A with 2 photos and album B with 1.
                        if (vector.contains(string)) {
                            Iterator<AlbumMedia> it = arrayList.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                AlbumMedia next = it.next();
                                if (next.getName().equals(string)) {
                                    next.getAlbumPhotos().add(mediaObject);
                                    break;
                                }
                            }
                        } else {
                            // The first row of a new bucket sets the album's id and cover from
                            // that image.
                            AlbumMedia albumMedia = new AlbumMedia();
                            albumMedia.setId(mediaObject.getId());
                            albumMedia.setName(string);
                            albumMedia.setCoverUri(mediaObject.getMediaPath());
                            albumMedia.getAlbumPhotos().add(mediaObject);
                            arrayList.add(albumMedia);
                            vector.add(string);
                        }
                    }
                } while (cursor.moveToNext());
            }

            // getPhotoFromPhone sorts by datetaken descending, so the All Photos cover is the most
            // recently taken image.
            ArrayList<MediaObject> photoFromPhone = getPhotoFromPhone(activity);
            if (!photoFromPhone.isEmpty()) {
                arrayList2.add(new AlbumMedia(0, "All Photos", photoFromPhone.get(0).getMediaPath(), photoFromPhone));
            }
            arrayList2.addAll(arrayList);
            cursor.close();
        }
        return arrayList2;
    }

    /**
     * Lists all videos newest first by datetaken, passing the path as both the second and third
     * constructor argument. An exception mid-loop keeps the rows added so far and returns them.
     */
    static public ArrayList<MediaObject> getVideoFromPhone(Activity activity) {
        ArrayList<MediaObject> list = new ArrayList<>();
        Cursor cursor;
        try {
            // managedQuery ties the cursor to the activity's lifecycle, so it is not closed here.
            cursor = activity.managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"title", "_data", "_id", "duration"}, null, null, "datetaken DESC");
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int columnIndex = cursor.getColumnIndex("title");
                int columnIndex2 = cursor.getColumnIndex("_data");
                int columnIndex3 = cursor.getColumnIndex("duration");
                String title = cursor.getString(columnIndex);
                String path = cursor.getString(columnIndex2);
                long duration = cursor.getLong(columnIndex3);
                list.add(new MediaObject(title, path, path, duration));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("getVideoFromPhone>", "getVideoFromPhone--" + list.size());
        return list;
    }

    /**
     * Groups videos by bucket display name like getPhotoAlbums, but keeps rows with null fields.
     * It prepends an "All Video" album with id 0 whenever getVideoFromPhone finds anything, even
     * if this method's own query failed. The finally block closes the cursor even when building a
     * row throws, but that exception still reaches the caller.
     */
    public static ArrayList<AlbumMedia> getVideoAlbums(Activity activity) {
        // vector holds the AlbumMedia objects and vector2 their names; both are appended together,
        // so they stay the same length and order.
        Vector vector = new Vector<>();
        ArrayList<AlbumMedia> arrayList = new ArrayList<>();
        Vector vector2 = new Vector();

        String[] strArr = {"bucket_display_name", "_data", "title", "_id", "duration"};
        Cursor cursor = null;

        try {
            cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, strArr, null, null, null);
        } catch (Exception e) {
            Log.e("FileUtils", "Error querying media store", e);
        }

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("bucket_display_name");
                    int columnIndex2 = cursor.getColumnIndex("title");
                    int columnIndex3 = cursor.getColumnIndex("_data");
                    int columnIndex4 = cursor.getColumnIndex("_id");
                    int columnIndex5 = cursor.getColumnIndex("duration");

                    do {
                        String string = cursor.getString(columnIndex);
                        String string2 = cursor.getString(columnIndex2);
                        String string3 = cursor.getString(columnIndex3);
                        String string4 = cursor.getString(columnIndex4);
                        long j = cursor.getLong(columnIndex5);

                        MediaObject mediaObject = new MediaObject();
                        mediaObject.setAlbumName(string);
                        mediaObject.setTitle(string2);
                        mediaObject.setMediaPath(string3);
                        mediaObject.setDuration(j);
                        mediaObject.setId(Integer.valueOf(string4));

                        // A null bucket name never takes this branch, so every video without a
                        // bucket gets its own unnamed album. Example: buckets null, null, X
                        // produce three albums.
                        if (string != null && vector2.contains(string)) {
                            Iterator<AlbumMedia> it = vector.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                AlbumMedia next = it.next();
                                if (next.getName() != null && next.getName().equals(string)) {
                                    next.getAlbumPhotos().add(mediaObject);
                                    break;
                                }
                            }
                        } else {
                            AlbumMedia albumMedia = new AlbumMedia();
                            albumMedia.setId(mediaObject.getId());
                            albumMedia.setName(string);
                            albumMedia.setCoverUri(mediaObject.getMediaPath());
                            albumMedia.getAlbumPhotos().add(mediaObject);
                            vector.add(albumMedia);
                            vector2.add(string);
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }

        // This runs a second query; its newest-first order makes the latest video the All Video
        // cover.
        ArrayList<MediaObject> videoFromPhone = getVideoFromPhone(activity);
        if (!videoFromPhone.isEmpty()) {
            arrayList.add(new AlbumMedia(0, "All Video", videoFromPhone.get(0).getMediaPath(), videoFromPhone));
        }

        // Per-bucket albums follow the catch-all entry, in first-seen order.
        arrayList.addAll(vector);

        Log.e("getVideoAlbums>", "getVideoAlbums--" + arrayList.size());
        return arrayList;
    }

    /**
     * Follows the same pattern as getVideoFromPhone but for images. The _data path is passed as
     * both the second and third arguments, and no duration is read.
     */
    static public ArrayList<MediaObject> getPhotoFromPhone(Activity activity) {
        Cursor managedQuery;
        Log.e("getPhotoFromPhone>", "getPhotoFromPhone--");
        int columnIndex;
        int columnIndex2;
        ArrayList<MediaObject> list = new ArrayList<>();
        try {
            managedQuery = activity.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"title", "_data", "_id"}, null, null, "datetaken DESC");
            for (int i = 0; i < managedQuery.getCount(); i++) {
                managedQuery.moveToPosition(i);
                columnIndex = managedQuery.getColumnIndex("title");
                columnIndex2 = managedQuery.getColumnIndex("_data");
                list.add(new MediaObject(managedQuery.getString(columnIndex), managedQuery.getString(columnIndex2), managedQuery.getString(columnIndex2)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Copies the Uri's content to fileName in app-specific external storage, truncating any
     * existing file; returns the shared static status, which is reset at the start of each call.
     */
    public static String saveTempFile(Uri uri, String fileName, Activity context) {
        // Reset first, so a failed copy never reports the previous call's SUCCESS.
        result = "ERROR";
        // try-with-resources closes both streams whether the copy finishes or throws, and closing
        // the buffered output flushes its remaining bytes.
        try (BufferedInputStream in = new BufferedInputStream(context.getContentResolver().openInputStream(uri));
             BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(new File(context.getExternalFilesDir(null), fileName), false))) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            // read returns -1 only at end of stream, and bytesRead limits each write to the part
            // of the 1024-byte buffer actually filled.
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
            // Set only after every byte is written, so an IOException mid-copy leaves ERROR and a
            // partial file.
            result = "SUCCESS";
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns true for null, empty or whitespace-only input, since trim strips leading and
     * trailing characters at or below the space character.
     */
    public static boolean isBlankString(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * Integer division drops leftover milliseconds. Example: 3,725,000 ms is 3725 s, which gives 1
     * h, 2 min, 5 s and "1:02:05"; 65,000 ms has no hours and gives "1:05". Locale.US keeps the
     * digits ASCII.
     */
    public static String formatTime(long timeInMillis) {
        int durationInSeconds = (int) (timeInMillis / 1000);
        int hours = durationInSeconds / 3600;
        int minutes = (durationInSeconds % 3600) / 60;
        int seconds = durationInSeconds % 60;

        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    /**
     * overridePendingTransition applies to the transition just started or finished, so call this
     * right after startActivity or finish.
     */
    public static void nextScreen(Activity act) {
        act.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

}
