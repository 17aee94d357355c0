/*
 * Turns one CMS fetch into a stream of landing page states. watchLandingPage requests the page
 * once per collection and maps a failed call, a 404, other HTTP errors and an empty item list to
 * Failure values. It then hands the body to emitAll, which builds one flow per content item. Most
 * items yield a single value. Coupon items keep following couponRepository, and product items run
 * one product search. The combined flows are re-emitted as a LandingPage, or as NO_CONTENT when no
 * item resolves.
 */
package de.ralmetra.app.business.repository

import arrow.core.Either
import de.ralmetra.app.android.domain.search.SearchForProducts
import de.ralmetra.app.android.models.landingpage.LandingPage
import de.ralmetra.app.android.models.landingpage.LandingPageComponent
import de.ralmetra.app.business.factory.toLandingPageImage
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.app.web.landingpage.api.CMSApi
import de.ralmetra.app.web.landingpage.model.ContentItemTypeDto
import de.ralmetra.app.web.landingpage.model.DividerComponentDto
import de.ralmetra.app.web.landingpage.model.LandingPageDto
import de.ralmetra.app.web.landingpage.model.StyleDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Loads a CMS landing page and turns its content items into [LandingPageComponent]s. Coupon
 * components follow the stored coupons, so the page updates when they change.
 */
