package de.ralmetra.app.android.core.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation marks a field as required.
 * The parsed object(s) will only be considered valid if the given fields are present and not null.
 * This annotation is evaluated by {@link RequiredFieldsAdapterFactory}, which must be added to
 * the Gson instance in order to get the expected validation behavior.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Required {
}
