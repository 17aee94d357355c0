package de.ralmetra.app.android.di

import javax.inject.Qualifier

/**
 * Represents the application live-time.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
