// Stand-in for the Firebase Realtime Database SDK's DatabaseReference: a node is a path under the
// stand-in's root folder, and a value set on it is written, as Gson's JSON, to <path>.json.
package com.google.firebase.database;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class DatabaseReference {

    private final File path;

    DatabaseReference(File path) {
        this.path = path;
    }

    /** A new child under a unique key. */
    public DatabaseReference push() {
        return new DatabaseReference(new File(path, System.currentTimeMillis() + "-" + UUID.randomUUID()));
    }

    /**
     * Writes a local file synchronously and returns nothing, whereas the SDK's setValue returns a
     * Task.
     */
    public void setValue(Object value) {
        try {
            path.getParentFile().mkdirs();
            Files.write(new File(path.getPath() + ".json").toPath(), new Gson().toJson(value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
