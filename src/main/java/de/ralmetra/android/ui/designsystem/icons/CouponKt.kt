package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.ui.graphics.vector.ImageVector

// Coupon icon, built on first use and cached here
@JvmField
var icon: ImageVector? = null
