/*
 * Hosts the cart panel: a pager with swiping turned off whose first page is the cart list built by
 * CartListUi. The Otto bus is registered only between onResume and onPause, so reload events reset
 * the pager to page 0 and rerun the list's initial handling only while the fragment is resumed.
 * Cart-sent callbacks from the list are forwarded to the listener found in onAttach.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Nullable
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import dagger.android.support.DaggerFragment
import de.syritia.blaetterkatalog.android.codebase.app.commonview.views.viewpager.SwipeDisablingViewPager
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler
import javax.inject.Inject
import kotlin.jvm.JvmField

open class CartFragment : DaggerFragment() {

    @Inject lateinit var bus: Bus

    @JvmField @Inject @Nullable protected var cartHandler: CartHandler? = null

    private var listener: OnCartSentListener? = null
    private var cartListUi: CartListUi? = null

    private var pager: SwipeDisablingViewPager? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment implementing the interface wins over the hosting activity; if neither
        // does, attaching fails with an exception.
        val parentListener = if (parentFragment is OnCartSentListener) {
            parentFragment as OnCartSentListener
        } else if (context is OnCartSentListener) {
            context
        } else {
            throw RuntimeException("parent activity must implement listener interface")
        }

        this.listener = parentListener
    }

    @Subscribe
    fun onCartReload(cartReloadEvent: CartReloadEvent) {
        pager?.let {
            it.currentItem = 0
        }
        cartListUi?.let {
            it.handleInitial()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.cart_panel_fragment, container, false)

        // The listener consumes every touch that reaches the root itself, so touches no child
        // handles end at this panel.
        disableTouchEvents(rootView)

        pager = rootView.findViewById(R.id.cart_content)

        val cartTitle = cartHandler?.getCartListTitle()

        // Without an injected handler the panel stays empty: no list UI and no pager adapter.
        cartHandler?.let {
            // The inner listener reads listener at call time, so it forwards to whatever onAttach
            // stored.
            cartListUi = CartListUi(it, pager, cartTitle, requireActivity(), object : OnCartSentListener {
                override fun onCartSent() {
                    listener?.onCartSent()
                }
            })

            val pagerAdapter = CartPagerAdapter()
            pager?.let {
                it.adapter = pagerAdapter
                it.setSwipeEnabled(false)
                it.currentItem = 0
            }
            // The list view becomes the adapter's first page; notifyDataSetChanged makes the pager
            // show it.
            pagerAdapter.cartViews.add(cartListUi!!.createView(layoutInflater))
            pagerAdapter.notifyDataSetChanged()

            cartListUi!!.handleInitial()
        }

        return rootView
    }

    override fun onPause() {
        super.onPause()
        bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        bus.register(this)
    }

    interface OnCartBadgeUpdateListener {
        fun onCartBadgeUpdate(value: String)
    }

    interface OnCartSentListener {
        fun onCartSent()
    }

    companion object {

        fun createInstance(): CartFragment {
            return CartFragment()
        }
    }

    private fun disableTouchEvents(target: View?) {
        target?.setOnTouchListener { v, event -> true
        }
    }

}
