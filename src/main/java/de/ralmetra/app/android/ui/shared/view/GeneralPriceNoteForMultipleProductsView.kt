/*
 * Hosts the Compose price note for multiple products inside a FrameLayout, so it can be placed in
 * XML layouts, and draws it with the app's design theme.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import de.ralmetra.android.ui.designsystem.RsmTheme
import de.ralmetra.app.android.ui.product.GeneralPriceNoteForMultipleProducts

class GeneralPriceNoteForMultipleProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {

        val composeView = ComposeView(context, attrs)

        // findNavController is resolved only when a link is tapped, so this view must be inside a
        // navigation host by then.
        composeView.setContent {
            RsmTheme {
                // In-app links navigate with the nav controller this view is placed under.
                GeneralPriceNoteForMultipleProducts(onNavigate = { route -> findNavController().navigate(route) })
            }
        }

        // Full width, with the height wrapped to the composed content.
        addView(composeView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
