package com.calnedor.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a Class parameter with a note for source tools; it has no effect at run time.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SingleMemberClassAnnotation {
    String value();
}
