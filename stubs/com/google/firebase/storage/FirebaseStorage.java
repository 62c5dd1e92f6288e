// Stand-in for the Firebase Storage SDK, which is not served here: files are stored under the same
// root folder as the Realtime Database stand-in's.
package com.google.firebase.storage;

import com.google.firebase.database.FirebaseDatabase;

import java.io.File;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /**
     * A local file here; the SDK's reference names a cloud object.
     */
    public StorageReference getReference(String path) {
        return new StorageReference(new File(FirebaseDatabase.root(), path));
    }
}
