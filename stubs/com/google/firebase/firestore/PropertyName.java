/*
 * Stand-in for the Firebase Firestore PropertyName annotation: on a getter, setter or public
 * field, gives the stored field name used by set(object) and toObject(Class).
 */
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface PropertyName {

    String value();
}
