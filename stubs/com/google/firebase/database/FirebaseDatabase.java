// Stand-in for Firebase Realtime Database (not served; no server here): only references and push keys.
package com.google.firebase.database;

import androidx.annotation.NonNull;

/** Entry point handing out references; nothing is read or written. */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    @NonNull
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    @NonNull
    public DatabaseReference getReference(@NonNull String path) {
        return new DatabaseReference(path);
    }
}
