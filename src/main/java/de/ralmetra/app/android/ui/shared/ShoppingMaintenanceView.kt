/*
 * Custom view that inflates three buttons and turns their clicks into Destination values passed to
 * navigationListener.
 */
package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import de.ralmetra.app.android.databinding.ComponentShoppingMaintenanceBinding
import de.ralmetra.toolbox.android.view.setThrottledClickListener

class ShoppingMaintenanceView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
    ) : FrameLayout(
            context,
            attrs,
            defStyleAttr,
            defStyleRes,
        ) {
        // Set by the host; while it is null, button clicks are ignored.
        var navigationListener: ((destination: Destination) -> Unit)? = null

        init {
            // Inflated with attachToParent true, so the layout's views become children of this
            // FrameLayout.
            val binding =
                ComponentShoppingMaintenanceBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true,
                )

            // The third button sends WALLET, the first sends COUPONS and the second sends
            // SHOPPING_LIST.
            binding.thirdButton.setThrottledClickListener {
                navigationListener?.invoke(Destination.WALLET)
            }

            binding.firstButton.setThrottledClickListener {
                navigationListener?.invoke(Destination.COUPONS)
            }

            binding.secondButton.setThrottledClickListener {
                navigationListener?.invoke(Destination.SHOPPING_LIST)
            }
        }

        // The values a button click can report to navigationListener.
        enum class Destination {
            WALLET,
            COUPONS,
            SHOPPING_LIST,
        }
    }
