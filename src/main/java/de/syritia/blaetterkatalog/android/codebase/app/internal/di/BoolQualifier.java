/*
 * A Dagger qualifier, kept at runtime, that separates a binding from other bindings of the same
 * type.
 */
package de.syritia.blaetterkatalog.android.codebase.app.internal.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface BoolQualifier {}
