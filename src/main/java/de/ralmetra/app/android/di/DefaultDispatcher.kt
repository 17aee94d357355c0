package de.ralmetra.app.android.di

import javax.inject.Qualifier

/**
 * Qualifier for the default coroutine [CoroutineDispatcher].
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
