package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView

/**
 * Lets XML layouts host the Compose price note.
 */
class GeneralPriceNoteForMultipleProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {

        // attrs is passed on to the inner ComposeView as well.
        val composeView = ComposeView(context, attrs)

        composeView.setContent {
            AppTheme {
                GeneralPriceNote()
            }
        }

        // The content fills the width and wraps its height.
        addView(composeView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
