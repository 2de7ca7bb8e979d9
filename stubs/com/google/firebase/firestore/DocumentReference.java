/*
 * Stand-in for the Firebase Firestore DocumentReference: reads and writes one document of the
 * in-process store of FirebaseFirestore. Tasks complete at once; their listeners run on the
 * main looper.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, firestore.read(collection, id)));
    }

    /** Replaces the document with the map's entries, or with the object's properties. */
    public Task<Void> set(Object data) {
        firestore.write(collection, id, DataMapper.toStoredMap(data));
        return Tasks.forResult(null);
    }

    /** Changes the given fields; fails with FirebaseFirestoreException when the document does not exist. */
    public Task<Void> update(Map<String, Object> fields) {
        if (!firestore.merge(collection, id, DataMapper.toStoredMap(fields))) {
            return Tasks.forException(new FirebaseFirestoreException("No document to update: " + collection + "/" + id));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value) {
        Map<String, Object> fields = new HashMap<>();
        fields.put(field, value);
        return update(fields);
    }

    /** Called on the main looper with the current state, then after every change of this document. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.addListener(collection, id, listener);
    }
}
