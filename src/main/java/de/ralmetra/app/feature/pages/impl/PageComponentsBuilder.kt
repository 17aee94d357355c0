/*
 * Builds the top-level components of the factory's page concurrently, keeping input order and
 * dropping nulls and non-PageComponent results. Unlike the other builders, it may return an empty
 * list.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.PageComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.buildPageComponents(
  factory: PagesFactory
): List<PageComponent> {
  val asyncBuilders = factory.page.contentItems.map { async { factory.createComponent(it, name = null) } }
  return asyncBuilders.awaitAll().filterNotNull().filterIsInstance<PageComponent>()
}
