// Stand-in for Firebase Storage's FileDownloadTask: a finished download whose success or failure is
// reported to each listener added, on the main looper.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FileDownloadTask {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TaskSnapshot snapshot;
    private final Exception error;

    FileDownloadTask(TaskSnapshot snapshot, Exception error) {
        this.snapshot = snapshot;
        this.error = error;
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (error == null) {
            mainHandler.post(() -> listener.onSuccess(snapshot));
        }
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        if (error != null) {
            mainHandler.post(() -> listener.onFailure(error));
        }
        return this;
    }

    /** The state of a finished download. */
    public static final class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
