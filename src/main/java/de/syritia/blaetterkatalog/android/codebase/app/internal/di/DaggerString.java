package de.syritia.blaetterkatalog.android.codebase.app.internal.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * [DaggerString Resources]
 *
 * Used to annotate String values that can be injected by Dagger 2.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface DaggerString {
}
