/*
 * Qualifier that distinguishes an injected binding; retained in binaries, invisible to reflection.
 */
package de.ralmetra.toolbox.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
