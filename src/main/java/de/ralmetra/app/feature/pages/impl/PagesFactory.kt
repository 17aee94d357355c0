/*
 * Turns one page from the pages web service into UI component models. It combines each content
 * item's entry in the page's per-type lookup tables with the coupons, campaigns and
 * product-resolution outcomes handed in at construction. createComponent dispatches on the item's
 * type, finds the item's DTO by id and returns null when the entry is missing or required data
 * such as an image, products or coupons is absent, so that one item is left out rather than the
 * page. Nested types are passed to builder functions together with this factory. Image failures
 * are logged, and unsupported action target types are reported to errorHandler.
 */
package de.ralmetra.app.feature.pages.impl

import androidx.core.net.toUri
import de.ralmetra.android.htmlcomponents.compat.toHtmlCompat
import de.ralmetra.android.toolbox.models.graphics.HexColor
import de.ralmetra.android.toolbox.models.graphics.Image
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary
import de.ralmetra.app.feature.pages.AEMComponent
import de.ralmetra.app.feature.pages.ActionTarget
import de.ralmetra.app.feature.pages.ComponentHeaderModel
import de.ralmetra.app.feature.pages.FlagModel
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.TextAction
import de.ralmetra.app.feature.pages.Theme
import de.ralmetra.app.feature.pages.TrackingInfo
import de.ralmetra.app.feature.pages.impl.pagewsapi.ActionTargetDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.ComponentHeaderDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.ComponentTypeDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.ContentItemsDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.FlagDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.HeadlineTypeDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.ImageDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.NavigationPillCarouselDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.PageModelDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.RelatedContentDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.SpacingDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.TeaserWithTextDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.ThemeDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.TrackingInfoDto
import de.ralmetra.app.feature.search.WatchProducts
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList
import de.ralmetra.toolbox.kotlinx.collections.toNonEmptyListOrNull
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

/**
 * Holds everything needed to convert one page. resolveProductsOutcome is keyed by component id,
 * not by EAN. coupons are looked up by coupon id, while highlightCoupons and both campaign lists
 * are shown as given. errorHandler receives the IllegalArgumentException raised for unsupported
 * action targets, and htmlErrorHandler receives HTML parse errors of text components. imageSize is
 * the width handed to toUrlWithWidth for every image that goes through sanitizeImage.
 */
