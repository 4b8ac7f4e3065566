// Stand-in for Firebase Storage: a stored object, i.e. a file under the storage folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    /** The object's file URI; fails when there is no such object. */
    public Task<Uri> getDownloadUrl() {
        // Fails with a plain Exception, where Firebase gives a StorageException.
        if (!file.isFile()) return Tasks.forException(new Exception("No such object: " + file));
        return Tasks.forResult(Uri.fromFile(file));
    }
}
