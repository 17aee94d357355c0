/*
 * Turns action targets into navigation by mapping each target type to one injected callback, after
 * converting the target string where the callback needs a typed value. putAnchor and removeAnchor
 * keep a map of registered anchors and their offsets. An ANCHOR target looks up its entry and sums
 * its offset with those of its parent chain, then passes the total to onAnchorResolved. Any
 * exception raised while a target is handled is logged and forwarded to onError instead of
 * propagating.
 */
package de.ralmetra.app.feature.pages.ui

import android.net.Uri
import androidx.core.net.toUri
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.app.feature.pages.ActionTarget
import de.ralmetra.app.feature.pages.ui.ActionTargetHandler.Anchor
import timber.log.Timber

/**
 * For an ANCHOR target, onAnchorResolved or onError is called; for every other type, one
 * navigation callback is called, or onError if that step throws.
 */
internal class ActionTargetHandlerImpl(
    private val onOpenDeeplink: (Uri) -> Unit,
    private val onGoToCoupon: (CouponId) -> Unit,
    private val onProductSelected: (ProductEan) -> Unit,
    private val onGoToCatalog: (String) -> Unit,
    private val onGoToPage: (String) -> Unit,
    private val onAnchorResolved: (Float) -> Unit,
    private val onOpenExternalBrowser: (Uri) -> Unit,
    private val onOpenInAppBrowser: (Uri) -> Unit,
    private val onGoToShoppingCategory: (String) -> Unit,
    private val onError: (Exception) -> Unit,
) : ActionTargetHandler {

    /**
     * Keyed by anchor equality, so putting an equal anchor again replaces its offset. Entries stay
     * until removeAnchor is called with an equal anchor.
     */
    private val anchorOffsets = mutableMapOf<Anchor, Float>()

    override fun removeAnchor(anchor: Anchor) {
        anchorOffsets.remove(anchor)
    }

    override fun putAnchor(anchor: Anchor, offset: Float) {
        anchorOffsets[anchor] = offset
    }

    override fun handleActionTarget(actionTarget: ActionTarget) {
        val targetString = actionTarget.target

        // Throws from value conversion, from any callback and from the anchor loop check all end
        // in the catch below. They are logged and passed to onError, not rethrown.
        try {
            when (actionTarget.type) {
                ActionTarget.Type.INTERNAL -> {
                    Timber.d("Navigating to page %s", targetString)
                    onGoToPage(targetString)
                }

                ActionTarget.Type.EXTERNAL -> {
                    val uri = targetString.toUri()
                    Timber.d("Opening URI with external browser: %s", uri)
                    onOpenExternalBrowser(uri)
                }

                ActionTarget.Type.EXTERNAL_IN_APP -> {
                    val uri = targetString.toUri()
                    Timber.d("Opening URI with in-app browser: %s", uri)
                    onOpenInAppBrowser(uri)
                }

                ActionTarget.Type.CATALOGUE -> {
                    Timber.d("Opening catalog with url %s", targetString)
                    onGoToCatalog(targetString)
                }

                ActionTarget.Type.COUPON -> {
                    Timber.d("Opening cds for coupon with id %s", CouponId(targetString))
                    onGoToCoupon(CouponId(targetString))
                }

                ActionTarget.Type.ANCHOR -> {
                    Timber.d("Go to component on page with id %s", targetString)
                    resolveAnchor(targetString)
                }

                ActionTarget.Type.DEEPLINK -> {
                    val uri = targetString.toUri()
                    Timber.d("Opening deeplink: %s", uri)
                    onOpenDeeplink(uri)
                }

                ActionTarget.Type.PRODUCT -> {
                    Timber.d(
                        "Opening pds for product with ean %s",
                        ProductEan(targetString),
                    )
                    onProductSelected(ProductEan(targetString))
                }

                ActionTarget.Type.CATEGORY -> {
                    Timber.d("Opening shopping category with id %s", targetString)
                    onGoToShoppingCategory(targetString)
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to handle action target: %s", actionTarget)
            onError(exception)
        }
    }

    /**
     * Example: anchor A has offset 100 and parent P, and P is registered with offset 40 and no
     * parent. A adds 100, then P adds 40, and P's null parent stops the loop, so 140 is reported.
     */
    private fun resolveAnchor(targetString: String) {
        val entries = anchorOffsets.entries
        val entryToResolve = findAnchorEntry(targetString, entries)
        // An unknown id reports an IllegalArgumentException to onError and never calls
        // onAnchorResolved.
        if (entryToResolve == null) {
            Timber.w("No anchor found for componentId %s", targetString)
            val exception =
                IllegalArgumentException("No anchor found for componentId $targetString")
            onError(exception)
            return
        }

        var totalOffset = 0f
        var optionalEntry = entryToResolve
        val resolvedAnchors = mutableSetOf<Anchor>()
        while (optionalEntry != null) {
            val anchor = optionalEntry.key
            val offset = optionalEntry.value

            // An anchor seen twice means the parent chain loops back on itself. The thrown
            // error is caught in handleActionTarget.
            if (anchor in resolvedAnchors) {
                error("Detected loop in anchors. Aborting anchor resolution.")
            }

            totalOffset += offset

            val parentComponentId = anchor.parentComponentId
            // A parent id with no registered anchor ends the chain just as a null parent does. The
            // offset summed so far is still reported.
            val parentEntry = parentComponentId?.let {
                findAnchorEntry(it, entries)
            }
            if (parentEntry == null) break

            // An anchor is added only once a parent is found, so the last anchor is never stored.
            // Any cycle still revisits an added anchor; for example, A to B to A throws when A
            // comes round again.
            resolvedAnchors.add(anchor)
            optionalEntry = parentEntry
        }

        onAnchorResolved(totalOffset)
    }

    /**
     * When several anchors of the same kind match, find returns the first in the map's iteration
     * order, which for mutableMapOf is insertion order.
     */
    private companion object {

        // A single anchor with the component id takes precedence over a group containing it.
        fun findAnchorEntry(
            componentId: String,
            entries: Collection<Map.Entry<Anchor, Float>>,
        ): Map.Entry<Anchor, Float>? =
            entries.find { (anchor, _) ->
                anchor is Anchor.Single && anchor.componentId == componentId
            } ?: entries.find { (anchor, _) ->
                anchor is Anchor.Group && componentId in anchor.componentIds
            }
    }
}
