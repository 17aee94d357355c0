/*
 * Builds the cart's shipping block from a title and two CartShippingInformationItemView rows.
 * Construction inflates the layout and checks the title, home delivery and free-shipping rows in
 * that order. It throws a NullPointerException naming the first one that is missing. bind derives
 * the delivery text from the model's estimate and a TimeProvider, then hands each row to its own
 * bind. Only the free-shipping row ever gets a progress value.
 */
package de.ralmetra.app.android.ui.cart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.CartShippingInformationViewBinding
import de.ralmetra.app.android.ui.shared.bindText
import de.ralmetra.toolbox.datetime.TimeProvider
import kotlinx.datetime.toJavaZoneId
import java.text.DateFormat
import java.util.Date

class CartShippingInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: CartShippingInformationViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.cart_shipping_information_view, this)
        val title = findViewById<TextView>(R.id.shipping_information_title)
        if (title != null) {
            val homeDelivery = findViewById<CartShippingInformationItemView>(R.id.shipping_information_home_delivery)
            if (homeDelivery != null) {
                val freeShipping = findViewById<CartShippingInformationItemView>(R.id.shipping_information_free_shipping_item)
                if (freeShipping != null) {
                    binding = CartShippingInformationViewBinding(
                        this,
                        title,
                        homeDelivery,
                        freeShipping
                    )
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            resources.getResourceName(R.id.shipping_information_free_shipping_item)
                        )
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        resources.getResourceName(R.id.shipping_information_home_delivery)
                    )
                )
            }
        } else {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(R.id.shipping_information_title)
                )
            )
        }
    }

    /**
     * Fills the cart's shipping row (CartAdapter): the estimated delivery (the override text when
     * the cart gives one, else the date or date range in the provider's time zone), the home
     * delivery line (pickup possible or home delivery only) and the free-shipping line with its
     * progress while free shipping is not reached.
     */
    fun bind(
        timeProvider: TimeProvider,
        model: CartUiModel.CartListItem.CartShippingInformationModel,
    ) {
        val estimated = model.estimatedDelivery
        // Uses the medium date style in the default locale, but the provider's time zone rather
        // than the device's, so an instant near midnight shows the provider's calendar day.
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM).apply {
            timeZone = java.util.TimeZone.getTimeZone(timeProvider.timeZone.toJavaZoneId())
        }
        // Null ends are dropped and equal instants collapse: both null gives no dates, one date or
        // two equal dates give one string, and two different dates give two.
        val dates = listOfNotNull(estimated.earliest, estimated.latest).distinct().map { date: Date -> format.format(date) }
        // The override wins even when dates exist; with no override and no dates the text is null.
        // Two dates are joined as "A – B" inside the string resource.
        val deliveryText = estimated.deliveryTimeOverride
            ?: dates.takeIf { it.isNotEmpty() }?.let {
                context.getString(R.string.home_delivery_info_estimated_delivery_date, it.joinToString(" – "))
            }
        binding.shippingInformationTitle.bindText(deliveryText)

        // Null description and null progress, so this row never shows a progress bar.
        binding.shippingInformationHomeDelivery.bind(
            context.getString(
                if (model.isStorePickupAvailable) {
                    R.string.checkout_summary_shipping_info_home_delivery_pickup_possible
                } else {
                    R.string.checkout_summary_shipping_info_home_delivery_only
                }
            ),
            null,
            null,
        )

        val freeHome = model.freeHomeShippingInformation
        // Free delivery passes null and hides the bar; otherwise the fraction comes from
        // calculateFreeShippingProgress on the same model.
        binding.shippingInformationFreeShippingItem.bind(
            context.getString(R.string.checkout_summary_shipping_info_free_shipping),
            null,
            if (freeHome.isDeliveryFree) null else CartShippingInformationItemView.calculateFreeShippingProgress(freeHome),
        )
    }
}
