package de.ralmetra.app.android.di

import javax.inject.Qualifier

/**
 * Qualifier for the main coroutine [CoroutineDispatcher].
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
