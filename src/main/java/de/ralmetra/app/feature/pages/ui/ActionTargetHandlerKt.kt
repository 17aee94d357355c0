/*
 * Provides the composition local through which composables reach the current action target
 * handler, with null when none is provided. It also adds an extension that forwards a target to a
 * given handler.
 */
@file:JvmName("ActionTargetHandlerKt")

package de.ralmetra.app.feature.pages.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import de.ralmetra.app.feature.pages.ActionTarget

internal val LocalActionTargetHandler: ProvidableCompositionLocal<ActionTargetHandler?> =
    staticCompositionLocalOf {
        null
    }

internal fun ActionTarget.handleActionTarget(handler: ActionTargetHandler) {
    handler.handleActionTarget(this)
}
