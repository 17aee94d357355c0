/*
 * Declares an empty Hilt module interface for the singleton component that adds no bindings.
 */
package de.ralmetra.app.android.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface SearchModule {
}