internal class PagesFactory(
    internal val page: PageModelDto,
    private val coupons: List<Coupon>,
    private val highlightCoupons: List<Coupon>,
    private val loyaltyCampaigns: List<LoyaltyCampaignSummary>,
    private val collectionCampaigns: List<CollectionCampaign>,
    private val resolveProductsOutcome: Map<String, WatchProducts.Outcome>,
    private val isHtmlEnabled: Boolean,
    private val htmlErrorHandler: (Exception) -> Unit,
    private val errorHandler: (IllegalArgumentException) -> Unit,
    private val imageSize: Int,
) {

    /**
     * @param dto the content item to convert
     * @param name id of the parent component, null at the top level
     * @return component or null if the component or any of its descendants is invalid
     */
    suspend fun createComponent(
        dto: ContentItemsDto,
        name: String?,
    ): AEMComponent? {
        val id = dto.id
        val parentId = name
        // A component id missing from this map counts the same as "no products", which drops every
        // product-based component except the product carousel in maintenance mode.
        val productOutcomes = resolveProductsOutcome
        val page = page
        // The when is exhaustive over ComponentTypeDto. In every branch, a null lookup table or an
        // id absent from it yields null through the safe call.
        return when (dto.type) {
            // Headlines need no extra data. Only the heading level is normalised, through
            // toHeadlineType, so H5 and H6 both become H4.
            ComponentTypeDto.HEADLINE -> page.headlineLookup?.get(id)?.let {
                PageComponent.Headline(
                    id = id,
                    parentId = parentId,
                    trackingInfo = it.trackingInfo?.toTrackingInfo(),
                    spacing = it.spacing.toSpacing(),
                    theme = it.theme.toTheme(),
                    text = it.text,
                    type = toHeadlineType(it.type),
                )
            }

            // coroutineScope hands the builder a scope of its own and does not return until every
            // coroutine the builder launches in it has finished.
            ComponentTypeDto.CONTAINER -> page.containerLookup?.get(id)?.let {
                coroutineScope { buildContainer(this, it, id, parentId, this@PagesFactory) }
            }

            // The accordion builder runs inside its own coroutineScope, like the container
            // builder, with the lookup entry, id, parent id and this factory.
            ComponentTypeDto.ACCORDION -> page.accordionLookup?.get(id)?.let {
                coroutineScope { buildAccordionModel(it, id, parentId, this@PagesFactory) }
            }

            // Note that this builder takes the factory before the id and parent id, unlike the
            // accordion builder above.
            ComponentTypeDto.ACCORDION_CONTAINER -> page.accordionContainerLookup?.get(id)?.let {
                coroutineScope { buildAccordionItemModel(it, this@PagesFactory, id, parentId) }
            }

            ComponentTypeDto.COUPON_CAROUSEL -> page.couponCarouselLookup?.get(id)?.let {
                // Coupons are matched by id, in couponIds order. Unknown codes are skipped
                // silently. A code listed twice appears twice. If no code matches, the carousel is
                // dropped.
                val dtoCoupons = it.couponIds.mapNotNull { couponId ->
                    coupons.firstOrNull { it.id == couponId }
                }.toNonEmptyListOrNull()
                if (dtoCoupons == null) {
                    null
                } else {
                    PageComponent.CouponCarousel(
                        id = id,
                        parentId = parentId,
                        trackingInfo = it.trackingInfo?.toTrackingInfo(),
                        spacing = it.spacing.toSpacing(),
                        title = it.title,
                        coupons = dtoCoupons,
                    )
                }
            }

            // Three outcomes are possible. Success with at least one product builds a normal
            // carousel. ShoppingMaintenance builds a carousel with no products, the maintenance
            // flag set and a count of 0. No outcome for this id drops the carousel.
            ComponentTypeDto.PRODUCT_CAROUSEL -> page.productCarouselLookup?.get(id)
                ?.let { carouselDto ->
                    val retailMediaDto = carouselDto.retailMediaOptions
                    val eans = carouselDto.eans
                    val trackingInfoDto = carouselDto.trackingInfo
                    when (val outcome = productOutcomes[id]) {
                        is WatchProducts.Outcome.Success -> {
                            // A Success that resolved zero products makes toNonEmptyListOrNull
                            // return null, so the carousel is dropped instead of being shown
                            // empty.
                            outcome.products.toNonEmptyListOrNull()?.let { products ->
                                PageComponent.ProductCarousel(
                                    id = id,
                                    parentId = parentId,
                                    trackingInfo = trackingInfoDto?.toTrackingInfo(),
                                    spacing = carouselDto.spacing.toSpacing(),
                                    title = carouselDto.title,
                                    products = products,
                                    originalEanList = eans.toImmutableList(),
                                    isShoppingMaintenanceActive = false,
                                    totalResultCount = outcome.totalCount,
                                    retailMediaOptions = retailMediaDto?.toRetailMediaOptions(),
                                )
                            }
                        }

                        is WatchProducts.Outcome.ShoppingMaintenance -> PageComponent.ProductCarousel(
                            id = id,
                            parentId = parentId,
                            trackingInfo = trackingInfoDto?.toTrackingInfo(),
                            spacing = carouselDto.spacing.toSpacing(),
                            title = carouselDto.title,
                            products = persistentListOf(),
                            originalEanList = eans.toImmutableList(),
                            isShoppingMaintenanceActive = true,
                            totalResultCount = 0,
                            retailMediaOptions = retailMediaDto?.toRetailMediaOptions(),
                        )

                        // No entry for this id in resolveProductsOutcome means the products for
                        // this component were never resolved.
                        null -> null
                    }
                }

            // The banner's image lives in imageDto.image, while tracking and spacing come from the
            // outer DTO. If the image cannot be parsed or sanitized, the banner is dropped.
            ComponentTypeDto.SIMPLE_BANNER -> page.simpleBannerLookup?.get(id)?.let { imageDto ->
                toImage(imageDto.image)?.let { image ->
                    PageComponent.SimpleBanner(
                        id = id,
                        parentId = parentId,
                        trackingInfo = imageDto.trackingInfo?.toTrackingInfo(),
                        spacing = imageDto.spacing.toSpacing(),
                        url = image.url.toString().toUri(),
                        altText = image.title,
                        aspectRatio = image.aspectRatio,
                    )
                }
            }

            // Here the lookup entry itself is the ImageDto. The sanitized URL is turned back into
            // an android Uri through its string form.
            ComponentTypeDto.IMAGE -> page.imageLookup?.get(id)?.let { imageDto ->
                toImage(imageDto)?.let { image ->
                    PageComponent.Image(
                        id = id,
                        parentId = parentId,
                        trackingInfo = imageDto.trackingInfo?.toTrackingInfo(),
                        spacing = imageDto.spacing.toSpacing(),
                        url = image.url.toString().toUri(),
                        altText = image.title,
                        aspectRatio = image.aspectRatio,
                    )
                }
            }

            // isHtmlEnabled chooses HTML components; htmlErrorHandler is given every parse error.
            ComponentTypeDto.TEXT -> page.textLookup?.get(id)?.let { textDto ->
                PageComponent.Text(
                    id = id,
                    parentId = parentId,
                    trackingInfo = textDto.trackingInfo?.toTrackingInfo(),
                    spacing = textDto.spacing.toSpacing(),
                    theme = textDto.theme.toTheme(),
                    text = textDto.text.html.toHtmlCompat(
                        useComponents = isHtmlEnabled,
                        useWebView = true,
                        onError = htmlErrorHandler,
                    ),
                )
            }

            // The page DTO contributes only the header, spacing and tracking. The campaigns are
            // always the full list from the constructor, so every collection campaign component on
            // a page shows the same campaigns, and none is shown when that list is empty. Each
            // campaign passes through CampaignImageMapper, built with this factory, before being
            // wrapped.
            ComponentTypeDto.COLLECTION_CAMPAIGN -> page.collectionCampaignLookup?.get(id)
                ?.let { dto ->
                    collectionCampaigns.toNonEmptyListOrNull()?.let { collectionCampaigns ->
                        PageComponent.CollectionCampaignCarousel(
                            header = dto.componentHeader?.let {
                                toComponentHeaderModel(
                                    it,
                                )
                            },
                            spacing = dto.spacing.toSpacing(),
                            trackingInfo = dto.trackingInfo?.toTrackingInfo(),
                            id = id,
                            parentId = parentId,
                            campaigns = NonEmptyList(collectionCampaigns.map(CampaignImageMapper(this)::sanitizeCollectionCampaign).toPersistentList()),
                        )
                    }
                }

            // Same rules as the collection campaign branch: dropped when loyaltyCampaigns is
            // empty, otherwise every campaign is passed through
            // CampaignImageMapper.sanitizeSummary.
            ComponentTypeDto.LOYALTY_CAMPAIGN -> page.loyaltyCampaignLookup?.get(id)?.let { dto ->
                loyaltyCampaigns.toNonEmptyListOrNull()?.let { loyaltyCampaigns ->
                    PageComponent.LoyaltyCampaignCarousel(
                        header = dto.componentHeader?.let {
                            toComponentHeaderModel(
                                it,
                            )
                        },
                        spacing = dto.spacing.toSpacing(),
                        trackingInfo = dto.trackingInfo?.toTrackingInfo(),
                        id = id,
                        parentId = parentId,
                        campaigns = NonEmptyList(loyaltyCampaigns.map(CampaignImageMapper(this)::sanitizeSummary).toPersistentList()),
                    )
                }
            }

            // Uses highlightCoupons unchanged and in the order given, with no id matching against
            // the DTO. An empty list drops the component.
            ComponentTypeDto.HIGHLIGHT_COUPONS -> page.highlightCouponLookup?.get(id)
                ?.let { dto ->
                    highlightCoupons.toNonEmptyListOrNull()?.let { highlightCoupons ->
                        PageComponent.HighlightCouponsCarousel(
                            headerModel = dto.componentHeader?.let {
                                toComponentHeaderModel(
                                    it,
                                )
                            },
                            spacing = dto.spacing.toSpacing(),
                            trackingInfo = dto.trackingInfo?.toTrackingInfo(),
                            id = id,
                            parentId = parentId,
                            coupons = highlightCoupons,
                        )
                    }
                }

            // Needs a Success outcome for this id, and the outcome must contain the product with
            // the DTO's EAN. Both maintenance and a missing outcome drop the teaser.
            ComponentTypeDto.TEASER_VARIANT1 -> page.teaserVariant1Lookup?.get(id)?.let { dto ->
                val products = when (val outcome = productOutcomes[id]) {
                    is WatchProducts.Outcome.Success -> outcome.products

                    is WatchProducts.Outcome.ShoppingMaintenance,
                    null,
                        -> null
                }
                // Takes the first product whose ean equals dto.ean. For example, outcome products
                // with EANs [111, 222] and dto.ean 222 pick the second one, and dto.ean 333 drops
                // the teaser.
                val product = products?.firstOrNull { it.ean == dto.ean }
                if (product == null) {
                    null
                } else {
                    // The product check comes first, so the image is only parsed for teasers that
                    // will actually be built. A bad image still drops the teaser.
                    toImage(dto.image)?.let { image ->
                        PageComponent.TeaserVariant1(
                            id = id,
                            parentId = parentId,
                            trackingInfo = dto.trackingInfo?.toTrackingInfo(),
                            spacing = dto.spacing.toSpacing(),
                            theme = dto.theme.toTheme(),
                            product = product,
                            image = image,
                            componentHeader = dto.componentHeader?.let {
                                toComponentHeaderModel(
                                    it,
                                )
                            },
                            flags = dto.flags.toImmutableList(),
                        )
                    }
                }
            }

            // Unlike the container and teaser-with-text builders, this carousel builder is called
            // directly, without a coroutineScope of its own.
            ComponentTypeDto.TEASER_VARIANT1_CAROUSEL -> page.teaserVariant1CarouselLookup?.get(id)
                ?.let {
                    buildTeaserVariant1Carousel(it, id, parentId)
                }

            // Unlike variant 1, this teaser takes every resolved product of the outcome rather
            // than picking one by EAN. It needs at least one product.
            ComponentTypeDto.TEASER_VARIANT2 -> page.teaserVariant2Lookup?.get(id)?.let { dto ->
                val products = when (val outcome = productOutcomes[id]) {
                    is WatchProducts.Outcome.Success -> outcome.products.toNonEmptyListOrNull()

                    is WatchProducts.Outcome.ShoppingMaintenance,
                    null,
                        -> null
                }
                if (products == null) {
                    null
                } else {
                    toImage(dto.image)?.let { image ->
                        PageComponent.TeaserVariant2(
                            id = id,
                            parentId = parentId,
                            trackingInfo = dto.trackingInfo?.toTrackingInfo(),
                            spacing = dto.spacing.toSpacing(),
                            theme = dto.theme.toTheme(),
                            products = products,
                            image = image,
                            componentHeader = dto.componentHeader?.let {
                                toComponentHeaderModel(
                                    it,
                                )
                            },
                            flags = dto.flags.toImmutableList(),
                        )
                    }
                }
            }

            // Each of the three images is optional. One that is absent or fails to parse becomes
            // null without dropping the stage.
            ComponentTypeDto.STAGE -> page.stageLookup?.get(id)?.let { dto ->
                val backgroundImage = dto.backgroundImage?.let { toImage(it) }
                val topLeftImage = dto.topLeftImage?.let { toImage(it) }
                val centerImage = dto.centerImage?.let { toImage(it) }

                // A stage survives when it has either at least one usable image or some non-blank
                // text. For example, no images plus the headline "  " and null subheadline and CTA
                // text gives null.
                val hasImages =
                    backgroundImage != null ||
                            topLeftImage != null ||
                            centerImage != null
                val headline = dto.headline
                val subheadline = dto.subheadline
                val ctaText = dto.ctaText

                // isNullOrBlank treats whitespace-only text as missing, which matches
                // trimmedOrNull below turning such text into null.
                val hasContent =
                    !headline.isNullOrBlank() ||
                            !subheadline.isNullOrBlank() ||
                            !ctaText.isNullOrBlank()

                if (!hasImages && !hasContent) {
                    null
                } else {
                    // Null both when ctaTarget is absent and when toActionTarget rejects its type,
                    // the second case also reaching errorHandler.
                    val actionTarget = dto.ctaTarget?.let { toActionTarget(it) }

                    // textAction needs both a target and non-blank ctaText. A ctaText without a
                    // target still counts for hasContent but is not shown as an action.
                    PageComponent.Stage(
                        id = id,
                        parentId = parentId,
                        trackingInfo = dto.trackingInfo?.toTrackingInfo(),
                        spacing = dto.spacing.toSpacing(),
                        backgroundImage = backgroundImage,
                        topLeftImage = topLeftImage,
                        centerImage = centerImage,
                        bubbleColor = HexColor.parseOrNull(dto.bubbleColor),
                        headline = headline.trimmedOrNull(),
                        headlineColor = HexColor.parseOrNull(dto.headlineColor),
                        subheadline = subheadline.trimmedOrNull(),
                        subheadlineColor = HexColor.parseOrNull(dto.subheadlineColor),
                        actionTarget = actionTarget,
                        textAction = actionTarget?.let { target ->
                            ctaText.trimmedOrNull()?.let { label ->
                                TextAction(
                                    text = label,
                                    target = target,
                                )
                            }
                        },
                        trackingToken = dto.trackingToken,
                    )
                }
            }

            ComponentTypeDto.STAGE_CAROUSEL -> page.stageCarouselLookup?.get(id)?.let {
                buildStageCarousel(it, id, parentId)
            }

            // Arguments are positional, so their order must follow the PeltedorRow constructor.
            // toImmutableSet collapses duplicate labels.
            ComponentTypeDto.PELTEDOR_ROW -> page.peltedorLookup?.get(id)?.let { dto ->
                PageComponent.PeltedorRow(
                    id,
                    parentId,
                    dto.trackingInfo?.toTrackingInfo(),
                    dto.spacing.toSpacing(),
                    dto.token,
                    dto.labels.toImmutableSet(),
                    dto.componentHeader?.let { toComponentHeaderModel(it) },
                )
            }

            // The image is required, while the action target is optional, and a target with an
            // unsupported type just becomes null.
            ComponentTypeDto.TEASER_WITH_TEXT -> page.teaserWithTextLookup?.get(id)?.let { dto ->
                toImage(dto.image)?.let { image ->
                    PageComponent.TeaserWithText(
                        id = id,
                        parentId = parentId,
                        trackingInfo = dto.trackingInfo?.toTrackingInfo(),
                        spacing = dto.spacing.toSpacing(),
                        actionTarget = dto.actionTarget?.let { toActionTarget(it) },
                        image = image,
                        flagline = dto.flagline.trimmedOrNull(),
                        headline = dto.headline.trimmedOrNull(),
                        style = when (dto.style) {
                            TeaserWithTextDto.Style.SMALL -> PageComponent.TeaserWithText.Style.SMALL
                            TeaserWithTextDto.Style.LARGE -> PageComponent.TeaserWithText.Style.LARGE
                            // A style the API does not know falls back to SMALL rather than
                            // dropping the teaser.
                            TeaserWithTextDto.Style.UNKNOWN_DEFAULT_OPEN_API -> PageComponent.TeaserWithText.Style.SMALL
                        },
                    )
                }
            }

            // Built in its own coroutineScope with this factory, like containers.
            ComponentTypeDto.TEASER_WITH_TEXT_CAROUSEL -> page.teaserWithTextCarouselLookup?.get(id)
                ?.let {
                    coroutineScope { buildTeaserWithTextCarousel(this, it, id, parentId, this@PagesFactory) }
                }

            // Same rules as TEASER_WITH_TEXT: the image is required, the target is optional and an
            // unknown style becomes SMALL.
            ComponentTypeDto.RELATED_CONTENT -> page.relatedContentLookup?.get(id)?.let { dto ->
                toImage(dto.image)?.let { image ->
                    PageComponent.RelatedContent(
                        id = id,
                        parentId = parentId,
                        trackingInfo = dto.trackingInfo?.toTrackingInfo(),
                        spacing = dto.spacing.toSpacing(),
                        actionTarget = dto.actionTarget?.let { toActionTarget(it) },
                        image = image,
                        flagline = dto.flagline.trimmedOrNull(),
                        headline = dto.headline.trimmedOrNull(),
                        style = when (dto.style) {
                            RelatedContentDto.Style.SMALL -> PageComponent.RelatedContent.Style.SMALL
                            RelatedContentDto.Style.LARGE -> PageComponent.RelatedContent.Style.LARGE
                            RelatedContentDto.Style.UNKNOWN_DEFAULT_OPEN_API -> PageComponent.RelatedContent.Style.SMALL
                        },
                    )
                }
            }

            ComponentTypeDto.RELATED_CONTENT_CAROUSEL -> page.relatedContentCarouselLookup?.get(id)
                ?.let {
                    coroutineScope { buildRelatedContentCarousel(this, it, id, parentId, this@PagesFactory) }
                }

            // Every resolved product is copied with the teaser's trackingToken so clicks on it can
            // be attributed to this teaser. No outcome, maintenance or an empty product list all
            // drop it. Unlike the other teasers, componentHeader is converted directly, without a
            // null check.
            ComponentTypeDto.RETAIL_MEDIA_TEASER -> page.retailMediaTeaserLookup?.get(id)
                ?.let { dto ->
                    val products = when (val outcome = productOutcomes[id]) {
                        is WatchProducts.Outcome.Success -> outcome.products
                        is WatchProducts.Outcome.ShoppingMaintenance,
                        null,
                            -> null
                    }?.map { overview -> overview.copy(trackingToken = dto.trackingToken) }
                        ?.toNonEmptyListOrNull()
                    if (products == null) {
                        null
                    } else {
                        toImage(dto.image)?.let { image ->
                            PageComponent.RetailMediaTeaser(
                                id = id,
                                parentId = parentId,
                                trackingInfo = dto.trackingInfo?.toTrackingInfo(),
                                spacing = dto.spacing.toSpacing(),
                                theme = dto.theme.toTheme(),
                                products = products,
                                image = image,
                                componentHeader = toComponentHeaderModel(dto.componentHeader),
                                trackingToken = dto.trackingToken,
                            )
                        }
                    }
                }

            // Called directly, without a coroutineScope, like the teaser variant 1 and stage
            // carousels.
            ComponentTypeDto.RICH_MEDIA_CAROUSEL -> page.richMediaCarouselLookup?.get(id)?.let {
                buildRichMediaCarousel(it, id, parentId)
            }

            // return@let null leaves only this let lambda, so the branch value, and thus the
            // slide, becomes null.
            ComponentTypeDto.RICH_MEDIA_SLIDE -> page.richMediaSlideLookup?.get(id)?.let { dto ->
                val image = toImage(dto.image) ?: return@let null

                // A slide without an EAN needs no product data at all. A slide with an EAN is
                // dropped unless a Success outcome for this id contains that EAN, for example when
                // shopping is in maintenance.
                val product = if (dto.ean != null) {
                    val products = when (val outcome = productOutcomes[id]) {
                        is WatchProducts.Outcome.Success -> outcome.products
                        is WatchProducts.Outcome.ShoppingMaintenance,
                        null,
                            -> return@let null
                    }
                    products.firstOrNull { it.ean == dto.ean } ?: return@let null
                } else {
                    null
                }

                PageComponent.RichMediaCarousel.Slide(
                    id = id,
                    parentId = parentId,
                    trackingInfo = dto.trackingInfo?.toTrackingInfo(),
                    image = image,
                    header = dto.header?.let { toComponentHeaderModel(it) },
                    text = dto.text,
                    flag = dto.flag?.toFlagModel(),
                    theme = dto.theme.toTheme(),
                    product = product,
                )
            }

            // A pill needs non-blank text and an action target it can use. The image is optional
            // and is left null if it fails.
            ComponentTypeDto.NAVIGATION_PILL -> page.navigationPillLookup?.get(id)?.let { dto ->
                val text = dto.text.trimmedOrNull() ?: return@let null
                val image = dto.image?.let { toImage(it) }
                val actionTarget = toActionTarget(dto.actionTarget) ?: return@let null
                val theme = dto.theme.toTheme()

                PageComponent.NavigationPillCarousel.Pill(
                    id = id,
                    parentId = parentId,
                    trackingInfo = dto.trackingInfo?.toTrackingInfo(),
                    theme = theme,
                    text = text,
                    image = image,
                    actionTarget = actionTarget,
                )
            }

            // Shares its conversion with asModelOrNull, so a navigation pill carousel is built the
            // same way here as by callers of that method.
            ComponentTypeDto.NAVIGATION_PILL_CAROUSEL -> page.navigationPillCarouselLookup?.get(id)
                ?.let { dto ->
                    asModelOrNull(dto, id, parentId)
                }

            // Types unknown to the API are always dropped.
            ComponentTypeDto.UNKNOWN_DEFAULT_OPEN_API -> null
        }
    }

    /**
     * Returns null when buildNavigationPills yields null. Otherwise the pills are wrapped with the
     * carousel's header, spacing, theme and tracking. The builder runs inside a coroutineScope and
     * receives this factory.
     */
    suspend fun asModelOrNull(
        dto: NavigationPillCarouselDto,
        id: String,
        parentId: String?,
    ) = coroutineScope { buildNavigationPills(dto, this@PagesFactory, id) }?.let { pills ->
        PageComponent.NavigationPillCarousel(
            componentHeader = dto.componentHeader?.let { toComponentHeaderModel(it) },
            spacing = dto.spacing.toSpacing(),
            theme = dto.theme.toTheme(),
            trackingInfo = dto.trackingInfo?.toTrackingInfo(),
            id = id,
            parentId = parentId,
            items = pills,
        )
    }

    /**
     * Colors use parseOrNull, unlike toTheme. The icon URL is passed a fixed width of 64 instead
     * of imageSize.
     */
    private fun FlagDto.toFlagModel(): FlagModel = FlagModel(
        text = text,
        altText = altText,
        backgroundColor = HexColor.parseOrNull(backgroundColor),
        foregroundColor = HexColor.parseOrNull(foregroundColor),
        iconSrc = iconSrc
            ?.toUri()
            ?.toUrlWithWidth(64),
    )

    /**
     * An extension form that calls the parameter form below.
     */
    internal fun ComponentHeaderDto.toComponentHeaderModel() = toComponentHeaderModel(this)

    /** Replaces [image] by its sanitized copy, or null when sanitizing fails. */
    fun sanitizeImage(image: Image): Image? = image.sanitize()

    /** Builds the page's top-level components, in content order. */
    suspend operator fun invoke(): List<PageComponent> = coroutineScope { buildPageComponents(this@PagesFactory) }

    /**
     * If the header's action target cannot be converted, only the action is dropped and the
     * headline and flagline are kept.
     */
    protected fun toComponentHeaderModel(dto: ComponentHeaderDto) = ComponentHeaderModel(
        headline = dto.headline,
        flagline = dto.flagline,
        action = dto.action?.let { action ->
            toActionTarget(action.actionTarget)?.let { actionTarget ->
                TextAction(
                    target = actionTarget,
                    text = action.text,
                )
            }
        },
    )

    /**
     * Any IllegalArgumentException thrown inside the try block, including the one for
     * UNKNOWN_DEFAULT_OPEN_API, is passed to errorHandler and turns into null. Callers therefore
     * drop only the target, or the item when the target is required, as for navigation pills.
     */
    protected fun toActionTarget(dto: ActionTargetDto): ActionTarget? =
        try {
            dto.run {
                ActionTarget(
                    target = target,
                    label = label.trimmedOrNull(),
                    type = when (type) {
                        ActionTargetDto.Type.INTERNAL -> ActionTarget.Type.INTERNAL
                        ActionTargetDto.Type.EXTERNAL -> ActionTarget.Type.EXTERNAL
                        ActionTargetDto.Type.PRODUCT -> ActionTarget.Type.PRODUCT
                        ActionTargetDto.Type.EXTERNAL_IN_APP -> ActionTarget.Type.EXTERNAL_IN_APP
                        ActionTargetDto.Type.ANCHOR -> ActionTarget.Type.ANCHOR
                        ActionTargetDto.Type.COUPON -> ActionTarget.Type.COUPON
                        ActionTargetDto.Type.DEEPLINK -> ActionTarget.Type.DEEPLINK
                        ActionTargetDto.Type.CATALOGUE -> ActionTarget.Type.CATALOGUE
                        ActionTargetDto.Type.CATEGORY -> ActionTarget.Type.CATEGORY
                        // The only DTO type without a model counterpart. Throwing here routes it
                        // through the same catch and errorHandler path as other invalid targets.
                        ActionTargetDto.Type.UNKNOWN_DEFAULT_OPEN_API -> {
                            throw IllegalArgumentException("Unsupported action target type: $type")
                        }
                    },
                )
            }
        } catch (error: IllegalArgumentException) {
            errorHandler.invoke(error)
            null
        }

    /**
     * Catches every exception from building the resized copy, logs it together with the image and
     * returns null, so callers only have to handle null.
     */
    fun Image.sanitize(): Image? {
        return try {
            this.sanitizeImage()
        } catch (e: Exception) {
            Timber.w(e, "Error while sanitizing image: %s", this)
            null
        }
    }

    /**
     * Any exception from Image.parseFrom is logged and turns into null, so a bad image URL drops the
     * component or slot that needs it instead of failing the whole page. Exceptions from
     * sanitizing are already caught one level down, in sanitize.
     */
    private fun toImage(dto: ImageDto): Image? {
        return try {
            dto.toImage()
        } catch (e: Exception) {
            Timber.w(e, "Error while sanitizing image DTO: %s", dto)
            null
        }
    }

    @JvmName("sanitizedCopy") // the plain sanitizeImage(Image) above has the same JVM signature
    private fun Image.sanitizeImage(): Image {
        // The URL is turned into an android Uri through its string form, because the Uri is what
        // toUrlWithWidth works on.
        val originalUrl = url.toString().toUri()
        // imageSize comes from the constructor, so every image from this factory is sized alike,
        // except flag icons, which get 64.
        val sanitizedUrl = originalUrl.toUrlWithWidth(imageSize)

        // A new Image is built with the same title and aspect ratio and only the URL replaced.
        return Image.create(
            url = sanitizedUrl,
            title = title,
            aspectRatio = aspectRatio,
        )
    }

    @JvmName("parseImage") // the plain toImage(ImageDto) above has the same JVM signature
    private fun ImageDto.toImage(): Image? {
        // parseFrom may throw for a bad source, which is caught in toImage(ImageDto). A null from
        // sanitize is passed on as is. The DTO's aspect ratio is converted to Float for the model.
        return Image.parseFrom(
            url = src.toString(),
            title = altText,
            aspectRatio = aspectRatio.toFloat(),
        ).sanitize()
    }

    internal companion object {
        /**
         * There are only four levels in the model: H5, H6 and unknown values all collapse to H4.
         */
        fun toHeadlineType(dto: HeadlineTypeDto): PageComponent.HeadlineType {
            return when (dto) {
                HeadlineTypeDto.H1 -> PageComponent.HeadlineType.H1
                HeadlineTypeDto.H2 -> PageComponent.HeadlineType.H2
                HeadlineTypeDto.H3 -> PageComponent.HeadlineType.H3
                HeadlineTypeDto.H4 -> PageComponent.HeadlineType.H4
                HeadlineTypeDto.H5 -> PageComponent.HeadlineType.H4
                HeadlineTypeDto.H6 -> PageComponent.HeadlineType.H4
                HeadlineTypeDto.UNKNOWN_DEFAULT_OPEN_API -> PageComponent.HeadlineType.H4
            }
        }

        /**
         * A component without spacing data gets 0 at the top and 0 at the bottom rather than
         * failing.
         */
        fun SpacingDto?.toSpacing(): PageComponent.Spacing = if (this == null) {
            PageComponent.Spacing(
                top = 0,
                bottom = 0,
            )
        } else {
            PageComponent.Spacing(
                top = top,
                bottom = bottom,
            )
        }

        /**
         * Uses HexColor.parse, not parseOrNull, and nothing in this class catches what it throws,
         * so a malformed theme color reaches the caller of createComponent.
         */
        fun ThemeDto.toTheme(): Theme = Theme(
            backgroundColor = HexColor.parse(backgroundColor),
            fontColor = HexColor.parse(fontColor),
            linkColor = HexColor.parse(linkColor),
        )

        fun TrackingInfoDto.toTrackingInfo(): TrackingInfo = TrackingInfo(
            id = id,
            name = name,
            type = type,
        )

        /**
         * Examples: "  Sale " gives "Sale", "   " gives null and null gives null. Used so that
         * blank labels and headlines count as absent.
         */
        fun String?.trimmedOrNull(): String? = this?.trim()?.takeIf { it.isNotBlank() }
    }
}