@Singleton
class LandingPageRepository @Inject constructor(
    private val cmsApi: CMSApi,
    private val couponRepository: CouponRepository,
    private val searchForProducts: SearchForProducts,
) {

    /**
     * These are the Left values of watchLandingPage.
     */
    enum class Failure {
        /** The server knows no page under this url (404). */
        NOT_FOUND,

        /** The page exists but holds nothing that can be shown. */
        NO_CONTENT,
        /**
         * Covers a fetch that threw and any failed status other than 404.
         */
        UNKNOWN,
    }

    /**
     * The flow is cold, so each new collector fetches the page again.
     */
    fun watchLandingPage(page: String, previewKey: String?): Flow<Either<Failure, LandingPage>> = flow {
        val response = try {
            cmsApi.fetchLandingPage(page, previewKey)
        } catch (e: Exception) {
            emit(Either.Left(Failure.UNKNOWN))
            // The flow ends after the single failure, so nothing else is emitted.
            return@flow
        }
        val body = response.body()
        // The 404 check must come before isSuccessful; otherwise a missing page would be reported
        // as UNKNOWN. A 200 reply with an empty contentItems list gives NO_CONTENT.
        when {
            response.code() == 404 -> emit(Either.Left(Failure.NOT_FOUND))
            !response.isSuccessful -> emit(Either.Left(Failure.UNKNOWN))
            body == null || body.contentItems.isEmpty() -> emit(Either.Left(Failure.NO_CONTENT))
            else -> emitAll(body)
        }
    }

    /**
     * Declared on the outer collector so it can emit into watchLandingPage. It only returns once
     * the combined page flow completes, which cannot happen while coupon flows keep running.
     */
    private suspend fun kotlinx.coroutines.flow.FlowCollector<Either<Failure, LandingPage>>.emitAll(
        dto: LandingPageDto,
    ) {
        // There is one flow per content item, in the page's order. A null value means the item is
        // left out, for example when its lookup map or entry is missing.
        val components: List<Flow<LandingPageComponent?>> = dto.contentItems.map { item ->
            val id = item.id
            when (item.type) {
                // A header is kept only if it has a usable background or a disruptor.
                ContentItemTypeDto.HEADER -> flowOf(
                    dto.headerLookup?.get(id)?.let { header ->
                        val background = header.background.toLandingPageImage()
                        val disruptor = header.disruptor?.let {
                            LandingPageComponent.Header.Disruptor(it.textColor, it.backgroundColor, it.text)
                        }
                        if (background == null && disruptor == null) null
                        else LandingPageComponent.Header(id, background, disruptor)
                    }
                )
                ContentItemTypeDto.TEXT -> flowOf(
                    dto.textLookup?.get(id)?.let { LandingPageComponent.Text(id, it.text, it.title) }
                )
                // The item is dropped when the image cannot be converted.
                ContentItemTypeDto.IMAGE -> flowOf(
                    dto.imageLookup?.get(id)?.image?.toLandingPageImage()
                        ?.let { LandingPageComponent.Image(id, it) }
                )
                // Only SOLID dividers pass; any other style is dropped.
                ContentItemTypeDto.DIVIDER -> flowOf(
                    dto.dividerLookup?.get(id)
                        ?.takeIf { it.style == DividerComponentDto.Style.SOLID }
                        ?.let { LandingPageComponent.Divider(id, LandingPageComponent.Divider.Style.SOLID) }
                )
                ContentItemTypeDto.ACCORDION -> flowOf(
                    dto.accordionLookup?.get(id)?.let { accordion ->
                        LandingPageComponent.Accordion(
                            id,
                            accordion.panels.map {
                                LandingPageComponent.Accordion.AccordionItem(it.isExpanded, it.title, it.text)
                            }.toImmutableList(),
                        )
                    }
                )
                // Re-emits on every coupon change. When none of the named coupons remain, the
                // component disappears, and it returns if they come back.
                ContentItemTypeDto.COUPONS -> dto.couponsLookup?.get(id)?.let { component ->
                    couponRepository.watchCoupons(component.couponIds.map { CouponId(it) })
                        .mapToComponent { coupons ->
                            coupons.takeIf { it.isNotEmpty() }?.let {
                                LandingPageComponent.Coupons(id, it.toImmutableList(), component.title)
                            }
                        }
                } ?: flowOf(null)
                // The search runs once. The component stays when products are found or maintenance
                // is active, so an empty slider still appears during maintenance. With 5 eans and
                // 3 found, totalResultCount is 3 and fullEanList has 5 entries.
                ContentItemTypeDto.PRODUCTS -> dto.productsLookup?.get(id)?.let { component ->
                    flow {
                        val result = searchForProducts.byEanListV1(component.eans)
                        val products = result.getOrNull()?.products.orEmpty()
                        val maintenance = result.leftOrNull() is SearchForProducts.Failure.ShoppingMaintenanceActive
                        emit(
                            LandingPageComponent.Products(
                                id = id,
                                productsInSlider = products.toImmutableList(),
                                fullEanList = component.eans.toImmutableList(),
                                isShoppingMaintenanceActive = maintenance,
                                totalResultCount = products.size,
                                title = component.title,
                            ).takeIf { maintenance || products.isNotEmpty() }
                        )
                    }
                } ?: flowOf(null)
                // Banner components name banner ids that no source of this version resolves, and
                // unknown types are skipped.
                else -> flowOf(null)
            }
        }
        // Nothing is emitted until every item flow has produced a value; after that, any change
        // re-emits the whole list. The list is never empty, because an empty contentItems list
        // already ended the flow.
        val page = combine(components) { it.filterNotNull() }
        page.collect { content ->
            if (content.isEmpty()) {
                // This can later turn into a page if coupons appear.
                emit(Either.Left(Failure.NO_CONTENT))
            } else {
                // The price note is required as soon as any products component is present.
                emit(
                    Either.Right(
                        LandingPage(
                            navigationBar = LandingPage.NavigationBar(dto.navigationBar.title),
                            content = content.toImmutableList(),
                            isPriceNoteRequired = content.any { it is LandingPageComponent.Products },
                            style = dto.style?.let {
                                // Style is present only when the page sends one. Any theme other
                                // than LIGHT or DARK becomes null.
                                LandingPage.Style(
                                    theme = when (it.theme) {
                                        StyleDto.Theme.LIGHT -> LandingPage.Style.Theme.LIGHT
                                        StyleDto.Theme.DARK -> LandingPage.Style.Theme.DARK
                                        else -> null
                                    },
                                    backgroundColor = it.backgroundColor,
                                )
                            },
                        )
                    )
                )
            }
        }
    }

    /**
     * Applies block to each upstream value in turn, so every coupon update produces a new
     * component or null.
     */
    private fun <T> Flow<T>.mapToComponent(block: (T) -> LandingPageComponent?): Flow<LandingPageComponent?> =
        flow { collect { emit(block(it)) } }
}
