// Stand-in for Cloud Firestore (not served; no server here): a document of the local store, saved as a JSON file.
package com.google.firebase.firestore;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** A document in a collection. */
public class DocumentReference {
    private final String collectionId;
    private final String id;

    DocumentReference(@NonNull String collectionId, @NonNull String id) {
        this.collectionId = collectionId;
        this.id = id;
    }

    /**
     * Replaces the document with {@code data}, written as JSON to
     * {@code <filesDir>/firestore/<collection>/<id>.json} on the calling thread. The returned task
     * has already succeeded, or failed with the write error (or IllegalStateException when
     * FirebaseApp has no Context yet).
     */
    @NonNull
    public Task<Void> set(@NonNull Map<String, Object> data) {
        try {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            File dir = new File(new File(context.getFilesDir(), "firestore"), collectionId);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File file = new File(dir, id + ".json");
            File tmp = new File(dir, id + ".json.tmp");
            byte[] json = new JSONObject(data).toString().getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = new FileOutputStream(tmp)) {
                out.write(json);
            }
            if (!tmp.renameTo(file)) {
                tmp.delete();
                throw new IOException("Cannot write " + file);
            }
            // Real Firestore completes this task only when the server acknowledges the write; here
            // it has already succeeded.
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
