/*
 * Defines the closed set of content blocks a page is built from. Each block carries the shared id,
 * parent id and tracking info, plus top and bottom spacing. Grouping blocks such as Container and
 * Accordion hold further PageComponents, so blocks nest into a tree, and most carousels keep their
 * children in a NonEmptyList. Because the interface is sealed, an exhaustive when over
 * PageComponent must list every variant here, so adding one forces every such when to handle it.
 * The extension at the end turns any AEMComponent's tracking info into a tracking context.
 */
package de.ralmetra.app.feature.pages

import android.net.Uri

import de.ralmetra.android.htmlcomponents.compat.HtmlCompat
import de.ralmetra.android.toolbox.models.graphics.HexColor
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary
import de.ralmetra.app.feature.search.RetailMediaOptions
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import de.ralmetra.tracking.models.AEMTrackingContext
import de.ralmetra.tracking.models.EmptyTrackingContext

sealed interface PageComponent : AEMComponent {

    /**
     * Every block must supply this. The nested item types Accordion.Item, RichMediaCarousel.Slide
     * and NavigationPillCarousel.Pill implement only AEMComponent, so they have no spacing.
     */
    val spacing: Spacing

    data class Spacing(
        val top: Int,
        val bottom: Int
    )

    /**
     * expandedItemIds points to items by their id string, not by their position in items.
     * isSingleExpansion is a separate flag that sits beside that list.
     */
    data class Accordion(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val isSingleExpansion: Boolean,
        val titleType: HeadlineType,
        val expandedItemIds: ImmutableList<String>,
        val items: NonEmptyList<Item>
    ) : PageComponent {
        /**
         * One expandable section. It is an AEMComponent rather than a PageComponent, so it has no
         * spacing and a when over PageComponent does not match it. Its content nests further
         * blocks.
         */
        data class Item(
            override val id: String,
            override val parentId: String?,
            override val trackingInfo: TrackingInfo?,
            val theme: Theme,
            val dividerColor: HexColor,
            val title: String?,
            val content: NonEmptyList<PageComponent>
        ) : AEMComponent
    }

    /**
     * Groups RelatedContent blocks under an optional header. Each child is a full PageComponent
     * and keeps its own spacing.
     */
    data class RelatedContentCarousel(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val items: NonEmptyList<RelatedContent>,
        val componentHeader: ComponentHeaderModel?,
    ) : PageComponent

    /**
     * Has the same fields as TeaserWithText but is a separate type with its own Style enum. The
     * two cannot stand in for each other in a when or an assignment.
     */
    data class RelatedContent(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val actionTarget: ActionTarget?,
        val image: de.ralmetra.android.toolbox.models.graphics.Image,
        val flagline: String?,
        val headline: String?,
        val style: Style
    ) : PageComponent {
        enum class Style {
            SMALL, LARGE
        }
    }

    /**
     * A carousel of collection campaigns under an optional header.
     */
    data class CollectionCampaignCarousel(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val header: ComponentHeaderModel?,
        val campaigns: NonEmptyList<CollectionCampaign>
    ) : PageComponent

    /**
     * Has the same shape as CollectionCampaignCarousel but holds LoyaltyCampaignSummary items.
     */
    data class LoyaltyCampaignCarousel(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val header: ComponentHeaderModel?,
        val campaigns: NonEmptyList<LoyaltyCampaignSummary>
    ) : PageComponent

    /**
     * Takes only a plain optional title. HighlightCouponsCarousel instead takes a full
     * ComponentHeaderModel with flagline and action.
     */
    data class CouponCarousel(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val title: String?,
        val coupons: NonEmptyList<Coupon>,
    ) : PageComponent

    data class HighlightCouponsCarousel(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val headerModel: ComponentHeaderModel?,
        val coupons: NonEmptyList<Coupon>
    ) : PageComponent

    /**
     * Groups child blocks under an optional theme and background. The children are PageComponents,
     * so containers can hold containers.
     */
    data class Container(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val theme: Theme?,
        val items: NonEmptyList<PageComponent>,
        val background: Background?
    ) : PageComponent {
        /**
         * A Background always has a shape. Setting Container.background to null is the only way to
         * leave one out.
         */
        data class Background(
            val shape: Shape
        ) {
            enum class Shape {
                STRAIGHT, ORGANIC_WAVE
            }
        }
    }

