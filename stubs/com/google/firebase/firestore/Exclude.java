/*
 * Stand-in for the Firebase Firestore Exclude annotation: a getter, setter or public field so
 * marked is neither stored by set(object) nor filled by toObject(Class).
 */
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
