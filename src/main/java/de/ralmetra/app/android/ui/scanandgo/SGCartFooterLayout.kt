/*
 * Builds the Scan & Go cart footer. It inflates the footer layout and hands the pay button, total
 * and savings views to DefaultCartFooterBehaviour. Listener and state calls are forwarded to that
 * behaviour, and the footer adds its own keep-scanning button.
 */
package de.ralmetra.app.android.ui.scanandgo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.lorrilix.core.cart.footer.CartFooterLayout
import com.lorrilix.core.cart.footer.CartFooterListener
import com.lorrilix.core.cart.footer.DefaultCartFooterBehaviour
import com.lorrilix.core.cart.footer.PayButton
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.SgCartFooterLayoutBinding

class SGCartFooterLayout(context: Context) : LinearLayoutCompat(context, null, 0), CartFooterLayout {

    private lateinit var binding: SgCartFooterLayoutBinding
    private lateinit var cartFooterBehaviour: DefaultCartFooterBehaviour

    var keepScanningOnClickListener: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the inflated view is not added to this layout and is reached
        // only through getView.
        val rootView = inflater.inflate(R.layout.sg_cart_footer_layout, this, false)
        binding = SgCartFooterLayoutBinding.bind(rootView)

        cartFooterBehaviour = DefaultCartFooterBehaviour(
            binding.payButton,
            binding.totalLayout,
            binding.savingsLayout
        )

        binding.btnKeepScanning.setOnClickListener {
            // The callback is read at click time, so it may be set after construction; while it is
            // null, a click does nothing.
            keepScanningOnClickListener?.invoke()
        }
    }

    override fun getPayButton(): PayButton {
        return binding.payButton
    }

    override fun setListener(cartFooterListener: CartFooterListener) {
        cartFooterBehaviour.listener = cartFooterListener
    }

    override fun getView(): View {
        return binding.root
    }

    override fun setState(state: CartFooterLayout.State) {
        cartFooterBehaviour.setState(state)
    }
}