    /**
     * Unlike TeaserVariant2, the theme, componentHeader and trackingToken are required here. A
     * teaser that lacks any of them cannot be built.
     */
    data class RetailMediaTeaser(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val theme: Theme,
        val products: NonEmptyList<ProductOverview>,
        val image: de.ralmetra.android.toolbox.models.graphics.Image,
        val componentHeader: ComponentHeaderModel,
        val trackingToken: String
    ) : PageComponent

    /**
     * A standalone heading. type picks one of the four HeadlineType levels.
     */
    data class Headline(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val theme: Theme,
        val text: String,
        val type: HeadlineType
    ) : PageComponent

    /**
     * Several products shown with one image. flags is a plain ImmutableList of strings and may be
     * empty, while products uses NonEmptyList.
     */
    data class TeaserVariant2(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        val theme: Theme,
        override val spacing: Spacing,
        val products: NonEmptyList<ProductOverview>,
        val image: de.ralmetra.android.toolbox.models.graphics.Image,
        val componentHeader: ComponentHeaderModel?,
        val flags: ImmutableList<String>,
    ) : PageComponent

    /**
     * Has the same fields as SimpleBanner. url is an android.net.Uri, unlike FlagModel's icon,
     * which uses the ktor Url type. aspectRatio is optional.
     */
    data class Image(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val url: Uri,
        val altText: String?,
        val aspectRatio: Float?
    ) : PageComponent

    /**
     * A separate type from Image despite identical fields, so a when can render the two
     * differently.
     */
    data class SimpleBanner(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val url: Uri,
        val altText: String?,
        val aspectRatio: Float?
    ) : PageComponent

    /**
     * Cycles through Stage blocks. A null autoplay carries no delay and no labels.
     */
    data class StageCarousel(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val autoplay: Autoplay?,
        val items: NonEmptyList<Stage>
    ) : PageComponent

    /**
     * Unlike most carousels here, products is an ImmutableList that may be empty. totalResultCount
     * is stored apart from products.size, so the two need not match, and originalEanList is also
     * kept beside products rather than derived from it.
     */
    data class ProductCarousel(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val title: String?,
        val products: ImmutableList<ProductOverview>,
        val originalEanList: ImmutableList<String>,
        val isShoppingMaintenanceActive: Boolean,
        val totalResultCount: Int,
        val retailMediaOptions: RetailMediaOptions?
    ) : PageComponent

    /**
     * Holds slides with a shared theme and an optional header above them.
     */
    data class RichMediaCarousel(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val theme: Theme,
        val componentHeader: ComponentHeaderModel?,
        val items: NonEmptyList<Slide>,
    ) : PageComponent {
        /**
         * An AEMComponent without spacing. Only image and theme are required; the header, text,
         * flag and product may each be null.
         */
        data class Slide(
            override val id: String,
            override val parentId: String?,
            override val trackingInfo: TrackingInfo?,
            val image: de.ralmetra.android.toolbox.models.graphics.Image,
            val header: ComponentHeaderModel?,
            val text: String?,
            val flag: FlagModel?,
            val theme: Theme,
            val product: ProductOverview?,
        ) : AEMComponent
    }

    /**
     * Identified by widgetToken. labels is an ImmutableSet, so duplicate labels collapse into one.
     */
    data class PeltedorRow(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val widgetToken: String,
        val labels: ImmutableSet<String>,
        val componentHeader: ComponentHeaderModel?,
    ) : PageComponent

