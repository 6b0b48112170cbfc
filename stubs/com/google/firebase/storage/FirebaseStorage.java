// Stand-in for Firebase Storage's entry point (com.google.firebase.storage.FirebaseStorage).
//
// No server: objects are served from a local folder named by the system property "storage.root"
// (default: the folder "storage" in the working directory), read each time a file is opened.
// gs://<bucket>/<path> is the file <storage.root>/<bucket>/<path>.
package com.google.firebase.storage;

import java.io.File;

public final class FirebaseStorage {
    /** The system property naming the local folder that holds the buckets. */
    public static final String ROOT_PROPERTY = "storage.root";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** A reference to gs://bucket/path; anything else is refused. */
    public StorageReference getReferenceFromUrl(String url) {
        if (url == null || !url.startsWith("gs://")) {
            throw new IllegalArgumentException("Not a gs:// url: " + url);
        }
        String rest = url.substring("gs://".length());
        int slash = rest.indexOf('/');
        String bucket = slash < 0 ? rest : rest.substring(0, slash);
        if (bucket.isEmpty()) {
            throw new IllegalArgumentException("No bucket in " + url);
        }
        return new StorageReference(bucket, slash < 0 ? "" : rest.substring(slash + 1));
    }

    static File root() {
        return new File(System.getProperty(ROOT_PROPERTY, "storage"));
    }
}
