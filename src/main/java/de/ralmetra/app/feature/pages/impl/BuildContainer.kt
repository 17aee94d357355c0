/*
 * Turns a container DTO into a PageComponent.Container. Each content item is built into a child
 * through the factory, concurrently in the caller's scope, and the container is dropped (null)
 * when no child remains. Tracking info, spacing, theme and background are mapped next to the
 * children.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toTrackingInfo
import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toTheme
import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toSpacing
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.impl.pagewsapi.ContainerBackgroundShapeDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.ContainerDto
import de.ralmetra.toolbox.kotlinx.collections.toNonEmptyListOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

@Suppress("LongParameterList")
internal suspend fun buildContainer(
    scope: CoroutineScope,
    containerDto: ContainerDto,
    pageId: String,
    parentId: String?,
    factory: PagesFactory,
): PageComponent.Container? {
    // Every item is started with async and awaited together; awaitAll keeps input order and fails
    // as soon as any child fails. Null results are dropped, so three items with one null give two
    // children.
    val contentItems = containerDto.contentItems
        .map { contentItem ->
            scope.async { factory.createComponent(contentItem, pageId) }
        }
        .awaitAll()
        .filterNotNull()
        .filterIsInstance<PageComponent>()
        .toNonEmptyListOrNull() ?: return null

    // The container takes the page id as its own id, and parentId passes through unchanged.
    return PageComponent.Container(
        id = pageId,
        parentId = parentId,
        trackingInfo = containerDto.trackingInfo?.toTrackingInfo(),
        spacing = containerDto.spacing.toSpacing(),
        theme = containerDto.theme?.toTheme(),
        items = contentItems,
        background = containerDto.background?.let { backgroundDto ->
            when (backgroundDto.shape) {
                ContainerBackgroundShapeDto.ORGANIC_WAVE ->
                    PageComponent.Container.Background(
                        shape = PageComponent.Container.Background.Shape.ORGANIC_WAVE,
                    )

                // API values that are not known fall back to STRAIGHT. Because the when is an
                // exhaustive expression, a new shape value will not compile until it is mapped
                // here.
                ContainerBackgroundShapeDto.STRAIGHT,
                ContainerBackgroundShapeDto.UNKNOWN_DEFAULT_OPEN_API,
                -> PageComponent.Container.Background(
                    shape = PageComponent.Container.Background.Shape.STRAIGHT,
                )
            }
        },
    )
}
