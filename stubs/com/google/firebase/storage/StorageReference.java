// Stand-in for the Firebase Storage SDK's StorageReference: a file path under the stand-in's root.
// putFile copies the content behind a Uri, read through the app's ContentResolver, to that file.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {

    private final File path;

    StorageReference(File path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(new File(path, name));
    }

    /**
     * Copies before returning, unlike the SDK, whose upload runs in the background and reports
     * through its task.
     */
    public UploadTask putFile(Uri uri) {
        path.getParentFile().mkdirs();
        try (InputStream in = ActivityThread.currentApplication().getContentResolver().openInputStream(uri)) {
            Files.copy(in, path.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new UploadTask(null);
        } catch (Exception e) {
            return new UploadTask(e);
        }
    }
}
