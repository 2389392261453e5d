// Stand-in for Cloud Firestore (not served): a top-level collection of the local document store.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

/** A collection, named by its id. */
public class CollectionReference {
    private final String id;

    CollectionReference(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        FirestorePaths.checkSegment(documentPath, "document");
        return new DocumentReference(id, documentPath);
    }
}
