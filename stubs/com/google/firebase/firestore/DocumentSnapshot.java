/*
 * Stand-in for the Firebase Firestore DocumentSnapshot: a copy of one document of the in-process
 * store as it was when read (no data when the document does not exist).
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** The stored value (Long, Double, String, Boolean, ArrayList, HashMap or null), or null if absent. */
    public Object get(String field) {
        return data == null ? null : DataMapper.copy(data.get(field));
    }

    public Map<String, Object> getData() {
        return data == null ? null : DataMapper.copyMap(data);
    }

    /** The document mapped onto a new T (public no-arg constructor, setters or public fields); null if it does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : DataMapper.toObject(data, valueType);
    }
}
