/*
 * Cart footer view for SG that inflates its own binding and hands the pay button, total and
 * savings layouts to a DefaultCartFooterBehaviour. That behaviour then receives the listener and
 * every state change. Clicks anywhere on the footer container go to an optional lambda set through
 * setClickListener.
 */
package de.ralmetra.app.android.scanandgo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.lorrilix.core.cart.footer.CartFooterLayout
import com.lorrilix.core.cart.footer.CartFooterListener
import com.lorrilix.core.cart.footer.DefaultCartFooterBehaviour
import com.lorrilix.core.cart.footer.PayButton
import de.ralmetra.app.android.databinding.SgCartFooterLayoutBinding

class SGCartFooterLayout @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null,
                                                   defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attributes, defStyleAttr), CartFooterLayout {

    /**
     * Inflated with attachToRoot false, so the layout is not added to this LinearLayoutCompat;
     * getView exposes binding.root for placing it.
     */
    private val binding: SgCartFooterLayoutBinding = SgCartFooterLayoutBinding.inflate(
            LayoutInflater.from(context), this, false)

    private var clickListener: (() -> Unit)? = null
    private val behaviour: DefaultCartFooterBehaviour
    override fun getPayButton(): PayButton = binding.payButton

    override fun getView(): View = binding.root

    init {
        val payButton = binding.payButton
        val totalLayout = binding.totalLayout
        val savingsLayout = binding.savingsLayout
        behaviour = DefaultCartFooterBehaviour(payButton, totalLayout, savingsLayout)
        // The lambda reads clickListener at click time, so a listener set or cleared later takes
        // effect without rebinding, and null makes clicks do nothing.
        binding.footerContainer.setOnClickListener { clickListener?.invoke() }
    }

    fun setClickListener(listener: (() -> Unit)?) {
        clickListener = listener
    }

    override fun setListener(cartFooterListener: CartFooterListener) {
        // The listener is held by the behaviour, not by this view.
        behaviour.listener = cartFooterListener
    }

    override fun setState(state: CartFooterLayout.State) {
        behaviour.setState(state)
    }
}
