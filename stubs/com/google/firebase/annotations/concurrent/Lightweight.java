// Stand-in for firebase-annotations' @Lightweight executor qualifier (firebase-annotations is not served): the key Firebase registers its Lightweight executor under.
package com.google.firebase.annotations.concurrent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface Lightweight {
}
