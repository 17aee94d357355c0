/*
 * Draws a page headline whose text style comes from its HeadlineType and whose colour is the
 * theme's font colour value converted by toColor. The text is inset 16dp on each side and tagged
 * with the component id for tests.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.toColor
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.designsystem.util.testTag

@Composable
internal fun Headline(
    model: PageComponent.Headline,
    modifier: Modifier = Modifier,
) {
    Text(
        text = model.text,
        modifier =
            modifier
                .padding(horizontal = 16.dp)
                .testTag(model.id),
        style = model.type.asTextStyle(),
        color = model.theme.fontColor.value.toColor(),
    )
}

/**
 * Maps each headline level to a Material 3 typography style with no else branch, so adding a
 * HeadlineType value won't compile until it gets a branch here.
 */
@Composable
internal fun PageComponent.HeadlineType.asTextStyle(): TextStyle =
    when (this) {
        PageComponent.HeadlineType.H1 -> MaterialTheme.typography.titleSmall
        PageComponent.HeadlineType.H2 -> MaterialTheme.typography.headlineLarge
        PageComponent.HeadlineType.H3 -> MaterialTheme.typography.headlineMedium
        PageComponent.HeadlineType.H4 -> MaterialTheme.typography.headlineSmall
    }
