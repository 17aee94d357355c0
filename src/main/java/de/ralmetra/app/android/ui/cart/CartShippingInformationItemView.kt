/*
 * A card row with a title, an optional description and a Compose progress bar. Construction
 * inflates the layout into this view and checks card, title, description and progress in that
 * order. It throws a NullPointerException naming the first missing view, then wraps the views it
 * found in the binding. bind refills the views on each call, and the companion turns a
 * free-shipping model into the progress value that the shipping view passes to bind.
 */
package de.ralmetra.app.android.ui.cart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.CartShippingInformationItemViewBinding
import de.ralmetra.app.android.ui.shared.bindText
import androidx.compose.runtime.currentComposer
import java.math.RoundingMode

class CartShippingInformationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: CartShippingInformationItemViewBinding

    init {
        // Passing this as root attaches the layout's views directly to this ConstraintLayout, so
        // the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.cart_shipping_information_item_view, this)
        val card = findViewById<MaterialCardView>(R.id.shipping_information_item_card)
        if (card != null) {
            val title = findViewById<TextView>(R.id.shipping_information_item_title)
            if (title != null) {
                val description = findViewById<TextView>(R.id.shipping_information_item_description)
                if (description != null) {
                    val composeView = findViewById<ComposeView>(R.id.shipping_information_item_progress)
                    if (composeView != null) {
                        val viewBinding = CartShippingInformationItemViewBinding(this, title, description, composeView)
                        binding = viewBinding
                        // The composition is disposed when the view tree's lifecycle owner is
                        // destroyed, not on detach, so it survives while the row is detached and
                        // reattached.
                        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    } else {
                        val resourceName = resources.getResourceName(R.id.shipping_information_item_progress)
                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                    }
                } else {
                    val resourceName = resources.getResourceName(R.id.shipping_information_item_description)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }
            } else {
                val resourceName = resources.getResourceName(R.id.shipping_information_item_title)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        } else {
            val resourceName = resources.getResourceName(R.id.shipping_information_item_card)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    /**
     * Title, description (hidden when null) and the progress bar (CartProgressBarContent, the
     * compiled content of this row's ComposeView), hidden when there is no progress.
     */
    fun bind(title: String, description: String?, progress: Float?) {
        binding.shippingInformationItemTitle.text = title
        binding.shippingInformationItemDescription.bindText(description)
        val progressView = binding.shippingInformationItemProgress
        // Each non-null value replaces the ComposeView's content with a fresh
        // CartProgressBarContent for that value.
        if (progress == null) {
            progressView.visibility = GONE
        } else {
            progressView.visibility = VISIBLE
            val content = CartProgressBarContent(DEFAULT_INDEX, progress)
            progressView.setContent { content.invoke(currentComposer, 1) }
        }
    }

    companion object {

        /** The progress content's kind (CartProgressBarContent reads it). */
        const val DEFAULT_INDEX = 0

        @VisibleForTesting
        internal fun calculateFreeShippingProgress(freeShippingInformation: CartUiModel.CartListItem.CartShippingInformationModel.FreeShippingInformation): Float =
            with(freeShippingInformation) {
                val storeThresholdValue = storeThreshold.value
                // The code divides only by a positive store threshold; zero or negative yields 0f,
                // which also keeps BigDecimal.divide from throwing on zero.
                if (storeThresholdValue.signum() == 1) {
                    // The quotient keeps homeThreshold's scale and rounds half-even: 15.00 / 60.00
                    // gives 0.25, so the result is 0.75; with scale 0, 15 / 60 rounds to 0 and the
                    // result is 1.
                    1 - homeThreshold.value.divide(storeThresholdValue, RoundingMode.HALF_EVEN).toFloat()
                } else {
                    0f
                }
            }
    }
}
