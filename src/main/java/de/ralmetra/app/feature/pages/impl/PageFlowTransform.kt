/*
 * Turns one cached page-descriptor result into a stream of PageResult values and pushes them into
 * the given collector. On success, it combines five resolution flows: coupons, products,
 * collection carousels, the HTML flag and loyalty carousels. It rebuilds the page through
 * PagesFactory each time any of those flows emits. If the descriptor cannot be read or its flows
 * cannot be built, it emits one Failure instead. A performance trace covers the work from start to
 * the first result, and an AtomicBoolean shared by both paths ensures it is stopped at most once.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.android.toolbox.models.graphics.HexColor
import de.ralmetra.app.feature.pages.Page
import de.ralmetra.app.feature.pages.PageEmptyException
import de.ralmetra.app.feature.pages.PageResult
import de.ralmetra.app.integration.firebaseperformance.traceFlow
import de.ralmetra.toolbox.kotlinx.collections.toNonEmptyListOrNull
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

internal class PageFlowTransform(
    private val repository: PagesRepositoryImpl
) {
    suspend operator fun invoke(
        collector: FlowCollector<PageResult>,
        result: Result<PagesRepositoryImpl.CachedData<PageDescriptor>>
    ) {
        // pageUrl is null when the result holds a failure, so no trace is created and every later
        // trace call is skipped by its safe call.
        val pageName = result.getOrNull()?.value?.pageUrl
        val trace = pageName?.let {
            // The trace name uses the hash of the URL rather than the URL text.
            repository.firebasePerformance.newTrace("resolving_aem_page_content_${pageName.hashCode()}")
        }
        // Set by whichever comes first, the first combined emission or the catch block, so
        // setResult and stop run only once while later emissions leave the trace alone.
        val completed = AtomicBoolean(false)
        val resolveFlow = try {
            trace?.start()
            // getOrThrow rethrows a stored failure, which lands in the outer catch and becomes a
            // single Failure.
            result.getOrThrow().let { (descriptor, isStale) ->
                val (pageId, pageName, isPreview, pageModel, presets) = descriptor
                val pagePersonalisedContent = presets
                Timber.i(
                    "Resolving fetched page '%s' with %d content items.",
                    pageName,
                    pageModel.contentItems.size
                )

                // Each sub-flow gets its own trace, named with the parent name plus a suffix;
                // without a parent trace the name passed is null.
                val couponsFlow = repository.resolveCoupons(
                    pageModel,
                    pagePersonalisedContent
                ).traceFlow(repository.firebasePerformance, trace?.name?.plus("__coupons"))
                val productsFlow = repository.resolveProducts(
                    pageModel,
                ).traceFlow(repository.firebasePerformance, trace?.name?.plus("__products"))
                val collectionCampaignsFlow = repository.resolveCouponCarousels(
                    pageModel,
                    pagePersonalisedContent
                ).traceFlow(repository.firebasePerformance, trace?.name?.plus("__collection_campaigns"))
                val useHtmlComponentsFlow = repository.useHtmlComponents
                    .traceFlow(repository.firebasePerformance, trace?.name?.plus("__html_components"))
                val loyaltyCampaignsFlow = repository.resolveLoyaltyCarousels(
                    pageModel.loyaltyCampaignLookup,
                    pageName,
                    isPreview
                ).traceFlow(repository.firebasePerformance, trace?.name?.plus("__loyalty_campaigns"))

                // combine waits until all five flows have emitted once, then reruns the block with
                // the latest values on every further emission, so one page can yield several
                // results.
                combine(
                    couponsFlow,
                    productsFlow,
                    collectionCampaignsFlow,
                    useHtmlComponentsFlow,
                    loyaltyCampaignsFlow
                ) {
                    coupons,
                    productsByCode,
                    collectionCoupons,
                    htmlComponentsEnabled,
                    loyaltyCoupons ->
                    try {
                        Timber.i(
                            "Resolved page '%s' with %d coupons, %d loyalty campaigns.",
                            pageName,
                            coupons.size,
                            loyaltyCoupons.size
                        )
                        // Keeps the order of highlightCouponIds and drops IDs without a resolved
                        // coupon; for example, IDs [a, c] against coupons [a, b] give [a], and
                        // missing presets give an empty list.
                        val personalisedCoupons = pagePersonalisedContent?.highlightCouponIds
                            ?.mapNotNull { couponId -> coupons.find { it.id == couponId } }
                            ?: emptyList()
                        // The HTML flag may be null; the comparison with true treats null as
                        // disabled.
                        val componentFactory = PagesFactory(
                            page = pageModel,
                            coupons = coupons,
                            highlightCoupons = personalisedCoupons,
                            loyaltyCampaigns = loyaltyCoupons,
                            collectionCampaigns = collectionCoupons,
                            resolveProductsOutcome = productsByCode,
                            isHtmlEnabled = (htmlComponentsEnabled == true),
                            htmlErrorHandler = { error ->
                                Timber.e(
                                    error,
                                    "Error parsing HTML to experimental components for page '%s'.",
                                    pageName,
                                )
                                repository.personalisedErrorReporter(
                                    pageName,
                                    isPreview,
                                    error,
                                )
                            },
                            errorHandler = { error ->
                                Timber.e(
                                    error,
                                    "Received unsupported action target type for page '%s'",
                                    pageName,
                                )
                                repository.personalisedErrorReporter(
                                    pageName,
                                    isPreview,
                                    error,
                                )
                            },
                            imageSize = repository.context.resources.displayMetrics.widthPixels
                        )
                        // A factory that returns no components throws here, and the catch below
                        // turns that into a Failure.
                        val components = componentFactory()
                            .toNonEmptyListOrNull()
                            ?: throw PageEmptyException(
                                @Suppress("MaxLineLength")
                                "Received ${if (isPreview) "preview page" else "page"} '$pageName', but cannot create a model, because pages must have at least one component."
                            )
                        // A missing pageId becomes an empty title, and the theme colour is
                        // normalised before it is wrapped in HexColor.
                        PageResult.Success(
                            Page(
                                title = pageId.orEmpty(),
                                content = components,
                                url = pageName,
                                backgroundColor = pageModel.theme?.backgroundColor?.let { HexColor(HexColor.normalize(it)) }
                            ),
                            isStale
                        )
                    } catch (error: Exception) {
                        // Allow Coroutine cancellations to pass through to handle Coroutine cancellations properly.
                        if (error is CancellationException) throw error
                        // Errors become a Failure value instead of ending the combined flow, so a
                        // later upstream emission can still produce a Success.
                        PageResult.Failure(error)
                    }
                }.onEach {
                    // getAndSet returns the previous value, so only the first emission sees false
                    // and records true or false for that first result.
                    val didAlreadyComplete = completed.getAndSet(true)
                    if (!didAlreadyComplete) {
                        trace?.setResult(
                            when (it) {
                                is PageResult.Failure -> "false"
                                is PageResult.Success -> "true"
                            }
                        )
                        trace?.stop()
                    }
                }.flowOn(repository.defaultDispatcher)
            }
        } catch (error: Exception) {
            // Allow Coroutine cancellations to pass through to handle Coroutine cancellations properly.
            if (error is CancellationException) throw error
            // Only errors thrown while building the flows reach this point, and the trace is
            // marked failed unless it already finished.
            val didAlreadyComplete = completed.getAndSet(true)
            if (!didAlreadyComplete) {
                trace?.setResult("false")
                trace?.stop()
            }
            flowOf(PageResult.Failure(error))
        }
        // Because of flowOn, combine, the factory and onEach run on the repository's default
        // dispatcher, while emission into the collector stays in the caller's context.
        collector.emitAll(resolveFlow)
    }
}
