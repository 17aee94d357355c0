package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Starts null; RsmIconsFlowRowContent builds the icon on first use and stores it here.
 */
internal var noConnectionIcon: ImageVector? = null
