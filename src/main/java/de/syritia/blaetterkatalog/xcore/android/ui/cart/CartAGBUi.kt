/*
 * Builds the terms page of the cart pager. It inflates the layout, fills in the title and the
 * terms text read from the app's assets, and wires up the checkbox and two buttons. The checkbox
 * state sets whether Continue is enabled. Continue sends the cart through the browser when the
 * device is online, and Back moves the pager one page back. createView must be called first,
 * because the other methods use the binding it sets.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

import de.syritia.blaetterkatalog.android.codebase.app.util.NetworkUtil
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler
import de.syritia.blaetterkatalog.xcore.android.databinding.ViewCartAgbBinding

import java.io.IOException

import timber.log.Timber

/**
 * This class combines the logic for handling user interaction with the view_cart_agb.xml layout.
 */
class CartAGBUi internal constructor(
        private val cartHandler: CartHandler,
        private val pager: ViewPager?,
        private val title: String?,
        private val activity: Activity,
        private val cartSentListener: CartFragment.OnCartSentListener
) {
    private lateinit var binding: ViewCartAgbBinding

    fun createView(): View {
        binding = ViewCartAgbBinding.inflate(LayoutInflater.from(activity))

        binding.tvTitle.text = title
        binding.checkBox.setOnCheckedChangeListener(this::updateContinueButton)

        binding.btnContinue.setOnClickListener(this::sendCart)
        binding.btnBack.setOnClickListener(this::goToPreviousPage)

        loadAGBText()

        return binding.root
    }

    private fun loadAGBText() {
        // Reads the whole asset in one read sized by available(). A missing or unreadable file
        // leaves the terms text empty.
        val agbs=try {
            with(activity.assets.open("agbs.txt")) {
                available().let { size ->
                    val buffer = ByteArray(size)
                    read(buffer)
                    close()
                    String(buffer)
                }
            }
        } catch(e:IOException) {
            Timber.d("AGB file is missing and could not be loaded")
            ""
        }
        binding.tvAGBs.text = agbs
    }

    private fun updateContinueButton(button: CompoundButton, isChecked: Boolean) {
        binding.btnContinue.isEnabled = isChecked
    }

    /**
     * The listener is told first, then the URL is built from the current form entries and cart
     * items. The items are cleared only after the browser intent is started, because the URL needs
     * them. When offline, only a toast is shown and the cart is left as it is.
     */
    private fun sendCart(view: View) {
        if (NetworkUtil.isOnline(activity)) {
            cartSentListener.onCartSent()

            val cartUrl = cartHandler.getCartUrl(
                    cartHandler.formEntries, cartHandler.cartItems
            )
            val browserIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                    cartUrl
            )
            )
            activity.startActivity(browserIntent)

            cartHandler.clearCartItems()
        } else {
            Toast.makeText(activity, R.string.download_error_no_internet, Toast.LENGTH_LONG)
                    .show()
        }
    }

    /**
     * Does nothing when no pager was given.
     */
    private fun goToPreviousPage(view: View) {
        pager?.currentItem = pager.currentItem - 1
    }
}
