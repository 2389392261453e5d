// Stand-in for Firebase Realtime Database (not served; no server here): a path in the database.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

/** A location in the database, known only by its path. */
public class DatabaseReference {
    private final String path;

    DatabaseReference(@NonNull String path) {
        this.path = path;
    }

    /** A child location under a freshly generated unique key. */
    @NonNull
    public DatabaseReference push() {
        // Real push keys sort chronologically; random UUIDs here do not.
        return new DatabaseReference(path + "/" + UUID.randomUUID());
    }

    /** The last segment of the path, or null for the root. */
    @Nullable
    public String getKey() {
        String trimmed = path;
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        if (trimmed.isEmpty()) {
            return null;
        }
        return trimmed.substring(trimmed.lastIndexOf('/') + 1);
    }
}
