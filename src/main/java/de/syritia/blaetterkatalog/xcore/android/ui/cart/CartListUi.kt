package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import de.syritia.blaetterkatalog.android.codebase.app.util.NetworkUtil
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler
import de.syritia.blaetterkatalog.xcore.android.databinding.ViewCartListBinding
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import timber.log.Timber

// TODO: Find better solution for the parameter 'pager'
/**
 * The CartListUi manages and creates the ui for the fragment
 */
class CartListUi(private val cartHandler: CartHandler,
                 private val pager: ViewPager?,
                 private val title: String?,
                 private val activity: Activity,
                 private val cartSentListener: CartFragment.OnCartSentListener) {

    private lateinit var binding: ViewCartListBinding
    private val cartListAdapter: CartListAdapter = CartListAdapter(this, cartHandler)

    /**
     * Calculate the total of prices
     */
    private fun calculatePriceTotal(cartItemList: ArrayList<CartItem>): String {
        // Prices are parsed in German number format, so "1.234,50" reads as 1234.5. For example, a
        // price of "2,50" with amount 3 adds 7.5, and the result is formatted as German currency.
        val locale = Locale("de", "DE")
        val format = NumberFormat.getNumberInstance(locale)

        var priceTotal = 0.0
        for (item in cartItemList) {
            val price = item.price
            // Items with an empty price are skipped and add nothing to the total.
            if (!Strings.isEmpty(price)) {
                val priceNumer: Number
                try {
                    // NumberFormat.parse reads a leading number and ignores any trailing text, so
                    // "2,50 EUR" gives 2.5. It throws only when no number starts the string.
                    priceNumer = format.parse(price)
                    val priceParsed = priceNumer.toDouble()
                    priceTotal += priceParsed * item.amount.toDouble()
                } catch (e: ParseException) {
                    Timber.e("Total Price could not be calculated. Error in parsing of price:%s", price)
                    // One price that cannot be parsed makes the whole total zero, not a partial
                    // sum.
                    return NumberFormat.getCurrencyInstance(locale)
                        .format(0.0)
                }

            }
        }
        return NumberFormat.getCurrencyInstance(locale)
            .format(priceTotal)
    }

    /**
     * binding is lateinit, so createView must run before any other method here that touches the
     * views, such as showTitle or showEmptyView.
     */
    fun createView(inflater: LayoutInflater): View {
        binding = ViewCartListBinding.inflate(inflater)

        binding.cartListTitle.text = title

        binding.cartListRecycler.layoutManager = WrapContentLinearLayoutManager(binding.root.context)
        binding.cartListRecycler.adapter = cartListAdapter

        binding.cartBtnEdit.setOnClickListener { handleButtonEdit() }
        binding.cartBtnBack.setOnClickListener { handleButtonBack() }
        binding.cartBtnRemoveAll.setOnClickListener { handleButtonRemoveAll() }
        // opens the cart in the browser if a network connection is available
        binding.cartBtnContinue.setOnClickListener {
            // The network check comes before onCartSent, so the listener is not told when the
            // device is offline.
            if (NetworkUtil.isNetworkAvailable(binding.root.context)) {

                // call the shopping cart callback to handle the done button
                cartSentListener.onCartSent()

                val handler = cartHandler
                // The URL is built at click time from the handler's form entries and its current
                // cart items.
                val cartUrl = handler.getCartUrl(handler.formEntries, cartHandler.cartItems)

                val shoppingCartInBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(cartUrl))
                activity.startActivity(shoppingCartInBrowser)
            } else {
                Toast.makeText(binding.root.context, R.string.download_error_no_internet, Toast.LENGTH_LONG).show()
            }
        }

        // handleInitial needs binding and the adapter, so it runs only after both are set up.
        handleInitial()

        return binding.root
    }

    /**
     * Hides all buttons on the cart list screen, then shows the edit and continue buttons if the cart is not empty
     */
    private fun hideEditView() {
        // Every button is reset first, so a non-empty cart ends with only edit and continue shown
        // and an empty cart shows none.
        binding.cartBtnEdit.visibility = View.GONE

        binding.cartBtnBack.visibility = View.GONE
        binding.cartBtnRemoveAll.visibility = View.GONE
        binding.cartBtnContinue.visibility = View.GONE

        val cartItemList = cartHandler.cartItems
        if (!cartItemList.isEmpty()) {
            binding.cartBtnEdit.visibility = View.VISIBLE
            binding.cartBtnContinue.visibility = View.VISIBLE
        }

        cartListAdapter.setBinVisibility(false)
    }

    /**
     * Hides the empty cart screen
     */
    private fun hideEmptyView() {
        // INVISIBLE keeps the empty view's layout space, unlike GONE.
        binding.cartListEmptyView.visibility = View.INVISIBLE
    }

    private fun setItemList(itemList: ArrayList<CartItem>) {
        cartListAdapter.setItemList(itemList)
    }

    /**
     * Sets up the initial view state, the scroll listener of the RecyclerView and the item list
     */
    fun handleInitial() {
        val cartItemList = cartHandler.cartItems
        hideEditView()

        if (!cartItemList.isEmpty()) {
            hideEmptyView()
        } else {
            showEmptyView()
        }

        // Dragging the list clears the shared CartItemListCallback.animate flag; nothing in this
        // class sets it back.
        binding.cartListRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (CartItemListCallback.animate) {
                        CartItemListCallback.animate = false
                    }
                }

                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        setItemList(cartItemList)
    }

    /**
     * Handles the click on the back button
     */
    private fun handleButtonBack() {
        showInitialView()
    }

    /**
     * Handles the click on edit button
     */
    private fun handleButtonEdit() {
        showEditView()
    }

    /**
     * Handles the click on the remove all button
     */
    private fun handleButtonRemoveAll() {
        cartListAdapter.removeAll()
        // showEmptyView reads the cart items again through hideEditView, so it comes after
        // removeAll.
        calculateNewTotal()
        showEmptyView()
    }

    /**
     * Shows the buttons on the cart list - called when the edit button is clicked
     */
    private fun showEditView() {
        binding.cartBtnEdit.visibility = View.GONE

        binding.cartBtnBack.visibility = View.VISIBLE
        binding.cartBtnRemoveAll.visibility = View.VISIBLE
        binding.cartBtnContinue.visibility = View.GONE

        // Edit mode shows the bin on every row.
        cartListAdapter.setBinVisibility(true)
    }

    fun showTitle(title: String?) {
        binding.cartListTitle.text = title
    }

    /**
     * Shows the empty cart screen
     */
    fun showEmptyView() {
        // hideEditView resets the buttons and hides the bins before the empty view appears.
        hideEditView()
        binding.cartListEmptyView.visibility = View.VISIBLE
    }

    /**
     * Shows the buttons when the cart list is filled with cart items
     */
    fun showInitialView() {
        hideEditView()

        val cartItemList = cartHandler.cartItems
        if (!cartItemList.isEmpty()) {
            hideEmptyView()
        } else {
            showEmptyView()
            binding.cartBtnContinue.visibility = View.GONE
        }
    }

    fun calculateNewTotal() {
        cartHandler.cartItems
    }
}
