/*
 * Documented JSR-330 qualifier annotation with no members, retained at runtime for injection.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Named {
}
