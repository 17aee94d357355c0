/*
 * Spacing helpers built from the design system's dimension resources: a vertical spacer one row
 * space tall, and screen padding that ends in that same row space at the bottom.
 */
package de.ralmetra.designsystem.core.atom

import de.ralmetra.designsystem.R

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun VerticalSpacer() {
    Spacer(Modifier.height(dimensionResource(R.dimen.vertical_row_space)))
}

/**
 * Horizontal padding is the screen padding on both sides or zero, top defaults to zero, and the
 * bottom is always one vertical row space.
 */
@Composable
fun defaultPaddingValues(horizontal: Boolean = false, top: Dp = 0.dp): PaddingValues {
    val horizontalPadding = if (horizontal) dimensionResource(R.dimen.default_screen_padding) else 0.dp
    val bottomPadding = dimensionResource(R.dimen.vertical_row_space)

    return PaddingValues(horizontalPadding, top, horizontalPadding, bottomPadding)
}
