// Stand-in for Cloud Firestore (not served; no server can be reached here): documents are kept as JSON files in the app's files dir.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

/**
 * Local document store. A document {@code <collection>/<id>} is written to
 * {@code <filesDir>/firestore/<collection>/<id>.json}; the files dir is that of the Context the
 * default {@link com.google.firebase.FirebaseApp} was initialised with.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        // Any "/" is rejected here, while Firestore accepts nested paths like "a/b/c".
        FirestorePaths.checkSegment(collectionPath, "collection");
        return new CollectionReference(collectionPath);
    }
}
