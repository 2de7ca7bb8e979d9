/*
 * Stand-in for the Firebase Firestore QueryDocumentSnapshot: a document snapshot returned by a
 * query of the in-process store, so it always exists.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
