/*
 * Stand-in for the Firebase Firestore Query: the documents of one collection, narrowed by
 * equality filters, read from the in-process store of FirebaseFirestore.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each whereEqualTo returns a new Query carrying one more filter, and get() keeps the collection's
 * documents that match all of them, in insertion order, whereas the real client sorts results by
 * document ID.
 */
public class Query {

    final FirebaseFirestore firestore;
    final String collection;
    private final List<Object[]> filters;

    Query(FirebaseFirestore firestore, String collection, List<Object[]> filters) {
        this.firestore = firestore;
        this.collection = collection;
        this.filters = filters;
    }

    /** Documents whose field equals the value (numbers compare by value, 1 equals 1.0); missing fields never match. */
    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, DataMapper.toStored(value)});
        return new Query(firestore, collection, more);
    }

    @SuppressWarnings("unchecked")
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (Object[] document : firestore.readAll(collection)) {
            Map<String, Object> data = (Map<String, Object>) document[1];
            if (matches(data)) {
                documents.add(new QueryDocumentSnapshot((String) document[0], data));
            }
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            String field = (String) filter[0];
            Object wanted = filter[1];
            if (!data.containsKey(field)) {
                return false;
            }
            Object actual = data.get(field);
            if (actual instanceof Number && wanted instanceof Number) {
                if (((Number) actual).doubleValue() != ((Number) wanted).doubleValue()) {
                    return false;
                }
            } else if (!Objects.equals(actual, wanted)) {
                return false;
            }
        }
        return true;
    }
}
