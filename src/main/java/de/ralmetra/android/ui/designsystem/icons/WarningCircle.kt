/*
 * Declares a module-internal, mutable ImageVector slot that starts out null.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.ui.graphics.vector.ImageVector

internal var warningCircleIcon: ImageVector? = null
