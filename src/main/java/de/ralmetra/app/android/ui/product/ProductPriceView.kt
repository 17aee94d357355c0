/*
 * Shows a product price with an optional decoration, either a struck-through price or a promotion
 * icon with text. The layout is inflated into the view itself in init, and its four children are
 * looked up once and kept in fields. setPriceModel then sets their values and toggles their
 * visibility from a ProductPriceModel.
 */
package de.ralmetra.app.android.ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.ui.shared.view.MoneyView

class ProductPriceView
@JvmOverloads
constructor(
	context: Context,
	attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

	val priceView: MoneyView

	val strikeThroughView: MoneyView

	val promotionIcon: ImageView

	val promotionText: TextView

	init {
		// Inflating with this as root attaches the layout's children directly, so the lookups
		// below search them. A missing id fails construction with its resource name in the
		// message.
		LayoutInflater.from(context).inflate(R.layout.product_price_view, this)
		priceView = ViewBindings.findChildViewById(this, R.id.value)
			?: throw missingView(R.id.value)
		promotionIcon = ViewBindings.findChildViewById(this, R.id.promotion_icon)
			?: throw missingView(R.id.promotion_icon)
		promotionText = ViewBindings.findChildViewById(this, R.id.promotion_text)
			?: throw missingView(R.id.promotion_text)
		strikeThroughView = ViewBindings.findChildViewById(this, R.id.strike_through)
			?: throw missingView(R.id.strike_through)
	}

	private fun missingView(id: Int): NullPointerException =
		NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

	// Leaves the strike-through value as it was and only hides that view.
	private fun setupForPromotion(promotionValue: String) {
		promotionText.isVisible = true
		promotionText.text = promotionValue
		strikeThroughView.isVisible = false
		promotionIcon.isVisible = true
	}

	private fun setupForStrikeThrough(strikeThroughValue: String) {
		strikeThroughView.setValue(strikeThroughValue)
		strikeThroughView.isVisible = true
		promotionIcon.isVisible = false
		promotionText.isVisible = false
	}

	fun setPriceModel(model: ProductPriceModel) {
		// The trailing let turns the when into an expression, so every model subtype must be
		// handled.
		when (model) {
			is ProductPriceModel.Hidden -> {
				priceView.isVisible = false
				strikeThroughView.isVisible = false
				promotionIcon.isVisible = false
				promotionText.isVisible = false
			}
			is ProductPriceModel.Shown -> {
				val decorator = model.decorator
				priceView.setValue(model.price)
				// Any decorator, strike-through or promotion, marks the price as discounted.
				priceView.setDiscount(decorator != null)
				priceView.isVisible = true

				// Each branch sets visibility for all three decorator views, so nothing from a
				// previous model stays shown.
				when (decorator) {
					is ProductPriceModel.DecoratorModel.StrikeThroughPrice -> setupForStrikeThrough(decorator.value)
					is ProductPriceModel.DecoratorModel.Promotion -> setupForPromotion(decorator.value)
					null -> {
						strikeThroughView.isVisible = false
						promotionIcon.isVisible = false
						promotionText.isVisible = false
					}
				}
			}
		}.let {}
	}
}
