@file:JvmName("OrderHistoryComposables")

package de.ralmetra.app.android.ui.orderhistory

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * Java-callable form of material3's Surface with its defaults, for the compiled
 * OrderHistoryStateContent (the library's Surface takes Color/Dp parameters and so carries a
 * mangled name that Java cannot call).
 */
@Composable
fun OrderHistorySurface(content: @Composable () -> Unit) {
    Surface(content = content)
}
