// Stand-in for the Firebase Realtime Database SDK, which is not served here: the data are kept as
// JSON files under the folder named by the system property firebase.dir (else target/firebase).
package com.google.firebase.database;

import java.io.File;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * Points at a local folder instead of a node on the SDK's server.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(new File(root(), path));
    }

    /** The folder that stands for the server's root; the Storage stand-in shares it. */
    public static File root() {
        return new File(System.getProperty("firebase.dir", "target/firebase"));
    }
}
