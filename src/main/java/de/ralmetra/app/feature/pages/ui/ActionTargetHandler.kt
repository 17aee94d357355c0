/*
 * Defines the contract pages use to register scroll anchors with offsets and to dispatch action
 * targets. An anchor may name a parent component, so an implementation can add up offsets along
 * the parent chain.
 */
package de.ralmetra.app.feature.pages.ui

import de.ralmetra.app.feature.pages.ActionTarget
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList

interface ActionTargetHandler {

    fun removeAnchor(
        anchor: Anchor,
    )

    fun putAnchor(
        anchor: Anchor,
        offset: Float,
    )

    fun handleActionTarget(actionTarget: ActionTarget)

    sealed interface Anchor {

        /**
         * The ID of the parent component of this anchor, or null if there is none.
         */
        val parentComponentId: String?

        data class Single(
            val componentId: String,
            override val parentComponentId: String?,
        ) : Anchor

        // Matches any of its component ids, but a Single anchor with the same id is preferred when
        // both are registered.
        data class Group(
            val componentIds: NonEmptyList<String>,
            override val parentComponentId: String?,
        ) : Anchor
    }
}
