// Stand-in for Cloud Firestore (not served): path checks of the local document store.
package com.google.firebase.firestore;

final class FirestorePaths {
    private FirestorePaths() {
    }

    /** Ids are single path segments, as they become file and directory names. */
    static void checkSegment(String segment, String what) {
        if (segment == null || segment.isEmpty() || segment.contains("/")
                || segment.equals(".") || segment.equals("..")) {
            throw new IllegalArgumentException("Invalid " + what + " id: " + segment);
        }
    }
}
