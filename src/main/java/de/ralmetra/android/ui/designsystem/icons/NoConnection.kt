package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Starts null and is private, so only code in this file can assign it.
 */
private var _NoConnection: ImageVector? = null
