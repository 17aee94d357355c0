package de.ralmetra.android.ui.designsystem

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a design-system component on the theme's white background.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
annotation class RsmPreview
