/*
 * Inflates the cart footer layout into a binding and hands its pay button, total view and savings
 * view to a DefaultCartFooterBehaviour. Listener and state calls are then delegated to that
 * behaviour.
 */
package com.lorrilix.core.cart.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import at.quaratro.common.databinding.ScLayoutCartFooterBinding

internal class DefaultCartFooterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), CartFooterLayout {

    private val cartFooterBehaviour: DefaultCartFooterBehaviour
    private var _binding: ScLayoutCartFooterBinding? = null
    private val binding: ScLayoutCartFooterBinding get() = _binding!!

    /**
     * initView must run first, because the behaviour is built from views reached through binding,
     * and binding throws until _binding is set.
     */
    init {
        initView()

        cartFooterBehaviour = DefaultCartFooterBehaviour(
            payButton = binding.payButton,
            totalPriceView = binding.totalLayout,
            discountSummaryView = binding.savingsLayout
        )
    }

    private fun initView() {
        // Inflated without attaching to this layout, so the host must add getView's root itself;
        // this layout object is not that root.
        _binding = ScLayoutCartFooterBinding.inflate(LayoutInflater.from(context), this, false)
    }

    override fun getView(): View = binding.root

    override fun getPayButton(): PayButton {
        return binding.payButton
    }

    override fun setListener(cartFooterListener: CartFooterListener) {
        cartFooterBehaviour.listener = cartFooterListener
    }

    override fun setState(state: CartFooterLayout.State) {
        cartFooterBehaviour.setState(state)
    }
}
