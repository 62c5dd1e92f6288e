// Stand-in for the Firebase Storage SDK's UploadTask: the upload has already ended when it is made,
// so each listener is called at once with the outcome.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class UploadTask {

    private final Exception failure;

    UploadTask(Exception failure) {
        this.failure = failure;
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (failure == null) {
            listener.onSuccess(new TaskSnapshot());
        }
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }

    /**
     * Has no members in this stub, unlike the SDK's snapshot, which reports bytes transferred and
     * metadata.
     */
    public static class TaskSnapshot {
    }
}
