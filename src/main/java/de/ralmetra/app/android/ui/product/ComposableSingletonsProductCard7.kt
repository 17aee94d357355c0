/*
 * Shows the design system's basicInformationCircle icon without a contentDescription, so it is
 * treated as decorative; one shared instance lives in the companion.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import de.ralmetra.designsystem.icons.basicInformationCircle

internal class ComposableSingletonsProductCard7 {
    @Composable
    operator fun invoke() {
        Icon(imageVector = basicInformationCircle, contentDescription = null)
    }

    companion object {
        val instance = ComposableSingletonsProductCard7()
    }
}
