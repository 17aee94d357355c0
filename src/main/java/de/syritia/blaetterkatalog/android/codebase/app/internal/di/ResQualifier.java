package de.syritia.blaetterkatalog.android.codebase.app.internal.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** [Resources]
 *
 * Used to annotate Resources that can be injected by Dagger 2. (Remember: R.string, mostly, cannot
 * be injected by Dagger 2. Since they're not "real" time availabe strings. You might as well use
 * the {@link DaggerString} for those resources though.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ResQualifier {}
