package de.ralmetra.app.android.di

import javax.inject.Qualifier

/**
 * Qualifier for I/O coroutine [CoroutineDispatcher].
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
