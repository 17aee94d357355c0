/*
 * Renders a container component as a column of its child components, optionally drawn on a themed
 * background. The background and its vertical padding are added only when the model has both a
 * theme and a background shape. The shape chooses between a plain rectangle and the organic wave
 * outline.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import de.ralmetra.android.ui.designsystem.toColor
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.PageComponent.Container.Background.Shape
import de.ralmetra.designsystem.util.OrganicRectangleShape
import de.ralmetra.designsystem.util.testTag

/**
 * Applied only together with a background and inside it, so the colour also fills the 28 dp above
 * and below the children.
 */
val contentPadding = PaddingValues(vertical = 28.dp)

@Composable
fun Container(model: PageComponent.Container) {
    val modifier = Modifier.run {
        // A theme without a background shape, or a shape without a theme, leaves the column
        // unstyled. An unspecified colour falls back to transparent, and the padding still
        // applies.
        when (val theme = model.theme) {
            null -> this
            else -> when (model.background?.shape) {
                null -> this
                Shape.STRAIGHT -> background(
                    color = theme.backgroundColor.value.toColor().takeOrElse { Color.Transparent },
                    shape = RectangleShape,
                ).padding(contentPadding)
                Shape.ORGANIC_WAVE -> background(
                    color = theme.backgroundColor.value.toColor().takeOrElse { Color.Transparent },
                    shape = OrganicRectangleShape,
                ).padding(contentPadding)
            }
        }
    }
    Column(
        modifier = modifier
            .testTag(model.id),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Children render in model order, each through Component.
        model.items.fastForEach { component ->
            Component(
                model = component,
            )
        }
    }
}
