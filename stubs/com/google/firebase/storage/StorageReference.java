// Stand-in for Firebase Storage's StorageReference: a gs://bucket/path object, read from the local
// folder FirebaseStorage names.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class StorageReference {
    private final String bucket;
    private final String path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = normalize(path);
    }

    public StorageReference child(String pathString) {
        return new StorageReference(bucket, path + "/" + pathString);
    }

    /** Copies the object into destinationFile; the task fails when the object does not exist. */
    public FileDownloadTask getFile(File destinationFile) {
        // The copy runs synchronously in this call, unlike Firebase, whose getFile downloads in
        // the background; only the listeners' results are posted later.
        File source = localFile();
        try {
            if (!source.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + this);
            }
            Files.copy(source.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new FileDownloadTask(new FileDownloadTask.TaskSnapshot(), null);
        } catch (IOException e) {
            return new FileDownloadTask(null, e);
        }
    }

    File localFile() {
        return new File(new File(FirebaseStorage.root(), bucket), path);
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }

    private static String normalize(String path) {
        StringBuilder builder = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                builder.append(builder.length() > 0 ? "/" : "").append(part);
            }
        }
        return builder.toString();
    }
}
