/*
 * Adds design-system modifiers that tag nodes for UI tests and send every click through a
 * throttler before the caller's handler. Visibility callbacks are passed through to
 * onFirstVisible.
 */
package de.ralmetra.designsystem.util

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag as platformTestTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import de.ralmetra.android.ui.designsystem.onFirstVisible
import de.ralmetra.designsystem.core.atom.rememberThrottler

@Composable
fun Modifier.rsmClickable(
    testTag: String,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = LocalIndication.current,
    onClick: () -> Unit
): Modifier {
    val throttler = rememberThrottler(true)

    return this
        .testTag(testTag)
        .clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = onClickLabel,
            onClick = remember(throttler, onClick) {
                { throttler.throttle(onClick) }
            }
        )
}

/**
 * Setting testTagsAsResourceId exposes test tags as resource ids, so UI Automator can find nodes
 * by the tag.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.testTag(tag: String): Modifier =
    semantics { testTagsAsResourceId = true }.platformTestTag(tag)

fun Modifier.onVisible(onVisible: () -> Unit) = onFirstVisible(onVisible)
