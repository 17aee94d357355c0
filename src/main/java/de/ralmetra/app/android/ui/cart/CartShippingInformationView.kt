package de.ralmetra.app.android.ui.cart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.CartShippingInformationViewBinding

class CartShippingInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: CartShippingInformationViewBinding

    init {
        // Inflating with this as root attaches the children so the lookups below can find them.
        // The nested item views inflate their own layouts during this call.
        LayoutInflater.from(context).inflate(R.layout.cart_shipping_information_view, this)
        // Required children are checked in order: title, home delivery, free shipping. The first
        // missing one throws with its resource name.
        val title = findViewById<TextView>(R.id.shipping_information_title)
        if (title != null) {
            val homeDelivery = findViewById<CartShippingInformationItemView>(R.id.shipping_information_home_delivery)
            if (homeDelivery != null) {
                val freeShipping = findViewById<CartShippingInformationItemView>(R.id.shipping_information_free_shipping_item)
                if (freeShipping != null) {
                    // This is reached only when all three views exist. Every other path throws, so
                    // binding is always assigned after init.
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
}
