/*
 * Stand-in for the Firebase Firestore client: an in-process document store kept in memory
 * (collections -> documents -> field maps), answering through real play-services-tasks Tasks.
 * It starts with the seed data in seed.json beside this file; clearPersistence() goes back to it.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds every document in memory for the life of the process, with no server, cache or offline
 * layer. Reads return copies of the stored maps. Each write or merge posts a new snapshot to that
 * document's listeners on the main looper, always with a null error. getInstance needs no
 * initialized FirebaseApp.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /** collection name -> document id -> stored fields, documents in insertion order. */
    private final Map<String, LinkedHashMap<String, Map<String, Object>>> collections = new HashMap<>();
    /** "collection/id" -> snapshot listeners of that document. */
    private final Map<String, List<Registration>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseFirestore() {
        loadSeed();
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(this, name);
    }

    /** Wipes every document and listener, then loads the seed data again. */
    public synchronized Task<Void> clearPersistence() {
        // Unlike the real clearPersistence, which only clears the local cache and fails while the
        // instance is in use, this resets every collection to the seed data and cancels all
        // listeners without notifying them.
        collections.clear();
        for (List<Registration> list : listeners.values()) {
            for (Registration registration : list) {
                registration.removed = true;
            }
        }
        listeners.clear();
        loadSeed();
        return Tasks.forResult(null);
    }

    // ---- storage, used by the reference classes ----

    synchronized Map<String, Object> read(String collection, String id) {
        LinkedHashMap<String, Map<String, Object>> documents = collections.get(collection);
        Map<String, Object> data = documents == null ? null : documents.get(id);
        return data == null ? null : DataMapper.copyMap(data);
    }

    synchronized List<Object[]> readAll(String collection) {
        List<Object[]> result = new ArrayList<>();
        LinkedHashMap<String, Map<String, Object>> documents = collections.get(collection);
        if (documents != null) {
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                result.add(new Object[]{entry.getKey(), DataMapper.copyMap(entry.getValue())});
            }
        }
        return result;
    }

    synchronized void write(String collection, String id, Map<String, Object> data) {
        LinkedHashMap<String, Map<String, Object>> documents = collections.get(collection);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(collection, documents);
        }
        documents.put(id, data);
        notifyListeners(collection, id);
    }

    /** Merges the fields into an existing document; false when there is no such document. */
    synchronized boolean merge(String collection, String id, Map<String, Object> fields) {
        LinkedHashMap<String, Map<String, Object>> documents = collections.get(collection);
        Map<String, Object> data = documents == null ? null : documents.get(id);
        if (data == null) {
            return false;
        }
        // Keys are stored as given, so "a.b" becomes a top-level field, whereas the real update
        // reads dots as nested field paths.
        data.putAll(fields);
        notifyListeners(collection, id);
        return true;
    }

    synchronized ListenerRegistration addListener(String collection, String id, EventListener<DocumentSnapshot> listener) {
        String path = collection + "/" + id;
        Registration registration = new Registration(listener);
        List<Registration> list = listeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(path, list);
        }
        list.add(registration);
        deliver(registration, new DocumentSnapshot(id, read(collection, id)));
        return registration;
    }

    private void notifyListeners(String collection, String id) {
        List<Registration> list = listeners.get(collection + "/" + id);
        if (list != null) {
            for (Registration registration : list) {
                deliver(registration, new DocumentSnapshot(id, read(collection, id)));
            }
        }
    }

    /** Snapshot callbacks always run on the main looper, as the real client's do. */
    private void deliver(final Registration registration, final DocumentSnapshot snapshot) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!registration.removed) {
                    registration.listener.onEvent(snapshot, null);
                }
            }
        });
    }

    private class Registration implements ListenerRegistration {
        final EventListener<DocumentSnapshot> listener;
        volatile boolean removed;

        Registration(EventListener<DocumentSnapshot> listener) {
            this.listener = listener;
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (FirebaseFirestore.this) {
                for (List<Registration> list : listeners.values()) {
                    list.remove(this);
                }
            }
        }
    }

    /** seed.json: {"collection": [{"id": "...", "data": {...}}, ...], ...} */
    private void loadSeed() {
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream("seed.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            JSONObject seed = new JSONObject(bytes.toString("UTF-8"));
            Iterator<String> names = seed.keys();
            while (names.hasNext()) {
                String collection = names.next();
                JSONArray documents = seed.getJSONArray(collection);
                for (int i = 0; i < documents.length(); i++) {
                    JSONObject document = documents.getJSONObject(i);
                    write(collection, document.getString("id"),
                            DataMapper.toStoredMap(DataMapper.fromJson(document.getJSONObject("data"))));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the Firestore seed data", e);
        }
    }
}
