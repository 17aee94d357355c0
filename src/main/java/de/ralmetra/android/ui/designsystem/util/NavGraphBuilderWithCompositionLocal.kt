/*
 * Declares a static composition local carrying an AnimatedContentScope; the navigation lambda
 * below provides its own receiver scope as the value. Reading it with no provider present throws
 * an IllegalStateException from error().
 */
package de.ralmetra.android.ui.designsystem.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavBackStackEntry

val LocalAnimatedVisibilityScope =
    staticCompositionLocalOf<AnimatedContentScope> {
        error("CompositionLocal LocalAnimatedVisibilityScope not present")
    }

private val composableWithLocalAnimatedVisibilityScope:
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        CompositionLocalProvider(LocalAnimatedVisibilityScope provides this) {
        }
    }
