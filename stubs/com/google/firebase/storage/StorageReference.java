/*
 * Stand-in for the Firebase Storage StorageReference: a path in the local file store of
 * FirebaseStorage. putFile reads the file: or content: URI on a background thread.
 */
package com.google.firebase.storage;

import android.app.Application;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * putFile reads the whole file and stores it on a new daemon thread, completing its task there,
 * while getDownloadUrl answers with an already finished task; a missing object fails with a plain
 * IOException, not the real client's StorageException with an object-not-found code.
 */
public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public UploadTask putFile(final Uri uri) {
        final TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] bytes = read(uri);
                    storage.store(path, bytes);
                    source.setResult(new UploadTask.TaskSnapshot(bytes.length));
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        }, "storage-stand-in-upload");
        thread.setDaemon(true);
        thread.start();
        return new UploadTask(source.getTask());
    }

    /** Fails when nothing is stored at this path. */
    public Task<Uri> getDownloadUrl() {
        try {
            Uri url = storage.downloadUrl(path);
            if (url == null) {
                return Tasks.forException(new IOException("Object does not exist at location: " + path));
            }
            return Tasks.forResult(url);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    private static byte[] read(Uri uri) throws Exception {
        InputStream in;
        if ("file".equals(uri.getScheme())) {
            in = new FileInputStream(uri.getPath());
        } else if ("content".equals(uri.getScheme())) {
            Application application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            in = application.getContentResolver().openInputStream(uri);
        } else {
            throw new IOException("Cannot read " + uri);
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
