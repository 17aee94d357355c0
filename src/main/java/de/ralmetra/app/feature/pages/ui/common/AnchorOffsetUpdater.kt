/*
 * Turns a node's position in the root into anchor offsets: each call takes the Y of the given
 * coordinates in the root, adds the dp offset converted to pixels with the given density, and
 * stores every anchor at that same offset in the handler.
 */
package de.ralmetra.app.feature.pages.ui.common

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import de.ralmetra.app.feature.pages.ui.ActionTargetHandler
import kotlinx.collections.immutable.PersistentList

class AnchorOffsetUpdater(
    private val density: Density,
    private val anchors: PersistentList<ActionTargetHandler.Anchor>,
    private val offsetDp: Float,
    private val targetHandler: ActionTargetHandler,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val rootY = coordinates.positionInRoot().y
        // An unspecified (NaN) offset adds nothing
        val offsetPx = offsetDp.takeIf { !it.isNaN() }?.let { with(density) { it.dp.toPx() } } ?: 0f
        // All anchors share one offset, so their order does not matter; an empty list stores
        // nothing.
        anchors.forEach { anchor ->
            targetHandler.putAnchor(
                anchor = anchor,
                offset = rootY + offsetPx,
            )
        }
    }

}
