package de.ralmetra.android.ui.designsystem

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag as composeTestTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

// Exposes test tags as resource ids.
@OptIn(ExperimentalComposeUiApi::class)
val semanticsKey: SemanticsPropertyReceiver.() -> Unit = { testTagsAsResourceId = true }

/**
 * Shadows Compose testTag. Each tagged node also sets testTagsAsResourceId, so the tag can be
 * matched as a resource id. A null tag leaves the modifier as it is.
 */
fun Modifier.testTag(tag: String?): Modifier = if (tag == null) this else this.semantics(
    properties = semanticsKey,
).composeTestTag(tag)
