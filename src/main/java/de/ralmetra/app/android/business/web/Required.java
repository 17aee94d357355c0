/*
 * Runtime-retained field marker that RequiredFieldsAdapterFactory checks for null after Gson
 * deserializes an object.
 */
package de.ralmetra.app.android.business.web;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Required {
}
