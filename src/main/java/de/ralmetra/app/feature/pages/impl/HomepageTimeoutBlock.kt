/*
 * Runs the homepage fetch under withTimeoutOrThrow with a limit of 10_000L, passing the
 * repository, the retail-media flag and the shared stale flag through unchanged.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.android.toolbox.coroutines.withTimeoutOrThrow
import kotlin.jvm.internal.Ref

internal class HomepageTimeoutBlock(
    private val repository: PagesRepositoryImpl,
    private val useRetailMedia: Boolean,
    private val staleRef: Ref.BooleanRef,
) {

    suspend fun fetch(): PageDescriptor {
        return withTimeoutOrThrow(10_000L) {
            HomepageFetchBlock(repository, useRetailMedia, staleRef).fetch()
        }
    }
}