    /**
     * Almost every field is optional, so a Stage can be built with nothing to show; hasContent
     * below reports whether any text is present.
     */
    data class Stage(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val backgroundImage: de.ralmetra.android.toolbox.models.graphics.Image?,
        val topLeftImage: de.ralmetra.android.toolbox.models.graphics.Image?,
        val centerImage: de.ralmetra.android.toolbox.models.graphics.Image?,
        val bubbleColor: HexColor?,
        val headline: String?,
        val headlineColor: HexColor?,
        val subheadline: String?,
        val subheadlineColor: HexColor?,
        val actionTarget: ActionTarget?,
        val textAction: TextAction?,
        val trackingToken: String?,
    ) : PageComponent {

        /**
         * Computed once when the Stage is built, from text fields only. It is true if headline,
         * subheadline, textAction's text or trackingToken is non-blank. For example, a headline of
         * "  " with every other text null gives false. A null textAction makes textAction?.text
         * null, which counts as blank. Images, colours and actionTarget are ignored, so a Stage
         * with only images also gives false. As a body property it is left out of equals, hashCode
         * and toString, and copy computes it again.
         */
        val hasContent =
            !headline.isNullOrBlank() ||
                !subheadline.isNullOrBlank() ||
                !textAction?.text.isNullOrBlank() ||
                !trackingToken.isNullOrBlank()
    }

    /**
     * Holds pills with a shared theme and an optional header.
     */
    data class NavigationPillCarousel(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val componentHeader: ComponentHeaderModel?,
        val theme: Theme,
        val items: NonEmptyList<Pill>
    ) : PageComponent {
        /**
         * An AEMComponent without spacing. text and actionTarget are required and image is
         * optional.
         */
        data class Pill(
            override val id: String,
            override val parentId: String?,
            override val trackingInfo: TrackingInfo?,
            val theme: Theme,
            val text: String,
            val image: de.ralmetra.android.toolbox.models.graphics.Image?,
            val actionTarget: ActionTarget,
        ) : AEMComponent
    }

    /**
     * Its items are full TeaserVariant1 PageComponents, each with its own spacing and a single
     * product.
     */
    data class TeaserVariant1Carousel(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val theme: Theme,
        val items: NonEmptyList<TeaserVariant1>,
        val componentHeader: ComponentHeaderModel?,
    ) : PageComponent

    /**
     * The single-product counterpart of TeaserVariant2, with the same image, header and flags
     * fields.
     */
    data class TeaserVariant1(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val theme: Theme,
        val product: ProductOverview,
        val image: de.ralmetra.android.toolbox.models.graphics.Image,
        val componentHeader: ComponentHeaderModel?,
        val flags: ImmutableList<String>
    ) : PageComponent

    /**
     * Image teaser with optional flagline, headline and action. style picks SMALL or LARGE.
     */
    data class TeaserWithText(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val actionTarget: ActionTarget?,
        val image: de.ralmetra.android.toolbox.models.graphics.Image,
        val flagline: String?,
        val headline: String?,
        val style: Style
    ) : PageComponent {
        enum class Style {
            SMALL, LARGE
        }
    }

    /**
     * Body text held as HtmlCompat rather than a plain String.
     */
    data class Text(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val theme: Theme,
        val text: HtmlCompat
    ) : PageComponent

    /**
     * Groups TeaserWithText blocks under a shared theme and an optional header.
     */
    data class TeaserWithTextCarousel(
        override val id: String,
        override val parentId: String?,
        override val trackingInfo: TrackingInfo?,
        override val spacing: Spacing,
        val theme: Theme,
        val items: NonEmptyList<TeaserWithText>,
        val componentHeader: ComponentHeaderModel?,
    ) : PageComponent

    /**
     * Used by both Headline and Accordion, which limits both to four heading levels.
     */
    enum class HeadlineType {
        H1, H2, H3, H4
    }
}

/**
 * Without trackingInfo this returns EmptyTrackingContext, never null. componentQualifiedClassName is the
 * runtime qualifiedName, which is null for anonymous classes.
 */
fun AEMComponent.toAemTrackingContext(): AEMTrackingContext = trackingInfo?.let {
    // Copies TrackingInfo's id, name and type into the matching fields. The class name comes from
    // the receiver, so an Accordion.Item or Slide reports its own class, not its parent's.
    AEMTrackingContext.ComponentInfo(
        componentId = it.id,
        componentName = it.name,
        componentType = it.type,
        componentQualifiedClassName = this::class.qualifiedName
    )
} ?: EmptyTrackingContext.EMPTY
