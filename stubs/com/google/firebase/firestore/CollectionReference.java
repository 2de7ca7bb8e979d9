/*
 * Stand-in for the Firebase Firestore CollectionReference: a named collection of the
 * in-process store of FirebaseFirestore.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String name) {
        super(firestore, name, new ArrayList<Object[]>());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, collection, id);
    }
}
