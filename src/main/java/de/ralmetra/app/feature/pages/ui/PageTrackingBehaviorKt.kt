/*
 * Exposes page tracking to composables, falling back to a no-op implementation so reads without a
 * provider never fail.
 */
@file:JvmName("PageTrackingBehaviorKt")

package de.ralmetra.app.feature.pages.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalPageTrackingBehavior: ProvidableCompositionLocal<PageTrackingBehavior> =
    staticCompositionLocalOf {
        NoOpPageTrackingBehavior()
    }
