/*
 * Gives one shared ActionTargetHandler that ignores every anchor and action target: nothing is
 * stored, navigated or reported.
 */
package de.ralmetra.app.feature.pages.ui

import de.ralmetra.app.feature.pages.ActionTarget

internal object NoopActionTargetHandler : ActionTargetHandler {
    override fun removeAnchor(anchor: ActionTargetHandler.Anchor) {}

    override fun putAnchor(
        anchor: ActionTargetHandler.Anchor,
        offset: Float,
    ) {
    }

    override fun handleActionTarget(actionTarget: ActionTarget) {}
}
