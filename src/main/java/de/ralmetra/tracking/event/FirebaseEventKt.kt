/*
 * Factory functions that build FirebaseEvents through a fresh FirebaseEventBuilder. Each writes
 * its standard fields (search context, banner, coupon or product data), then runs the caller's
 * optional block, then freezes the builder's map into a persistent map. Because the block runs
 * last, it can overwrite any standard key, for example setting "retailmedia" to true for a coupon.
 */
@file:JvmName("FirebaseEventKt")

package de.ralmetra.tracking.event

import de.ralmetra.tracking.models.BannerTrackable
import de.ralmetra.tracking.models.IndexedTrackable
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.SearchContext
import kotlinx.collections.immutable.toPersistentMap

/**
 * Cap for string values in FirebaseEventBuilder.putString. Longer values are cut, not rejected.
 */
@Suppress("SpellCheckingInspection")
internal const val MAX_PARAM_VALUE_LENGTH = 100

/**
 * Cap for key names. Two long keys that share their first 40 characters collide, and the later put
 * wins.
 */
@Suppress("SpellCheckingInspection")
internal const val MAX_PARAM_NAME_LENGTH = 40

fun buildSearchEvent(
    name: String,
    context: SearchContext?,
    initializeBlock: (FirebaseEventBuilder.() -> Unit)?
) = FirebaseEvent(
    name = name,
    parameters = FirebaseEventBuilder(name).apply {
        // With a null context no "context" key is written. An empty trackingName is also dropped
        // by putString.
        context?.let { putString(EventParam.CONTEXT, it.trackingName) }
        initializeBlock?.invoke(this)
    }.parameters.toPersistentMap()
)

fun buildEvent(
    name: String,
    initializeBlock: (FirebaseEventBuilder.() -> Unit)?
) = FirebaseEvent(
    name = name,
    parameters = FirebaseEventBuilder(name).apply {
        initializeBlock?.invoke(this)
    }.parameters.toPersistentMap()
)

fun buildBannerEvent(
    name: String,
    trackable: BannerTrackable,
    isFromRetailMedia: Boolean = false,
    initializeBlock: (FirebaseEventBuilder.() -> Unit)? = null,
) = FirebaseEvent(
    name = name,
    parameters = FirebaseEventBuilder(name).apply {
        with(trackable) {
            // The position is stored as a Long, because putInt delegates to putLong; banners
            // without one leave item_index out.
            (this as? IndexedTrackable)?.let { putInt("item_index", it.position) }
            putString(EventParam.PROMOTION_ID, bannerId.toString())
            // Goes through putLong, so a null campaignId leaves campaign_id out.
            putLong("campaign_id", campaignId)
            putString("link", callToActionLink)
        }
        // Always written, false unless the caller says otherwise. A null position or campaign id
        // never removes it.
        putBoolean(EventParam.IS_FROM_RETAIL_MEDIA, isFromRetailMedia)
        if (initializeBlock != null) {
            initializeBlock()
        }
    }.parameters.toPersistentMap()
)

fun buildCouponEvent(
    name: String,
    trackable: CouponTrackable,
    context: SearchContext? = null,
    initializeBlock: (FirebaseEventBuilder.() -> Unit)? = null,
) = FirebaseEvent(
    name = name,
    parameters = FirebaseEventBuilder(name).apply {
        context?.let { putString(EventParam.CONTEXT, it.trackingName) }
        // The named arguments repeat addCoupon's defaults, so this matches a plain
        // addCoupon(trackable) call.
        addCoupon(
            trackable = trackable,
            eanKey = EventParam.PROMOTION_ID,
            nameKey = EventParam.PROMOTION_NAME,
            brandKey = EventParam.BRAND,
        )
        if (initializeBlock != null) {
            initializeBlock()
        }
    }.parameters.toPersistentMap()
)

fun buildProductEvent(
    name: String,
    trackable: ProductTrackable,
    context: SearchContext? = null,
    initializeBlock: (FirebaseEventBuilder.() -> Unit)? = null,
) = FirebaseEvent(
    name = name,
    parameters = FirebaseEventBuilder(name).apply {
        context?.let { putString(EventParam.CONTEXT, it.trackingName) }
        // Here the retail media flag comes from the product's trackingToken, not from a parameter.
        addProduct(
            trackable = trackable,
            eanKey = EventParam.EAN_ID,
            nameKey = EventParam.NAME,
        )
        if (initializeBlock != null) {
            initializeBlock()
        }
    }.parameters.toPersistentMap()
)
