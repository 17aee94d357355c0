/*
 * Lets DorsalinInitializer, which Hilt does not construct, receive field injection from the
 * singleton graph.
 */
package de.ralmetra.app.integration.dorsalin.impl.initializer

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface InitializerEntryPoint {
    fun inject(initializer: DorsalinInitializer)

    companion object
}
