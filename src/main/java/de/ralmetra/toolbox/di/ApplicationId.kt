/*
 * Qualifier that tells injected bindings apart; kept in class files only.
 */
package de.ralmetra.toolbox.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationId
